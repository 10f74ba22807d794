package com.dalvaria.funny.face.changer.wrap.filters;

import com.dalvaria.funny.face.changer.wrap.warp.BulgeWarp;

/**
 * A fish-eye: the strongest bulge, which blows up the middle of the picture.
 */
public class LensFilter extends BulgeWarp {

    public LensFilter() {
        super(100);
    }
}
