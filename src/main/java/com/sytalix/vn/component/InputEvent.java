package com.sytalix.vn.component;

public class InputEvent extends com.badlogic.gdx.scenes.scene2d.InputEvent {
}
