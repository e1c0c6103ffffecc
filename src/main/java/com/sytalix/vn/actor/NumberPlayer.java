/*
 * Shows a count such as "3/4" as a label in a group sized to that text.
 */
package com.sytalix.vn.actor;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sytalix.vn.controller.ResourceManager;

/**
 * The "players / seats" count of a table row.
 */
public class NumberPlayer extends Group {
    public NumberPlayer(int nUser, int maxUser) {
        Label lbl = new Label(nUser + "/" + maxUser, ResourceManager.shared().lblFontNew18);
        // The group takes the label's preferred size, so a row layout can fit it.
        setSize(lbl.getPrefWidth(), lbl.getPrefHeight());
        addActor(lbl);
    }
}
