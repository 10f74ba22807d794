/*
 * Drives the blend screen under Robolectric with a 200×100 test picture. The tests check that a
 * shape button cuts the picture, and that done passes the piece through NormalMainActivity's
 * static resultDrawable and finishes the screen. They also cover the help dialog on early
 * launches, and a crop through the stub CropImage followed by a filter.
 */
package com.dalvaria.funny.face.changer.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Gallery;

import com.dalvaria.funny.face.changer.R;
import com.dalvaria.funny.face.changer.TestPictures;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BlandeActivityTest {
	/**
	 * setup() runs the activity through create, start and resume, so the screen is showing when
	 * this returns.
	 */
	private static BlandeActivity open(File picture) {
		Intent intent = new Intent().putExtra("ImageUri", picture.getPath());
		return Robolectric.buildActivity(BlandeActivity.class, intent).setup().get();
	}

	/**
	 * The screen shows its working picture as the background of mainLayout, so every test reads
	 * results from there.
	 */
	private static Bitmap shown(Activity activity) {
		return ((BitmapDrawable) activity.findViewById(R.id.mainLayout).getBackground()).getBitmap();
	}

	@Test
	public void shapeCutsThePieceAndDoneHandsItOn() throws IOException {
		BlandeActivity activity = open(TestPictures.file(200, 100));
		Bitmap picture = shown(activity);
		activity.findViewById(R.id.btn_circle).performClick();
		Bitmap piece = shown(activity);
		assertEquals(255, Color.alpha(picture.getPixel(0, 0)));
		// The circle leaves the corner transparent but keeps (80, 40) unchanged, so that pixel
		// lies inside the shape.
		assertEquals(0, Color.alpha(piece.getPixel(0, 0)));
		assertEquals(picture.getPixel(80, 40), piece.getPixel(80, 40));
		activity.findViewById(R.id.btn_done).performClick();
		// The same Bitmap object must reach the editor, not a copy.
		assertSame(piece, NormalMainActivity.resultDrawable.getBitmap());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void helpShowsOnTheFirstTwoLaunchesOnly() throws IOException {
		File picture = TestPictures.file(200, 100);
		open(picture);
		// The help dialog is shown on the first launch and dismissed by its "got it" button.
		Dialog help = ShadowDialog.getLatestDialog();
		assertTrue(help.isShowing());
		help.findViewById(R.id.btn_gotit).performClick();
		assertFalse(help.isShowing());
		open(picture);
		open(picture);
		// Three launches show only two dialogs, so the third launch shows none.
		assertEquals(2, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void cropGivesTheAskedRatioThatIsShownWithTheChosenShape() throws IOException {
		BlandeActivity activity = open(TestPictures.file(200, 100));
		activity.findViewById(R.id.btn_circle).performClick();
		activity.findViewById(R.id.btn_cropping).performClick();
		// The crop request is handed to the stub CropImage, which crops at once in onCreate and
		// sets its result.
		Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
		ShadowActivity cropper = shadowOf(Robolectric.buildActivity(CropImage.class, crop).create().get());
		Intent result = cropper.getResultIntent();
		Bitmap cropped = BitmapFactory.decodeFile(result.getStringExtra("image-path"));
		// A 100×100 crop from 200×100 means the screen asked for a 1:1 ratio. The stub keeps the
		// full height and centres the width.
		assertEquals(100, cropped.getWidth());
		assertEquals(100, cropped.getHeight());
		// centred: the crop starts at x = 50 of 200, where red is 63
		assertEquals(63, Color.red(cropped.getPixel(0, 50)), 12);
		// Feeding the crop result back before picking gallery entry 1 makes the filter work on the
		// cropped picture. The 160×160 result, with a clear corner and an opaque centre, shows the
		// circle was applied again.
		shadowOf(activity).receiveResult(crop, cropper.getResultCode(), result);
		((Gallery) activity.findViewById(R.id.filterGallery)).performItemClick(null, 1, 1);
		assertEquals(160, shown(activity).getWidth());
		assertEquals(160, shown(activity).getHeight());
		assertEquals(0, Color.alpha(shown(activity).getPixel(0, 0)));
		assertEquals(255, Color.alpha(shown(activity).getPixel(80, 80)));
	}

	@Test
	public void aFilterOfTheClassAlreadySetChangesNothingAndDoneHandsOnTheFiltered() throws IOException {
		BlandeActivity activity = open(TestPictures.file(200, 100));
		Gallery gallery = activity.findViewById(R.id.filterGallery);
		View mainLayout = activity.findViewById(R.id.mainLayout);
		Drawable plain = mainLayout.getBackground();
		gallery.performItemClick(null, 0, 0);
		// Entry 0 leaves the very same drawable in place, so no new picture is made.
		assertSame(plain, mainLayout.getBackground());
		gallery.performItemClick(null, 1, 1);
		Drawable sepia = mainLayout.getBackground();
		assertNotSame(plain, sepia);
		gallery.performItemClick(null, 1, 1);
		// Picking entry 1 a second time also keeps the drawable it already set.
		assertSame(sepia, mainLayout.getBackground());
		activity.findViewById(R.id.btn_done).performClick();
		assertSame(((BitmapDrawable) sepia).getBitmap(), NormalMainActivity.resultDrawable.getBitmap());
	}
}
