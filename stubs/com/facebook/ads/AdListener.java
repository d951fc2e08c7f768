/*
 * Plain stand-in for the Facebook Audience Network SDK: no ad is served.
 */
package com.facebook.ads;

public interface AdListener {

    /** Called when an ad has loaded. */
    void a(Ad ad);

    void onError(Ad ad, AdError error);

    void b(Ad ad);

    void c(Ad ad);
}
