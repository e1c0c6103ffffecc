/*
 * Builds and runs the lobby stage: a background, a bottom row of action buttons, a header with
 * settings, mail, invite, vote, exit and a scrolling notice, plus a player panel showing avatar,
 * name, Xu and Chip. The constructor creates the exit, play, chat, top-up, gift and rule buttons,
 * then calls initHeader and initInfoPlayerComponent, which build the remaining actors. Button
 * handlers route to dialogs owned by the MainScreen or send requests through SendData, branching
 * on flags in the BaseInfo singleton. Each frame, act alternates the top-up and gift button images
 * and refreshes the money labels when BaseInfo's balances move away from the values cached in xu
 * and chip.
 */
package com.sytalix.vn.stagegame;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.sytalix.vn.MainGame;
import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.actor.TextNoti;
import com.sytalix.vn.base.BaseInfo;
import com.sytalix.vn.base.HttpImageNew;
import com.sytalix.vn.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sytalix.vn.controller.ChildScrListener;
import com.sytalix.vn.controller.FontManager;
import com.sytalix.vn.controller.ResourceManager;
import com.sytalix.vn.dialog.naptien.GroupNapTien2;
import com.sytalix.vn.items.MyImage;
import com.sytalix.vn.network.NetworkUtil;
import com.sytalix.vn.object.TopButton;
import com.sytalix.vn.screens.MainScreen;
import com.sytalix.vn.stagegame.base.GameStage;
import com.sytalix.vn.statics.Res;
import com.sytalix.vn.utils.HttpImage;

import java.util.ArrayList;

public class VipFreeStage extends GameStage {

    public Image background, avatar, img_khungavatar,bgNoti;
    /**
     * Snapshot of the balances taken in initInfoPlayer; act compares BaseInfo's live money and
     * moneyFree against them to decide whether the labels need new text.
     */
    private long xu,chip;
    public Label lblName, lblXu,lblChip,lblUnread;
    public Image iconUnread;
    public MyButton btn_playNow, btn_charger, btn_claimGift, btn_rule, btn_setting,
            btn_inviteFb, btn_mail,btn_voteGame,btn_chat,btn_exit;

    public TextNoti textNoti;
    public Image img_choingay_effect;
    private HttpImageNew httpImageNew;
    /**
     * Which image phase changeEffect is showing: true means the glow images and the play-button
     * light are active.
     */
    public boolean isEffect=false;
    public TopButton btn_top;
    public Group groupInfo,groupChip,groupXu;
    public Image img_xu,img_chip;
    /**
     * Seconds accumulated since the last image toggle; act resets it to zero after each
     * changeEffect call.
     */
    float time=0;
    public VipFreeStage(final MainScreen s) {
        super(s);
        background = new Image(ResourceManager.shared().vipfree_bg);
        addActor(background);
        httpImageNew = new HttpImageNew();
        btn_top = new TopButton(screen);
        // btn_exit must exist before initHeader runs, because initHeader positions it relative to
        // btn_voteGame.
        btn_exit=new MyButton("btnQuayLai") {
            @Override
            public void precessClicked() {

                screen.dialogConfirm.onShow("Bạn có muốn thoát game?",
                        "THOÁT GAME", new ChildScrListener() {
                            @Override
                            public void onChildScrDismiss() {
                                // Res.onClickOk is read once the confirm dialog is dismissed, so
                                // only a confirmed choice closes the connection, hides every
                                // dialog and returns to the LOGIN stage, in that order.
                                if (Res.onClickOk) {
                                    NetworkUtil.GI().close();
                                    s.disableAllDialog();
                                    s.setStage(MainScreen.StateGame.LOGIN);

                                }
                            }
                        });
            }
        };
        btn_playNow = new MyButton("btnChoingay") {
            @Override
            public void precessClicked() {
                // The waiting dialog doubles as a guard: while it is showing, further taps send
                // nothing, so one tap produces at most one play request until the dialog is
                // hidden.
                if (!s.dialogWaitting.isShowing) {
                    // When the screen's current stage is a RoomStage the request is an auto-join
                    // to a table; otherwise it is a plain play-now request.
                    if (screen.currenStage instanceof RoomStage) {
                        SendData.onAutoJoinTable();
                    }else
                    SendData.onChoiNgay();
                    s.dialogWaitting.onShow();
                }
            }
        };
        img_choingay_effect = new Image(
                ResourceManager.shared().atlasTuanTu
                        .findRegion("light_choingay"));
        // The light is added above btn_playNow, so it must not take touches, or taps on the button
        // under it would be swallowed.
        img_choingay_effect.setTouchable(Touchable.disabled);

        btn_chat = new MyButton("Chat Admin","btn_default",-1, FontManager.getInstance().font_notoSans18) {
            @Override
            public void precessClicked() {
                // Opens the mailbox dialog on tab 2; the mail button in initHeader opens the same
                // dialog on tab 0 or 1.
                s.dialogHomThu.onShow(BaseInfo.gI().allMess,BaseInfo.gI().allEvent,2);
            }
        };
        // * Nap tien
        btn_charger = new MyButton("btn_demo2") {
            @Override
            public void precessClicked() {
                // With isDoiThuong at 0 the top-up dialog opens on the IAP tab unless isCharging
                // equals 10, in which case the tap does nothing; any other isDoiThuong opens the
                // card top-up tab.
                if (BaseInfo.gI().isDoiThuong == 0) {
                    if(BaseInfo.gI().isCharging!=10)
                        s.dialogNapTien.onShow(GroupNapTien2.TAB_IAP);
                } else {
                    s.dialogNapTien.onShow(GroupNapTien2.TAB_NAPTHE);
                }
            }
        };
        // Replaces the button image with a downloaded one; changeEffect later swaps between this
        // image and its glow variant.
        httpImageNew.requestGift(
                "http://upload.gamehost.example/btn_napthe.png",
                btn_charger.getImage());
        // * Nhan Qua
        btn_claimGift = new MyButton("btn_demo1") {
            @Override
            public void precessClicked() {
                // With isDoiThuong at 0 the button opens the avatar dialog; otherwise it becomes
                // the reward-exchange entry.
                if (BaseInfo.gI().isDoiThuong == 0) {
                    s.dialogAvatar.onShow();
                } else {
                    // The exchange is offered only while btn_playNow is enabled and the on-screen
                    // keyboard is closed; in any other state a fixed notice is shown instead.
                    if(!btn_playNow.getdisable()&&!MainGame.isShowKeyboard) {
                        BaseInfo.gI().startClickButtonAudio();
                        BaseInfo.gI().Vibrate();
                        // The exchange dialog opens directly only when both gift lists already
                        // hold items; if either is empty, gift info is requested from the server
                        // first.
                        if (BaseInfo.gI().giftPhanQua.size()>0&&BaseInfo.gI().giftTheCao.size()>0) {

                            s.dialogDoiThuong.onShow();
                            s.dialogWaitting.onHide();
                        } else {
                            SendData.onGetInfoGift();
                        }
                    }else {
                        BaseInfo.gI().startClickButtonAudio();
                        BaseInfo.gI().Vibrate();
                        s.dialogThongBao.onShow("Nhân viên bán hàng đang ngủ. Giờ mở cửa 7h sáng.");
                    }
                }
            }

        };

        httpImageNew.requestGift(
                "http://upload.gamehost.example/btn_doithuong.png",
                btn_claimGift.getImage());

        btn_rule=new MyButton("Luật Chơi","btn_default",2, FontManager.getInstance().font_notoSans18) {
            @Override
            public void precessClicked() {
                s.dialogHuongDan.onShow1();
            }
        };
        addActor(btn_exit);
        addActor(btn_chat);
        addActor(btn_charger);
        addActor(btn_playNow);
        addActor(btn_claimGift);
        addActor(btn_rule);

        addActor(btn_top);
        // Added last in this group so the light is drawn over the buttons, since scene2d draws
        // children in the order they were added.
        addActor(img_choingay_effect);

        btn_top.setPosition(80/2,20);

        // The bottom row is laid out outward from btn_playNow: top-up and chat to its left, gift
        // and rule to its right, each placed from its neighbour's edge. A 200-wide play button
        // sits at x = 480 - 100 + 70 = 450.
        btn_playNow.setPosition(480 - btn_playNow.getWidth() / 2+70, 0);
        btn_charger.setPosition(btn_playNow.getX()-btn_charger.getWidth(), -3);
        btn_chat.setPosition(btn_charger.getX()-btn_chat.getWidth()+14, 0);
        btn_claimGift.setPosition(btn_playNow.getX(Align.right), -8);
        btn_rule.setPosition(btn_claimGift.getX(Align.right)-14, 0);
        img_choingay_effect.setPosition(btn_playNow.getX() - 30,
                btn_playNow.getY()-30);
        initHeader();
        initInfoPlayerComponent();
    }

    /**
     * Fills the panel from BaseInfo.mainInfo and caches the balances in xu and chip; it uses
     * avatar and the labels, so initInfoPlayerComponent must have run first.
     */
    public void initInfoPlayer() {
        avatar.setDrawable(new TextureRegionDrawable(new TextureRegion(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata])));
        // Names over 10 characters are cut to their first 10 plus "...", so a 12-character name
        // shows as 13 characters.
        if(BaseInfo.gI().mainInfo.displayname.length()>10) {
            lblName.setText(BaseInfo.gI().mainInfo.displayname.substring(0,10) + "...");
        }else {
            lblName.setText(BaseInfo.gI().mainInfo.displayname );
        }
        xu=BaseInfo.gI().mainInfo.money;
        chip=BaseInfo.gI().mainInfo.moneyFree;
        lblXu.setText(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money)+" Xu");
        lblChip.setText(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.moneyFree)+" Chip");

        // An empty link keeps the built-in avatar picked by idAvata; a non-empty link first sets
        // that built-in picture, then hands the link to HttpImage, falling back to the built-in
        // one if that throws.
        if(!BaseInfo.gI().mainInfo.link_Avatar.equals("")) {
            try{
                avatar.setVisible(true);
                avatar.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
                new HttpImage(avatar,BaseInfo.gI().mainInfo.link_Avatar);
            }catch (Exception e){
                avatar.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
                e.printStackTrace();
            }
        }else {
            avatar.setVisible(true);
            avatar.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
        }
    }
    /**
     * Builds the player panel as one group so it can be moved as a unit: avatar with its frame and
     * name, then a Xu row and a Chip row, each an icon with a label 10 units to its right.
     */
    public  void initInfoPlayerComponent(){
        groupInfo= new Group();
        groupChip= new Group();
        groupXu=new Group();
        avatar= new Image(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]);
        img_khungavatar=new Image(ResourceManager.shared().atlasTuanTu.findRegion("khung_avata"));
        img_khungavatar.setTouchable(Touchable.disabled);

        // Tapping the avatar opens the player-info dialog for mainInfo; the frame over it has
        // touches disabled so taps reach the avatar.
        avatar.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                screen.dialogThongTin.onShow(BaseInfo.gI().mainInfo);
            }
        });
        lblName=new Label(BaseInfo.gI().mainInfo.displayname,ResourceManager.shared().lblStyleNotoSans);
        lblXu=new Label(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money)+" Xu",ResourceManager.shared().lblStyleNotoSans);
        lblChip=new Label(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.moneyFree)+" Chip",ResourceManager.shared().lblStyleNotoSans);
        img_chip=new Image(ResourceManager.shared().atlasTuanTu.findRegion("chipFreeMenu"));
        img_xu=new Image(ResourceManager.shared().atlasTuanTu.findRegion("chipMenu"));

        groupInfo.addActor(avatar);
        groupInfo.addActor(img_khungavatar);
        groupInfo.addActor(lblName);
        groupXu.addActor(img_xu);
        groupXu.addActor(lblXu);
        groupChip.addActor(img_chip);
        groupChip.addActor(lblChip);


        groupInfo.addActor(groupXu);
        groupInfo.addActor(groupChip);
        addActor(groupInfo);
        // Sizes are set before positions because every offset below is computed from them.
        avatar.setSize(150,150);
        img_khungavatar.setSize(avatar.getWidth(),avatar.getHeight());
        groupChip.setSize(avatar.getWidth(),img_chip.getHeight());
        groupXu.setSize(groupChip.getWidth(),groupChip.getHeight());
        lblName.setWidth(avatar.getWidth());
        lblName.setPosition(avatar.getX(Align.center)-lblName.getWidth()/2,avatar.getY()-lblName.getPrefHeight()+10);
        lblXu.setX(img_xu.getX(Align.right)+10);
        lblChip.setX(img_chip.getX(Align.right)+10);

        // With the 150-unit avatar at the group origin, groupXu is 150 wide and sits at x = 75 -
        // 75 = 0, below the name; groupChip sits directly under groupXu, one row height lower.
        groupXu.setPosition(avatar.getWidth()/2-groupXu.getWidth()/2,lblName.getY()-lblName.getPrefHeight()-10);
        groupChip.setPosition(groupXu.getX(),groupXu.getY()-groupXu.getHeight());
        lblName.setAlignment(Align.center);
        groupInfo.setPosition(10,170);

    }

    /**
     * Builds the top bar from right to left starting at the settings button, and the unread badge
     * that sits on the mail button.
     */
    public void initHeader() {
        btn_setting = new MyButton("caidat") {
            @Override
            public void precessClicked() {
                screen.dialogSetting.onShow();
            }
        };
        btn_mail = new MyButton("mail") {
            @Override
            public void precessClicked() {

                // Before opening the mailbox, the badge is shown with soTinNhan when it is above 0
                // and hidden otherwise, on this stage and on the screen's vipFreeStage.
                if(BaseInfo.gI().soTinNhan>0){
                    lblUnread.setText(""+BaseInfo.gI().soTinNhan);
                    iconUnread.setVisible(true);
                    lblUnread.setVisible(true);
                    screen.game.mainScreen.vipFreeStage.lblUnread.setText(""+BaseInfo.gI().soTinNhan);
                    screen.game.mainScreen.vipFreeStage.iconUnread.setVisible(true);
                    screen.game.mainScreen.vipFreeStage.lblUnread.setVisible(true);

                }else {
                    lblUnread.setText(""+BaseInfo.gI().soTinNhan);
                    iconUnread.setVisible(false);
                    lblUnread.setVisible(false);
                    screen.game.mainScreen.vipFreeStage.lblUnread.setText(""+BaseInfo.gI().soTinNhan);
                    screen.game.mainScreen.vipFreeStage.iconUnread.setVisible(false);
                    screen.game.mainScreen.vipFreeStage.lblUnread.setVisible(false);
                }
                // The mailbox opens on tab 0 when there are more messages than events, and on tab
                // 1 otherwise, ties included.
                if(BaseInfo.gI().allMess.size()>BaseInfo.gI().allEvent.size())
                    screen.dialogHomThu.onShow(BaseInfo.gI().allMess,BaseInfo.gI().allEvent,0);
                else
                    screen.dialogHomThu.onShow(BaseInfo.gI().allMess,BaseInfo.gI().allEvent,1);
            }
        };

        bgNoti = new Image(ResourceManager.shared().atlasTuanTu.findRegion("khung_chua_loa"));

        // One list instance is captured by the click handler and passed on every invite tap.
        final ArrayList<String> invitables = new ArrayList<>();
        btn_inviteFb = new MyButton("inviteFB") {
            @Override
            public void precessClicked() {
                BaseInfo.gI().isInvite=true;
                screen.game.ui.moibanbechoi(invitables);
            }
        };

        btn_voteGame = new MyButton("btn_vote") {
            @Override
            public void precessClicked() {
                // On desktop the fan page details and a notice appear in a dialog; on other
                // platforms the game link is opened with the system handler.
                if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
                    screen.dialogThongBao.onShow(screen.game.myPref
                            .getFBfanpage()
                            + " "
                            + screen.game.myPref.getIDFBfanpage()
                            + " "
                            + Res.TXT_Noti);
                } else{
                    Gdx.net.openURI(Res.linkGame);
                }

            }
        };

        textNoti = new TextNoti(this);
        iconUnread = new MyImage("icon_sothu");
        iconUnread.setTouchable(Touchable.disabled);
        lblUnread = new Label("", ResourceManager.shared().lblStyleTahoma14);
        // The count label takes the icon's size and centres its text, so the number sits in the
        // middle of the badge.
        lblUnread.setSize(iconUnread.getWidth(), iconUnread.getHeight());
        lblUnread.setAlignment(Align.center);
        lblUnread.setVisible(false);
        iconUnread.setVisible(false);
        addActor(btn_setting);
        addActor(btn_mail);
        addActor(bgNoti);
        addActor(btn_inviteFb);
        addActor(btn_voteGame);
        addActor(textNoti);
        addActor(iconUnread);
        addActor(lblUnread);

        bgNoti.setWidth(560);
        // With a 60 by 60 settings button, it lands at (895, 475); mail then goes to 895 - 60 -
        // 2.5 = 832.5, because its offset uses the settings button's width.
        btn_setting.setPosition(955 - btn_setting.getWidth(), 540 - btn_setting.getHeight() - 5);
        btn_mail.setPosition(btn_setting.getX() - btn_setting.getWidth() - 2.5f, btn_setting.getY());
        // With width 560, the notice box would start at 832.5 - 560 - 2.5 = 270 in that example
        // and is centred vertically on the settings button.
        bgNoti.setPosition(btn_mail.getX() - bgNoti.getWidth() - 2.5f, btn_setting.getY(Align.center) - bgNoti.getHeight() / 2);
        btn_inviteFb.setPosition(bgNoti.getX() - btn_inviteFb.getWidth() - 10, btn_setting.getY());
        btn_voteGame.setPosition(btn_inviteFb.getX() - btn_voteGame.getWidth() - 5, btn_setting.getY() - 5);
        textNoti.setPosition(bgNoti.getX() + 5, bgNoti.getY() + bgNoti.getHeight() / 2 - textNoti.getHeight() / 2);
        // The badge is pinned to the mail button's top-right corner, raised 2 units above its top
        // edge.
        iconUnread.setPosition(btn_mail.getX(Align.right) - iconUnread.getWidth(), btn_mail.getY(Align.top) - iconUnread.getHeight() + 2);
        lblUnread.setPosition(iconUnread.getX(), iconUnread.getY());
        btn_exit.setPosition(btn_voteGame.getX() - btn_voteGame.getWidth()-5,btn_voteGame.getY()+5);
    }
    public void updateMoney(){
        lblXu.setText(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money)+" Xu");
        lblChip.setText(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.moneyFree)+" Chip");

    }

    /**
     * Each call flips isEffect and reloads the top-up image as its glow or plain variant; the gift
     * image is swapped only when isDoiThuong is not 0, and the play-button light shows only in the
     * glow phase.
     */
    public void changeEffect(){
        isEffect=!isEffect;
        if(isEffect){
            //* NAP TIEN
            httpImageNew.requestGift(
                    "http://upload.gamehost.example/btn_napthe_effect.png",
                    btn_charger.getImage());
            if (BaseInfo.gI().isDoiThuong != 0)
                //* NHAN QUA
                httpImageNew.requestGift(
                        "http://upload.gamehost.example/btn_doithuong_effect.png",
                        btn_claimGift.getImage());
            img_choingay_effect.setVisible(true);
        }else {
            //* NAP TIEN
            httpImageNew.requestGift(
                    "http://upload.gamehost.example/btn_napthe.png",
                    btn_charger.getImage());
            if (BaseInfo.gI().isDoiThuong != 0)
                //* NHAN QUA
                httpImageNew.requestGift(
                        "http://upload.gamehost.example/btn_doithuong.png",
                        btn_claimGift.getImage());
            img_choingay_effect.setVisible(false);
        }
    }
    @Override
    public void act(float delta) {
        super.act(delta);
        time+=delta;
        // The overshoot is dropped when time resets, so the period is at least 0.3 s: with 0.25 s
        // frames time reaches 0.5 on the second frame and toggles there.
        if(time>0.3f){
            changeEffect();
            time=0;
        }
        // Labels are rewritten only while the live balance differs from the cached one; layout is
        // called so the new text is measured in the same frame.
        if(BaseInfo.gI().mainInfo.money!=xu){
            lblXu.setText(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money)+" Xu");
            lblXu.layout();
        }
        if(BaseInfo.gI().mainInfo.moneyFree!=chip){
            lblChip.setText(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.moneyFree)+" Chip");
            lblChip.layout();
        }
    }
}
