package com.sytalix.vn.stagegame;

import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.base.BaseInfo;
import com.sytalix.vn.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.sytalix.vn.controller.FontManager;
import com.sytalix.vn.screens.MainScreen;
import com.sytalix.vn.statics.Res;

/**
 * The way from the lobby to a game's tables: a button per game on the lobby sets game.gameID and
 * opens the VIPFREE stage, whose Xu and Chip rooms ask the server for the tables (ROOM opens with
 * its answer) and whose back button returns to the lobby.
 */
public class ChonGame {
    /** The picture of each gameID RoomStage.setGameName knows (null: no such game). */
    public static final String[] GAMES = {"game_phom", "game_tlmn", "game_xito", "game_maubinh", "game_bacay",
            "game_lieng", "game_sam", null, "game_poker", "game_xocdia", null, "game_tlmnsolo", null, "game_chan"};

    public static void init(final MainScreen s) {
        for (int id = 0, n = 0; id < GAMES.length; id++) {
            if (GAMES[id] == null) continue;
            final int gameID = id;
            MyButton b = new MyButton(GAMES[id]) {
                @Override
                public void precessClicked() {
                    s.game.gameID = gameID;
                    s.setStage(MainScreen.StateGame.VIPFREE);
                }
            };
            // Four games a row in the lobby's middle, from the top.
            b.setSize(150, 100);
            b.setPosition(200 + n % 4 * 185, 330 - n / 4 * 115);
            s.menuStage.addActor(b);
            n++;
        }
        addRoom(s, "Phòng Xu", Res.ROOMVIP, 250);
        addRoom(s, "Phòng Chip", Res.ROOMFREE, 530);
        s.vipFreeStage.btn_exit.clearListeners();
        s.vipFreeStage.btn_exit.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                s.setStage(MainScreen.StateGame.MENU);
            }
        });
    }

    private static void addRoom(final MainScreen s, String text, final int roomId, float x) {
        MyButton b = new MyButton(text, "btn_default", 0, FontManager.getInstance().font_notoSans18) {
            @Override
            public void precessClicked() {
                BaseInfo.gI().roomId = roomId;
                s.dialogWaitting.onShow();
                SendData.onUpdateRoom();
            }
        };
        b.setSize(220, 120);
        b.setPosition(x, 220);
        s.vipFreeStage.addActor(b);
    }
}
