/*
 * Builds a history panel for the Bau Cua game. initGroup lays out a background, a title, an inner
 * backdrop and a table that scrolls vertically. onShowHistory then fills that table from the
 * shared history list in BaseInfo. initGroup must run before onShowHistory, because onShowHistory
 * writes into the table that initGroup creates.
 */
package com.sytalix.vn.dialog.baucua;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.sytalix.vn.MainGame;
import com.sytalix.vn.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.sytalix.vn.controller.FontManager;
import com.sytalix.vn.controller.ResourceManager;
import com.sytalix.vn.dialog.BaseDialog;
import com.sytalix.vn.dialog.BaseGroup;
import com.sytalix.vn.stagegame.baucuatomca.component.BauCuaHistoryTab;

public class GroupHistoryBauCua extends BaseGroup{
    private Image bkg;
    private Image bkg_baucua_history;
    private Label lblTitle;

    private Table table;
    private ScrollPane scrollPane;
    public GroupHistoryBauCua(MainGame mainGame, BaseDialog baseDialog){
        super(mainGame, baseDialog);
    }

    @Override
    public void initGroup(){
        bkg = new Image(ResourceManager.shared().bkg_alert);
        bkg.setOrigin(Align.center);
        addActor(bkg);

        // The group takes the background image's size, so the title and the centered origin below
        // are computed from it.
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth()/2, getHeight()/2);

        lblTitle = new Label("Lịch Sử", FontManager.getInstance().lblStyleNotoSans22(ResourceManager.shared().colorFontNew));
        lblTitle.setWidth(getWidth());
        lblTitle.setColor(Color.YELLOW);
        lblTitle.setAlignment(Align.center);
        lblTitle.setWrap(true);
        // Centers the title horizontally over the background and puts its top 40 units below the
        // background's top edge.
        lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth()/2, bkg.getY(Align.top) - lblTitle.getPrefHeight() - 40);
        addActor(lblTitle);

        bkg_baucua_history = new Image(ResourceManager.shared().atlasTuanTu.findRegion("baucua_bg_history"));
        addActor(bkg_baucua_history);
        bkg_baucua_history.setPosition(95, 60);

        table = new Table();
        table.align(Align.top);
        scrollPane = new ScrollPane(table);
        // Only vertical scrolling is allowed. The 573 width matches the width each row gets in
        // onShowHistory, so rows fill the pane.
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setSize(573, 170);

        scrollPane.setPosition(bkg_baucua_history.getX(), bkg_baucua_history.getY() + 2);
        addActor(scrollPane);
    }
    public void onShowHistory(){
        // Clearing first means each call rebuilds the rows instead of appending to them, and an
        // empty history leaves an empty table.
        table.clear();
        for (int i = 0; i < BaseInfo.gI().historyBauCua.size(); i++) {
            Group gr = new Group();
            BauCuaHistoryTab bct = new BauCuaHistoryTab(i);
            bct.setResult(BaseInfo.gI().historyBauCua.get(i).result_1,BaseInfo.gI().historyBauCua.get(i).result_2,BaseInfo.gI().historyBauCua.get(i).result_3);
            // The displayed number starts at 1 while the tab is built with the zero-based index.
            // Every row shows the current roomIdBauCua, not a value stored with the entry.
            bct.setComponent((i+1),BaseInfo.gI().historyBauCua.get(i).time,BaseInfo.gI().roomIdBauCua,BaseInfo.gI().historyBauCua.get(i).moneyCuoc,BaseInfo.gI().historyBauCua.get(i).earnMoney);
            gr.addActor(bct);
            // Each row is a Group 573 wide and as tall as its tab, which gives the table a
            // definite cell size for the row.
            gr.setSize(573,bct.getHeight());
            table.add(gr).row();
        }
    }
}
