package com.sytalix.vn.stagegame;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.sytalix.vn.actor.Chat;
import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.base.BaseInfo;
import com.sytalix.vn.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sytalix.vn.controller.FontManager;
import com.sytalix.vn.controller.ResourceManager;
import com.sytalix.vn.screens.MainScreen;
import com.sytalix.vn.stagegame.base.GameStage;
import com.sytalix.vn.statics.Res;

import java.util.ArrayList;

/**
 * The table the player sits at: the game and the table as its title, the players, the chat and a
 * way back to the room. No card game is played here.
 */
public class CasinoStage extends GameStage {
    public Chat chat;
    private Image gameName;
    private Label lblTable, lblPlayers;
    private int idTable = -1;

    public CasinoStage(final MainScreen screen) {
        super(screen);
        addActor(new Image(ResourceManager.shared().vipfree_bg));
        MyButton btnBack = new MyButton("btnQuayLai") {
            @Override
            public void precessClicked() {
                // The server seats the player off the table, then sends the room's tables.
                chat.onHide();
                screen.dialogWaitting.onShow();
                SendData.onLeaveTable();
                SendData.onUpdateRoom();
            }
        };
        MyButton btnChat = new MyButton("Chat", "btn_default", 0, FontManager.getInstance().font_notoSans18) {
            @Override
            public void precessClicked() {
                chat.onShow();
            }
        };
        gameName = new Image(ResourceManager.shared().atlasTuanTu.findRegion("game_sam"));
        lblTable = new Label("", ResourceManager.shared().lblFontNew20);
        lblPlayers = new Label("", ResourceManager.shared().lblFontNew18);
        lblPlayers.setAlignment(Align.topLeft);
        btnBack.setPosition(10, 470);
        gameName.setPosition(80, 410);
        lblTable.setPosition(280, 480);
        lblPlayers.setBounds(560, 100, 380, 300);
        btnChat.setPosition(800, 470);
        chat = new Chat(screen.game);
        chat.setPosition(10, 10);
        addActor(btnBack);
        addActor(gameName);
        addActor(lblTable);
        addActor(lblPlayers);
        addActor(btnChat);
        addActor(chat);
    }

    /**
     * Shows the table the server seated the player at (game.gameID and roomId already set). A
     * new table starts with an empty chat.
     */
    public void setTable(int id, long money, ArrayList<String> players) {
        if (id != idTable) {
            chat.resetChat();
            idTable = id;
        }
        gameName.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasTuanTu.findRegion(ChonGame.GAMES[screen.game.gameID])));
        lblTable.setText("Bàn " + id + " - Mức cược " + BaseInfo.formatMoney(money) + (BaseInfo.gI().roomId == Res.ROOMVIP ? " Xu" : " Chip"));
        StringBuilder sb = new StringBuilder("Người chơi:");
        for (String p : players) {
            sb.append('\n').append(p);
        }
        lblPlayers.setText(sb);
    }
}
