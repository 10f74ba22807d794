// Stand-in for GPUImage's GPUImageGrayscaleFilter: no shader, only its own class.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageGrayscaleFilter extends GPUImageFilter {
}
