/*
 * Builds a card the size of its background button, with the formatted money amount plus " VNĐ"
 * near the top and the Xu amount near the bottom, both centered in dark gray. A click on the
 * button is passed to the abstract onClick, which each subclass supplies.
 */
package com.sytalix.vn.dialog.naptien.Object;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sytalix.vn.controller.ResourceManager;

public abstract class SmsItem extends Group{
    /**
     * Created as a field initializer, so it already exists when the constructor body reads its
     * width and height to size the labels and the group.
     */
    private MyButton btn_sms = new MyButton("item_sms"){
        @Override
        public void precessClicked() {
            SmsItem.this.onClick();
        }
    };
    private Label lbl_money;
    private Label lbl_xu;
    public SmsItem(int money, int xu){
        lbl_money = new Label(BaseInfo.formatMoney(money)+" VNĐ", ResourceManager.shared().lblFontNew20);
        lbl_xu = new Label(BaseInfo.formatMoney(xu)+" Xu" , ResourceManager.shared().lblFontNew20);
        lbl_money.setWidth(btn_sms.getWidth());
        lbl_xu.setWidth(btn_sms.getWidth());
        setSize(btn_sms.getWidth(), btn_sms.getHeight());
        lbl_money.setAlignment(Align.center);
        lbl_xu.setAlignment(Align.center);
        lbl_money.setColor(Color.DARK_GRAY);
        lbl_xu.setColor(Color.DARK_GRAY);
        // The money label ends 5 units below the button's top edge; the Xu label starts 5 units
        // above its bottom.
        lbl_money.setY(btn_sms.getY(Align.top) - lbl_money.getPrefHeight()-5);
        lbl_xu.setY(5);
        addActor(btn_sms);
        addActor(lbl_money);
        addActor(lbl_xu);
    }

    /**
     * Replaces both texts in place with the constructor's formatting, keeping the card's size and
     * layout.
     */
    public void setDefault(int money, int xu){
        lbl_money.setText(BaseInfo.formatMoney(money)+" VNĐ");
        lbl_xu.setText(BaseInfo.formatMoney(xu)+" Xu");
    }
    public abstract void onClick();
}
