/*
 * Stand-in for Glide's Option (see Glide): the key of a custom option.
 */
package com.bumptech.glide.load;

public final class Option<T> {
}
