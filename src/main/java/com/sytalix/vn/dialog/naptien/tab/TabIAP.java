package com.sytalix.vn.dialog.naptien.tab;

import com.sytalix.vn.component.Group;
import com.sytalix.vn.component.Label;
import com.sytalix.vn.controller.ResourceManager;
import com.sytalix.vn.dialog.naptien.GroupNapTien2;

/**
 * The in-app purchase tab.
 */
public class TabIAP extends Group {
    private GroupNapTien2 groupNapTien;

    public TabIAP(GroupNapTien2 groupNapTien) {
        this.groupNapTien = groupNapTien;
        addActor(new Label("Mua Xu", ResourceManager.shared().lblFontNew20));
    }

    public void onShow() {
    }
}
