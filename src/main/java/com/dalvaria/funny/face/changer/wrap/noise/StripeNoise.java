/*
 * Produces diagonal stripes. Each cell's angle grows linearly with x and y, is bent by two octaves
 * of seed-shifted fractal noise, and is folded with |sin| into [0, 1].
 */
package com.dalvaria.funny.face.changer.wrap.noise;

import com.dalvaria.funny.face.changer.wrap.filters.RandomUtil;

public class StripeNoise implements NoiseSource {

    private FractalValueNoise fractal;
    private int seed;
    private double frequencyX;
    private double frequencyY;

    public StripeNoise() {
        this.fractal = new FractalValueNoise(0.03125, 1.0, 0.65, 2);
        this.frequencyX = 5.0;
        this.frequencyY = 10.0;
        reseed();
    }

    @Override
    public float[][] generate(int width, int height) {
        float[][] result = new float[height][width];
        // Across the full width the angle rises by 5, and down the full height by 10. Because
        // |sin| repeats every π, each unit is one stripe, giving about 5 stripes across and 10
        // down.
        double xScl = this.frequencyX / width;
        double yScl = this.frequencyY / height;
        for (int py = 0; py < height; py++) {
            for (int px = 0; px < width; px++) {
                double u = px;
                double v = py;
                double stripeAngle = u * xScl + v * yScl;
                // The two octaves have weights 1 and 0.65, so they shift the angle by up to about
                // 1.65 stripes, which bends the bands.
                v = this.fractal.sample((px + this.seed), (py + this.seed));
                stripeAngle += v;
                stripeAngle *= Math.PI;
                v = Math.sin(stripeAngle);
                v = Math.abs(v);
                result[py][px] = Math.min(1.0F, (float) v);
            }
        }
        return result;
    }

    public void reseed() {
        this.seed = RandomUtil.nextInt(1, 5000);
    }
}
