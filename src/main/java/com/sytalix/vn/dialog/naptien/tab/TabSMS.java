/*
 * Runs the SMS top-up tab: two SmsItem tiles, for a 10000 and a 15000 fee, each opening a confirm
 * dialog. Once the dialog closes with Res.onClickOk set, each sends an SMS of the tier's syntax
 * plus the user ID to that tier's port. Warning labels are placed relative to the tile group, so
 * initSms must run before initLabel. onShow refreshes both tiles from BaseInfo.
 */
package com.sytalix.vn.dialog.naptien.tab;

import com.badlogic.gdx.utils.Align;
import com.sytalix.vn.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sytalix.vn.controller.ChildScrListener;
import com.sytalix.vn.controller.ResourceManager;
import com.sytalix.vn.dialog.naptien.GroupNapTien2;
import com.sytalix.vn.dialog.naptien.Object.SmsItem;
import com.sytalix.vn.statics.Res;

public class TabSMS extends Group{
    private Label lbl_warn1, lbl_warn2;
    private SmsItem sms10k,sms15k;
    private Group groupSms;

    public TabSMS(final GroupNapTien2 groupNapTien2) {
        setSize(600,350);

        initSms(groupNapTien2);
        initLabel();

    }

    private void initSms(final GroupNapTien2 groupNapTien2){
        groupSms = new Group();
        // Each tile is built with the Xu amount it grants from BaseInfo and its fee in đồng.
        sms10k = new SmsItem(BaseInfo.gI().sms10,10000) {
            @Override
            public void onClick() {
                groupNapTien2.mainGame.mainScreen.dialogConfirm.onShow("Nhắn tin để nạp " + BaseInfo.formatMoney(BaseInfo.gI().sms10) + "  Xu (phí 10k)?", "",new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        // The flag is read only after the confirm dialog closes, and the SMS is
                        // sent only when it is true.
                        if(Res.onClickOk) {
                            // The message body is the syntax, a space and the user ID; a syntax
                            // "ABC" with user ID 42 gives "ABC 42".
                            groupNapTien2.mainGame.ui.onSendSMS(BaseInfo.gI().syntax10 + " " + BaseInfo.gI().mainInfo.userID,BaseInfo.gI().port10);
                        }
                    }
                });
            }
        };

        sms15k = new SmsItem(BaseInfo.gI().sms15,15000) {
            @Override
            public void onClick() {
                groupNapTien2.mainGame.mainScreen.dialogConfirm.onShow("Nhắn tin để nạp " + BaseInfo.formatMoney(BaseInfo.gI().sms15) + "  Xu (phí 15k)?", "",new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        if(Res.onClickOk) {
                            groupNapTien2.mainGame.ui.onSendSMS(BaseInfo.gI().syntax15 + " " + BaseInfo.gI().mainInfo.userID,BaseInfo.gI().port15);
                        }
                    }
                });
            }
        };

        // The 15k tile sits 100 px right of the 10k tile's right edge, inside groupSms.
        sms15k.setX(sms10k.getX(Align.right)+100);

        groupSms.addActor(sms10k);
        groupSms.addActor(sms15k);
        addActor(groupSms);

        groupSms.setPosition(150,100);
    }

    private void initLabel(){
        lbl_warn1 = new Label("Ban Quản Trị khuyến nghị Gamer nạp tiền bằng thẻ cào sẽ nhận được nhiều XU hơn thay vì nạp SMS!", ResourceManager.shared().lblFontNew20);
        lbl_warn2 = new Label("Quy định mỗi ngày các Gamer chỉ được nạp tối đa 10 SMS", ResourceManager.shared().lblFontNew20);

        addActor(lbl_warn1);
        addActor(lbl_warn2);

        lbl_warn1.setWidth(getWidth());
        lbl_warn2.setWidth(getWidth());

        lbl_warn1.setAlignment(Align.center);
        lbl_warn2.setAlignment(Align.center);

        lbl_warn1.setWrap(true);
        lbl_warn2.setWrap(true);

        // groupSms is never given a size, so its top equals its y of 100. The first warning
        // therefore sits at 100 + tile height + 30, just above the tiles.
        lbl_warn1.setPosition(0,groupSms.getY(Align.top) + sms15k.getHeight() + 30);
        // The daily-limit warning stays near the bottom at y 30, below the tiles.
        lbl_warn2.setY(30);
    }

    public void onShow(){

        // Both tiles are reset with the current amounts each time the tab is shown, so updated
        // values in BaseInfo appear.
        sms10k.setDefault(10000,BaseInfo.gI().sms10);
        sms15k.setDefault(15000,BaseInfo.gI().sms15);

    }
}
