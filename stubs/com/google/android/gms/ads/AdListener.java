/*
 * Plain stand-in for the Google Mobile Ads SDK: no ad is served.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }

    public void c() {
    }

    public void d() {
    }
}
