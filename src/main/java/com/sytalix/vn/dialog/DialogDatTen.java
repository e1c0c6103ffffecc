/*
 * Asks for a new display name, prefilled with the current one. It rejects a blank entry with a
 * notice; otherwise it hides itself, shows the waiting dialog and sends the trimmed name to the
 * server.
 */
package com.sytalix.vn.dialog;

import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.actor.MyTextField;
import com.sytalix.vn.base.BaseInfo;
import com.sytalix.vn.clientservice.SendData;
import com.sytalix.vn.screens.MainScreen;

/**
 * Rename: the new display name goes to the server, which sends it back for every name label.
 */
public class DialogDatTen extends BaseDialog {
    private MyTextField txtName;

    public DialogDatTen(final MainScreen screen) {
        super(screen, 600, 380);
        addLabel("ĐỔI TÊN", 345);
        addLabel("Nhập tên hiển thị mới", 260);
        txtName = addField("  Tên hiển thị", 170);
        addCloseButton();
        place(new MyButton("Đồng ý", "btn_default", 0, font()) {
            @Override
            public void precessClicked() {
                // Trimming means a name of only spaces counts as empty, and the name is sent
                // without its outer spaces.
                String name = txtName.getText().trim();
                if (name.length() == 0) {
                    screen.dialogThongBao.onShow("Tên hiển thị không được để trống");
                } else {
                    onHide();
                    screen.dialogWaitting.onShow();
                    SendData.onChangeName(name);
                }
            }
        }, 300, 40);
    }

    @Override
    public void onShow() {
        // Refilled from the player's current name on every show, discarding any unsent edit.
        txtName.setText(BaseInfo.gI().mainInfo.displayname);
        super.onShow();
    }
}
