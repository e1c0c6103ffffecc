/*
 * Exercises the login stage against the server: registering then logging in, the local name check,
 * guest and Facebook logins, a refused password and the stage's links. The game starts once for
 * the class, and before each test every dialog is hidden and the login stage shown on the game
 * thread, while the network connection and BaseInfo stay as the previous test left them. Fields
 * are reached by private name through field(...), text is entered with type(...) and server-driven
 * results are polled with waitFor.
 */
package com.sytalix.vn;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.sytalix.vn.actor.MyTextField;
import com.sytalix.vn.base.BaseInfo;
import com.sytalix.vn.controller.ResourceManager;
import com.sytalix.vn.network.NetworkUtil;
import com.sytalix.vn.screens.MainScreen;
import com.sytalix.vn.stagegame.LoginStage;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class LoginTest extends GameTest {
    static LoginStage login;

    @BeforeClass
    public static void start() throws Exception {
        startGame(true);
        login = game.mainScreen.loginStage;
    }

    @Before
    public void backToTheLoginStage() throws Exception {
        // Unlike loginAsGuest, this does not close the network connection.
        gl(() -> {
            game.mainScreen.disableAllDialog();
            game.mainScreen.setStage(MainScreen.StateGame.LOGIN);
            return null;
        });
    }

    @Test
    public void registerThenLoginOpensTheLobby() throws Exception {
        click(field(login, "btnOpenRegGroup"));
        type(field(login, "txtUsernameReg"), "player1");
        type(field(login, "txtPasswordReg"), "secret");
        type(field(login, "txtPassword2Reg"), "secret");
        click(field(login, "btnReg"));
        // After a successful registration the stage copies the new name into the login form's
        // username field, which marks that the reply has been handled.
        waitFor("the login fields", () -> ((MyTextField) field(login, "txtUsername")).getText().equals("player1"));
        assertTrue(login.logInGroup.isVisible());
        assertTrue(texts(game.mainScreen.dialogThongBao).contains("Đăng ký thành công"));
        gl(() -> {
            // Hides the success notice so the next click reaches the login stage instead of the
            // notice on the dialog stage.
            game.mainScreen.dialogThongBao.onHide();
            return null;
        });
        click(field(login, "btnSavePass"));
        Image box = field(field(login, "btnSavePass"), "image");
        // The box's image must be the atlas region "checkRemem" itself, compared by identity.
        assertSame(ResourceManager.shared().atlasTuanTu.findRegion("checkRemem"), ((TextureRegionDrawable) box.getDrawable()).getRegion());
        click(field(login, "btnLogin"));
        waitFor("the lobby", () -> game.mainScreen.stateGame == MainScreen.StateGame.MENU);
        // The password is kept in the preferences because the save box was ticked before logging
        // in.
        assertEquals("secret", game.myPref.getPassword());
        assertEquals("player1", BaseInfo.gI().mainInfo.displayname);
        assertEquals(100000, BaseInfo.gI().mainInfo.money);
        // A username login stores type 1, whereas the Facebook login in another test stores 2.
        assertEquals(1, game.myPref.getTypeLogin());
    }

    @Test
    public void aShortNameIsRefusedBeforeAnythingIsSent() throws Exception {
        // Four characters fail the local length check, so the notice is expected right after the
        // click, with no wait.
        type(field(login, "txtUsername"), "play");
        type(field(login, "txtPassword"), "secret");
        click(field(login, "btnLogin"));
        assertTrue(game.mainScreen.dialogThongBao.isShowing);
        assertTrue(texts(game.mainScreen.dialogThongBao).contains("lớn hơn 5 ký tự"));
    }

    @Test
    public void guestAndFacebookLoginsOpenTheLobby() throws Exception {
        loginAsGuest();
        assertTrue(BaseInfo.gI().mainInfo.displayname.startsWith("Khách"));
        gl(() -> {
            // Closes the connection first, as loginAsGuest does, before the Facebook button logs
            // in again from the login stage.
            NetworkUtil.GI().close();
            game.mainScreen.setStage(MainScreen.StateGame.LOGIN);
            return null;
        });
        click(field(login, "btnLoginFB"));
        waitFor("the lobby", () -> game.mainScreen.stateGame == MainScreen.StateGame.MENU);
        assertEquals("FB000001", BaseInfo.gI().mainInfo.displayname);
        assertEquals(2, game.myPref.getTypeLogin());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        // Seven characters pass the local length check, so the login reaches the server, which has
        // no such account.
        type(field(login, "txtUsername"), "nobody1");
        type(field(login, "txtPassword"), "secret");
        click(field(login, "btnLogin"));
        waitFor("the notice", () -> game.mainScreen.dialogThongBao.isShowing);
        assertTrue(texts(game.mainScreen.dialogThongBao).contains("Sai tên đăng nhập hoặc mật khẩu"));
        assertEquals(MainScreen.StateGame.LOGIN, game.mainScreen.stateGame);
    }

    @Test
    public void theLinksOfTheLoginStage() throws Exception {
        // The flag is read first, so the test holds whichever way an earlier test left it.
        boolean saved = game.myPref.getSavePas();
        click(field(login, "btnSavePass"));
        assertEquals(!saved, game.myPref.getSavePas());

        click(login.lblForgetPass);
        assertTrue(game.mainScreen.dialogForgetPass.isShowing);
        type(field(game.mainScreen.dialogForgetPass, "txtUsername"), "nobody2");
        // The dialog's last child is taken as its send button.
        click(game.mainScreen.dialogForgetPass.getChildren().peek());
        waitFor("the answer", () -> texts(game.mainScreen.dialogThongBao).contains("nobody2 không tồn tại"));

        gl(() -> {
            game.mainScreen.disableAllDialog();
            // With no dialog open, BACK on the login stage asks to quit the game.
            login.keyDown(Input.Keys.BACK);
            return null;
        });
        assertTrue(texts(game.mainScreen.dialogConfirm).contains("THOÁT GAME"));
    }
}
