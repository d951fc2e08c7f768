package com.mellatix.meralkendir.kirgin_cicekler.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request manager that hands out ImageRequestBuilder and keeps its options typed as
 * ImageRequestOptions.
 */
public class ImageManager extends RequestManager {

    public ImageManager(Glide glide, Lifecycle lifecycle,
                        RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    public ImageRequestBuilder<Drawable> load(@Nullable Object model) {
        return (ImageRequestBuilder<Drawable>) super.a(model);
    }

    @Override
    @CheckResult
    public RequestBuilder<Drawable> a(@Nullable Object model) {
        return load(model);
    }

    @Override
    @CheckResult
    public <ResourceType> RequestBuilder<ResourceType> a(Class<ResourceType> resourceClass) {
        return as(resourceClass);
    }

    /**
     * Builds the typed builder from this manager's stored Glide and context fields, a and b.
     */
    @CheckResult
    public <ResourceType> ImageRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return new ImageRequestBuilder<>(a, this, resourceClass, b);
    }

    @Override
    @CheckResult
    public RequestBuilder<Bitmap> f() {
        return asBitmap();
    }

    @Override
    @CheckResult
    public RequestBuilder<Drawable> g() {
        return asDrawable();
    }

    @CheckResult
    @SuppressWarnings("unchecked")
    public ImageRequestBuilder<Bitmap> asBitmap() {
        return (ImageRequestBuilder<Bitmap>) super.f();
    }

    @CheckResult
    @SuppressWarnings("unchecked")
    public ImageRequestBuilder<Drawable> asDrawable() {
        return (ImageRequestBuilder<Drawable>) super.g();
    }

    /**
     * Options that are not ours are wrapped first, so the builder-side casts to
     * ImageRequestOptions cannot fail.
     */
    @Override
    protected void a(@NonNull RequestOptions requestOptions) {
        if (requestOptions instanceof ImageRequestOptions) {
            super.a(requestOptions);
        } else {
            super.a(new ImageRequestOptions().apply(requestOptions));
        }
    }

}
