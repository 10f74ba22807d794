package com.dalvaria.funny.face.changer.wrap.filters;

/**
 * Brighter by a fixed step.
 */
public class BrightnessFilter extends PointFilter {

    @Override
    int filter(int x, int y, int r, int g, int b) {
        // rgb() clamps, so a channel of 230 ends at 255.
        return rgb(r + 40, g + 40, b + 40);
    }
}
