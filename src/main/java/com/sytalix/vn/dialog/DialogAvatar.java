/*
 * Builds a grid of avatar buttons, one for each entry of ResourceManager.avatars, three to a row.
 * A click hides the dialog, shows the waiting dialog and sends the chosen index to the server.
 */
package com.sytalix.vn.dialog;

import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.clientservice.SendData;
import com.sytalix.vn.controller.ResourceManager;
import com.sytalix.vn.screens.MainScreen;

/**
 * Avatar choice: each of ResourceManager.avatars; the one chosen goes to the server.
 */
public class DialogAvatar extends BaseDialog {
    public DialogAvatar(final MainScreen screen) {
        super(screen, 600, 380);
        addLabel("CHỌN ẢNH ĐẠI DIỆN", 345);
        addCloseButton();
        for (int i = 0; i < ResourceManager.shared().avatars.length; i++) {
            final int id = i;
            // Index i goes in column i % 3 and row i / 3; for example, i = 4 gives a middle at x
            // 300 and a bottom at y 40 above the panel's bottom.
            place(new MyButton(ResourceManager.shared().avatars[i]) {
                @Override
                public void precessClicked() {
                    onHide();
                    screen.dialogWaitting.onShow();
                    SendData.onChangeAvatar(id);
                }
            }, 150 + 150 * (i % 3), 170 - 130 * (i / 3));
        }
    }
}
