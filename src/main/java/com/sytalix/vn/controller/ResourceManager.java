/*
 * Keeps, in one instance, the atlas, the background textures, the label and text field styles and
 * the scroll pane skin that the screens share. Loading takes two steps. load() only queues the
 * atlas and four textures on an AssetManager. getResource() must run after the manager has
 * finished, because it fetches them with get() and builds every style from the atlas and
 * FontManager fonts. Until then all public fields are null, so anything that reads atlasTuanTu,
 * such as MyButton's region-name constructor, needs getResource() to have run.
 */
package com.sytalix.vn.controller;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader.TextureParameter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane.ScrollPaneStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldStyle;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * The shared pictures, fonts and styles. load() queues the files on the AssetManager; once it has
 * finished, getResource() (on the GL thread) fills the fields.
 */
public class ResourceManager {
    private static ResourceManager instance;

    public TextureAtlas atlasTuanTu;
    public TextureRegion[] avatars;
    public Skin skinThanbai;
    public Color colorFontNew;
    public LabelStyle lblFontNew14, lblFontNew16, lblFontNew18, lblFontNew20;
    public LabelStyle lblStyleTahoma14, lblStyleTahoma18, lblStyleTahoma20, lblStyleNotoSans;
    public TextFieldStyle txtStyleLogin, txtStyleDialogNapThe, txtStyleDialogChuyenXu, txtStyleChat;
    public Texture login_bg, vipfree_bg, bkg_alert, dialog_naptien;
    public BitmapFont fontarial18;

    public static ResourceManager shared() {
        if (instance == null) {
            instance = new ResourceManager();
        }
        return instance;
    }

    public void load(AssetManager manager) {
        // Linear filtering keeps the background pictures smooth when scaled.
        TextureParameter linear = new TextureParameter();
        linear.minFilter = TextureFilter.Linear;
        linear.magFilter = TextureFilter.Linear;
        // The atlas loads with default settings; only the four textures get the linear filter.
        manager.load("atlas/tuantu.atlas", TextureAtlas.class);
        manager.load("data/login_bg.png", Texture.class, linear);
        manager.load("data/vipfree_bg.png", Texture.class, linear);
        manager.load("data/bkg_alert.png", Texture.class, linear);
        manager.load("data/dialog_naptien.png", Texture.class, linear);
    }

    public void getResource(AssetManager manager) {
        // get() throws for an asset that is not loaded yet, so this must wait until the manager
        // has finished.
        atlasTuanTu = manager.get("atlas/tuantu.atlas", TextureAtlas.class);
        avatars = new TextureRegion[6];
        for (int i = 0; i < avatars.length; i++) {
            // Regions avatar0 to avatar5; findRegion gives null for a name the atlas lacks, which
            // leaves that slot null.
            avatars[i] = atlasTuanTu.findRegion("avatar" + i);
        }
        login_bg = manager.get("data/login_bg.png", Texture.class);
        vipfree_bg = manager.get("data/vipfree_bg.png", Texture.class);
        bkg_alert = manager.get("data/bkg_alert.png", Texture.class);
        dialog_naptien = manager.get("data/dialog_naptien.png", Texture.class);

        // The middle 2x2 texels of the 4x4 white region, so stretched drawables keep clean edges.
        TextureRegion white = new TextureRegion(atlasTuanTu.findRegion("white"), 1, 1, 2, 2);
        // One base drawable; each tint() call below makes a new coloured copy, so the bar, knob,
        // box and cursor colours stay separate.
        TextureRegionDrawable plain = new TextureRegionDrawable(white);

        ScrollPaneStyle scrollStyle = new ScrollPaneStyle();
        scrollStyle.vScroll = plain.tint(new Color(0f, 0f, 0f, 0.35f));
        // Minimum sizes give bars their width and knobs their length; the 2x2 region alone would
        // be only 2 pixels.
        scrollStyle.vScroll.setMinWidth(8);
        scrollStyle.hScroll = plain.tint(new Color(0f, 0f, 0f, 0.35f));
        scrollStyle.hScroll.setMinHeight(8);
        scrollStyle.vScrollKnob = plain.tint(new Color(0.75f, 0.78f, 0.85f, 0.9f));
        scrollStyle.vScrollKnob.setMinWidth(8);
        scrollStyle.vScrollKnob.setMinHeight(30);
        scrollStyle.hScrollKnob = plain.tint(new Color(0.75f, 0.78f, 0.85f, 0.9f));
        scrollStyle.hScrollKnob.setMinHeight(8);
        scrollStyle.hScrollKnob.setMinWidth(30);
        skinThanbai = new Skin();
        skinThanbai.add("white", white, TextureRegion.class);
        // "default" is the name a Skin looks up for a ScrollPaneStyle when no style name is given,
        // as in new ScrollPane(actor, skin).
        skinThanbai.add("default", scrollStyle);

        // FontManager makes each of the sizes 14, 16, 18 and 20 once, and every style of that size
        // shares it.
        FontManager fonts = FontManager.getInstance();
        colorFontNew = new Color(1f, 0.92f, 0.55f, 1f);
        // Each style gets its own Color object, so changing one style's colour at runtime leaves
        // the others alone.
        lblFontNew14 = new LabelStyle(fonts.font(14), new Color(Color.WHITE));
        lblFontNew16 = new LabelStyle(fonts.font(16), new Color(Color.WHITE));
        lblFontNew18 = new LabelStyle(fonts.font(18), new Color(Color.WHITE));
        lblFontNew20 = new LabelStyle(fonts.font(20), new Color(Color.WHITE));
        // These use the same fonts as the styles above, with a light blue tint for 14 and 18 and
        // the colorFontNew gold for 20.
        lblStyleTahoma14 = new LabelStyle(fonts.font(14), new Color(0.9f, 0.95f, 1f, 1f));
        lblStyleTahoma18 = new LabelStyle(fonts.font(18), new Color(0.9f, 0.95f, 1f, 1f));
        lblStyleTahoma20 = new LabelStyle(fonts.font(20), new Color(1f, 0.92f, 0.55f, 1f));
        lblStyleNotoSans = new LabelStyle(fonts.font(18), new Color(Color.WHITE));
        // The same BitmapFont object that FontManager hands out for size 18.
        fontarial18 = fonts.font(18);

        // Text fields: a dark grey box with white text. The card fields get a light box and a dark
        // cursor, because TabNapThe turns their text black.
        Drawable darkBox = plain.tint(new Color(0.16f, 0.17f, 0.2f, 0.95f));
        Drawable lightBox = plain.tint(new Color(0.88f, 0.88f, 0.86f, 1f));
        // 8 pixels of padding on each side keep the text off the box edges.
        darkBox.setLeftWidth(8);
        darkBox.setRightWidth(8);
        lightBox.setLeftWidth(8);
        lightBox.setRightWidth(8);
        // White cursor, 2 pixels wide, for the dark boxes.
        TextureRegionDrawable cursor = new TextureRegionDrawable(white);
        cursor.setMinWidth(2);
        // Dark cursor for the light card box.
        Drawable darkCursor = plain.tint(new Color(0.1f, 0.1f, 0.1f, 1f));
        darkCursor.setMinWidth(2);
        // Translucent blue behind selected text, shared by all four field styles.
        Drawable selection = plain.tint(new Color(0.2f, 0.45f, 0.9f, 0.6f));

        txtStyleLogin = new TextFieldStyle(fonts.font(20), new Color(Color.WHITE), cursor, selection, darkBox);
        // Hint text shown while a field is empty is grey.
        txtStyleLogin.messageFontColor = new Color(Color.GRAY);
        // The text is white here too; MyTextField copies its style, so one field's colour change
        // stays on that field.
        txtStyleDialogNapThe = new TextFieldStyle(fonts.font(20), new Color(Color.WHITE), darkCursor, selection, lightBox);
        txtStyleDialogNapThe.messageFontColor = new Color(Color.GRAY);
        txtStyleDialogChuyenXu = new TextFieldStyle(fonts.font(20), new Color(Color.WHITE), cursor, selection, darkBox);
        txtStyleDialogChuyenXu.messageFontColor = new Color(Color.GRAY);
        // The chat field uses size 18; the other fields use 20.
        txtStyleChat = new TextFieldStyle(fonts.font(18), new Color(Color.WHITE), cursor, selection, darkBox);
        txtStyleChat.messageFontColor = new Color(Color.GRAY);
    }
}
