/*
 * Reads and writes the reader's categories and posts in the SQLite file progress.db, which is
 * built on first open by running each statement of assets/database.sql. All reads go through
 * queryCategories and queryPosts, which map cursor columns by position onto Category and Post
 * setters and order rows by id. A post's read, favourite and bookmark flags are carried in its
 * likes, comments and categoryId fields. The three toggles write the opposite of that carried
 * value back to the row with the post's id.
 */
package com.mellatix.meralkendir.kirgin_cicekler.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mellatix.meralkendir.kirgin_cicekler.models.Category;
import com.mellatix.meralkendir.kirgin_cicekler.models.Post;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * The categories and posts with the reader's read, favourite and bookmark flags, in an SQLite
 * database created from the schema and sample data of assets/database.sql on first use.
 */
public class ProgressStore extends SQLiteOpenHelper {

    /**
     * Array order fixes the cursor indexes used in queryCategories and queryPosts, so moving an
     * entry without changing the matching index puts its value into the wrong field.
     */
    private static final String[] CATEGORY_COLUMNS = {"id", "name", "header", "thumbnail", "count"};
    private static final String[] POST_COLUMNS = {"id", "category", "title", "text", "html", "image",
            "video", "audio", "note", "search", "read", "favorite", "bookmark"};

    private final Context context;

    public ProgressStore(Context context) {
        // Version 1 with an empty onUpgrade means onCreate runs only when progress.db does not
        // exist yet.
        super(context, "progress.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // The script is split at a semicolon that ends a line, with optional whitespace before
            // the newline. The delimiter is dropped, so each statement reaches execSQL without its
            // semicolon, and a semicolon in the middle of a line stays inside its statement.
            Scanner statements = new Scanner(context.getAssets().open("database.sql"), "UTF-8")
                    .useDelimiter(";\\s*\\n");
            while (statements.hasNext()) {
                db.execSQL(statements.next());
            }
        } catch (IOException e) {
            // SQLException is unchecked, so a missing or unreadable script surfaces from whichever
            // get*Database call triggered creation.
            throw new SQLException("database.sql can't be read", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Makes sure the database exists.
     */
    public void createDatabase() throws IOException {
        // The first call creates the file through onCreate; later calls only open it.
        getWritableDatabase();
    }

    public List<Category> getCategories() {
        return queryCategories(null);
    }

    public Category getCategory(int id) {
        List<Category> categories = queryCategories("id = ?", String.valueOf(id));
        // Returns null when no category has that id.
        return categories.isEmpty() ? null : categories.get(0);
    }

    public int getReadCount(Category category) {
        // Counts only this category's posts with read = 1. For example, 3 posts with 1 read gives
        // 1.
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), "posts", "category = ? AND read = 1",
                new String[]{String.valueOf(category.getId())});
    }

    /**
     * Stores the category with its count of posts refreshed; returns the rows changed, or -1.
     */
    public int updateCategory(Category category) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            String[] id = {String.valueOf(category.getId())};
            // The count is recomputed from the posts table before writing, which also updates the
            // caller's Category object.
            category.setCount((int) DatabaseUtils.queryNumEntries(db, "posts", "category = ?", id));
            ContentValues values = new ContentValues();
            values.put("name", category.getName());
            // header is filled from getImage and thumbnail from getDescription, the same pairing
            // queryCategories uses when reading them back.
            values.put("header", category.getImage());
            values.put("thumbnail", category.getDescription());
            values.put("count", category.getCount());
            return db.update("categories", values, "id = ?", id);
        } catch (SQLException e) {
            // Only SQLException gives -1; an id that matches no row gives 0.
            return -1;
        }
    }

    public List<Post> getPosts(int categoryId) {
        return queryPosts("category = ?", String.valueOf(categoryId));
    }

    public Post getPost(int id) {
        List<Post> posts = queryPosts("id = ?", String.valueOf(id));
        return posts.isEmpty() ? null : posts.get(0);
    }

    public List<Post> getAllPosts() {
        return queryPosts(null);
    }

    /**
     * Returns the rows whose favorite column equals the argument, for example 1 for favourites.
     */
    public List<Post> getFavoritePosts(int favorite) {
        return queryPosts("favorite = ?", String.valueOf(favorite));
    }

    public List<Post> getBookmarkedPosts(int bookmark) {
        return queryPosts("bookmark = ?", String.valueOf(bookmark));
    }

    public void toggleBookmark(Post post) {
        // categoryId carries the bookmark column, as queryPosts fills it.
        flip(post, "bookmark", post.getCategoryId());
    }

    public void updateFavorite(Post post) {
        flip(post, "favorite", post.getComments());
    }

    public void updateRead(Post post) {
        flip(post, "read", post.getLikes());
    }

    /**
     * Stores the flag flipped from the post's current value.
     */
    private void flip(Post post, String flag, int current) {
        ContentValues values = new ContentValues();
        // Zero becomes 1 and any non-zero value becomes 0. The Post object itself is not changed,
        // so flipping the same instance twice writes the same value twice; reload it with getPost
        // between flips.
        values.put(flag, current == 0 ? 1 : 0);
        getWritableDatabase().update("posts", values, "id = ?", new String[]{String.valueOf(post.getId())});
    }

    private List<Category> queryCategories(String selection, String... selectionArgs) {
        // A null selection with no arguments returns every row.
        Cursor cursor = getReadableDatabase().query("categories", CATEGORY_COLUMNS, selection, selectionArgs,
                null, null, "id");
        List<Category> categories = new ArrayList<>();
        while (cursor.moveToNext()) {
            Category category = new Category();
            category.setId(cursor.getInt(0));
            category.setName(cursor.getString(1));
            category.setImage(cursor.getString(2));
            category.setDescription(cursor.getString(3));
            category.setCount(cursor.getInt(4));
            categories.add(category);
        }
        cursor.close();
        return categories;
    }

    private List<Post> queryPosts(String selection, String... selectionArgs) {
        Cursor cursor = getReadableDatabase().query("posts", POST_COLUMNS, selection, selectionArgs,
                null, null, "id");
        List<Post> posts = new ArrayList<>();
        while (cursor.moveToNext()) {
            Post post = new Post();
            post.setId(cursor.getInt(0));
            // Columns map by position: category goes into rank, and read, favorite and bookmark go
            // into likes, comments and categoryId, which the toggles pass back as the current
            // values.
            post.setRank(cursor.getInt(1));
            post.setTitle(cursor.getString(2));
            post.setSummary(cursor.getString(3));
            post.setViews(cursor.getInt(4));
            post.setDate(cursor.getString(5));
            post.setAuthor(cursor.getString(6));
            post.setBody(cursor.getString(7));
            post.setUrl(cursor.getString(8));
            post.setThumbnail(cursor.getString(9));
            post.setLikes(cursor.getInt(10));
            post.setComments(cursor.getInt(11));
            post.setCategoryId(cursor.getInt(12));
            posts.add(post);
        }
        cursor.close();
        return posts;
    }
}
