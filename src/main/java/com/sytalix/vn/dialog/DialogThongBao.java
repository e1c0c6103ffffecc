/*
 * Shows a one-button message. onShow stores an optional listener and the text. OK hides the
 * dialog, sets Res.onClickOk, then calls the listener's onChildScrDismiss if one was given.
 */
package com.sytalix.vn.dialog;

import com.sytalix.vn.actor.MyButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sytalix.vn.controller.ChildScrListener;
import com.sytalix.vn.screens.MainScreen;
import com.sytalix.vn.statics.Res;

/**
 * A notice: a message and OK, which tells the listener (if any) with Res.onClickOk set.
 */
public class DialogThongBao extends BaseDialog {
    private Label lblMessage;
    /**
     * Replaced on every onShow, so a notice shown without a listener drops the previous one.
     */
    private ChildScrListener listener;

    public DialogThongBao(MainScreen screen) {
        super(screen, 560, 300);
        addLabel("THÔNG BÁO", 265);
        lblMessage = addLabel("", 160);
        place(new MyButton("OK", "btn_default", 0, font()) {
            @Override
            public void precessClicked() {
                onHide();
                // Set before the listener runs, so the listener sees it already true.
                Res.onClickOk = true;
                if (listener != null) {
                    listener.onChildScrDismiss();
                }
            }
        }, 280, 25);
    }

    public void onShow(String message) {
        onShow(message, null);
    }

    public void onShow(String message, ChildScrListener listener) {
        this.listener = listener;
        lblMessage.setText(message);
        onShow();
    }
}
