package com.sytalix.vn.stagegame.baucuatomca.component;

import com.sytalix.vn.component.Group;

/**
 * One row of the Bầu Cua history.
 */
public class BauCuaHistoryTab extends Group {
    public BauCuaHistoryTab(int index) {
    }

    public void setResult(int result1, int result2, int result3) {
    }

    public void setComponent(int stt, String time, int room, long bet, long won) {
    }
}
