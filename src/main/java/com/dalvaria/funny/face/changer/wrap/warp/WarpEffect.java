/*
 * Base class for geometric warps. apply stores a clone of the image in source. For each output
 * pixel it asks the subclass's mapCoordinates for a fractional source position, blends the four
 * surrounding source pixels bilinearly, and writes the result into the image it was passed.
 * Subclasses read source inside mapCoordinates, so mapCoordinates may only run from apply, after
 * source is set.
 */
package com.dalvaria.funny.face.changer.wrap.warp;

import android.graphics.Color;

import com.dalvaria.funny.face.changer.wrap.filters.ImageFilter;
import com.dalvaria.funny.face.changer.wrap.filters.PixelImage;

public class WarpEffect implements ImageFilter {

    /**
     * Set at the start of each apply; subclasses read the image size from it.
     */
    protected PixelImage source;

    protected WarpEffect() {
    }

    // Bilinear blend of four neighbouring pixels (top-left, top-right, bottom-left, bottom-right).
    static int blendColors(double amountX, double amountY, int[] rgb) {
        // Channels are unpacked from 0xRRGGBB and any alpha byte is dropped, so Color.rgb returns
        // an opaque colour.
        int[] colorA = {(rgb[0] & 0xff0000) >> 16,
                (rgb[0] & 0xff00) >> 8,
                (rgb[0] & 0xff)};
        int[] colorB = {(rgb[1] & 0xff0000) >> 16,
                (rgb[1] & 0xff00) >> 8,
                (rgb[1] & 0xff)};
        int[] colorC = {(rgb[2] & 0xff0000) >> 16,
                (rgb[2] & 0xff00) >> 8,
                (rgb[2] & 0xff)};
        int[] colorD = {(rgb[3] & 0xff0000) >> 16,
                (rgb[3] & 0xff00) >> 8,
                (rgb[3] & 0xff)};
        int[] mixedColor = new int[3];
        // Each channel is interpolated along x on the top and bottom rows, then along y. For
        // example, top values 0 and 100 with amountX 0.25 give 25. The int cast truncates.
        for (byte i = 0; i < 3; i++) {
            double topValue = colorA[i]
                    + (colorB[i]
                    - colorA[i]) * amountX;
            double bottomValue = colorC[i]
                    + (colorD[i]
                    - colorC[i]) * amountX;
            mixedColor[i] = (int) (topValue
                    + (bottomValue - topValue) * amountY);
            mixedColor[i] = PixelImage.clamp(mixedColor[i]);
        }
        return Color.rgb(mixedColor[0], mixedColor[1], mixedColor[2]);
    }

    @Override
    public PixelImage apply(PixelImage pixelImage) {
        this.source = pixelImage.clone();
        int imgw = pixelImage.getWidth();
        int imgh = pixelImage.getHeight();
        // Pixels are visited column by column; mapping and sampling read only source.
        for (int x = 0; x < imgw; x++) {
            for (int y = 0; y < imgh; y++) {
                double[] warpPoint = mapCoordinates(x, y, 0.0, 0.0);
                double tx = warpPoint[0];
                double ty = warpPoint[1];
                // Pixels whose source falls outside the image are written opaque white.
                int newColor = Color.WHITE;
                // Only positions in (-1, width) by (-1, height) are sampled, so a point less than
                // one pixel off the top or left edge still blends with its in-image neighbours.
                if (tx > -1.0 && tx < imgw) {
                    int tItx = 0;
                    int tIty = 0;
                    if (ty > -1.0 && ty < imgh) {
                        tItx = (int) tx;
                        // A cast truncates toward zero, so -0.5 would give 0; forcing -1 keeps the
                        // corner below the point. For example, tx = -0.5 gives tItx = -1 and a
                        // weight of 0.5.
                        if (tx < 0.0)
                            tItx = -1;
                        tIty = (int) ty;
                        if (ty < 0.0)
                            tIty = -1;
                        int tItxp1 = tItx + 1;
                        int tItyp1 = tIty + 1;
                        int[] rgb = new int[4];
                        // Neighbours off the image count as white, so edges blend toward white.
                        rgb[0] = inBounds(imgw, imgh, tItx, tIty)
                                ? this.source.getPixel(tItx, tIty) : Color.WHITE;
                        rgb[1] = inBounds(imgw, imgh, tItxp1, tIty)
                                ? this.source.getPixel(tItxp1, tIty) : Color.WHITE;
                        rgb[2] = inBounds(imgw, imgh, tItx, tItyp1)
                                ? this.source.getPixel(tItx, tItyp1) : Color.WHITE;
                        rgb[3] = inBounds(imgw, imgh, tItxp1, tItyp1)
                                ? this.source.getPixel(tItxp1, tItyp1) : Color.WHITE;
                        // Fractional weights, e.g. tx = 3.25 gives tItx = 3 and xWeight = 0.25.
                        double xWeight = tx - tItx;
                        double yWeight = ty - tIty;
                        // When tx is exactly width - 1, the weight on the off-image right column
                        // is 0, so the white neighbour adds nothing.
                        newColor = blendColors(xWeight, yWeight, rgb);
                    }
                }
                pixelImage.setPixel(x, y, newColor);
            }
        }
        return pixelImage;
    }

    /**
     * True when (x, y) is a valid pixel index for a width-by-height image.
     */
    boolean inBounds(int width, int height,
                     int x, int y) {
        return (x >= 0 && x < width && y >= 0 && y < height);
    }

    // Maps a destination pixel to its source position; implemented by subclasses.
    protected double[] mapCoordinates(int x, int y, double p, double q) {
        throw null;
    }
}
