package com.sytalix.vn.dialog;

import com.badlogic.gdx.utils.Align;
import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.clientservice.SendData;
import com.sytalix.vn.dialog.pokermini.GroupHelperPoker;
import com.sytalix.vn.screens.MainScreen;

/**
 * The Poker Mini page (GroupHelperPoker): stakes and payouts from the settings, and "Lịch sử" to
 * the history page. Its lobby button asks the server for the player's rounds; the answer opens it.
 */
public class DialogHelperPoker extends DialogMiniGame {
    private GroupHelperPoker groupHelper;

    public DialogHelperPoker(MainScreen screen) {
        super(screen);
        groupHelper = new GroupHelperPoker(screen.game, this);
        addPage(groupHelper);
        MyButton history = new MyButton("Lịch sử", "btn_default", 0, font()) {
            @Override
            public void precessClicked() {
                screen.dialogHistoryPoker.onShowHistory();
            }
        };
        history.setPosition(groupHelper.getX(Align.center) - history.getWidth() / 2, groupHelper.getY() + 4);
        addActor(history);
        addLobbyButton(new MyButton("Poker Mini", "btn_default", 0, font()) {
            @Override
            public void precessClicked() {
                SendData.onGetHistoryPoker();
            }
        }, 340);
    }

    @Override
    public void onShow() {
        groupHelper.onShow();
        super.onShow();
    }
}
