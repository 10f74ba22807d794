// Stand-in for GPUImage's GPUImageFilter: the host has no OpenGL, so a filter draws nothing; only its class tells filters apart.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageFilter {
}
