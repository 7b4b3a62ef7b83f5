// Stand-in for the ads SDK's interstitial, with no network: a load makes an ad ready once the main
// looper runs; showing uses the ad up, and the listener's a() is called, posted on the main looper,
// as the ad closes.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private boolean ready;

    public InterstitialAd(Context context) {
    }

    /** No ad service here, so the unit id selects nothing. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        handler.post(new Runnable() {
            public void run() {
                ready = true;
            }
        });
    }

    /** Whether an ad is loaded and not shown yet. */
    public boolean a() {
        return ready;
    }

    public void show() {
        if (!ready) {
            return;
        }
        ready = false;
        // This closes with no user action, whereas a real ad closes only when dismissed.
        handler.post(new Runnable() {
            public void run() {
                listener.a();
            }
        });
    }
}
