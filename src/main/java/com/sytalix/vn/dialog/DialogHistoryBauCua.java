package com.sytalix.vn.dialog;

import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.clientservice.SendData;
import com.sytalix.vn.dialog.baucua.GroupHistoryBauCua;
import com.sytalix.vn.screens.MainScreen;

/**
 * The Bầu Cua history page (GroupHistoryBauCua). Its lobby button asks the server for the
 * player's rounds; the answer shows them here.
 */
public class DialogHistoryBauCua extends DialogMiniGame {
    private GroupHistoryBauCua groupHistory;

    public DialogHistoryBauCua(MainScreen screen) {
        super(screen);
        groupHistory = new GroupHistoryBauCua(screen.game, this);
        addPage(groupHistory);
        addLobbyButton(new MyButton("Bầu Cua", "btn_default", 0, font()) {
            @Override
            public void precessClicked() {
                SendData.onGetHistoryBauCua();
            }
        }, 405);
    }

    public void onShowHistory() {
        groupHistory.onShowHistory();
        onShow();
    }
}
