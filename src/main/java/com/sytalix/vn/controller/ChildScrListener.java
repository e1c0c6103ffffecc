package com.sytalix.vn.controller;

/**
 * Told when a dialog or the keyboard closes; Res.onClickOk / Res.onClickDone say how.
 */
public interface ChildScrListener {
    void onChildScrDismiss();
}
