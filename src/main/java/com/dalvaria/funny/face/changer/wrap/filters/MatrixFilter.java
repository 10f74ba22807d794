package com.dalvaria.funny.face.changer.wrap.filters;

/**
 * A colour matrix that mixes the channels into each other.
 */
public class MatrixFilter extends PointFilter {

    @Override
    int filter(int x, int y, int r, int g, int b) {
        return rgb(0.5 * r + 0.5 * b, 0.3 * r + 0.7 * g, 0.5 * g + 0.5 * b);
    }
}
