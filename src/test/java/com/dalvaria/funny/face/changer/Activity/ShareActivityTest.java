/*
 * Tests the share screen. It shows the picture path it was given, and the WhatsApp button wraps a
 * send intent for that package in a chooser. An ad button opens a store page, and back finishes
 * the screen.
 */
package com.dalvaria.funny.face.changer.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.dalvaria.funny.face.changer.R;
import com.dalvaria.funny.face.changer.TestPictures;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
	@Test
	public void sharesThePictureOpensStorePagesAndGoesBack() throws Exception {
		String path = TestPictures.file(40, 30).getPath();
		ShareActivity activity = Robolectric.buildActivity(ShareActivity.class,
				new Intent().putExtra("ImageUri", path)).setup().get();
		assertEquals(path, ((TextView) activity.findViewById(R.id.url_tv)).getText().toString());

		activity.findViewById(R.id.btn_whatsapp).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// Uses the typed getParcelableExtra overloads to read the inner intent and the stream URI.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("com.whatsapp", share.getPackage());
		// The stream is the raw path parsed as a URI, not a file: URI.
		assertEquals(Uri.parse(path), share.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));

		activity.findViewById(R.id.ad_dslr_focus_effect).performClick();
		assertEquals("https://play.google.com/store/apps/details?id=com.example.dslrfocuseffect",
				shadowOf(activity).getNextStartedActivity().getDataString());

		activity.findViewById(R.id.btn_back).performClick();
		assertTrue(activity.isFinishing());
	}
}
