package com.dalvaria.funny.face.changer.wrap.filters;

/**
 * Sharpen: each pixel pushed away from its four neighbours by the given percent.
 */
public class SharpenFilter extends KernelFilter {

    public SharpenFilter(int percent) {
        this(percent / 100f);
    }

    private SharpenFilter(float p) {
        // The weights sum to 1, so flat areas keep their colour; 50 percent gives a centre of 3.
        super(new float[]{0, -p, 0, -p, 1 + 4 * p, -p, 0, -p, 0});
    }
}
