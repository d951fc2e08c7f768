/*
 * Plain stand-in for the YouTube Android Player API: no video is played.
 */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SERVICE_MISSING
}
