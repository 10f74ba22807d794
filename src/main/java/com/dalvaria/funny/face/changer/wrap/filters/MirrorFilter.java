package com.dalvaria.funny.face.changer.wrap.filters;

/**
 * One half mirrored onto the other: the left onto the right, or the top onto the bottom.
 */
public class MirrorFilter implements ImageFilter {

    private final boolean leftToRight;

    public MirrorFilter(boolean leftToRight) {
        this.leftToRight = leftToRight;
    }

    @Override
    public PixelImage apply(PixelImage image) {
        int w = image.getWidth();
        int h = image.getHeight();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (leftToRight && x >= w / 2) {
                    image.setPixel(x, y, image.getPixel(w - 1 - x, y));
                } else if (!leftToRight && y >= h / 2) {
                    image.setPixel(x, y, image.getPixel(x, h - 1 - y));
                }
            }
        }
        return image;
    }
}
