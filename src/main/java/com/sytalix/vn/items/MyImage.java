/*
 * An Image built from a texture, a drawable, or a region name looked up in ResourceManager's
 * atlasTuanTu.
 */
package com.sytalix.vn.items;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.sytalix.vn.controller.ResourceManager;

public class MyImage extends Image {
    public MyImage(Texture texture) {
        super(texture);
    }

    public MyImage(Drawable drawable) {
        super(drawable);
    }

    /**
     * The name must exist in atlasTuanTu; libGDX's findRegion returns null for an unknown one.
     */
    public MyImage(String regionName) {
        super(ResourceManager.shared().atlasTuanTu.findRegion(regionName));
    }
}
