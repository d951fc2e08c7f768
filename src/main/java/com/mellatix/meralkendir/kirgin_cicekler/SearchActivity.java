/*
 * Shows a list of posts in one of three modes chosen by an intent extra: a text search, the
 * favorites or the bookmarks. Favorites and bookmarks are loaded from ProgressStore once in
 * onCreate. A search runs filterPosts whenever an ACTION_SEARCH intent arrives, either at creation
 * or later through onNewIntent after the toolbar SearchView submits a query. SearchAdapter reads
 * the shared results list directly, with a header row at position 0 and one row per post after it.
 * A long press toggles a post's bookmark in the database and mirrors the change on the in-memory
 * post so the row redraws at once.
 */
package com.mellatix.meralkendir.kirgin_cicekler;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellatix.meralkendir.kirgin_cicekler.adapters.MyGridLayoutManager;
import com.mellatix.meralkendir.kirgin_cicekler.config.AppConfig;
import com.mellatix.meralkendir.kirgin_cicekler.database.ProgressStore;
import com.mellatix.meralkendir.kirgin_cicekler.models.Category;
import com.mellatix.meralkendir.kirgin_cicekler.models.Post;
import com.mellatix.meralkendir.kirgin_cicekler.utils.ImageLoader;
import com.mellatix.meralkendir.kirgin_cicekler.utils.Navigator;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends AppCompatActivity {
    /**
     * Reloaded from the database on every search, so a search always sees the current stored
     * posts.
     */
    private List<Post> allPosts = new ArrayList<>();
    /**
     * Rows shown by SearchAdapter; adapter position p maps to results index p - 1 because position
     * 0 is the header.
     */
    private List<Post> results = new ArrayList<>();
    /**
     * Holds the full constant string of the chosen mode; every mode check compares against these
     * strings.
     */
    private String postType;
    private ProgressStore database;
    private TextView titleView;
    private SearchAdapter adapter;

    @Override
    public void onBackPressed() {
        // Back always starts MainActivity and closes this screen, instead of returning to whatever
        // was below it in the task.
        Intent mainActivity = new Intent(this, MainActivity.class);
        startActivity(mainActivity);
        finish();


    }

    static {
        // Lets vector drawables referenced from resources work through the compat library; static
        // so it runs before any instance inflates layouts.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private void handleSearchIntent(Intent intent) {
        // Intents with any other action are ignored, so favorite and bookmark launches never
        // trigger a search.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            // Appending an empty string makes the value a String for setText.
            titleView.setText(query + "");
            filterPosts(query);
        }
    }

    /**
     * Keeps at most the first 128 posts whose thumbnail value contains the query,
     * case-insensitively, in database order; posts with a null or empty thumbnail never match. For
     * example, with 300 matches only the first 128 are kept and the loop stops. The header checks
     * for exactly 128 to tell the user the cap was reached.
     */
    private void filterPosts(String query) {
        // Clearing in place keeps the list object that MyGridLayoutManager received in onCreate.
        results.clear();

        allPosts = database.getAllPosts();

        for (int i = 0; i < allPosts.size(); i++) {
            if (results.size() < 128) {
                if (allPosts.get(i).getThumbnail() != null && !allPosts.get(i).getThumbnail().equals("") &&
                        allPosts.get(i).getThumbnail().toLowerCase().contains(query.toLowerCase())) {
                    results.add(allPosts.get(i));
                }
            } else {
                break;
            }
        }
        // Without this call the RecyclerView keeps showing the previous results.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        titleView = (TextView) findViewById(R.id.tvTitle);
        // Absent extra means a plain search launch.
        postType = getIntent().getStringExtra("com.mellatix.meralkendir.kirgin_cicekler.models.Post.TYPE");
        if (postType == null) {
            postType = "com.mellatix.meralkendir.kirgin_cicekler.models.Post.TYPE_SEARCH";
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        //Initialize the dataBase
        database = new ProgressStore(this);
        //Get data to display
        if (postType.equals("com.mellatix.meralkendir.kirgin_cicekler.models.Post.TYPE_FAVORITE")) {
            titleView.setText(getString(R.string.favorites));
            // Reassigned before the layout manager is built, so the manager receives this list and
            // not the empty initial one.
            results = database.getFavoritePosts(1);
        } else if (postType.equals("com.mellatix.meralkendir.kirgin_cicekler.models.Post.TYPE_BOOKMARK")) {
            titleView.setText(getString(R.string.action_posts_bookmark));
            results = database.getBookmarkedPosts(1);
        }

        //initialize recyclerView
        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(false);
        adapter = new SearchAdapter();
        recyclerView.setAdapter(adapter);
        // One column, so the grid manager lays rows out as a vertical list.
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(this, 1, results);
        layoutManager.setScrollEnabled(true);
        recyclerView.setLayoutManager(layoutManager);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }

        });

        // Runs last because filterPosts calls adapter.notifyDataSetChanged and needs the adapter
        // created above.
        if (postType.equals("com.mellatix.meralkendir.kirgin_cicekler.models.Post.TYPE_SEARCH")) {
            handleSearchIntent(getIntent());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        // Binds the SearchView to this activity's searchable configuration, so a submitted query
        // is sent as an ACTION_SEARCH intent.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.search_hint));

        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Replaces the stored intent so later getIntent calls see the new query rather than the
        // launch intent.
        setIntent(intent);
        handleSearchIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home item behaves like back; the event still goes on to the superclass
            // afterwards.
            case R.id.action_home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Header plus results adapter; the currentPost and displayTitle fields are scratch values
     * overwritten on every bind, so listeners re-read the post by position instead of trusting
     * them.
     */
    public class SearchAdapter extends RecyclerView.Adapter {

        private Post currentPost;
        private String displayTitle;
        /**
         * Colors resolved once per adapter; row binding chooses between them by the post's
         * comments flag.
         */
        private int titleColor = ContextCompat.getColor(SearchActivity.this, R.color.posts_card_view_title_text);
        private int favoriteColor = ContextCompat.getColor(SearchActivity.this, R.color.posts_card_view_favorite_text);

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return SearchAdapter.this.inflateHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SearchAdapter.this.bindItem((PostViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            // The extra item is the header, so the header shows even when results is empty.
            return results.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Type 0 is the header at position 0; every other position uses type 2, the post row.
            int type = 2;
            if (position == 0) {
                type = 0;
            }
            return type;
        }

        /**
         * Only types 0 and 2 are produced by getItemViewType, and each maps to its own layout.
         */
        public PostViewHolder inflateHolder(ViewGroup parent, int type) {
            LayoutInflater inflater = (LayoutInflater) SearchActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rootView = null;
            switch (type) {
                case 0:
                    rootView = inflater.inflate(R.layout.row_header_post, parent, false);
                    break;
                case 2:
                    rootView = inflater.inflate(R.layout.row_search, parent, false);
                    break;

            }
            return new PostViewHolder(rootView);
        }


        /**
         * Header rows get a count message; post rows get click handlers, an image, a title and a
         * bookmark marker. Each visible or color property is set in both branches because holders
         * are recycled and would otherwise keep the previous row's state.
         */
        public void bindItem(PostViewHolder holder, final int position) {
            if (holder.getItemViewType() == 0) {
                // An empty list shows the empty-list message for every mode.
                if (results.size() == 0) {
                    holder.messageText.setText(R.string.list_null_message);
                } else if (postType.equals("com.mellatix.meralkendir.kirgin_cicekler.models.Post.TYPE_SEARCH")) {
                    // Exactly 128 means filterPosts hit its cap, so the max-result notice is
                    // appended; favorites and bookmarks are not capped and never show it.
                    if (results.size() == 128) {
                        holder.messageText.setText(String.format(getString(R.string.list_search_size_message) + "\n" + getString(R.string.search_max_result), results.size()));
                    } else {
                        holder.messageText.setText(String.format(getString(R.string.list_search_size_message), results.size()));
                    }

                } else if (postType.equals("com.mellatix.meralkendir.kirgin_cicekler.models.Post.TYPE_FAVORITE")) {
                    holder.messageText.setText(String.format(getString(R.string.list_search_size_message), results.size()));
                } else if (postType.equals("com.mellatix.meralkendir.kirgin_cicekler.models.Post.TYPE_BOOKMARK")) {
                    holder.messageText.setText(String.format(getString(R.string.list_search_size_message), results.size()));
                }
            } else {

                if (results.size() > 0) {

                    // Position 0 is the header, so row position 1 is results index 0.
                    currentPost = results.get(position - 1);
                    holder.rootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Re-read at click time because currentPost may have been overwritten
                            // by binds of other rows.
                            currentPost = results.get(position - 1);
                            Navigator.openContent(SearchActivity.this, currentPost, postType, -1);
                        }
                    });

                    holder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            currentPost = results.get(position - 1);
                            database.toggleBookmark(currentPost);
                            // Category id serves as the in-memory bookmark flag read below for the
                            // icon: 0 becomes 1, and any other value becomes 0.
                            if (currentPost.getCategoryId() == 0) {
                                currentPost.setCategoryId(1);
                            } else {
                                currentPost.setCategoryId(0);
                            }
                            results.set(position - 1, currentPost);
                            adapter.notifyDataSetChanged();

                            adapter.notifyDataSetChanged();
                            return true;
                        }
                    });

                    // The category is looked up by the post's rank value; its description and name
                    // are the image and title fallbacks below.
                    Category category = database.getCategory(currentPost.getRank());

                    if (currentPost.getDate() != null && !currentPost.getDate().equals("")) {
                        // Made visible explicitly because a recycled holder may have been hidden
                        // by an earlier row.
                        holder.postImage.setVisibility(View.VISIBLE);

                        // Values without an http or https scheme are file names under the app's
                        // assets images folder.
                        if (!currentPost.getDate().contains("http://") && !currentPost.getDate().contains("https://")) {
                            ImageLoader
                                    .with(SearchActivity.this)
                                    .load("file:///android_asset/images/" + currentPost.getDate())
                                    .placeholder(R.drawable.no_image_thumbnail)
                                    .thumbnail(0.1f)
                                    .centerCrop()
                                    .into(holder.postImage);
                        } else {

                            /*Replaces parts of the image url with their configured replacements*/
                            String imageUrl = currentPost.getDate();
                            // Replacements apply in array order to the already-rewritten string,
                            // so the two arrays must be parallel; entry j of IMAGE_BASE_URLS is
                            // swapped for entry j of IMAGE_BASE_URL_REPLACEMENTS.
                            for (int j = 0; j < AppConfig.IMAGE_BASE_URLS.length; j++) {
                                imageUrl = imageUrl.replace(AppConfig.IMAGE_BASE_URLS[j], AppConfig.IMAGE_BASE_URL_REPLACEMENTS[j]);
                            }

                            ImageLoader
                                    .with(SearchActivity.this)
                                    .load(imageUrl)
                                    .placeholder(R.drawable.no_image_thumbnail)
                                    .thumbnail(0.1f)
                                    .centerCrop()
                                    .into(holder.postImage);
                        }
                    } else if (currentPost.getAuthor() != null && !currentPost.getAuthor().equals("")) {
                        // Second choice when the post's date value is empty: the author value is
                        // used as a base path with maxresdefault.jpg appended.
                        holder.postImage.setVisibility(View.VISIBLE);

                        ImageLoader
                                .with(SearchActivity.this)
                                .load("" + currentPost.getAuthor() + "/maxresdefault.jpg")
                                .placeholder(R.drawable.no_image_thumbnail)
                                .thumbnail(0.2f)
                                .centerCrop()
                                .into(holder.postImage);
                    } else if (category.getDescription() != null && !category.getDescription().equals("")) {

                        // Third choice: the category's description, resolved the same way as the
                        // post's date value, as an asset file or a rewritten URL.
                        holder.postImage.setVisibility(View.VISIBLE);
                        if (!category.getDescription().contains("http://") && !category.getDescription().contains("https://")) {
                            ImageLoader
                                    .with(SearchActivity.this)
                                    .load("file:///android_asset/images/" + category.getDescription())
                                    .placeholder(R.drawable.no_image_thumbnail)
                                    .thumbnail(0.1f)
                                    .centerCrop()
                                    .into(holder.postImage);
                        } else {

                            /*Replaces parts of the image url with their configured replacements*/
                            String imageUrl = category.getDescription();
                            for (int j = 0; j < AppConfig.IMAGE_BASE_URLS.length; j++) {
                                imageUrl = imageUrl.replace(AppConfig.IMAGE_BASE_URLS[j], AppConfig.IMAGE_BASE_URL_REPLACEMENTS[j]);
                            }

                            ImageLoader
                                    .with(SearchActivity.this)
                                    .load(imageUrl)
                                    .placeholder(R.drawable.no_image_thumbnail)
                                    .thumbnail(0.1f)
                                    .centerCrop()
                                    .into(holder.postImage);
                        }
                    } else {
                        // No image source at all hides the image view entirely.
                        holder.postImage.setVisibility(View.GONE);
                    }

                    displayTitle = currentPost.getTitle();

                    // Title fallback order: the title, then the summary, then the no-title string.
                    if (displayTitle == null || displayTitle.equals("")) {
                        if (currentPost.getSummary() != null && !currentPost.getSummary().equals("")) {
                            // A views value of 1 marks the summary as HTML, so markup is stripped
                            // to plain text; otherwise the summary is used as is.
                            if (currentPost.getViews() == 1) {
                                displayTitle = Html.fromHtml(currentPost.getSummary()).toString();
                            } else {
                                displayTitle = currentPost.getSummary();
                            }
                        } else {
                            displayTitle = getString(R.string.no_title);
                        }
                    }

                    if (category.getName() != null && !category.getName().equals("")) {
                        // For example, title Rose in category Garden displays as Rose (Garden).
                        displayTitle += " (" + category.getName() + ")";
                    }

                    holder.titleText.setText(displayTitle);
                    // A comments value of 1 marks a favorite and switches the title color.
                    if (currentPost.getComments() == 1) {
                        holder.titleText.setTextColor(favoriteColor);
                    } else {
                        holder.titleText.setTextColor(titleColor);
                    }
                    // Category id 1 is the bookmark flag toggled by the long press above.
                    if (currentPost.getCategoryId() == 1) {
                        holder.bookmarkIcon.setVisibility(View.VISIBLE);
                    } else {
                        holder.bookmarkIcon.setVisibility(View.GONE);
                    }

                }
            }
        }

        /**
         * One holder class serves both layouts; a field whose id is absent from the inflated
         * layout is null, and bindItem touches messageText only for the header and the other views
         * only for post rows.
         */
        public class PostViewHolder extends RecyclerView.ViewHolder {

            private View rootView;

            private CardView container;
            private TextView titleText;
            private TextView messageText;
            private ImageView bookmarkIcon;
            private ImageView postImage;

            public PostViewHolder(View itemView) {
                super(itemView);
                rootView = itemView;
                bookmarkIcon = (ImageView) rootView.findViewById(R.id.ivIconBookmark);
                titleText = (TextView) rootView.findViewById(R.id.tvTitle);
                messageText = (TextView) rootView.findViewById(R.id.tvMessage);
                postImage = (ImageView) rootView.findViewById(R.id.ivImagePost);
                container = (CardView) rootView.findViewById(R.id.containerPost);
            }
        }
    }
}
