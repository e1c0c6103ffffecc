/*
 * Lays out five copies of the atlas's "white" region side by side with 3-pixel gaps; setNumStar
 * only recolours them, so it can be called again at any time.
 */
package com.sytalix.vn.object;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.sytalix.vn.controller.ResourceManager;

/**
 * The VIP level as a row of five marks, the first numStar of them lit.
 */
public class LevelVip extends Group {
    private Image[] stars = new Image[5];

    public LevelVip(int width, int height) {
        for (int i = 0; i < stars.length; i++) {
            stars[i] = new Image(ResourceManager.shared().atlasTuanTu.findRegion("white"));
            // Mark i starts at i * (width + 3), so with width 20 the marks sit at 0, 23, 46, 69
            // and 92.
            stars[i].setBounds(i * (width + 3), 0, width, height);
            addActor(stars[i]);
        }
        setSize(stars.length * (width + 3), height);
        setNumStar(0);
    }

    public void setNumStar(int numStar) {
        for (int i = 0; i < stars.length; i++) {
            // A numStar of 0 or less lights no mark, and 5 or more lights all five.
            stars[i].setColor(i < numStar ? Color.GOLD : Color.DARK_GRAY);
        }
    }
}
