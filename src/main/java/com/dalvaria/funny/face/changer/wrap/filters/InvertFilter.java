/*
 * Inverts each channel, turning the picture into its negative.
 */
package com.dalvaria.funny.face.changer.wrap.filters;

/**
 * Negative.
 */
public class InvertFilter extends PointFilter {

    @Override
    int filter(int x, int y, int r, int g, int b) {
        // Example: 30 becomes 225, and black becomes white.
        return rgb(255 - r, 255 - g, 255 - b);
    }
}
