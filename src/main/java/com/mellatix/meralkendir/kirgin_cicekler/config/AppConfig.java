package com.mellatix.meralkendir.kirgin_cicekler.config;

/**
 * The app's settings: the "our apps" list, when interstitials show, and the find/replace pairs
 * applied to image addresses and to the HTML of posts (paired by index, run in order).
 */
public class AppConfig {

    /**
     * The JSON list of "our apps"; an empty value hides that section.
     */
    public static final String APPS_URL = "http://localhost:8765/apps.json";

    /**
     * Taps (SplashActivity.launchCount) at which a ready interstitial shows.
     */
    public static final Integer[] FACEBOOK_INTERSTITIAL_COUNTS = {3, 9, 15};
    public static final Integer[] ADMOB_INTERSTITIAL_COUNTS = {6, 12, 18};

    /**
     * Image host and the host that serves its images now.
     */
    public static final String[] IMAGE_BASE_URLS = {"http://images.example.com/"};
    public static final String[] IMAGE_BASE_URL_REPLACEMENTS = {"http://localhost:8765/"};

    /**
     * Line breaks of a post's HTML are kept as breaks.
     */
    public static final String[] contentFind = {"\n"};
    public static final String[] contentReplace = {"<br>"};
}
