/*
 * A GET for the URL is sent as soon as an instance is constructed. On a 200 reply the body is
 * decoded into a Texture on the render thread and handed to OnLoaded; the Image constructor turns
 * that into a drawable swap. Any other status, a network failure or bytes that are not a picture
 * pass nothing on, and the last two only write a log line.
 */
package com.sytalix.vn.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.net.HttpRequestBuilder;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Loads a picture from a URL into an Image; the Image keeps what it shows until the picture has
 * come, and for good when it cannot be had.
 */
public class HttpImage {
    public interface OnLoaded {
        void loaded(Texture texture);
    }

    public HttpImage(final Image target, String url) {
        this(url, new OnLoaded() {
            @Override
            public void loaded(Texture texture) {
                // The new Texture is handed to the Image here, and nothing in this class disposes
                // it.
                target.setDrawable(new TextureRegionDrawable(texture));
            }
        });
    }

    public HttpImage(String url, final OnLoaded onLoaded) {
        // If no reply comes within 5000 ms the request ends through failed.
        Net.HttpRequest request = new HttpRequestBuilder().newRequest().method(Net.HttpMethods.GET).url(url).timeout(5000).build();
        Gdx.net.sendHttpRequest(request, new Net.HttpResponseListener() {
            @Override
            public void handleHttpResponse(Net.HttpResponse response) {
                if (response.getStatus().getStatusCode() != 200) {
                    return;
                }
                // The body is read here on the network thread, where the response is handled.
                final byte[] bytes = response.getResult();
                // Pixmap and Texture need the GL context, so decoding is moved onto the render
                // thread.
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Pixmap pixmap = new Pixmap(bytes, 0, bytes.length);
                            onLoaded.loaded(new Texture(pixmap));
                            // The Texture keeps its own copy of the pixels, so the Pixmap can be
                            // freed once the Texture is made.
                            pixmap.dispose();
                        } catch (Exception e) {
                            Gdx.app.log("HttpImage", "not a picture", e);
                        }
                    }
                });
            }

            @Override
            public void failed(Throwable t) {
                Gdx.app.log("HttpImage", "failed: " + t.getMessage());
            }

            @Override
            public void cancelled() {
            }
        });
    }
}
