/*
 * Shows an in-app purchase tab: a title, a label listing product ids and a Mua button that opens
 * the platform purchase through mainGame.ui. onShow rebuilds the list from listProductIDs, which
 * ListenerServer.readSettings fills on each HELLO answer. The label therefore shows the ids stored
 * at the last onShow call.
 */
package com.sytalix.vn.dialog.naptien.tab;

import com.badlogic.gdx.utils.Align;
import com.sytalix.vn.actor.MyButton;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sytalix.vn.controller.FontManager;
import com.sytalix.vn.controller.ResourceManager;
import com.sytalix.vn.dialog.naptien.GroupNapTien2;
import com.sytalix.vn.object.ProductID;

/**
 * The in-app purchase tab: the store's products (MainGame.listProductIDs) and a button that buys
 * through the platform (ui.onShowInAppPurchase()).
 */
public class TabIAP extends Group {
    /**
     * Kept so that mainGame is looked up when the tab is shown or clicked, not when it is built.
     */
    private GroupNapTien2 groupNapTien;
    private Label lblProducts;

    public TabIAP(final GroupNapTien2 groupNapTien) {
        this.groupNapTien = groupNapTien;
        setSize(600, 350);
        Label lblTitle = new Label("Mua Xu qua cửa hàng ứng dụng", ResourceManager.shared().lblFontNew20);
        lblProducts = new Label("", ResourceManager.shared().lblFontNew20);
        lblTitle.setBounds(0, 280, getWidth(), 40);
        lblProducts.setBounds(0, 110, getWidth(), 160);
        lblTitle.setAlignment(Align.center);
        lblProducts.setAlignment(Align.center);
        MyButton btnMua = new MyButton("Mua", "btn_default", 2, FontManager.getInstance().font_notoSans18) {
            @Override
            public void precessClicked() {
                groupNapTien.mainGame.ui.onShowInAppPurchase();
            }
        };
        // Centred across the 600-wide group, 30 above its bottom.
        btnMua.setPosition(getWidth() / 2 - btnMua.getWidth() / 2, 30);
        addActor(lblTitle);
        addActor(lblProducts);
        addActor(btnMua);
    }

    public void onShow() {
        StringBuilder sb = new StringBuilder();
        // One id per line with a trailing newline, e.g. ids a and b give "a\nb\n"; an empty list
        // leaves the label blank.
        for (ProductID p : groupNapTien.mainGame.listProductIDs) {
            sb.append(p.productid).append('\n');
        }
        lblProducts.setText(sb);
    }
}
