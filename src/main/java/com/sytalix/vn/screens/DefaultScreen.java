/*
 * Gives each screen a FitViewport of 960x540 world units, scaled to fit the window with bars where
 * the aspect differs. Each frame render clears to opaque black, then calls update and then draw.
 * resize keeps the viewport matched to the window. Subclasses must supply draw and may override
 * update.
 */
package com.sytalix.vn.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.sytalix.vn.MainGame;

/**
 * A screen laid out in a 960x540 space: each frame runs update, then draw.
 */
public abstract class DefaultScreen implements Screen {
    public MainGame game;
    public Viewport viewport;

    public DefaultScreen(MainGame game) {
        this.game = game;
        viewport = new FitViewport(960, 540);
        // The viewport is sized to the window and its camera centred at once, so it can be used
        // before the first resize call.
        viewport.update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
    }

    protected void update(float delta) {
    }

    protected abstract void draw(float delta);

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        update(delta);
        draw(delta);
    }

    @Override
    public void resize(int width, int height) {
        viewport.update(width, height, true);
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }
}
