package com.sytalix.vn.stagegame.pokermini.component;

import com.sytalix.vn.component.Group;

/**
 * One row of the Poker Mini payouts.
 */
public class HelpComponent extends Group {
    public HelpComponent(int index) {
    }

    public void setQuy(long quy1, long quy2, long quy3) {
    }
}
