/*
 * Builds the top-up dialog: a player info header, a scrolling column of tab buttons, and seven
 * content tabs stacked at the same spot. initGroup calls initInfoPlayer, initTabButton and initTab
 * in that order; initTabButton places the scroll pane from khung_avata's position, so
 * initInfoPlayer must run first. onShowDialog refreshes the labels, rebuilds which buttons and
 * tabs are present from BaseInfo flags, then simulates clicks. A click goes through
 * checkButtonClick, which shows the tab at the clicked button's index, so listButton and listTab
 * must be filled in matching order.
 */
package com.sytalix.vn.dialog.naptien;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.sytalix.vn.MainGame;
import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.sytalix.vn.controller.FontManager;
import com.sytalix.vn.controller.ResourceManager;
import com.sytalix.vn.dialog.BaseDialog;
import com.sytalix.vn.dialog.BaseGroup;
import com.sytalix.vn.dialog.naptien.tab.Tab9029;
import com.sytalix.vn.dialog.naptien.tab.TabChuyenXu;
import com.sytalix.vn.dialog.naptien.tab.TabDoiChip;
import com.sytalix.vn.dialog.naptien.tab.TabDoiXu;
import com.sytalix.vn.dialog.naptien.tab.TabIAP;
import com.sytalix.vn.dialog.naptien.tab.TabNapThe;
import com.sytalix.vn.dialog.naptien.tab.TabSMS;
import com.sytalix.vn.utils.HttpImage;

import java.util.ArrayList;

public class GroupNapTien2 extends BaseGroup{
    public  static  int TAB_NAPTHE     = 0;
    public  static  int TAB_SMS        = 1;
    public  static  int TAB_9029       = 2;
    public  static  int TAB_CHUYENXU   = 3;
    public  static  int TAB_DOICHIP     = 4;
    public static int TAP_DOIXU       = 5;

    public static int TAB_IAP       = 6;
    private Image background;
    private Image avata;
    private Image khung_avata;

    private Label lbl_id;
    private Label lbl_name;
    private Label lbl_chip;
    private Label lbl_xu;

    private Image icon_xu;
    private Image icon_chip;

    private TabNapThe tabNapThe;
    private TabSMS tabSMS;
    private Tab9029 tab9029;
    private TabChuyenXu tabChuyenXu;
    private TabIAP tabIAP;
    private TabDoiChip tabDoiChip;
    private TabDoiXu tabDoiXu;



    private MyButton btn_napthe;
    private MyButton btn_sms;
    private MyButton btn_sms9029;
    private MyButton btn_iap;
    private MyButton btn_chuyenxu;
    private MyButton btn_doichip;
    private MyButton btn_doixu;
    private MyButton btn_close;

    /**
     * Buttons currently offered, in column order. Index i must pair with listTab index i, because
     * checkButtonClick shows the tab at the clicked button's index.
     */
    private ArrayList<MyButton> listButton;
    /**
     * Tabs that are currently children of the group. checkStatusNapThe rebuilds this list in the
     * same order as listButton.
     */
    private ArrayList<Group> listTab;
    private ScrollPane scrollPane;
    private Table table;
    public GroupNapTien2(MainGame mainGame, BaseDialog baseDialog){
        super(mainGame,baseDialog);
    }

    @Override
    public void initGroup() {
        background = new Image(ResourceManager.shared().dialog_naptien);
        addActor(background);
        background.setSize(960, 540);

        // The group size is fixed to the 960x540 background, and btn_close's position is later
        // computed against those same literals.
        setSize(background.getWidth(),background.getHeight());
        setOrigin(Align.center);
        table = new Table();
        // Added before the title, so the title draws above it. Its size and position are set in
        // initTabButton, once khung_avata exists.
        scrollPane = new ScrollPane(table,ResourceManager.shared().skinThanbai);
        scrollPane.setScrollingDisabled(true, false);
        addActor(scrollPane);
        Label lblTitle = new Label("Nạp Xu Vào Tài Khoản", FontManager.getInstance().lblStyleNotoSans22(ResourceManager.shared().colorFontNew));
        lblTitle.setWidth(background.getWidth());
        lblTitle.setColor(Color.YELLOW);
        lblTitle.setPosition(background.getX(Align.center) - lblTitle.getWidth()/2,background.getY(Align.top) - lblTitle.getPrefHeight() - 60);
        lblTitle.setAlignment(Align.center);
        lblTitle.setTouchable(Touchable.disabled);
        addActor(lblTitle);

        // Order matters: initTabButton reads khung_avata, and initTab's tabs must exist before any
        // button click calls their onShow.
        initInfoPlayer();
        initTabButton();
        initTab();
    }

    public void initTabButton(){
        listButton = new ArrayList<>();
        // chon is the image each button shows while disabled. checkButtonClick disables only the
        // chosen button, so the active tab's button shows this region.
        TextureRegion chon = ResourceManager.shared().atlasTuanTu.findRegion("tab1");
        btn_napthe = new MyButton("Thẻ Cào", ResourceManager.shared().atlasTuanTu.findRegion("tab2"), Color.WHITE) {
            @Override
            public void precessClicked() {
                // Updates button states and tab visibility before the tab's own onShow runs.
                checkButtonClick(this);
                tabNapThe.onShow();
            }
        };
        btn_napthe.setImgDisable(new TextureRegionDrawable(chon));

        btn_sms = new MyButton("SMS", ResourceManager.shared().atlasTuanTu.findRegion("tab2"), Color.WHITE) {
            @Override
            public void precessClicked() {
                checkButtonClick(this);
                tabSMS.onShow();
            }
        };
        btn_sms.setImgDisable(new TextureRegionDrawable(chon));

        btn_sms9029 = new MyButton("SMS 9029", ResourceManager.shared().atlasTuanTu.findRegion("tab2"), Color.WHITE) {
            @Override
            public void precessClicked() {
                checkButtonClick(this);
                // Unlike the other tabs, Tab9029 receives this group when it is shown.
                tab9029.onShow(GroupNapTien2.this);
            }
        };
        btn_sms9029.setImgDisable(new TextureRegionDrawable(chon));

        btn_iap = new MyButton("IAP", ResourceManager.shared().atlasTuanTu.findRegion("tab2"), Color.WHITE) {
            @Override
            public void precessClicked() {
                checkButtonClick(this);
                if(BaseInfo.gI().listPurchaseIOS.size()>0){
                    tabIAP.onShow();
                }else {
                    tabIAP.onShow();
                }
            }
        };
        btn_iap.setImgDisable(new TextureRegionDrawable(chon));

        btn_chuyenxu = new MyButton("Chuyển Xu", ResourceManager.shared().atlasTuanTu.findRegion("tab2"), Color.WHITE) {
            @Override
            public void precessClicked() {
                checkButtonClick(this);
                tabChuyenXu.onShow();
            }
        };
        btn_chuyenxu.setImgDisable(new TextureRegionDrawable(chon));

        btn_doichip = new MyButton("Đổi Chip", ResourceManager.shared().atlasTuanTu.findRegion("tab2"), Color.WHITE) {
            @Override
            public void precessClicked() {
                checkButtonClick(this);
                tabDoiChip.onShow();
            }
        };
        btn_doichip.setImgDisable(new TextureRegionDrawable(chon));

        btn_doixu = new MyButton("Đổi Xu", ResourceManager.shared().atlasTuanTu.findRegion("tab2"), Color.WHITE) {
            @Override
            public void precessClicked() {
                checkButtonClick(this);
                tabDoiXu.onShow();
            }
        };
        btn_doixu.setImgDisable(new TextureRegionDrawable(chon));

        // Only btn_napthe is widened, by 15. Every other button then copies its size, so the
        // column has one uniform width.
        btn_napthe.setSize(btn_napthe.getWidth() + 15,btn_napthe.getHeight());
        btn_sms.setSize(btn_napthe.getWidth(),btn_napthe.getHeight());
        btn_sms9029.setSize(btn_napthe.getWidth(),btn_napthe.getHeight());
        btn_chuyenxu.setSize(btn_napthe.getWidth(),btn_napthe.getHeight());
        btn_doichip.setSize(btn_napthe.getWidth(),btn_napthe.getHeight());
        btn_doixu.setSize(btn_napthe.getWidth(),btn_napthe.getHeight());
        btn_iap.setSize(btn_napthe.getWidth(), btn_napthe.getHeight());


        // This initial column order is replaced each time checkStatusNapThe runs.
        table.add(btn_napthe).row();
        table.add(btn_sms).row();
        table.add(btn_sms9029).row();
        table.add(btn_chuyenxu).row();
        table.add(btn_doichip).row();
        table.add(btn_doixu).row();
        table.add(btn_iap).row();

        listButton.add(btn_napthe);
        listButton.add(btn_sms);
        listButton.add(btn_sms9029);
        listButton.add(btn_chuyenxu);
        listButton.add(btn_doichip);
        listButton.add(btn_doixu);
        listButton.add(btn_iap);
        // The width equals the shared button width. The pane is centered under the avatar frame,
        // 250 units below its bottom edge.
        scrollPane.setSize(btn_chuyenxu.getWidth(),200);
        scrollPane.setPosition(khung_avata.getX(Align.center) - scrollPane.getWidth()/2,khung_avata.getY() - 250);

        btn_close = new MyButton("chat_close"){
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        addActor(btn_close);
        btn_close.setSize(60, 60);
        // With the 60x60 size, this gives x = 960 - 60 - 30 = 870 and y = 540 - 120 = 420.
        btn_close.setPosition(960 - btn_close.getWidth() - 30, 540 - btn_close.getHeight()*2);
    }

    public void initInfoPlayer(){
        lbl_id = new Label("ID: " + BaseInfo.gI().mainInfo.userID, ResourceManager.shared().lblFontNew16);
        // The construction-time name is prefixed with "user"; setInfoPlayer later replaces it with
        // the formatted name and no prefix.
        lbl_name = new Label("user" + BaseInfo.gI().mainInfo.displayname, ResourceManager.shared().lblFontNew16);
        lbl_chip = new Label("Chip: " + BaseInfo.formatMoney(BaseInfo.gI().mainInfo.moneyFree), ResourceManager.shared().lblFontNew16);
        lbl_xu = new Label("Xu: " + BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money), ResourceManager.shared().lblFontNew16);

        icon_chip = new Image(ResourceManager.shared().atlasTuanTu.findRegion("chipFreeMenu"));
        icon_xu = new Image(ResourceManager.shared().atlasTuanTu.findRegion("chipMenu"));
        // idAvata indexes the avatars array directly, so it must be a valid index.
        avata = new Image(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]);
        khung_avata = new Image(ResourceManager.shared().atlasTuanTu.findRegion("khung_avata"));
        khung_avata.setTouchable(Touchable.disabled);

        addActor(lbl_id);
        addActor(lbl_name);
        addActor(lbl_xu);
        addActor(icon_xu);
        addActor(lbl_chip);
        addActor(icon_chip);

        addActor(avata);
        addActor(khung_avata);

        avata.setSize(80, 80);
        // The frame is 82x82 around the 80x80 avatar, and the avatar is centered in it, leaving a
        // 1-unit border on each side.
        khung_avata.setPosition(110, 320);
        khung_avata.setSize(avata.getWidth()+2,avata.getHeight()+2);
        avata.setPosition(khung_avata.getX(Align.center) - avata.getWidth()/2,khung_avata.getY(Align.center) - avata.getHeight()/2);

        lbl_name.setAlignment(Align.center);
        lbl_name.setWidth(khung_avata.getWidth());
        lbl_name.setPosition(khung_avata.getX(Align.center) - lbl_name.getWidth()/2,khung_avata.getY() - 30);

        // Header row: the ID sits 200 right of the frame, top-aligned with it. The xu icon is 350
        // further right and the chip icon 160 right of lbl_xu's x. Each label starts just past its
        // icon's right edge.
        lbl_id.setPosition(khung_avata.getX() + 200, khung_avata.getY(Align.top) - lbl_id.getPrefHeight());
        icon_xu.setPosition(lbl_id.getX() + 350, lbl_id.getY());
        lbl_xu.setPosition(icon_xu.getX(Align.right) + 2, icon_xu.getY());
        icon_chip.setPosition(lbl_xu.getX() + 160, lbl_xu.getY());
        lbl_chip.setPosition(icon_chip.getX(Align.right) + 3, icon_chip.getY());
    }

    /**
     * Every tab sits at (255,20), so tabs overlap and only their visibility tells them apart.
     */
    private void initTab(){
        listTab = new ArrayList<>();
        tabNapThe = new TabNapThe(this);
        tabNapThe.setPosition(255,20);

        tabSMS = new TabSMS(this);
        tabSMS.setPosition(tabNapThe.getX(),tabNapThe.getY());

        tab9029 = new Tab9029(this);
        tab9029.setPosition(tabNapThe.getX(),tabNapThe.getY());

        tabChuyenXu = new TabChuyenXu(this);
        tabChuyenXu.setPosition(tabNapThe.getX(),tabNapThe.getY());

        tabDoiChip = new TabDoiChip(this);
        tabDoiChip.setPosition(tabNapThe.getX(),tabNapThe.getY());

        tabDoiXu = new TabDoiXu(this);
        tabDoiXu.setPosition(tabNapThe.getX(),tabNapThe.getY());

        tabIAP = new TabIAP(this);
        tabIAP.setPosition(tabNapThe.getX(),tabNapThe.getY());

        // These children and list entries are only the starting state; checkStatusNapThe removes
        // them all and re-adds only the enabled ones.
        addActor(tabNapThe);
        addActor(tabSMS);
        addActor(tab9029);
        addActor(tabChuyenXu);
        addActor(tabDoiChip);
        addActor(tabDoiXu);
        addActor(tabIAP);

        listTab.add(tabNapThe);
        listTab.add(tabSMS);
        listTab.add(tab9029);
        listTab.add(tabChuyenXu);
        listTab.add(tabDoiChip);
        listTab.add(tabDoiXu);
        listTab.add(tabIAP);
    }


    /**
     * btn_napthe's click runs first. If the flags dropped btn_napthe, it matches nothing in
     * listButton, so every listed button is enabled and tab visibility is left as it was, though
     * tabNapThe.onShow() still runs.
     */
    public void onShowDialog(int tab){
        setInfoPlayer();
        checkStatusNapThe();
        btn_napthe.precessClicked();
        onShowTabSelected(tab);
    }

    // Rebuilds the visible buttons and tabs from the server-side payment flags
    private void checkStatusNapThe(){
        // Empties the column, both lists and the group's tab children, so repeated calls start
        // from nothing and never duplicate rows.
        table.clear();
        listButton.clear();
        for(int i=0;i<listTab.size();i++){
            removeActor(listTab.get(i));
        }
        listTab.clear();
        boolean smsStatus = BaseInfo.gI().smsStatus;
        boolean isHide9029 = BaseInfo.gI().isHide9029;
        boolean chargingStatus = BaseInfo.gI().chargingStatus;
        boolean inApStatus = BaseInfo.gI().inAppStatus;
        boolean isHideXuToChip  = BaseInfo.gI().isHideXuToChip;
        boolean isHideChipToXu  = BaseInfo.gI().isHideChipToXu;
        boolean isHideXuToNick  = BaseInfo.gI().isHideXuToNick;
        // When isDoiThuong is 1, each true flag adds its button and tab at the same index.
        // Example: only chargingStatus and inAppStatus true gives [napthe, iap] and [tabNapThe,
        // tabIAP], so clicking iap (index 1) shows tabIAP. Any other value offers IAP alone.
        if(BaseInfo.gI().isDoiThuong == 1) {
            if (chargingStatus) {
                table.add(btn_napthe).row();
                listButton.add(btn_napthe);
                addActor(tabNapThe);
                listTab.add(tabNapThe);
            }
            if (smsStatus) {
                table.add(btn_sms).row();
                listButton.add(btn_sms);
                addActor(tabSMS);
                listTab.add(tabSMS);
            }
            // A true value adds the entry here, and the same holds for the isHideXuTo/isHideChipTo
            // flags below.
            if (isHide9029) {
                table.add(btn_sms9029).row();
                listButton.add(btn_sms9029);
                addActor(tab9029);
                listTab.add(tab9029);
            }
            if (isHideXuToNick) {
                table.add(btn_chuyenxu).row();
                listButton.add(btn_chuyenxu);
                addActor(tabChuyenXu);
                listTab.add(tabChuyenXu);
            }
            if (isHideXuToChip) {
                table.add(btn_doichip).row();
                listButton.add(btn_doichip);
                addActor(tabDoiChip);
                listTab.add(tabDoiChip);
            }
            if (isHideChipToXu) {
                table.add(btn_doixu).row();
                listButton.add(btn_doixu);
                addActor(tabDoiXu);
                listTab.add(tabDoiXu);
            }
            if (inApStatus) {
                table.add(btn_iap).row();
                listButton.add(btn_iap);
                addActor(tabIAP);
                listTab.add(tabIAP);
            }
        }else {
            table.add(btn_iap).row();
            listButton.add(btn_iap);
            addActor(tabIAP);
            listTab.add(tabIAP);
        }
    }
    private void onShowTabSelected(int tab){
        // This tests isDoiThuong != 0, while checkStatusNapThe tests == 1. A value such as 2
        // therefore offers only IAP in the column but still takes this switch.
        if(BaseInfo.gI().isDoiThuong != 0){
            // Mapping: 0 card, 1 SMS, 2 SMS 9029, 3 Chuyển Xu, 4 IAP. Any other value keeps the
            // btn_napthe click made in onShowDialog.
            switch (tab){
                case 0:
                    // If this button was dropped by the flags, its click matches nothing in
                    // listButton and visibility is unchanged, but its tab's onShow still runs.
                    btn_napthe.precessClicked();
                    break;
                case 1:
                    btn_sms.precessClicked();
                    break;
                case 2:
                    btn_sms9029.precessClicked();
                    break;
                case 3:
                    btn_chuyenxu.precessClicked();
                    break;
                case 4:
                    btn_iap.precessClicked();
                    tabIAP.onShow();
                    break;
            }
        }else{
            btn_iap.precessClicked();
            tabIAP.onShow();
        }
    }
    public void setInfoPlayer(){
        lbl_id.setText("ID: " + BaseInfo.gI().mainInfo.userID);
        // The name goes through formatString with 15 and has no "user" prefix, unlike the label
        // built in initInfoPlayer.
        lbl_name.setText(BaseInfo.formatString(BaseInfo.gI().mainInfo.displayname,15));
        lbl_xu.setText("Xu: " + BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money));
        lbl_chip.setText("Chip: " + BaseInfo.formatMoney(BaseInfo.gI().mainInfo.moneyFree));
        // link_Avatar must not be null, because this equals call sits outside the try.
        if (!BaseInfo.gI().mainInfo.link_Avatar.equals("")) {
            try {
                avata.setVisible(true);
                // The bundled avatar is set before HttpImage is constructed with the image and
                // link, so the Image always has a drawable.
                avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
                new HttpImage(avata, BaseInfo.gI().mainInfo.link_Avatar);
            } catch (Exception e) {
                avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
                e.printStackTrace();
            }
        } else {
            avata.setVisible(true);
            avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
        }
    }
    /**
     * Example: with listButton [napthe, sms, iap], clicking sms disables index 1 and fades it to
     * alpha 1 over 0.5s. The others are enabled and fade to 0.8, then checkTabSelected(1) shows
     * listTab[1]. A button not in the list matches nothing.
     */
    private void checkButtonClick(MyButton clickedButton){
        for (int i=0; i< listButton.size(); i++){
            if(listButton.get(i).equals(clickedButton)){
                listButton.get(i).setDisabled(true);
                listButton.get(i).addAction(Actions.alpha(1.0f, 0.5f));
                checkTabSelected(i);
            }
            else{
                listButton.get(i).setDisabled(false);
                listButton.get(i).addAction(Actions.alpha(0.8f, 0.5f));
            }
        }
    }

    /**
     * Only the tab at the given index is made visible. An index past the end of listTab hides
     * every tab.
     */
    private void checkTabSelected(int tab){
        for (int i=0; i< listTab.size(); i++){
            if(i == tab){
                listTab.get(i).setVisible(true);
            }else {
                listTab.get(i).setVisible(false);
            }
        }
    }

}
