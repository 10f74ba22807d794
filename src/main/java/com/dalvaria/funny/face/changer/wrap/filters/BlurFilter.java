/*
 * Blurs by three passes of a 3x3 kernel whose weights 1-2-1 / 2-4-2 / 1-2-1 sum to 16; each pass
 * spreads the blur one pixel further.
 */
package com.dalvaria.funny.face.changer.wrap.filters;

/**
 * Blur: three passes of a small Gaussian kernel.
 */
public class BlurFilter extends KernelFilter {

    public BlurFilter() {
        super(new float[]{1, 2, 1, 2, 4, 2, 1, 2, 1});
    }

    @Override
    public PixelImage apply(PixelImage image) {
        for (int i = 0; i < 3; i++) {
            super.apply(image);
        }
        return image;
    }

    @Override
    int filter(double r, double g, double b) {
        // Dividing by the weight sum gives a weighted average, so a flat area keeps its colour.
        return PointFilter.rgb(r / 16, g / 16, b / 16);
    }
}
