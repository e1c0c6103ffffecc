/*
 * Starts the game with startGame(false), whose port was bound and then closed so nothing listens
 * there, and expects the login stage with the network notice.
 */
package com.sytalix.vn;

import com.sytalix.vn.screens.MainScreen;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class NoServerTest extends GameTest {

    @Test
    public void anUnreachableServerEndsOnTheLoginStageWithTheNetworkNotice() throws Exception {
        startGame(false);
        assertEquals(MainScreen.StateGame.LOGIN, game.mainScreen.stateGame);
        assertTrue(game.mainScreen.dialogThongBao.isShowing);
        assertTrue(texts(game.mainScreen.dialogThongBao).contains("Bạn cần có kết nối mạng"));
    }
}
