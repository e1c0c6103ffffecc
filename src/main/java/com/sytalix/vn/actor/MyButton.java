/*
 * A scene2d group that draws a picture stretched to its own size, optionally with a centred label
 * and a second picture for the disabled state. Every constructor chains to the TextureRegion one,
 * which adds the picture, sizes the group to it and installs the click listener; the text
 * constructors then add a label. sizeChanged keeps the picture, the disabled picture and the label
 * at the group's size, so a button resized after construction keeps its parts aligned. Subclasses
 * supply precessClicked.
 */
package com.sytalix.vn.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sytalix.vn.controller.FontManager;
import com.sytalix.vn.controller.ResourceManager;

/**
 * A picture button, with an optional text on it; a click calls precessClicked unless the button
 * is disabled. setImgDisable gives it a second picture for its other state.
 */
public abstract class MyButton extends Group {
    private Image image, imageDisable;
    private Label label;
    /**
     * Vertical shift of the label, kept so that sizeChanged can reapply it on each resize.
     */
    private float textOffset;
    private boolean disable = false;

    public MyButton(String regionName) {
        // Looks the region up in the tuantu atlas, so ResourceManager.getResource must have run
        // first.
        this(ResourceManager.shared().atlasTuanTu.findRegion(regionName));
    }

    public MyButton(TextureRegion region) {
        image = new Image(region);
        addActor(image);
        // The group starts at the picture's own size.
        setSize(image.getWidth(), image.getHeight());
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The flag is read at click time, so changing the disabled state needs no change
                // to the listener.
                if (!disable) {
                    precessClicked();
                }
            }
        });
    }

    public MyButton(String text, TextureRegion region, Color color) {
        this(region);
        addText(text, FontManager.getInstance().font_notoSans18, color, 0);
    }

    public MyButton(String text, String regionName, BitmapFont font) {
        this(regionName);
        addText(text, font, Color.WHITE, 0);
    }

    /**
     * offsetY moves the text up (or down, when negative) from the button's middle.
     */
    public MyButton(String text, String regionName, int offsetY, BitmapFont font) {
        this(regionName);
        addText(text, font, Color.WHITE, offsetY);
    }

    private void addText(String text, BitmapFont font, Color color, float offsetY) {
        // The white style colour is tinted by the actor colour, so the text can later be
        // recoloured with setColor alone.
        label = new Label(text, new Label.LabelStyle(font, Color.WHITE));
        label.setColor(color);
        label.setAlignment(Align.center);
        // The label never takes the touch, so a click on the text still reaches the button's
        // listener.
        label.setTouchable(Touchable.disabled);
        textOffset = offsetY;
        addActor(label);
        // Called directly because adding a label does not change the group's size, and the label
        // needs its bounds now.
        sizeChanged();
    }

    public abstract void precessClicked();

    @Override
    protected void sizeChanged() {
        super.sizeChanged();
        if (image != null) {
            image.setSize(getWidth(), getHeight());
        }
        if (imageDisable != null) {
            imageDisable.setSize(getWidth(), getHeight());
        }
        if (label != null) {
            // The label spans the whole button and centres its text; a textOffset of 5 moves the
            // text 5 pixels up.
            label.setBounds(0, textOffset, getWidth(), getHeight());
        }
    }

    public void setImgDisable(TextureRegionDrawable drawable) {
        imageDisable = new Image(drawable);
        imageDisable.setVisible(false);
        // Inserted right after the main picture, so it draws above that picture but below any
        // label.
        addActorAfter(image, imageDisable);
        sizeChanged();
    }

    public Image getImage() {
        return image;
    }

    public Image getImageDisable() {
        return imageDisable;
    }

    /**
     * A disabled button ignores clicks and, when it has one, shows its second picture.
     */
    public void setDisabled(boolean disable) {
        // Disabling this way also switches to the second picture.
        setDisabled(disable, disable);
    }

    /**
     * showImageDisable lets a button ignore clicks yet keep its normal picture, or the reverse.
     */
    public void setDisabled(boolean disable, boolean showImageDisable) {
        this.disable = disable;
        // Without a second picture, only the click flag changes.
        if (imageDisable != null) {
            imageDisable.setVisible(showImageDisable);
            image.setVisible(!showImageDisable);
        }
    }

    public void setDisabled(boolean disable, Color textColor) {
        setDisabled(disable);
        if (label != null) {
            // The text is recoloured after the state change; a button without text ignores the
            // colour.
            label.setColor(textColor);
        }
    }

    public boolean getdisable() {
        return disable;
    }

    public void changeImage(String regionName) {
        // Replaces only the main picture; the disabled picture is left as it is.
        image.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasTuanTu.findRegion(regionName)));
    }
}
