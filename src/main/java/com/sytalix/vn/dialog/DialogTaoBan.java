package com.sytalix.vn.dialog;

import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.actor.MyTextField;
import com.sytalix.vn.base.BaseInfo;
import com.sytalix.vn.clientservice.SendData;
import com.sytalix.vn.screens.MainScreen;

/**
 * Create a table in the current game and room: a stake and an optional password; the server makes
 * the table and seats the player at it.
 */
public class DialogTaoBan extends BaseDialog {
    private MyTextField txtMoney, txtPass;

    public DialogTaoBan(MainScreen screen) {
        super(screen, 600, 380);
        addLabel("TẠO BÀN", 345);
        addCloseButton();
        txtMoney = addField("  Mức cược", 220);
        txtPass = addField("  Mật khẩu (không bắt buộc)", 140);
        place(new MyButton("Tạo bàn", "btn_default", 0, font()) {
            @Override
            public void precessClicked() {
                if (!BaseInfo.gI().checkNumber(txtMoney.getText())) {
                    screen.dialogThongBao.onShow("Mức cược không hợp lệ");
                } else {
                    onHide();
                    screen.dialogWaitting.onShow();
                    SendData.onCreateTable(Long.parseLong(txtMoney.getText()), txtPass.getText());
                }
            }
        }, 300, 30);
    }
}
