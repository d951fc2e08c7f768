/*
 * Stand-in for Glide's Transformation (see Glide): the type of a resource transformation.
 */
package com.bumptech.glide.load;

public interface Transformation<T> {
}
