/*
 * Shared steps for the Robolectric tests. follow turns the last intent a screen started into a
 * set-up activity of the class that intent names. idleUntil runs the main looper with real pauses
 * so that background image and network work can finish. serveStubs answers HTTP on localhost:8765,
 * the port AppConfig's addresses use, from files under stubs/. row, text and imageWidth read views
 * out of lists and screens.
 */
package com.mellatix.meralkendir.kirgin_cicekler;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/**
 * Steps the tests share: following the intent a screen started, waiting on the main looper, and
 * serving stubs/ on this machine as the "our apps" and image server.
 */
final class Helpers {

    private Helpers() {
    }

    static Activity follow(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class comes from the intent's component name, so the intent must name an Activity
        // class explicitly.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 250 rounds of 20 ms, about 5 s, before the assertion below fails.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The real sleep gives work on other threads, such as image loads and Volley requests,
            // time to finish; idling the looper alone does not advance it.
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
        // One more idle runs whatever that finished work posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static HttpServer serveStubs() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8765), 0);
        server.createContext("/", exchange -> {
            // The request path resolves under stubs/ relative to the working directory; for
            // example, /apps.json reads stubs/apps.json.
            File file = new File("stubs", exchange.getRequestURI().getPath());
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            // A length of -1 tells HttpServer there is no body, which covers both 404s and empty
            // files.
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    static View row(Activity activity, int list, int position) {
        // Only rows already laid out have a holder for that position.
        return ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Width of the image shown, which tells the sample images and placeholders apart.
     */
    static int imageWidth(View view, int id) {
        Drawable image = ((ImageView) view.findViewById(id)).getDrawable();
        // A null or non-bitmap drawable gives 0.
        return image instanceof BitmapDrawable ? ((BitmapDrawable) image).getBitmap().getWidth() : 0;
    }
}
