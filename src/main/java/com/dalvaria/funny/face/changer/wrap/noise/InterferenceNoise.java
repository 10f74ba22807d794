/*
 * Fills a width-by-height map with interference bands. Each cell adds the sine of x plus a fractal
 * offset to the sine of y plus the same offset, then maps the sum into [0, 1]. The seed shifts the
 * coordinates given to the fractal, and reseed picks a new shift.
 */
package com.dalvaria.funny.face.changer.wrap.noise;

import com.dalvaria.funny.face.changer.wrap.filters.RandomUtil;

public class InterferenceNoise implements NoiseSource {

    private FractalValueNoise fractal;
    private int seed;

    public InterferenceNoise() {
        this.fractal = new FractalValueNoise(0.125, 1.0, 0.65, 3);
        reseed();
    }

    @Override
    public float[][] generate(int width, int height) {
        float[][] result = new float[height][width];
        for (int py = 0; py < height; py++) {
            for (int px = 0; px < width; px++) {
                float value = (float) Math.sin((px + this.fractal.sample((px + this.seed), (py + this.seed))));
                value += (float) Math.sin((py + this.fractal.sample((px + this.seed), (py + this.seed))));
                // The two sines together span [-2, 2]; scaling by 0.25 and adding 0.5 gives [0,
                // 1], so -2 becomes 0.
                value *= 0.25F;
                value += 0.5F;
                result[py][px] = Math.max(0.0F, Math.min(1.0F, value));
            }
        }
        return result;
    }

    public void reseed() {
        this.seed = RandomUtil.nextInt(1, 5000);
    }
}
