package com.sytalix.vn.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Align;
import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.actor.MyTextField;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sytalix.vn.controller.FontManager;
import com.sytalix.vn.controller.ResourceManager;
import com.sytalix.vn.screens.MainScreen;

/**
 * A dialog on MainScreen's dialog stage that takes every touch meant for the stage under it: a dark
 * layer, and either a panel of the given size in the middle of the screen or a content group.
 */
public class BaseDialog extends Group {
    public boolean isShowing = false;
    protected MainScreen screen;
    protected Image panel;

    public BaseDialog(MainScreen screen) {
        this.screen = screen;
        setSize(960, 540);
        Image shade = new Image(ResourceManager.shared().atlasTuanTu.findRegion("white"));
        shade.setColor(0, 0, 0, 0.6f);
        shade.setSize(960, 540);
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }
        });
        addActor(shade);
        setVisible(false);
        screen.dialogStage.addActor(this);
    }

    public BaseDialog(MainScreen screen, float width, float height) {
        this(screen);
        panel = new Image(ResourceManager.shared().bkg_alert);
        panel.setSize(width, height);
        panel.setPosition(480 - width / 2, 270 - height / 2);
        addActor(panel);
    }

    /**
     * Puts a dialog's content group in the middle of the screen.
     */
    protected void addGroup(BaseGroup group) {
        group.setPosition(480 - group.getWidth() / 2, 270 - group.getHeight() / 2);
        addActor(group);
    }

    public void onShow() {
        isShowing = true;
        setVisible(true);
        toFront();
    }

    public void onHide() {
        isShowing = false;
        setVisible(false);
        // A hidden field must not keep the keys typed afterwards.
        screen.dialogStage.unfocus(this);
    }

    /**
     * A text centred on the panel, its middle at y above the panel's bottom.
     */
    protected Label addLabel(String text, float y) {
        Label label = new Label(text, ResourceManager.shared().lblFontNew20);
        label.setWrap(true);
        label.setAlignment(Align.center);
        label.setWidth(panel.getWidth() - 40);
        label.setPosition(panel.getX() + 20, panel.getY() + y - label.getPrefHeight() / 2);
        addActor(label);
        return label;
    }

    protected MyTextField addField(String hint, float y) {
        MyTextField field = new MyTextField("", ResourceManager.shared().txtStyleLogin);
        field.setMessageText(hint);
        field.setSize(330, 50);
        field.setPosition(480 - field.getWidth() / 2, panel.getY() + y);
        addActor(field);
        return field;
    }

    /**
     * Places a text button of the usual look, its middle at x and its bottom at y above the panel's
     * bottom.
     */
    protected MyButton place(MyButton button, float x, float y) {
        button.setPosition(panel.getX() + x - button.getWidth() / 2, panel.getY() + y);
        addActor(button);
        return button;
    }

    protected void addCloseButton() {
        MyButton close = new MyButton("btn_close") {
            @Override
            public void precessClicked() {
                onHide();
            }
        };
        close.setPosition(panel.getX() + panel.getWidth() - close.getWidth() - 8, panel.getY() + panel.getHeight() - close.getHeight() - 8);
        addActor(close);
    }

    protected static com.badlogic.gdx.graphics.g2d.BitmapFont font() {
        return FontManager.getInstance().font_notoSans18;
    }
}
