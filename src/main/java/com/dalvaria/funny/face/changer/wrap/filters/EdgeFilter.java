/*
 * Marks edges with the EDGES kernel; its weights sum to 0, so flat areas come out black.
 */
package com.dalvaria.funny.face.changer.wrap.filters;

/**
 * Edges bright on dark.
 */
public class EdgeFilter extends KernelFilter {

    public EdgeFilter() {
        super(EDGES);
    }

    @Override
    int filter(double r, double g, double b) {
        // abs makes both sides of an edge bright.
        return PointFilter.rgb(Math.abs(r), Math.abs(g), Math.abs(b));
    }
}
