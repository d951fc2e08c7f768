/*
 * RequestManager subclass that narrows Glide's load and as-methods to ImageRequestBuilder and
 * keeps its stored options as ImageRequestOptions. as() is the only place here that constructs a
 * builder. load, asBitmap and asDrawable call the base method and cast, so those casts hold only
 * when the base builds through the overridden as(). setRequestOptions wraps plain options so the
 * stored options keep the subtype.
 */
package com.mellatix.meralkendir.kirgin_cicekler.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class ImageManager extends RequestManager {

    public ImageManager(Glide glide, Lifecycle lifecycle,
                        RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @SuppressWarnings("unchecked")
    @CheckResult
    public ImageRequestBuilder<Drawable> load(@Nullable Object model) {
        // If the base load returned a builder that was not made by as() below, this cast would
        // throw ClassCastException.
        return (ImageRequestBuilder<Drawable>) super.load(model);
    }

    /**
     * Builds the typed builder from this manager's stored Glide and context.
     */
    @Override
    @CheckResult
    public <ResourceType> ImageRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return new ImageRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    @CheckResult
    @SuppressWarnings("unchecked")
    public ImageRequestBuilder<Bitmap> asBitmap() {
        return (ImageRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    @CheckResult
    @SuppressWarnings("unchecked")
    public ImageRequestBuilder<Drawable> asDrawable() {
        return (ImageRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
        // Options that already have the subtype are passed on unchanged; any other RequestOptions
        // is handed to a fresh ImageRequestOptions through apply, so this path never stores a
        // plain instance.
        if (requestOptions instanceof ImageRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new ImageRequestOptions().apply(requestOptions));
        }
    }

}
