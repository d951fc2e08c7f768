/*
 * Stand-in for Glide's RequestBuilder (see Glide). into(ImageView) shows the placeholder, reads the
 * model (file:///android_asset/... or an http(s) URL) on a thread of its own and shows the image on
 * the main thread, or the error drawable when it can't be read (the fallback when there is no
 * model).
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class RequestBuilder<TranscodeType> implements Cloneable {

    private static final String ASSETS = "file:///android_asset/";

    protected RequestOptions requestOptions;
    private final Context context;
    private Object model;
    private float thumbnailSize = 1f;

    protected RequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        this.context = context;
        requestOptions = requestManager.options.a();
    }

    protected RequestOptions getMutableOptions() {
        return requestOptions;
    }

    public RequestBuilder<TranscodeType> load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<TranscodeType> load(String model) {
        this.model = model;
        return this;
    }

    /**
     * Only stores the multiplier; unlike Glide, no smaller thumbnail is loaded ahead of the full
     * image.
     */
    public RequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
        thumbnailSize = sizeMultiplier;
        return this;
    }

    public RequestBuilder<TranscodeType> apply(RequestOptions requestOptions) {
        this.requestOptions = this.requestOptions.a(requestOptions);
        return this;
    }

    @SuppressWarnings("unchecked")
    public RequestBuilder<TranscodeType> clone() {
        try {
            RequestBuilder<TranscodeType> copy = (RequestBuilder<TranscodeType>) super.clone();
            copy.requestOptions = requestOptions.a();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void into(final ImageView view) {
        Integer placeholder = (Integer) requestOptions.get("placeholder");
        if (placeholder != null) {
            view.setImageResource(placeholder);
        }
        if (requestOptions.get("centerCrop") != null) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // The view shows the result of its latest request only, as rows are reused.
        view.setTag(this);
        final Handler mainThread = new Handler(Looper.getMainLooper());
        // Unlike Glide, nothing is cached in memory or on disk, so each call reads the source
        // again.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try (InputStream in = open()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    // shown as the error drawable below
                }
                final Bitmap image = bitmap;
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        if (view.getTag() != RequestBuilder.this) {
                            return;
                        }
                        // With a null model only the fallback is shown; Glide shows the error
                        // drawable, then the placeholder, when no fallback is set.
                        Integer failed = (Integer) requestOptions.get(model == null ? "fallback" : "error");
                        if (image != null) {
                            view.setImageBitmap(image);
                        } else if (failed != null) {
                            view.setImageResource(failed);
                        }
                    }
                });
            }
        }).start();
    }

    private InputStream open() throws IOException {
        String source = String.valueOf(model);
        if (source.startsWith(ASSETS)) {
            return context.getAssets().open(source.substring(ASSETS.length()));
        }
        return new URL(source).openStream();
    }
}
