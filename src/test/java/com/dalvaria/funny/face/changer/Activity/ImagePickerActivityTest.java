/*
 * Tests the start screen under Robolectric. With storage permissions granted, the funny and wrap
 * buttons start a pick with request code 2; the picked file is copied and the matching editor
 * opens. The tests also cover a pick that cannot be loaded, the permission request made when
 * nothing is granted, and the store link button.
 */
package com.dalvaria.funny.face.changer.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dalvaria.funny.face.changer.R;
import com.dalvaria.funny.face.changer.TestPictures;
import com.dalvaria.funny.face.changer.wrap.FilterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ImagePickerActivityTest {
	private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

	/** Answers the pick that the activity started last with a picture file and checks where it goes on. */
	private static void pickAndCheck(ImagePickerActivity activity, Class<?> expected) throws Exception {
		ShadowActivity shadow = shadowOf(activity);
		ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
		// Both buttons use the same pick request code, so this helper serves either one.
		assertEquals(2, pick.requestCode);
		File picture = TestPictures.file(40, 30);
		shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		Intent next = shadow.getNextStartedActivity();
		assertEquals(expected.getName(), next.getComponent().getClassName());
		// Equal bytes but a path of its own show the next screen gets a copy of the picked file.
		assertArrayEquals(Files.readAllBytes(picture.toPath()), Files.readAllBytes(new File(next.getStringExtra("ImageUri")).toPath()));
	}

	@Test
	public void funnyAndWrapPickAPhotoAndOpenTheirScreens() throws Exception {
		// Permissions are granted before setup so that the buttons go straight to the pick.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
		ImagePickerActivity activity = Robolectric.setupActivity(ImagePickerActivity.class);
		activity.findViewById(R.id.btn_funny).performClick();
		pickAndCheck(activity, NormalMainActivity.class);
		activity.findViewById(R.id.btn_wrap).performClick();
		pickAndCheck(activity, FilterActivity.class);
	}

	@Test
	public void aPickThatCannotBeCopiedIsToldAndOpensNothing() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
		ImagePickerActivity activity = Robolectric.setupActivity(ImagePickerActivity.class);
		activity.findViewById(R.id.btn_funny).performClick();
		ShadowActivity shadow = shadowOf(activity);
		Intent pick = shadow.getNextStartedActivity();
		// The file does not exist, so the copy fails. No screen may open and a toast must say so.
		shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File("missing.png"))));
		assertNull(shadow.getNextStartedActivity());
		assertEquals("The picked image could not be loaded.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void firstGrantOpensThePickAndGoesOn() throws Exception {
		// Nothing is granted here, so the wrap button asks for both permissions with code 100
		// instead of picking.
		ImagePickerActivity activity = Robolectric.setupActivity(ImagePickerActivity.class);
		activity.findViewById(R.id.btn_wrap).performClick();
		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertEquals(100, request.requestCode);
		assertArrayEquals(STORAGE, request.requestedPermissions);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
		// 0 is PackageManager.PERMISSION_GRANTED for each permission. Granting in the shadow first
		// lets the activity's own check pass when it continues.
		activity.onRequestPermissionsResult(100, STORAGE, new int[] {0, 0});
		pickAndCheck(activity, FilterActivity.class);
	}

	@Test
	public void frameButtonOpensItsStorePage() {
		ImagePickerActivity activity = Robolectric.setupActivity(ImagePickerActivity.class);
		activity.findViewById(R.id.btn_city_photo_frame).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.example.city.photo.frame", intent.getDataString());
	}
}
