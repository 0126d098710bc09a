// Stand-in for Google's mobile ads library: a banner view; it draws nothing.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdSize;

public class PublisherAdView extends View {
	private String adUnitId;
	private AdSize[] adSizes;

	public PublisherAdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSizes(AdSize... adSizes) {
		this.adSizes = adSizes;
	}

	/**
	 * Empty here, unlike the library, where it requests and shows a banner.
	 */
	public void loadAd(PublisherAdRequest request) {
	}

	public void destroy() {
	}
}
