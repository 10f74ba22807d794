package com.dalvaria.funny.face.changer.wrap.filters;

/**
 * Edges darkened outside an oval.
 */
public class VignetteFilter extends PointFilter {

    private final int size;
    private final int softness;
    private final int strength;
    private final byte shape;

    /**
     * size: the dark rim in percent of the half side, softness: its fade in twentieths of the
     * half side, strength: the darkening in percent, shape: the oval's exponent (2 an ellipse).
     */
    public VignetteFilter(int size, int softness, int strength, byte shape) {
        this.size = size;
        this.softness = softness;
        this.strength = strength;
        this.shape = shape;
    }

    @Override
    int filter(int x, int y, int r, int g, int b) {
        // Superellipse distance: 1 on the oval through the edge midpoints, squarer for a higher shape.
        double d = Math.pow(Math.pow(Math.abs(2.0 * x / width - 1), shape)
                + Math.pow(Math.abs(2.0 * y / height - 1), shape), 1.0 / shape);
        // The fade starts at d = 1 - size / 100 and is full after softness / 20 more. Example:
        // size 20 and softness 4 start at 0.8 and are full at 1.0.
        double f = 1 - strength / 100.0 * MathUtil.clamp((d - 1 + size / 100.0) / (softness / 20.0), 0, 1);
        // f is 1 inside and 1 - strength / 100 at full fade; strength 100 gives black.
        return rgb(r * f, g * f, b * f);
    }
}
