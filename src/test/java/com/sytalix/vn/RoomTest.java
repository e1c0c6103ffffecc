/*
 * Walks from the lobby into Poker's room choice, the table list and a table, using hit(...) at
 * stage coordinates where a button has no field to reach it by. The game starts once, and each
 * test logs in as a guest again through openPokerRoom or loginAsGuest, so it begins in the lobby.
 * One test also opens a second raw socket to the same server, logs in and auto-joins so that a
 * table gains a player, then expects the game's list and join flow to show it.
 */
package com.sytalix.vn;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sytalix.vn.actor.MyTextField;
import com.sytalix.vn.base.BaseInfo;
import com.sytalix.vn.network.Cmd;
import com.sytalix.vn.network.Message;
import com.sytalix.vn.screens.MainScreen;
import com.sytalix.vn.statics.Res;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RoomTest extends GameTest {
    static MainScreen s;

    @BeforeClass
    public static void start() throws Exception {
        startGame(true);
        s = game.mainScreen;
    }

    /** From the lobby: the Poker button, then the room whose button is at x. */
    static void openPokerRoom(int roomX) throws Exception {
        loginAsGuest();
        // The Poker button's point in the lobby stage; the room is then picked at roomX in the
        // room choice stage. In these tests 580 leads to Res.ROOMFREE with Chip stakes and 360 to
        // a list with Xu stakes.
        click(gl(() -> s.menuStage.hit(830, 265, true)));
        click(gl(() -> s.vipFreeStage.hit(roomX, 280, true)));
        waitFor("the table list", () -> s.stateGame == MainScreen.StateGame.ROOM);
    }

    /** The label of a column (1 table, 2 stake) of row i. */
    static String cell(int i, int column) throws Exception {
        // Each child of the table group is a row group, and its children are addressed by index: 0
        // is clicked to join, 1 and 2 as noted, 3 holds the player count.
        return gl(() -> ((Label) ((Group) ((Group) field(s.roomStage, "table")).getChild(i)).getChild(column)).getText().toString());
    }

    static void clickRow(int i) throws Exception {
        click(gl(() -> ((Group) ((Group) field(s.roomStage, "table")).getChild(i)).getChild(0)));
    }

    /** Types as the desktop does, through the screen's input (the dialog stage first). */
    static void typeKeys(MyTextField f, String text) throws Exception {
        click(f);
        // The screen's private input gets the keys so they take the same route as real typing,
        // where the dialog stage is offered them first.
        InputProcessor input = field(s, "input");
        gl(() -> {
            f.setText("");
            for (char c : text.toCharArray()) input.keyTyped(c);
            return null;
        });
    }

    @Test
    public void aGameAndARoomOpenTheTableList() throws Exception {
        loginAsGuest();
        click(gl(() -> s.menuStage.hit(830, 265, true)));
        assertEquals(MainScreen.StateGame.VIPFREE, s.stateGame);
        // The Poker button sets gameID 8, the same id another test sets by hand before opening
        // Poker's rules.
        assertEquals(8, game.gameID);
        click(s.vipFreeStage.btn_exit);
        assertEquals(MainScreen.StateGame.MENU, s.stateGame);
        openPokerRoom(580);
        assertEquals(Res.ROOMFREE, BaseInfo.gI().roomId);
        assertEquals(4, (int) gl(() -> ((Group) field(s.roomStage, "table")).getChildren().size));
        // Free-room stakes end with two spaces and "Chip".
        assertTrue(cell(0, 2).endsWith("  Chip"));
    }

    @Test
    public void theTableListSortsJoinsAndAsksForMoney() throws Exception {
        openPokerRoom(360);
        click(field(s.roomStage, "btn_sort_muccuoc"));
        // The list is polled because the sort may not show at once after the click.
        waitFor("the list by stake, highest first", () -> cell(0, 2).equals("20.000  Xu"));
        // The guest's 100.000 Xu are less than the 200.000 this table needs.
        clickRow(0);
        assertTrue(texts(s.dialogConfirm).contains("Bạn cần có ít nhất 200.000"));
        // Child 4 of the confirmation is the button that opens the top-up dialog checked next.
        click(s.dialogConfirm.getChildren().get(4));
        assertTrue(s.dialogNapTien.isShowing);
        gl(() -> {
            s.disableAllDialog();
            return null;
        });

        // Another player plays now and sits at the 100 table: joining Poker there asks for the money.
        try (Socket other = new Socket("127.0.0.1", Integer.getInteger("game.port"))) {
            DataOutputStream out = new DataOutputStream(other.getOutputStream());
            Message m = new Message(Cmd.LOGIN);
            m.writer().writeUTF("other");
            m.writer().writeUTF("");
            m.writer().writeByte(1);
            m.writer().writeUTF("");
            m.write(out);
            m = new Message(Cmd.AUTO_JOIN);
            m.writer().writeInt(8);
            m.writer().writeInt(Res.ROOMVIP);
            m.write(out);
            DataInputStream in = new DataInputStream(other.getInputStream());
            while (Message.read(in).command != Cmd.AUTO_JOIN) ;
            click(field(s.roomStage, "btn_sort_songuoi"));
            // Column 3 of the first row must read "1/4", the table that now has one player.
            waitFor("the table with a player first", () -> texts((Group) ((Group) ((Group) field(s.roomStage, "table")).getChild(0)).getChild(3)).equals("1/4\n"));
            clickRow(0);
            assertTrue(texts(s.dialogRutTien).contains("từ 1.000 đến 10.000"));
            // 5000 lies inside the range the dialog offers; its last child is clicked to confirm.
            type(field(s.dialogRutTien, "txtMoney"), "5000");
            click(s.dialogRutTien.getChildren().peek());
            waitFor("the table", () -> s.stateGame == MainScreen.StateGame.CASINO);
            assertTrue(texts(s.curentCasino.getRoot()).contains("  5.000"));
        }
    }

    @Test
    public void aTableWithItsChatAndTheWayBack() throws Exception {
        openPokerRoom(360);
        click(field(s.roomStage, "btn_createTable"));
        // Creates a table with stake 2000 and a password; the dialog's last child confirms it.
        type(field(s.dialogTaoBan, "txtMoney"), "2000");
        type(field(s.dialogTaoBan, "txtPass"), "abc");
        click(s.dialogTaoBan.getChildren().peek());
        waitFor("the new table", () -> s.stateGame == MainScreen.StateGame.CASINO);
        assertTrue(texts(s.curentCasino.getRoot()).contains("Mức cược 2.000 Xu"));

        MyTextField txtChat = field(s.curentCasino.chat, "txtChat");
        // The chat button has no field here, so it is found by its point on the table stage.
        Actor btnChat = gl(() -> s.curentCasino.hit(875, 495, true));
        click(btnChat);
        typeKeys(txtChat, "0123456789012345678901234567890123456789");
        // The field accepts all 40 characters, yet sending them shows the length notice, so the
        // limit is enforced on send.
        assertEquals(40, txtChat.getText().length());
        click(field(s.curentCasino.chat, "btn_send"));
        assertTrue(texts(s.dialogThongBao).contains("không nhập quá 40 ký tự"));
        gl(() -> {
            s.disableAllDialog();
            return null;
        });
        click(btnChat);
        typeKeys(txtChat, "xin chao");
        click(field(s.curentCasino.chat, "btn_send"));
        Group lines = field(s.curentCasino.chat, "tblChat");
        // The newest chat line must start with the player's name, " :" and the message.
        waitFor("the chat line", () -> lines.hasChildren()
                && texts((Group) lines.getChildren().peek()).startsWith(BaseInfo.gI().mainInfo.displayname + " :xin chao"));

        // The point of the table's way back, which leads to the table list again with its four
        // rows.
        click(gl(() -> s.curentCasino.hit(40, 500, true)));
        waitFor("the table list", () -> s.stateGame == MainScreen.StateGame.ROOM);
        assertEquals(4, (int) gl(() -> ((Group) field(s.roomStage, "table")).getChildren().size));
    }
}
