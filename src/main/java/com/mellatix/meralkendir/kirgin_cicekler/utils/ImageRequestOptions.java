/*
 * Final RequestOptions subtype that gives each base option a named, typed method and keeps the
 * subtype through chaining. Each named method except error calls the matching one- or two-letter
 * base method with super and casts the result; error calls super.error. Each one-letter override,
 * plus clone, forwards back to its named method, so callers using the base names still get
 * ImageRequestOptions. The super in each named method is what stops the pair from calling each
 * other forever.
 */
package com.mellatix.meralkendir.kirgin_cicekler.utils;

import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Being final means no subclass can break the pairing between the named methods and their
 * overrides.
 */
public final class ImageRequestOptions extends RequestOptions implements Cloneable {

    @CheckResult
    public final ImageRequestOptions cloneOptions() {
        // super is needed: a() is overridden below to call cloneOptions, so a plain a() here would
        // recurse until StackOverflowError.
        return (ImageRequestOptions) super.a();
    }

    @CheckResult
    public final ImageRequestOptions centerCrop() {
        return (ImageRequestOptions) super.c();
    }

    @CheckResult
    public final ImageRequestOptions cloneNoTransform() {
        return (ImageRequestOptions) super.d();
    }

    @CheckResult
    public final ImageRequestOptions cloneNoAnimate() {
        return (ImageRequestOptions) super.e();
    }

    @CheckResult
    public final ImageRequestOptions cloneLowPriority() {
        return (ImageRequestOptions) super.f();
    }

    @CheckResult
    public final ImageRequestOptions cloneSkipCache() {
        return (ImageRequestOptions) super.g();
    }

    @CheckResult
    public final ImageRequestOptions cloneOnlyRetrieve() {
        return (ImageRequestOptions) super.h();
    }

    public final ImageRequestOptions lockOptions() {
        return (ImageRequestOptions) super.i();
    }

    public final ImageRequestOptions lockClone() {
        return (ImageRequestOptions) super.j();
    }

    @CheckResult
    public final ImageRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // FloatRange is only an annotation; nothing here rejects a value such as 1.5 before it
        // reaches super.a(float).
        return (ImageRequestOptions) super.a(sizeMultiplier);
    }

    @CheckResult
    public final ImageRequestOptions placeholder(@DrawableRes int placeholderId) {
        // Overloads are chosen by argument type: a(1) reaches placeholder, while a(1f) reaches
        // sizeMultiplier.
        return (ImageRequestOptions) super.a(placeholderId);
    }

    @CheckResult
    public final ImageRequestOptions overrideSize(int width, int height) {
        // Width and height go on unchecked; this method applies no range.
        return (ImageRequestOptions) super.a(width, height);
    }

    @CheckResult
    public final ImageRequestOptions priority(@NonNull Priority priority) {
        return (ImageRequestOptions) super.a(priority);
    }

    @CheckResult
    public final <T> ImageRequestOptions set(@NonNull Option<T> option, @NonNull T value) {
        // The generic T ties the value's type to the option's at compile time, a check the raw
        // a(Option, Object) override below does not make.
        return (ImageRequestOptions) super.a(option, value);
    }

    @CheckResult
    public final ImageRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (ImageRequestOptions) super.a(transformation);
    }

    @CheckResult
    public final ImageRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (ImageRequestOptions) super.a(strategy);
    }

    @CheckResult
    public final ImageRequestOptions apply(@NonNull RequestOptions other) {
        return (ImageRequestOptions) super.a(other);
    }

    @CheckResult
    public final ImageRequestOptions useAnimationPool(boolean useAnimationPool) {
        return (ImageRequestOptions) super.a(useAnimationPool);
    }

    @CheckResult
    public final ImageRequestOptions useUnlimitedSourceGeneratorsPool(boolean useUnlimitedSourceGeneratorsPool) {
        return (ImageRequestOptions) super.b(useUnlimitedSourceGeneratorsPool);
    }

    @CheckResult
    public final ImageRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (ImageRequestOptions) super.b(diskCacheStrategy);
    }

    @CheckResult
    public final ImageRequestOptions signature(@NonNull com.bumptech.glide.load.Key signature) {
        return (ImageRequestOptions) super.b(signature);
    }

    @CheckResult
    public final ImageRequestOptions fallback(@DrawableRes int fallbackId) {
        return (ImageRequestOptions) super.b(fallbackId);
    }

    @CheckResult
    public final ImageRequestOptions error(@DrawableRes int errorId) {
        // The only named method that calls a named base method; no one-letter override in this
        // class forwards to it.
        return (ImageRequestOptions) super.error(errorId);
    }

    @CheckResult
    public final ImageRequestOptions resourceClass(@NonNull Class<?> resourceClass) {
        return (ImageRequestOptions) super.b(resourceClass);
    }

    // Base-class entry points, each forwarding to the typed variant above.

    @Override
    @CheckResult
    public RequestOptions a() {
        return cloneOptions();
    }

    @Override
    @CheckResult
    public RequestOptions a(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return sizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    public RequestOptions a(@DrawableRes int placeholderId) {
        return placeholder(placeholderId);
    }

    @Override
    @CheckResult
    public RequestOptions a(int width, int height) {
        return overrideSize(width, height);
    }

    @Override
    @CheckResult
    public RequestOptions a(@NonNull Priority priority) {
        return priority(priority);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    public RequestOptions a(@NonNull Option option, @NonNull Object value) {
        // The raw Option and Object from the base signature go into set through an unchecked call,
        // so a value of the wrong type is not caught at compile time.
        return set(option, value);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    public RequestOptions a(@NonNull Transformation transformation) {
        // A raw Transformation is passed to transform, which expects Transformation<Bitmap>; the
        // unchecked call means a transformation for another resource type is not caught here.
        return transform(transformation);
    }

    @Override
    @CheckResult
    public RequestOptions a(@NonNull DownsampleStrategy strategy) {
        return downsample(strategy);
    }

    @Override
    @CheckResult
    public RequestOptions a(@NonNull RequestOptions other) {
        // Routing through apply makes a base-typed call such as a(other) still return an
        // ImageRequestOptions at runtime.
        return apply(other);
    }

    @Override
    @CheckResult
    public RequestOptions a(boolean useAnimationPool) {
        return useAnimationPool(useAnimationPool);
    }

    @Override
    @CheckResult
    public RequestOptions b(@DrawableRes int fallbackId) {
        // b(int) is fallback while a(int) is placeholder; the same int parameter is told apart
        // only by the method name.
        return fallback(fallbackId);
    }

    @Override
    @CheckResult
    public RequestOptions b(@NonNull com.bumptech.glide.load.Key signature) {
        return signature(signature);
    }

    @Override
    @CheckResult
    public RequestOptions b(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    @CheckResult
    public RequestOptions b(@NonNull Class resourceClass) {
        return resourceClass(resourceClass);
    }

    @Override
    @CheckResult
    public RequestOptions b(boolean useUnlimitedSourceGeneratorsPool) {
        return useUnlimitedSourceGeneratorsPool(useUnlimitedSourceGeneratorsPool);
    }

    @Override
    @CheckResult
    public Object clone() {
        // Keeps Object as the return type from Object.clone, so callers must cast; the copy goes
        // through cloneOptions and super.a(), not Object.clone directly.
        return cloneOptions();
    }

    @Override
    @CheckResult
    public RequestOptions c() {
        return centerCrop();
    }

    @Override
    @CheckResult
    public RequestOptions d() {
        return cloneNoTransform();
    }

    @Override
    @CheckResult
    public RequestOptions e() {
        return cloneNoAnimate();
    }

    @Override
    @CheckResult
    public RequestOptions f() {
        return cloneLowPriority();
    }

    @Override
    @CheckResult
    public RequestOptions g() {
        return cloneSkipCache();
    }

    @Override
    @CheckResult
    public RequestOptions h() {
        return cloneOnlyRetrieve();
    }

    @Override
    public RequestOptions i() {
        // The lock pair carries no CheckResult, so calling them only for their effect raises no
        // lint warning.
        return lockOptions();
    }

    @Override
    public RequestOptions j() {
        return lockClone();
    }

}
