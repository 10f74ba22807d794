/*
 * Displaces pixels by a ripple that depends on distance from the image centre. WarpEffect.apply
 * calls mapCoordinates for each output pixel. It measures the radius in an aspect-corrected frame,
 * turns it into a sine offset, adds that offset to both coordinates, then maps back to pixels and
 * clamps to the image.
 */
package com.dalvaria.funny.face.changer.wrap.warp;

import com.dalvaria.funny.face.changer.wrap.filters.ImageFilter.MathUtil;

public class RippleWarp extends WarpEffect {

    double period;

    double amplitude;

    double phase;

    public RippleWarp(int period, int amplitude) {
        this(period, amplitude, 0.0);
    }

    public RippleWarp(int period, int amplitude, double phase) {
        if (period < 1)
            period = 1;
        // The stored period is twice the argument, so one sine cycle spans 2*period units of
        // radius.
        this.period = 2 * period;
        amplitude = amplitude < 1 ? 1 : amplitude;
        this.amplitude = amplitude;
        this.phase = phase;
    }

    @Override
    public double[] mapCoordinates(int x, int y, double p, double q) {
        int imgw = this.source.getWidth();
        int imgh = this.source.getHeight();
        double xScl = 1.0D;
        double yScl = 1.0D;
        // The shorter axis is stretched by the aspect ratio so that ripples are round in a square
        // frame; for a 200x100 image, yScl is 2.
        if (imgw < imgh) {
            xScl = (double) imgh / imgw;
        } else if (imgw > imgh) {
            yScl = (double) imgw / imgh;
        }
        double u = imgw / 2.0D;
        double v = imgh / 2.0D;
        u = (x - u) * xScl;
        v = (y - v) * yScl;
        double objRad = Math.sqrt(u * u + v * v);
        double objOff = this.amplitude * Math
                .sin(Math.PI * objRad * 2.0D / this.period
                        + this.phase);
        // The same offset is added to both axes, so pixels shift along the diagonal by up to
        // amplitude scaled units. The result is then divided back to pixel units and clamped.
        u += objOff;
        u = u / xScl + imgw / 2.0D;
        u = MathUtil.clamp(u, 0.0D, imgw - 1.0D);
        v += objOff;
        v = v / yScl + imgh / 2.0D;
        v = MathUtil.clamp(v, 0.0D, imgh - 1.0D);
        return new double[]{u, v};
    }
}
