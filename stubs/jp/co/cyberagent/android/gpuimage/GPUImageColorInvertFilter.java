// Stand-in for GPUImage's GPUImageColorInvertFilter: no shader, only its own class.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageColorInvertFilter extends GPUImageFilter {
}
