package com.sytalix.vn.dialog;

import com.sytalix.vn.base.BaseInfo;
import com.sytalix.vn.dialog.naptien.GroupNapTien2;
import com.sytalix.vn.object.MainInfo;
import com.sytalix.vn.screens.MainScreen;

/**
 * The top-up page (GroupNapTien2), opened on a tab.
 */
public class DialogNapTien extends BaseDialog {
    private GroupNapTien2 groupNapTien;
    private long money, moneyFree;

    public DialogNapTien(MainScreen screen) {
        super(screen);
        groupNapTien = new GroupNapTien2(screen.game, this);
        addGroup(groupNapTien);
    }

    public void onShow(int tab) {
        groupNapTien.onShowDialog(tab);
        onShow();
    }

    /**
     * The page's Xu and Chip follow the money the server sends while it is open.
     */
    @Override
    public void act(float delta) {
        super.act(delta);
        MainInfo m = BaseInfo.gI().mainInfo;
        if (isShowing && (m.money != money || m.moneyFree != moneyFree)) {
            money = m.money;
            moneyFree = m.moneyFree;
            groupNapTien.setInfoPlayer();
        }
    }
}
