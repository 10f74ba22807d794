package com.dalvaria.funny.face.changer.wrap.filters;

/**
 * Blocks of one colour: a mosaic of 8-pixel tiles without the lines.
 */
public class PixelateFilter extends MosaicFilter {

    public PixelateFilter() {
        super(8);
        // Set after super(8); MosaicFilter reads it only in apply.
        lines = false;
    }
}
