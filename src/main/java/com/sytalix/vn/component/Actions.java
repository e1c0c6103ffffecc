package com.sytalix.vn.component;

public class Actions extends com.badlogic.gdx.scenes.scene2d.actions.Actions {
}
