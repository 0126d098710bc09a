// Stand-in for Google's mobile ads library: a banner's size.
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();
}
