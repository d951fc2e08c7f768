/*
 * Drives the search screen and the favourites and bookmarks lists under Robolectric and checks
 * their rows: row 0 holds a count message, and each later row holds a post title with its category
 * in brackets. The tests seed and read post flags through a ProgressStore on the same application
 * context the activities use, so the screens see what the store writes.
 */
package com.mellatix.meralkendir.kirgin_cicekler;

import static com.mellatix.meralkendir.kirgin_cicekler.Helpers.follow;
import static com.mellatix.meralkendir.kirgin_cicekler.Helpers.row;
import static com.mellatix.meralkendir.kirgin_cicekler.Helpers.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.mellatix.meralkendir.kirgin_cicekler.database.ProgressStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private final ProgressStore store = new ProgressStore(RuntimeEnvironment.getApplication());

    /**
     * Starts the search as the search view hands it a query.
     */
    private SearchActivity search(String query) {
        // ACTION_SEARCH with the text under SearchManager.QUERY is what the platform's search view
        // delivers to a searchable activity.
        Intent intent = new Intent(Intent.ACTION_SEARCH).setClass(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra(SearchManager.QUERY, query);
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    /**
     * Opens the list behind one of the categories screen's buttons.
     */
    private Activity openSaved(int button) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(button).performClick();
        // Under Robolectric a click only records the intent to start the next activity; follow
        // hands back that activity for the assertions.
        return follow(main);
    }

    @Test
    public void findsPostsByTheirSearchText() {
        // Neither expected title contains the query, so the matches come from each post's stored
        // search text rather than from its title.
        SearchActivity search = search("PATH");
        assertEquals("PATH", text(search.findViewById(R.id.toolbar), R.id.tvTitle));
        assertEquals("2 posts", text(row(search, R.id.recyclerView, 0), R.id.tvMessage));
        assertEquals("Under the oaks (Forest walks)", text(row(search, R.id.recyclerView, 1), R.id.tvTitle));
        assertEquals("A walk at dusk (Forest walks)", text(row(search, R.id.recyclerView, 2), R.id.tvTitle));

        row(search, R.id.recyclerView, 1).performLongClick();
        // Runs what the long click posted to the main looper, so the bookmark is stored before the
        // store is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, store.getBookmarkedPosts(1).get(0).getId());
        row(search, R.id.recyclerView, 2).performClick();
        Intent content = shadowOf(search).getNextStartedActivity();
        // Row 2 holds post 5, and its id travels under the Post class name followed by .ID.
        assertEquals(5, content.getIntExtra("com.mellatix.meralkendir.kirgin_cicekler.models.Post.ID", 0));
    }

    @Test
    public void listsTheStoredFavouritesAndBookmarks() throws Exception {
        store.updateFavorite(store.getPost(7));
        store.toggleBookmark(store.getPost(1));

        Activity favourites = openSaved(R.id.ibFavorite);
        assertEquals(favourites.getString(R.string.favorites), text(favourites.findViewById(R.id.toolbar), R.id.tvTitle));
        assertEquals("", ((Toolbar) favourites.findViewById(R.id.toolbar)).getTitle().toString());
        // A single result still reads "1 posts"; the message has no singular form.
        assertEquals("1 posts", text(row(favourites, R.id.recyclerView, 0), R.id.tvMessage));
        assertEquals("Waves (By the sea)", text(row(favourites, R.id.recyclerView, 1), R.id.tvTitle));
        Activity bookmarks = openSaved(R.id.ibBookmark);
        assertEquals("The first snowdrop (Spring flowers)", text(row(bookmarks, R.id.recyclerView, 1), R.id.tvTitle));
    }

    @Test
    public void showsAtMost128Results() {
        SQLiteDatabase db = store.getWritableDatabase();
        ContentValues echo = new ContentValues();
        echo.put("category", 1);
        echo.put("search", "echo");
        // These rows set only the category and search columns, and all 130 of them match the query
        // below.
        for (int i = 0; i < 130; i++) {
            db.insert("posts", null, echo);
        }
        SearchActivity search = search("echo");
        // The 130 matches are capped at 128 posts, and the message row makes 129 items.
        assertEquals(129, ((RecyclerView) search.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // When the cap is reached, the count message gains the max-result note on a second line.
        assertEquals("128 posts\n" + search.getString(R.string.search_max_result),
                text(row(search, R.id.recyclerView, 0), R.id.tvMessage));
    }
}
