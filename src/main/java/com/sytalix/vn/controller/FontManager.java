package com.sytalix.vn.controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.IntMap;

import java.text.Normalizer;

/**
 * Every font of the game, made from font/DejaVuSans.ttf with gdx-freetype, once per size. The
 * fonts hold ASCII and all Vietnamese letters. The first call must run on the GL thread.
 */
public class FontManager {
    private static final String CHARACTERS;

    static {
        StringBuilder chars = new StringBuilder();
        for (char c = 32; c < 127; c++) {
            chars.append(c);
        }
        // Each vowel alone and with the five tone marks (grave, acute, tilde, hook, dot below).
        String vowels = "aăâeêioôơuưyAĂÂEÊIOÔƠUƯY";
        String marks = "\u0300\u0301\u0303\u0309\u0323";
        StringBuilder more = new StringBuilder("đĐ–…“”•←☎☺");
        for (int i = 0; i < vowels.length(); i++) {
            more.append(vowels.charAt(i));
            for (int k = 0; k < marks.length(); k++) {
                more.append(Normalizer.normalize("" + vowels.charAt(i) + marks.charAt(k), Normalizer.Form.NFC));
            }
        }
        for (int i = 0; i < more.length(); i++) {
            if (chars.indexOf(String.valueOf(more.charAt(i))) < 0) {
                chars.append(more.charAt(i));
            }
        }
        CHARACTERS = chars.toString();
    }

    private static FontManager instance;

    public BitmapFont font_notoSans18;

    private FreeTypeFontGenerator generator;
    private final IntMap<BitmapFont> fonts = new IntMap<BitmapFont>();

    public static FontManager getInstance() {
        if (instance == null) {
            instance = new FontManager();
        }
        return instance;
    }

    private FontManager() {
        font_notoSans18 = font(18);
    }

    public LabelStyle lblStyleNotoSans22(Color color) {
        return new LabelStyle(font(22), color);
    }

    /**
     * Disposes every font made here. A later getInstance() starts over with new fonts.
     */
    public void disposeAll() {
        for (BitmapFont font : fonts.values()) {
            font.dispose();
        }
        fonts.clear();
        if (generator != null) {
            generator.dispose();
            generator = null;
        }
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * The font of the given pixel size, made on first use. Also used by ResourceManager.
     */
    BitmapFont font(int size) {
        BitmapFont font = fonts.get(size);
        if (font == null) {
            if (generator == null) {
                generator = new FreeTypeFontGenerator(Gdx.files.internal("font/DejaVuSans.ttf"));
            }
            FreeTypeFontParameter parameter = new FreeTypeFontParameter();
            parameter.size = size;
            parameter.characters = CHARACTERS;
            parameter.minFilter = TextureFilter.Linear;
            parameter.magFilter = TextureFilter.Linear;
            font = generator.generateFont(parameter);
            fonts.put(size, font);
        }
        return font;
    }
}
