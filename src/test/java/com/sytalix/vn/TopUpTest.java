/*
 * Drives each tab of the top-up dialog of one running game, logged in as a guest, against the
 * GameServer. The class setup runs once, so every test shares one session and one guest. open
 * resets the dialog before a tab, and relogin sets the guest's Xu on the server when a test needs
 * a known balance. Most checks wait for the notice's exact text and then compare money with values
 * read before the action.
 */
package com.sytalix.vn;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.sytalix.vn.dialog.naptien.GroupNapTien2;
import com.sytalix.vn.dialog.naptien.tab.TabChuyenXu;
import com.sytalix.vn.object.MainInfo;
import org.junit.BeforeClass;
import org.junit.Test;
import standin.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TopUpTest extends GameTest {
    static GroupNapTien2 page;
    /**
     * The info object present when the class loads; tests read it after relogins, so they rely on
     * it being updated in place.
     */
    static MainInfo me = BaseInfo.gI().mainInfo;

    @BeforeClass
    public static void start() throws Exception {
        startGame(true);
        loginAsGuest();
        page = field(game.mainScreen.dialogNapTien, "groupNapTien");
    }

    /** Opens the top-up page and clicks the tab's button, scrolled into view; returns the tab. */
    static <T> T open(String button, String tab) throws Exception {
        MyButton b = field(page, button);
        // Every dialog is closed and the page reopened on the card tab, so no test inherits
        // another's state. validate lays out the pane before scrollTo, and updateVisualScroll ends
        // the scroll animation so the button is at its final place when clicked.
        gl(() -> {
            game.mainScreen.disableAllDialog();
            game.mainScreen.dialogNapTien.onShow(GroupNapTien2.TAB_NAPTHE);
            ScrollPane pane = field(page, "scrollPane");
            pane.validate();
            pane.scrollTo(b.getX(), b.getY(), b.getWidth(), b.getHeight());
            pane.updateVisualScroll();
            return null;
        });
        click(b);
        return field(page, tab);
    }

    /** Clicks the first button of the group (a dialog's OK). */
    static void ok(Group dialog) throws Exception {
        // Child order decides which button is clicked; a group without a MyButton gets no click.
        for (Actor a : dialog.getChildren()) {
            if (a instanceof MyButton) {
                click(a);
                return;
            }
        }
    }

    static void notice(String text) throws Exception {
        // A different or earlier message keeps it waiting.
        waitFor(text, () -> game.mainScreen.dialogThongBao.isShowing
                && ((Label) field(game.mainScreen.dialogThongBao, "lblMessage")).getText().toString().equals(text));
    }

    @Test
    public void aCardGivesTheXuOfItsRate() throws Exception {
        Group tab = open("btn_napthe", "tabNapThe");
        Table rates = field(tab, "table");
        assertTrue(texts((Group) rates.getChildren().get(2)).contains("50.000 VNĐ\n50.000  Xu\n5.000  Xu"));
        Actor header = field(tab, "lbl_menhgia"), headerBackground = field(tab, "bg_menhgia");
        // A group draws later children on top, so the header must follow its background.
        assertTrue(tab.getChildren().indexOf(header, true) > tab.getChildren().indexOf(headerBackground, true));
        long xu = me.money;
        // The server picks the rate by the code's last digit modulo the rate count: 2 mod 4 is
        // entry 2, giving 50.000 + 5.000 = 55.000 Xu. Each code is accepted once per server.
        type(field(tab, "txtMaThe"), "123456789012");
        type(field(tab, "txtSeri"), "9876543210");
        click(field(tab, "btn_napthe"));
        notice("Nạp thẻ 50.000 VNĐ thành công, bạn nhận được 55.000 Xu");
        assertEquals(xu + 55000, me.money);
        assertTrue(texts(page).contains("Xu: " + BaseInfo.formatMoney(me.money)));
    }

    @Test
    public void smsShowsTheMessageToSend() throws Exception {
        Group tab = open("btn_sms", "tabSMS");
        click(field(field(tab, "sms10k"), "btn_sms"));
        ok(game.mainScreen.dialogConfirm);
        notice("Soạn tin: NAP10 " + me.userID + " gửi 8700");
    }

    @Test
    public void sms9029ShowsTheCarriersOffers() throws Exception {
        Group tab = open("btn_sms9029", "tab9029");
        // After choosing Mobifone one offer row is expected; its button also asks for
        // confirmation.
        click(field(tab, "btn_mobifone"));
        Table offers = field(tab, "table");
        assertEquals(1, offers.getChildren().size);
        click(field(offers.getChildren().get(0), "btn_sms"));
        ok(game.mainScreen.dialogConfirm);
        notice("Soạn tin: GB M10 gửi 9029");
    }

    /** Sets the guest's Xu on the server and logs in again. */
    static void relogin(long money) throws Exception {
        // The server handles each request while holding its own lock, so this write cannot
        // interleave with one.
        synchronized (server) {
            server.accounts.get(me.nick).money = money;
        }
        loginAsGuest();
    }

    @Test
    public void transferMovesXuLessTheFee() throws Exception {
        gl(() -> {
            game.ui.onRegister("friend1", "secret");
            return null;
        });
        waitFor("the friend", () -> server.accounts.containsKey("friend1"));
        GameServer.Account friend = server.accounts.get("friend1");
        // 999 matches no account, as the server numbers accounts from 1000001, so it is refused
        // before the real id is typed.
        relogin(1000000);
        TabChuyenXu tab = open("btn_chuyenxu", "tabChuyenXu");
        type(tab.textbox_1, "600000");
        type(tab.textbox_2, "999");
        click(tab.btn_accept);
        notice("UserID 999 không hợp lệ!");
        ok(game.mainScreen.dialogThongBao);
        type(tab.textbox_2, "" + friend.userID);
        click(tab.btn_accept);
        notice("Đã chuyển 600.000 Xu cho friend1 (UserID " + friend.userID + ")");
        // 1.000.000 − 600.000 = 400.000 for the sender; the receiver gets 600.000 × 80 / 100 =
        // 480.000 on top of its 100.000.
        assertEquals(400000, me.money);
        assertEquals(100000 + 480000, friend.money);
    }

    @Test
    public void transferRefusesBelow500000XuAndNonNumbers() throws Exception {
        // Neither refusal text is among the server's answers, so the tab refuses both itself: 12a
        // is no number, and 100.000 Xu is under 500k.
        relogin(100000);
        TabChuyenXu tab = open("btn_chuyenxu", "tabChuyenXu");
        type(tab.textbox_1, "12a");
        click(tab.btn_accept);
        notice("Nhập sai!");
        ok(game.mainScreen.dialogThongBao);
        type(tab.textbox_1, "600000");
        click(tab.btn_accept);
        notice(" Xu của bạn phải lớn hơn 500k !");
    }

    @Test
    public void xuToChipAtItsRate() throws Exception {
        TabChuyenXu tab = open("btn_doichip", "tabDoiChip");
        long xu = me.money, chip = me.moneyFree;
        type(tab.textbox_1, "1000");
        // Done fills in the preview: 1000 Xu × 2 = 2000 Chip, as the server computes it.
        click(field(game.mainScreen.keyboard, "btnDone"));
        assertEquals("2000", tab.textbox_2.getText());
        click(tab.btn_accept);
        notice("Đổi thành công 1.000 Xu sang 2.000 Chip");
        assertEquals(xu - 1000, me.money);
        assertEquals(chip + 2000, me.moneyFree);
    }

    @Test
    public void chipToXuAtItsRate() throws Exception {
        TabChuyenXu tab = open("btn_doixu", "tabDoiXu");
        long xu = me.money, chip = me.moneyFree;
        // 7000 / 3000 gives 2 whole Xu; the server takes 2 × 3000 = 6000 Chip and leaves the other
        // 1000.
        type(tab.textbox_1, "7000");
        click(field(game.mainScreen.keyboard, "btnDone"));
        assertEquals("2", tab.textbox_2.getText());
        click(tab.btn_accept);
        notice("Đổi thành công 6.000 Chip sang 2 Xu");
        assertEquals(xu + 2, me.money);
        assertEquals(chip - 6000, me.moneyFree);
    }

    @Test
    public void exchangesRefuseTextThatIsNotANumber() throws Exception {
        TabChuyenXu tab = open("btn_doichip", "tabDoiChip");
        type(tab.textbox_1, "12a");
        click(tab.btn_accept);
        notice("Vui lòng nhập đầy đủ thông tin!");
        tab = open("btn_doixu", "tabDoiXu");
        type(tab.textbox_1, "7000a");
        click(tab.btn_accept);
        notice("Vui lòng nhập đầy đủ thông tin. Số chip tối thiểu phải là 3000 Chip");
    }

    @Test
    public void iapBuysThroughThePlatformUnpaid() throws Exception {
        Group tab = open("btn_iap", "tabIAP");
        assertTrue(texts(tab).contains("xu_goi_1\nxu_goi_2"));
        // The answer text is the one AppStore.buy returns; peek clicks the tab's last child.
        int requests = BaseInfo.isRequestIapp;
        click(tab.getChildren().peek());
        notice("Giao dịch xu_goi_1 chưa được thanh toán.");
        assertEquals(requests + 1, BaseInfo.isRequestIapp);
    }

    @Test
    public void theNativeListBuysUnpaid() throws Exception {
        Table list = field(game.mainScreen.dialogInAp, "table");
        // The in-app list is asked for, any notice hidden and the list dialog forced visible.
        gl(() -> {
            game.mainScreen.disableAllDialog();
            game.ui.onShowInAppPurchase();
            game.mainScreen.dialogThongBao.onHide();
            game.mainScreen.dialogInAp.setVisible(true);
            return null;
        });
        assertTrue(game.mainScreen.dialogInAp.isShowing);
        assertEquals("xu_goi_1\nxu_goi_2\n", texts(list));
        click(list.getChildren().get(3));
        notice("Giao dịch xu_goi_2 chưa được thanh toán.");
    }
}
