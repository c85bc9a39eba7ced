/*
 * Stand-in for the ads SDK's interstitial (ad services are not rebuilt here): loadAd drops any
 * loaded ad and has a new one loaded 1.5 s later; show stands for that ad being shown and then
 * closed by the user.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
	private String adUnitId;
	private AdListener listener;
	private boolean loaded;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable finishLoading = () -> loaded = true;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		loaded = false;
		handler.removeCallbacks(finishLoading);
		handler.postDelayed(finishLoading, 1500);
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		// Real SDK calls onAdClosed when the user closes it; here at once.
		Log.i("InterstitialAd", "shown and closed: " + adUnitId);
		if (listener != null) {
			listener.onAdClosed();
		}
	}
}
