/*
 * Shows one stored post chosen by an id in the launching intent: onCreate reads it from
 * ProgressStore and fills the title, body text, note and image, then sets up either a player for a
 * bundled audio file or an embedded YouTube player. When there is no video, it also loads a banner
 * ad. The audio player, the main-thread handler and the repeating progress runnable are shared by
 * togglePlayPause, updateProgress and stopMedia. onPause posts a "now playing" notification while
 * audio runs, and the next onCreate cancels it. onDestroy releases the player and any ad view. The
 * options menu toggles the favorite and read flags and the text size.
 */
package com.mellatix.meralkendir.kirgin_cicekler;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.mellatix.meralkendir.kirgin_cicekler.config.AppConfig;
import com.mellatix.meralkendir.kirgin_cicekler.database.ProgressStore;
import com.mellatix.meralkendir.kirgin_cicekler.models.Category;
import com.mellatix.meralkendir.kirgin_cicekler.models.Post;
import com.mellatix.meralkendir.kirgin_cicekler.utils.AppPreferences;
import com.mellatix.meralkendir.kirgin_cicekler.utils.ImageLoader;
import com.mellatix.meralkendir.kirgin_cicekler.utils.Navigator;
import com.google.android.gms.ads.AdRequest;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

/**
 * Depends on the post existing in the store: onCreate uses the loaded post and its category
 * without null checks, and every later callback reads the post field.
 */
public class ContentActivity extends AppCompatActivity {

    static {
        // Runs once when the class loads, before any instance inflates its layout, so AppCompat
        // can resolve vector drawables referenced from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Created only when the post names an audio file. It is null otherwise, and again after
     * stopMedia releases it.
     */
    private MediaPlayer mediaPlayer;
    private RelativeLayout playerLayout;
    private TextView startTimerText, endTimerText;
    private SeekBar playerSeekBar;
    private ImageButton playPauseButton;
    /**
     * Track length in milliseconds, read once right after prepare.
     */
    private int duration;
    /**
     * Created on the thread that constructs the activity, so the posted progress runnables run on
     * the UI thread and can touch the views.
     */
    private Handler handler = new Handler();

    /**
     * In-memory copy of the stored large-text preference. It is kept in step with prefs by the
     * format menu action.
     */
    private boolean isLargeText;
    private AppPreferences prefs;

    private com.google.android.gms.ads.AdView adMobView;
    private AdView facebookAdView;
    private RelativeLayout adContainer;

    private TextView contentText;
    private ImageView postImage;
    private Post post;
    private Category category;
    private String title;
    private ProgressStore database;
    /**
     * Holds the most recent progress runnable so that stopMedia can remove it from the handler.
     */
    private Runnable progressRunnable;

    @Override
    public void onBackPressed() {
        // Goes back according to the FROM extra: favorites and bookmarks return to the search
        // screen with that type, and anything else returns to the post list of this post's
        // category at the saved POST_POSITION (default 0). The FROM extra must be present, because
        // equals is called on it directly.
        if (getIntent().getStringExtra("com.mellatix.meralkendir.kirgin_cicekler.FROM")
                .equals("com.mellatix.meralkendir.kirgin_cicekler.models.Post.TYPE_FAVORITE")) {
            Navigator.openSearch(this, "com.mellatix.meralkendir.kirgin_cicekler.models.Post.TYPE_FAVORITE");
        } else if (getIntent().getStringExtra("com.mellatix.meralkendir.kirgin_cicekler.FROM")
                .equals("com.mellatix.meralkendir.kirgin_cicekler.models.Post.TYPE_BOOKMARK")) {
            Navigator.openSearch(this, "com.mellatix.meralkendir.kirgin_cicekler.models.Post.TYPE_BOOKMARK");
        } else {
            // Passes -1 as the second argument and restores the list position the caller put in
            // the intent.
            Navigator.openPosts(this, category, -1,
                    getIntent().getIntExtra("com.mellatix.meralkendir.kirgin_cicekler.POST_POSITION", 0));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_content);

        prefs = new AppPreferences(this);

        isLargeText = prefs.isLargeText();

        adContainer = (RelativeLayout) findViewById(R.id.containerAds);

        database = new ProgressStore(this);

        // An intent without the ID extra asks the store for id 0.
        post = database.getPost(getIntent().getIntExtra("com.mellatix.meralkendir.kirgin_cicekler.models.Post.ID", 0));

        // The category is looked up by the post's getRank value and is used only when navigating
        // back to the post list.
        category = database.getCategory(post.getRank());

        TextView titleText = (TextView) findViewById(R.id.tvTitle);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView titleContentText = (TextView) findViewById(R.id.tvTitleContent);
        contentText = (TextView) findViewById(R.id.tvContent);
        TextView noteText = (TextView) findViewById(R.id.tvNote);
        postImage = (ImageView) findViewById(R.id.ivPostImage);

        playerLayout = (RelativeLayout) findViewById(R.id.ll_player);
        startTimerText = (TextView) findViewById(R.id.tv_start_timer_player);
        endTimerText = (TextView) findViewById(R.id.tv_end_timer_player);
        playerSeekBar = (SeekBar) findViewById(R.id.sb_player);
        playPauseButton = (ImageButton) findViewById(R.id.ib_play_pause_player);

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Removes the playback notification that onPause posts under the same id, because the user
        // is back on a content screen.
        manager.cancel(1202399001);

        // The body value is used as a file name under the assets audios folder. An empty or null
        // body hides the whole player.
        if (post.getBody() == null || post.getBody().equals("")) {
            playerLayout.setVisibility(View.GONE);
        } else {

            playerLayout.setVisibility(View.VISIBLE);
            mediaPlayer = new MediaPlayer();

            try {
                // The descriptor covers only this file's range inside the packed assets, so the
                // data source is given the offset and length explicitly, and the descriptor is
                // closed once the player has its own reference.
                AssetFileDescriptor afd = getAssets().openFd("audios/" + post.getBody());
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                // Prepares synchronously on the UI thread, so the duration is available right
                // after this call.
                mediaPlayer.prepare();

                duration = mediaPlayer.getDuration();
                // Builds the end label as minutes and seconds, each padded to two digits. For
                // example, 95000 ms gives 95000/60000 = 1 and 95000/1000 % 60 = 35, so the label
                // reads "01:35".
                String timerLeft = String.format("%02d:%02d", duration / 60000 % 60, duration / 1000 % 60);
                endTimerText.setText(timerLeft);

                // The play/pause handler is attached only if the file opened and prepared. If
                // either step throws, the button stays inert and a failure other than
                // IllegalStateException shows its message in a toast.
                playPauseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        togglePlayPause();
                    }
                });
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            // Mirrors the buffering percentage onto the secondary progress of the seek bar.
            mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
                    playerSeekBar.setSecondaryProgress(i);
                }
            });

            // At the end of the track, the button, seek bar and start timer go back to their idle
            // state, so the next tap starts playback again.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    playPauseButton.setImageResource(R.drawable.ic_play_circle_outline_72dp);
                    playerSeekBar.setProgress(0);
                    startTimerText.setText("0:00");
                }
            });
        }

        // Seeks only while audio is playing, using the seek bar's progress, which is in
        // milliseconds because togglePlayPause sets the maximum to the duration. Returning false
        // lets the SeekBar still handle the touch itself and move its thumb.
        playerSeekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (mediaPlayer.isPlaying()) {
                    SeekBar sb = (SeekBar) view;
                    int play = sb.getProgress();
                    mediaPlayer.seekTo(play);
                }

                return false;
            }
        });

        // The URL value is shown as a plain note below the content. The note is hidden when the
        // value is empty.
        if (post.getUrl() == null || post.getUrl().equalsIgnoreCase("")) {
            noteText.setVisibility(View.GONE);
        } else {
            noteText.setText(post.getUrl());
        }

        title = post.getTitle();

        // Picks the title in order: the post title, then the summary (with HTML markup stripped
        // when getViews is 1), and finally the no_title string.
        if (title == null || title.equals("")) {
            if (post.getSummary() == null || post.getSummary().equals("")) {
                title = getString(R.string.no_title);
            } else {
                if (post.getViews() == 1) {
                    title = Html.fromHtml(post.getSummary()).toString();
                } else {
                    title = post.getSummary();
                }
            }
        }

        titleText.setText(title);
        titleContentText.setVisibility(View.GONE);

        if (post.getSummary() == null || post.getSummary().equals("")) {
            contentText.setVisibility(View.GONE);
        } else {
            // A getViews value of 1 marks the summary as HTML. The HTML is first passed through
            // the configured find/replace pairs and then rendered.
            if (post.getViews() == 1) {

                String temp = post.getSummary();

                // contentFind and contentReplace are paired by index, so contentReplace must have
                // at least as many entries as contentFind. Each replacement runs on the output of
                // the one before.
                for (int i = 0; i < AppConfig.contentFind.length; i++){
                    temp = temp.replace(AppConfig.contentFind[i], AppConfig.contentReplace[i]);
                }

                contentText.setText(Html.fromHtml(temp));
            } else {
                contentText.setText(post.getSummary());
            }
        }

        // Applies the stored text size preference: 20 for large text and 14 otherwise, the same
        // sizes the format menu action switches between.
        if (isLargeText) {
            contentText.setTextSize(20);
        } else {
            contentText.setTextSize(14);
        }

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // An empty author value means there is no video, so this branch shows the image and an ad.
        // A non-empty author value instead embeds YouTube and skips both.
        if (post.getAuthor() == null || post.getAuthor().equals("")) {

            if (post.getDate() == null || post.getDate().equals("")) {
                postImage.setVisibility(View.GONE);
            } else {
                postImage.setVisibility(View.VISIBLE);

                // The date value holds the image source. A value containing an http or https
                // scheme is a remote address and is rewritten by the paired
                // IMAGE_BASE_URLS/IMAGE_BASE_URL_REPLACEMENTS lists first. Any other value
                // is a file name under the assets images folder.
                if (post.getDate().contains("http://") || post.getDate().contains("https://")) {

                    String s = post.getDate();

                    for (int i = 0; i < AppConfig.IMAGE_BASE_URLS.length; i++){
                        s = s.replace(AppConfig.IMAGE_BASE_URLS[i], AppConfig.IMAGE_BASE_URL_REPLACEMENTS[i]);
                    }

                    ImageLoader.with(this)
                            .asBitmap()
                            .load(s)
                            .placeholder(R.drawable.no_image)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(postImage);
                } else {
                    // Falls back to the no_image drawable in both branches when loading fails.
                    ImageLoader.with(this)
                            .asBitmap()
                            .load("file:///android_asset/images/" + post.getDate())
                            .placeholder(R.drawable.no_image)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(postImage);
                }
            }

            // Use the only configured ad network; when both are set, alternate by launch count.
            if ("YOUR_ADMOB_AD_UNIT_ID".equals("") && !"YOUR_FACEBOOK_PLACEMENT_ID".equals("")) {
                loadFacebookAd();
            } else if (!"YOUR_ADMOB_AD_UNIT_ID".equals("") && "YOUR_FACEBOOK_PLACEMENT_ID".equals("")) {
                loadAdMobAd();
            } else {
                // Picks the network by the parity of the launch counter kept in SplashActivity.
                // For example, a count of 4 loads the Facebook banner and 5 loads AdMob.
                if (SplashActivity.launchCount % 2 == 0) {
                    loadFacebookAd();
                } else {
                    loadAdMobAd();
                }
            }
        } else {

            // In the video branch, the image is always hidden and no ad is loaded.
            postImage.setVisibility(View.GONE);

            // The fragment is attached to youtube_frame before initialize is called, and the
            // player arrives later in one of the two callbacks below.
            YouTubePlayerSupportFragment youTubeFragment = YouTubePlayerSupportFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.youtube_frame, youTubeFragment).commit();

            youTubeFragment.initialize("YOUR_YOUTUBE_API_KEY", new YouTubePlayer.OnInitializedListener() {
                @Override
                public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                    String errorMessage = youTubeInitializationResult.toString();
                    Toast.makeText(ContentActivity.this, errorMessage, Toast.LENGTH_LONG).show();
                    Log.d("errorMessage:", errorMessage);
                }

                @Override
                public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
                    // Configures the player and hands it the author value only on a fresh
                    // initialization. A restored player keeps its previous state.
                    if (!wasRestored) {
                        youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL);
                        youTubePlayer.a(false);
                        youTubePlayer.cueVideo(post.getAuthor());
                        youTubePlayer.play();
                    }
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_content, menu);

        MenuItem fav = menu.findItem(R.id.action_favorite);
        MenuItem read = menu.findItem(R.id.action_read);
        MenuItem format = menu.findItem(R.id.action_format);

        // The getComments value acts as the favorite flag, where 0 means not a favorite. The
        // getLikes value below acts as the read flag in the same way.
        if (post.getComments() == 0) {
            fav.setIcon(R.drawable.ic_favorite_outline_24dp);
        } else {
            fav.setIcon(R.drawable.ic_favorite_24dp);
        }

        if (post.getLikes() == 0) {
            read.setIcon(R.drawable.ic_check_box_outline_blank_black_24dp);
        } else {
            read.setIcon(R.drawable.ic_check_box_black_24dp);
        }

        // The text size action is offered only when there is body text to resize.
        if (post == null || post.getSummary() == null || post.getSummary().equals("")) {
            format.setVisible(false);
        } else {
            format.setVisible(true);
        }

        return true;
    }

    @Override
    public void onDestroy() {
        // Releases the audio player and cancels pending progress updates before the ad views are
        // torn down.
        stopMedia();
        if (adMobView != null) adMobView.destroy();
        if (facebookAdView != null) facebookAdView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_favorite:
                // The store is updated first, and then the in-memory flag and icon are flipped, so
                // that the menu and the next toggle stay in step with what was just written.
                database.updateFavorite(post);
                if (post.getComments() == 0) {
                    post.setComments(1);
                    item.setIcon(R.drawable.ic_favorite_24dp);
                    Toast.makeText(this, getString(R.string.post_is_favorite), Toast.LENGTH_SHORT).show();
                } else {
                    post.setComments(0);
                    item.setIcon(R.drawable.ic_favorite_outline_24dp);
                    Toast.makeText(this, getString(R.string.post_is_not_favorite), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.action_read:
                if (post.getLikes() == 0) {
                    // updateRead is called in both branches. Only the local flag, icon and toast
                    // message differ.
                    database.updateRead(post);
                    post.setLikes(1);
                    item.setIcon(R.drawable.ic_check_box_black_24dp);
                    Toast.makeText(this, getString(R.string.post_is_read), Toast.LENGTH_SHORT).show();
                } else {
                    database.updateRead(post);
                    post.setLikes(0);
                    item.setIcon(R.drawable.ic_check_box_outline_blank_black_24dp);
                    Toast.makeText(this, getString(R.string.post_is_not_read), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.action_format:
                // Writes the new size to preferences and to the field, and resizes the visible
                // text at once.
                if (isLargeText) {
                    prefs.setLargeText(false);
                    isLargeText = false;
                    contentText.setTextSize(14);
                } else {
                    prefs.setLargeText(true);
                    isLargeText = true;
                    contentText.setTextSize(20);
                }
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        if (adMobView != null) adMobView.pause();
        super.onPause();

        // Posts a notification only when this post has audio and the audio is still playing as the
        // screen leaves the foreground.
        if (post.getBody() == null || post.getBody().equals("")) {
        } else {

            if (mediaPlayer.isPlaying()) {
                // Reuses the launching intent, so tapping the notification reopens this screen
                // with the same post extras. CLEAR_TOP with SINGLE_TOP brings back an existing
                // instance instead of stacking a new one.
                Intent intent = getIntent().setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

                NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
                // setAutoCancel removes the notification when it is tapped, and the next onCreate
                // also cancels it by id.
                android.app.Notification notification = new NotificationCompat.Builder(this)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setTicker(getString(R.string.app_name))
                        .setWhen(0)
                        .setAutoCancel(true)
                        .setContentTitle(String.format(getString(R.string.lesting_music), title))
                        .setStyle(inboxStyle)
                        .setContentIntent(pendingIntent)
                        .setContentText(String.format(getString(R.string.lesting_music), title))
                        .build();

                NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                // Uses the same id that onCreate cancels, so a newer notification replaces an
                // older one.
                manager.notify(1202399001, notification);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only the AdMob view. The Facebook view has no pause or resume handling here.
        if (adMobView != null) adMobView.resume();
    }

    private void updateProgress() {
        // Runs a polling loop: while audio plays, it sets the seek bar position and posts a
        // runnable 100 ms later. That runnable calls this method again and refreshes the elapsed
        // timer. The loop ends on its own once isPlaying becomes false, after a pause or at the
        // end of the track. A tick still queued is removed first, so only one loop runs.
        handler.removeCallbacks(progressRunnable);
        if (mediaPlayer.isPlaying()) {

            progressRunnable = new Runnable() {
                @Override
                public void run() {
                    // Re-entering first schedules the next tick, and then the elapsed label is
                    // built with the same minute/second format as the end timer.
                    updateProgress();
                    int timePlayed = mediaPlayer.getCurrentPosition();
                    String timerLeft = String.format("%02d:%02d", timePlayed / 60000 % 60, timePlayed / 1000 % 60);
                    startTimerText.setText(timerLeft);
                }
            };
            playerSeekBar.setProgress(mediaPlayer.getCurrentPosition());
            handler.postDelayed(progressRunnable, 100);
        }
    }

    private void stopMedia() {
        if (mediaPlayer != null) {
            // Stops and releases the player, then nulls the field so later null checks see that it
            // is gone.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;

            // Starts an endless blink of the elapsed timer to show an idle state, the same effect
            // used when pausing.
            Animation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(1000);
            anim.setStartOffset(20);
            anim.setRepeatCount(Animation.INFINITE);
            startTimerText.startAnimation(anim);
            playPauseButton.setImageResource(R.drawable.ic_play_circle_outline_72dp);
        }
        // Removes any queued progress tick so that it cannot touch the player after release.
        handler.removeCallbacks(progressRunnable);
    }

    private void togglePlayPause() {
        // Sets the seek bar range to the duration in milliseconds, so progress values and seekTo
        // positions share one unit.
        playerSeekBar.setMax(mediaPlayer.getDuration());

        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            playPauseButton.setImageResource(R.drawable.ic_pause_circle_outline_72dp);
            startTimerText.clearAnimation();
        } else {
            mediaPlayer.pause();

            // While paused, the elapsed timer blinks between invisible and visible every second
            // until playback starts again and clears the animation.
            Animation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(1000);
            anim.setStartOffset(20);
            anim.setRepeatCount(Animation.INFINITE);
            startTimerText.startAnimation(anim);

            playPauseButton.setImageResource(R.drawable.ic_play_circle_outline_72dp);
        }
        // Starts the progress loop after playback begins. After a pause, isPlaying is false, so
        // the call does nothing.
        updateProgress();
    }

    private void loadFacebookAd() {
        // Creates the Facebook banner, adds it to the shared container and attaches the listener
        // before loading. The container is shown only from one listener callback, and errors are
        // ignored.
        facebookAdView = new AdView(this, "YOUR_FACEBOOK_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        adContainer.addView(facebookAdView);
        facebookAdView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {

            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {

            }
        });
        facebookAdView.loadAd();
    }

    private void loadAdMobAd() {
        // Builds the AdMob banner in code and adds it to the same container that the Facebook path
        // uses.
        adMobView = new com.google.android.gms.ads.AdView(this);
        adMobView.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
        adMobView.setAdSize(com.google.android.gms.ads.AdSize.g);
        adContainer.addView(adMobView);
        // The load request is issued before the listener is attached.
        AdRequest adRequest = new AdRequest.Builder().build();
        adMobView.loadAd(adRequest);
        adMobView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // Hides the container when the ad fails to load, so no empty space is left. Two
                // other callbacks make it visible.
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void c() {
                super.c();
            }

            @Override
            public void d() {
                super.d();
                adContainer.setVisibility(View.VISIBLE);
            }
        });
    }

}
