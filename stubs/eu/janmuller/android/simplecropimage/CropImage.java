// Replacement for the simple-crop-image library's CropImage screen: without asking, it crops the largest
// centred region with the ratio aspectX:aspectY, writes it back to "image-path" and returns that path.
package eu.janmuller.android.simplecropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;

public class CropImage extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		String path = intent.getStringExtra("image-path");
		int aspectX = intent.getIntExtra("aspectX", 1);
		int aspectY = intent.getIntExtra("aspectY", 1);
		Bitmap bmp = BitmapFactory.decodeFile(path);
		int height = Math.min(bmp.getHeight(), bmp.getWidth() * aspectY / aspectX);
		int width = Math.min(bmp.getWidth(), height * aspectX / aspectY);
		bmp = Bitmap.createBitmap(bmp, (bmp.getWidth() - width) / 2, (bmp.getHeight() - height) / 2, width, height);
		try {
			FileOutputStream out = new FileOutputStream(path);
			bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.close();
			setResult(RESULT_OK, new Intent().putExtra("image-path", path));
		} catch (IOException e) {
		}
		finish();
	}
}
