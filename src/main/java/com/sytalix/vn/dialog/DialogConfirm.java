/*
 * Asks a yes/no question. onShow(message, title, listener) fills both labels and keeps the
 * listener. Either button hides the dialog, writes the answer to the shared static Res.onClickOk
 * and then calls the listener, which learns the answer only by reading that flag.
 */
package com.sytalix.vn.dialog;

import com.sytalix.vn.actor.MyButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sytalix.vn.controller.ChildScrListener;
import com.sytalix.vn.screens.MainScreen;
import com.sytalix.vn.statics.Res;

/**
 * A question with OK and Huỷ; the listener reads the answer from Res.onClickOk.
 */
public class DialogConfirm extends BaseDialog {
    private Label lblTitle, lblMessage;
    /**
     * Replaced on every show; it may be null, and then answering only hides the dialog and sets
     * the flag.
     */
    private ChildScrListener listener;

    public DialogConfirm(MainScreen screen) {
        super(screen, 560, 300);
        lblTitle = addLabel("", 265);
        lblMessage = addLabel("", 160);
        place(new MyButton("OK", "btn_default", 0, font()) {
            @Override
            public void precessClicked() {
                answer(true);
            }
        }, 180, 25);
        place(new MyButton("Huỷ", "btn_default", 0, font()) {
            @Override
            public void precessClicked() {
                answer(false);
            }
        }, 380, 25);
    }

    private void answer(boolean ok) {
        onHide();
        // Set before the listener runs, so onChildScrDismiss already sees this answer.
        Res.onClickOk = ok;
        if (listener != null) {
            listener.onChildScrDismiss();
        }
    }

    public void onShow(String message, String title, ChildScrListener listener) {
        this.listener = listener;
        lblTitle.setText(title);
        lblMessage.setText(message);
        onShow();
    }
}
