/*
 * Checks the lobby's Bầu Cua and Poker Mini dialogs against the history and payout data the server
 * sends. The class starts the game once, empties the server's Bầu Cua history, then logs in a
 * single guest, and before each test only hides the dialogs, so every test starts in the lobby.
 * Buttons are matched by the text of their labels, and table rows are reached through a dialog's
 * page group and that group's private table.
 */
package com.sytalix.vn;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.screens.MainScreen;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MiniGameTest extends GameTest {
    static MainScreen screen;

    @BeforeClass
    public static void start() throws Exception {
        startGame(true);
        // The guest made below starts with no Bầu Cua rounds and the settings' Poker Mini rounds.
        server.settings.setProperty("history.baucua", "");
        loginAsGuest();
        screen = game.mainScreen;
    }

    @Before
    public void hideDialogs() throws Exception {
        // Does not log in again: all tests share the one guest made in start and stay in the
        // lobby.
        gl(() -> {
            screen.disableAllDialog();
            return null;
        });
    }

    @Test
    public void bauCuaShowsAnEmptyHistory() throws Exception {
        click(button(screen.menuStage.getRoot(), "Bầu Cua"));
        waitFor("the Bầu Cua history", () -> screen.dialogHistoryBauCua.isShowing);
        // The history emptied in start leaves no rows at all.
        assertEquals(0, rows(screen.dialogHistoryBauCua, "groupHistory").getChildren().size);
    }

    @Test
    public void pokerMiniShowsStakesAndPayouts() throws Exception {
        click(button(screen.menuStage.getRoot(), "Poker Mini"));
        waitFor("the Poker Mini page", () -> screen.dialogHelperPoker.isShowing);
        Object page = field(screen.dialogHelperPoker, "groupHelper");
        // Room 2 (Xu) shows the settings' amounts unscaled.
        assertEquals("10000", ((Label) field(page, "lbl_cuoc_3")).getText().toString());
        Table rows = rows(screen.dialogHelperPoker, "groupHelper");
        assertEquals(3, rows.getChildren().size);
        // Row 2's labels, one per line; the amounts here are grouped with dots, unlike the
        // unscaled stake above.
        assertEquals("3\n200\n2.000\n20.000\n", texts(row(rows, 2)));
    }

    @Test
    public void pokerMiniHistoryShowsTheRoundsCards() throws Exception {
        click(button(screen.menuStage.getRoot(), "Poker Mini"));
        waitFor("the Poker Mini page", () -> screen.dialogHelperPoker.isShowing);
        click(button(screen.dialogHelperPoker, "Lịch sử"));
        assertTrue(screen.dialogHistoryPoker.isShowing);
        Table rows = rows(screen.dialogHistoryPoker, "groupHistory");
        assertEquals(3, rows.getChildren().size);
        // Cards 12 25 3 17 40: A and 5 of Bích, A and 6 of Nhép, 3 of Cơ.
        String row = texts(row(rows, 1));
        assertTrue(row, row.startsWith("A\nBích\nA\nNhép\n5\nBích\n6\nNhép\n3\nCơ\n"));
        // The row also ends with the round number and two amounts as the server sent them.
        assertTrue(row, row.endsWith("\n#2\n100\n250\n"));
    }

    /**
     * The text button reading text among the group's actors.
     */
    private static MyButton button(Group parent, String text) throws Exception {
        for (Actor a : parent.getChildren()) {
            // texts joins each label with a newline, so a match means the button holds exactly one
            // label and it reads the given text.
            if (a instanceof MyButton && texts((Group) a).equals(text + "\n")) return (MyButton) a;
        }
        // Fails at once instead of returning null, naming the missing button.
        throw new AssertionError("no button " + text);
    }

    private static Table rows(Object dialog, String page) throws Exception {
        // The dialog holds the page in a private field, and the page holds the rows in its own
        // private "table".
        return field(field(dialog, page), "table");
    }

    /**
     * The row component of the table's row i.
     */
    private static Group row(Table rows, int i) {
        // Each child of the table wraps one row, and the row component is that wrapper's first
        // child.
        return (Group) ((Group) rows.getChildren().get(i)).getChildren().get(0);
    }
}
