/*
 * Splash screen that counts launches in AppPreferences, checks the package name against an
 * expected code and, if they match, prepares the database and preloads ads. The start button shows
 * an inactive image until StartupTask has run ProgressStore.createDatabase on a worker thread; it
 * then gets its real image and this activity as click listener. A click opens MainActivity and,
 * when online, shows an already loaded interstitial, choosing the network by the parity of the
 * launch counter. The banner network is chosen the same way, and ad views follow the activity's
 * pause, resume and destroy callbacks.
 */
package com.mellatix.meralkendir.kirgin_cicekler;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAdListener;
import com.mellatix.meralkendir.kirgin_cicekler.database.ProgressStore;
import com.mellatix.meralkendir.kirgin_cicekler.utils.AppPreferences;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.IOException;

public class SplashActivity extends AppCompatActivity implements View.OnClickListener {

    public static int launchCount = 0;
    /**
     * Static, so the result of the check persists for the process and is read by onClick.
     */
    private static boolean isGenuine = false;
    private static boolean isInitialized = false;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private ImageButton startButton;
    private RelativeLayout adContainer;
    private AdView facebookBanner;
    private com.google.android.gms.ads.AdView adView;
    private InterstitialAd interstitialAd;
    private com.facebook.ads.InterstitialAd facebookInterstitial;
    private AppPreferences adCounter;

    /**
     * The banner container stays hidden until an ad actually loads; errors leave it as it was.
     */
    private void loadFacebookBanner() {
        facebookBanner = new AdView(this, "", AdSize.BANNER_HEIGHT_50);
        adContainer.addView(facebookBanner);
        facebookBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Ad ad, AdError error) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        facebookBanner.loadAd();
    }

    /**
     * Shows the container on a successful load and hides it on failure.
     */
    private void loadAdMobBanner() {
        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId("");
        adView.setAdSize(com.google.android.gms.ads.AdSize.a);
        adContainer.addView(adView);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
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

    /**
     * Finishing the splash keeps back from MainActivity from returning here.
     */
    private void openMainActivity() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService("");
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        boolean isAvailable = false;
        // Available only when there is an active network and it reports connected; no active
        // network yields false.
        if (networkInfo != null && networkInfo.isConnected()) {
            isAvailable = true;
        }
        return isAvailable;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (isGenuine) {
            if (isNetworkAvailable()) {
                // MainActivity is started first, so the interstitial appears over it rather than
                // over the splash.
                openMainActivity();
                // Parity of the launch counter picks the network: for example, count 4 shows the
                // Facebook interstitial and count 5 the AdMob one. An ad not yet loaded is skipped
                // silently.
                if (adCounter.getIncUseApp() % 2 == 0) {
                    if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                        facebookInterstitial.show();
                    }
                } else {
                    if (interstitialAd != null && interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                }
            } else {
                openMainActivity();
            }
        } else {
            // Reached only when the package check failed; nothing is opened.
            Toast.makeText(SplashActivity.this, getString(R.string.fake_version), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title and fullscreen flags must be set before setContentView, or the window feature
        // request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        adCounter = new AppPreferences(SplashActivity.this);
        // Counts every creation of this screen; for example, a stored 3 becomes 4, and that value
        // drives the ad choice below and in onClick.
        adCounter.setIncUseApp(adCounter.getIncUseApp() + 1);

        if (!"".equals("")) {
            if (!"".equals("") || !"".equals("")) {
                MobileAds.initialize(getApplicationContext(), "");

            }
        }

        adContainer = (RelativeLayout) findViewById(R.id.containerAds);
        TextView textViewCopyright = (TextView) findViewById(R.id.tvCopyright);
        startButton = (ImageButton) findViewById(R.id.ibStart);
        // Inactive image until StartupTask enables the button.
        startButton.setImageResource(R.drawable.start_inactif);

        String genuineCode = new StringBuilder("").reverse().toString();

        // The package name is compared with the expected code ignoring case; only a match runs the
        // database setup and loads ads.
        if (genuineCode.equalsIgnoreCase(getApplicationContext().getPackageName().replace("", ""))) {
            isGenuine = true;
            textViewCopyright.setText(String.format(getString(R.string.copyright), getString(R.string.app_name) + " " + getString(R.string.version) + "") + ""
                    + getString(R.string.original_version) + "");
            // The argument is not read by initDatabase.
            new StartupTask().execute("");
        } else {
            isGenuine = false;
            textViewCopyright.setText(String.format(getString(R.string.copyright), getString(R.string.app_name) + " " + getString(R.string.version) + "") + ""
                    + getString(R.string.fake_version) + "");
        }

        if (isGenuine) {

            if (!"".equals("")) {
                facebookInterstitial = new com.facebook.ads.InterstitialAd(this, "");
                facebookInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError error) {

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

                facebookInterstitial.loadAd();
            }
            if (!"".equals("")) {
                interstitialAd = new InterstitialAd(this);
                interstitialAd.setAdUnitId("");
                interstitialAd.loadAd(new AdRequest.Builder().build());
                interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // Loads a fresh ad after each close so a later show has one ready.
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                });

            }

            // When neither of the first two conditions picks a network, launch-count parity
            // alternates banners: even loads AdMob, odd loads Facebook.
            if ("".equals("") && !"".equals("")) {
                loadFacebookBanner();
            } else if (!"".equals("") && "".equals("")) {
                loadAdMobBanner();
            } else if (adCounter.getIncUseApp() % 2 == 0) {
                loadAdMobBanner();
            } else {
                loadFacebookBanner();
            }
        }
    }

    @Override
    protected void onPause() {
        // Ad views exist only when the package check passed, hence the null checks in every
        // lifecycle callback.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (facebookBanner != null) {
            facebookBanner.destroy();
        }
        if (facebookInterstitial != null) {
            facebookInterstitial.destroy();
        }
        super.onDestroy();
    }

    private class StartupTask extends AsyncTask<String, Integer, String> {

        /**
         * Created with the splash context; the task keeps it and, through it, the activity until
         * it finishes.
         */
        final ProgressStore database = new ProgressStore(SplashActivity.this);

        @Override
        protected String doInBackground(String... params) {
            return initDatabase(params);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            reportProgress(values);

        }

        @Override
        protected void onPostExecute(String result) {
            showStartButton(result);

        }

        @Override
        protected void onPreExecute() {
        }

        protected void reportProgress(Integer... integers) {

        }

        /**
         * Runs on the worker thread. The result is always null; an IOException is only printed,
         * and the button is still enabled afterwards.
         */
        protected String initDatabase(String... params) {
            String result = null;
            try {
                database.createDatabase();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return result;
        }

        /**
         * Runs on the UI thread after the background work, so touching the button here is allowed.
         */
        protected void showStartButton(String result) {
            startButton.setImageResource(R.drawable.start);
            startButton.setOnClickListener(SplashActivity.this);
        }
    }
}
