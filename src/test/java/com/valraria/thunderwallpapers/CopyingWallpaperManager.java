package com.valraria.thunderwallpapers;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWallpaperManager;

/** Keeps a copy of the wallpaper, as Android writes it at once; Show recycles its bitmap right after. */
@Implements(WallpaperManager.class)
public class CopyingWallpaperManager extends ShadowWallpaperManager {
	@Implementation
	protected int setBitmap(Bitmap fullImage, Rect visibleCropHint, boolean allowBackup, int which) {
		// The immutable copy is separate from fullImage, so recycling fullImage afterwards leaves
		// what getBitmap returns intact.
		return super.setBitmap(fullImage.copy(Bitmap.Config.ARGB_8888, false), visibleCropHint, allowBackup, which);
	}
}
