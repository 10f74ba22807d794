package com.dalvaria.funny.face.changer.wrap.util;

/**
 * Told of each accelerometer reading and of each shake by ShakeDetector.
 */
public interface ShakeListener {
	/**
	 * force is in g, and above 2 whenever ShakeDetector calls this.
	 */
	void onShake(float force);

	void onAccelerometerChanged(float x, float y, float z);
}
