/*
 * Sends the username the player typed to the server, after hiding itself and showing the waiting
 * dialog.
 */
package com.sytalix.vn.dialog;

import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.actor.MyTextField;
import com.sytalix.vn.clientservice.SendData;
import com.sytalix.vn.screens.MainScreen;

/**
 * Forgotten password: the player gives his username and the server answers how to get it back.
 */
public class DialogForgetPass extends BaseDialog {
    private MyTextField txtUsername;

    public DialogForgetPass(MainScreen screen) {
        super(screen, 560, 300);
        addLabel("QUÊN MẬT KHẨU", 265);
        addLabel("Nhập tên đăng nhập của bạn", 200);
        txtUsername = addField("  Tên đăng nhập", 110);
        addCloseButton();
        place(new MyButton("Gửi", "btn_default", 0, font()) {
            @Override
            public void precessClicked() {
                onHide();
                screen.dialogWaitting.onShow();
                // The text is read when the button is clicked and sent trimmed.
                SendData.onForgetPass(txtUsername.getText().trim());
            }
        }, 280, 25);
    }
}
