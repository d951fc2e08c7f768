/*
 * Narrows Glide's RequestBuilder so chained calls keep returning ImageRequestBuilder, and adds
 * option shortcuts backed by ImageRequestOptions. The overridden thumbnail, apply and load methods
 * call the base and cast the result. The added shortcuts all use one branch on
 * getMutableOptions(): call the typed option directly, or first pass requestOptions to a new
 * ImageRequestOptions through apply. Every shortcut assigns the result to requestOptions and
 * returns this, so calls chain on one builder.
 */
package com.mellatix.meralkendir.kirgin_cicekler.utils;

import android.content.Context;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Typed builder; each option method swaps its requestOptions for an ImageRequestOptions copy so
 * later casts hold.
 */
public class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Package-private, so builders are created inside this package, as ImageManager.as does.
     */
    ImageRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @CheckResult
    public ImageRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        if (getMutableOptions() instanceof ImageRequestOptions) {
            // The typed call's return value is stored back into requestOptions, so the builder
            // keeps whatever options object that call returns.
            requestOptions = ((ImageRequestOptions) getMutableOptions()).diskCacheStrategy(diskCacheStrategy);
        } else {
            // requestOptions goes through ImageRequestOptions.apply before the strategy is set, so
            // the stored value is typed as the subtype, which later casts need.
            requestOptions = new ImageRequestOptions()
                    .apply(requestOptions)
                    .diskCacheStrategy(diskCacheStrategy);
        }
        // Returns the same builder, not a copy, so two load chains that share one builder both see
        // these options; use cloneRequest() to branch first.
        return this;
    }

    @CheckResult
    public ImageRequestBuilder<TranscodeType> placeholder(@DrawableRes int drawableRes) {
        if (getMutableOptions() instanceof ImageRequestOptions) {
            requestOptions = ((ImageRequestOptions) getMutableOptions()).placeholder(drawableRes);
        } else {
            requestOptions = new ImageRequestOptions()
                    .apply(requestOptions)
                    .placeholder(drawableRes);
        }
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @CheckResult
    public ImageRequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
        // Only the static type changes; if the base thumbnail returned another builder class, the
        // cast would throw ClassCastException.
        return (ImageRequestBuilder<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    /**
     * Stores the id as the error drawable, shown when a load fails.
     */
    @CheckResult
    public ImageRequestBuilder<TranscodeType> error(@DrawableRes int id) {
        if (getMutableOptions() instanceof ImageRequestOptions) {
            requestOptions = ((ImageRequestOptions) getMutableOptions()).error(id);
        } else {
            requestOptions = new ImageRequestOptions()
                    .apply(requestOptions)
                    .error(id);
        }
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @CheckResult
    public ImageRequestBuilder<TranscodeType> apply(@NonNull RequestOptions requestOptions) {
        // This is the builder's apply, taking RequestOptions from outside; unlike the shortcuts in
        // this class, it does not wrap them in ImageRequestOptions.
        return (ImageRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    @Override
    @SuppressWarnings("unchecked")
    @CheckResult
    public ImageRequestBuilder<TranscodeType> load(@Nullable Object model) {
        return (ImageRequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    @SuppressWarnings("unchecked")
    @CheckResult
    public ImageRequestBuilder<TranscodeType> load(@Nullable String string) {
        // Without this String overload, load("...") would resolve to the base method and return
        // the plain RequestBuilder type, ending typed chaining.
        return (ImageRequestBuilder<TranscodeType>) super.load(string);
    }

    @CheckResult
    public ImageRequestBuilder<TranscodeType> noTransition() {
        if (getMutableOptions() instanceof ImageRequestOptions) {
            // noTransition calls the same cloneNoAnimate as noAnimate below, so both methods give
            // the same options.
            requestOptions = ((ImageRequestOptions) getMutableOptions()).cloneNoAnimate();
        } else {
            requestOptions = new ImageRequestOptions()
                    .apply(requestOptions)
                    .cloneNoAnimate();
        }
        return this;
    }

    /**
     * clone forwards to cloneRequest so copies keep this subtype.
     */
    @Override
    @CheckResult
    public RequestBuilder<TranscodeType> clone() {
        return cloneRequest();
    }

    @CheckResult
    public ImageRequestBuilder<TranscodeType> noAnimate() {
        if (getMutableOptions() instanceof ImageRequestOptions) {
            requestOptions = ((ImageRequestOptions) getMutableOptions()).cloneNoAnimate();
        } else {
            requestOptions = new ImageRequestOptions()
                    .apply(requestOptions)
                    .cloneNoAnimate();
        }
        return this;
    }

    /**
     * Applies centerCrop to the stored options.
     */
    @CheckResult
    public ImageRequestBuilder<TranscodeType> centerCrop() {
        if (getMutableOptions() instanceof ImageRequestOptions) {
            requestOptions = ((ImageRequestOptions) getMutableOptions()).centerCrop();
        } else {
            requestOptions = new ImageRequestOptions()
                    .apply(requestOptions)
                    .centerCrop();
        }
        return this;
    }

    /**
     * Applies cloneNoTransform to the stored options.
     */
    @CheckResult
    public ImageRequestBuilder<TranscodeType> noTransform() {
        if (getMutableOptions() instanceof ImageRequestOptions) {
            requestOptions = ((ImageRequestOptions) getMutableOptions()).cloneNoTransform();
        } else {
            requestOptions = new ImageRequestOptions()
                    .apply(requestOptions)
                    .cloneNoTransform();
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    public ImageRequestBuilder<TranscodeType> cloneRequest() {
        // clone() delegates here; the cast keeps ImageRequestBuilder only when the base copy
        // preserves the runtime class, otherwise it throws ClassCastException.
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }

}
