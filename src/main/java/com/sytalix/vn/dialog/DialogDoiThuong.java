package com.sytalix.vn.dialog;

import com.sytalix.vn.screens.MainScreen;

public class DialogDoiThuong extends BaseDialog {
    public DialogDoiThuong(MainScreen screen) {
        super(screen, 600, 380);
        addLabel("ĐỔI THƯỞNG", 345);
        addCloseButton();
    }
}
