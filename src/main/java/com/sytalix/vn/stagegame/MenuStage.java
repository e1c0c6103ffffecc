/*
 * Main menu stage built on VipFreeStage. Each frame it rewrites the Xu and Chip labels from the
 * shared BaseInfo main info and copies the tongvanthang and tongvanthua totals into its own
 * fields. The exit button and the BACK key both open a confirmation through screen.dialogConfirm.
 * Once it is dismissed with OK, either path closes the network connection, hides every dialog and
 * switches the screen to the LOGIN state. openStage hides the chat and rule buttons when
 * isDoiThuong is 0.
 */
package com.sytalix.vn.stagegame;

import com.badlogic.gdx.Input;
import com.sytalix.vn.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.sytalix.vn.controller.ChildScrListener;
import com.sytalix.vn.network.NetworkUtil;
import com.sytalix.vn.screens.MainScreen;
import com.sytalix.vn.statics.Res;

public class MenuStage extends VipFreeStage {
    private long moneyVip = -1, moneyFree = -1;
    private int thang = -1, thua = -1, unread=-1;

    public MenuStage(final MainScreen screen) {
        super(screen);
        // Clearing first drops any listener the base stage put on btn_exit, so a click runs only
        // the confirmation below.
        btn_exit.clearListeners();
        btn_exit.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                screen.dialogConfirm.onShow("Bạn có muốn thoát game?", "THOÁT GAME", new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        // Res.onClickOk is a shared flag read after the dialog closes; when it is
                        // not set, nothing happens and the menu stays as it is.
                        if(Res.onClickOk){
                            NetworkUtil.GI().close();
                            screen.disableAllDialog();
                            screen.setStage(MainScreen.StateGame.LOGIN);
                        }
                    }
                });

            }
        });

    }

    @Override
    public void act(float delta) {
        super.act(delta);

        // Each label is rebuilt from BaseInfo, and layout() is called so the new text width is
        // measured right away.
        if (BaseInfo.gI().mainInfo.money != moneyVip) {
            lblXu.setText(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money) + " Xu");
            lblXu.layout();

        }
        if (BaseInfo.gI().mainInfo.moneyFree != moneyFree) {
            lblChip.setText(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.moneyFree) + " Chip");
            lblChip.layout();
        }

        if (thang != BaseInfo.gI().mainInfo.tongvanthang) {
            thang = BaseInfo.gI().mainInfo.tongvanthang;
        }
        if (thua != BaseInfo.gI().mainInfo.tongvanthua) {
            thua = BaseInfo.gI().mainInfo.tongvanthua;
        }


    }

    @Override
    public void openStage() {
        super.openStage();

        // Visibility is only ever turned off here; for any other isDoiThuong value the buttons
        // keep whatever state the base stage gave them.
        if (BaseInfo.gI().isDoiThuong == 0) {
            btn_chat.setVisible(false);
            btn_rule.setVisible(false);

        }
    }

    @Override
    public boolean keyDown(int keyCode) {
        switch (keyCode) {
            case Input.Keys.BACK:
                screen.dialogConfirm.onShow("Bạn có muốn đăng xuất và quay lại màn hình đăng nhập?", "ĐĂNG XUẤT", new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        if (Res.onClickOk) {
                            NetworkUtil.GI().close();
                            screen.disableAllDialog();
                            screen.setStage(MainScreen.StateGame.LOGIN);
                        }
                    }
                });
                break;

        }
        // Returns false for every key, BACK included, so callers see the key as not handled.
        return false;
    }
}
