/*
 * Reduces each channel to four levels.
 */
package com.dalvaria.funny.face.changer.wrap.filters;

/**
 * Four levels per channel: 0, 85, 170 and 255.
 */
public class PosterizeFilter extends PointFilter {

    @Override
    int filter(int x, int y, int r, int g, int b) {
        // c/64 is 0..3 in integer division, times 85: 200 becomes 255 and 100 becomes 85.
        return rgb(r / 64 * 85, g / 64 * 85, b / 64 * 85);
    }
}
