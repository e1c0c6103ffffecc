package com.sytalix.vn.dialog;

import com.sytalix.vn.screens.MainScreen;

public class DialogRutTien extends BaseDialog {
    public DialogRutTien(MainScreen screen) {
        super(screen, 600, 380);
        addLabel("MANG TIỀN VÀO BÀN", 345);
        addCloseButton();
    }

    public void onShow(long min, long max, int a, int idTable, int b, int c, int d) {
        onShow();
    }
}
