package com.dalvaria.funny.face.changer.wrap.util;

import android.app.Activity;

/**
 * Stand-in for the ad service, which is not to be had here: it shows no ad and holds only whether
 * an ad counts as open.
 */
public class AdHelper {
	private static boolean open;

	public static boolean canShow(Activity activity) {
		return false;
	}

	public static void show(Activity activity) {
		open = true;
	}

	public static boolean isOpen() {
		return open;
	}

	public static void close() {
		open = false;
	}
}
