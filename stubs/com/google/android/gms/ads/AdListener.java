/* Stand-in for the ads SDK's AdListener (ad services are not rebuilt here): the one callback Show overrides. */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdClosed() {
	}
}
