/*
 * Stand-in for Glide's Key, named c as the app's facade names it (see Glide): a request signature.
 */
package com.bumptech.glide.load;

public interface c {
}
