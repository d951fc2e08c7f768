/*
 * Robolectric tests of the categories screen. They cover each row with its read progress and
 * image, the remembered last category, and the "our apps" list fetched from the stub server with
 * its install dialogs. They also cover the share, our-apps and rate buttons, and the ad container
 * on the main, posts and post screens. The database is the one built from assets/database.sql,
 * changed in place through ProgressStore where a test needs progress.
 */
package com.mellatix.meralkendir.kirgin_cicekler;

import static com.mellatix.meralkendir.kirgin_cicekler.Helpers.follow;
import static com.mellatix.meralkendir.kirgin_cicekler.Helpers.idleUntil;
import static com.mellatix.meralkendir.kirgin_cicekler.Helpers.imageWidth;
import static com.mellatix.meralkendir.kirgin_cicekler.Helpers.row;
import static com.mellatix.meralkendir.kirgin_cicekler.Helpers.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.mellatix.meralkendir.kirgin_cicekler.database.ProgressStore;
import com.mellatix.meralkendir.kirgin_cicekler.utils.AppPreferences;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void showsCategoriesWithProgressAndOpensTheTappedOne() throws Exception {
        ProgressStore store = new ProgressStore(RuntimeEnvironment.getApplication());
        // One post is marked read before the screen starts, so the first row's bar shows progress.
        store.updateRead(store.getPost(1));
        MainActivity main = start();

        assertEquals(4, ((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        final View flowers = row(main, R.id.recyclerView, 0);
        assertEquals("Spring flowers", text(flowers, R.id.tvTitle));
        ProgressBar progress = flowers.findViewById(R.id.pbRead);
        // Max is the category's post count (3) and progress is its read count (1).
        assertEquals(3, progress.getMax());
        assertEquals(1, progress.getProgress());
        idleUntil(() -> imageWidth(flowers, R.id.ivImage) == 120);
        // The fourth category has no image, so its image view is gone.
        assertEquals(View.GONE, row(main, R.id.recyclerView, 3).findViewById(R.id.ivImage).getVisibility());

        row(main, R.id.recyclerView, 1).performClick();
        Activity posts = follow(main);
        assertTrue(posts instanceof PostsActivity);
        assertEquals("Forest walks", text(posts.findViewById(R.id.toolbar), R.id.tvTitle));
        // Opening a category stores it as the last category.
        assertEquals(1, new AppPreferences(posts).getLastCategory());
        main = start();
        // On a fresh start only the row of the last opened category has its title animated.
        assertEquals(1, shadowOf((View) row(main, R.id.recyclerView, 1).findViewById(R.id.tvTitle)).getAnimations().size());
        assertEquals(0, shadowOf((View) row(main, R.id.recyclerView, 0).findViewById(R.id.tvTitle)).getAnimations().size());
    }

    @Test
    public void listsOurAppsFromTheServerAndOpensTheirDialog() throws Exception {
        // apps is a static list, cleared so that entries from an earlier start do not add to the
        // expected count of 2.
        MainActivity.apps.clear();
        HttpServer server = Helpers.serveStubs();
        try {
            final MainActivity main = start();
            // The apps section becomes visible once the JSON from the stub server is loaded.
            idleUntil(() -> main.findViewById(R.id.containerApps).getVisibility() == View.VISIBLE);
            RecyclerView apps = main.findViewById(R.id.rvApps);
            assertEquals(2, apps.getAdapter().getItemCount());
            assertEquals("Tide Tables", text(row(main, R.id.rvApps, 1), R.id.tvTitle));

            row(main, R.id.rvApps, 0).performClick();
            final Dialog garden = ShadowDialog.getLatestDialog();
            assertTrue(text(garden.getWindow().getDecorView(), R.id.tvDialogContent)
                    .startsWith("A notebook for what grows in your garden.\nInstall Garden Notes"));
            idleUntil(() -> imageWidth(garden.getWindow().getDecorView(), R.id.ivLogo) == 64);
            garden.findViewById(R.id.btnRight).performClick();
            assertEquals(main.getString(R.string.error), ShadowToast.getTextOfLatestToast());

            row(main, R.id.rvApps, 1).performClick();
            final View tides = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            // Each dialog loads its own app's logo, 64 wide for the first app and 32 for the
            // second.
            idleUntil(() -> imageWidth(tides, R.id.ivLogo) == 32);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void sharesRatesAndVotes() {
        MainActivity main = start();
        main.findViewById(R.id.ibSend).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser wraps the share intent, whose text begins with the app's share line.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Read stories with Story Reader:"));

        main.findViewById(R.id.ibOurApps).performClick();
        assertEquals(main.getString(R.string.error), ShadowToast.getTextOfLatestToast());

        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.example.store";
        store.activityInfo.name = "StoreActivity";
        Intent details = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.example.novelapp"));
        // With an activity registered for the store details intent, the rate dialog's yes button
        // starts that intent, and its data is asserted below.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(details, store);
        main.findViewById(R.id.fab).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bYes).performClick();
        assertEquals(details.getData(), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void bannersRunAgainstTheStandInsOnEveryScreen() throws Exception {
        MainActivity main = start();
        ProgressStore store = new ProgressStore(main);
        // Opens category 1 and then post 1 through Navigator, as the lists do, so both screens
        // receive their usual intents.
        com.mellatix.meralkendir.kirgin_cicekler.utils.Navigator.openPosts(main, store.getCategory(1), 0, -1);
        Activity posts = follow(main);
        com.mellatix.meralkendir.kirgin_cicekler.utils.Navigator.openContent(posts, store.getPost(1), "", 0);
        Activity content = follow(posts);
        // Each screen has exactly one view in containerAds and keeps the container gone.
        for (Activity screen : new Activity[]{main, posts, content}) {
            ViewGroup ads = screen.findViewById(R.id.containerAds);
            assertEquals(1, ads.getChildCount());
            assertEquals(View.GONE, ads.getVisibility());
        }
    }
}
