/*
 * Collects the old password and the new one twice, in masked fields. It checks locally that no
 * field is empty and that the two new entries match. It then hides itself, shows the waiting
 * dialog and sends old and new to the server.
 */
package com.sytalix.vn.dialog;

import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.actor.MyTextField;
import com.sytalix.vn.clientservice.SendData;
import com.sytalix.vn.screens.MainScreen;

/**
 * Password change: the old password and the new one twice; the server checks the old one.
 */
public class DialogChangePass extends BaseDialog {
    private MyTextField txtOld, txtNew, txtRepeat;

    public DialogChangePass(final MainScreen screen) {
        super(screen, 600, 380);
        addLabel("ĐỔI MẬT KHẨU", 345);
        txtOld = passwordField("  Mật khẩu cũ", 240);
        txtNew = passwordField("  Mật khẩu mới", 175);
        txtRepeat = passwordField("  Nhập lại mật khẩu mới", 110);
        addCloseButton();
        place(new MyButton("Đồng ý", "btn_default", 0, font()) {
            @Override
            public void precessClicked() {
                // The empty check comes first, so with any field empty only this message shows;
                // the text is not trimmed, so a single space counts as filled.
                if (txtOld.getText().length() == 0 || txtNew.getText().length() == 0 || txtRepeat.getText().length() == 0) {
                    screen.dialogThongBao.onShow("Bạn chưa nhập đủ thông tin");
                } else if (!txtNew.getText().equals(txtRepeat.getText())) {
                    screen.dialogThongBao.onShow("Mật khẩu không trùng khớp, bạn vui lòng nhập lại!");
                } else {
                    onHide();
                    screen.dialogWaitting.onShow();
                    SendData.onChangePass(txtOld.getText(), txtNew.getText());
                }
            }
        }, 300, 30);
    }

    private MyTextField passwordField(String hint, float y) {
        MyTextField field = addField(hint, y);
        field.setPasswordCharacter('*');
        field.setPasswordMode(true);
        return field;
    }

    @Override
    public void onShow() {
        // All three fields are cleared on every show, so a reopened dialog never keeps what was
        // typed before.
        txtOld.setText("");
        txtNew.setText("");
        txtRepeat.setText("");
        super.onShow();
    }
}
