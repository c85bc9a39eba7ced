/*
 * Checks LibraryWallpaperBitmaps against w by h. The test relies on the wallpaper size resolving
 * to the screen's pixel size.
 */
package com.valraria.thunderwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.WallpaperManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryWallpaperBitmapsTest {
	private final LibraryWallpaperBitmaps bits = new LibraryWallpaperBitmaps();
	private final WallpaperManager wm = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
	private final int w = Resources.getSystem().getDisplayMetrics().widthPixels;
	private final int h = Resources.getSystem().getDisplayMetrics().heightPixels;

	private static void assertSize(int width, int height, Bitmap bmp) {
		assertEquals(width + "x" + height, bmp.getWidth() + "x" + bmp.getHeight());
	}

	@Test
	public void sampleSizeKeepsPictureAtLeastWallpaperSize() {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.outWidth = w * 5;
		options.outHeight = h * 4;
		// Halving 5w by 4h: at 2 the picture is 2.5w by 2h and at 4 it is 1.25w by h, both still
		// large enough; 8 would give 0.625w, so the result is 4.
		assertEquals(4, bits.calculateInSampleSize(options, wm));
		options.outWidth = w - 1;
		// Even one halving of w-1 falls below w, so no sampling is done.
		assertEquals(1, bits.calculateInSampleSize(options, wm));
	}

	@Test
	public void grayscaleTakesColourOutAndSepiaTintsItBrown() {
		Bitmap blue = Bitmap.createBitmap(new int[] { 0xff2677d9 }, 1, 1, Bitmap.Config.ARGB_8888);
		int gray = bits.ConvertToGrayscale(blue).getPixel(0, 0);
		// Zero saturation makes all three channels equal.
		assertTrue(Color.red(gray) == Color.green(gray) && Color.green(gray) == Color.blue(gray));
		int sepia = bits.ConvertToSepia(blue).getPixel(0, 0);
		// Sepia scales equal gray channels by 1, 0.8 and 0.6, so red > green > blue whenever the
		// gray is not black.
		assertTrue(Color.red(sepia) > Color.green(sepia) && Color.green(sepia) > Color.blue(sepia));
	}

	@Test
	public void aspectsScaleToWallpaperAndPaddingCentres() {
		Bitmap wide = Bitmap.createBitmap(w * 2, h, Bitmap.Config.ARGB_8888);
		Bitmap tall = Bitmap.createBitmap(w, h * 2, Bitmap.Config.ARGB_8888);
		wide.eraseColor(Color.RED);
		Bitmap fit = bits.scaleBitmap(wide, "autofit", wm);
		// For a 2w by h picture, toWidth is 0.5 and toHeight is 1. Autofit takes the smaller
		// value, 0.5, giving w by h/2.
		assertSize(w, h / 2, fit);
		assertSize(w / 2, h, bits.scaleBitmap(tall, "autofit", wm));
		assertSize(w * 2, h, bits.scaleBitmap(wide, "autofill", wm));
		assertSize(w, h * 2, bits.scaleBitmap(tall, "autofill", wm));
		assertSize(w, h / 2, bits.scaleBitmap(wide, "width", wm));
		assertSize(w * 2, h, bits.scaleBitmap(wide, "height", wm));

		Bitmap padded = bits.prepareBitmap(fit, wm);
		assertSize(w, h, padded);
		// The w by h/2 picture is drawn about h/4 down, so the top row is black padding and the
		// centre is red.
		assertEquals(Color.BLACK, padded.getPixel(w / 2, 0));
		assertEquals(Color.RED, padded.getPixel(w / 2, h / 2));
		// The picture is larger than the wallpaper, so it is drawn at x = -w/2 and cropped to w by
		// h.
		assertSize(w, h, bits.prepareBitmap(wide, wm));
	}
}
