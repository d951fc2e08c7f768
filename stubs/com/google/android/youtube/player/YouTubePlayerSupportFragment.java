/*
 * Plain stand-in for the YouTube Android Player API: no video is played.
 */
package com.google.android.youtube.player;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

    private final Player player = new Player();
    private TextView view;

    public static YouTubePlayerSupportFragment newInstance() {
        return new YouTubePlayerSupportFragment();
    }

    /** Hands the listener a player at once. */
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // Calls back at once, even before any view exists; the real fragment reports success only
        // after connecting to the YouTube service.
        listener.onInitializationSuccess(this, player, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = new TextView(inflater.getContext());
        view.setText(player.videoId);
        return view;
    }

    /** Keeps what it is given; shows the video id. */
    private class Player implements YouTubePlayer {

        private PlayerStyle style;
        private boolean value;
        private String videoId;
        private boolean playing;

        @Override
        public void setPlayerStyle(PlayerStyle style) {
            this.style = style;
        }

        @Override
        public void a(boolean value) {
            this.value = value;
        }

        @Override
        public void cueVideo(String videoId) {
            this.videoId = videoId;
            if (view != null) {
                view.setText(videoId);
            }
        }

        @Override
        public void play() {
            playing = true;
        }
    }
}
