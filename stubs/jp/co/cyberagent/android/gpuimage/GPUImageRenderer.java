// Stand-in for GPUImage's renderer (the host has no EGL/OpenGL): it only holds the filter, the picture and the flip flags.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class GPUImageRenderer {
	private GPUImageFilter filter;
	Bitmap bitmap;
	private boolean flipHorizontal, flipVertical;

	public GPUImageRenderer(GPUImageFilter filter) {
		this.filter = filter;
	}

	public void setFilter(GPUImageFilter filter) {
		this.filter = filter;
	}

	public void setImageBitmap(Bitmap bitmap, boolean recycle) {
		// recycle is ignored here; GPUImage recycles the bitmap after uploading it.
		this.bitmap = bitmap;
	}

	public void setRotation(Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
		this.flipHorizontal = flipHorizontal;
		this.flipVertical = flipVertical;
	}

	public boolean isFlippedHorizontally() {
		return flipHorizontal;
	}

	public boolean isFlippedVertically() {
		return flipVertical;
	}
}
