/*
 * Base class for filters where each pixel's new colour depends only on its own colour and
 * position. apply visits every pixel and writes the result of filter() in place. That is sound
 * because no pixel reads another.
 */
package com.dalvaria.funny.face.changer.wrap.filters;

import android.graphics.Color;

/**
 * Base of the filters that recolour each pixel on its own: filter() gives the new colour.
 */
public abstract class PointFilter implements ImageFilter {

    /**
     * Set at the start of each apply, so filter() can work from position; read them only inside
     * apply.
     */
    int width;
    int height;

    @Override
    public PixelImage apply(PixelImage image) {
        width = image.getWidth();
        height = image.getHeight();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setPixel(x, y,
                        filter(x, y, image.getRed(x, y), image.getGreen(x, y), image.getBlue(x, y)));
            }
        }
        return image;
    }

    abstract int filter(int x, int y, int r, int g, int b);

    static double luma(double r, double g, double b) {
        // The weights sum to 1, so white gives 255 and black gives 0.
        return 0.299 * r + 0.587 * g + 0.114 * b;
    }

    static int rgb(double r, double g, double b) {
        // The cast truncates toward zero before clamping: 255.9 gives 255, -0.5 gives 0 and 300
        // gives 255.
        return Color.rgb(PixelImage.clamp((int) r), PixelImage.clamp((int) g), PixelImage.clamp((int) b));
    }
}
