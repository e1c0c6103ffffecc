/*
 * Builds and fills the personal-info panel of a dialog: an avatar block with edit buttons, a
 * game-history tab listing wins and losses per game, and a trade-history tab listing gift records.
 * initGroup creates every actor once and wires the tab buttons and click listeners, while onShow
 * must be called afterwards with a MainInfo to set the labels and rebuild both scroll lists. The
 * two tab buttons toggle which history group is visible. Shared state read here comes from the
 * BaseInfo singleton, Res constants and mainGame.mainScreen's state and sibling dialogs.
 */
package com.sytalix.vn.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.sytalix.vn.MainGame;
import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.sytalix.vn.controller.ChildScrListener;
import com.sytalix.vn.controller.FontManager;
import com.sytalix.vn.controller.ResourceManager;
import com.sytalix.vn.object.HistoryGift;
import com.sytalix.vn.object.LevelVip;
import com.sytalix.vn.object.MainInfo;
import com.sytalix.vn.screens.MainScreen;
import com.sytalix.vn.statics.Res;
import com.sytalix.vn.utils.HttpImage;

public class GroupThongTin extends BaseGroup
{

	public Image khung_avata, bgthang, bgThua, bgGT, bgMoney;
	private Image light_1, light_2;
	private Image bkg;

	public Image avata;

	public Label lblChip, lblXu, lblEmail, lblID, lblName, lblXephang, lblQuyenloi, lblThang, lblThua, lblGT, lblMoney;

	private ScrollPane scrollThangthua;
	private ScrollPane scrollGetGiftHistory;
	private Group gr_canhan, gr_game_history, gr_trade_history;
	private Label lblBaner, lblActive;
	public Label lblTitleHistory, lbl_dukien, lbl_dukien2;
	private MyButton btn_trade_history, btn_game_history;
	private Image bg_thongtin, bg_history;

	private MyButton btnChangPass, btnDoiten, btnSuaAnh;

	LevelVip levelVip;

	public GroupThongTin(MainGame mainGame, BaseDialog dialog)
	{
		super(mainGame, dialog);
	}

	/**
	 * Called each time the panel opens; it depends on initGroup having created every actor, and it
	 * rebuilds both history lists so they reflect the given info and the current gift history.
	 */
	public void onShow(MainInfo info)
	{
		gr_canhan.setVisible(true);
		gr_game_history.setVisible(true);
		gr_trade_history.setVisible(false);

		// When isDoiThuong is 0 the trade tab is hidden and the game tab moves into the trade
		// button's slot, so the single remaining tab sits where the first one was.
		if(BaseInfo.gI().isDoiThuong == 0)
		{
			gr_trade_history.setVisible(false);
			btn_trade_history.setVisible(false);
			btn_game_history.setPosition(btn_trade_history.getX(), btn_trade_history.getY());
		}


		// Editing the profile is only offered in the MENU, ROOM and VIPFREE states; changing the
		// password is further limited to login types other than 2.
		if(mainGame.mainScreen.stateGame == MainScreen.StateGame.MENU || mainGame.mainScreen.stateGame == MainScreen.StateGame.ROOM || mainGame.mainScreen.stateGame == MainScreen.StateGame.VIPFREE)
		{
			btnDoiten.setVisible(true);
			btnSuaAnh.setVisible(true);
			if(mainGame.myPref.getTypeLogin() != 2)
			{
				btnChangPass.setVisible(true);
			}
			else
			{
				btnChangPass.setVisible(false);
			}
		}
		else
		{
			btnDoiten.setVisible(false);
			btnChangPass.setVisible(false);
			btnSuaAnh.setVisible(false);
		}

		if(info.nick.equals(BaseInfo.gI().mainInfo.nick))
		{
			lblEmail.setVisible(false);
		}
		else
		{
			lblEmail.setVisible(false);
		}

		// With a link, the built-in avatar for idAvata is shown first and HttpImage is then given
		// the image and the link; if either step throws, the built-in avatar is set again. idAvata
		// must be a valid index into the avatars array in both branches.
		if(!info.link_Avatar.equals(""))
		{
			try
			{
				avata.setVisible(true);
				avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[info.idAvata]));
				new HttpImage(avata, info.link_Avatar);
			}
			catch(Exception e)
			{
				avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[info.idAvata]));
				e.printStackTrace();
			}
		}
		else
		{
			avata.setVisible(true);
			avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[info.idAvata]));
		}

		String name;
		// Display names longer than 9 characters are cut to 9 and given an ellipsis, e.g.
		// "abcdefghijk" (11 chars) becomes "abcdefghi...".
		if(info.displayname.length() > 9)
		{
			name = info.displayname.substring(0, 9) + "...";
		}
		else name = info.displayname;
		lblName.setText("Tên: " + name);
		lblID.setText("ID: " + info.userID);
		// Both lists are rebuilt on every call; the win/loss builder also rewrites lblThang and
		// lblThua with the summed totals.
		createScollThangthua(info.soLanThang, info.soLanThua);
		createScrollGetGiftHistory();

		lblXu.setText(" Xu: " + BaseInfo.formatMoney(info.money));
		lblChip.setText(" Chip: " + BaseInfo.formatMoney(info.moneyFree));
		lblQuyenloi.setText("Quyền lợi: ");
		lblXephang.setText("Xếp hạng: ");

		lblMoney.setText("Số tiền lớn nhất: " + BaseInfo.formatMoney(info.soTienMax));
		lblEmail.setText("SĐT : " + BaseInfo.gI().mainInfo.phoneNumber);
		lblGT.setText(info.dangnhapgannhat);

		levelVip.setNumStar(BaseInfo.gI().mainInfo.level_vip);
		// In both branches every listener is cleared, so the activation click handler added in
		// initGroupGameHistory stops responding once onShow has run; the label reads "activated"
		// only when NOTI_ACTIVE is empty and isDoiThuong is not 0.
		if(Res.NOTI_ACTIVE.length() > 0 || BaseInfo.gI().isDoiThuong == 0)
		{
			lblActive.setText("");
			lblActive.clearListeners();
		}
		else
		{
			lblActive.setText("Tài Khoản: Đã kích hoạt!");
			lblActive.clearListeners();
		}
	}

	@Override
	public void initGroup()
	{
		// Builds the full actor tree once: background, title, info frame, the three content
		// groups, highlight images and tab buttons, then fills each group. initGroupTradeHistory
		// must run after initGroupGameHistory because it copies that group's size.
		bkg = new Image(ResourceManager.shared().bkg_alert);
		bkg.setSize(bkg.getWidth(), bkg.getHeight());
		addActor(bkg);

		// The panel is 30 px taller than the background image and its origin is its centre, so
		// transforms on the panel act around its middle.
		setSize(bkg.getWidth(), bkg.getHeight() + 30);
		setOrigin(getWidth() / 2, getHeight() / 2);

		Label title = new Label("THÔNG TIN CÁ NHÂN", FontManager.getInstance().lblStyleNotoSans22(ResourceManager.shared().colorFontNew));
		title.setWidth(bkg.getWidth());
		title.setTouchable(Touchable.disabled);
		title.setAlignment(Align.center);
		title.setColor(Color.YELLOW);
		// Centres the title horizontally on the background and places it 40 px below the top edge,
		// measured from the title's preferred height.
		title.setPosition(bkg.getX(Align.center) - title.getWidth() / 2, bkg.getY(Align.top) - title.getPrefHeight() - 40);
		addActor(title);

		Image bg_khung_info = new Image(ResourceManager.shared().atlasTuanTu.findRegion("khung_info"));
		bg_khung_info.setPosition(300, 70);
		addActor(bg_khung_info);

		gr_canhan = new Group();
		gr_game_history = new Group();
		gr_trade_history = new Group();
		// The trade tab starts hidden; with childrenOnly the group itself ignores touches while
		// its scroll pane and labels still receive them.
		gr_trade_history.setVisible(false);
		gr_trade_history.setTouchable(Touchable.childrenOnly);
		addActor(gr_canhan);
		addActor(gr_game_history);
		addActor(gr_trade_history);

		bg_thongtin = new Image(ResourceManager.shared().atlasTuanTu.findRegion("gr_thongtin"));
		bg_history = new Image(ResourceManager.shared().atlasTuanTu.findRegion("archivement"));
		gr_canhan.addActor(bg_thongtin);
		gr_game_history.addActor(bg_history);

		bg_thongtin.setPosition(100, 30);
		// The history background is shrunk by 210 x 80 px from its atlas size and lifted 25 px.
		bg_history.setSize(bg_history.getWidth() - 210, bg_history.getHeight() - 80);
		bg_history.setY(25);

		light_1 = new Image(ResourceManager.shared().atlasTuanTu.findRegion("light_info"));
		light_2 = new Image(ResourceManager.shared().atlasTuanTu.findRegion("light_info"));

		addActor(light_1);
		addActor(light_2);
		light_1.setPosition(bg_khung_info.getX(), bg_khung_info.getY() + 5);
		// The second highlight sits 95 px below the info frame's top edge, the first 5 px above
		// its bottom edge.
		light_2.setPosition(light_1.getX(), bg_khung_info.getY(Align.top) - 95);

		btn_trade_history = new MyButton("Lịch Sử Giao Dịch", "btn_tab_dialog1", ResourceManager.shared().fontarial18){

			// Selecting the trade tab marks it orange and disabled, re-enables the game tab in
			// white and swaps which history group is visible; the game tab's handler below is the
			// exact mirror.
			@Override
			public void precessClicked()
			{
				btn_trade_history.setDisabled(true, Color.ORANGE);
				btn_game_history.setDisabled(false, Color.WHITE);

				gr_trade_history.setVisible(true);
				gr_game_history.setVisible(false);
			}
		};

		btn_trade_history.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasTuanTu.findRegion("btn_tab_dialog2")));

		btn_game_history = new MyButton("Lịch Sử Chơi", "btn_tab_dialog1", ResourceManager.shared().fontarial18){

			@Override
			public void precessClicked()
			{
				btn_trade_history.setDisabled(false, Color.WHITE);
				btn_game_history.setDisabled(true, Color.ORANGE);

				gr_trade_history.setVisible(false);
				gr_game_history.setVisible(true);
			}
		};
		btn_game_history.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasTuanTu.findRegion("btn_tab_dialog2")));

		addActor(btn_trade_history);
		addActor(btn_game_history);

		// The game tab starts in the selected look, matching the initial visibility of the two
		// history groups.
		btn_game_history.setDisabled(true, Color.ORANGE);
		btn_trade_history.setPosition(bg_khung_info.getX() + 10, bg_khung_info.getY(Align.top) - btn_trade_history.getHeight() - 5);
		// The game tab is placed flush against the trade tab's right edge, so onShow can move it
		// into the trade tab's slot when that tab is hidden.
		btn_game_history.setPosition(btn_trade_history.getX(Align.right), btn_trade_history.getY());

		initGroupCanhan();

		initGroupGameHistory();

		initGroupTradeHistory();
	}

	/**
	 * Creates the personal-info actors and lays them out with fixed pixel coordinates; only the
	 * avatar, frame, Xu label and icon, name, ID and the three edit buttons are added to
	 * gr_canhan.
	 */
	private void initGroupCanhan()
	{
		gr_canhan.setSize(bkg.getWidth(), bkg.getHeight() - 50);
		gr_canhan.setPosition(bkg.getX(), bkg.getY());

		avata = new Image(ResourceManager.shared().avatars[0]);

		khung_avata = new Image(ResourceManager.shared().atlasTuanTu.findRegion("khung_avata"));
		khung_avata.setTouchable(Touchable.disabled);

		lblName = new Label("", ResourceManager.shared().lblFontNew20);
		lblName.setSize(200, 25);
		lblName.setColor(Color.WHITE);
		// Clicking the name opens the rename dialog (unless already showing) and hides this
		// dialog, but only in MENU or ROOM; unlike the edit buttons, VIPFREE does nothing here.
		lblName.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				super.clicked(event, x, y);
				if(mainGame.mainScreen.stateGame == MainScreen.StateGame.MENU || mainGame.mainScreen.stateGame == MainScreen.StateGame.ROOM)
				{
					if(!mainGame.mainScreen.dialogDatTen.isShowing)
					{
						mainGame.mainScreen.dialogDatTen.onShow();
					}
					dialog.onHide();
				}

			}
		});

		btnDoiten = new MyButton("Đổi tên hiển thị", "btn_default", 2, FontManager.getInstance().font_notoSans18){
			@Override
			public void precessClicked()
			{
				// Hides the info dialog before opening the rename dialog, and skips reopening it
				// if it is already showing.
				mainGame.mainScreen.dialogThongTin.onHide();
				if(!mainGame.mainScreen.dialogDatTen.isShowing)
				{
					mainGame.mainScreen.dialogDatTen.onShow();
				}
			}
		};
		btnDoiten.setSize(btnDoiten.getWidth() + 50, btnDoiten.getHeight());

		lblXu = new Label("", ResourceManager.shared().lblFontNew20);
		lblXu.setColor(Color.YELLOW);
		lblChip = new Label("", ResourceManager.shared().lblFontNew20);
		lblChip.setColor(Color.YELLOW);

		Image img_xu = new Image(ResourceManager.shared().atlasTuanTu.findRegion("chipMenu"));
		Image img_chip = new Image(ResourceManager.shared().atlasTuanTu.findRegion("chipFreeMenu"));
		img_xu.setSize(20, 20);
		img_chip.setSize(20, 20);
		btnChangPass = new MyButton("Đổi mật khẩu", "btn_default", 2, FontManager.getInstance().font_notoSans18){
			@Override
			public void precessClicked()
			{
				// The info dialog is hidden before the state check, so outside MENU, ROOM and
				// VIPFREE a click only closes it.
				mainGame.mainScreen.dialogThongTin.onHide();
				if(mainGame.mainScreen.stateGame == MainScreen.StateGame.MENU || mainGame.mainScreen.stateGame == MainScreen.StateGame.ROOM || mainGame.mainScreen.stateGame == MainScreen.StateGame.VIPFREE)
				{
					mainGame.mainScreen.dialogChangePass.onShow();
				}

			}
		};
		// The password and avatar buttons are 30 px narrower than the rename button, which was
		// itself widened by 50 px.
		btnChangPass.setSize(btnDoiten.getWidth() - 30, btnDoiten.getHeight());

		btnSuaAnh = new MyButton("Đổi Avatar", "btn_default", 2, FontManager.getInstance().font_notoSans18){
			@Override
			public void precessClicked()
			{
				if(mainGame.mainScreen.stateGame == MainScreen.StateGame.MENU || mainGame.mainScreen.stateGame == MainScreen.StateGame.ROOM || mainGame.mainScreen.stateGame == MainScreen.StateGame.VIPFREE)
				{
					// This dialog is hidden only when the avatar dialog actually opens; a second
					// click while it is showing does nothing.
					if(!mainGame.mainScreen.dialogAvatar.isShowing)
					{
						mainGame.mainScreen.dialogAvatar.onShow();
						dialog.onHide();
					}
				}
			}
		};
		levelVip = new LevelVip(15, 15);
		levelVip.setTouchable(Touchable.disabled);
		levelVip.setScale(1.6f);

		btnSuaAnh.setSize(btnDoiten.getWidth() - 30, btnDoiten.getHeight());

		lblID = new Label("", ResourceManager.shared().lblFontNew20);
		lblID.setColor(Color.WHITE);

		lblXephang = new Label("", ResourceManager.shared().lblFontNew20);
		lblXephang.setColor(Color.WHITE);
		lblQuyenloi = new Label("", ResourceManager.shared().lblFontNew20);
		lblQuyenloi.setColor(Color.WHITE);

		lblThang = new Label("Số lần thắng:", ResourceManager.shared().lblFontNew20);
		lblThua = new Label("Số lần thua:", ResourceManager.shared().lblFontNew20);
		lblMoney = new Label("Số tiền lớn nhất:", ResourceManager.shared().lblFontNew20);
		lblGT = new Label("Giới tính:", ResourceManager.shared().lblFontNew20);
		lblEmail = new Label("Email: ", ResourceManager.shared().lblFontNew20);
		lblEmail.setWidth(300);
		lblEmail.setAlignment(Align.left);
		lblEmail.setWrap(true);

		bgthang = new Image(ResourceManager.shared().atlasTuanTu.findRegion("Viet_thong_tin"));
		bgThua = new Image(ResourceManager.shared().atlasTuanTu.findRegion("Viet_thong_tin"));
		bgGT = new Image(ResourceManager.shared().atlasTuanTu.findRegion("Viet_thong_tin"));
		bgMoney = new Image(ResourceManager.shared().atlasTuanTu.findRegion("Viet_thong_tin"));

		bgthang.setWidth(276);
		bgThua.setWidth(bgthang.getWidth());
		bgGT.setWidth(bgthang.getWidth());
		bgMoney.setWidth(bgthang.getWidth());

		/*****************************************************************
		 * POSITION
		 *****************************************************************/
		avata.setSize(130, 130);
		khung_avata.setSize(avata.getWidth(), avata.getHeight());
		// With the 130 px frame, its bottom sits 240 px (1.5 × 130 + 45) below the background's
		// top, 130 px right of its left edge.
		khung_avata.setPosition(bkg.getX() + 130, bkg.getY(Align.top) - khung_avata.getHeight() * 1.5f - 45);
		avata.setPosition(khung_avata.getX(Align.center) - avata.getWidth() / 2, khung_avata.getY(Align.center) - avata.getHeight() / 2);
		// Centres the star row on the avatar using its width times the 1.6 scale, since setScale
		// does not change getWidth.
		levelVip.setPosition(avata.getX(Align.center) - levelVip.getWidth() * 1.6f / 2, avata.getY() + 8);

		btnDoiten.setPosition(90, 140);
		btnSuaAnh.setPosition(300, 30);
		// The password button sits immediately to the right of the avatar button on the same row.
		btnChangPass.setPosition(btnSuaAnh.getX(Align.right), btnSuaAnh.getY());

		lblName.setPosition(105, 105);

		lblID.setPosition(lblName.getX(), lblName.getY() - 7);

		lblXephang.setPosition(lblID.getX(), lblID.getY() - 25);
		img_xu.setPosition(lblID.getX(), lblID.getY() - 33);
		img_chip.setPosition(img_xu.getX(), img_xu.getY() - 25);
		// Each money label starts 5 px right of its 20 px icon at the icon's vertical centre.
		lblXu.setPosition(img_xu.getX() + img_xu.getWidth() + 5, img_xu.getY(Align.center));
		lblChip.setPosition(img_chip.getX() + img_chip.getWidth() + 5, img_chip.getY(Align.center));

		lblEmail.setPosition(lblID.getX(), lblChip.getY() - 50);
		lblQuyenloi.setPosition(lblXephang.getX(), lblXephang.getY() - 105);

		// The lost-count and max-money boxes sit either side of gr_canhan's horizontal centre with
		// a 20 px gap on each side; the win and gender boxes stack 10 px above them.
		bgThua.setPosition(gr_canhan.getX(Align.center) - bgThua.getWidth() - 20, 40);
		bgMoney.setPosition(gr_canhan.getX(Align.center) + 20, 40);
		bgthang.setPosition(gr_canhan.getX(Align.center) - bgThua.getWidth() - 20, bgThua.getY(Align.top) + 10);
		bgGT.setPosition(bgMoney.getX(), bgthang.getY());

		// Each caption is inset 18 px and centred vertically in its box, nudged up 5 px.
		lblThang.setPosition(bgthang.getX() + 18, bgthang.getY(Align.center) - lblThang.getHeight() / 2 + 5);
		lblThua.setPosition(bgThua.getX() + 18, bgThua.getY(Align.center) - lblThua.getHeight() / 2 + 5);
		lblGT.setPosition(bgGT.getX() + 18, bgGT.getY(Align.center) - lblGT.getHeight() / 2 + 5);
		lblMoney.setPosition(bgMoney.getX() + 18, bgMoney.getY(Align.center) - lblMoney.getHeight() / 2 + 5);
		/***************************************************************
		 * ADD
		 ***************************************************************/
		gr_canhan.addActor(avata);
		gr_canhan.addActor(khung_avata);

		gr_canhan.addActor(lblXu);
		gr_canhan.addActor(img_xu);
		gr_canhan.addActor(lblName);
		gr_canhan.addActor(btnChangPass);
		gr_canhan.addActor(btnSuaAnh);
		gr_canhan.addActor(btnDoiten);

		gr_canhan.addActor(lblID);


	}

	/**
	 * Sets up the header and activation prompt of the game-history tab; the list itself is added
	 * later by createScollThangthua.
	 */
	private void initGroupGameHistory()
	{
		gr_game_history.setSize(bkg.getWidth() - 350, bkg.getHeight() - 200);

		lblBaner = new Label("         Game                      Thắng / Thua                  ", ResourceManager.shared().lblFontNew20);
		lblBaner.setAlignment(Align.center);
		lblBaner.setColor(Color.ORANGE);
		lblBaner.setWidth(gr_game_history.getWidth());
		lblBaner.setPosition(0, gr_game_history.getHeight() - 70);

		lblActive = new Label("User chưa kích hoạt! Kích hoạt ngay?", ResourceManager.shared().lblFontNew18);
		lblActive.setColor(Color.ORANGE);
		lblActive.setPosition(5, -5);
		lblActive.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				super.clicked(event, x, y);
				// Opens a confirmation with the activation notice and, when it is dismissed with
				// Res.onClickOk set, sends the activation SMS to the configured number.
				mainGame.mainScreen.dialogConfirm.onShow(Res.NOTI_ACTIVE, "", new ChildScrListener(){

					@Override
					public void onChildScrDismiss()
					{
						if(Res.onClickOk)
						{
							mainGame.ui.onSendSMS(Res.SMS_ACTIVE, Res.PHONE_ACTIVE);
						}
					}
				});
			}
		});

		gr_game_history.addActor(lblBaner);
		gr_game_history.addActor(lblActive);
		gr_game_history.setTouchable(Touchable.childrenOnly);

		// Moves the group to the end of the panel's children, so it draws above and receives
		// touches before the lights and tab buttons added earlier.
		gr_game_history.toFront();
	}

	private void initGroupTradeHistory()
	{
		// Copies the game-history size, so this must run after initGroupGameHistory.
		gr_trade_history.setSize(gr_game_history.getWidth(), gr_game_history.getHeight());

		lblTitleHistory = new Label("Ngày                  Vật Phẩm", ResourceManager.shared().lblFontNew18);
		lblTitleHistory.setColor(Color.ORANGE);
		lblTitleHistory.setWidth(gr_trade_history.getWidth());
		lblTitleHistory.setPosition(20, gr_trade_history.getHeight() - 70);

		lbl_dukien = new Label("Dự kiến: ", ResourceManager.shared().lblFontNew18);
		lbl_dukien.setColor(Color.ORANGE);
		// Fixing the width to the preferred width makes getX(Align.right) the end of the text, so
		// the second label starts 2 px after it.
		lbl_dukien.setWidth(lbl_dukien.getPrefWidth());
		lbl_dukien2 = new Label(BaseInfo.gI().theDuKien, ResourceManager.shared().lblFontNew16);
		lbl_dukien.setPosition(10, -5);
		lbl_dukien2.setPosition(lbl_dukien.getX(Align.right) + 2, lbl_dukien.getY());

		gr_trade_history.addActor(lblTitleHistory);

		// The projection labels are added only if isDoiThuong is non-zero at init time;
		// lbl_dukien2 keeps the theDuKien text read here.
		if(BaseInfo.gI().isDoiThuong != 0)
		{
			gr_trade_history.addActor(lbl_dukien);
			gr_trade_history.addActor(lbl_dukien2);
		}

	}

	/**
	 * thang and thua are comma-separated lists of "gameId-count" entries paired by index, e.g.
	 * "1-5,4-2" with "1-3,4-7" gives rows "Tiến lên 5 / 3" and "Ba cây   2 / 7", with totals 7
	 * wins and 10 losses.
	 */
	private void createScollThangthua(String thang, String thua)
	{
		// Passes the previous scroll pane, which is null before the first onShow, to
		// mainGame.removeActor before a new one is built.
		mainGame.removeActor(scrollThangthua);
		InfoThangthua info;
		String[] listThang = thang.split(",");
		String[] listThua = thua.split(",");

		Table table = new Table();

		table.pad(0.0f).defaults().expandY().space(2);
		Group group;
		Label namegame;
		Label lblinfo;

		int nThang=0;int nThua=0;

		// If thua has fewer entries or an entry fails to parse, the exception is printed, the rows
		// built so far are kept and the win/loss totals are left unchanged.
		try
		{

			for(int i = 0; i < listThang.length; i++)
			{
				info = new InfoThangthua();
				info.setInfo(listThang[i], listThua[i]);
				nThang+=info.thangNumber;
				nThua+=info.thuaNumber;

				table.row();
				group = new Group();
				Image img = new Image(ResourceManager.shared().atlasTuanTu.findRegion("thong_tin_nguoi_choi"));
				// Each row takes its size from the row image shrunk by 10 × 15 px, though the
				// image itself is not added to the row.
				img.setSize(img.getWidth() - 10, img.getHeight() - 15);
				namegame = new Label("TLMN", ResourceManager.shared().lblFontNew18);
				lblinfo = new Label("1/1", ResourceManager.shared().lblFontNew18);
				lblinfo.setWidth(200);
				lblinfo.setAlignment(Align.center);
				lblinfo.setColor(Color.WHITE);
				namegame.setText(info.namegame);
				namegame.setColor(Color.WHITE);
				lblinfo.setText(info.infoThangthua);
				namegame.setPosition(120, 10);

				// The fifth row's figures sit 5 px further left than the others.
				if(i == 4)
					lblinfo.setPosition(275, 10);
				else
					lblinfo.setPosition(280, 10);
				group.addActor(namegame);
				group.addActor(lblinfo);
				group.setSize(img.getWidth(), img.getHeight());
				table.add(group);

			}
			lblThang.setText("Số lần thắng: "+nThang);
			lblThua.setText("Số lần thua: "+nThua);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// Vertical scrolling only, with 60 px of width and 100 px of height left free inside the
		// game-history group.
		scrollThangthua = new ScrollPane(table, ResourceManager.shared().skinThanbai);
		scrollThangthua.setScrollingDisabled(true, false);

		scrollThangthua.setSize(gr_game_history.getWidth() - 60, gr_game_history.getHeight() - 100);
		scrollThangthua.setPosition(0, 30);
		gr_game_history.addActor(scrollThangthua);
		gr_game_history.setPosition(300, 80);
	}

	/**
	 * Builds one 40 px high row per entry of BaseInfo's gift history, showing each record's date
	 * and item name; only those two labels are placed in a row.
	 */
	private void createScrollGetGiftHistory()
	{
		mainGame.removeActor(scrollGetGiftHistory);

		HistoryGift historyGift;

		Table table = new Table();

		Group group;
		Label date;
		Label status;
		Label name, stt;

		try
		{

			for(int i = 0; i < BaseInfo.gI().arrayGiftHistory.size(); i++)
			{
				historyGift = new HistoryGift();
				historyGift.setHistory(BaseInfo.gI().arrayGiftHistory.get(i));

				table.row();
				group = new Group();

				stt = new Label(i + "", ResourceManager.shared().lblFontNew16);
				name = new Label(historyGift.name, ResourceManager.shared().lblFontNew16);
				status = new Label(historyGift.status, ResourceManager.shared().lblFontNew16);
				date = new Label(historyGift.date, ResourceManager.shared().lblFontNew16);

				group.addActor(name);
				group.addActor(date);

				date.setX(40);
				// The name's x is computed from the date's width at this point, which is its text
				// width, since the 250 px widths are set only afterwards; e.g. an 80 px date puts
				// the name at 40 + 80 + 65 = 185.
				name.setX(date.getX(Align.right) + 65);

				stt.setWidth(150);
				name.setWidth(250);
				status.setWidth(250);
				date.setWidth(250);

				group.setSize(gr_trade_history.getWidth(), 40);
				table.add(group);

			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// Configured the same way as the win/loss list, and likewise added again on every onShow.
		scrollGetGiftHistory = new ScrollPane(table, ResourceManager.shared().skinThanbai);
		scrollGetGiftHistory.setScrollingDisabled(true, false);

		scrollGetGiftHistory.setSize(gr_trade_history.getWidth() - 60, gr_trade_history.getHeight() - 100);
		scrollGetGiftHistory.setPosition(0, 30);
		gr_trade_history.addActor(scrollGetGiftHistory);
		gr_trade_history.setPosition(300, 80);
	}

	/**
	 * Parsed form of one win entry and its matching loss entry: display name, "wins / losses" text
	 * and both counts as integers.
	 */
	class InfoThangthua
	{
		String namegame;
		String infoThangthua;
		int thangNumber, thuaNumber;

		public InfoThangthua()
		{

		}

		// Entries have the form "gameId-count".
		public void setInfo(String thang, String thua)
		{
			int idGame = Integer.parseInt(thang.split("-")[0]);
			namegame = "Game";
			switch(idGame)
			{

				case 0:
					namegame = "Phỏm";
					break;
				case 1:
					namegame = "Tiến lên";
					break;
				case 2:
					namegame = "Xì tố";
					break;
				case 3:
					namegame = "Mậu binh";
					break;
				case 4:
					namegame = "Ba cây";
					infoThangthua = " " + thang.split("-")[1] + " / " + thua.split("-")[1];
					break;
				case 5:
					namegame = "Liêng";
					break;
				case 6:
					namegame = "Sâm";
					break;
				case 8:
					namegame = "Poker";
					break;
			}
			// Game id 4 gets two leading spaces in its display text; a count that is not an
			// integer makes the later parse throw.
			if(idGame == 4)
				infoThangthua = "  " + thang.split("-")[1] + " / " + thua.split("-")[1];
			else
				infoThangthua = thang.split("-")[1] + " / " + thua.split("-")[1];
			thangNumber=Integer.parseInt(thang.split("-")[1].trim());
			thuaNumber=Integer.parseInt(thua.split("-")[1].trim());
		}
	}

	/**
	 * Only delegates to the parent's act.
	 */
	@Override
	public void act(float delta)
	{
		super.act(delta);
	}
}
