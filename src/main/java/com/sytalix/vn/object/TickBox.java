/*
 * Shows a box picture with a label to its right. A click on the box flips isCheck and swaps the
 * box to the matching checked or unchecked picture. A click on the label leaves isCheck alone and
 * only calls the subclass's onClickLabel.
 */
package com.sytalix.vn.object;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sytalix.vn.controller.ResourceManager;

/**
 * A tick box with a text: the box turns isCheck on and off, the text calls onClickLabel.
 */
public abstract class TickBox extends Group {
    public boolean isCheck;
    private Image box;

    public TickBox(boolean checked, String text) {
        isCheck = checked;
        box = new Image(ResourceManager.shared().atlasTuanTu.findRegion(checked ? "checkRemem" : "uncheckRemem"));
        Label label = new Label(text, ResourceManager.shared().lblFontNew16);
        // The label starts 5 px right of the box and is centred on the box's height.
        label.setPosition(box.getWidth() + 5, box.getHeight() / 2 - label.getPrefHeight() / 2);
        box.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The flag flips before the picture is chosen, so after each click the box shows
                // the new value of isCheck.
                isCheck = !isCheck;
                box.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasTuanTu.findRegion(isCheck ? "checkRemem" : "uncheckRemem")));
            }
        });
        label.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                onClickLabel();
            }
        });
        addActor(box);
        addActor(label);
        // The group is as wide as box, gap and label together, and only as high as the box.
        setSize(label.getX() + label.getPrefWidth(), box.getHeight());
    }

    public abstract void onClickLabel();
}
