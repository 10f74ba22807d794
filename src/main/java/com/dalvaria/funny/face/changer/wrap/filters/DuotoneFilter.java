package com.dalvaria.funny.face.changer.wrap.filters;

/**
 * Two colours by brightness: dark purple in the shadows to yellow in the lights.
 */
public class DuotoneFilter extends PointFilter {

    @Override
    int filter(int x, int y, int r, int g, int b) {
        double l = luma(r, g, b) / 255;
        // Black maps to (40, 20, 90), white to (255, 210, 80).
        return rgb(40 + 215 * l, 20 + 190 * l, 90 - 10 * l);
    }
}
