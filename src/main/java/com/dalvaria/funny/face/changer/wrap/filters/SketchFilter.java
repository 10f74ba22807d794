package com.dalvaria.funny.face.changer.wrap.filters;

/**
 * Pencil lines on white: edges stronger than threshold, drawn darker with percent.
 */
public class SketchFilter extends KernelFilter {

    private final int threshold;
    private final int percent;

    public SketchFilter(int threshold, int percent) {
        super(EDGES);
        this.threshold = threshold;
        this.percent = percent;
    }

    @Override
    int filter(double r, double g, double b) {
        double e = Math.abs(PointFilter.luma(r, g, b));
        // Edges at or below threshold stay white; percent 50 subtracts the edge strength once, 100
        // twice.
        double v = e > threshold ? 255 - e * percent / 50 : 255;
        return PointFilter.rgb(v, v, v);
    }
}
