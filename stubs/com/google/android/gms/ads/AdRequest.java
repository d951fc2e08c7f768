/*
 * Plain stand-in for the Google Mobile Ads SDK: no ad is served.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
