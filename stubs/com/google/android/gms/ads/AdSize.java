/*
 * Plain stand-in for the Google Mobile Ads SDK: no ad is served.
 */
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize a = new AdSize();
    public static final AdSize e = new AdSize();
    public static final AdSize g = new AdSize();
}
