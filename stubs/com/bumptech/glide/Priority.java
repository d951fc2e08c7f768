/*
 * Stand-in for Glide's Priority (see Glide): the type of a request's priority.
 */
package com.bumptech.glide;

public enum Priority {
}
