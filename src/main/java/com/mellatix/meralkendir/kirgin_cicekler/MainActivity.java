/*
 * Shows a two-column grid of story categories, each with a thumbnail, a title and a progress bar
 * of how many items were read, and opens a category's posts when its tile is clicked. Categories
 * and read counts come from ProgressStore, and the grid starts at the last category index kept in
 * AppPreferences. When AppConfig.APPS_URL is set, a Volley request fills a static list of promoted
 * apps that are not yet installed, shown in a second list whose rows open an install dialog.
 * Facebook and AdMob interstitials and banners are loaded in onCreate. SplashActivity.launchCount,
 * raised on each category click, decides which banner loads and whether an interstitial is shown.
 */
package com.mellatix.meralkendir.kirgin_cicekler;

import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;
import com.mellatix.meralkendir.kirgin_cicekler.config.AppConfig;
import com.mellatix.meralkendir.kirgin_cicekler.adapters.AppListAdapter;
import com.mellatix.meralkendir.kirgin_cicekler.adapters.AppListAdapter.OnItemClickListener;
import com.mellatix.meralkendir.kirgin_cicekler.adapters.MyGridLayoutManager;
import com.mellatix.meralkendir.kirgin_cicekler.application.StarterApplication;
import com.mellatix.meralkendir.kirgin_cicekler.database.ProgressStore;
import com.mellatix.meralkendir.kirgin_cicekler.models.Author;
import com.mellatix.meralkendir.kirgin_cicekler.models.Category;
import com.mellatix.meralkendir.kirgin_cicekler.utils.AppPreferences;
import com.mellatix.meralkendir.kirgin_cicekler.utils.ImageLoader;
import com.mellatix.meralkendir.kirgin_cicekler.utils.Navigator;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the View.OnClickListener for the toolbar and floating buttons and as the
 * OnItemClickListener for the promoted app rows, so both kinds of click land in this activity.
 */
@SuppressWarnings("ConstantConditions")
public class MainActivity extends AppCompatActivity implements View.OnClickListener, OnItemClickListener {

    /**
     * Created first in onCreate; it supplies the category list and, during binding, each
     * category's read count.
     */
    private ProgressStore progressStore;

    /**
     * The adapter reads this field directly, so item count and binding both follow whatever list
     * onCreate assigns here.
     */
    private List<Category> categories = new ArrayList<>();
    /**
     * Index of the last opened category from preferences; the grid scrolls to it and that tile's
     * title gets the shake animation.
     */
    private int scrollPosition;

    /**
     * The four ad fields stay null unless created in onCreate, which is why the lifecycle methods
     * test each one before use.
     */
    private AdView fbBanner;

    private com.google.android.gms.ads.AdView adMobBanner;

    private com.facebook.ads.InterstitialAd fbInterstitial;

    private InterstitialAd adMobInterstitial;

    private FloatingActionButton voteButton;
    private ImageButton bookmarkButton;
    private ImageButton ourAppsButton;
    private ImageButton favoriteButton;
    private ImageButton shareButton;

    private RelativeLayout adsContainer;


    private RelativeLayout appsContainer;


    /**
     * Static, so the list outlives a recreated activity; onCreate requests it only while it is
     * empty, and onItemClick indexes it by the row position the adapter reports.
     */
    public static ArrayList<Author> apps = new ArrayList<>();

    /**
     * Only created when APPS_URL is non-empty; fetchApps callbacks notify it after filling the
     * list.
     */
    private  AppListAdapter appsAdapter;



    static {
        // Runs once when the class is loaded, letting AppCompat inflate vector drawables from
        // resources before any layout of this activity is set.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must exist before categories are read below and before any row is bound, since binding
        // asks it for read counts.
        progressStore = new ProgressStore(this);

        setContentView(R.layout.activity_main);

        // Read before the grid is built so the scroll call and the shake check in the adapter both
        // see the saved index.
        scrollPosition = (new AppPreferences(this).getLastCategory());

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);



        appsContainer = (RelativeLayout)findViewById(R.id.containerApps);
        adsContainer = (RelativeLayout) findViewById(R.id.containerAds);
        voteButton = (FloatingActionButton) findViewById(R.id.fab);
        ourAppsButton = (ImageButton) findViewById(R.id.ibOurApps);
        bookmarkButton = (ImageButton) findViewById(R.id.ibBookmark);
        favoriteButton = (ImageButton) findViewById(R.id.ibFavorite);
        shareButton = (ImageButton) findViewById(R.id.ibSend);


        voteButton.setOnClickListener(this);
        ourAppsButton.setOnClickListener(this);
        bookmarkButton.setOnClickListener(this);
        favoriteButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);


        // The same list is handed to MyGridLayoutManager and read by the adapter, so both are
        // built only after this load.
        categories = progressStore.getCategories();
        RecyclerView categoriesView = (RecyclerView) findViewById(R.id.recyclerView);
        categoriesView.setAdapter(new CategoryAdapter());
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(this, 2, categories);
        categoriesView.setLayoutManager(gridLayoutManager);
        // With a saved index of 7 the grid opens with tile 7 in view instead of starting at the
        // top.
        gridLayoutManager.scrollToPosition(scrollPosition);
        categoriesView.setHasFixedSize(true);
/**
 * Advertise App ...
 */
        RecyclerView applist = (RecyclerView) findViewById(R.id.rvApps);

        // An empty APPS_URL skips the whole promoted-apps setup and hides its container;
        // appsAdapter then stays null.
        if (!AppConfig.APPS_URL.equals("")) {




        applist.setHasFixedSize(true);
        appsAdapter = new AppListAdapter(apps,this);
applist.setAdapter(appsAdapter);
        appsAdapter.setOnItemClickListener(this);
        applist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));


        // The network fetch happens only while the static list is empty; a recreated screen with a
        // filled list just shows it. A fetch that kept no entries leaves the list empty, so the
        // next onCreate asks again.
        if (apps.size() <= 0) {
            fetchApps();

        } else if (apps.size() > 0) {
            appsContainer.setVisibility(View.VISIBLE);
            appsAdapter.notifyDataSetChanged();
        }

        }else {appsContainer.setVisibility(View.GONE);}


/**
 * Advertise App  End ...
 */

        if (!"YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID".equals("")) {
            // The interstitial is built and loaded now but only shown later by showInterstitialAds
            // after a category click.
            fbInterstitial = new com.facebook.ads.InterstitialAd(this, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
            // All callbacks are empty, so load errors and dismissals change no state here; a
            // dismissed ad is not reloaded.
            fbInterstitial.setAdListener(new InterstitialAdListener() {
                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, com.facebook.ads.AdError adError) {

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

            fbInterstitial.loadAd();
        }


        if (!"YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID".equals("")) {
            // Loaded right away; the listener attached afterwards keeps a fresh ad ready after
            // each close.
            adMobInterstitial = new InterstitialAd(this);
            adMobInterstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
            adMobInterstitial.loadAd(new AdRequest.Builder().build());

            adMobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Request a new interstitial for the next time.
                    adMobInterstitial.loadAd(new AdRequest.Builder().build());
                }
            });
        }

        // When only one banner id is non-empty, that network's banner loads; otherwise launchCount
        // parity picks one, so a count of 3 loads AdMob and 4 loads Facebook.
        if ("YOUR_ADMOB_BANNER_AD_UNIT_ID".equals("") && !"YOUR_FACEBOOK_BANNER_PLACEMENT_ID".equals("")) {
            loadFacebookBanner();
        } else if (!"YOUR_ADMOB_BANNER_AD_UNIT_ID".equals("") && "YOUR_FACEBOOK_BANNER_PLACEMENT_ID".equals("")) {
            loadAdMobBanner();
        } else {
            // If only one banner id is set, that banner is loaded above.
            // Otherwise alternate between them: an even counter loads the
            // Facebook banner, an odd one the AdMob banner.
            if ((SplashActivity.launchCount % 2) == 0) {
                loadFacebookBanner();
            } else {
                loadAdMobBanner();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_categories, menu);



        // The search action view is tied to this activity's searchable configuration through
        // SearchManager, which decides where submitted queries go.
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.search_hint));







        return true;
    }



    @Override
    public void onDestroy() {
        // Releases the banners and the Facebook interstitial before the superclass tears the
        // activity down; the AdMob interstitial has no destroy call here.
        if (adMobBanner != null) {
            adMobBanner.destroy();
        }
        if (fbBanner != null) {
            fbBanner.destroy();
        }

        if (fbInterstitial != null) {
            fbInterstitial.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Only the AdMob banner follows the pause and resume of the activity; the Facebook banner
        // is left running.
        if (adMobBanner != null)
            adMobBanner.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adMobBanner != null)
            adMobBanner.resume();
    }


    /**
     * Each network is checked on its own, so if both ads are loaded and launchCount appears in
     * both count arrays, both are shown. For example, with counts {2, 5} and launchCount 5 the
     * matching interstitial is shown; with launchCount 4 nothing is.
     */
    private void showInterstitialAds() {
        if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
            if (Arrays.asList(AppConfig.FACEBOOK_INTERSTITIAL_COUNTS).contains(SplashActivity.launchCount)) {
                fbInterstitial.show();
            }
        }

        if (adMobInterstitial != null && adMobInterstitial.isLoaded()) {
            if (Arrays.asList(AppConfig.ADMOB_INTERSTITIAL_COUNTS).contains(SplashActivity.launchCount)) {
                adMobInterstitial.show();
            }
        }
    }

    /**
     * Uses the lookup exception as the "not installed" signal; a null name returns false without
     * asking the PackageManager.
     */
    private boolean isPackageInstalled(String packageName) {
        if (packageName != null) {
            PackageManager pm = getPackageManager();
            try {
                pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
        return false;
    }


    /**
     * The banner is added to the container before loading; the container is made visible only from
     * onAdLoaded, and onError leaves its visibility as it was.
     */
    private void loadFacebookBanner() {
        fbBanner = new AdView(this, "YOUR_FACEBOOK_BANNER_PLACEMENT_ID", AdSize.RECTANGLE_HEIGHT_250);
        adsContainer.addView(fbBanner);
        fbBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                adsContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        fbBanner.loadAd();
    }

    /**
     * loadAd is called before setAdListener, so the listener is attached after the request starts;
     * a load shows the container and a failure hides it.
     */
    private void loadAdMobBanner() {
        adMobBanner = new com.google.android.gms.ads.AdView(this);
        adMobBanner.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");
        adMobBanner.setAdSize(com.google.android.gms.ads.AdSize.e);
        adsContainer.addView(adMobBanner);
        AdRequest adRequest = new AdRequest.Builder().build();
        adMobBanner.loadAd(adRequest);
        adMobBanner.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adsContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                adsContainer.setVisibility(View.GONE);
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
                adsContainer.setVisibility(View.VISIBLE);
            }
        });
    }
    /**
     * Queues a GET on the application-wide Volley queue and fills the static apps list from the
     * JSON array. Author fields are reused for app data: title as name, description as email,
     * image URL as website, package as phone. For three entries where one has an empty title and
     * one is already installed, one entry is kept and the section is shown.
     */
    private void fetchApps() {

        JsonArrayRequest appRequest = new JsonArrayRequest(AppConfig.APPS_URL,
                new Response.Listener<JSONArray>() {

                    @Override
                    public void onResponse(JSONArray array) {

                        // A response replaces the list, so a second request from a recreated
                        // screen adds no duplicates.
                        apps.clear();
                        try {
                            for (int index = 0; index < array.length(); index++) {
                                // getString throws JSONException for a missing key; the catch
                                // below then hides the section, while entries added before the
                                // failing one stay in the list.
                                JSONObject object = (JSONObject) array.get(index);
                                Author author = new Author();
                                author.setName(object.getString("title"));
                                author.setEmail(object.getString("description"));
                                author.setWebsite(object.getString("image"));
                                author.setPhone(object.getString("package"));
                                // An entry is kept only when all four values are non-empty
                                // strings.
                                if (!author.getName().equals("") &&
                                        !author.getEmail().equals("") &&
                                        !author.getPhone().equals("") &&
                                        !author.getWebsite().equals("")) {
                                    // The package name sits in the phone field; apps already on
                                    // the device are left out.
                                    if (!isPackageInstalled(author.getPhone())) {
                                        apps.add(author);
                                    }
                                }
                            }

                            // The section is shown only if at least one entry is held after
                            // parsing.
                            if (apps.size() > 0) {
                                appsContainer.setVisibility(View.VISIBLE);
                                appsAdapter.notifyDataSetChanged();
                            } else {
                                appsContainer.setVisibility(View.GONE);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            appsContainer.setVisibility(View.GONE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // A network failure hides the section and leaves the list as it was, so a
                        // later onCreate tries again.
                        appsContainer.setVisibility(View.GONE);
                    }
                });
        StarterApplication.getInstance().addToRequestQueue(appRequest);
    }
    @Override
    public void onItemClick(int position, View v) {
        // The position refers to the same static list the adapter shows, so both must stay in
        // step.
        final Author author = apps.get(position);
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_apps);

        // set the custom dialog components - text, image and button
        TextView text = (TextView) dialog.findViewById(R.id.tvDialogContent);
        final Button btnRemove = (Button) dialog.findViewById(R.id.btnLeft);
        Button btnInstall = (Button) dialog.findViewById(R.id.btnRight);
        ImageView image = (ImageView) dialog.findViewById(R.id.ivLogo);
        // The website field holds the image URL; a failed load falls back to the placeholder
        // drawable.
        ImageLoader.with(this)
                .asBitmap()
                .load(author.getWebsite())
                .error(R.drawable.no_image_thumbnail)
                .noTransform()
                .into(image);
        // The dialog text is the app's description on one line followed by the install message
        // formatted with its name.
        text.setText(author.getEmail() + "\n" + String.format(getString(R.string.install_app_message), author.getName()));

        // if button is clicked, close the custom dialog
        btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Play Store link is built from the package name in the phone field. Resolving
                // activities are checked first so startActivity is called only when something can
                // open the link; otherwise a toast shows. The dialog closes either way.
                String url = "https://play.google.com/store/apps/details?id=" + author.getPhone();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                if (getPackageManager().queryIntentActivities(i, 0).size() > 0) {
                    startActivity(i);
                } else {
                    Toast.makeText(MainActivity.this, getResources().getString(R.string.error), Toast.LENGTH_LONG).show();
                }
                dialog.dismiss();
            }
        });

        dialog.setCancelable(true);
        // A transparent window background leaves only the dialog layout's own drawn content
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();


    }
    @Override
    public void onBackPressed() {
        // Back opens the splash screen through Navigator instead of simply finishing this
        // activity.
        Navigator.openSplash(this);
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by identity against the stored fields.
        if (v == shareButton) {
            Navigator.shareText(this, String.format(getString(R.string.shar_this_app), getString(R.string.app_name)) + " https://play.google.com/store/apps/details?id=com.example.novelapp");
        } else if (v == favoriteButton) {
            // Favorite and bookmark both open the search screen and differ only in the type string
            // passed along.
            Navigator.openSearch(this, "com.mellatix.meralkendir.kirgin_cicekler.models.Post.TYPE_FAVORITE");
        } else if (v == bookmarkButton) {
            Navigator.openSearch(this, "com.mellatix.meralkendir.kirgin_cicekler.models.Post.TYPE_BOOKMARK");
        } else if (v == ourAppsButton) {
            Navigator.rateApp(this);
        } else if (v == voteButton) {
            // The vote dialog mirrors the install dialog: "No" just dismisses it, and "Yes" opens
            // the store link only if an activity can handle it.
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_vote);
            TextView title = (TextView) dialog.findViewById(R.id.tvDialogTitle);
            Button bNo = (Button) dialog.findViewById(R.id.bNo);
            Button bYes = (Button) dialog.findViewById(R.id.bYes);
            title.setText(String.format(getString(R.string.vote_message), getString(R.string.app_name)));
            bNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            bYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url = "https://play.google.com/store/apps/details?id=com.example.novelapp";
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    if (getPackageManager().queryIntentActivities(i, 0).size() > 0) {
                        startActivity(i);
                    } else {
                        Toast.makeText(MainActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                }
            });
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        }
    }



    /**
     * Non-static inner adapter, so it reads the activity's categories, progressStore and
     * scrollPosition directly and always sees the current values.
     */
    public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

        private Animation shakeAnimation;
        /**
         * Overwritten on every bind, so it holds the last bound row; the click handler reloads the
         * category by position instead of trusting it.
         */
        private Category currentCategory;

        public CategoryAdapter() {
            // One animation instance is shared by all rows, which is enough because only the saved
            // position starts it.
            shakeAnimation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.shake_horizontal);
        }

        @Override
        public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.row_category, parent, false);
            return new CategoryViewHolder(view);
        }

        @Override
        public void onBindViewHolder(CategoryViewHolder holder, final int position) {
            // With an empty list nothing is bound; getItemCount then also reports zero.
            if (categories.size() > 0) {
                // The progress tint is set on each bind so recycled rows keep the primary colour.
                holder.progressBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                currentCategory = categories.get(position);
                // The description holds the image source: a URL or an asset file name. A null or
                // empty value hides the thumbnail.
                if (currentCategory.getDescription() != null && !currentCategory.getDescription().equals("")) {
                    holder.thumbnail.setVisibility(View.VISIBLE);
                    if (currentCategory.getDescription().contains("http://") || currentCategory.getDescription().contains("https://")) {
                        String newDescription = currentCategory.getDescription();
                        // The find and replace arrays are paired by index. IMAGE_BASE_URL_REPLACEMENTS
                        // must be at least as long as IMAGE_BASE_URLS, and the replacements run in
                        // array order on the result of the previous one.
                        for (int i = 0; i < AppConfig.IMAGE_BASE_URLS.length; i++) {
                            newDescription = newDescription.replace(AppConfig.IMAGE_BASE_URLS[i], AppConfig.IMAGE_BASE_URL_REPLACEMENTS[i]);
                        }
                        ImageLoader.with(MainActivity.this)
                                .load(newDescription)
                                .placeholder(R.drawable.no_image_thumbnail)
                                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                                .into(holder.thumbnail);
                    } else {
                        ImageLoader.with(MainActivity.this)
                                .load("file:///android_asset/images/" + currentCategory.getDescription())
                                .placeholder(R.drawable.no_image_thumbnail)
                                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                                .into(holder.thumbnail);
                    }
                } else {
                    holder.thumbnail.setVisibility(View.GONE);
                }

                holder.titleText.setText(currentCategory.getName());
                holder.titleText.setVisibility(View.VISIBLE);

                // A negative read count is clamped to zero before it reaches the progress bar.
                int readed = progressStore.getReadCount(currentCategory);
                if (readed < 0)
                    readed = 0;

                // The bar's maximum is the category's item count, so a count of 40 with 10 read
                // fills a quarter of the bar.
                holder.progressBar.setMax(currentCategory.getCount());
                holder.progressBar.setProgress(readed);

                // Clearing the animation on other positions stops a recycled holder from keeping
                // the shake of the saved tile.
                if (scrollPosition == position) {
                    holder.titleText.startAnimation(shakeAnimation);
                } else {
                    holder.titleText.setAnimation(null);
                }
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The count is raised before showInterstitialAds so its check sees the new
                        // value, e.g. 1 becomes 2 and matches if 2 is a configured count; the new
                        // value also sets the banner parity on the next onCreate.
                        SplashActivity.launchCount++;
                        currentCategory = categories.get(position);
                        // Opens the posts screen with the category, its grid position and -1 as
                        // the last argument.
                        Navigator.openPosts(MainActivity.this, currentCategory, position, -1);
                        showInterstitialAds();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Follows the activity's categories field, so reassigning it changes the count on the
            // next layout pass.
            return categories.size();
        }

        public class CategoryViewHolder extends RecyclerView.ViewHolder {

            private View rootView;
            private ProgressBar progressBar;
            private ImageView thumbnail;
            private TextView titleText;
            private TextView countText;

            /**
             * The holder looks up each row view once so binding can reuse the references instead
             * of searching again.
             */
            public CategoryViewHolder(View itemView) {
                super(itemView);
                rootView = itemView;
                progressBar = (ProgressBar) itemView.findViewById(R.id.pbRead);
                thumbnail = (ImageView) itemView.findViewById(R.id.ivImage);
                titleText = (TextView) itemView.findViewById(R.id.tvTitle);
                countText = (TextView) itemView.findViewById(R.id.tvNumber);
            }
        }
    }
}
