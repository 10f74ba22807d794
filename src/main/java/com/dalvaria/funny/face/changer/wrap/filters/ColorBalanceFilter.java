package com.dalvaria.funny.face.changer.wrap.filters;

/**
 * Shadows pushed to blue, highlights to red.
 */
public class ColorBalanceFilter extends PointFilter {

    @Override
    int filter(int x, int y, int r, int g, int b) {
        // s runs from -50 at black to +50 at white; mid grey stays unchanged.
        double s = (luma(r, g, b) / 255 - 0.5) * 100;
        return rgb(r + s, g, b - s);
    }
}
