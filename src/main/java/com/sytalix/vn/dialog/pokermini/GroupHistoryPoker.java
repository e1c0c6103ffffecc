/*
 * Builds the history panel of the mini poker game. initGroup lays out a background, a title, a
 * history image and a top-aligned, vertically scrolling table, and onShowHistory refills that
 * table from BaseInfo's historyPokermini list. onShowHistory uses the table that initGroup
 * creates, so it must run afterwards. Each call clears the table and adds one HistoryComponent per
 * record, carrying its cards, time and phien, plus its bet and earnings passed through
 * BaseInfo.formatMoney.
 */
package com.sytalix.vn.dialog.pokermini;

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
import com.sytalix.vn.stagegame.pokermini.component.HistoryComponent;

public class GroupHistoryPoker extends BaseGroup {

	private Label lblTitle;
	private Image bkg,bkg_poker_history;
	private Table table;
	private ScrollPane scrollPane;

	public GroupHistoryPoker(MainGame game, BaseDialog baseDialog) {
		super(game, baseDialog);
	}

	@Override
	public void initGroup() {
		bkg = new Image(ResourceManager.shared().bkg_alert);
		bkg.setOrigin(Align.center);
		addActor(bkg);
		
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth()/2, getHeight()/2);
		
		lblTitle = new Label("Lịch Sử", FontManager.getInstance().lblStyleNotoSans22(ResourceManager
				.shared().colorFontNew));
		lblTitle.setWidth(getWidth());
		lblTitle.setColor(Color.YELLOW);
		lblTitle.setAlignment(Align.center);
		lblTitle.setWrap(true);
		lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2, bkg.getY(Align.top) - lblTitle.getPrefHeight() - 40);
		addActor(lblTitle);

		bkg_poker_history = new Image(ResourceManager.shared().atlasTuanTu.findRegion("poker_mini_history"));
		addActor(bkg_poker_history);
		bkg_poker_history.setPosition(95,60);

		initScrollPane();

	}

	private void initScrollPane(){
		table = new Table();
		// Top alignment keeps a short list pinned to the top of the pane instead of centered
		// vertically.
		table.align(Align.top);
		scrollPane = new ScrollPane(table);
		scrollPane.setScrollingDisabled(true,false);
		// The viewport is 573 by 170 and sits 2 units above the history image's bottom-left
		// corner, matching the help panel's layout.
		scrollPane.setSize(573,170);
		scrollPane.setPosition(bkg_poker_history.getX(),bkg_poker_history.getY()+2);
		addActor(scrollPane);

	}
	public void onShowHistory() {
		// Clearing first stops repeated calls from appending the same records again.
		table.clear();
		for(int i = 0; i < BaseInfo.gI().historyPokermini.size(); i++){
			Group gr = new Group();
			HistoryComponent historyComponent = new HistoryComponent(i);
			historyComponent.setArrayCard(BaseInfo.gI().historyPokermini.get(i).cards);
			historyComponent.setTime(BaseInfo.gI().historyPokermini.get(i).time);
			historyComponent.setPhien(BaseInfo.gI().historyPokermini.get(i).phien);
			historyComponent.setBet(BaseInfo.formatMoney(BaseInfo.gI().historyPokermini.get(i).bet));
			historyComponent.setWon(BaseInfo.formatMoney(BaseInfo.gI().historyPokermini.get(i).earnMoney));
			gr.addActor(historyComponent);

			// The row Group gets the scroll pane's 573 width and the component's height, because a
			// bare Group has no size of its own for the table to use.
			gr.setSize(573,historyComponent.getHeight());
			table.add(gr).row();
		}
	}
}
