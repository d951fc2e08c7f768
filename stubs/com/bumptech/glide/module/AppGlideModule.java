/*
 * Stand-in for Glide's AppGlideModule (see Glide): the base of the app's module, with no members.
 */
package com.bumptech.glide.module;

public abstract class AppGlideModule {
}
