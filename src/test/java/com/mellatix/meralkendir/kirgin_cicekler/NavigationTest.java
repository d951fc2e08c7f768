/*
 * Checks where the back key leads from each screen by pressing it and reading the intent it
 * started. The main screen goes to SplashActivity and a category's posts go back to MainActivity.
 * A post goes back to its posts list, carrying the category id and post position. A post opened
 * from favourites goes back to the favourites list, which in turn returns to MainActivity.
 */
package com.mellatix.meralkendir.kirgin_cicekler;

import static com.mellatix.meralkendir.kirgin_cicekler.Helpers.follow;
import static com.mellatix.meralkendir.kirgin_cicekler.Helpers.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.mellatix.meralkendir.kirgin_cicekler.database.ProgressStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    private static Intent back(Activity screen) {
        screen.onBackPressed();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void backKeysLandOnTheirScreens() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Post 7 is marked favourite so the favourites list has a post row to tap.
        new ProgressStore(main).updateFavorite(new ProgressStore(main).getPost(7));
        assertEquals(SplashActivity.class.getName(), back(main).getComponent().getClassName());

        Activity posts = PostsActivityTest.openCategory(0);
        assertEquals(MainActivity.class.getName(), back(posts).getComponent().getClassName());
        // Row 0 is the category header, so row 2 is the post at position 1, the value the back
        // intent carries.
        row(posts, R.id.recyclerView, 2).performClick();
        Intent toPosts = back(follow(posts));
        assertEquals(PostsActivity.class.getName(), toPosts.getComponent().getClassName());
        assertEquals(1, toPosts.getIntExtra("com.mellatix.meralkendir.kirgin_cicekler.models.Category.ID", 0));
        assertEquals(1, toPosts.getIntExtra("com.mellatix.meralkendir.kirgin_cicekler.POST_POSITION", 0));

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ibFavorite).performClick();
        Activity favourites = follow(main);
        // Row 1 is the first post row after the header.
        row(favourites, R.id.recyclerView, 1).performClick();
        Intent toFavourites = back(follow(favourites));
        assertEquals("com.mellatix.meralkendir.kirgin_cicekler.models.Post.TYPE_FAVORITE",
                toFavourites.getStringExtra("com.mellatix.meralkendir.kirgin_cicekler.models.Post.TYPE"));
        assertEquals(MainActivity.class.getName(), back(favourites).getComponent().getClassName());
    }
}
