/*
 * Empty AppGlideModule subclass; it adds no registry or option changes of its own.
 */
package com.mellatix.meralkendir.kirgin_cicekler.utils;

public final class MyAppGlideModule extends com.bumptech.glide.module.AppGlideModule {
    // leave this empty
}
