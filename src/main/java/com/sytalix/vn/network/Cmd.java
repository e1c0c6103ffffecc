package com.sytalix.vn.network;

/**
 * The command bytes of the client / server messages. An answer carries the command of its
 * request.
 */
public class Cmd {
    /** Client: version. Server: the settings (ListenerServer.readSettings). */
    public static final byte HELLO = 1;
    /** Client: username, password, type (0 account, 1 guest, 2 Facebook), token. Server: ok, then MainInfo or the reason. */
    public static final byte LOGIN = 2;
    /** Client: username, password. Server: ok, text. */
    public static final byte REGISTER = 3;
    /** Server: the hotline number. */
    public static final byte HOTLINE = 4;
    /** Client: the push registration id. */
    public static final byte REG_ID = 5;
    /** Client: username. Server: text. */
    public static final byte FORGET_PASS = 6;
    /** Server: a text to show. */
    public static final byte NOTICE = 7;
    /** Server: money, moneyFree. */
    public static final byte MONEY = 8;
    /**
     * Client: gameID, roomId, type_sort and the three sort directions. Server: the tables: count,
     * then each one's id, stake, need, max buy-in (long), seats, players, lock (int).
     */
    public static final byte ROOM_LIST = 10;
    /**
     * Client: nick, table id, table password, buy-in (-1: the table's). Server: ok, then the table
     * (gameID, roomId, id (int), stake (long), its players as texts) or the reason.
     */
    public static final byte JOIN_TABLE = 11;
    /** Client: gameID, roomId. Server: as JOIN_TABLE. */
    public static final byte AUTO_JOIN = 12;
    /** Client: nothing. Server: as JOIN_TABLE. */
    public static final byte CHOI_NGAY = 13;
    /** Client: leaves the room. */
    public static final byte EXIT_ROOM = 14;
    /** Client: text. Server: nick, text, to everyone at the table. */
    public static final byte CHAT = 15;
    /** Client: leaves the table. The others at it get the table again (JOIN_TABLE). */
    public static final byte LEAVE_TABLE = 60;
    /** Client: gameID, roomId, stake, password ("": none). Server: as JOIN_TABLE. */
    public static final byte CREATE_TABLE = 61;
    /** Client: nothing. Server: the prizes and the phone cards. */
    public static final byte GIFT_INFO = 20;
    /** Client: nothing. Server: the top players, a text each. */
    public static final byte TOP = 40;
    /** Client: avatar number. Server: the avatar number. */
    public static final byte DOI_AVATAR = 41;
    /** Client: display name. Server: the display name. */
    public static final byte DOI_TEN = 42;
    /** Client: old password, new password. Server: the result in NOTICE. */
    public static final byte DOI_MATKHAU = 43;
    /** Client: text. Server: the conversation with the admin, a line each. */
    public static final byte CHAT_ADMIN = 44;
    /** Client: gift id. Server: MONEY and GIFT_HISTORY when exchanged, then the result in NOTICE. */
    public static final byte DOI_THUONG = 45;
    /** Server: the gift history, "name|status|date" each (after login and each exchange). */
    public static final byte GIFT_HISTORY = 46;
    /** Client: Xu. Server: MONEY when the money moved, then the result in NOTICE. */
    public static final byte XU_TO_CHIP = 30;
    /** Client: Chip. Server: as XU_TO_CHIP. */
    public static final byte CHIP_TO_XU = 31;
    /** Client: user id, Xu. Server: as XU_TO_CHIP; the receiver gets MONEY too. */
    public static final byte XU_TO_NICK = 32;
    /** Client: purchase data, signature (BillingHelper). Server: as XU_TO_CHIP. */
    public static final byte INAPP = 33;
    /**
     * Client: nothing. Server: the player's Bầu Cua rounds: count, then each round's three faces
     * (int, 0 Bầu … 5 Nai), time, bet and win (long).
     */
    public static final byte HISTORY_BAUCUA = 100;
    /**
     * Client: nothing. Server: the player's Poker Mini rounds: count, then each round's card count
     * and cards (int, 0-51, see HistoryComponent), time, round number, bet and win (long).
     */
    public static final byte HISTORY_POKER = 101;
    /** Client: nick, card type (short), code, serial. Server: as XU_TO_CHIP. */
    public static final byte NAP_THE = 108;
}
