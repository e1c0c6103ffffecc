package com.sytalix.vn.dialog;

import com.sytalix.vn.screens.MainScreen;

public class DialogHuongDan extends BaseDialog {
    public DialogHuongDan(MainScreen screen) {
        super(screen, 600, 380);
        addLabel("HƯỚNG DẪN", 345);
        addCloseButton();
    }

    public void onShow1() {
        onShow();
    }

    public void onshow2(int page) {
        onShow();
    }
}
