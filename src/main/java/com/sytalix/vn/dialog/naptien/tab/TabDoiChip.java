/*
 * Reuses the Xu transfer tab's layout to exchange Xu for chips: the first box holds the Xu amount,
 * and the second shows the chips it converts to at BaseInfo.gI().tyle_xu_sang_chip. The superclass
 * constructor runs the overridden init methods in the same order, so initLabel relabels the
 * captions after they exist and initTextBox adds its listener after the fields are built. Accept
 * sends only the Xu amount through SendData.onXuToChip.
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

public class TabDoiChip extends TabChuyenXu{

    /**
     * Everything is built by the superclass constructor calling the overrides below; this class
     * declares no fields that would still be unset at that point.
     */
    public TabDoiChip(GroupNapTien2 groupNapTien2){
        super(groupNapTien2);
    }
    @Override
    public void initTab(final GroupNapTien2 groupNapTien){
        background = new Image(ResourceManager.shared().atlasTuanTu.findRegion("bg_xutochip"));
        background.setSize(getWidth(), getHeight());
        addActor(background);
        btn_accept = new MyButton("Đồng Ý", "btn_default", 2, FontManager.getInstance().font_notoSans18) {
            @Override
            public void precessClicked() {
                // Only textbox_1 is sent; it must be digits only and textbox_2 non-empty. Both
                // reset to "0" after sending.
                if(BaseInfo.gI().checkNumber(textbox_1.getText()) && textbox_2.getText().length() > 0 && Long.parseLong(textbox_1.getText().trim()) > 0){
                    SendData.onXuToChip(Long.parseLong(textbox_1.getText()));
                    textbox_1.setText("0");
                    textbox_2.setText("0");
                } else {
                    groupNapTien.mainGame.mainScreen.dialogThongBao.onShow("Vui lòng nhập đầy đủ thông tin!");
                }
            }
        };
        btn_cancel = new MyButton("Huỷ", "btn_default", 2, FontManager.getInstance().font_notoSans18) {
            @Override
            public void precessClicked() {
                textbox_1.setText("0");
                textbox_2.setText("0");
            }
        };
        addActor(btn_accept);
        addActor(btn_cancel);
        btn_accept.setPosition(140, 30);
        btn_cancel.setPosition(btn_accept.getX(Align.right) + 10, btn_accept.getY());
    }

    @Override
    public void initLabel(){
        // Builds the labels first, then swaps only the caption texts.
        super.initLabel();
        lbl_textbox_1.setText("Số Xu Đổi");
        lbl_textbox_2.setText("Số Chip Nhận");

    }

    @Override
    public void initTextBox(final GroupNapTien2 groupNapTien){
        super.initTextBox(groupNapTien);
        // A second listener on textbox_1, added beside the superclass's one: it opens the keyboard
        // with Done and a dismiss callback that fills textbox_2 with the converted chip amount.
        textbox_1.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                groupNapTien.mainGame.mainScreen.keyboard.onAddKeyBoard();
                groupNapTien.mainGame.mainScreen.keyboard.onSetTextField(textbox_1, true, "hint");
                groupNapTien.mainGame.mainScreen.keyboard.onShow("Done", true, TabDoiChip.this, true, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        try {
                            // Chips = rate × Xu in long, e.g. rate 10 and 1500 Xu give 15000. Text
                            // that is not an int shows the message, and textbox_2 keeps its old
                            // value.
                            long tongChip = (long) BaseInfo.gI().tyle_xu_sang_chip * Integer.parseInt(textbox_1.getText());
                            textbox_2.setText("" + tongChip);
                        }catch (Exception e){
                            groupNapTien.mainGame.mainScreen.dialogThongBao.onShow("Vui không nhập các ký tự khác ngoài số nguyên!");
                        }
                    }
                }, arayTextBox);
            }
        });
    }
    @Override
    public void onShow(){
        // States the current rate, read again each time the tab is shown.
        lblTitle.setText("BQT - Thông báo tỉ lệ đổi Xu sang Chip là 1 Xu = "+BaseInfo.gI().tyle_xu_sang_chip + "  Chip");
    }
}
