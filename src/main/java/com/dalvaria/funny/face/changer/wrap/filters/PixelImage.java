/*
 * Holds a picture as packed ARGB ints that the filters read and change in place; the source Bitmap
 * is only read, once, in the constructor. Callers run their filters, then process() to copy the
 * ints into scratch, then toBitmap(). Skipping process() leaves scratch showing the source.
 */
package com.dalvaria.funny.face.changer.wrap.filters;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Working pixels read once from a source Bitmap, which is never changed; process() writes them
 * into the scratch Bitmap that toBitmap() returns.
 */
public class PixelImage implements Cloneable {

    /**
     * The source picture; clone() shares it, which holds up only because it is never written.
     */
    public Bitmap bitmap;
    /**
     * A mutable ARGB_8888 copy, which setPixels needs; it is the only bitmap that shows the
     * results.
     */
    public Bitmap scratch;
    /**
     * Row-major, one int per pixel, at index y*width+x.
     */
    private int[] pixels;
    private final int width;
    private final int height;

    public PixelImage(Bitmap bitmap) {
        this.bitmap = bitmap;
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        scratch = bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Callers keep 0 ≤ x < width and 0 ≤ y < height. Example: (3,2) in a 10-wide picture is
     * element 23.
     */
    public int getPixel(int x, int y) {
        return pixels[y * width + x];
    }

    public void setPixel(int x, int y, int color) {
        pixels[y * width + x] = color;
    }

    public int getRed(int x, int y) {
        return Color.red(getPixel(x, y));
    }

    public int getGreen(int x, int y) {
        return Color.green(getPixel(x, y));
    }

    public int getBlue(int x, int y) {
        return Color.blue(getPixel(x, y));
    }

    /**
     * & 0xff turns a signed byte into 0..255, so byte -1 gives 255; Color.rgb makes the pixel
     * fully opaque.
     */
    public void setRgb(int x, int y, byte r, byte g, byte b) {
        setPixel(x, y, Color.rgb(r & 0xff, g & 0xff, b & 0xff));
    }

    @Override
    public PixelImage clone() {
        try {
            // super.clone copies the fields shallowly, so pixels and scratch are replaced to keep
            // the copy from sharing them.
            PixelImage copy = (PixelImage) super.clone();
            copy.pixels = pixels.clone();
            copy.scratch = scratch.copy(Bitmap.Config.ARGB_8888, true);
            return copy;
        } catch (CloneNotSupportedException e) {
            // Cannot happen, since this class implements Cloneable.
            throw new AssertionError(e);
        }
    }

    public static int clamp(int v) {
        // Example: 300 becomes 255 and -5 becomes 0.
        return v < 0 ? 0 : v > 255 ? 255 : v;
    }

    public void process() {
        scratch.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    public Bitmap toBitmap() {
        return scratch;
    }
}
