package com.dalvaria.funny.face.changer.wrap.filters;

import com.dalvaria.funny.face.changer.wrap.warp.SwirlWarp;

/**
 * A swirl about a centre given, as SwirlWarp takes it, in fractions of the half sides away from
 * the middle.
 */
public class SwirlFilter extends SwirlWarp {

    public SwirlFilter(int twist, float centerX, float centerY) {
        // Twist 45 passes 90; the second argument is always 100.
        super(2 * twist, 100, centerX, centerY);
    }
}
