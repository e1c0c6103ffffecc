package com.sytalix.vn.stagegame.pokermini.component;

import com.sytalix.vn.component.Group;

/**
 * One row of the Poker Mini history.
 */
public class HistoryComponent extends Group {
    public HistoryComponent(int index) {
    }

    public void setArrayCard(int[] cards) {
    }

    public void setTime(String time) {
    }

    public void setPhien(long phien) {
    }

    public void setBet(String bet) {
    }

    public void setWon(String won) {
    }
}
