/*
 * Starts the game and checks that loading ends on the login stage with no notice open, then that
 * the server's settings and hotline reach the client.
 */
package com.sytalix.vn;

import com.sytalix.vn.base.BaseInfo;
import com.sytalix.vn.screens.MainScreen;
import com.sytalix.vn.statics.Res;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class StartTest extends GameTest {

    @Test
    public void loadingEndsOnTheLoginStageWithTheServersSettings() throws Exception {
        startGame(true);
        assertEquals(MainScreen.StateGame.LOGIN, game.mainScreen.stateGame);
        assertEquals(game.mainScreen.loginStage, game.mainScreen.currenStage);
        // The settings and hotline are polled with waitFor, not asserted at once, as they may
        // arrive after startGame returns.
        waitFor("the settings", () -> BaseInfo.gI().list_tygia.size() == 4);
        waitFor("the hotline", () -> game.mainScreen.loginStage.lblHotline.getText().toString().equals("0900000000"));
        assertEquals(1, BaseInfo.gI().isDoiThuong);
        assertFalse(game.mainScreen.dialogThongBao.isShowing);
        assertEquals("Chào mừng bạn đến với Game Bài! Chúc bạn chơi vui vẻ.", Res.TXT_Noti);
    }
}
