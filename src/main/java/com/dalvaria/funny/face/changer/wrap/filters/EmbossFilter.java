package com.dalvaria.funny.face.changer.wrap.filters;

/**
 * A grey relief lit from the top left.
 */
public class EmbossFilter extends KernelFilter {

    public EmbossFilter() {
        super(new float[]{-1, -1, 0, -1, 0, 1, 0, 1, 1});
    }

    @Override
    int filter(double r, double g, double b) {
        // The kernel sums to zero, so flat areas come out mid grey, 128.
        double v = 128 + PointFilter.luma(r, g, b);
        return PointFilter.rgb(v, v, v);
    }
}
