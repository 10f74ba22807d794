/*
 * Maps each pixel through a fixed 3x3 colour matrix that turns it into sepia tones.
 */
package com.dalvaria.funny.face.changer.wrap.filters;

/**
 * Brown old-photo tones.
 */
public class SepiaFilter extends PointFilter {

    @Override
    int filter(int x, int y, int r, int g, int b) {
        // The row sums are 1.351, 1.203 and 0.937, so white becomes (255,255,238) after clamping.
        return rgb(0.393 * r + 0.769 * g + 0.189 * b, 0.349 * r + 0.686 * g + 0.168 * b,
                0.272 * r + 0.534 * g + 0.131 * b);
    }
}
