package com.dalvaria.funny.face.changer.wrap.filters;

import java.util.Random;

/**
 * Random numbers for the noise seeds; as a filter it scatters each pixel to a random neighbour.
 */
public class RandomUtil implements ImageFilter {

    private static final Random RANDOM = new Random();

    /** A number from min to max, both included. */
    public static int nextInt(int min, int max) {
        // max - min + 1 must be positive; nextInt(-4, 4) gives nine values.
        return min + RANDOM.nextInt(max - min + 1);
    }

    @Override
    public PixelImage apply(PixelImage image) {
        // Reads come from the snapshot, so moved pixels are never scattered again; offsets past
        // the border clamp to the edge.
        PixelImage source = image.clone();
        int w = image.getWidth();
        int h = image.getHeight();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                image.setPixel(x, y, source.getPixel(MathUtil.clampInt(x + nextInt(-4, 4), 0, w - 1),
                        MathUtil.clampInt(y + nextInt(-4, 4), 0, h - 1)));
            }
        }
        return image;
    }
}
