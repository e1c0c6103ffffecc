package com.sytalix.vn.dialog;

import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.sytalix.vn.controller.ResourceManager;
import com.sytalix.vn.screens.MainScreen;

import standin.AppStore;

/**
 * The native purchase list: the store's products (BaseInfo.listPurchaseIOS, filled by
 * ui.onShowInAppPurchase()), each with a button that buys it from the store.
 */
public class DialogInAp extends BaseDialog {
    private Table table = new Table();

    public DialogInAp(MainScreen screen) {
        super(screen, 600, 380);
        addLabel("MUA XU", 345);
        table.setBounds(panel.getX() + 20, panel.getY() + 20, 560, 290);
        addActor(table);
        addCloseButton();
    }

    /**
     * RoomStage shows the list with setVisible(true): it shows as onShow does, with the products
     * the store listed last.
     */
    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        isShowing = visible;
        if (visible) {
            toFront();
            table.clear();
            for (final String product : BaseInfo.gI().listPurchaseIOS) {
                table.add(new Label(product, ResourceManager.shared().lblFontNew20)).width(300);
                table.add(new MyButton("Mua", "btn_default", 0, font()) {
                    @Override
                    public void precessClicked() {
                        screen.dialogThongBao.onShow(AppStore.buy(product));
                    }
                }).pad(5).row();
            }
        }
    }
}
