/*
 * Opens Show with an image_name extra, works its colour and aspect spinners and its button, and
 * reads back the system wallpaper through CopyingWallpaperManager. The interstitial check counts
 * the log lines that InterstitialAd writes each time show runs with a loaded ad.
 */
package com.valraria.thunderwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CopyingWallpaperManager.class)
public class ShowTest {

	private static ActivityController<Show> open(String name) {
		return Robolectric.buildActivity(Show.class,
				new Intent(RuntimeEnvironment.getApplication(), Show.class).putExtra("image_name", name)).setup();
	}

	private static Bitmap setWallpaper(String name, int color, int aspect) {
		Show show = open(name).get();
		((Spinner) show.findViewById(R.id.spinner)).setSelection(color);
		((Spinner) show.findViewById(R.id.spinner2)).setSelection(aspect);
		// Idling delivers the spinner selections before the click, so the wallpaper uses them.
		shadowOf(Looper.getMainLooper()).idle();
		show.findViewById(R.id.imageView25).performClick();
		return shadowOf(WallpaperManager.getInstance(show)).getBitmap(WallpaperManager.FLAG_SYSTEM);
	}

	@Test
	public void opensWithThumbnailAndChoices() {
		Show show = open("m5").get();
		ImageView preview = show.findViewById(R.id.imageView24);
		assertEquals(R.drawable.m5t, shadowOf(preview.getDrawable()).getCreatedFromResId());
		Spinner colors = show.findViewById(R.id.spinner);
		Spinner aspects = show.findViewById(R.id.spinner2);
		assertEquals("Sepia", colors.getItemAtPosition(2).toString());
		assertEquals("Height", aspects.getItemAtPosition(3).toString());
		// clickMenuItem returns true only when the menu item was handled.
		assertTrue(shadowOf(show).clickMenuItem(R.id.action_settings));

		// m23 lies past the list's m1 to m22, and the test expects no preview image for it.
		assertNull(((ImageView) open("m23").get().findViewById(R.id.imageView24)).getDrawable());
	}

	@Test
	public void setsWallpaperOfScreenSizeInChosenTone() {
		// Colour position 2 is Sepia. For an unknown name the test expects no wallpaper and no
		// toast.
		assertNull(setWallpaper("m23", 2, 2));
		assertNull(ShadowToast.getLatestToast());

		Bitmap sepia = setWallpaper("m1", 2, 2);
		assertEquals("wallpaper have been set", ShadowToast.getTextOfLatestToast());
		// The wallpaper's size is expected to match the screen's pixel size.
		assertEquals(Resources.getSystem().getDisplayMetrics().widthPixels, sepia.getWidth());
		assertEquals(Resources.getSystem().getDisplayMetrics().heightPixels, sepia.getHeight());
		int center = sepia.getPixel(sepia.getWidth() / 2, sepia.getHeight() / 2);
		assertTrue(Color.red(center) > Color.green(center) && Color.green(center) > Color.blue(center));
	}

	@Test
	public void showsInterstitialOnceIn30Seconds() {
		// While Show is paused, the 3 s idle lets the ad finish loading, which takes 1.5 s, but
		// the test expects nothing to be shown.
		ActivityController<Show> show = open("m2").pause();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(0, ShadowLog.getLogsForTag("InterstitialAd").size());

		// The first resume comes at about 3 s and is expected to show exactly one ad.
		show.resume();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
		// This resume comes about 23 s after the first ad, inside 30 s, so the count must stay at
		// 1.
		show.pause().resume();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());

		// This resume comes about 33 s after the first ad, past 30 s, so a second ad is expected.
		show.pause().resume();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());
	}
}
