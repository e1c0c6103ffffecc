package com.sytalix.vn.dialog;

import com.sytalix.vn.screens.MainScreen;

public class DialogToiban extends BaseDialog {
    public DialogToiban(MainScreen screen) {
        super(screen, 600, 380);
        addLabel("TỚI BÀN", 345);
        addCloseButton();
    }
}
