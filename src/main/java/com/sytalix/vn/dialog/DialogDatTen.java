package com.sytalix.vn.dialog;

import com.sytalix.vn.screens.MainScreen;

public class DialogDatTen extends BaseDialog {
    public DialogDatTen(MainScreen screen) {
        super(screen, 600, 380);
        addLabel("ĐỔI TÊN", 345);
        addCloseButton();
    }
}
