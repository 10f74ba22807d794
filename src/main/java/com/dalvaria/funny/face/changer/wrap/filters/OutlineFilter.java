/*
 * Draws outlines as dark lines on white: the grey value of the EDGES response, doubled, is taken
 * off white.
 */
package com.dalvaria.funny.face.changer.wrap.filters;

/**
 * Dark outlines on white.
 */
public class OutlineFilter extends KernelFilter {

    public OutlineFilter() {
        super(EDGES);
    }

    @Override
    int filter(double r, double g, double b) {
        // Flat areas give 255; a response of 64 on every channel gives 255-128=127.
        double v = 255 - 2 * Math.abs(PointFilter.luma(r, g, b));
        return PointFilter.rgb(v, v, v);
    }
}
