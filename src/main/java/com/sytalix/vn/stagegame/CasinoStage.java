package com.sytalix.vn.stagegame;

import com.sytalix.vn.actor.Chat;
import com.sytalix.vn.screens.MainScreen;
import com.sytalix.vn.stagegame.base.GameStage;

/**
 * The table the player sits at: its chat and a way back to the room.
 */
public class CasinoStage extends GameStage {
    public Chat chat;

    public CasinoStage(MainScreen screen) {
        super(screen);
        chat = new Chat(screen.game);
        addActor(chat);
    }
}
