/*
 * Plain stand-in for the Facebook Audience Network SDK: no ad is served.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
    }

    /** Load: does nothing, no ad is served. */
    public void a() {
    }

    /** Destroy: does nothing. */
    public void b() {
    }

    /** Is loaded: never. */
    public boolean c() {
        return false;
    }

    /** Show: does nothing. */
    public void d() {
    }
}
