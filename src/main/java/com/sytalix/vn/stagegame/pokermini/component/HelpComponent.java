package com.sytalix.vn.stagegame.pokermini.component;

import com.badlogic.gdx.utils.Align;
import com.sytalix.vn.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sytalix.vn.controller.ResourceManager;

/**
 * One row of the Poker Mini payouts, 573 x 34: the row number, then the payout at each of the
 * three stakes, under the page's three stake labels.
 */
public class HelpComponent extends Group {
    public HelpComponent(int index) {
        setSize(573, 34);
        Image bg = new Image(ResourceManager.shared().atlasTuanTu.findRegion("white"));
        bg.setBounds(0, 1, 573, 32);
        // Every other row is a little lighter.
        bg.setColor(1, 1, 1, index % 2 == 0 ? 0.05f : 0.12f);
        addActor(bg);
        label(index + 1 + "", 0);
    }

    public void setQuy(long quy1, long quy2, long quy3) {
        label(BaseInfo.formatMoney(quy1), 275);
        label(BaseInfo.formatMoney(quy2), 375);
        label(BaseInfo.formatMoney(quy3), 475);
    }

    private void label(String text, float x) {
        Label label = new Label(text, ResourceManager.shared().lblFontNew14);
        label.setAlignment(Align.center);
        label.setBounds(x, 0, 100, getHeight());
        addActor(label);
    }
}
