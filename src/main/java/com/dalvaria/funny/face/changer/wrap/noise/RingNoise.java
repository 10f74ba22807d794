/*
 * Draws concentric rings around the image centre. Each cell's normalized distance from the centre
 * is nudged by low-amplitude fractal noise and then folded into |sin| bands, giving values in [0,
 * 1].
 */
package com.dalvaria.funny.face.changer.wrap.noise;

import com.dalvaria.funny.face.changer.wrap.filters.RandomUtil;

public class RingNoise implements NoiseSource {

    private FractalValueNoise fractal;
    private double ringFrequency;
    private int seed;

    public RingNoise() {
        this.fractal = new FractalValueNoise(0.03125, 0.05, 0.5, 8);
        this.ringFrequency = 12.0;
        reseed();
    }

    @Override
    public float[][] generate(int width, int height) {
        float[][] result = new float[height][width];

        int cX = width / 2;

        int cY = height / 2;
        for (int py = 0; py < height; py++) {
            for (int px = 0; px < width; px++) {
                // Offsets are divided by the image size, so the distance is about 0.707 at a
                // corner whatever the dimensions.
                double u = (double) (px - cX) / width;
                double v = (double) (py - cY) / height;
                double dist = Math.sqrt(u * u + v * v);
                v = this.fractal.sample(px + this.seed, py + this.seed);
                dist += v;
                // With frequency 12 and the fold by abs, there are 24 bands per unit of distance,
                // about 17 out to a corner. The fractal weights add up to under 0.1, so they only
                // wobble the ring edges.
                v = Math.sin(dist * Math.PI * 2.0 * this.ringFrequency);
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
