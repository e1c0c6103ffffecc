package com.sytalix.vn.dialog;

import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.controller.ResourceManager;
import com.sytalix.vn.object.MainInfo;
import com.sytalix.vn.screens.MainScreen;

/**
 * A player's info page (GroupThongTin).
 */
public class DialogThongTin extends BaseDialog {
    private GroupThongTin groupThongTin;

    public DialogThongTin(MainScreen screen) {
        super(screen);
        groupThongTin = new GroupThongTin(screen.game, this);
        addGroup(groupThongTin);
        // GroupThongTin has no way out of its own: a close button on its top-right corner.
        MyButton close = new MyButton("btn_close") {
            @Override
            public void precessClicked() {
                onHide();
            }
        };
        close.setPosition(groupThongTin.getRight() - close.getWidth() - 8, groupThongTin.getY() + ResourceManager.shared().bkg_alert.getHeight() - close.getHeight() - 8);
        addActor(close);
    }

    public void onShow(MainInfo info) {
        groupThongTin.onShow(info);
        onShow();
    }
}
