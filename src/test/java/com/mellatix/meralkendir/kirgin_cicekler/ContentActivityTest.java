/*
 * Robolectric tests of the post screen, each reaching it the way a list does: MainActivity is set
 * up, Navigator.openContent starts the post, and ContentActivity is built from the intent that
 * call started. The tests check which parts a post shows or hides, and that favourite, read and
 * text size are stored and survive a reopen. They also cover the audio player's timer, controls,
 * notification and completion, the video id passed to the player frame, and the rewriting of HTML
 * and image addresses.
 */
package com.mellatix.meralkendir.kirgin_cicekler;

import static com.mellatix.meralkendir.kirgin_cicekler.Helpers.idleUntil;
import static com.mellatix.meralkendir.kirgin_cicekler.Helpers.imageWidth;
import static com.mellatix.meralkendir.kirgin_cicekler.Helpers.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mellatix.meralkendir.kirgin_cicekler.database.ProgressStore;
import com.mellatix.meralkendir.kirgin_cicekler.models.Post;
import com.mellatix.meralkendir.kirgin_cicekler.utils.Navigator;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ContentActivityTest {

    /**
     * Opens the post as a list does, through Navigator.
     */
    private ActivityController<ContentActivity> open(int postId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Navigator.openContent(main, new ProgressStore(main).getPost(postId), "", 0);
        // The intent is taken from the main screen's shadow, so openContent must have started an
        // activity or this step fails.
        return Robolectric.buildActivity(ContentActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    @Test
    public void showsThePostAndStoresFavouriteReadAndTextSize() {
        ContentActivity content = open(2).get();
        View page = content.getWindow().getDecorView();
        assertEquals("Violets by the wall, small and late.", text(page, R.id.tvTitle));
        // The toolbar title stays empty; the post's title appears in tvTitle instead.
        assertEquals("", ((Toolbar) content.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("Violets by the wall, small and late.", text(page, R.id.tvContent));
        assertEquals("Written on a windy morning.", text(page, R.id.tvNote));
        assertEquals(View.GONE, page.findViewById(R.id.ivPostImage).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_player).getVisibility());
        TextView body = content.findViewById(R.id.tvContent);
        // 20f is the starting body size; action_format below lowers it to 14f.
        assertEquals(20f, body.getTextSize(), 0f);

        Menu menu = ((Toolbar) content.findViewById(R.id.toolbar)).getMenu();
        menu.performIdentifierAction(R.id.action_favorite, 0);
        assertEquals(content.getString(R.string.post_is_favorite), ShadowToast.getTextOfLatestToast());
        menu.performIdentifierAction(R.id.action_read, 0);
        assertEquals(content.getString(R.string.post_is_read), ShadowToast.getTextOfLatestToast());
        menu.performIdentifierAction(R.id.action_format, 0);
        assertEquals(14f, body.getTextSize(), 0f);

        Post stored = new ProgressStore(content).getPost(2);
        // ProgressStore reads the favorite flag into comments and the read flag into likes, so
        // each shows 1 after one toggle from 0.
        assertEquals(1, stored.getComments());
        assertEquals(1, stored.getLikes());
        // A fresh screen for the same post also starts at 14f, so the chosen size is stored rather
        // than held in the view.
        assertEquals(14f, ((TextView) open(2).get().findViewById(R.id.tvContent)).getTextSize(), 0f);
    }

    @Test
    public void playsAndPausesTheAudioAndNotifiesWhileItPlays() {
        // Every media source reports 95000 ms, which the end timer shows as 01:35 (95 s is 1 min
        // 35 s).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(95000, 0));
        ActivityController<ContentActivity> controller = open(3);
        ContentActivity content = controller.get();
        assertEquals("01:35", text(content.getWindow().getDecorView(), R.id.tv_end_timer_player));
        ImageButton button = content.findViewById(R.id.ib_play_pause_player);
        button.performClick();
        assertEquals(R.drawable.ic_pause_circle_outline_72dp, shadowOf(button.getDrawable()).getCreatedFromResId());

        NotificationManager notifications = content.getSystemService(NotificationManager.class);
        // Pausing the screen while audio plays posts exactly one notification.
        controller.pause();
        assertEquals(1, shadowOf(notifications).size());
        controller.resume();
        button.performClick();
        assertEquals(R.drawable.ic_play_circle_outline_72dp, shadowOf(button.getDrawable()).getCreatedFromResId());

        button.performClick();
        // 96 s of looper time runs past the 95 s track, so playback completes: the icon returns to
        // play and the seek bar returns to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(96));
        assertEquals(R.drawable.ic_play_circle_outline_72dp, shadowOf(button.getDrawable()).getCreatedFromResId());
        assertEquals(0, ((SeekBar) content.findViewById(R.id.sb_player)).getProgress());
        open(3);
        // Opening the post again removes the notification left from the earlier playback.
        assertEquals(0, shadowOf(notifications).size());

        // Paused and played again within one progress tick, then left.
        controller = open(3);
        button = controller.get().findViewById(R.id.ib_play_pause_player);
        button.performClick();
        button.performClick();
        button.performClick();
        // The screen is torn down between progress ticks, and the further second of idling passes
        // only if a tick left pending after destroy does not throw.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void handsTheVideoIdToThePlayer() {
        ContentActivity content = open(5).get();
        ViewGroup player = content.findViewById(R.id.youtube_frame);
        // The frame's first child is a TextView holding the post's video id.
        assertEquals("Xk3aP0q9LmZ", ((TextView) player.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, content.findViewById(R.id.ivPostImage).getVisibility());
        // No ad view is added to containerAds on this post's screen.
        assertEquals(0, ((ViewGroup) content.findViewById(R.id.containerAds)).getChildCount());
    }

    @Test
    public void rewritesTheHtmlAndImageAddresses() throws Exception {
        final View oaks = open(4).get().getWindow().getDecorView();
        // Line breaks in the post's HTML survive as newlines through AppConfig's pairing of \n
        // with <br>.
        assertEquals("Moss on the path,\nlight in the leaves.", text(oaks, R.id.tvContent));
        // Post 4's image loads with no server running; 120 is its width.
        idleUntil(() -> imageWidth(oaks, R.id.ivPostImage) == 120);

        HttpServer server = Helpers.serveStubs();
        try {
            // Post 6's image comes from the stub server, so it is checked only while serveStubs
            // runs; 64 is its width.
            final View shells = open(6).get().getWindow().getDecorView();
            idleUntil(() -> imageWidth(shells, R.id.ivPostImage) == 64);
        } finally {
            // The server is stopped in finally so port 8765 is free for the next test that serves
            // stubs.
            server.stop(0);
        }
    }
}
