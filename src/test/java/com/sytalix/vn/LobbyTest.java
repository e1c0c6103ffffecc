/*
 * Drives the lobby as a guest on the game thread. Each test starts from a fresh guest login made
 * in inTheLobby, reaches buttons by private field name through field(...) or by label text through
 * button(...), and checks labels, BaseInfo's shared player data, the saved preferences or the
 * server's account table. The game and server start once for the class, so money, name and
 * preferences carry from one test to the next. Results that need a server reply are polled with
 * waitFor, while checks that follow a click directly expect the change without a round trip.
 */
package com.sytalix.vn;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.base.BaseInfo;
import com.sytalix.vn.controller.ResourceManager;
import com.sytalix.vn.dialog.GroupThongTin;
import com.sytalix.vn.screens.MainScreen;
import com.sytalix.vn.stagegame.MenuStage;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The lobby (MENU) as a guest: its buttons, the player info and the dialogs they open.
 */
public class LobbyTest extends GameTest {
    /**
     * Taken once after startup and reused by every test, which relies on the screen keeping these
     * same stage objects across logins.
     */
    static MainScreen s;
    static MenuStage menu;

    @BeforeClass
    public static void start() throws Exception {
        // Starts the game with the server listening on a free loopback port, once for the whole
        // class.
        startGame(true);
        s = game.mainScreen;
        menu = s.menuStage;
    }

    @Before
    public void inTheLobby() throws Exception {
        // loginAsGuest closes the connection, hides all dialogs and returns to the login stage
        // before playing as a guest, so a test that ends on another stage or with a dialog open
        // does not affect the next one.
        loginAsGuest();
    }

    /** The group's button that shows the text. */
    static MyButton button(Group group, String text) throws Exception {
        // Only the group's direct children are searched. When no MyButton's label matches, null is
        // returned, and a following click on it fails inside gl.
        return gl(() -> {
            for (Actor a : group.getChildren()) {
                // MyButton keeps its text in a private "label" field, so the text is read through
                // reflection rather than a getter.
                Label l = a instanceof MyButton ? field(a, "label") : null;
                if (l != null && l.getText().toString().equals(text)) return (MyButton) a;
            }
            return null;
        });
    }

    static GroupThongTin info() throws Exception {
        // No wait follows the avatar click, so the info dialog is expected to hold its group as
        // soon as the click returns.
        click(menu.avatar);
        return field(s.dialogThongTin, "groupThongTin");
    }

    static void notice(String text) throws Exception {
        // The condition runs on the game thread, and texts calls gl again from there; gl sees it
        // is already on that thread and runs the callable directly instead of posting it and
        // waiting on itself.
        waitFor(text, () -> s.dialogThongBao.isShowing && texts(s.dialogThongBao).contains(text));
    }

    static String text(Object owner, String label) throws Exception {
        return ((Label) field(owner, label)).getText().toString();
    }

    @Test
    public void settingsTurnSoundAndVibrationOffInThePrefs() throws Exception {
        click(menu.btn_setting);
        // The test expects one click on each button to leave sound and vibration off both in
        // BaseInfo and in the saved preferences, so all four flags must read false.
        click(field(s.dialogSetting, "btnAmThanh"));
        click(field(s.dialogSetting, "btnRung"));
        assertFalse(BaseInfo.gI().isAmThanh || BaseInfo.gI().isRung || game.myPref.getAmthanh() || game.myPref.getRung());
    }

    @Test
    public void aTouchOnAnOpenDialogsPanelDoesNotReachTheLobbyUnderIt() throws Exception {
        // The lobby's Xóc Đĩa button, which the settings panel covers.
        Actor xocDia = gl(() -> menu.hit(275, 150, true));
        click(menu.btn_setting);
        click(xocDia);
        assertEquals(MainScreen.StateGame.MENU, s.stateGame);
    }

    @Test
    public void mailClearsTheBadgeAndChatAdminAnswers() throws Exception {
        // Relies on a fresh guest having unread mail, so the badge is shown before the mailbox
        // opens.
        assertTrue(menu.iconUnread.isVisible());
        click(menu.btn_mail);
        Group list = field(s.dialogHomThu, "list");
        assertTrue(texts(list).contains("Chào mừng bạn") && !menu.iconUnread.isVisible());
        click(button(s.dialogHomThu, "Chat Admin"));
        type(field(s.dialogHomThu, "txtChat"), "Xin chào");
        click(button(s.dialogHomThu, "Gửi"));
        // texts joins each label with a newline, so the wait needs the player's line directly
        // followed by a line starting "Admin: ".
        waitFor("the answer", () -> texts(list).contains("Bạn: Xin chào\nAdmin: "));
    }

    @Test
    public void rulesShowTheGeneralPageAndAGamesPage() throws Exception {
        click(menu.btn_rule);
        assertTrue(texts(s.dialogHuongDan).startsWith("LUẬT CHƠI"));
        // Switches straight to ROOM with gameID 8, the id RoomTest sees after the Poker button,
        // without asking the server, so the room stage's rule button opens the page for that game.
        gl(() -> {
            s.dialogHuongDan.onHide();
            game.gameID = 8;
            s.setStage(MainScreen.StateGame.ROOM);
            return null;
        });
        click(field(s.roomStage, "btn_rule_room"));
        assertTrue(texts(s.dialogHuongDan).startsWith("POKER"));
    }

    @Test
    public void playerInfoShowsNameWinsAndLosses() throws Exception {
        GroupThongTin info = info();
        // The expected name is built with the same BaseInfo.formatString call the label uses, so
        // the check holds for any guest name length.
        assertEquals("Tên: " + BaseInfo.formatString(BaseInfo.gI().mainInfo.displayname, 9), text(info, "lblName"));
        assertEquals("Số lần thắng: 0", text(info, "lblThang"));
        assertEquals(8, ((Group) ((ScrollPane) field(info, "scrollThangthua")).getActor()).getChildren().size);
    }

    @Test
    public void aNewAvatarShowsOnTheLobbyStages() throws Exception {
        click(field(info(), "btnSuaAnh"));
        // Chooses the avatar after the current one, wrapping at 6, so the choice always differs
        // from it; for example idAvata 5 gives 0.
        int id = (BaseInfo.gI().mainInfo.idAvata + 1) % 6;
        // The dialog's children: shade, panel, title, close, then the avatars.
        click(s.dialogAvatar.getChildren().get(4 + id));
        // Both stages must hold the very same region object as ResourceManager's avatars array,
        // compared by identity.
        waitFor("the avatar", () -> ((TextureRegionDrawable) s.vipFreeStage.avatar.getDrawable()).getRegion() == ResourceManager.shared().avatars[id]
                && ((TextureRegionDrawable) menu.avatar.getDrawable()).getRegion() == ResourceManager.shared().avatars[id]);
    }

    @Test
    public void aGiftCostsItsXuAndGoesIntoTheHistory() throws Exception {
        // The balance is read before the click so the expected Xu text can be derived from it.
        long money = BaseInfo.gI().mainInfo.money;
        click(menu.btn_claimGift);
        waitFor("the gifts", () -> s.dialogDoiThuong.isShowing);
        click(button(field(s.dialogDoiThuong, "items"), "Thẻ 10.000: 12.000 Xu"));
        notice("Đổi thành công Thẻ 10.000");
        assertTrue(BaseInfo.gI().arrayGiftHistory.get(BaseInfo.gI().arrayGiftHistory.size() - 1).startsWith("Thẻ 10.000|"));
        // For a balance of 100000 the label must read formatMoney(88000) followed by " Xu".
        waitFor("the Xu", () -> menu.lblXu.getText().toString().equals(BaseInfo.formatMoney(money - 12000) + " Xu"));
        // Checks that the chip label is still attached to the lobby stage after the balance
        // update.
        assertSame(menu, menu.lblChip.getStage());
    }

    @Test
    public void aNewNameShowsOnTheLobbyStages() throws Exception {
        click(field(info(), "btnDoiten"));
        type(field(s.dialogDatTen, "txtName"), "Tuấn Anh");
        click(button(s.dialogDatTen, "Đồng ý"));
        waitFor("the name", () -> menu.lblName.getText().toString().equals("Tuấn Anh"));
        assertEquals("Tuấn Anh", s.vipFreeStage.lblName.getText().toString());
    }

    @Test
    public void anEmptyNewNameIsRefused() throws Exception {
        // Read before the attempt so the test can show the name did not change.
        String name = BaseInfo.gI().mainInfo.displayname;
        click(field(info(), "btnDoiten"));
        type(field(s.dialogDatTen, "txtName"), "   ");
        // Three spaces count as an empty name; the notice is checked right after the click, so the
        // refusal is expected without a server reply, with the name dialog still open.
        click(button(s.dialogDatTen, "Đồng ý"));
        assertTrue(texts(s.dialogThongBao).contains("không được để trống") && s.dialogDatTen.isShowing);
        assertEquals(name, BaseInfo.gI().mainInfo.displayname);
    }

    @Test
    public void thePasswordChangesOnTheServer() throws Exception {
        // Holds the server object's monitor while setting the account's password, so the change is
        // made under the same lock as any server code that synchronizes on it.
        synchronized (server) {
            server.accounts.get(BaseInfo.gI().mainInfo.nick).pass = "secret";
        }
        click(field(info(), "btnChangPass"));
        type(field(s.dialogChangePass, "txtOld"), "secret");
        type(field(s.dialogChangePass, "txtNew"), "moi123");
        type(field(s.dialogChangePass, "txtRepeat"), "moi123");
        click(button(s.dialogChangePass, "Đồng ý"));
        notice("Đổi mật khẩu thành công");
        assertEquals("moi123", server.accounts.get(BaseInfo.gI().mainInfo.nick).pass);
        gl(() -> {
            // Hides the notice and info dialogs so the next clicks reach the lobby rather than the
            // dialog stage.
            s.disableAllDialog();
            return null;
        });
        // From the room choice that Xóc Đĩa opens, the same button opens the dialog too.
        click(gl(() -> menu.hit(275, 150, true)));
        click(s.vipFreeStage.avatar);
        click(field(field(s.dialogThongTin, "groupThongTin"), "btnChangPass"));
        assertTrue(s.dialogChangePass.isShowing);
    }

    @Test
    public void topShowsTheRichestPlayers() throws Exception {
        click(menu.btn_top);
        // The notice must hold the header followed by a line starting "1. ", so at least one
        // player is listed.
        notice("TOP ĐẠI GIA\n1. ");
    }

    @Test
    public void inviteShowsItsNotice() throws Exception {
        click(menu.btn_inviteFb);
        // Checked without a wait, so the invite notice is expected as soon as the button is
        // clicked.
        assertTrue(texts(s.dialogThongBao).contains("Đã gửi lời mời tới"));
    }

    @Test
    public void exitAndBackLogOutAndLoggingInAgainWorks() throws Exception {
        click(menu.btn_exit);
        // The exit button asks for confirmation; OK leads back to the login stage at once, with no
        // wait.
        click(button(s.dialogConfirm, "OK"));
        assertEquals(MainScreen.StateGame.LOGIN, s.stateGame);
        click(field(s.loginStage, "btnChoiNgay"));
        waitFor("the lobby", () -> s.stateGame == MainScreen.StateGame.MENU);
        // The BACK key is sent straight to the current stage, not through the screen's input, and
        // must open the same confirmation.
        gl(() -> s.currenStage.keyDown(Input.Keys.BACK));
        click(button(s.dialogConfirm, "OK"));
        assertEquals(MainScreen.StateGame.LOGIN, s.stateGame);
    }
}
