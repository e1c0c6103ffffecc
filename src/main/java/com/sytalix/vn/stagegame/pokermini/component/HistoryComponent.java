package com.sytalix.vn.stagegame.pokermini.component;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sytalix.vn.controller.ResourceManager;

/**
 * One row of the Poker Mini history, 573 x 52: the five cards, time, round, bet and win. A card
 * is 0-51: rank c % 13 (0 is 2, ..., 8 is 10, 9 J, 10 Q, 11 K, 12 A), suit c / 13 (0 Bích,
 * 1 Nhép, 2 Rô, 3 Cơ), shown as a small white card with its rank and suit.
 */
public class HistoryComponent extends Group {
    private static final String[] RANKS = {"2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K", "A"};
    private static final String[] SUITS = {"Bích", "Nhép", "Rô", "Cơ"};

    public HistoryComponent(int index) {
        setSize(573, 52);
        // Every other row is a little lighter.
        image(0, 1, 573, 50).setColor(1, 1, 1, index % 2 == 0 ? 0.05f : 0.12f);
    }

    public void setArrayCard(int[] cards) {
        for (int i = 0; i < cards.length; i++) {
            image(4 + i * 42, 4, 40, 44);
            Color color = cards[i] / 13 >= 2 ? Color.RED : Color.BLACK;
            label(RANKS[cards[i] % 13], 4 + i * 42, 40, 14).setColor(color);
            label(SUITS[cards[i] / 13], 4 + i * 42, 40, -8).setColor(color);
        }
    }

    public void setTime(String time) {
        label(time, 215, 140, 0);
    }

    public void setPhien(long phien) {
        label("#" + phien, 355, 60, 0);
    }

    public void setBet(String bet) {
        label(bet, 415, 80, 0);
    }

    public void setWon(String won) {
        label(won, 495, 78, 0);
    }

    private Image image(float x, float y, float width, float height) {
        Image image = new Image(ResourceManager.shared().atlasTuanTu.findRegion("white"));
        image.setBounds(x, y, width, height);
        addActor(image);
        return image;
    }

    /**
     * A centred text, its middle dy above the row's middle.
     */
    private Label label(String text, float x, float width, float dy) {
        Label label = new Label(text, ResourceManager.shared().lblFontNew14);
        label.setAlignment(Align.center);
        label.setBounds(x, dy, width, getHeight());
        addActor(label);
        return label;
    }
}
