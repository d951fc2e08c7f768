/*
 * Plain stand-in for the Facebook Audience Network SDK: no ad is served.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {

    private AdListener listener;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Does nothing: no ad is served. */
    public void loadAd() {
    }

    /** Drops the listener. */
    public void destroy() {
        listener = null;
    }
}
