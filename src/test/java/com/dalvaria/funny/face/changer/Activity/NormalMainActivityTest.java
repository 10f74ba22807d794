/*
 * Tests the editor screen with a 200×150 picture. An object picked from the grid screen is added
 * to photo_layout over the photo, and a blended piece left in the static resultDrawable is added
 * on resume just once. Done saves the layout and opens the share screen. Each object code selects
 * its own grid adapter.
 */
package com.dalvaria.funny.face.changer.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalvaria.funny.face.changer.R;
import com.dalvaria.funny.face.changer.TestPictures;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class NormalMainActivityTest {
	private ActivityController<NormalMainActivity> editor() throws IOException {
		// Clearing the static piece keeps onResume from adding an extra child that would upset the
		// child counts checked below.
		NormalMainActivity.setResultDrawable(null); // a piece that another test's blend left behind
		Intent intent = new Intent().putExtra("ImageUri", TestPictures.file(200, 150).getPath());
		return Robolectric.buildActivity(NormalMainActivity.class, intent).setup();
	}

	private static Bitmap pieceBitmap(Activity editor, int index) {
		// Child 0 of photo_layout is what the editor starts with; each added piece follows it.
		ImageView piece = (ImageView) ((RelativeLayout) editor.findViewById(R.id.photo_layout)).getChildAt(index);
		return ((BitmapDrawable) piece.getDrawable()).getBitmap();
	}

	@Test
	public void tappedObjectStandsOverPhoto() throws IOException {
		NormalMainActivity editor = editor().get();
		editor.findViewById(R.id.btn_hats).performClick();
		Intent request = shadowOf(editor).getNextStartedActivityForResult().intent;
		assertEquals(GridLayoutActivity.class.getName(), request.getComponent().getClassName());
		// The hats button sends code 2, which the grid test below maps to HatAdapter.
		assertEquals(2, request.getIntExtra("SelectObjectCode", 0));

		GridLayoutActivity grid = Robolectric.buildActivity(GridLayoutActivity.class, request).setup().get();
		((GridView) grid.findViewById(R.id.grid_view)).performItemClick(null, 3, 0);
		shadowOf(editor).receiveResult(request, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());

		assertEquals(2, ((RelativeLayout) editor.findViewById(R.id.photo_layout)).getChildCount());
		assertTrue(pieceBitmap(editor, 1).sameAs(BitmapFactory.decodeResource(editor.getResources(), R.drawable.hat_4)));
	}

	@Test
	public void blendedPieceShowsOnResumeOnce() throws IOException {
		ActivityController<NormalMainActivity> controller = editor();
		Bitmap blended = TestPictures.bitmap(40, 40);
		NormalMainActivity.setResultDrawable(new BitmapDrawable(controller.get().getResources(), blended));
		controller.pause().resume();
		// The first resume adds the stored bitmap itself as child 1.
		assertSame(blended, pieceBitmap(controller.get(), 1));
		controller.pause().resume();
		// A second resume adds nothing, so the piece is taken only once.
		assertEquals(2, ((RelativeLayout) controller.get().findViewById(R.id.photo_layout)).getChildCount());
	}

	@Test
	public void doneSharesSavedPicture() throws IOException {
		NormalMainActivity editor = editor().get();
		editor.findViewById(R.id.btn_done).performClick();
		Intent share = shadowOf(editor).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		Bitmap saved = BitmapFactory.decodeFile(share.getStringExtra("ImageUri"));
		// The saved picture is as wide as photo_layout, so the layout is what gets saved.
		assertEquals(editor.findViewById(R.id.photo_layout).getWidth(), saved.getWidth());
		// The test picture's red at the centre is near 127. Requiring over 60 only checks that the
		// photo, not a blank, was saved.
		assertTrue(Color.red(saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2)) > 60);
	}

	@Test
	public void gridGivesEachCodeItsAdapter() {
		// Code 0 has no entry, so the grid gets no adapter and the loop compares null.
		int[] codes = { 1, 2, 3, 4, 5, 6, 7, 15, 0 };
		Class<?>[] adapters = { GoggleAdapter.class, HatAdapter.class, HairAdapter.class, BeardAdapter.class,
				MaskAdapter.class, MoustacheAdapter.class, FaceThumbAdapter.class, StickerAdapter.class, null };
		for (int i = 0; i < codes.length; i++) {
			Intent intent = new Intent().putExtra("SelectObjectCode", codes[i]);
			GridView grid = Robolectric.buildActivity(GridLayoutActivity.class, intent).setup().get().findViewById(R.id.grid_view);
			assertEquals(adapters[i], grid.getAdapter() == null ? null : grid.getAdapter().getClass());
		}
	}
}
