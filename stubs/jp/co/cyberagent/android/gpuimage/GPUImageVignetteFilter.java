// Stand-in for GPUImage's GPUImageVignetteFilter: no shader, only its own class.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageVignetteFilter extends GPUImageFilter {
}
