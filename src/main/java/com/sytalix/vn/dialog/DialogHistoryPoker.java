package com.sytalix.vn.dialog;

import com.sytalix.vn.dialog.pokermini.GroupHistoryPoker;
import com.sytalix.vn.screens.MainScreen;

/**
 * The Poker Mini history page (GroupHistoryPoker), over the Poker Mini page.
 */
public class DialogHistoryPoker extends DialogMiniGame {
    private GroupHistoryPoker groupHistory;

    public DialogHistoryPoker(MainScreen screen) {
        super(screen);
        groupHistory = new GroupHistoryPoker(screen.game, this);
        addPage(groupHistory);
    }

    public void onShowHistory() {
        groupHistory.onShowHistory();
        onShow();
    }
}
