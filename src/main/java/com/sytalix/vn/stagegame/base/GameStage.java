package com.sytalix.vn.stagegame.base;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.sytalix.vn.screens.MainScreen;

/**
 * A stage of MainScreen; it shares the screen's viewport and batch.
 */
public class GameStage extends Stage {
    public MainScreen screen;

    public GameStage(MainScreen screen) {
        super(screen.viewport, screen.batch);
        this.screen = screen;
    }

    /**
     * Called by MainScreen.setStage each time this stage becomes the current one.
     */
    public void openStage() {
    }
}
