package com.dalvaria.funny.face.changer.wrap.filters;

/**
 * The grey picture in one colour, a cold blue.
 */
public class ColorizeFilter extends PointFilter {

    @Override
    int filter(int x, int y, int r, int g, int b) {
        double l = luma(r, g, b);
        // Luma 200 gives (110, 160, 200); blue keeps the full luma.
        return rgb(l * 0.55, l * 0.8, l);
    }
}
