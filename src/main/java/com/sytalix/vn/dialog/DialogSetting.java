package com.sytalix.vn.dialog;

import com.sytalix.vn.screens.MainScreen;

public class DialogSetting extends BaseDialog {
    public DialogSetting(MainScreen screen) {
        super(screen, 600, 380);
        addLabel("CÀI ĐẶT", 345);
        addCloseButton();
    }
}
