/*
 * Lists the exchangeable gifts in two columns, prizes on the left and phone cards on the right,
 * from the lists in BaseInfo. The columns are rebuilt on every show, so they reflect the lists as
 * they are at that moment. A click shows the waiting dialog and requests that gift's id from the
 * server.
 */
package com.sytalix.vn.dialog;

import java.util.ArrayList;

import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.base.BaseInfo;
import com.sytalix.vn.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sytalix.vn.controller.ResourceManager;
import com.sytalix.vn.object.GiftItem;
import com.sytalix.vn.screens.MainScreen;

/**
 * Gift exchange: the prizes and the phone cards the server sent (BaseInfo.giftPhanQua /
 * giftTheCao); choosing one asks the server for it.
 */
public class DialogDoiThuong extends BaseDialog {
    /**
     * A separate group, so clearing it removes only the column rows and keeps the title and close
     * button.
     */
    private Group items = new Group();

    public DialogDoiThuong(MainScreen screen) {
        super(screen, 600, 380);
        addLabel("ĐỔI THƯỞNG", 345);
        addCloseButton();
        addActor(items);
    }

    @Override
    public void onShow() {
        items.clearChildren();
        addColumn("Phần quà", BaseInfo.gI().giftPhanQua, 155);
        addColumn("Thẻ cào", BaseInfo.gI().giftTheCao, 445);
        super.onShow();
    }

    private void addColumn(String title, ArrayList<GiftItem> gifts, float x) {
        Label label = new Label(title, ResourceManager.shared().lblFontNew20);
        // The title is centred on x and sits 285 above the panel's bottom.
        label.setPosition(panel.getX() + x - label.getPrefWidth() / 2, panel.getY() + 285);
        items.addActor(label);
        for (int i = 0; i < gifts.size(); i++) {
            final GiftItem gift = gifts.get(i);
            MyButton button = new MyButton(gift.name + ": " + BaseInfo.formatMoney(gift.money) + " Xu", "btn_default", 0, font()) {
                @Override
                public void precessClicked() {
                    // Unlike the other dialogs, this one stays open behind the waiting dialog
                    // after a request.
                    screen.dialogWaitting.onShow();
                    SendData.onDoiThuong(gift.id);
                }
            };
            button.setSize(270, 46);
            // x - 135 centres the 270-wide button on x; rows step down 55 each, so i = 0 sits at
            // 225 and i = 2 at 115 above the panel's bottom.
            button.setPosition(panel.getX() + x - 135, panel.getY() + 225 - 55 * i);
            items.addActor(button);
        }
    }
}
