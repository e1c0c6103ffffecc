/*
 * Builds the help panel of the mini poker game. initGroup lays out a background, a centered title,
 * a help image, three stake labels and a vertically scrolling table over the image, and onShow
 * later fills them from BaseInfo. initGroup must run before onShow, because onShow writes to the
 * table and labels that initGroup creates. Each onShow clears the table and rebuilds one
 * HelpComponent row per entry of poker_bet_1, multiplying every amount by a chip ratio unless the
 * room is the VIP room.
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
import com.sytalix.vn.statics.Res;
import com.sytalix.vn.stagegame.pokermini.component.HelpComponent;

public class GroupHelperPoker extends BaseGroup {

	private Label lblTitle;
	private Image bkg,bkg_poker_help;
	private Table table;
	private ScrollPane scrollPane;
	private Label lbl_cuoc_1,lbl_cuoc_2,lbl_cuoc_3;

	public GroupHelperPoker(MainGame game, BaseDialog baseDialog) {
		super(game, baseDialog);
	}

	@Override
	public void initGroup() {
		bkg = new Image(ResourceManager.shared().bkg_alert);
		bkg.setOrigin(Align.center);
		addActor(bkg);
		
		// The group takes the background's size, so its centered origin and the title position are
		// measured against the whole panel.
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth()/2, getHeight()/2);
		
		lblTitle = new Label("Hướng Dẫn", FontManager.getInstance().lblStyleNotoSans22(ResourceManager
				.shared().colorFontNew));
		lblTitle.setWidth(getWidth());
		lblTitle.setColor(Color.YELLOW);
		lblTitle.setAlignment(Align.center);
		lblTitle.setWrap(true);
		// Centers the title horizontally on the background and puts its top 40 units below the
		// background's top edge.
		lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2, bkg.getY(Align.top) - lblTitle.getPrefHeight() - 40);
		addActor(lblTitle);

		bkg_poker_help = new Image(ResourceManager.shared().atlasTuanTu.findRegion("poker_mini_help"));
		addActor(bkg_poker_help);
		bkg_poker_help.setPosition(95,60);
	
		initLabelCuoc();

		// This must follow placing the help image, because the scroll pane copies that image's
		// position.
		initScrollPane();

	}

	private void initLabelCuoc(){
		lbl_cuoc_1 = new Label("1000",ResourceManager.shared().lblFontNew14);
		lbl_cuoc_2 = new Label("1000",ResourceManager.shared().lblFontNew14);
		lbl_cuoc_3 = new Label("1000",ResourceManager.shared().lblFontNew14);

		lbl_cuoc_1.setAlignment(Align.center);
		lbl_cuoc_2.setAlignment(Align.center);
		lbl_cuoc_3.setAlignment(Align.center);

		lbl_cuoc_1.setSize(100f,40);
		lbl_cuoc_2.setSize(100f,40);
		lbl_cuoc_3.setSize(100f,40);

		addActor(lbl_cuoc_1);
		addActor(lbl_cuoc_2);
		addActor(lbl_cuoc_3);

		// The stake labels sit just above the help image, starting at x 370. Each following label
		// starts at the right edge of the one before it.
		lbl_cuoc_1.setPosition(370,bkg_poker_help.getY(Align.top) - lbl_cuoc_1.getHeight());
		lbl_cuoc_2.setPosition(lbl_cuoc_1.getX(Align.right),lbl_cuoc_1.getY());
		lbl_cuoc_3.setPosition(lbl_cuoc_2.getX(Align.right),lbl_cuoc_1.getY());
	}

	private void initScrollPane(){
		table = new Table();
		scrollPane = new ScrollPane(table);
		// Horizontal scrolling is off and vertical scrolling stays on, so rows only move up and
		// down.
		scrollPane.setScrollingDisabled(true,false);
		scrollPane.setSize(573,170);
		// The 573 by 170 viewport starts 2 units above the help image's bottom-left corner, so the
		// rows lie over that image.
		scrollPane.setPosition(bkg_poker_help.getX(),bkg_poker_help.getY()+2);
		addActor(scrollPane);
	}
	public void onShow() {
		// Clearing first keeps repeated shows from stacking duplicate rows.
		table.clear();
		int tileChip = 1;

		// In the VIP room amounts are shown as stored, with a ratio of 1; elsewhere they are
		// multiplied by tile_tien_chip, so a stored 10 with a ratio of 100 shows as 1000.
		if(BaseInfo.gI().roomIdPokerMini != Res.ROOMVIP) tileChip = BaseInfo.gI().tile_tien_chip;

		// The row count comes from poker_bet_1 alone, while poker_bet_2 and poker_bet_3 are read
		// at the same index, so they need at least as many entries; an empty list leaves the table
		// empty.
		for(int i=0; i < BaseInfo.gI().poker_bet_1.size(); i++){
			Group gr = new Group();
			HelpComponent helpComponent = new HelpComponent(i);
			helpComponent.setQuy(BaseInfo.gI().poker_bet_1.get(i)*tileChip,BaseInfo.gI().poker_bet_2.get(i)*tileChip,BaseInfo.gI().poker_bet_3.get(i)*tileChip);
			// The row Group is 573 wide to match the scroll pane and as tall as the component,
			// because a bare Group has no size of its own for the table to lay out.
			gr.setSize(573,helpComponent.getHeight());
			gr.addActor(helpComponent);
			table.add(gr).row();
		}

		// The stakes are joined to an empty string, so they show as plain integers without money
		// formatting.
		lbl_cuoc_1.setText(BaseInfo.gI().tile_bet_1*tileChip + "");
		lbl_cuoc_2.setText(BaseInfo.gI().tile_bet_2*tileChip + "");
		lbl_cuoc_3.setText(BaseInfo.gI().tile_bet_3*tileChip + "");
	}
}
