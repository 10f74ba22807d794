/*
 * Turns accelerometer readings into shake events. start registers this object with the sensor
 * service, and stop unregisters it. Each reading goes to the listener first. Its length is then
 * measured in units of Earth's gravity and checked against the threshold and the time since the
 * last shake.
 */
package com.dalvaria.funny.face.changer.wrap.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

/**
 * Listens to the accelerometer between start and stop, hands each reading to the listener and
 * calls onShake when the force, in g, passes SHAKE_FORCE; one shake at most per SHAKE_GAP_MS.
 */
public class ShakeDetector implements SensorEventListener {
	private static final float SHAKE_FORCE = 2.0f;
	private static final long SHAKE_GAP_MS = 1000;
	private final SensorManager sensorManager;
	private final ShakeListener listener;
	/**
	 * Starting a full gap below zero lets the first strong reading count even while uptime is
	 * under one second.
	 */
	private long lastShakeTime = -SHAKE_GAP_MS;

	public ShakeDetector(Context context, ShakeListener listener) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		this.listener = listener;
	}

	public void start() {
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_UI);
	}

	public void stop() {
		sensorManager.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0], y = event.values[1], z = event.values[2];
		listener.onAccelerometerChanged(x, y, z);
		// Example: (30, 5, 9.8) has length about 31.95, which is about 3.26 g and counts as a
		// shake. (1, 0, 9.8) gives about 1.0 g, which is gravity alone.
		float force = (float) Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
		long now = SystemClock.uptimeMillis();
		if (force > SHAKE_FORCE && now - lastShakeTime >= SHAKE_GAP_MS) {
			lastShakeTime = now;
			listener.onShake(force);
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
