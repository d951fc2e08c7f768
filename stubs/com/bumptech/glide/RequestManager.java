/*
 * Stand-in for Glide's RequestManager (see Glide): hands out request builders that start from its
 * default options.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class RequestManager {

    protected final Glide a;
    protected final Context b;
    RequestOptions options;

    public RequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        a = glide;
        b = context;
        a(new RequestOptions());
    }

    /**
     * Sets the default options of the requests built from now on.
     */
    protected void a(RequestOptions requestOptions) {
        options = requestOptions;
    }

    public <ResourceType> RequestBuilder<ResourceType> a(Class<ResourceType> resourceClass) {
        return new RequestBuilder<>(a, this, resourceClass, b);
    }

    public RequestBuilder<Bitmap> f() {
        return a(Bitmap.class);
    }

    public RequestBuilder<Drawable> g() {
        return a(Drawable.class);
    }

    public RequestBuilder<Drawable> a(Object model) {
        return g().a(model);
    }
}
