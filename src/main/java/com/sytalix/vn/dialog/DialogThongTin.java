package com.sytalix.vn.dialog;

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
    }

    public void onShow(MainInfo info) {
        groupThongTin.onShow(info);
        onShow();
    }
}
