/*
 * Plain stand-in for the YouTube Android Player API: no video is played.
 */
package com.google.android.youtube.player;

public interface YouTubePlayer {

    void setPlayerStyle(PlayerStyle style);

    /** Whether the fullscreen button shows. */
    void a(boolean value);

    void cueVideo(String videoId);

    void play();

    interface Provider {
    }

    interface OnInitializedListener {

        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    enum PlayerStyle {
        MINIMAL
    }
}
