package com.sytalix.vn.object;

import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.clientservice.SendData;
import com.sytalix.vn.controller.FontManager;
import com.sytalix.vn.screens.MainScreen;

/**
 * The lobby's "Top" button: it asks the server for the richest players.
 */
public class TopButton extends MyButton {
    private MainScreen screen;

    public TopButton(MainScreen screen) {
        super("Top", "btn_default", 0, FontManager.getInstance().font_notoSans18);
        this.screen = screen;
    }

    @Override
    public void precessClicked() {
        screen.dialogWaitting.onShow();
        SendData.onGetTop();
    }
}
