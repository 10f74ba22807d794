/*
 * Tests the wrap filter screen with a 200×150 picture. Filters run at once through the overridden
 * AsyncTask executor. shown() idles the main looper so posted results reach imgfilter. The tests
 * cover a gallery tap, a shake against a gentle move, done with its share screen, and a failed
 * save.
 */
package com.dalvaria.funny.face.changer.wrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Environment;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;

import com.dalvaria.funny.face.changer.Activity.ShareActivity;
import com.dalvaria.funny.face.changer.R;
import com.dalvaria.funny.face.changer.TestPictures;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FilterActivityTest {
	private FilterActivity activity;

	@Before
	public void runFiltersAtOnce() {
		// Running each AsyncTask on the calling thread makes filtering finish inside the click or
		// sensor call.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	private void start() throws Exception {
		Intent intent = new Intent().putExtra("ImageUri", TestPictures.file(200, 150).getPath());
		activity = Robolectric.buildActivity(FilterActivity.class, intent).setup().get();
	}

	private Bitmap shown() {
		// Idling the main looper first delivers anything posted there, such as a task's result.
		shadowOf(Looper.getMainLooper()).idle();
		return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imgfilter)).getDrawable()).getBitmap();
	}

	@Test
	public void tapOnAGalleryEntryAppliesItsFilterToThePhoto() throws Exception {
		start();
		Bitmap before = shown();
		// Entry 11 inverts: every RGB bit of a pixel flips, while alpha is ignored by the mask.
		activity.filterGallery.performItemClick(null, 11, 11);
		Bitmap after = shown();
		int x = before.getWidth() / 3, y = before.getHeight() / 2;
		assertEquals(0xffffff ^ (before.getPixel(x, y) & 0xffffff), after.getPixel(x, y) & 0xffffff);
	}

	@Test
	public void shakeAppliesAFilterAndVibratesWhereAGentleMoveDoesNot() throws Exception {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// The sensor must exist before start, so that the activity finds an accelerometer when it
		// registers.
		shadowOf(sensors).addSensor(accelerometer);
		start();
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		Bitmap before = shown();
		// About 1.0 g is below the 2 g threshold, so the very same bitmap stays and nothing
		// vibrates.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {1f, 0f, 9.8f}).build());
		assertSame(before, shown());
		assertEquals(0, shadowOf(vibrator).getMilliseconds());
		// About 3.26 g counts as a shake: a new picture is shown and a 100 ms vibration is made.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {30f, 5f, 9.8f}).build());
		assertFalse(shown().sameAs(before));
		assertEquals(100, shadowOf(vibrator).getMilliseconds());
	}

	@Test
	public void doneSavesTheShownPictureAndOpensTheShareScreen() throws Exception {
		start();
		View layout = activity.findViewById(R.id.imglyt);
		Bitmap picture = shown();
		activity.findViewById(R.id.btn_done).performClick();
		Intent share = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		Bitmap saved = BitmapFactory.decodeFile(share.getStringExtra("ImageUri"));
		// The saved file matches imglyt's size, so the layout, not the raw bitmap, is what gets
		// saved.
		assertEquals(layout.getWidth(), saved.getWidth());
		assertEquals(layout.getHeight(), saved.getHeight());
		int expected = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
		int actual = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
		// Colours may differ by up to 12 levels after saving, so exact equality is not required.
		assertEquals(Color.red(expected), Color.red(actual), 12);
		assertEquals(Color.green(expected), Color.green(actual), 12);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void doneThatCannotWriteTellsSoAndOpensNoShareScreen() throws Exception {
		start();
		// storage mounted, with a plain file where the app's picture folder goes
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// A plain file where the folder should be means the folder cannot be made there, so saving
		// must fail.
		assertTrue(new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name)).createNewFile());
		activity.findViewById(R.id.btn_done).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("Image could not be saved.", ShadowToast.getTextOfLatestToast());
	}
}
