/*
 * Two tick boxes switch sound and vibration through one shared click body. A click flips the
 * matching BaseInfo flag, writes it through myPref and swaps the box image to match. It then plays
 * the click sound and vibrates; both calls come after the flip, so they run with the new flag
 * value.
 */
package com.sytalix.vn.dialog;

import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sytalix.vn.controller.ResourceManager;
import com.sytalix.vn.screens.MainScreen;

/**
 * Settings: sound and vibration on or off (BaseInfo.isAmThanh / isRung), kept in the preferences.
 */
public class DialogSetting extends BaseDialog {
    private MyButton btnAmThanh, btnRung;

    public DialogSetting(MainScreen screen) {
        super(screen, 600, 380);
        addLabel("CÀI ĐẶT", 345);
        addCloseButton();
        btnAmThanh = addToggle("Âm thanh", true, 230);
        btnRung = addToggle("Rung", false, 150);
    }

    /**
     * A tick box with its text; a click turns the sound (or the vibration) on or off and stores it.
     */
    private MyButton addToggle(String text, final boolean sound, float y) {
        Label label = new Label(text, ResourceManager.shared().lblFontNew20);
        // The label's middle sits at y + 20 above the panel's bottom, and its left edge is 60 to
        // the right of the box's.
        label.setPosition(panel.getX() + 260, panel.getY() + y + 20 - label.getPrefHeight() / 2);
        addActor(label);
        // The image is chosen from the flag's value at build time; after that only this box's own
        // click changes it.
        MyButton box = new MyButton((sound ? BaseInfo.gI().isAmThanh : BaseInfo.gI().isRung) ? "checkRemem" : "uncheckRemem") {
            @Override
            public void precessClicked() {
                BaseInfo info = BaseInfo.gI();
                // The final parameter sound picks which flag this shared body flips, and being
                // final lets the anonymous class read it.
                if (sound) {
                    info.isAmThanh = !info.isAmThanh;
                    screen.game.myPref.putAmthanh(info.isAmThanh);
                } else {
                    info.isRung = !info.isRung;
                    screen.game.myPref.putRung(info.isRung);
                }
                // The flag is read after the flip, e.g. sound on becomes off and the box shows
                // uncheckRemem.
                changeImage((sound ? info.isAmThanh : info.isRung) ? "checkRemem" : "uncheckRemem");
                info.startClickButtonAudio();
                info.Vibrate();
            }
        };
        box.setPosition(panel.getX() + 200, panel.getY() + y);
        addActor(box);
        return box;
    }
}
