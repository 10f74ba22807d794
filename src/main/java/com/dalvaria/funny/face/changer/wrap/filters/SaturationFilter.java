package com.dalvaria.funny.face.changer.wrap.filters;

/**
 * Stronger colour: each channel pushed away from the grey.
 */
public class SaturationFilter extends PointFilter {

    @Override
    int filter(int x, int y, int r, int g, int b) {
        double l = luma(r, g, b);
        // Greys keep their value; red 200 with luma 100 becomes 280, clamped to 255.
        return rgb(l + (r - l) * 1.8, l + (g - l) * 1.8, l + (b - l) * 1.8);
    }
}
