package com.sytalix.vn.actor;

import com.sytalix.vn.component.Group;
import com.sytalix.vn.component.Label;
import com.sytalix.vn.controller.ResourceManager;

/**
 * The "players / seats" count of a table row.
 */
public class NumberPlayer extends Group {
    public NumberPlayer(int nUser, int maxUser) {
        Label lbl = new Label(nUser + "/" + maxUser, ResourceManager.shared().lblFontNew18);
        setSize(lbl.getPrefWidth(), lbl.getPrefHeight());
        addActor(lbl);
    }
}
