package com.dalvaria.funny.face.changer.wrap.filters;

/**
 * More light: every channel scaled up.
 */
public class ExposureFilter extends PointFilter {

    @Override
    int filter(int x, int y, int r, int g, int b) {
        // Any channel of 160 or more clamps to 255; 159 gives 254.
        return rgb(r * 1.6, g * 1.6, b * 1.6);
    }
}
