package com.dalvaria.funny.face.changer.wrap.filters;

import com.dalvaria.funny.face.changer.wrap.warp.BulgeWarp;

/**
 * Pinches the middle in, or bulges it out, by amount.
 */
public class PinchFilter extends BulgeWarp {

    public PinchFilter(int amount, boolean pinch) {
        // Amount 20 gives 100 or -100; pinch only flips the sign.
        super(pinch ? -5 * amount : 5 * amount);
    }
}
