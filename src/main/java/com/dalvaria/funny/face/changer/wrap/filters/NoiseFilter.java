/*
 * Adds random grain, drawing one offset per pixel in proportion to amount.
 */
package com.dalvaria.funny.face.changer.wrap.filters;

/**
 * Random grain, stronger with amount.
 */
public class NoiseFilter extends PointFilter {

    private final int amount;

    public NoiseFilter(int amount) {
        this.amount = amount;
    }

    @Override
    int filter(int x, int y, int r, int g, int b) {
        // Example: amount 3 gives an offset from -30 to 30. The one offset goes to all three
        // channels, so the grain is grey.
        int n = RandomUtil.nextInt(-10 * amount, 10 * amount);
        return rgb(r + n, g + n, b + n);
    }
}
