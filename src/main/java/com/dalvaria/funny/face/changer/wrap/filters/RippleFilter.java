package com.dalvaria.funny.face.changer.wrap.filters;

import com.dalvaria.funny.face.changer.wrap.warp.WarpEffect;

/**
 * Rows shifted sideways by the wave of y, columns up and down by the wave of x, one cycle every
 * 20 pixels.
 */
public class RippleFilter extends WarpEffect {

    private final float amplitude;
    private final Wave wave;

    public RippleFilter(float amplitude, Wave wave) {
        this.amplitude = amplitude;
        this.wave = wave;
    }

    @Override
    protected double[] mapCoordinates(int x, int y, double p, double q) {
        // Offsets clamp into the source, so edges repeat rather than read outside; the wave gets x
        // / 20.0, so 40 px advances it by 2.
        return new double[]{MathUtil.clamp(x + amplitude * wave.at(y / 20.0), 0, source.getWidth() - 1),
                MathUtil.clamp(y + amplitude * wave.at(x / 20.0), 0, source.getHeight() - 1)};
    }
}
