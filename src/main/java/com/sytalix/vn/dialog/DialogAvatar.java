package com.sytalix.vn.dialog;

import com.sytalix.vn.screens.MainScreen;

public class DialogAvatar extends BaseDialog {
    public DialogAvatar(MainScreen screen) {
        super(screen, 600, 380);
        addLabel("CHỌN ẢNH ĐẠI DIỆN", 345);
        addCloseButton();
    }
}
