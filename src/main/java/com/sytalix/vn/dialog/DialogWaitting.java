package com.sytalix.vn.dialog;

import com.sytalix.vn.screens.MainScreen;
import com.sytalix.vn.statics.Res;

/**
 * Shown while the client waits for the server's answer; the answer's handler hides it.
 */
public class DialogWaitting extends BaseDialog {
    public DialogWaitting(MainScreen screen) {
        super(screen, 300, 120);
        addLabel(Res.TXT_XINCHO, 60);
    }
}
