package com.sytalix.vn.dialog;

import com.sytalix.vn.screens.MainScreen;

public class DialogChangePass extends BaseDialog {
    public DialogChangePass(MainScreen screen) {
        super(screen, 600, 380);
        addLabel("ĐỔI MẬT KHẨU", 345);
        addCloseButton();
    }
}
