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
 * Typed builder; each option method swaps field b for an ImageRequestOptions copy so later casts
 * hold.
 */
public class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    ImageRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @CheckResult
    public RequestBuilder<TranscodeType> a(@Nullable Object model) {
        return load(model);
    }

    @Override
    @CheckResult
    public RequestBuilder<TranscodeType> a(@Nullable String model) {
        return load(model);
    }

    /**
     * Current options are changed directly when they are already ours; otherwise they are copied
     * into a new ImageRequestOptions first.
     */
    @CheckResult
    public ImageRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        if (a() instanceof ImageRequestOptions) {
            b = ((ImageRequestOptions) a()).diskCacheStrategy(diskCacheStrategy);
        } else {
            b = new ImageRequestOptions()
                    .apply(b)
                    .diskCacheStrategy(diskCacheStrategy);
        }
        return this;
    }

    @CheckResult
    public ImageRequestBuilder<TranscodeType> placeholder(@DrawableRes int drawableRes) {
        if (a() instanceof ImageRequestOptions) {
            b = ((ImageRequestOptions) a()).placeholder(drawableRes);
        } else {
            b = new ImageRequestOptions()
                    .apply(b)
                    .placeholder(drawableRes);
        }
        return this;
    }

    @Override
    @CheckResult
    public RequestBuilder<TranscodeType> a(float sizeMultiplier) {
        return thumbnail(sizeMultiplier);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    public ImageRequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
        return (ImageRequestBuilder<TranscodeType>) super.a(sizeMultiplier);
    }

    /**
     * Stores the id as the error drawable, shown when a load fails.
     */
    @CheckResult
    public ImageRequestBuilder<TranscodeType> error(@DrawableRes int id) {
        if (a() instanceof ImageRequestOptions) {
            b = ((ImageRequestOptions) a()).error(id);
        } else {
            b = new ImageRequestOptions()
                    .apply(b)
                    .error(id);
        }
        return this;
    }

    @Override
    @CheckResult
    public RequestBuilder<TranscodeType> a(@NonNull RequestOptions requestOptions) {
        return thumbnail(requestOptions);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    public ImageRequestBuilder<TranscodeType> thumbnail(@NonNull RequestOptions requestOptions) {
        return (ImageRequestBuilder<TranscodeType>) super.a(requestOptions);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    public ImageRequestBuilder<TranscodeType> load(@Nullable Object model) {
        return (ImageRequestBuilder<TranscodeType>) super.a(model);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    public ImageRequestBuilder<TranscodeType> load(@Nullable String string) {
        return (ImageRequestBuilder<TranscodeType>) super.a(string);
    }

    /**
     * Applies cloneNoAnimate to the stored options.
     */
    @CheckResult
    public ImageRequestBuilder<TranscodeType> noTransition() {
        if (a() instanceof ImageRequestOptions) {
            b = ((ImageRequestOptions) a()).cloneNoAnimate();
        } else {
            b = new ImageRequestOptions()
                    .apply(b)
                    .cloneNoAnimate();
        }
        return this;
    }

    /**
     * b and clone both forward to cloneRequest so copies keep this subtype.
     */
    @Override
    @CheckResult
    public RequestBuilder<TranscodeType> b() {
        return cloneRequest();
    }

    @Override
    @CheckResult
    public Object clone() {
        return cloneRequest();
    }

    /**
     * Applies cloneNoAnimate to the stored options.
     */
    @CheckResult
    public ImageRequestBuilder<TranscodeType> noAnimate() {
        if (a() instanceof ImageRequestOptions) {
            b = ((ImageRequestOptions) a()).cloneNoAnimate();
        } else {
            b = new ImageRequestOptions()
                    .apply(b)
                    .cloneNoAnimate();
        }
        return this;
    }

    /**
     * Applies centerCrop to the stored options.
     */
    @CheckResult
    public ImageRequestBuilder<TranscodeType> centerCrop() {
        if (a() instanceof ImageRequestOptions) {
            b = ((ImageRequestOptions) a()).centerCrop();
        } else {
            b = new ImageRequestOptions()
                    .apply(b)
                    .centerCrop();
        }
        return this;
    }

    /**
     * Applies cloneNoTransform to the stored options.
     */
    @CheckResult
    public ImageRequestBuilder<TranscodeType> noTransform() {
        if (a() instanceof ImageRequestOptions) {
            b = ((ImageRequestOptions) a()).cloneNoTransform();
        } else {
            b = new ImageRequestOptions()
                    .apply(b)
                    .cloneNoTransform();
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    public ImageRequestBuilder<TranscodeType> cloneRequest() {
        return (ImageRequestBuilder<TranscodeType>) super.b();
    }

}
