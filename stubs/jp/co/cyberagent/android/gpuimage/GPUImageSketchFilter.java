// Stand-in for GPUImage's GPUImageSketchFilter: no shader, only its own class.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSketchFilter extends GPUImageFilter {
}
