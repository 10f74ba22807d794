/*
 * Splits the picture into size-by-size tiles from the top left and fills each tile with the
 * average of its own pixels. When lines is set, each tile's top row and left column are drawn at
 * half that average, which makes the dark lines between tiles.
 */
package com.dalvaria.funny.face.changer.wrap.filters;

import android.graphics.Color;

/**
 * Square tiles of the given size, each in its average colour, with thin dark lines between them.
 */
public class MosaicFilter implements ImageFilter {

    private final int size;
    /**
     * Package visible so a subclass can switch the lines off, as PixelateFilter does.
     */
    boolean lines = true;

    public MosaicFilter(int size) {
        this.size = size;
    }

    @Override
    public PixelImage apply(PixelImage image) {
        int w = image.getWidth();
        int h = image.getHeight();
        for (int ty = 0; ty < h; ty += size) {
            for (int tx = 0; tx < w; tx += size) {
                // Tiles at the right and bottom edges are trimmed: with w=10 and size=4, the
                // columns go 0-3, 4-7 and 8-9.
                int ex = Math.min(tx + size, w);
                int ey = Math.min(ty + size, h);
                int r = 0, g = 0, b = 0;
                for (int y = ty; y < ey; y++) {
                    for (int x = tx; x < ex; x++) {
                        r += image.getRed(x, y);
                        g += image.getGreen(x, y);
                        b += image.getBlue(x, y);
                    }
                }
                // n is at least 1, since tx<w and ty<h; integer division truncates the average.
                int n = (ex - tx) * (ey - ty);
                int c = Color.rgb(r / n, g / n, b / n);
                int dark = Color.rgb(r / n / 2, g / n / 2, b / n / 2);
                for (int y = ty; y < ey; y++) {
                    for (int x = tx; x < ex; x++) {
                        // Only a tile's first row and first column are darkened, so each line sits
                        // on the top and left of its tile.
                        image.setPixel(x, y, lines && (x == tx || y == ty) ? dark : c);
                    }
                }
            }
        }
        return image;
    }
}
