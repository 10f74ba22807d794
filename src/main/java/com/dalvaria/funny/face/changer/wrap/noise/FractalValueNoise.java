/*
 * Produces smooth 2D fractal value noise. sample adds several octaves, and each octave calls
 * smoothNoise at twice the previous frequency with its amplitude multiplied by persistence.
 * smoothNoise hashes the four integer lattice corners around a point with latticeValue and blends
 * them with cosineInterpolate, first along x and then along y. An instance holds only its
 * construction parameters, so the same coordinates always give the same value.
 */
package com.dalvaria.funny.face.changer.wrap.noise;

public class FractalValueNoise {

    private double scale;
    private double amplitude;
    private double persistence;
    private int octaves;

    public FractalValueNoise(double scale, double amplitude,
                             double persistence, int octaves) {
        this.scale = scale;
        this.amplitude = amplitude;
        this.persistence = persistence;
        // At least one octave is kept, so sample always adds one term.
        this.octaves = Math.max(1, octaves);
    }

    private double cosineInterpolate(double a, double b, double u) {
        double ang = u * Math.PI;
        // The weight runs from 0 at u = 0 to 1 at u = 1 and is 0.5 at u = 0.5, easing in and out
        // unlike a straight line.
        double tweened = (1.0 - Math.cos(ang)) * 0.5;
        return a * (1.0 - tweened) + b * tweened;
    }

    // Integer hash of a lattice point, giving a pseudo-random value in about [-1, 1].
    private double latticeValue(int i, int j) {
        int n = i + j * 57;
        n = n ^ n << 13;
        n = (n * (n * n * 15731 + 789221) + 1376312589)
                & 0x7FFFFFFF;
        return 1.0D
                - (double) n / 1073741824;
    }

    private double smoothNoise(double x, double y) {
        // Truncation gives the lower-left lattice corner for the non-negative coordinates the
        // callers pass; frcJ and frcK are the fractional offsets in x and y.
        int i = (int) x;
        double frcI = i;
        int j = (int) y;
        double frcJ = x - frcI;
        double frcK = y - j;
        double v1 = latticeValue(i, j);
        double v2 = latticeValue(i + 1, j);
        double v3 = latticeValue(i, j + 1);
        double v4 = latticeValue(i + 1, j + 1);
        double a = cosineInterpolate(v1, v2, frcJ);
        double b = cosineInterpolate(v3, v4, frcJ);
        return cosineInterpolate(a, b, frcK);
    }

    public double sample(double x, double y) {
        double value = 0.0;
        double factor = this.scale;
        double facAmp = this.amplitude;
        // With scale 0.125, persistence 0.65 and three octaves, the frequencies are 0.125, 0.25
        // and 0.5 and the weights are 1, 0.65 and 0.4225, so the sum can reach about ±2.07.
        for (int i = 0; i < this.octaves; i++) {
            value += smoothNoise(x * factor, y * factor) * facAmp;
            factor *= 2.0;
            facAmp *= this.persistence;
        }
        return value;
    }
}
