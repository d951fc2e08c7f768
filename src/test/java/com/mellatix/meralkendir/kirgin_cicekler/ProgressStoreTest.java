/*
 * Checks that what one ProgressStore writes is still there when a second store is opened on the
 * same application context after the first is closed. Post 1, which the test expects in category
 * 1, goes through updateFavorite, updateRead and toggleBookmark, and category 1 through
 * updateCategory; the reopened store must report the results.
 */
package com.mellatix.meralkendir.kirgin_cicekler;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.mellatix.meralkendir.kirgin_cicekler.database.ProgressStore;
import com.mellatix.meralkendir.kirgin_cicekler.models.Category;
import com.mellatix.meralkendir.kirgin_cicekler.models.Post;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProgressStoreTest {

    @Test
    public void flagsAndCountsSurviveReopeningTheStore() {
        Context context = RuntimeEnvironment.getApplication();
        ProgressStore store = new ProgressStore(context);
        Post snowdrop = store.getPost(1);
        store.updateFavorite(snowdrop);
        store.updateRead(snowdrop);
        store.toggleBookmark(snowdrop);
        Category flowers = store.getCategory(1);
        flowers.setCount(0);
        assertEquals(1, store.updateCategory(flowers));
        store.close();

        ProgressStore reopened = new ProgressStore(context);
        Post stored = reopened.getPost(1);
        assertEquals(1, stored.getComments());
        assertEquals(1, stored.getLikes());
        assertEquals(1, stored.getCategoryId());
        // Although the count was set to 0 before updateCategory, 3 is expected, so the count read
        // back is not the value set on the object.
        assertEquals(3, reopened.getCategory(1).getCount());
        assertEquals(1, reopened.getReadCount(reopened.getCategory(1)));
        // No post of category 2 went through updateRead, so its read count stays 0.
        assertEquals(0, reopened.getReadCount(reopened.getCategory(2)));
    }
}
