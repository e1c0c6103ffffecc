package com.sytalix.vn.base;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.sytalix.vn.utils.HttpImage;

import java.util.HashMap;

/**
 * Puts the picture of a URL on an Image, asking for each URL once: later requests for it use the
 * picture already loaded, or keep the Image as it is if the first request is still out or failed.
 */
public class HttpImageNew {
    private static final HashMap<String, Texture> loaded = new HashMap<>();
    private static final HashMap<String, Boolean> asked = new HashMap<>();

    public void requestGift(final String url, final Image image) {
        Texture texture = loaded.get(url);
        if (texture != null) {
            image.setDrawable(new TextureRegionDrawable(texture));
        } else if (!asked.containsKey(url)) {
            asked.put(url, true);
            new HttpImage(url, new HttpImage.OnLoaded() {
                @Override
                public void loaded(Texture texture) {
                    loaded.put(url, texture);
                    image.setDrawable(new TextureRegionDrawable(texture));
                }
            });
        }
    }
}
