/*
 * Joins a table by its number. When BaseInfo.checkNumber accepts the number, the dialog hides and
 * the wait dialog shows. It then sends a join request with the player's nick, the number, the
 * password as typed and -1 as the buy-in.
 */
package com.sytalix.vn.dialog;

import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.actor.MyTextField;
import com.sytalix.vn.base.BaseInfo;
import com.sytalix.vn.clientservice.SendData;
import com.sytalix.vn.screens.MainScreen;

/**
 * Go to a table by its number, with its password if it has one.
 */
public class DialogToiban extends BaseDialog {
    private MyTextField txtTable, txtPass;

    public DialogToiban(MainScreen screen) {
        super(screen, 600, 380);
        addLabel("TỚI BÀN", 345);
        addCloseButton();
        txtTable = addField("  Số bàn", 220);
        txtPass = addField("  Mật khẩu (nếu có)", 140);
        place(new MyButton("Vào bàn", "btn_default", 0, font()) {
            @Override
            public void precessClicked() {
                if (!BaseInfo.gI().checkNumber(txtTable.getText())) {
                    screen.dialogThongBao.onShow("Số bàn không hợp lệ");
                } else {
                    onHide();
                    screen.dialogWaitting.onShow();
                    // -1 asks for the table's own buy-in (see Cmd.JOIN_TABLE). The number is
                    // parsed as a long and cast to int, e.g. "42" gives 42.
                    SendData.onJoinTablePlay(BaseInfo.gI().mainInfo.nick, (int) Long.parseLong(txtTable.getText()), txtPass.getText(), -1L);
                }
            }
        }, 300, 30);
    }
}
