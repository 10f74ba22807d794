package com.dalvaria.funny.face.changer.wrap.filters;

/**
 * Edges glowing light, outside an oval through the edge midpoints.
 */
public class VignetteGlowFilter extends PointFilter {

    @Override
    int filter(int x, int y, int r, int g, int b) {
        // Lightening starts at 0.6 half-sides from the centre; corners reach only about 0.81.
        double k = MathUtil.clamp(Math.hypot(2.0 * x / width - 1, 2.0 * y / height - 1) - 0.6, 0, 1);
        return rgb(r + (255 - r) * k, g + (255 - g) * k, b + (255 - b) * k);
    }
}
