/*
 * Turns each client request into a Message: a Cmd command byte followed by its arguments, written
 * with DataOutputStream in argument order and then handed to NetworkUtil. Every public method goes
 * through send, so the server must read the fields in the same order and types as they are passed
 * here. Some requests take gameID, roomId or the sort flags from BaseInfo, so those must hold
 * current values before the call. A failure to write or send is logged and reported to the game's
 * ListenerServer through onNotSent.
 */
package com.sytalix.vn.clientservice;

import com.badlogic.gdx.Gdx;
import com.sytalix.vn.base.BaseInfo;
import com.sytalix.vn.network.Cmd;
import com.sytalix.vn.network.Message;
import com.sytalix.vn.network.NetworkUtil;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Every request the client sends to the server (the commands of Cmd).
 */
public class SendData {

    /**
     * Writes the values in order (String as UTF, Integer, Long, Byte, Boolean) and sends them.
     */
    private static void send(byte command, Object... values) {
        Message m = new Message(command);
        try {
            DataOutputStream w = m.writer();
            for (Object v : values) {
                // The Java type picks the encoding: a String as two length bytes then modified
                // UTF-8, an Integer as 4 bytes, a Long as 8, a Byte as 1; any other type is cast
                // to Boolean and written as one byte.
                if (v instanceof String) w.writeUTF((String) v);
                else if (v instanceof Integer) w.writeInt((Integer) v);
                else if (v instanceof Long) w.writeLong((Long) v);
                else if (v instanceof Byte) w.writeByte((Byte) v);
                else w.writeBoolean((Boolean) v);
            }
            // Sent only after every value is written, so a write error sends nothing.
            NetworkUtil.GI().sendMessage(m);
        } catch (IOException e) {
            Gdx.app.log("SendData", "not sent: " + e.getMessage());
            // Needs BaseInfo.game to be set, because the failure goes to its ListenerServer.
            BaseInfo.gI().game.listernerServer.onNotSent();
        }
    }

    public static void onHello(String version) {
        send(Cmd.HELLO, version);
    }

    public static void onLogin(String username, String pass, byte type, String token) {
        // The type byte picks the login kind: 1 for the device login in AndroidLauncher, 2 for the
        // Facebook login in PlatformUI.
        send(Cmd.LOGIN, username, pass, type, token);
    }

    public static void onRegister(String username, String pass) {
        send(Cmd.REGISTER, username, pass);
    }

    public static void onGetPhoneCSKH() {
        // A request with no arguments sends the command byte alone.
        send(Cmd.HOTLINE);
    }

    public static void sendRegId(String regId) {
        send(Cmd.REG_ID, regId);
    }

    public static void onForgetPass(String username) {
        send(Cmd.FORGET_PASS, username);
    }

    public static void onUpdateRoom() {
        BaseInfo b = BaseInfo.gI();
        // On the wire: gameID, roomId and type_sort as ints, then the three sort flags as
        // booleans.
        send(Cmd.ROOM_LIST, b.game.gameID, b.roomId, b.type_sort, b.sort_giam_dan_muccuoc, b.sort_giam_dan_bancuoc, b.sort_giam_dan_nguoichoi);
    }

    public static void onJoinTablePlay(String nick, int idTable, String pass, long money) {
        // idTable is boxed to Integer, so it goes as 4 bytes; money goes as a long of 8.
        send(Cmd.JOIN_TABLE, nick, idTable, pass, money);
    }

    public static void onAutoJoinTable() {
        send(Cmd.AUTO_JOIN, BaseInfo.gI().game.gameID, BaseInfo.gI().roomId);
    }

    public static void onChoiNgay() {
        send(Cmd.CHOI_NGAY);
    }

    public static void sendExitRoom() {
        send(Cmd.EXIT_ROOM);
    }

    public static void onSendMsgChat(String text) {
        send(Cmd.CHAT, text);
    }

    public static void onLeaveTable() {
        send(Cmd.LEAVE_TABLE);
    }

    public static void onCreateTable(long money, String pass) {
        send(Cmd.CREATE_TABLE, BaseInfo.gI().game.gameID, BaseInfo.gI().roomId, money, pass);
    }

    public static void onGetInfoGift() {
        send(Cmd.GIFT_INFO);
    }

    public static void onGetTop() {
        send(Cmd.TOP);
    }

    public static void onChangeAvatar(int id) {
        send(Cmd.DOI_AVATAR, id);
    }

    public static void onChangeName(String name) {
        send(Cmd.DOI_TEN, name);
    }

    public static void onChangePass(String oldPass, String newPass) {
        send(Cmd.DOI_MATKHAU, oldPass, newPass);
    }

    public static void onChatAdmin(String text) {
        send(Cmd.CHAT_ADMIN, text);
    }

    public static void onDoiThuong(int id) {
        send(Cmd.DOI_THUONG, id);
    }

    public static void onXuToChip(long xu) {
        send(Cmd.XU_TO_CHIP, xu);
    }

    public static void onChipToXu(long chip) {
        send(Cmd.CHIP_TO_XU, chip);
    }

    public static void onXuToNick(long userId, long xu) {
        // Both values are longs, so userId and the amount take 8 bytes each.
        send(Cmd.XU_TO_NICK, userId, xu);
    }

    public static void send_data_inapp(String purchaseData, String signature) {
        // The store's purchase data and signature go as two UTF strings.
        send(Cmd.INAPP, purchaseData, signature);
    }

    public static void onGetHistoryBauCua() {
        send(Cmd.HISTORY_BAUCUA);
    }

    public static void onGetHistoryPoker() {
        send(Cmd.HISTORY_POKER);
    }
}
