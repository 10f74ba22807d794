package com.dalvaria.funny.face.changer;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Makes the pictures that the tests feed the app: red grows to the right, green downward, blue is a checker of 8 px squares. */
public final class TestPictures {
	private TestPictures() {
	}

	public static Bitmap bitmap(int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// At x = 100 of 200 red is 127; blue alternates between 40 and 220 as x / 8 + y /
				// 8 changes parity.
				bitmap.setPixel(x, y, Color.rgb(255 * x / width, 255 * y / height, (x / 8 + y / 8) % 2 == 0 ? 40 : 220));
			}
		}
		return bitmap;
	}

	public static File file(int width, int height) throws IOException {
		File file = File.createTempFile("picture", ".png");
		// The file is removed when the JVM exits, not after each test.
		file.deleteOnExit();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap(width, height).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}
}
