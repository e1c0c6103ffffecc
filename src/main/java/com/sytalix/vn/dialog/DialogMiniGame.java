package com.sytalix.vn.dialog;

import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.screens.MainScreen;

/**
 * A dialog holding a mini-game page (a BaseGroup), with a close button on the page's top right.
 */
public class DialogMiniGame extends BaseDialog {
    public DialogMiniGame(MainScreen screen) {
        super(screen);
    }

    protected void addPage(BaseGroup page) {
        addGroup(page);
        MyButton close = new MyButton("btn_close") {
            @Override
            public void precessClicked() {
                onHide();
            }
        };
        close.setPosition(page.getRight() - close.getWidth() - 20, page.getTop() - close.getHeight() - 20);
        addActor(close);
    }

    /**
     * Puts a text button in the lobby's left column (y: its bottom), for the entry to a page.
     */
    protected void addLobbyButton(MyButton button, float y) {
        button.setPosition(15, y);
        screen.menuStage.addActor(button);
    }
}
