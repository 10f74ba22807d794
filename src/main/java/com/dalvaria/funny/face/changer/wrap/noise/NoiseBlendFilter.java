/*
 * Darkens each pixel in proportion to a noise map. Every channel becomes pixelWeight times its
 * value plus noiseWeight times value times noise, capped at 255. When a NoiseSource is given,
 * apply regenerates the map at the image size before the loop. It then writes the results back
 * into the same image and returns it.
 */
package com.dalvaria.funny.face.changer.wrap.noise;

import com.dalvaria.funny.face.changer.wrap.filters.ImageFilter;
import com.dalvaria.funny.face.changer.wrap.filters.PixelImage;

public class NoiseBlendFilter implements ImageFilter {

    private float[][] noiseMap;
    private double noiseWeight;
    private double pixelWeight;
    private NoiseSource generator;

    public NoiseBlendFilter(NoiseSource noiseGenerator,
                            double noiseWeight,
                            double pixelWeight) {
        this.noiseMap = null;
        this.generator = noiseGenerator;
        this.noiseWeight = 0.5;
        this.pixelWeight = 0.5;
        // Both weights are clamped to [0, 1].
        this.noiseWeight = Math.max(0.0, Math.min(1.0,
                noiseWeight));
        this.pixelWeight = Math.max(0.0, Math.min(1.0,
                pixelWeight));
    }

    @Override
    public PixelImage apply(PixelImage pixelImage) {
        int imgw = pixelImage.getWidth();
        int imgh = pixelImage.getHeight();
        if (this.generator != null)
            this.noiseMap = this.generator.generate(imgw, imgh);
        for (int y = 0; y < imgh; y++) {
            for (int x = 0; x < imgw; x++) {
                // The generators here give noise in [0, 1]; with both weights at 0.5, a red of 200
                // stays 200 at noise 1 and drops to 100 at noise 0.
                double noiseValue = this.noiseMap[y][x];
                int oldVal = pixelImage.getRed(x, y);
                // The cast to byte keeps the low eight bits of the truncated value.
                byte newVal = (byte) Math
                        .min(255.0, this.pixelWeight * oldVal
                                + this.noiseWeight * oldVal * noiseValue);
                int oldValGreen = pixelImage.getGreen(x, y);
                byte newValGreen = (byte) Math
                        .min(255.0, this.pixelWeight * oldValGreen
                                + this.noiseWeight * oldValGreen * noiseValue);
                int oldValBlue = pixelImage.getBlue(x, y);
                byte newValBlue = (byte) Math
                        .min(255.0, this.pixelWeight * oldValBlue
                                + this.noiseWeight * oldValBlue * noiseValue);
                pixelImage.setRgb(x, y, newVal, newValGreen, newValBlue);
            }
        }
        return pixelImage;
    }
}
