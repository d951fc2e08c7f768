/*
 * Static helpers that switch screens with explicit intents, pass ids and positions as extras,
 * share text and open a store page. Each open method starts its target and then finishes the
 * calling activity, so Back does not return to it; shareText and rateApp leave the caller running.
 * Extra keys are literal strings, so each receiving activity must read exactly the same strings.
 */
package com.mellatix.meralkendir.kirgin_cicekler.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.mellatix.meralkendir.kirgin_cicekler.ContentActivity;
import com.mellatix.meralkendir.kirgin_cicekler.MainActivity;
import com.mellatix.meralkendir.kirgin_cicekler.PostsActivity;
import com.mellatix.meralkendir.kirgin_cicekler.R;
import com.mellatix.meralkendir.kirgin_cicekler.SearchActivity;
import com.mellatix.meralkendir.kirgin_cicekler.SplashActivity;
import com.mellatix.meralkendir.kirgin_cicekler.models.Category;
import com.mellatix.meralkendir.kirgin_cicekler.models.Post;

public class Navigator {

    public static void openSplash(Activity activity) {
        Intent intent = new Intent(activity, SplashActivity.class);
        activity.startActivity(intent);
        // Finishing after startActivity removes the calling screen from the back stack.
        activity.finish();
    }

    public static void openPosts(Activity activity, Category category, int position, int pos)
    {
        Intent intent = new Intent(activity, PostsActivity.class);
        // Only the category id travels, not the object; a null category throws
        // NullPointerException here, before any activity starts.
        intent.putExtra("com.mellatix.meralkendir.kirgin_cicekler.models.Category.ID", category.getId());
        intent.putExtra("com.mellatix.meralkendir.kirgin_cicekler.models.Category.POSITION", position);
        // openContent writes POST_POSITION under the same key, so the receiving screen reads the
        // value set by whichever method launched it.
        intent.putExtra("com.mellatix.meralkendir.kirgin_cicekler.POST_POSITION", pos);

        activity.startActivity(intent);
        activity.finish();
    }

    public static void openContent(Activity activity, Post post, String from, int position) {
        Intent intent = new Intent(activity, ContentActivity.class);
        // Only the post id is passed; a null post throws NullPointerException before the intent is
        // sent.
        intent.putExtra("com.mellatix.meralkendir.kirgin_cicekler.models.Post.ID", post.getId());
        intent.putExtra("com.mellatix.meralkendir.kirgin_cicekler.FROM", from);
        intent.putExtra("com.mellatix.meralkendir.kirgin_cicekler.POST_POSITION", position);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void openSearch(Activity activity, String query) {
        Intent intent = new Intent(activity, SearchActivity.class);
        // The search query is stored under the key ending in Post.TYPE, so SearchActivity must
        // read that key to get it.
        intent.putExtra("com.mellatix.meralkendir.kirgin_cicekler.models.Post.TYPE", query);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void openMain(Activity activity)
    {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void shareText(Activity activity, String url){
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, url);
        // A chooser titled from resources asks the user to pick the target app on each share.
        activity.startActivity(Intent.createChooser(sharingIntent,activity.getResources().getString(R.string.share_chooser_title)) );
    }

    public static void rateApp(Activity activity) {
        Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=sample+studio");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // Checks for a handler first, because startActivity with no matching activity throws
        // ActivityNotFoundException; the 0 flags apply no extra filtering.
        if (activity.getPackageManager().queryIntentActivities(goToMarket, 0).size() > 0) {
            activity.startActivity(goToMarket);
        } else {
            // When nothing can open the URI, the error string appears as a long toast instead of a
            // crash.
            Toast.makeText(activity, activity.getResources().getString(R.string.error), Toast.LENGTH_LONG).show();
        }
    }
}
