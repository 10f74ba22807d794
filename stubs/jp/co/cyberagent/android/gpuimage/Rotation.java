// Stand-in for GPUImage's Rotation.
package jp.co.cyberagent.android.gpuimage;

public enum Rotation {
	/**
	 * Only NORMAL, unlike GPUImage's four rotations.
	 */
	NORMAL
}
