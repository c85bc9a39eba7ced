/*
 * Checks that the launcher lists 22 pictures and that tapping one starts Show with that entry's
 * name.
 */
package com.valraria.thunderwallpapers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void tappingAPictureOpensShowWithItsName() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		ListView list = main.getListView();
		assertEquals(22, list.getCount());
		// Position 6 is the seventh entry, which the next lines expect to start Show with the name
		// m7.
		list.performItemClick(null, 6, 6);
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(Show.class.getName(), started.getComponent().getClassName());
		assertEquals("m7", started.getStringExtra("image_name"));
	}
}
