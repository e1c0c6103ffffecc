package com.sytalix.vn.dialog;

import com.sytalix.vn.screens.MainScreen;

public class DialogInAp extends BaseDialog {
    public DialogInAp(MainScreen screen) {
        super(screen, 600, 380);
        addLabel("MUA XU", 345);
        addCloseButton();
    }
}
