/*
 * Shows the posts of one category as a single scrolling list with a header row, surrounded by
 * banner and interstitial ads. onCreate reads the category ID, category position and post position
 * from the launching Intent. It then loads the category and its posts from ProgressStore and hands
 * the shared posts list to the inner PostsAdapter. The adapter reserves adapter position 0 for the
 * header, so post i sits at adapter position i+1. Taps open a post and may show an interstitial,
 * and long presses toggle a bookmark both in the store and in the in-memory list.
 */
package com.mellatix.meralkendir.kirgin_cicekler;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.mellatix.meralkendir.kirgin_cicekler.adapters.MyGridLayoutManager;
import com.mellatix.meralkendir.kirgin_cicekler.config.AppConfig;
import com.mellatix.meralkendir.kirgin_cicekler.database.ProgressStore;
import com.mellatix.meralkendir.kirgin_cicekler.models.Category;
import com.mellatix.meralkendir.kirgin_cicekler.models.Post;
import com.mellatix.meralkendir.kirgin_cicekler.utils.AppPreferences;
import com.mellatix.meralkendir.kirgin_cicekler.utils.ImageLoader;
import com.mellatix.meralkendir.kirgin_cicekler.utils.Navigator;
import com.google.android.gms.ads.AdRequest;

import java.util.Arrays;
import java.util.List;

/**
 * This class displays a GridLayout of posts given a category
 */
@SuppressWarnings("deprecation")
public class PostsActivity extends AppCompatActivity {

    static {
        // A static initializer runs once when the class is loaded, before any instance's onCreate,
        // so vector resources are enabled for every PostsActivity.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Opened in onCreate and also used by the adapter, which refreshes the category on each header
     * bind and persists bookmark toggles.
     */
    private ProgressStore database;
    private RelativeLayout adContainer;
    private Category category;
    /**
     * Shared with PostsAdapter, which indexes it with adapter position minus one; long presses
     * replace entries in place.
     */
    private List<Post> posts;
    /**
     * Index into posts of the post to scroll to and shake; it is 0 when the Intent carries no
     * value.
     */
    private int postPosition;
    private PostsAdapter adapter;

    //AdMob variables
    private com.google.android.gms.ads.AdView adMobBanner;
    /**
     * Stays null unless created in onCreate, and every use checks for null first.
     */
    private com.google.android.gms.ads.InterstitialAd interstitialAd;

    //Facebook variables
    private InterstitialAd facebookInterstitialAd;
    /**
     * Only one of facebookBannerAd and adMobBanner is created per activity instance; the other
     * stays null, which onPause, onResume and onDestroy check before calling it.
     */
    private AdView facebookBannerAd;


    /**
     * Show an interstitialAd from AdMob or Facebook audience network
     */
    private void refreshAds() {
        // Each network is checked on its own, so when both conditions hold both show calls run in
        // the same pass. Example: with 3 in FACEBOOK_INTERSTITIAL_COUNTS and launchCount 3 the
        // Facebook branch is taken, while at launchCount 4 nothing is shown unless 4 is listed.
        if (facebookInterstitialAd != null && facebookInterstitialAd.isAdLoaded() &&
                Arrays.asList(AppConfig.FACEBOOK_INTERSTITIAL_COUNTS).contains(SplashActivity.launchCount)) {
            facebookInterstitialAd.show();
        }

        //show admob interstitial if it is loaded and due at the current count
        if (interstitialAd != null && interstitialAd.isLoaded() &&
                Arrays.asList(AppConfig.ADMOB_INTERSTITIAL_COUNTS).contains(SplashActivity.launchCount)) {
            interstitialAd.show();
        }
    }

    /**
     * Load the facebookBannerAd
     */
    private void loadFacebookBanner() {
        // The banner is added to adContainer and only the listener's onAdLoaded callback makes the
        // container visible; onError leaves the container's visibility as it was.
        facebookBannerAd = new AdView(this,
                "YOUR_FACEBOOK_BANNER_PLACEMENT_ID",AdSize.BANNER_HEIGHT_50);
        adContainer.addView(facebookBannerAd);

        facebookBannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

        });

        // Request an ad
        facebookBannerAd.loadAd();
    }

    /**
     * Load the AdMob Banner ad
     */
    private void loadAdMobBanner() {
        // Adds the banner to adContainer and starts loading; the listener shows the container on
        // onAdLoaded or d() and hides it on onAdFailedToLoad.
        adMobBanner = new com.google.android.gms.ads.AdView(this);
        adMobBanner.setAdUnitId("YOUR_ADMOB_BANNER_UNIT_ID");
        adMobBanner.setAdSize(com.google.android.gms.ads.AdSize.a);
        adContainer.addView(adMobBanner);

        AdRequest adRequest = new AdRequest.Builder().build();
        adMobBanner.loadAd(adRequest);

        adMobBanner.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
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

    @Override
    public void onBackPressed() {
        // The system back key, the toolbar navigation icon and the action_home menu item all end
        // up here, in Navigator.openMain.
        Navigator.openMain(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_posts);

        AppPreferences appPreferences = new AppPreferences(this);
        // Post index from the launching screen; it drives both the initial scroll and which row's
        // title gets the shake animation.
        postPosition = getIntent().getIntExtra("com.mellatix.meralkendir.kirgin_cicekler.POST_POSITION", 0);
        adContainer = (RelativeLayout) findViewById(R.id.containerAds);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);

        database = new ProgressStore(this);
        // The category ID is 0 when the extra is absent; category is used without a null check
        // below, so getCategory must return a row for that ID.
        category = database.getCategory(getIntent().getIntExtra(
                "com.mellatix.meralkendir.kirgin_cicekler.models.Category.ID", 0));
        // Only non-negative positions are saved as the last category: a missing extra reads as 0
        // and is saved, and a negative one leaves the stored value untouched.
        if(getIntent().getIntExtra("com.mellatix.meralkendir.kirgin_cicekler.models.Category.POSITION",0) >=0) {
            appPreferences.setLastCategory(getIntent().getIntExtra(
                    "com.mellatix.meralkendir.kirgin_cicekler.models.Category.POSITION",0));
        }
        // Loaded once here; onResume does not reload it, so changes made on other screens appear
        // only when this activity is recreated.
        posts = database.getPosts(category.getId());

        //Configure the RecyclerView to show posts for a given category
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);// Assigning the RecyclerView Object to the xml View
        // Tells RecyclerView that adapter changes never change its own size, so it can skip
        // relaying itself out when items change.
        recyclerView.setHasFixedSize(true);
        adapter = new PostsAdapter();
        recyclerView.setAdapter(adapter);
        MyGridLayoutManager layoutManager =  new MyGridLayoutManager(this,1,posts);
        layoutManager.setScrollEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        // Concatenating with "" turns a null name into the text "null" instead of throwing.
        tvTitle.setText(category.getName() + "");

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PostsActivity.this.onBackPressed();
            }
        });

        // postPosition indexes posts, and adapter position 0 is the header row.
        layoutManager.scrollToPosition(postPosition + 1);

        // The interstitial is requested here so it can load in the background before the first
        // post tap; refreshAds later decides whether to call show().
        if (!"YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID".equals("")) {
            facebookInterstitialAd = new InterstitialAd(this,"YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
            facebookInterstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                }
            });

            //Request a Facebook Interstitial in the background
            facebookInterstitialAd.loadAd();
        }

        //Load AdMob Interstitial
        if (!"YOUR_ADMOB_INTERSTITIAL_UNIT_ID".equals("")) {
            // Loaded once up front; after onAdClosed the listener loads a fresh request, so one
            // instance serves every later count in ADMOB_INTERSTITIAL_COUNTS.
            interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
            interstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            //set the ad listener
            interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();

                    //Load the interstitialAd for the next display
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
        }

        //Show a banner from the only configured network, or alternate between both
        if ("YOUR_ADMOB_BANNER_UNIT_ID".equals("") && !"YOUR_FACEBOOK_BANNER_PLACEMENT_ID".equals("")) {
            loadFacebookBanner();
        } else if (!"YOUR_ADMOB_BANNER_UNIT_ID".equals("") && "YOUR_FACEBOOK_BANNER_PLACEMENT_ID".equals("")) {
            loadAdMobBanner();
        } else if (SplashActivity.launchCount % 2 == 0) {
            // Alternation by launch count: an even launchCount picks Facebook and an odd one
            // AdMob, so launchCount 4 loads the Facebook banner and 5 the AdMob one.
            loadFacebookBanner();
        } else {
            loadAdMobBanner();
        }

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_posts, menu);
        return true;
    }

    @Override
    public void onDestroy() {

        //Release the AdMob banner
        if (adMobBanner != null) {
            // The null checks matter because only one banner is created, and the interstitials
            // exist only when their branches in onCreate ran; super.onDestroy runs after the ads
            // are released.
            adMobBanner.destroy();
        }

        //Release the Facebook ads
        if (facebookBannerAd != null) {
            facebookBannerAd.destroy();
        }
        if (facebookInterstitialAd != null) {
            facebookInterstitialAd.destroy();
        }

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every case falls through to super.onOptionsItemSelected, so the result returned is
        // whatever super reports, even for the three items handled here.
        switch (item.getItemId()) {
            case R.id.action_bookmark:
                Navigator.openSearch(this,"com.mellatix.meralkendir.kirgin_cicekler.models.Post.TYPE_BOOKMARK");
                break;
            case R.id.action_favorites:
                Navigator.openSearch(this,"com.mellatix.meralkendir.kirgin_cicekler.models.Post.TYPE_FAVORITE");
                break;
            case R.id.action_home:
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // pause the AdMob banner, if there is one
        if (adMobBanner != null) {
            // Only the AdMob banner receives pause and resume calls; the Facebook ads get no
            // lifecycle calls in these methods.
            adMobBanner.pause();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (adMobBanner != null) {
            adMobBanner.resume();
        }
    }
    /**
     * This the adapter of the RecyclerView, it shows the category header and the list of posts
     */
    public class PostsAdapter extends RecyclerView.Adapter {
        /**
         * One Animation instance is shared by all rows, and only the row matching postPosition
         * starts it.
         */
        private Animation highlightAnimation;
        /**
         * Resolved once in the constructor rather than on every bind.
         */
        private int titleColor, favoriteColor;
        /**
         * Scratch field overwritten on every bind, so the click listeners re-read posts at their
         * captured position instead of relying on it.
         */
        private Post post;
        private String description;

        public PostsAdapter() {
            highlightAnimation = AnimationUtils
                    .loadAnimation(PostsActivity.this, R.anim.shake_horizontal);
            titleColor = ContextCompat.getColor(PostsActivity.this,
                    R.color.posts_card_view_title_text);
            favoriteColor = ContextCompat.getColor(PostsActivity.this,
                    R.color.posts_card_view_favorite_text);
        }

        /**
         * The same holder type serves the header and the post rows; the header bind touches only
         * messageView, while post binds use every view.
         */
        public class PostViewHolder extends RecyclerView.ViewHolder {
            private ImageView bookmarkIcon, postImage;
            private TextView noteView, titleView, messageView;
            private View rootView;

            public PostViewHolder(View view) {
                super(view);
                rootView = view;
                bookmarkIcon = (ImageView) view.findViewById(R.id.ivIconBookmark);
                noteView = (TextView) view.findViewById(R.id.tvNote);
                titleView = (TextView) view.findViewById(R.id.tvTitle);
                messageView = (TextView) view.findViewById(R.id.tvMessage);
                postImage = (ImageView) view.findViewById(R.id.ivImagePost);
            }
        }

        /**
         * viewType comes from getItemViewType, so 1 means adapter position 0, and every other
         * value gets the post row layout.
         */
        public PostViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater vi = (LayoutInflater) PostsActivity.this.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);

            View view;

            // view type 1 is the header row
            if (viewType == 1) {
                view = vi.inflate(R.layout.row_header_post, parent, false);
            } else {
                view = vi.inflate(R.layout.row_post, parent, false);
            }

            return new PostViewHolder(view);
        }

        public void bindViewHolder(final PostViewHolder holder, final int position) {

            if (holder.getItemViewType() == 1) {
                if (PostsActivity.this.database.updateCategory(category) < 0) {
                }

                // An empty posts list still has a header row, which then shows list_null_message.
                // Otherwise a non-empty category image string becomes the header text, and the
                // message is hidden when that string is empty.
                if (posts.size() == 0) {
                    holder.messageView.setText(R.string.list_null_message);
                } else if (category.getImage() != null && !category.getImage().equals("")) {
                    holder.messageView.setText(category.getImage());
                    holder.messageView.setVisibility(View.VISIBLE);
                } else {
                    holder.messageView.setVisibility(View.GONE);
                }

            } else {
                // Guards posts.get(position - 1): adapter position 1 maps to posts index 0, and
                // position 3 to index 2.
                if (posts.size() > 0) {

                    post = posts.get(position - 1);

                    // launchCount is incremented before refreshAds so the tap itself counts: with
                    // 3 in a count list and launchCount at 2, this tap raises it to 3 and the
                    // matching interstitial branch becomes eligible.
                    holder.rootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SplashActivity.launchCount++;
                            post = posts.get(position - 1);
                            Navigator.openContent(PostsActivity.this,post,"",position-1);
                            refreshAds();
                        }
                    });

                    // Toggles the bookmark in the store, then flips the in-memory getCategoryId
                    // value between 0 and 1 so the bookmark icon updates without a reload.
                    // Returning true consumes the press so no click follows it.
                    holder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {

                            post = posts.get(position - 1);
                            PostsActivity.this.database.toggleBookmark(post);
                            post.setCategoryId(post.getCategoryId() == 0 ? 1 : 0);
                            posts.set(position - 1, post);
                            adapter.notifyDataSetChanged();

                            return true;
                        }
                    });

                    if (post.getDate() != null && !post.getDate().equals("")) {
                        holder.postImage.setVisibility(View.VISIBLE);
                        if(!post.getDate().contains("http://")&&
                                !post.getDate().contains("https://")) {
                            ImageLoader.with(PostsActivity.this)
                                    .load("file:///android_asset/images/"+ post.getDate())
                                    .placeholder(R.drawable.no_image_thumbnail)
                                    .thumbnail(0.2f)
                                    .into(holder.postImage);
                        } else {
                            String src = post.getDate();
                            //change the image address if the image base urls are set
                            for(int i = 0;i< AppConfig.IMAGE_BASE_URLS.length;i++) {
                                src = src.replace(AppConfig.IMAGE_BASE_URLS[i], AppConfig.IMAGE_BASE_URL_REPLACEMENTS[i]);
                            }

                            ImageLoader.with(PostsActivity.this)
                                    .load(src)
                                    .placeholder(R.drawable.no_image_thumbnail)
                                    .thumbnail(0.2f)
                                    .into(holder.postImage);
                        }
                    } else if(post.getAuthor() !=null && !post.getAuthor().equals("")) {
                        // With no image value, a non-empty getAuthor value is used as a video ID
                        // to build a thumbnail address; with neither, the image view is hidden.
                        holder.postImage.setVisibility(View.VISIBLE);
                        ImageLoader.with(PostsActivity.this)
                                .load("https://i.ytimg.com/vi/"+ post.getAuthor() +
                                        "/maxresdefault.jpg")
                                .placeholder(R.drawable.no_image_thumbnail)
                                .thumbnail(0.2f)
                                .into(holder.postImage);
                    } else {
                        holder.postImage.setVisibility(View.GONE);
                    }

                    // Falls back from the title to the summary and then to the no_title string;
                    // the summary is stripped of HTML markup only when getViews() returns 1 and is
                    // otherwise shown as stored.
                    description = post.getTitle();
                    if (description == null || description.equals("")) {
                        if (post.getSummary() != null && !post.getSummary().equals("")) {
                            if (post.getViews() ==1) {
                                description = Html.fromHtml(post.getSummary()).toString();
                            } else {
                                description = post.getSummary();
                            }
                        } else {
                            description = PostsActivity.this.getString(R.string.no_title);
                        }
                    }

                    holder.titleView.setText(description);

                    // Compares against position-1 because postPosition indexes posts, not adapter
                    // rows. Clearing the animation on other rows stops a recycled holder from
                    // carrying the shake to a different post.
                    if (PostsActivity.this.postPosition  == (position-1)) {
                        holder.titleView.startAnimation(highlightAnimation);
                    } else {
                        holder.titleView.setAnimation(null);
                    }

                    // Each visibility and colour is set in both branches because holders are
                    // reused. getLikes 1 shows the note, getComments 1 uses the favourite colour,
                    // and getCategoryId 1 shows the bookmark icon that long presses flip.
                    if (post.getLikes() == 1) {
                        holder.noteView.setVisibility(View.VISIBLE);
                    } else {
                        holder.noteView.setVisibility(View.GONE);
                    }

                    if (post.getComments() == 1) {
                        holder.titleView.setTextColor(favoriteColor);
                    } else {
                        holder.titleView.setTextColor(titleColor);
                    }

                    if (post.getCategoryId() == 1) {
                        holder.bookmarkIcon.setVisibility(View.VISIBLE);
                    } else {
                        holder.bookmarkIcon.setVisibility(View.GONE);
                    }

                }
            }
        }

        @Override
        public int getItemCount() {
            // One extra row for the header, so an empty list still yields a count of 1.
            return PostsActivity.this.posts.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return (position == 0) ? 1 : 2;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because inflateViewHolder always returns a PostViewHolder.
            this.bindViewHolder(((PostViewHolder) holder), position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return this.inflateViewHolder(parent, viewType);
        }
    }
}
