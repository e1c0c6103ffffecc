package com.sytalix.vn.dialog;

import com.sytalix.vn.screens.MainScreen;

public class DialogTaoBan extends BaseDialog {
    public DialogTaoBan(MainScreen screen) {
        super(screen, 600, 380);
        addLabel("TẠO BÀN", 345);
        addCloseButton();
    }
}
