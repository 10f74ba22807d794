/*
 * Inverts every channel above 127 and keeps the rest.
 */
package com.dalvaria.funny.face.changer.wrap.filters;

/**
 * Channels above the middle inverted.
 */
public class SolarizeFilter extends PointFilter {

    @Override
    int filter(int x, int y, int r, int g, int b) {
        // Example: 200 becomes 55, while 127 stays.
        return rgb(r > 127 ? 255 - r : r, g > 127 ? 255 - g : g, b > 127 ? 255 - b : b);
    }
}
