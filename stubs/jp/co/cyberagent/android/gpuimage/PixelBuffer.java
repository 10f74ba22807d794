// Stand-in for GPUImage's off-screen PixelBuffer: draws the renderer's picture at the buffer's size, flipped as the renderer says, with no shader effect.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class PixelBuffer {
	private final int width, height;
	private GPUImageRenderer renderer;

	public PixelBuffer(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public void setRenderer(GPUImageRenderer renderer) {
		this.renderer = renderer;
	}

	public Bitmap getBitmap() {
		Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		canvas.scale(renderer.isFlippedHorizontally() ? -1 : 1, renderer.isFlippedVertically() ? -1 : 1, width / 2f, height / 2f);
		canvas.drawBitmap(renderer.bitmap, null, new Rect(0, 0, width, height), null);
		return result;
	}

	/**
	 * Frees nothing, unlike GPUImage, which releases its EGL context.
	 */
	public void destroy() {
	}
}
