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

    /** Does nothing: no ad is served. */
    public void loadAd() {
    }

    public void destroy() {
    }

    /** Never: no ad is served. */
    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }
}
