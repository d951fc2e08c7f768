/*
 * Stand-in for Glide's DiskCacheStrategy (see Glide): the two strategies that the app names; the
 * stand-in keeps no disk cache, so a request only keeps the one it is given.
 */
package com.bumptech.glide.load.engine;

public final class DiskCacheStrategy {

    public static final DiskCacheStrategy ALL = new DiskCacheStrategy();
    public static final DiskCacheStrategy RESOURCE = new DiskCacheStrategy();
}
