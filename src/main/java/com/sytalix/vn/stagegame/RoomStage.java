/*
 * Lobby stage for one game's room, listing its tables in a scroll pane. Header buttons flip a
 * direction flag and set type_sort in BaseInfo, show the waiting dialog and call
 * SendData.onUpdateRoom. createScollPane rebuilds one clickable row per TableItem. Tapping a row
 * copies that table's limits into BaseInfo, then either offers a top-up or sends a join request.
 * openStage swaps the header image to match screen.game.gameID, and act keeps the Xu and Chip
 * labels current.
 */
package com.sytalix.vn.stagegame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.actor.NumberPlayer;
import com.sytalix.vn.base.BaseInfo;
import com.sytalix.vn.clientservice.SendData;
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
import com.sytalix.vn.dialog.naptien.GroupNapTien2;
import com.sytalix.vn.items.MyImage;
import com.sytalix.vn.object.TableItem;
import com.sytalix.vn.screens.MainScreen;
import com.sytalix.vn.statics.Res;

import java.util.ArrayList;

public class RoomStage extends VipFreeStage {
    /**
     * Compared in act with the current balances to decide whether lblXu and lblChip are rewritten.
     */
    private long moneyVip = -1000, moneyFree = -1000;

    /**
     * Row backgrounds alternate between these two drawables: even indexes get room2 and odd ones
     * keep room1, so index 0 uses room2 and index 1 uses room1.
     */
    TextureRegionDrawable room1 = new TextureRegionDrawable(ResourceManager.shared().atlasTuanTu.findRegion("room1"));
    TextureRegionDrawable room2 = new TextureRegionDrawable(ResourceManager.shared().atlasTuanTu.findRegion("room2"));
    private Image gameName;
    private Table table;
    private MyButton btn_sort_muccuoc;
    private MyButton btn_sort_muccuoc_max;
    private MyButton btn_sort_bancuoc;
    private MyButton btn_sort_songuoi;
    private MyButton btn_status;
    private MyButton btn_createTable;
    private MyButton btn_goTable;
    private MyButton btn_rule_room;
    private ScrollPane scrollPane;

    public RoomStage(final MainScreen screen) {
        super(screen);

        // Loaded straight from the internal data folder; linear filtering smooths the image when
        // it is scaled, and it replaces the base stage's background drawable.
        Texture texture = new Texture(Gdx.files.internal("data/bgChonGame.png"));
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Starts on the "game_sam" region; openStage replaces it through setGameName.
        gameName = new Image(ResourceManager.shared().atlasTuanTu.findRegion("game_sam"));
        background.setDrawable(new TextureRegionDrawable(new TextureRegion(texture)));

        table = new Table();

        // Of the base stage's shared buttons, only claimGift stays visible in the room; chat,
        // rule, vote, mail and invite are hidden.
        btn_chat.setVisible(false);
        btn_claimGift.setVisible(true);
        btn_rule.setVisible(false);
        btn_voteGame.setVisible(false);
        btn_mail.setVisible(false);
        btn_inviteFb.setVisible(false);


        // Existing listeners are cleared so that exit only switches back to the MENU stage and
        // then sends the exit-room message.
        btn_exit.clearListeners();
        btn_exit.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                screen.setStage(MainScreen.StateGame.MENU);
                SendData.sendExitRoom();

            }
        });

        // This button and btn_sort_muccuoc_max toggle the same sort_giam_dan_muccuoc flag with
        // type_sort 2, so a click on either reverses the one shared direction.
        btn_sort_muccuoc = new MyButton("Mức cược", "btn_default", -1, FontManager.getInstance().font_notoSans18) {
            @Override
            public void precessClicked() {
                screen.dialogWaitting.onShow();
                BaseInfo.gI().sort_giam_dan_muccuoc = !BaseInfo.gI().sort_giam_dan_muccuoc;
                BaseInfo.gI().type_sort = 2;
                SendData.onUpdateRoom();
            }
        };

        btn_sort_muccuoc_max = new MyButton("Cần", "btn_default", -1, FontManager.getInstance().font_notoSans18) {
            @Override
            public void precessClicked() {
                screen.dialogWaitting.onShow();
                BaseInfo.gI().sort_giam_dan_muccuoc = !BaseInfo.gI().sort_giam_dan_muccuoc;
                BaseInfo.gI().type_sort = 2;
                SendData.onUpdateRoom();
            }
        };

        // Table-name sort uses type_sort 1 and its own direction flag, sort_giam_dan_bancuoc.
        btn_sort_bancuoc = new MyButton("Tên bàn", "btn_default", -1, FontManager.getInstance().font_notoSans18) {
            @Override
            public void precessClicked() {
                screen.dialogWaitting.onShow();
                BaseInfo.gI().sort_giam_dan_bancuoc = !BaseInfo.gI().sort_giam_dan_bancuoc;
                BaseInfo.gI().type_sort = 1;
                SendData.onUpdateRoom();
            }
        };

        // Player sort uses type_sort 3; btn_status below does exactly the same and flips the same
        // sort_giam_dan_nguoichoi flag.
        btn_sort_songuoi = new MyButton("Người chơi", "btn_default", -1, FontManager.getInstance().font_notoSans18) {
            @Override
            public void precessClicked() {
                screen.dialogWaitting.onShow();
                BaseInfo.gI().sort_giam_dan_nguoichoi = !BaseInfo.gI().sort_giam_dan_nguoichoi;
                BaseInfo.gI().type_sort = 3;
                SendData.onUpdateRoom();
            }
        };

        btn_status = new MyButton("Tình Trạng", "btn_default", -1, FontManager.getInstance().font_notoSans18) {
            @Override
            public void precessClicked() {
                screen.dialogWaitting.onShow();
                BaseInfo.gI().sort_giam_dan_nguoichoi = !BaseInfo.gI().sort_giam_dan_nguoichoi;
                BaseInfo.gI().type_sort = 3;
                SendData.onUpdateRoom();
            }
        };

        btn_createTable = new MyButton("Tạo Bàn", "btn_default", -1, FontManager.getInstance().font_notoSans18) {
            @Override
            public void precessClicked() {

                // Checking isShowing keeps repeated taps from calling onShow again while the
                // dialog is already open.
                if (!screen.dialogTaoBan.isShowing)
                    screen.dialogTaoBan.onShow();
            }
        };

        btn_goTable = new MyButton("Tới Bàn", "btn_default", 2, FontManager.getInstance().font_notoSans18) {
            @Override
            public void precessClicked() {
                if (!screen.dialogToiban.isShowing)
                    screen.dialogToiban.onShow();
            }
        };

        btn_rule_room = new MyButton("Luật Chơi", "btn_default", 2, FontManager.getInstance().font_notoSans18) {
            @Override
            public void precessClicked() {

                // Maps the game id to the page passed to onshow2. For example, gameID 0 opens page
                // 5, and both 1 and 11 open page 2. Any id without a case, such as 7, 10 or 12,
                // does nothing.
                switch (screen.game.gameID) {
                    case 0:
                        screen.dialogHuongDan.onshow2(5);
                        break;
                    case 1:
                        screen.dialogHuongDan.onshow2(2);
                        break;
                    case 2:
                        screen.dialogHuongDan.onshow2(8);
                        break;
                    case 3:
                        screen.dialogHuongDan.onshow2(4);
                        break;
                    case 4:
                        screen.dialogHuongDan.onshow2(9);
                        break;
                    case 5:
                        screen.dialogHuongDan.onshow2(6);
                        break;
                    case 6:
                        screen.dialogHuongDan.onshow2(3);
                        break;
                    case 8:
                        screen.dialogHuongDan.onshow2(7);
                        break;
                    case 9:
                        screen.dialogHuongDan.onshow2(1);
                        break;
                    case 11:
                        screen.dialogHuongDan.onshow2(2);
                        break;

                    case 13:
                        screen.dialogHuongDan.onshow2(10);
                        break;
                }

            }
        };
        // Each header is chained 10 px to the right of the previous one's right edge, using the
        // widths the buttons have at this point, before the resize that follows.
        btn_sort_bancuoc.setPosition(265, 380);
        btn_sort_muccuoc.setPosition(btn_sort_bancuoc.getX(Align.right) + 10, btn_sort_bancuoc.getY());
        btn_sort_songuoi.setPosition(btn_sort_muccuoc.getX(Align.right) + 10, btn_sort_muccuoc.getY());
        btn_status.setPosition(btn_sort_songuoi.getX(Align.right) + 10, btn_sort_bancuoc.getY());
        // The first header grows by 30 in width and 10 in height, and the other three copy that
        // size so all four headers match.
        btn_sort_bancuoc.setSize(btn_sort_bancuoc.getWidth() + 30, btn_sort_bancuoc.getHeight() + 10);
        btn_sort_muccuoc.setSize(btn_sort_bancuoc.getWidth(), btn_sort_bancuoc.getHeight());
        btn_sort_songuoi.setSize(btn_sort_bancuoc.getWidth(), btn_sort_bancuoc.getHeight());
        btn_status.setSize(btn_sort_bancuoc.getWidth(), btn_sort_bancuoc.getHeight());
        // Bottom buttons are placed relative to btn_playNow: create-table to its left, the charger
        // further left overlapping by 10 px, and go-to-table from its right edge. btn_rule_room
        // takes the same spot computed for btn_goTable.
        btn_createTable.setPosition(btn_playNow.getX() - btn_createTable.getWidth(), btn_playNow.getY());
        btn_charger.setPosition(btn_createTable.getX() - btn_charger.getWidth() + 10, btn_playNow.getY() - 3);
        btn_goTable.setPosition(btn_playNow.getX(Align.right), btn_playNow.getY());
        btn_rule_room.setPosition(btn_goTable.getX(), btn_goTable.getY());
        btn_claimGift.setPosition(btn_goTable.getX(Align.right) - 10, btn_playNow.getY() - 8);

        gameName.setPosition(5, 350);
        gameName.setSize(240, 100);
        addActor(btn_sort_bancuoc);
        addActor(btn_sort_muccuoc);
        addActor(btn_sort_songuoi);
        addActor(btn_status);
        addActor(btn_createTable);
        addActor(btn_rule_room);
        addActor(gameName);


        // Only vertical scrolling is allowed. The 700 px width equals the row background width set
        // in createScollPane, and x starts 10 px left of the first header.
        scrollPane = new ScrollPane(table);
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setSize(700, 287);
        scrollPane.setPosition(btn_sort_bancuoc.getX() - 10, 90);
        addActor(scrollPane);

    }

    public void act(float delta) {
        super.act(delta);

        if (BaseInfo.gI().mainInfo.money != moneyVip) {
            lblXu.setText(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money) + " Xu");
            lblXu.layout();

        }
        if (BaseInfo.gI().mainInfo.moneyFree != moneyFree) {
            lblChip.setText(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.moneyFree) + " Chip");
            lblChip.layout();
        }

    }

    /**
     * Clears the table and adds one Group row per TableItem, in list order. If any row throws, the
     * stack trace is printed and the loop stops. Rows already added stay, and no later rows are
     * built.
     */
    public void createScollPane(ArrayList<TableItem> listTable) {
        table.clear();
        for (int i = 0, size = listTable.size(); i < size; i++) {
            try {
                final TableItem tableItem = listTable.get(i);
                Group gr = new Group();


                // The background is the row's only touchable element. The labels and lock icon are
                // set to Touchable.disabled, so taps on them fall through to this listener.
                final MyImage bkg = new MyImage(room1);
                bkg.setWidth(700);
                bkg.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        super.clicked(event, x, y);

                        // The chosen table's limits and id are stored in shared BaseInfo before
                        // any check, so the dialogs opened below read these values. The id is cast
                        // to short, keeping only its low 16 bits.
                        BaseInfo.gI().needMoney = tableItem.needMoney;
                        BaseInfo.gI().maxUser = tableItem.maxUser;
                        BaseInfo.gI().maxMoney = tableItem.maxMoney;

                        BaseInfo.gI().idTable = (short) tableItem.id;

                        long money;
                        // The balance checked depends on the room: Res.ROOMVIP uses
                        // mainInfo.money, and any other room uses moneyFree.
                        if (BaseInfo.gI().roomId == Res.ROOMVIP)
                            money = BaseInfo.gI().mainInfo.money;
                        else money = BaseInfo.gI().mainInfo.moneyFree;


                        // Three outcomes: checkHettien true offers a top-up; otherwise a balance
                        // below needMoney offers more Chip; otherwise the join path runs. For
                        // example, needMoney 10000 with a balance of 5000 takes the second branch.
                        if (BaseInfo.gI().checkHettien()) {
                            screen.dialogConfirm.onShow("Bạn không còn tiền. Bạn có muốn nạp tiền không?", "", new ChildScrListener() {
                                @Override
                                public void onChildScrDismiss() {
                                    if(Res.onClickOk) {
                                        // With isDoiThuong 0, isCharging other than 10 opens the
                                        // IAP tab. When isCharging is 10 and a request flag and
                                        // purchase list exist, the in-app dialog is shown;
                                        // otherwise the waiting dialog shows while the platform
                                        // purchase UI is requested. Any nonzero isDoiThuong opens
                                        // the card tab.
                                        if(BaseInfo.gI().isDoiThuong==0) {
                                            if (BaseInfo.gI().isCharging != 10)
                                                screen.dialogNapTien.onShow(GroupNapTien2.TAB_IAP);
                                            else if (BaseInfo.isRequestIapp > 0 && BaseInfo.gI().listPurchaseIOS.size() > 0)
                                                screen.dialogInAp.setVisible(true);
                                            else {
                                                screen.dialogWaitting.onShow();
                                                screen.game.ui.onShowInAppPurchase();
                                            }
                                        }
                                        else  screen.dialogNapTien.onShow(GroupNapTien2.TAB_NAPTHE);
                                    }
                                }
                            });


                        } else if (money < BaseInfo.gI().needMoney) {
                            screen.dialogConfirm.onShow("Bạn cần có ít nhất " + BaseInfo.formatMoney(BaseInfo.gI().needMoney) + "  Chip để vào bàn. Bạn muốn nạp thêm  Chip?", "", new ChildScrListener() {
                                @Override
                                public void onChildScrDismiss() {
                                    if(Res.onClickOk) {
                                    // This prompt skips the isDoiThuong check and chooses only
                                    // between the IAP tab and the platform purchase UI.
                                    if(BaseInfo.gI().isCharging!=10)
                                        screen.dialogNapTien.onShow(GroupNapTien2.TAB_IAP);
                                    else screen.game.ui.onShowInAppPurchase();
                                    }
                                }
                            });
                        } else {
                            // The chained assignment sets numberPlayer and maxUser to the same
                            // table value.
                            BaseInfo.gI().numberPlayer = BaseInfo.gI().maxUser = tableItem.maxUser;

                            // Games other than 8, 2 and 5 join directly. For gameID 3, a true
                            // isPlayPKMN shows a notice instead of sending the join.
                            if(screen.game.gameID!=8&&screen.game.gameID!=2&&screen.game.gameID!=5) {
                                if(screen.game.gameID==3&&BaseInfo.gI().isPlayPKMN) {
                                    screen.dialogThongBao.onShow("Trong khi chơi game Poker Mini không thể chơi game Mậu Binh");
                                }else {
                                    screen.dialogWaitting.onShow();
                                    SendData.onJoinTablePlay(BaseInfo.gI().mainInfo.nick, tableItem.id, "", -1L);
                                }

                            }else {
                                // For games 8, 2 and 5, an empty table (nUser 0) is joined at
                                // once. Otherwise dialogRutTien opens with the table's needMoney,
                                // maxMoney and id, and no join is sent here.
                                if (tableItem.nUser == 0) {
                                    SendData.onJoinTablePlay(BaseInfo.gI().mainInfo.nick, tableItem.id, "", -1L);
                                    screen.dialogWaitting.onShow();
                                } else
                                    screen.dialogRutTien.onShow(tableItem.needMoney, tableItem.maxMoney, 0, tableItem.id, 2, 0, 0);
                            }


                        }

                    }
                });

                if (i % 2 == 0)
                    bkg.setDrawable(room2);


                // The displayed table name is the table's id, the number that the table shows.
                Label lblTableName = new Label(" " + tableItem.id,
                        ResourceManager.shared().lblFontNew18);
                lblTableName.setTouchable(Touchable.disabled);
                lblTableName.setHeight(bkg.getHeight());
                lblTableName.setAlignment(Align.center);
                // Columns are chained by right edges: the name spans x 0 to 180, and the bet label
                // spans 180 to 364.
                lblTableName.setWidth(180);
                lblTableName.setPosition(bkg.getX(), 0);

                String typeM;
                if (BaseInfo.gI().roomId == Res.ROOMVIP)
                    typeM = "  Xu";
                else typeM = "  Chip";
                // The unit suffix follows the room, Xu for Res.ROOMVIP and Chip for the rest,
                // matching the balance the click handler checks.
                Label lblMucCuoc = new Label(BaseInfo.formatMoney(tableItem.money) + typeM, ResourceManager.shared().lblFontNew18);
                lblMucCuoc.setTouchable(Touchable.disabled);
                lblMucCuoc.setHeight(bkg.getHeight());

                lblMucCuoc.setWidth(184);
                lblMucCuoc.setAlignment(Align.center);
                lblMucCuoc.setPosition(lblTableName.getX(Align.right), 0);


                Label lblMaxCuoc = new Label(BaseInfo.formatMoney(tableItem.needMoney) + typeM, ResourceManager.shared().lblStyleTahoma18);
                lblMaxCuoc.setTouchable(Touchable.disabled);
                lblMaxCuoc.setHeight(bkg.getHeight());
                lblMaxCuoc.setAlignment(Align.center);
                lblMaxCuoc.setWidth(157);
                lblMaxCuoc.setPosition(lblMucCuoc.getX(Align.right), 0);


                Label lblPlayer = new Label(tableItem.nUser + "/" + tableItem.maxUser, ResourceManager.shared().lblStyleTahoma18);
                lblPlayer.setTouchable(Touchable.disabled);
                lblPlayer.setWidth(180);
                lblPlayer.setHeight(bkg.getHeight());
                lblPlayer.setAlignment(Align.center);
                lblPlayer.setPosition(lblMucCuoc.getX(Align.right), 0);


                NumberPlayer status = new NumberPlayer(tableItem.nUser, tableItem.maxUser);

                // The player-count widget sits 10 px right of the bet label's right edge, at x 374
                // and y 10 within the row.
                status.setPosition(lblMucCuoc.getX(Align.right)+10, 10);

                Image khoa = new Image(ResourceManager.shared().atlasTuanTu.findRegion("lock"));
                khoa.setTouchable(Touchable.disabled);
                // The lock icon has a fixed spot in the row and is visible for any lock value
                // other than 0.
                khoa.setPosition(580, 6);
                if (tableItem.lock == 0)
                    khoa.setVisible(false);
                else khoa.setVisible(true);


                gr.addActor(bkg);
                gr.addActor(lblTableName);
                gr.addActor(lblMucCuoc);
                gr.addActor(status);
                gr.addActor(khoa);
                // Sizing the group to its background gives the table cell the row's height.
                // Calling row() after each add stacks the rows vertically.
                gr.setSize(bkg.getWidth(), bkg.getHeight());

                table.add(gr);
                table.row();

            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
    }

    @Override
    public void openStage() {
        super.openStage();
        // The header image is refreshed on every open, because gameID can change between visits to
        // the room.
        setGameName(screen.game.gameID);
    }

    private void setGameName(int gameID) {
        // Maps game ids to atlas regions. Ids without a case leave the current drawable, initially
        // "game_sam", unchanged.
        switch (gameID){
            case 0:
                gameName.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasTuanTu.findRegion("game_phom")));
                break;
            case 1:
                gameName.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasTuanTu.findRegion("game_tlmn")));
                break;
            case 2:
                gameName.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasTuanTu.findRegion("game_xito")));
                break;
            case 3:
                gameName.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasTuanTu.findRegion("game_maubinh")));
                break;
            case 4:
                gameName.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasTuanTu.findRegion("game_bacay")));
                break;
            case 5:
                gameName.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasTuanTu.findRegion("game_lieng")));
                break;
            case 6:
                gameName.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasTuanTu.findRegion("game_sam")));
                break;
            case 8:
                gameName.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasTuanTu.findRegion("game_poker")));
                break;
            case 9:
                gameName.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasTuanTu.findRegion("game_xocdia")));
                break;
            case 11:
                gameName.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasTuanTu.findRegion("game_tlmnsolo")));
                break;
            case 13:
                gameName.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasTuanTu.findRegion("game_chan")));
                break;
        }
    }
}
