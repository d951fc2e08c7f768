/*
 * Static entry points that return Glide's request manager for a context or an activity, cast to
 * ImageManager so callers get the typed builders that class returns.
 */
package com.mellatix.meralkendir.kirgin_cicekler.utils;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.bumptech.glide.Glide;

public final class ImageLoader {

    public static ImageManager with(Context context) {
        return (ImageManager) Glide.with(context);
    }

    public static ImageManager with(FragmentActivity activity) {
        return (ImageManager) Glide.with(activity);
    }
}
