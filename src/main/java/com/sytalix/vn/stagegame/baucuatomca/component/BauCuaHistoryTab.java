package com.sytalix.vn.stagegame.baucuatomca.component;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.sytalix.vn.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sytalix.vn.controller.ResourceManager;
import com.sytalix.vn.statics.Res;

/**
 * One row of the Bầu Cua history, 573 x 44: number, time, room, the three dice faces, bet and win.
 * A face is 0 Bầu, 1 Cua, 2 Tôm, 3 Cá, 4 Gà or 5 Nai, shown as a tinted square with its name.
 */
public class BauCuaHistoryTab extends Group {
    private static final String[] FACES = {"Bầu", "Cua", "Tôm", "Cá", "Gà", "Nai"};
    private static final Color[] COLORS = {Color.OLIVE, Color.ORANGE, Color.SALMON, Color.SKY, Color.GOLD, Color.TAN};

    public BauCuaHistoryTab(int index) {
        setSize(573, 44);
        // Every other row is a little lighter.
        square(0, 1, 573, new Color(1, 1, 1, index % 2 == 0 ? 0.05f : 0.12f));
    }

    public void setResult(int result1, int result2, int result3) {
        int[] faces = {result1, result2, result3};
        for (int i = 0; i < 3; i++) {
            square(250 + i * 48, 4, 44, COLORS[faces[i]]);
            label(FACES[faces[i]], 250 + i * 48, 44).setColor(Color.BLACK);
        }
    }

    public void setComponent(int stt, String time, int room, long bet, long won) {
        label(stt + "", 0, 40);
        label(time, 40, 150);
        label(room == Res.ROOMVIP ? "Xu" : "Chip", 190, 60);
        label(BaseInfo.formatMoney(bet), 394, 90);
        label(BaseInfo.formatMoney(won), 484, 89);
    }

    private void square(float x, float y, float width, Color color) {
        Image image = new Image(ResourceManager.shared().atlasTuanTu.findRegion("white"));
        image.setBounds(x, y, width, getHeight() - 2 * y);
        image.setColor(color);
        addActor(image);
    }

    private Label label(String text, float x, float width) {
        Label label = new Label(text, ResourceManager.shared().lblFontNew14);
        label.setAlignment(Align.center);
        label.setBounds(x, 0, width, getHeight());
        addActor(label);
        return label;
    }
}
