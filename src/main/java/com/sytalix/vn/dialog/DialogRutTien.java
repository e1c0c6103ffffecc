/*
 * Asks how much money the player brings to a table. onShow stores the table id, shows the allowed
 * range and fills in the minimum. The button checks the text with BaseInfo.checkNumber, then hides
 * this dialog, shows the wait dialog and sends a join request with the amount as typed; the range
 * is only shown here.
 */
package com.sytalix.vn.dialog;

import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.actor.MyTextField;
import com.sytalix.vn.base.BaseInfo;
import com.sytalix.vn.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sytalix.vn.screens.MainScreen;

/**
 * The money a player takes to a table (games 8, 2 and 5): between the table's least and most, then
 * he joins with it; the server checks it.
 */
public class DialogRutTien extends BaseDialog {
    private Label lblLimits;
    private MyTextField txtMoney;
    /**
     * Set by onShow and read when the button is clicked, so onShow must run first; before that it
     * is 0.
     */
    private int idTable;

    public DialogRutTien(MainScreen screen) {
        super(screen, 600, 380);
        addLabel("MANG TIỀN VÀO BÀN", 345);
        addCloseButton();
        lblLimits = addLabel("", 270);
        txtMoney = addField("  Số tiền", 150);
        place(new MyButton("Vào bàn", "btn_default", 0, font()) {
            @Override
            public void precessClicked() {
                // A rejected amount keeps this dialog open, shows a notice over it and sends
                // nothing.
                if (!BaseInfo.gI().checkNumber(txtMoney.getText())) {
                    screen.dialogThongBao.onShow("Số tiền không hợp lệ");
                } else {
                    // This dialog hides before the wait dialog shows. ListenerServer's JOIN_TABLE
                    // handler hides the wait dialog when the answer comes.
                    onHide();
                    screen.dialogWaitting.onShow();
                    SendData.onJoinTablePlay(BaseInfo.gI().mainInfo.nick, idTable, "", Long.parseLong(txtMoney.getText()));
                }
            }
        }, 300, 30);
    }

    public void onShow(long min, long max, int a, int idTable, int b, int c, int d) {
        this.idTable = idTable;
        lblLimits.setText("Số tiền mang vào bàn: từ " + BaseInfo.formatMoney(min) + " đến " + BaseInfo.formatMoney(max));
        // Fills in the least amount, e.g. min 1000 gives "1000", so a click without editing brings
        // the minimum.
        txtMoney.setText("" + min);
        onShow();
    }
}
