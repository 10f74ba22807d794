package com.dalvaria.funny.face.changer.wrap.filters;

/**
 * Hue turned a third of the way round: red to green, green to blue, blue to red.
 */
public class HueFilter extends PointFilter {

    @Override
    int filter(int x, int y, int r, int g, int b) {
        // Channels rotate: new red is old blue, new green is old red.
        return rgb(b, r, g);
    }
}
