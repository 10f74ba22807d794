package com.dalvaria.funny.face.changer.wrap.filters;

import android.graphics.Color;

/**
 * A frame in one colour around the inner picture.
 */
public class BorderFilter extends PointFilter {

    private final boolean soft;
    private final int inner;
    private final int opacity;
    private final int color;

    /** inner: the picture's share in percent, opacity: the frame's, in percent. */
    public BorderFilter(boolean soft, int inner, int opacity, int rgb) {
        this.soft = soft;
        this.inner = inner;
        this.opacity = opacity;
        this.color = rgb;
    }

    @Override
    int filter(int x, int y, int r, int g, int b) {
        // Margins in frame widths: under 1 is the frame; a soft edge fades over one more width.
        double m = Math.min(Math.min(x, width - 1 - x) / (width * (100 - inner) / 200.0),
                Math.min(y, height - 1 - y) / (height * (100 - inner) / 200.0));
        // Example: width 100 and inner 80 give a frame 100 * 20 / 200 = 10 px wide; soft fades
        // from 10 to 20 px in. Opacity 50 mixes halfway.
        double k = (soft ? MathUtil.clamp(2 - m, 0, 1) : m < 1 ? 1 : 0) * opacity / 100;
        // k 1 gives the frame colour, k 0 keeps the pixel.
        return rgb(r + (Color.red(color) - r) * k, g + (Color.green(color) - g) * k,
                b + (Color.blue(color) - b) * k);
    }
}
