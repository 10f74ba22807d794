/*
 * Shifts each row horizontally by an offset from waveOffset, which is either a sine or a floored
 * triangle wave over y. Pixels that leave one side wrap around to the other, and rows keep their
 * y.
 */
package com.dalvaria.funny.face.changer.wrap.warp;

import com.dalvaria.funny.face.changer.wrap.filters.ImageFilter.MathUtil;

public class WaveWarp extends WarpEffect {

    int period;

    int amplitude;

    int waveShape;

    public WaveWarp(int period, int amplitude, boolean useSine) {
        this.period = period;
        // Period and amplitude are at least 1; period is a divisor in waveOffset.
        if (period < 1)
            this.period = 1;
        this.amplitude = amplitude;
        if (amplitude < 1)
            this.amplitude = 1;
        this.waveShape = useSine ? 1 : 0;
    }

    @Override
    public double[] mapCoordinates(int x, int y, double p, double q) {
        // Adding the width before the modulo keeps dX non-negative for offsets down to -width,
        // since Java's % keeps the sign of its left operand.
        double dX = (double) x
                + this.source.getWidth()
                + waveOffset(y);
        dX %= this.source.getWidth();
        dX = MathUtil.clamp(dX, 0.0,
                this.source.getWidth() - 1.0);
        return new double[]{dX, y};
    }

    double waveOffset(int y) {
        double off;
        // With waveShape 1 the offset is amplitude*sin(2πy/period). Otherwise it is a triangle
        // wave: with period 8 and amplitude 4, y = 0, 2, 4 and 6 give 4, 0, -4 and 0.
        if (this.waveShape > 0) {
            /* sin */
            off = this.amplitude
                    * Math.sin(y * 2 * Math.PI
                    / this.period);
        } else {
            /* triangle */
            off = this.amplitude
                    * (Math.abs(
                    (double) (y % this.period)
                            / this.period * 4.0 - 2.0)
                    - 1.0);
            off = Math.floor(off);
        }
        return off;
    }
}
