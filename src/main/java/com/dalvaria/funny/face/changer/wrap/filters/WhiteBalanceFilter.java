/*
 * Grey-world white balance: apply sums each channel over the whole picture and stores one factor
 * per channel, then the inherited per-pixel pass calls filter, which multiplies by them. apply
 * must run before filter.
 */
package com.dalvaria.funny.face.changer.wrap.filters;

/**
 * Grey-world white balance: each channel scaled so that the picture's average comes out grey.
 */
public class WhiteBalanceFilter extends PointFilter {

    private double kr;
    private double kg;
    private double kb;

    @Override
    public PixelImage apply(PixelImage image) {
        double r = 0, g = 0, b = 0;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                r += image.getRed(x, y);
                g += image.getGreen(x, y);
                b += image.getBlue(x, y);
            }
        }
        double grey = (r + g + b) / 3;
        // Example: sums of 300, 200 and 100 give grey 200 and factors of about 0.67, 1 and 2.
        // After scaling, each channel sums to 200.
        kr = grey / r;
        kg = grey / g;
        kb = grey / b;
        return super.apply(image);
    }

    @Override
    int filter(int x, int y, int r, int g, int b) {
        return rgb(r * kr, g * kg, b * kb);
    }
}
