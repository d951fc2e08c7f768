/*
 * Plain stand-in for the Facebook Audience Network SDK: no ad is served.
 */
package com.facebook.ads;

public class AdSize {

    public static final AdSize c = new AdSize();
    public static final AdSize e = new AdSize();
}
