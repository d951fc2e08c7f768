/*
 * Stand-in for Glide's Lifecycle (see Glide): the type a request manager is built with.
 */
package com.bumptech.glide.manager;

public interface Lifecycle {
}
