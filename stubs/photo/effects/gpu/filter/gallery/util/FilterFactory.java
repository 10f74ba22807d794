// Replacement for the filter-gallery library's FilterFactory: a few GPUImage filters by gallery position.
package photo.effects.gpu.filter.gallery.util;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;

public class FilterFactory {
	static final String[] NAMES = { "Normal", "Sepia", "Grayscale", "Invert", "Sketch", "Vignette" };

	public static GPUImageFilter createFilter(Context context, int position) {
		switch (position) {
		case 1:
			return new GPUImageSepiaFilter();
		case 2:
			return new GPUImageGrayscaleFilter();
		case 3:
			return new GPUImageColorInvertFilter();
		case 4:
			return new GPUImageSketchFilter();
		case 5:
			return new GPUImageVignetteFilter();
		default:
			return new GPUImageFilter();
		}
	}
}
