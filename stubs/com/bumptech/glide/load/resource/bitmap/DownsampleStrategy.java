/*
 * Stand-in for Glide's DownsampleStrategy (see Glide): the type of a downsampling option.
 */
package com.bumptech.glide.load.resource.bitmap;

public abstract class DownsampleStrategy {
}
