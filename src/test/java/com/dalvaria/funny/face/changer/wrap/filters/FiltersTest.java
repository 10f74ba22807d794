/*
 * Unit tests for the pixel filters on the 40×40 test picture. run applies a filter to a
 * PixelImage, calls process, then turns the result back into a bitmap. The tests cover source
 * keeping and clamping, warps, noise blending, solarize, blur and ripple.
 */
package com.dalvaria.funny.face.changer.wrap.filters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.dalvaria.funny.face.changer.TestPictures;
import com.dalvaria.funny.face.changer.wrap.noise.NoiseBlendFilter;
import com.dalvaria.funny.face.changer.wrap.warp.WarpEffect;
import com.dalvaria.funny.face.changer.wrap.warp.WaveWarp;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FiltersTest {

    private final Bitmap picture = TestPictures.bitmap(40, 40);

    /**
     * The order matters: apply builds the result, process runs it, and only then is toBitmap read.
     */
    private Bitmap run(ImageFilter filter, Bitmap source) {
        PixelImage image = filter.apply(new PixelImage(source));
        image.process();
        return image.toBitmap();
    }

    @Test
    public void pixelImageKeepsItsSourceAndClamps() {
        Bitmap before = picture.copy(Bitmap.Config.ARGB_8888, false);
        Bitmap out = run(new InvertFilter(), picture);
        assertTrue(picture.sameAs(before));
        // 0xffffffff minus the RGB bits flips just those 24 bits, so the expected pixel is opaque
        // and inverted.
        assertEquals(0xffffffff - (picture.getPixel(30, 5) & 0xffffff), out.getPixel(30, 5));

        PixelImage image = new PixelImage(picture);
        PixelImage copy = image.clone();
        // The casts make 200 and 255 negative bytes. Reading back rgb(200, 255, 0) shows they are
        // taken as unsigned.
        image.setRgb(1, 1, (byte) 200, (byte) 255, (byte) 0);
        assertEquals(Color.rgb(200, 255, 0), image.getPixel(1, 1));
        assertEquals(picture.getPixel(1, 1), copy.getPixel(1, 1));
        assertEquals(0, PixelImage.clamp(-7));
        assertEquals(255, PixelImage.clamp(300));
        assertEquals(99, PixelImage.clamp(99));
    }

    @Test
    public void warpsTurnOffPicturePixelsWhiteAndWaveWarpWraps() {
        Bitmap shifted = run(new WarpEffect() {
            @Override
            protected double[] mapCoordinates(int x, int y, double p, double q) {
                return new double[]{x + 2, y};
            }
        }, picture);
        // Each pixel reads two to its right, so x = 39 maps to 41, outside the picture, and comes
        // out white.
        assertEquals(picture.getPixel(2, 7), shifted.getPixel(0, 7));
        assertEquals(Color.WHITE, shifted.getPixel(39, 7));

        // Period 4, amplitude 2: row 1 reads two pixels to the right, and past the right edge from the left.
        Bitmap waved = run(new WaveWarp(4, 2, true), picture);
        assertEquals(picture.getPixel(2, 1), waved.getPixel(0, 1));
        assertEquals(picture.getPixel(1, 1), waved.getPixel(39, 1));
    }

    @Test
    public void noiseBlendCapsAt255() {
        Bitmap out = run(new NoiseBlendFilter((w, h) -> {
            float[][] map = new float[h][w];
            for (float[] row : map) {
                Arrays.fill(row, 1f);
            }
            return map;
        }, 1, 1), picture);
        // With a map of all 1s and weights 1, red doubles: at x = 10 red is 255·10/40 = 63, giving
        // 126.
        assertEquals(2 * Color.red(picture.getPixel(10, 0)), Color.red(out.getPixel(10, 0)));
        // At x = 30 red is 191, so doubling gives 382, which is capped at 255.
        assertEquals(255, Color.red(out.getPixel(30, 0)));
    }

    @Test
    public void colourNeighbourhoodAndGeometricFiltersMovePixelsAsTheySay() {
        int c = picture.getPixel(30, 30);
        int solar = run(new SolarizeFilter(), picture).getPixel(30, 30);
        // At (30, 30) red and green, both 191, are inverted while blue, 40 on that checker square,
        // stays.
        assertEquals(Color.rgb(255 - Color.red(c), 255 - Color.green(c), Color.blue(c)), solar);

        Bitmap dot = Bitmap.createBitmap(9, 9, Bitmap.Config.ARGB_8888);
        dot.eraseColor(Color.BLACK);
        dot.setPixel(4, 4, Color.WHITE);
        Bitmap blurred = run(new BlurFilter(), dot);
        assertTrue(Color.red(blurred.getPixel(4, 4)) < 255);
        assertTrue(Color.red(blurred.getPixel(5, 4)) > 0);
        // The corner is four pixels from the dot, too far for the blur to reach, so it stays
        // black.
        assertEquals(Color.BLACK, blurred.getPixel(0, 0));

        // A square wave moves the first row 3 pixels right and the first column 3 pixels down.
        assertEquals(picture.getPixel(3, 3), run(new RippleFilter(3, Wave.square()), picture).getPixel(0, 0));
    }
}
