/*
 * Robolectric tests of a category's posts list, reached by tapping a category row on the main
 * screen. Row 0 of each list is the category header and the later rows are posts. The tests check
 * a post row's title, note, image and favourite colour, and bookmark toggling by long press. They
 * also check the intents started by a tapped post and by the bookmark menu item, and the text rows
 * fall back to when a title or header is missing.
 */
package com.mellatix.meralkendir.kirgin_cicekler;

import static com.mellatix.meralkendir.kirgin_cicekler.Helpers.follow;
import static com.mellatix.meralkendir.kirgin_cicekler.Helpers.idleUntil;
import static com.mellatix.meralkendir.kirgin_cicekler.Helpers.imageWidth;
import static com.mellatix.meralkendir.kirgin_cicekler.Helpers.row;
import static com.mellatix.meralkendir.kirgin_cicekler.Helpers.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.mellatix.meralkendir.kirgin_cicekler.database.ProgressStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PostsActivityTest {

    /**
     * Opens the posts of the category at that position of the categories screen, by a tap.
     */
    static Activity openCategory(int position) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        row(main, R.id.recyclerView, position).performClick();
        return follow(main);
    }

    @Test
    public void listsTheCategorysPostsAndTogglesBookmarksOnLongPress() throws Exception {
        ProgressStore store = new ProgressStore(RuntimeEnvironment.getApplication());
        // Post 1 is marked read and favourite so its row shows the favourite title colour.
        store.updateRead(store.getPost(1));
        store.updateFavorite(store.getPost(1));
        final Activity posts = openCategory(0);
        assertEquals("", ((Toolbar) posts.findViewById(R.id.toolbar)).getTitle().toString());

        assertEquals("Short stories of the first flowers of the year.", text(row(posts, R.id.recyclerView, 0), R.id.tvMessage));
        View snowdrop = row(posts, R.id.recyclerView, 1);
        assertEquals("The first snowdrop", text(snowdrop, R.id.tvTitle));
        // The first post has a note, so tvNote is visible; the fourth row below has none.
        assertEquals(View.VISIBLE, snowdrop.findViewById(R.id.tvNote).getVisibility());
        assertEquals(posts.getColor(R.color.posts_card_view_favorite_text),
                ((TextView) snowdrop.findViewById(R.id.tvTitle)).getCurrentTextColor());
        idleUntil(() -> imageWidth(row(posts, R.id.recyclerView, 1), R.id.ivImagePost) == 160);
        View tulips = row(posts, R.id.recyclerView, 3);
        assertEquals(View.GONE, tulips.findViewById(R.id.tvNote).getVisibility());
        assertEquals(View.GONE, tulips.findViewById(R.id.ivImagePost).getVisibility());
        assertEquals(posts.getColor(R.color.posts_card_view_title_text),
                ((TextView) tulips.findViewById(R.id.tvTitle)).getCurrentTextColor());

        // Two long presses on the same row: the first bookmarks post 1 and shows the icon, the
        // second removes both.
        for (int bookmarks : new int[]{1, 0}) {
            row(posts, R.id.recyclerView, 1).performLongClick();
            // Idling lets the list rebind the row before it is read again.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(bookmarks == 1 ? View.VISIBLE : View.GONE,
                    row(posts, R.id.recyclerView, 1).findViewById(R.id.ivIconBookmark).getVisibility());
            // getBookmarkedPosts(1) counts the posts whose bookmark column is 1.
            assertEquals(bookmarks, store.getBookmarkedPosts(1).size());
        }

        row(posts, R.id.recyclerView, 2).performClick();
        Intent content = shadowOf(posts).getNextStartedActivity();
        assertEquals(2, content.getIntExtra("com.mellatix.meralkendir.kirgin_cicekler.models.Post.ID", 0));
        // Row 2 holds post 2 at list position 1, since row 0 is the header.
        assertEquals(1, content.getIntExtra("com.mellatix.meralkendir.kirgin_cicekler.POST_POSITION", 0));

        ((Toolbar) posts.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_bookmark, 0);
        assertEquals("com.mellatix.meralkendir.kirgin_cicekler.models.Post.TYPE_BOOKMARK", shadowOf(posts)
                .getNextStartedActivity().getStringExtra("com.mellatix.meralkendir.kirgin_cicekler.models.Post.TYPE"));
    }

    @Test
    public void titlesAndHeadersFallBack() throws Exception {
        // This post's row falls back to the post's text as its title.
        assertEquals("Violets by the wall, small and late.", text(row(openCategory(0), R.id.recyclerView, 2), R.id.tvTitle));
        Activity sea = openCategory(2);
        assertEquals("Lines written on the shore.", text(row(sea, R.id.recyclerView, 0), R.id.tvMessage));
        // In the category at position 2, the row at index 1 shows the no_title string and the row
        // at index 3 shows its text as the title.
        assertEquals(sea.getString(R.string.no_title), text(row(sea, R.id.recyclerView, 1), R.id.tvTitle));
        assertEquals("Salt on the window, sun on the salt.", text(row(sea, R.id.recyclerView, 3), R.id.tvTitle));
        // The category at position 1 hides its header row.
        assertEquals(View.GONE, row(openCategory(1), R.id.recyclerView, 0).getVisibility());
        Activity letters = openCategory(3);
        // The header of the category at position 3 shows list_null_message.
        assertEquals(letters.getString(R.string.list_null_message), text(row(letters, R.id.recyclerView, 0), R.id.tvMessage));
    }
}
