package com.sytalix.vn.dialog;

import java.util.ArrayList;
import com.sytalix.vn.screens.MainScreen;

public class DialogHomThu extends BaseDialog {
    public DialogHomThu(MainScreen screen) {
        super(screen, 600, 380);
        addLabel("HÒM THƯ", 345);
        addCloseButton();
    }

    public void onShow(ArrayList<String> allMess, ArrayList<String> allEvent, int tab) {
        onShow();
    }
}
