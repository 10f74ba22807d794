/*
 * Produces single-octave value noise at scale 1/16 from seed-shifted pixel coordinates and folds
 * it with abs. The map lies in [0, 1] and is dark where the noise crosses zero.
 */
package com.dalvaria.funny.face.changer.wrap.noise;

import com.dalvaria.funny.face.changer.wrap.filters.RandomUtil;

public class TurbulenceNoise implements NoiseSource {

    private FractalValueNoise fractal;
    private int seed;

    public TurbulenceNoise() {
        this.fractal = new FractalValueNoise(0.0625, 1.0, 0.65, 1);
        reseed();
    }

    @Override
    public float[][] generate(int width, int height) {
        float[][] result = new float[height][width];
        for (int py = 0; py < height; py++) {
            for (int px = 0; px < width; px++) {
                // With one octave of amplitude 1, the sample is an interpolation of lattice
                // values, so abs keeps it at most 1.
                double v = this.fractal.sample((px + this.seed), (py + this.seed));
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
