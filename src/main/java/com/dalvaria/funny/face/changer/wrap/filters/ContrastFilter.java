package com.dalvaria.funny.face.changer.wrap.filters;

/**
 * Tones spread away from the middle grey.
 */
public class ContrastFilter extends PointFilter {

    @Override
    int filter(int x, int y, int r, int g, int b) {
        // 128 stays; 200 becomes 236, 50 becomes 11; the ends clamp.
        return rgb((r - 128) * 1.5 + 128, (g - 128) * 1.5 + 128, (b - 128) * 1.5 + 128);
    }
}
