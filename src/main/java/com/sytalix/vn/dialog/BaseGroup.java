package com.sytalix.vn.dialog;

import com.sytalix.vn.MainGame;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * The content of a dialog; initGroup builds it once, when the group is made.
 */
public abstract class BaseGroup extends Group {
    public MainGame mainGame;
    protected BaseDialog dialog;

    public BaseGroup(MainGame mainGame, BaseDialog dialog) {
        this.mainGame = mainGame;
        this.dialog = dialog;
        initGroup();
    }

    public abstract void initGroup();
}
