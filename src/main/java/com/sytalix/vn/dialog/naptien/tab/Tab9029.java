/*
 * Shows the SMS top-up tab: three carrier buttons choose which of the game's SMS price lists fills
 * a scrollable table of SmsItem cards. Tapping a card asks for confirmation before handing that
 * entry's syntax and port to the platform UI to send the message. checkButtonClick keeps exactly
 * one carrier button in the selected (disabled, opaque) state while the others stay enabled and
 * dimmed, and typeCard records that carrier as 0, 1 or 2. The table, scroll pane and image loader
 * are created in the constructor before initButton, which needs the loader. onShow resets the tab
 * to the first carrier each time it is displayed.
 */
package com.sytalix.vn.dialog.naptien.tab;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.base.BaseInfo;
import com.sytalix.vn.base.HttpImageNew;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.sytalix.vn.controller.ChildScrListener;
import com.sytalix.vn.controller.ResourceManager;
import com.sytalix.vn.dialog.naptien.GroupNapTien2;
import com.sytalix.vn.dialog.naptien.Object.SmsItem;
import com.sytalix.vn.object.SMS9029;
import com.sytalix.vn.statics.Res;

import java.util.ArrayList;

public class Tab9029 extends Group{
    /**
     * Carrier buttons in selection order: index 0 Viettel, 1 Mobifone, 2 Vinaphone, matching the
     * typeCard values set in their handlers.
     */
    private ArrayList<MyButton> listButton;
    private Label lbl_warn1, lbl_warn2;

    public Tab9029(final GroupNapTien2 groupNapTien2) {
        // Size comes first because the scroll pane width and the label and button positions below
        // read getWidth and getHeight.
        setSize(600, 350);
        // Must exist before initButton, which passes each button's images to it.
        httpImageNew=new HttpImageNew();
        table = new Table();
        scrollPane = new ScrollPane(table);
        // Vertical scrolling only; the pane starts at y 70, above the lower warning label at y 30.
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setWidth(getWidth());
        scrollPane.setY(70);
        addActor(scrollPane);
        initLabel();
        initButton(groupNapTien2);
    }
    /**
     * Carrier of the list currently shown: 0 Viettel, 1 Mobifone, 2 Vinaphone; onShow resets it to
     * 0.
     */
    private int typeCard = 0;
    private MyButton btn_viettel,btn_mobifone,btn_vinaphone;
    private HttpImageNew httpImageNew;
    private void initButton(final GroupNapTien2 groupNapTien){
        listButton = new ArrayList<>();

        /** Viettel */
        btn_viettel = new MyButton("btn_demo1") {

            @Override
            public void precessClicked() {
                // Each carrier handler marks its button selected first, then records the carrier
                // and rebuilds the table from that carrier's list.
                checkButtonClick(this);
                typeCard = 0;
                initSms9029(groupNapTien, groupNapTien.mainGame.listSms9029_viettel);
            }
        };
        // The disabled look starts as an atlas region; requestGift is then given the button's
        // normal and disabled images, each paired with a remote picture.
        btn_viettel.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasTuanTu.findRegion("btn_demo1")));
        httpImageNew.requestGift("http://upload.gameportal.example/btn_viettel.png", btn_viettel.getImage());
        httpImageNew.requestGift("http://upload.gameportal.example/btn_viettel_disable.png", btn_viettel.getImageDisable());
        btn_viettel.setSize(117, 59);

        /** Mobifone  */
        btn_mobifone=new MyButton("btn_demo1") {

            @Override
            public void precessClicked() {
                checkButtonClick(this);
                typeCard = 1;
                initSms9029(groupNapTien, groupNapTien.mainGame.listSms9029_mobi);
            }
        };
        btn_mobifone.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasTuanTu.findRegion("btn_demo1")));
        httpImageNew.requestGift("http://upload.gameportal.example/btn_mobifone.png", btn_mobifone.getImage());
        httpImageNew.requestGift("http://upload.gameportal.example/btn_mobifone_disable.png", btn_mobifone.getImageDisable());
        btn_mobifone.setSize(117, 59);

        /** Vinaphone  */
        btn_vinaphone=new MyButton("btn_demo1") {

            @Override
            public void precessClicked() {
                checkButtonClick(this);
                typeCard = 2;
                initSms9029(groupNapTien, groupNapTien.mainGame.listSms9029_vina);
            }
        };
        btn_vinaphone.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasTuanTu.findRegion("btn_demo1")));
        httpImageNew.requestGift("http://upload.gameportal.example/btn_vinaphone.png", btn_vinaphone.getImage());
        httpImageNew.requestGift("http://upload.gameportal.example/btn_vinaphone_disable.png", btn_vinaphone.getImageDisable());
        btn_vinaphone.setSize(117, 59);



        addActor(btn_mobifone);
        addActor(btn_viettel);
        addActor(btn_vinaphone);
        listButton.add(btn_viettel);
        listButton.add(btn_mobifone);
        listButton.add(btn_vinaphone);

        // The starting state matches onShow: Viettel selected, the other two enabled and fading to
        // 55% alpha over half a second.
        listButton.get(0).setDisabled(true, false);
        for(int i = 1; i < listButton.size(); i++){
            listButton.get(i).addAction(Actions.alpha(0.55f, 0.5f));
            listButton.get(i).setDisabled(false, true);
        }

        // The buttons sit along the top edge 30 units apart: with height 350 and buttons 117 by
        // 59, Viettel spans x 100 to 217 at y 291, Mobifone 247 to 364 and Vinaphone 394 to 511.
        btn_viettel.setPosition(100, getHeight()-btn_viettel.getHeight());
        btn_mobifone.setPosition(btn_viettel.getX( Align.right )+30, btn_viettel.getY());
        btn_vinaphone.setPosition(btn_mobifone.getX( Align.right )+30, btn_viettel.getY());

    }

    private Table table;
    private ScrollPane scrollPane;

    private void initSms9029(final GroupNapTien2 groupNapTien2, final ArrayList<SMS9029> listSms){
        // Clearing first drops the previous carrier's cards, so switching carriers does not stack
        // lists.
        table.clear();
        ArrayList<SMS9029> list9029 = listSms;
        for (int i=0;i<list9029.size();i++){
            // Final copy of the index, so the click and dismiss callbacks can read this entry
            // later.
            final int x=i;
            // The entry's name is parsed as the fee shown in VNĐ, and its money field is the Xu
            // received; a name that is not an integer makes Integer.parseInt throw here.
            SmsItem sms9029 = new SmsItem(Integer.parseInt(list9029.get(i).name),(int)list9029.get(i).money) {
                @Override
                public void onClick() {
                    groupNapTien2.mainGame.mainScreen.dialogConfirm.onShow("Nhắn tin để nạp "+
                            BaseInfo.formatMoney(list9029.get(x).money)+"  Xu(phí "+ BaseInfo.formatMoney(Long.parseLong(list9029.get(x).name))+")?", "", new ChildScrListener() {

                        @Override
                        public void onChildScrDismiss() {
                            // The confirm dialog reports its choice through Res.onClickOk, read
                            // after it closes; only an OK sends the entry's syntax together with
                            // its port cast to int and turned into text.
                            if (Res.onClickOk) {
                                groupNapTien2.mainGame.ui.onSendSMS9029(list9029.get(x).syntax,""+(int) list9029.get(x).port);

                            }
                        }
                    });
                }
            };

            // end the row after the 3rd, 7th and 11th item
            if(i==2||i==6||i==10){
                // Items at indexes 2, 6 and 10 close their rows, giving rows of 3, 4 and 4 cards;
                // any card past the twelfth stays on the last open row.
                table.add(sms9029).padLeft(10).row();
            } else{
                table.add(sms9029).padLeft(10);
            }

        }
    }

    private void initLabel(){
        lbl_warn1 = new Label("Ban Quản Trị khuyến nghị Gamer nạp tiền bằng thẻcào sẽ nhận được nhiều Xu hơn thay vì nạp SMS và vui lòng chọn nhà mạng sao cho đúng với nhà mạng bạn đang dùng" ,ResourceManager.shared().lblFontNew18);
        lbl_warn2 = new Label("Quy định mỗi ngày các Gamer chỉ được nạp tối đa 500.000 VNĐ", ResourceManager.shared().lblFontNew18);
        addActor(lbl_warn1);
        addActor(lbl_warn2);
        lbl_warn1.setWidth(getWidth());
        lbl_warn2.setWidth(getWidth());
        lbl_warn1.setAlignment(Align.center);
        lbl_warn2.setAlignment(Align.center);
        lbl_warn1.setWrap(true);
        lbl_warn2.setWrap(true);

        // Both warnings span the full 600-unit width with wrapping, so the long first message
        // breaks into centered lines; it sits at y 250 under the carrier buttons and the second at
        // y 30 below the scroll pane.
        lbl_warn1.setPosition(0,250);
        lbl_warn2.setY(30);
    }


    /**
     * Shows Viettel's list and reselects its button, fading it back to full opacity in case
     * another carrier was selected when the tab was last left.
     */
    public void onShow(GroupNapTien2 groupNapTien2) {
        initSms9029(groupNapTien2, groupNapTien2.mainGame.listSms9029_viettel);
        listButton.get(0).setDisabled(true, false);
        listButton.get(0).addAction(Actions.alpha(1, 0.5f));
        typeCard = 0;
        for(int i = 1; i < listButton.size(); i++){
            listButton.get(i).addAction(Actions.alpha(0.55f, 0.5f));
            listButton.get(i).setDisabled(false, true);
        }
    }

    /**
     * Matches each list entry against the clicked button with equals: the match is disabled and
     * faded to full opacity, and every other button is enabled and faded to 55%.
     */
    private void checkButtonClick(MyButton clickedButton){
        for(int i = 0; i < listButton.size(); i++){
            if(listButton.get(i).equals(clickedButton)){
                listButton.get(i).setDisabled(true, false);
                listButton.get(i).addAction(Actions.alpha(1, 0.5f));
            } else {
                listButton.get(i).setDisabled(false, true);
                listButton.get(i).addAction(Actions.alpha(0.55f, 0.5f));
            }
        }
    }
}
