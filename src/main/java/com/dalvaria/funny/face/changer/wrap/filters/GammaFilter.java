/*
 * Reshapes each channel with the power curve 255*(c/255)^(1/gamma); 0 and 255 stay fixed.
 */
package com.dalvaria.funny.face.changer.wrap.filters;

/**
 * Gamma curve: above 1 lifts the mid tones.
 */
public class GammaFilter extends PointFilter {

    private final float gamma;

    public GammaFilter(float gamma) {
        this.gamma = gamma;
    }

    @Override
    int filter(int x, int y, int r, int g, int b) {
        // Example: with gamma 2, a channel of 64 becomes 255*sqrt(0.251) ≈ 127.7, truncated to
        // 127.
        return rgb(255 * Math.pow(r / 255.0, 1 / gamma), 255 * Math.pow(g / 255.0, 1 / gamma),
                255 * Math.pow(b / 255.0, 1 / gamma));
    }
}
