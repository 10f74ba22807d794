/*
 * Runs a 3x3 weighted sum over every pixel and writes the result in place. apply reads neighbours
 * from a cloned snapshot and lets filter() map the three channel sums to a packed colour;
 * subclasses supply the kernel and may override filter().
 */
package com.dalvaria.funny.face.changer.wrap.filters;

/**
 * Base of the 3x3 neighbourhood filters: sums the kernel over a snapshot (edges repeated), then
 * filter() turns the sums into a colour.
 */
public abstract class KernelFilter implements ImageFilter {

    /**
     * The centre weight 8 against eight neighbours of -1 sums to 0: a flat area gives 0, and a
     * lone bright pixel gives a large value.
     */
    static final float[] EDGES = {-1, -1, -1, -1, 8, -1, -1, -1, -1};

    private final float[] kernel;

    KernelFilter(float[] kernel) {
        this.kernel = kernel;
    }

    @Override
    public PixelImage apply(PixelImage image) {
        // Neighbours come from this unchanged copy, so pixels already written in this pass never
        // feed into later ones.
        PixelImage source = image.clone();
        int w = image.getWidth();
        int h = image.getHeight();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                double r = 0, g = 0, b = 0;
                for (int i = 0; i < 9; i++) {
                    // i%3-1 and i/3-1 give offsets from -1 to 1 (i=0 top left, i=4 centre); the
                    // clamp reuses the edge pixels beyond the border.
                    int sx = MathUtil.clampInt(x + i % 3 - 1, 0, w - 1);
                    int sy = MathUtil.clampInt(y + i / 3 - 1, 0, h - 1);
                    r += kernel[i] * source.getRed(sx, sy);
                    g += kernel[i] * source.getGreen(sx, sy);
                    b += kernel[i] * source.getBlue(sx, sy);
                }
                image.setPixel(x, y, filter(r, g, b));
            }
        }
        return image;
    }

    /**
     * By default the sums are cut to 0..255 as they are.
     */
    int filter(double r, double g, double b) {
        return PointFilter.rgb(r, g, b);
    }
}
