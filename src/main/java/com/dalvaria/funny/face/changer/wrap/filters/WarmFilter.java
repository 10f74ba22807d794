package com.dalvaria.funny.face.changer.wrap.filters;

/**
 * Warmer: more red, less blue.
 */
public class WarmFilter extends PointFilter {

    @Override
    int filter(int x, int y, int r, int g, int b) {
        // Black gains red 15; white's blue falls to about 217 (255 * 0.85).
        return rgb(r * 1.1 + 15, g * 1.03, b * 0.85);
    }
}
