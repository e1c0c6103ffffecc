/*
 * Runs the scratch-card top-up tab: a row of four card-type buttons, fields for card code and
 * serial, a submit button and a scrolling table of face values against Xu and bonus. Clicking a
 * card button stores its type in typeCard, and checkButtonClick marks only that button as
 * selected. Submit writes a Cmd.NAP_THE message with the player's nick, the type, the code and the
 * serial, sends it through NetworkUtil, then clears both fields. The constructor's init order
 * matters, because later steps position actors relative to ones built earlier. onShow rebuilds the
 * table from BaseInfo.gI().list_tygia.
 */
package com.sytalix.vn.dialog.naptien.tab;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.actor.MyTextField;
import com.sytalix.vn.base.BaseInfo;
import com.sytalix.vn.base.HttpImageNew;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.sytalix.vn.controller.ChildScrListener;
import com.sytalix.vn.controller.ResourceManager;
import com.sytalix.vn.dialog.naptien.GroupNapTien2;
import com.sytalix.vn.network.Cmd;
import com.sytalix.vn.network.Message;
import com.sytalix.vn.network.NetworkUtil;
import com.sytalix.vn.object.TyGia;
import com.sytalix.vn.screens.MainScreen;
import com.sytalix.vn.statics.Res;

import java.util.ArrayList;

public class TabNapThe extends Group {
    private Label lbl_mathe,lbl_seri,lbl_menhgia,lbl_soxu,lbl_khuyenmai;

    private MyButton btn_viettel,btn_mobifone,btn_vinaphone,btn_megacard,btn_napthe;
    private Image bg_menhgia, bg_khuyenmai;
    /**
     * Holds the four card-type buttons in click-group order. Index 0 is the preselected one and is
     * the anchor for the rest of the layout.
     */
    private ArrayList<MyButton> listButton;

    private MyTextField txtMaThe,txtSeri;

    private ScrollPane scrollPane;
    private Table table;

    /**
     * Starts at 2, the same value the first card button sets, so the default matches the button
     * preselected in initButton. It is written to the message as a short.
     */
    private int typeCard = 2;

    /**
     * A single loader is shared by all the card buttons for their remote images.
     */
    private HttpImageNew httpImageNew;

    public TabNapThe(final GroupNapTien2 groupNapTien) {
        setSize(600,350);

        httpImageNew = new HttpImageNew();

        // Buttons must exist before initLabel and initTextBox, which place actors relative to the
        // first card button and move btn_napthe. initScroll comes last because it repositions
        // labels made in initLabel.
        initButton(groupNapTien);

        initLabel();

        initTextBox(groupNapTien);

        initScroll();
    }

    private void initButton(final GroupNapTien2 groupNapTien){

        listButton = new ArrayList<MyButton>();
        btn_viettel = new MyButton("btn_demo1") {
            @Override
            public void precessClicked() {
                // The selection is updated before typeCard on the same click. Together they keep
                // the highlighted button and the type that will be sent in step.
                checkButtonClick(this);
                typeCard = 2;
            }
        };
        // Each card button gets an atlas region as its disabled image. Both its normal and
        // disabled images are then passed to httpImageNew.requestGift with a remote picture
        // address, and a fixed size of 117x59 is set.
        btn_viettel.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasTuanTu.findRegion("btn_demo1")));
        httpImageNew.requestGift("http://assets.example/btn_viettel.png", btn_viettel.getImage());
        httpImageNew.requestGift("http://assets.example/btn_viettel_disable.png", btn_viettel.getImageDisable());
        btn_viettel.setSize(117,59);

        btn_mobifone = new MyButton("btn_demo1") {
            @Override
            public void precessClicked() {
                checkButtonClick(this);
                typeCard = Res.MOBIFONE;
            }
        };
        btn_mobifone.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasTuanTu.findRegion("btn_demo1")));
        httpImageNew.requestGift("http://assets.example/btn_mobifone.png", btn_mobifone.getImage());
        httpImageNew.requestGift("http://assets.example/btn_mobifone_disable.png", btn_mobifone.getImageDisable());
        btn_mobifone.setSize(117,59);

        btn_vinaphone = new MyButton("btn_demo1") {
            @Override
            public void precessClicked() {
                checkButtonClick(this);
                typeCard = 1;
            }
        };
        btn_vinaphone.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasTuanTu.findRegion("btn_demo1")));
        httpImageNew.requestGift("http://assets.example/btn_vinaphone.png", btn_vinaphone.getImage());
        httpImageNew.requestGift("http://assets.example/btn_vinaphone_disable.png", btn_vinaphone.getImageDisable());
        btn_vinaphone.setSize(117,59);

        btn_megacard = new MyButton("btn_demo1") {
            @Override
            public void precessClicked() {
                checkButtonClick(this);
                typeCard = 5;
            }
        };
        btn_megacard.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasTuanTu.findRegion("btn_demo1")));
        httpImageNew.requestGift("http://assets.example/btn_megacard.png", btn_megacard.getImage());
        httpImageNew.requestGift("http://assets.example/btn_megacard_disable.png", btn_megacard.getImageDisable());
        btn_megacard.setSize(117,59);

        btn_napthe = new MyButton("Nạp Thẻ", ResourceManager.shared().atlasTuanTu.findRegion("tab2"),Color.WHITE) {
            @Override
            public void precessClicked() {
                // Submit goes through the main screen so that requestNapTien can show its notice
                // dialogs there.
                requestNapTien(groupNapTien.mainGame.mainScreen);
            }
        };

        addActor(btn_megacard);
        addActor(btn_mobifone);
        addActor(btn_viettel);
        addActor(btn_napthe);
        addActor(btn_vinaphone);

        // listButton order, not addActor order, decides which button is preselected and which
        // index checkButtonClick walks first.
        listButton.add(btn_viettel);
        listButton.add(btn_mobifone);
        listButton.add(btn_vinaphone);
        listButton.add(btn_megacard);

        // The first button gets the selected state; the others get the unselected state and fade
        // to 0.55 alpha over 0.5 s. These are the same calls checkButtonClick makes, except that
        // the first button gets no alpha action here.
        listButton.get(0).setDisabled(true, false);
        for(int i = 1; i < listButton.size(); i++){

            listButton.get(i).addAction(Actions.alpha(0.55f, 0.5f));
            listButton.get(i).setDisabled(false, true);
        }

        // The row hugs the top edge: y = 350 - 59 = 291. Each next button starts 30 px after the
        // previous right edge, giving x = 10, 157, 304 and 451; the last right edge is at 568,
        // inside the 600 width.
        btn_viettel.setPosition(10,getHeight()-btn_viettel.getHeight());
        btn_mobifone.setPosition(btn_viettel.getX(Align.right) + 30,btn_viettel.getY());
        btn_vinaphone.setPosition(btn_mobifone.getX(Align.right) + 30,btn_viettel.getY());
        btn_megacard.setPosition(btn_vinaphone.getX(Align.right)+ 30,btn_viettel.getY());

    }

    private void initLabel(){

        lbl_khuyenmai = new Label("Khuyến Mãi", ResourceManager.shared().lblFontNew18);
        lbl_mathe = new Label("Nhập Mã Thẻ", ResourceManager.shared().lblFontNew18);
        lbl_menhgia = new Label("Mệnh Giá", ResourceManager.shared().lblFontNew18);
        lbl_soxu = new Label("Số Xu", ResourceManager.shared().lblFontNew18);
        lbl_seri = new Label("Nhập Seri", ResourceManager.shared().lblFontNew18);

        addActor(lbl_khuyenmai);
        addActor(lbl_mathe);
        addActor(lbl_menhgia);
        addActor(lbl_soxu);
        addActor(lbl_seri);

        // The code label starts 30 px left of the first button's centre (10 + 58.5 - 30 = 38.5)
        // and sits just under the button row.
        lbl_mathe.setPosition(btn_viettel.getX(Align.center)-30, btn_viettel.getY() - lbl_mathe.getPrefHeight());
        lbl_seri.setPosition(lbl_mathe.getX(Align.right) + 150, lbl_mathe.getY());
    }

    private void initTextBox(final GroupNapTien2 groupNapTien){

        final Group groupBox = new Group();
        // The two fields and the keyboard share this list. The keyboard receives it on every
        // onShow, and each field's index must equal its position in the list.
        final ArrayList<MyTextField> arayTextBox = new ArrayList<MyTextField>();
        txtMaThe = new MyTextField("",ResourceManager.shared().txtStyleDialogNapThe,arayTextBox);
        // The code field is enlarged by 50 x 10 px, and the serial field copies that size so the
        // two match.
        txtMaThe.setSize(txtMaThe.getWidth() + 50, txtMaThe.getHeight() + 10);
        txtMaThe.setMessageText("Mã Thẻ");
        txtMaThe.getStyle().fontColor = Color.BLACK;
        txtMaThe.getStyle().messageFontColor = Color.BLACK;
        txtMaThe.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                groupNapTien.mainGame.mainScreen.keyboard.onAddKeyBoard();
                groupNapTien.mainGame.mainScreen.keyboard.onSetTextField(txtMaThe,true,"Mã Thẻ");

                // The code field opens the keyboard with "Next" and the serial field with "Xong".
                // Both pass groupBox and arayTextBox, and both dismiss callbacks do nothing.
                groupNapTien.mainGame.mainScreen.keyboard.onShow("Next", false,groupBox, true, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {

                    }
                },arayTextBox);
            }
        });

        txtSeri = new MyTextField("",ResourceManager.shared().txtStyleDialogNapThe,arayTextBox);
        txtSeri.setSize(txtMaThe.getWidth(), txtMaThe.getHeight());
        txtSeri.setMessageText("Seri");
        txtSeri.getStyle().fontColor = Color.BLACK;
        txtSeri.getStyle().messageFontColor = Color.BLACK;
        txtSeri.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                groupNapTien.mainGame.mainScreen.keyboard.onAddKeyBoard();
                groupNapTien.mainGame.mainScreen.keyboard.onSetTextField(txtSeri,true,"Seri");

                groupNapTien.mainGame.mainScreen.keyboard.onShow("Xong", true,groupBox, true, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {

                    }
                },arayTextBox);
            }
        });

        // Adding the code field first and the serial second matches the index values assigned just
        // below.
        arayTextBox.add(txtMaThe);
        arayTextBox.add(txtSeri);

        txtMaThe.index = 0;
        txtSeri.index = 1;

        groupBox.addActor(txtMaThe);
        groupBox.addActor(txtSeri);

        addActor(groupBox);

        // Inside groupBox the serial field is 60 px right of the code field, and both stay at
        // local y 0.
        txtSeri.setX(txtMaThe.getX(Align.right) + 60);

        // groupBox aligns with the first card button: x = 10, y = 291 - 65 = 226.
        groupBox.setPosition(btn_viettel.getX(), btn_viettel.getY() - 65);

        // This uses groupBox's final position, so it must come after the line above; it gives
        // roughly (510, 221).
        btn_napthe.setPosition(groupBox.getX() + 500, groupBox.getY() - 5);
    }

    private void initScroll(){

        bg_menhgia = new Image(ResourceManager.shared().atlasTuanTu.findRegion("bg_themobile"));
        bg_khuyenmai = new Image(ResourceManager.shared().atlasTuanTu.findRegion("bg_khuyenmai"));


        table = new Table();

        scrollPane = new ScrollPane(table, ResourceManager.shared().skinThanbai);
        // Only vertical scrolling is allowed. Rows are sized to the pane's width in onShow, so
        // they never need horizontal scrolling.
        scrollPane.setScrollingDisabled(true, false);
        // The pane is 240 px wider than the face-value background, the same width each row group
        // gets in onShow.
        scrollPane.setSize(bg_menhgia.getWidth() + 240, 160);

        // The backgrounds are added after the labels from initLabel, so the header labels are
        // brought to the front below; otherwise they would draw underneath.
        addActor(bg_menhgia);
        addActor(bg_khuyenmai);
        addActor(scrollPane);

        bg_menhgia.setPosition(20,0);
        bg_khuyenmai.setPosition(bg_menhgia.getX(Align.right) + 50, bg_menhgia.getY());

        // The face-value header sits 7 px below the top edge of its background. The Xu header
        // follows 70 px to its right, and the bonus header 145 px further.
        lbl_menhgia.setPosition(bg_menhgia.getX() + 35, bg_menhgia.getY(Align.top) - lbl_menhgia.getPrefHeight() - 7);
        lbl_soxu.setPosition(lbl_menhgia.getX(Align.right) + 70, lbl_menhgia.getY());
        lbl_menhgia.toFront();
        lbl_soxu.toFront();
        lbl_khuyenmai.setPosition(lbl_soxu.getX(Align.right) + 145, lbl_soxu.getY());
        lbl_khuyenmai.toFront();

        // The pane starts 10 px above the background's bottom edge so the rows sit inside the
        // framed area.
        scrollPane.setPosition(bg_menhgia.getX(), bg_menhgia.getY()+10);
    }

    public void onShow() {

        // The table is emptied first so that showing the tab again does not stack duplicate rows.
        // An empty list_tygia leaves an empty table.
        table.clear();
        ArrayList<TyGia> listTG = BaseInfo.gI().list_tygia;
        for (int i = 0; i < listTG.size(); i++) {

            Group gr = new Group();
            Label lblMenhGia = new Label(BaseInfo.formatMoney(listTG.get(i).menhgia) + " VNĐ", ResourceManager.shared().lblFontNew20);
            Label lblXu = new Label(BaseInfo.formatMoney(listTG.get(i).xu) + "  Xu", ResourceManager.shared().lblFontNew20);
            Label lblKhuyenMai = new Label(BaseInfo.formatMoney(listTG.get(i).khuyenmai) + "  Xu", ResourceManager.shared().lblFontNew20);

            // Each column is half the background's width. Xu starts at the face value's right edge
            // and bonus 80 px further; with a background 300 wide, the columns start at x = 0, 150
            // and 380.
            lblMenhGia.setWidth(bg_menhgia.getWidth()/2f);
            lblXu.setWidth(lblMenhGia.getWidth());
            lblKhuyenMai.setWidth(lblMenhGia.getWidth());

            lblMenhGia.setAlignment(Align.center);
            lblXu.setAlignment(Align.center);
            lblKhuyenMai.setAlignment(Align.center);

            lblXu.setX(lblMenhGia.getX(Align.right));
            lblKhuyenMai.setX(lblXu.getX(Align.right) + 80);

            gr.addActor(lblMenhGia);
            gr.addActor(lblXu);
            gr.addActor(lblKhuyenMai);

            // A plain Group has no preferred size, so the Table cell uses this width and height.
            // Each row is therefore as wide as the pane and 30 px tall.
            gr.setSize(bg_menhgia.getWidth() + 240, 30);
            table.add(gr).row();
        }

    }

    private void requestNapTien(MainScreen mainScreen){
        // Only the card type is checked here; the code and serial text go out exactly as typed.
        if(typeCard < 0) {

            mainScreen.dialogThongBao.onShow("Loại thẻ không hợp lệ!", new ChildScrListener() {
                @Override
                public void onChildScrDismiss() {

                }
            });
        }
        else
        {
            System.out.println("seri: " + txtSeri.getText());
            doRequestChargeMoneySimCard(BaseInfo.gI().mainInfo.nick, typeCard, txtMaThe.getText(), txtSeri.getText());
            // The notice appears as soon as the message is handed off and does not wait for any
            // server reply.
            mainScreen.dialogThongBao.onShow("Hệ thống đang xử lý!", new ChildScrListener() {
                @Override
                public void onChildScrDismiss() {

                }
            });
        }
    }

    private void doRequestChargeMoneySimCard(String userName, int type, String cardCode, String series){

        // The payload order is nick, type, code, serial, and the receiver must read the same
        // sequence: two UTF strings around a short, then a UTF string.
        Message m = new Message(Cmd.NAP_THE);

        try {
            m.writer().writeUTF(userName);
            // The cast keeps the low 16 bits, so the literal types used here (1, 2 and 5) pass
            // unchanged.
            m.writer().writeShort((short) type);
            m.writer().writeUTF(cardCode);
            m.writer().writeUTF(series);

            NetworkUtil.GI().sendMessage(m);
        }
        catch (Exception e)
        {
            // A write or send failure only prints this line; the caller still shows its processing
            // notice.
            System.out.println("Lỗi gửi lệnh nạp thẻ");
        }

        // Both fields are cleared whether or not the send succeeded.
        txtMaThe.setText("");
        txtSeri.setText("");

    }

    /**
     * The buttons are matched with equals, which decides the selected one. The clicked button gets
     * the selected state and fades to full alpha over 0.5 s; every other button gets the
     * unselected state and fades to 0.55. Clicking the third button, for example, dims indices 0,
     * 1 and 3.
     */
    private void checkButtonClick(MyButton clickedButton){
        for(int i = 0; i < listButton.size(); i++){

            if(listButton.get(i).equals(clickedButton)) {
                listButton.get(i).setDisabled(true,false);
                listButton.get(i).addAction(Actions.alpha(1.0f, 0.5f));
            }
            else{

                listButton.get(i).setDisabled(false,true);
                listButton.get(i).addAction(Actions.alpha(0.55f, 0.5f));
            }
        }
    }
}
