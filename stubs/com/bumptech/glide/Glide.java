/*
 * Stand-in for the Glide image loader: only the members that the app's utils facade calls. Its
 * requests load for real, from the app's assets or over http(s).
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public class Glide {

    /**
     * Builds the request managers; the app hands in one that builds its own type.
     */
    public interface RequestManagerFactory {
        RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context);
    }

    private static final Glide glide = new Glide();
    private static RequestManagerFactory factory;

    public static void setRequestManagerFactory(RequestManagerFactory requestManagerFactory) {
        factory = requestManagerFactory;
    }

    public static RequestManager with(Context context) {
        return factory.build(glide, null, null, context);
    }

    public static RequestManager with(FragmentActivity activity) {
        return with((Context) activity);
    }
}
