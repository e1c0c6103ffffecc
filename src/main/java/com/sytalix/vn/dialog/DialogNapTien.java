package com.sytalix.vn.dialog;

import com.sytalix.vn.dialog.naptien.GroupNapTien2;
import com.sytalix.vn.screens.MainScreen;

/**
 * The top-up page (GroupNapTien2), opened on a tab.
 */
public class DialogNapTien extends BaseDialog {
    private GroupNapTien2 groupNapTien;

    public DialogNapTien(MainScreen screen) {
        super(screen);
        groupNapTien = new GroupNapTien2(screen.game, this);
        addGroup(groupNapTien);
    }

    public void onShow(int tab) {
        groupNapTien.onShowDialog(tab);
        onShow();
    }
}
