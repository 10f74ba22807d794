package com.dalvaria.funny.face.changer.wrap.filters;

/**
 * A bright glow of the given radius about a point a third of the way in.
 */
public class FlareFilter extends PointFilter {

    private final float radius;

    public FlareFilter(float radius) {
        this.radius = radius;
    }

    @Override
    int filter(int x, int y, int r, int g, int b) {
        // k is 1 at the point and 0 from radius outward; after squaring, half the radius gives
        // 0.25.
        double k = Math.max(0, 1 - Math.hypot(x - width / 3.0, y - height / 3.0) / radius);
        k *= k;
        return rgb(r + (255 - r) * k, g + (255 - g) * k, b + (255 - b) * k);
    }
}
