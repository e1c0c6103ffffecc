package com.sytalix.vn.component;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.viewport.Viewport;

public class Stage extends com.badlogic.gdx.scenes.scene2d.Stage {
    public Stage(Viewport viewport) {
        super(viewport);
    }

    public Stage(Viewport viewport, Batch batch) {
        super(viewport, batch);
    }
}
