package com.sytalix.vn.component;

/**
 * Hands libGDX's clicks on to the clicked(component.InputEvent, ...) form that the game's
 * listeners override.
 */
public class ClickListener extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {
    @Override
    public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
        InputEvent e = new InputEvent();
        e.setType(event.getType());
        e.setStage(event.getStage());
        e.setTarget(event.getTarget());
        e.setListenerActor(event.getListenerActor());
        e.setStageX(event.getStageX());
        e.setStageY(event.getStageY());
        e.setPointer(event.getPointer());
        e.setButton(event.getButton());
        clicked(e, x, y);
    }

    public void clicked(InputEvent event, float x, float y) {
    }
}
