package com.valraria.thunderwallpapers;

import android.app.WallpaperManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.DisplayMetrics;

/**
 * The bitmap steps that Show takes to turn a picture into a wallpaper: downsampling, colour
 * tone, aspect and padding to the wallpaper's size.
 */
public class LibraryWallpaperBitmaps {

	/**
	 * The largest power of two that still decodes the picture at least as large as the
	 * wallpaper in both directions; 1 when the picture is not larger or its bounds are unknown.
	 */
	public int calculateInSampleSize(BitmapFactory.Options options, WallpaperManager wm) {
		int[] size = wallpaperSize(wm);
		int inSampleSize = 1;
		// Halving is tested before it is applied, so the picture never decodes smaller than the
		// wallpaper. For example, 4320x7680 for a 1080x1920 wallpaper gives 4: 2160x3840 and
		// 1080x1920 fit, but 540 does not. Unknown bounds (0 or -1) never enter the loop.
		while (options.outWidth / (inSampleSize * 2) >= size[0]
				&& options.outHeight / (inSampleSize * 2) >= size[1]) {
			inSampleSize *= 2;
		}
		return inSampleSize;
	}

	public Bitmap ConvertToGrayscale(Bitmap bmp) {
		ColorMatrix matrix = new ColorMatrix();
		matrix.setSaturation(0);
		return filter(bmp, matrix);
	}

	/** Gray tinted brown: red stays, green and blue are dimmed. */
	public Bitmap ConvertToSepia(Bitmap bmp) {
		ColorMatrix matrix = new ColorMatrix();
		matrix.setSaturation(0);
		ColorMatrix tint = new ColorMatrix();
		tint.setScale(1f, 0.8f, 0.6f, 1f);
		// The tint is applied after desaturation, so a gray level g becomes (g, 0.8g, 0.6g): 200
		// gives 200, 160, 120.
		matrix.postConcat(tint);
		return filter(bmp, matrix);
	}

	/** aspect is autofit, autofill, width or height; the proportions are kept. */
	public Bitmap scaleBitmap(Bitmap bmp, String aspect, WallpaperManager wm) {
		int[] size = wallpaperSize(wm);
		float toWidth = size[0] / (float) bmp.getWidth();
		float toHeight = size[1] / (float) bmp.getHeight();
		float scale;
		// A null aspect throws here. Any other unknown aspect returns the same bitmap object,
		// unscaled.
		if (aspect.equals("autofit")) {
			scale = Math.min(toWidth, toHeight);
		} else if (aspect.equals("autofill")) {
			scale = Math.max(toWidth, toHeight);
		} else if (aspect.equals("width")) {
			scale = toWidth;
		} else if (aspect.equals("height")) {
			scale = toHeight;
		} else {
			return bmp;
		}
		// createScaledBitmap throws on a zero size, so a side that rounds to 0 is kept at 1 pixel.
		return Bitmap.createScaledBitmap(bmp, Math.max(1, Math.round(bmp.getWidth() * scale)),
				Math.max(1, Math.round(bmp.getHeight() * scale)), true);
	}

	/** The picture centred on a black bitmap of exactly the wallpaper's size. */
	public Bitmap prepareBitmap(Bitmap bmp, WallpaperManager wm) {
		int[] size = wallpaperSize(wm);
		Bitmap paddedWallpaper = Bitmap.createBitmap(size[0], size[1], Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(paddedWallpaper);
		canvas.drawColor(Color.BLACK);
		// A picture larger than the wallpaper gets a negative offset and is cropped equally on
		// both sides. With an odd difference, the spare pixel goes right or bottom.
		canvas.drawBitmap(bmp, (size[0] - bmp.getWidth()) / 2, (size[1] - bmp.getHeight()) / 2, null);
		return paddedWallpaper;
	}

	private static Bitmap filter(Bitmap bmp, ColorMatrix matrix) {
		// The input bitmap is only read. It is neither changed nor recycled.
		Bitmap out = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
		Paint paint = new Paint();
		paint.setColorFilter(new ColorMatrixColorFilter(matrix));
		new Canvas(out).drawBitmap(bmp, 0, 0, paint);
		return out;
	}

	/** The wallpaper's desired size; the screen's where Android doesn't know it (<= 0). */
	private static int[] wallpaperSize(WallpaperManager wm) {
		DisplayMetrics screen = Resources.getSystem().getDisplayMetrics();
		int width = wm.getDesiredMinimumWidth();
		int height = wm.getDesiredMinimumHeight();
		return new int[] { width > 0 ? width : screen.widthPixels, height > 0 ? height : screen.heightPixels };
	}
}
