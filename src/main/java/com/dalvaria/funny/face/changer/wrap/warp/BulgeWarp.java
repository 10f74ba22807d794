/*
 * Bulges or pinches a circular region. For each output pixel, WarpEffect.apply calls
 * mapCoordinates, which pulls the source position toward the bulge centre inside a radius equal to
 * the smaller half-dimension. Points outside that radius are left unchanged.
 */
package com.dalvaria.funny.face.changer.wrap.warp;

import com.dalvaria.funny.face.changer.wrap.filters.ImageFilter.MathUtil;

public class BulgeWarp extends WarpEffect {

    double strength;

    double centerX;

    double centerY;

    public BulgeWarp(int deg) {
        this(deg, 0.0, 0.0);
    }

    public BulgeWarp(int deg, double fracCenterX, double fracCenterY) {
        double dDeg = deg;
        // deg is a percentage, so 50 gives a strength of 0.5; negative values push source points
        // outward instead.
        this.strength = dDeg / 100.0;
        // The centre is given in half-sizes from the image middle: -1 is the left or top edge and
        // 1 is the right or bottom edge.
        this.centerX = MathUtil.clamp(fracCenterX, -1.0, 1.0);
        this.centerY = MathUtil.clamp(fracCenterY, -1.0, 1.0);
    }

    @Override
    public double[] mapCoordinates(int x, int y, double p, double q) {
        double iWth = this.source.getWidth() / 2.0D;
        double iHgt = this.source.getHeight() / 2.0D;
        double iC = iWth;
        if (!(iWth < iHgt))
            iC = iHgt;
        double xC = iWth + this.centerX * iWth;
        double yC = iHgt + this.centerY * iHgt;
        double uX = x - xC;
        double uY = y - yC;
        double objRad = Math.sqrt(uX * uX + uY * uY);
        double nCRad = objRad / iC;
        double tmp = 1.0D - nCRad;
        double newX = x;
        double newY = y;
        // Only points inside the bulge radius are displaced.
        if (tmp > 0.0D) {
            // The scale is 1 - strength*(1-r)^2 for a normalized radius r. With strength 0.5, the
            // centre samples at half distance (magnified) and r = 0.5 gives 0.875. The scale
            // reaches 1 at the rim, so the edge has no seam.
            nCRad = 1.0D - this.strength * tmp * tmp;
            newX = MathUtil.clamp(xC + uX * nCRad, 0.0D, this.source.getWidth() - 1.0D);
            newY = MathUtil.clamp(yC + uY * nCRad, 0.0D, this.source.getHeight() - 1.0D);
        }
        return new double[]{newX, newY};
    }
}
