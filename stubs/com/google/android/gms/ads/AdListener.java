// Stand-in for the ads SDK's AdListener.
package com.google.android.gms.ads;

public class AdListener {
    /** Called when a shown interstitial closes. */
    public void a() {
    }
}
