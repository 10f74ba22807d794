/*
 * Rotates pixels around a centre by an angle that is largest at the centre and fades to zero at a
 * falloff radius. WarpEffect.apply calls mapCoordinates for each output pixel. It converts the
 * offset from the centre to polar form, adds the angle, converts back and clamps to the image.
 */
package com.dalvaria.funny.face.changer.wrap.warp;

import com.dalvaria.funny.face.changer.wrap.filters.ImageFilter.MathUtil;

public class SwirlWarp extends WarpEffect {

    double twist;

    double falloff;

    double centerX;

    double centerY;

    public SwirlWarp(int twistParam, int falloffParam) {
        this(twistParam, falloffParam, 0.0, 0.0);
    }

    public SwirlWarp(int twistParam, int falloffParam,
                     double fracCenterX, double fracCenterY) {
        int twistInt = -twistParam;
        // Twist is minus the square of twistParam with the sign kept: 3 gives -9 and -3 gives 9.
        this.twist = twistInt * twistInt * ((twistInt > 0) ? 1 : -1);
        falloffParam = MathUtil.clampInt(falloffParam, 1, 200);
        // Falloff is 100 divided by the clamped parameter. A value of 100 gives 1, so the swirl
        // reaches the smaller half-dimension; 50 gives 2, which halves that radius.
        this.falloff = 1.0 / (falloffParam / 100.0);
        // Centres are clamped to ±2 half-sizes, so the swirl centre can lie outside the image.
        this.centerX = MathUtil.clamp(fracCenterX, -2.0, 2.0);
        this.centerY = MathUtil.clamp(fracCenterY, -2.0, 2.0);
    }

    @Override
    public double[] mapCoordinates(int x, int y, double p, double q) {
        double iWth = this.source.getWidth() / 2.0D;
        double iHgt = this.source.getHeight() / 2.0D;
        double iC = iWth;
        if (!(iWth < iHgt))
            iC = iHgt;
        iC = 1.0D / iC;
        double xC = iWth + this.centerX * iWth;
        double yC = iHgt + this.centerY * iHgt;
        double uX = x - xC;
        double uY = y - yC;
        double objRad = Math.sqrt(uX * uX + uY * uY);
        double objAng = Math.atan2(uY, uX);
        double nCRad = 1.0D - this.falloff * objRad * iC;
        // The weight is (1 - falloff*r/radius)^3 and is zero beyond the radius. At the centre, a
        // twist of -9 rotates by -0.09 radians, fading smoothly to no rotation at the edge.
        if (!(nCRad < 0.0D)) {
            nCRad *= nCRad * nCRad;
        } else {
            nCRad = 0.0D;
        }
        objAng += this.twist * nCRad / 100.0D;
        uX = Math.cos(objAng) * objRad + xC;
        uX = MathUtil.clamp(uX, 0.0D, this.source.getWidth() - 1.0D);
        uY = objRad * Math.sin(objAng) + yC;
        uY = MathUtil.clamp(uY, 0.0D, this.source.getHeight() - 1.0D);
        return new double[]{uX, uY};
    }
}
