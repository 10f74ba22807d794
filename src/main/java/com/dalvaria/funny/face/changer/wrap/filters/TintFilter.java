/*
 * Blends each pixel 40% of the way toward one fixed colour, channel by channel.
 */
package com.dalvaria.funny.face.changer.wrap.filters;

import android.graphics.Color;

/**
 * Colours pulled 40% of the way toward the colour.
 */
public class TintFilter extends PointFilter {

    /**
     * A packed colour; only its red, green and blue are read, and its alpha is ignored.
     */
    private final int color;

    public TintFilter(int rgb) {
        this.color = rgb;
    }

    @Override
    int filter(int x, int y, int r, int g, int b) {
        // Example: with a red of 255, a channel of 100 becomes 100+155*0.4=162.
        return rgb(r + (Color.red(color) - r) * 0.4, g + (Color.green(color) - g) * 0.4,
                b + (Color.blue(color) - b) * 0.4);
    }
}
