package com.dalvaria.funny.face.changer.wrap.filters;

/**
 * A picture effect: works on the given image and returns it.
 */
public interface ImageFilter {

    /**
     * Implementations here write into the passed image and return that same object.
     */
    PixelImage apply(PixelImage image);

    final class MathUtil {

        public static double clamp(double v, double min, double max) {
            return v < min ? min : v > max ? max : v;
        }

        public static int clampInt(int v, int min, int max) {
            return v < min ? min : v > max ? max : v;
        }
    }
}
