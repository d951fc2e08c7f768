/*
 * Stand-in for Glide's Key (see Glide): a request signature.
 */
package com.bumptech.glide.load;

public interface Key {
}
