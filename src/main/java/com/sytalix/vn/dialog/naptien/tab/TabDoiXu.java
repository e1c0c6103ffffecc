/*
 * Runs the tab that exchanges Chip for Xu, reusing the layout of TabChuyenXu but replacing its
 * background and buttons and relabelling its two boxes. When the on-screen keyboard for the chip
 * box closes, the Xu box is recomputed from BaseInfo.gI().tyle_chip_sang_xu. Đồng Ý checks the
 * chip box and sends only the chip count through SendData.onChipToXu. onShow writes the current
 * rate into the title.
 */
package com.sytalix.vn.dialog.naptien.tab;

import com.badlogic.gdx.utils.Align;
import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.base.BaseInfo;
import com.sytalix.vn.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.sytalix.vn.controller.ChildScrListener;
import com.sytalix.vn.controller.FontManager;
import com.sytalix.vn.controller.ResourceManager;
import com.sytalix.vn.dialog.naptien.GroupNapTien2;

public class TabDoiXu extends TabChuyenXu {

    public TabDoiXu(final GroupNapTien2 groupNapTien) {
        super(groupNapTien);
    }

    @Override
    public void initTab(final GroupNapTien2 groupNapTien) {
        // The background is sized to the whole tab and added first, so every actor added later
        // draws on top of it.
        background = new Image(ResourceManager.shared().atlasTuanTu.findRegion("bg_xutochip"));
        background.setSize(getWidth(), getHeight());
        addActor(background);
        btn_accept = new MyButton("Đồng Ý","btn_default",2,FontManager.getInstance().font_notoSans18) {
            @Override
            public void precessClicked() {

                // Sends only when the chip box holds digits only, the second box is non-empty and
                // the chip amount is at least the rate. The second box is shown but never sent; the
                // server gets only the chip count.
                if(BaseInfo.gI().checkNumber(textbox_1.getText()) && textbox_2.getText().length() > 0 &&
                        Long.parseLong(textbox_1.getText().trim()) > 0 && Long.parseLong(textbox_1.getText()) >= BaseInfo.gI().tyle_chip_sang_xu) {

                    // After sending, both boxes go back to "0", the same state Huỷ leaves them in,
                    // so the next exchange starts from zero.
                    SendData.onChipToXu(Long.parseLong(textbox_1.getText()));
                    textbox_1.setText("0");
                    textbox_2.setText("0");
                }
                else
                    groupNapTien.mainGame.mainScreen.dialogThongBao.onShow("Vui lòng nhập đầy đủ thông tin. Số chip tối thiểu phải là " +
                            BaseInfo.gI().tyle_chip_sang_xu+" Chip");
            }
        };

        btn_cancel = new MyButton("Huỷ","btn_default",2,FontManager.getInstance().font_notoSans18) {
            @Override
            public void precessClicked() {

                textbox_1.setText("0");
                textbox_2.setText("0");
            }
        };

        addActor(btn_accept);
        addActor(btn_cancel);
        btn_accept.setPosition(140,30);
        // Huỷ sits 10 px right of Đồng Ý's right edge on the same baseline; with Đồng Ý at x=140
        // and width w, Huỷ lands at x = 140 + w + 10.
        btn_cancel.setPosition(btn_accept.getX(Align.right) + 10,btn_accept.getY());
    }

    @Override
    public void initLabel() {
        // The parent runs first, so the two texts set below replace whatever it gave these labels.
        super.initLabel();

        lbl_textbox_1.setText("Số Chip Đổi");
        lbl_textbox_2.setText("Số Xu Nhận");
    }

    @Override
    public void initTextBox(final GroupNapTien2 groupNapTien) {
        // After the parent has set up the boxes, a listener is added to textbox_1 that opens the
        // keyboard and recomputes the Xu box on dismiss.
        super.initTextBox(groupNapTien);
        textbox_1.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                groupNapTien.mainGame.mainScreen.keyboard.onAddKeyBoard();
                groupNapTien.mainGame.mainScreen.keyboard.onSetTextField(textbox_1,true,"hint");

                groupNapTien.mainGame.mainScreen.keyboard.onShow("Done", true,TabDoiXu.this, true, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {

                        // Recompute the received Xu from the entered chip amount
                        try {
                            // Integer division drops any remainder: with a rate of 100, entering
                            // 250 shows 2 Xu. Text that is not a whole number throws here.
                            long tongXu = Long.parseLong(textbox_1.getText()) / BaseInfo.gI().tyle_chip_sang_xu;
                            textbox_2.setText("" + tongXu);
                        }
                        catch (Exception e) {

                            // Any parse failure, including an empty box, shows this notice and
                            // leaves textbox_2 as it was.
                            groupNapTien.mainGame.mainScreen.dialogThongBao.onShow("Vui không nhập các ký tự khác ngoài số nguyên!");
                        }
                    }
                },arayTextBox);
            }
        });
    }

    @Override
    public void onShow() {

        // The rate is read from BaseInfo on every show, so a changed rate appears the next time
        // the tab opens.
        lblTitle.setText("BQT - Thông báo tỉ lệ đổi Chip sang Xu là "+BaseInfo.gI().tyle_chip_sang_xu+" Chip =  1 Xu");
    }
}
