/*
 * Produces smooth noise in [0, 1] by sampling an eight-octave FractalValueNoise at pixel
 * coordinates shifted by a seed that reseed replaces.
 */
package com.dalvaria.funny.face.changer.wrap.noise;

import com.dalvaria.funny.face.changer.wrap.filters.RandomUtil;

public class PerlinNoise implements NoiseSource {

    private FractalValueNoise fractal;
    private int seed;

    public PerlinNoise() {
        this.fractal = new FractalValueNoise(0.03125, 1.0, 0.5, 8);
        reseed();
    }

    @Override
    public float[][] generate(int width, int height) {
        float[][] result = new float[height][width];
        for (int py = 0; py < height; py++) {
            for (int px = 0; px < width; px++) {
                double v = this.fractal.sample((px + this.seed), (py + this.seed));
                // The octave weights 1, 0.5, 0.25 and so on add up to almost 2, so v can pass ±1.
                // v*0.5+0.5 sends -1 to 0 and 1 to 1, and the clamp saturates anything beyond.
                result[py][px] = Math.max(0.0F, Math.min(1.0F, (float) v * 0.5F + 0.5F));
            }
        }
        return result;
    }

    public void reseed() {
        this.seed = RandomUtil.nextInt(1, 5000);
    }
}
