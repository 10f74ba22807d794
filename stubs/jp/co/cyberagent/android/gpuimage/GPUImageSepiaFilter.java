// Stand-in for GPUImage's GPUImageSepiaFilter: no shader, only its own class.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSepiaFilter extends GPUImageFilter {
}
