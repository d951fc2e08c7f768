/*
 * Sets up app-wide services when the process starts. The application publishes itself through
 * getInstance and makes Glide build every RequestManager as an ImageManager. Network requests
 * share one Volley queue, which is created on the first addToRequestQueue call.
 */
package com.mellatix.meralkendir.kirgin_cicekler.application;

import android.app.Application;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.mellatix.meralkendir.kirgin_cicekler.utils.ImageManager;

/**
 * The app's Application: holds the one Volley queue and has Glide build its request managers as
 * ImageManager, which ImageLoader casts to.
 */
public class StarterApplication extends Application {

    /**
     * Set in onCreate, so it is null until the Application has been created.
     */
    private static StarterApplication instance;
    private RequestQueue requestQueue;

    public static StarterApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The factory is registered at startup, so each request manager Glide builds afterwards is
        // an ImageManager.
        Glide.setRequestManagerFactory(new Glide.RequestManagerFactory() {
            @Override
            public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
                return new ImageManager(glide, lifecycle, treeNode, context);
            }
        });
    }

    public <T> void addToRequestQueue(Request<T> request) {
        // The queue is created on first use and reused afterwards, so all requests share it.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(request);
    }
}
