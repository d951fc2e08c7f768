/*
 * Stand-in for Glide's RequestOptions (see Glide): keeps each option that the app's facade sets,
 * under the short names it calls; each setter changes these options and returns them.
 */
package com.bumptech.glide.request;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.util.HashMap;

public class RequestOptions implements Cloneable {

    private HashMap<Object, Object> values = new HashMap<>();

    private RequestOptions put(Object key, Object value) {
        values.put(key, value);
        return this;
    }

    public Object get(String key) {
        return values.get(key);
    }

    /**
     * A copy of these options, of the same class.
     */
    public RequestOptions a() {
        try {
            RequestOptions copy = (RequestOptions) super.clone();
            copy.values = new HashMap<>(values);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public RequestOptions a(float sizeMultiplier) {
        return put("sizeMultiplier", sizeMultiplier);
    }

    public RequestOptions a(int placeholderId) {
        return put("placeholder", placeholderId);
    }

    public RequestOptions a(int width, int height) {
        return put("size", new int[]{width, height});
    }

    public RequestOptions a(Priority priority) {
        return put("priority", priority);
    }

    public <T> RequestOptions a(Option<T> option, T value) {
        return put(option, value);
    }

    public RequestOptions a(Transformation<Bitmap> transformation) {
        return put("transformation", transformation);
    }

    public RequestOptions a(DownsampleStrategy strategy) {
        return put("downsample", strategy);
    }

    public RequestOptions a(RequestOptions other) {
        values.putAll(other.values);
        return this;
    }

    public RequestOptions a(boolean useAnimationPool) {
        return put("useAnimationPool", useAnimationPool);
    }

    public RequestOptions b(boolean useUnlimitedSourceGeneratorsPool) {
        return put("useUnlimitedSourceGeneratorsPool", useUnlimitedSourceGeneratorsPool);
    }

    public RequestOptions b(DiskCacheStrategy diskCacheStrategy) {
        return put("diskCacheStrategy", diskCacheStrategy);
    }

    public RequestOptions b(Key signature) {
        return put("signature", signature);
    }

    public RequestOptions b(int fallbackId) {
        return put("fallback", fallbackId);
    }

    public RequestOptions error(int errorId) {
        return put("error", errorId);
    }

    public RequestOptions b(Class<?> resourceClass) {
        return put("resourceClass", resourceClass);
    }

    /**
     * Only records the flag, which RequestBuilder turns into a CENTER_CROP scale type; unlike in
     * Glide, the bitmap itself is not cropped.
     */
    public RequestOptions c() {
        return put("centerCrop", true);
    }

    public RequestOptions d() {
        return put("noTransform", true);
    }

    public RequestOptions e() {
        return put("noAnimate", true);
    }

    public RequestOptions f() {
        return put("lowPriority", true);
    }

    public RequestOptions g() {
        return put("skipCache", true);
    }

    public RequestOptions h() {
        return put("onlyRetrieve", true);
    }

    /**
     * Only records the flag; setters still change these options afterwards, whereas Glide's locked
     * options throw.
     */
    public RequestOptions i() {
        return put("locked", true);
    }

    /**
     * Only records the flag; setters still change this object in place, whereas Glide would copy
     * auto-cloned options first.
     */
    public RequestOptions j() {
        return put("autoClone", true);
    }
}
