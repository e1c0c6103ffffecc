/*
 * Builds the Xu transfer tab: a background, accept and cancel buttons, a title label and two text
 * boxes for the amount and the receiving user ID. The constructor calls initTab, initLabel and
 * initTextBox in that order. initTextBox positions the labels made by initLabel, and the button
 * handlers read the text boxes only when clicked, after all three have run. Accept checks the
 * inputs and the player's balance before sending the transfer through SendData. The init methods
 * and onShow are public and overridable, which lets a subclass reuse this layout.
 */
package com.sytalix.vn.dialog.naptien.tab;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.actor.MyTextField;
import com.sytalix.vn.base.BaseInfo;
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
import com.sytalix.vn.statics.Res;

import java.util.ArrayList;

public class TabChuyenXu extends Group{
    public MyButton btn_accept, btn_cancel;
    public Image background;
    public MyTextField textbox_1, textbox_2;
    /**
     * Shared by both text fields and the keyboard; each field's index equals its position in this
     * list.
     */
    public ArrayList<MyTextField> arayTextBox;
    public Label lbl_textbox_1, lbl_textbox_2;
    public Label lblTitle;
    public TabChuyenXu(final GroupNapTien2 groupNapTien){
        // Size must be set first, since the background, the title and the layout take it.
        setSize(600, 350);
        initTab(groupNapTien);
        initLabel();
        initTextBox(groupNapTien);
    }

    public void initTab(final GroupNapTien2 groupNapTien){
        background = new Image(ResourceManager.shared().atlasTuanTu.findRegion("bg_xutochip"));
        background.setSize(getWidth(), getHeight());
        addActor(background);
        btn_accept = new MyButton("Đồng Ý", "btn_default", 2, FontManager.getInstance().font_notoSans18) {
            @Override
            public void precessClicked() {
                // Text that BaseInfo.gI().checkNumber does not accept stops here, before anything
                // is parsed.
                if (!BaseInfo.gI().checkNumber(textbox_1.getText())){
                    groupNapTien.mainGame.mainScreen.dialogThongBao.onShow("Nhập sai!", new ChildScrListener() {
                        @Override
                        public void onChildScrDismiss() {

                        }
                    });
                    return;
                }
                // Both boxes must be non-empty and the amount above zero; otherwise the fill-in
                // message below is shown.
                if(textbox_2.getText().length() > 0 && textbox_1.getText().length() > 0 && Long.parseLong(textbox_1.getText().trim()) > 0){
                    // The player's own balance must be at least 500000: 499999 shows the message,
                    // 500000 goes on to send.
                    if (500000L > BaseInfo.gI().mainInfo.money){
                        groupNapTien.mainGame.mainScreen.dialogThongBao.onShow(" Xu của bạn phải lớn hơn 500k !");
                    }else{
                        // The user ID is parsed inside the try, so a non-numeric ID lands in the
                        // catch and shows the UserID message instead of sending.
                        try {
                            SendData.onXuToNick(Long.parseLong(textbox_2.getText().trim()), Long.parseLong(textbox_1.getText().trim()));
                        } catch (Exception e) {
                            groupNapTien.mainGame.mainScreen.dialogThongBao.onShow("Vui lòng nhập đúng UserID cần chuyển đến, xem UserID trong phần thông tin cá nhân!", new ChildScrListener() {
                                @Override
                                public void onChildScrDismiss() {

                                }
                            });
                        }
                    }
                } else {
                    groupNapTien.mainGame.mainScreen.dialogThongBao.onShow("Vui lòng nhập đầy đủ thông tin!");
                }
            }
        };
        btn_cancel = new MyButton("Huỷ", "btn_default", 2, FontManager.getInstance().font_notoSans18) {
            @Override
            public void precessClicked() {
                // Cancel only resets both boxes to "0"; nothing is sent.
                textbox_1.setText("0");
                textbox_2.setText("0");
            }
        };
        addActor(btn_accept);
        addActor(btn_cancel);

        // Accept sits at (140, 30), with Cancel 10 units to its right on the same line.
        btn_accept.setPosition(140, 30);
        btn_cancel.setPosition(btn_accept.getX(Align.right) + 10, btn_accept.getY());
    }

    public void initLabel(){
        // The title stays empty until onShow fills it.
        lblTitle = new Label("", ResourceManager.shared().lblFontNew20);
        lblTitle.setAlignment(Align.center);
        lblTitle.setWrap(true);
        lblTitle.setWidth(getWidth());
        lblTitle.setPosition(0,250);

        lbl_textbox_1 = new Label("Số Xu Chuyển", ResourceManager.shared().lblFontNew20);
        lbl_textbox_2 = new Label("User ID Nhận", ResourceManager.shared().lblFontNew20);
        // The captions are orange; initTextBox positions them once the boxes exist.
        lbl_textbox_1.setColor(Color.ORANGE);
        lbl_textbox_2.setColor(Color.ORANGE);

        addActor(lblTitle);
        addActor(lbl_textbox_1);
        addActor(lbl_textbox_2);
    }
    public void initTextBox(final GroupNapTien2 groupNapTien){
        arayTextBox = new ArrayList<>();
        // Both fields start at "0", get white text and hint colors, and receive arayTextBox.
        textbox_1 = new MyTextField("0", ResourceManager.shared().txtStyleDialogChuyenXu, arayTextBox);
        textbox_1.getStyle().fontColor = Color.WHITE;
        textbox_1.getStyle().messageFontColor = Color.WHITE;
        textbox_1.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Tapping the amount field attaches the keyboard, points it at this field and
                // opens it with a Next key; the ID field does the same with Done.
                groupNapTien.mainGame.mainScreen.keyboard.onAddKeyBoard();
                groupNapTien.mainGame.mainScreen.keyboard.onSetTextField(textbox_1, true, "hint");
                groupNapTien.mainGame.mainScreen.keyboard.onShow("Next", false, TabChuyenXu.this, true, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {

                    }
                }, arayTextBox);

            }
        });

        arayTextBox.add(textbox_1);

        textbox_2 = new MyTextField("0", ResourceManager.shared().txtStyleDialogChuyenXu, arayTextBox);
        textbox_2.getStyle().fontColor = Color.WHITE;
        textbox_2.getStyle().messageFontColor = Color.WHITE;
        textbox_2.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                groupNapTien.mainGame.mainScreen.keyboard.onAddKeyBoard();
                groupNapTien.mainGame.mainScreen.keyboard.onSetTextField(textbox_2, true, "hint");
                groupNapTien.mainGame.mainScreen.keyboard.onShow("Done", true, TabChuyenXu.this, true, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {

                    }
                }, arayTextBox);
            }
        });
        arayTextBox.add(textbox_2);

        // The indexes follow the order in which the fields were added to arayTextBox.
        textbox_1.index = 0;
        textbox_2.index = 1;

        addActor(textbox_1);
        addActor(textbox_2);

        // The ID box sits 50 units right of the amount box, and each caption 5 units above its
        // box's top.
        textbox_1.setPosition(130, 100);
        textbox_2.setPosition(textbox_1.getX(Align.right)+50, textbox_1.getY());

        lbl_textbox_1.setPosition(textbox_1.getX(), textbox_1.getY(Align.top) + 5);
        lbl_textbox_2.setPosition(textbox_2.getX(), textbox_2.getY(Align.top) + 5);

    }

    public void onShow(){
        // Refreshes the rules text, inserting Res.MAX_MONEY_TRANFER formatted by
        // BaseInfo.formatMoney.
        lblTitle.setText("QUY ĐỊNH CHUYỂN XU: Đã nạp tiền & Số tiền chuyển lớn hơn "+BaseInfo.formatMoney(Res.MAX_MONEY_TRANFER) + " XU \n" + "*Mỗi ngày chỉ được chuyển XU 1 lần * Phế chuyển 20%");
    }
}
