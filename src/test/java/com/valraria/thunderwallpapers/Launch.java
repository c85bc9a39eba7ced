/*
 * Drives the app as a user would and saves what it shows. It opens MainActivity, taps the picture
 * named by the image property, and starts Show with the Intent that the tap produced. It then
 * picks the colour and aspect entries and presses the set-wallpaper button. The main screen, the
 * Show screen and the resulting wallpaper are written as PNG files. CopyingWallpaperManager keeps
 * its own copy of the wallpaper, so the bitmap read back stays usable after Show recycles its own.
 */
package com.valraria.thunderwallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Runs the app as a user does (not a test): mvn test -Dtest=Launch -Dimage=m3 -Dcolor=Sepia -Daspect=Width
 * Screenshots go to target/main.png, target/show.png and target/wallpaper.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CopyingWallpaperManager.class)
public class Launch {

	@Test
	public void run() throws IOException {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		save(screen(main), "main");
		ListView list = main.getListView();
		// ArrayAdapter.getPosition returns -1 when the property names no entry, so the value must
		// match a list item exactly, such as m3.
		int picture = ((ArrayAdapter<CharSequence>) list.getAdapter()).getPosition(System.getProperty("image", "m1"));
		// The click reaches onListItemClick. Robolectric records the Intent that it starts instead
		// of launching Show, and the next line takes it back.
		list.performItemClick(null, picture, picture);
		Intent tapped = shadowOf(main).getNextStartedActivity();

		// setup() takes Show through create, start and resume, so its views exist and are laid out
		// before the spinners are used.
		Show show = Robolectric.buildActivity(Show.class, tapped).setup().get();
		// The property values must equal the spinner labels exactly, such as Sepia or Auto fit.
		choose(show.findViewById(R.id.spinner), System.getProperty("color", "Original"));
		choose(show.findViewById(R.id.spinner2), System.getProperty("aspect", "Auto fit"));
		save(screen(show), "show");
		show.findViewById(R.id.imageView25).performClick();
		System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
		// The result is null when no wallpaper was set; ShowTest expects this for an unknown
		// picture name.
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(show)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		if (wallpaper != null) {
			System.out.println("Wallpaper: " + wallpaper.getWidth() + "x" + wallpaper.getHeight());
			save(wallpaper, "wallpaper");
		}
	}

	private static void choose(Spinner spinner, String item) {
		spinner.setSelection(((ArrayAdapter<CharSequence>) spinner.getAdapter()).getPosition(item));
		// Idling the main looper runs the queued selection callbacks, so Show sees the choice
		// before the screenshot or the click.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Bitmap screen(Activity activity) {
		View root = activity.getWindow().getDecorView();
		// The size comes from the decor view's layout, so the activity must already be laid out; a
		// zero width or height makes createBitmap fail.
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		return shot;
	}

	private static void save(Bitmap bitmap, String name) throws IOException {
		// The path is relative to the working directory, so the target folder must exist; Maven
		// runs from the project root, where target exists.
		try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
