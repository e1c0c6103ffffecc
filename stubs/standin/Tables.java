package standin;

import com.sytalix.vn.base.BaseInfo;
import com.sytalix.vn.network.Cmd;
import com.sytalix.vn.network.Message;
import com.sytalix.vn.statics.Res;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * STAND-IN part of GameServer (not the real server): the tables of each game and room, the ones
 * the settings make at start (games; tables.1 for the Chip room and tables.2 for the Xu room, each
 * "stake:seats"; a table needs table.need stakes to sit down and takes at most table.max) and the
 * ones players make, their seats, and the chat at each table.
 */
class Tables {
    static class Table {
        int id, gameID, roomId, maxUser;
        long money, needMoney, maxMoney;
        String pass;
        boolean byPlayer;
        /** Who sits at the table, with the money he brought, in the order they sat down. */
        final LinkedHashMap<GameServer.Client, Long> players = new LinkedHashMap<>();
    }

    private final GameServer server;
    private final ArrayList<Table> tables = new ArrayList<>();
    private int nextId = 1;

    Tables(GameServer server) {
        this.server = server;
        for (String game : server.getList("games")) {
            for (int room = Res.ROOMFREE; room <= Res.ROOMVIP; room++) {
                for (String t : server.getList("tables." + room)) {
                    String[] v = t.split(":");
                    add(Integer.parseInt(game.trim()), room, Long.parseLong(v[0].trim()), Integer.parseInt(v[1].trim()), "", false);
                }
            }
        }
    }

    private Table add(int gameID, int roomId, long money, int seats, String pass, boolean byPlayer) {
        Table t = new Table();
        t.id = nextId++;
        t.gameID = gameID;
        t.roomId = roomId;
        t.money = money;
        t.needMoney = money * server.getInt("table.need");
        t.maxMoney = money * server.getInt("table.max");
        t.maxUser = seats;
        t.pass = pass;
        t.byPlayer = byPlayer;
        tables.add(t);
        return t;
    }

    void handle(GameServer.Client c, byte command, DataInputStream in) throws IOException {
        switch (command) {
            case Cmd.ROOM_LIST:
                list(c, in.readInt(), in.readInt(), in.readInt(), in.readBoolean(), in.readBoolean(), in.readBoolean());
                break;
            case Cmd.JOIN_TABLE: {
                in.readUTF();
                int id = in.readInt();
                Table table = null;
                for (Table t : tables) {
                    if (t.id == id) table = t;
                }
                join(c, command, table, in.readUTF(), in.readLong());
                break;
            }
            case Cmd.AUTO_JOIN:
                join(c, command, free(c, in.readInt(), in.readInt()), "", -1);
                break;
            case Cmd.CHOI_NGAY:
                join(c, command, free(c, -1, -1), "", -1);
                break;
            case Cmd.CREATE_TABLE: {
                int gameID = in.readInt(), roomId = in.readInt();
                long money = in.readLong();
                String pass = in.readUTF();
                if (money <= 0) {
                    server.reply(c, command, false, "Mức cược không hợp lệ");
                    break;
                }
                Table t = add(gameID, roomId, money, server.getInt("table.seats"), pass, true);
                if (!join(c, command, t, pass, -1)) tables.remove(t);
                break;
            }
            case Cmd.LEAVE_TABLE:
            case Cmd.EXIT_ROOM:
                leave(c);
                break;
            case Cmd.CHAT: {
                String text = in.readUTF();
                Table t = at(c);
                if (t != null) {
                    for (GameServer.Client p : t.players.keySet()) server.reply(p, Cmd.CHAT, c.account.displayname, text);
                }
                break;
            }
        }
    }

    private static long balance(GameServer.Client c, int roomId) {
        return roomId == Res.ROOMVIP ? c.account.money : c.account.moneyFree;
    }

    /**
     * The tables of a game and room, sorted by table (type 1), stake (2) or players (3), each
     * highest first when its flag is set.
     */
    private void list(GameServer.Client c, int gameID, int roomId, int type, boolean byMoney, boolean byTable, boolean byPlayers) throws IOException {
        ArrayList<Table> list = new ArrayList<>();
        for (Table t : tables) {
            if (t.gameID == gameID && t.roomId == roomId) list.add(t);
        }
        Comparator<Table> by = type == 2 ? Comparator.comparingLong((Table t) -> t.money)
                : type == 3 ? Comparator.comparingInt((Table t) -> t.players.size()) : Comparator.comparingInt((Table t) -> t.id);
        list.sort((type == 2 ? byMoney : type == 3 ? byPlayers : byTable) ? by.reversed() : by);
        Message m = GameServer.message(Cmd.ROOM_LIST, list.size());
        DataOutputStream w = m.writer();
        for (Table t : list) {
            w.writeInt(t.id);
            w.writeLong(t.money);
            w.writeLong(t.needMoney);
            w.writeLong(t.maxMoney);
            w.writeInt(t.maxUser);
            w.writeInt(t.players.size());
            w.writeInt(t.pass.isEmpty() ? 0 : 1);
        }
        c.send(m);
    }

    /**
     * The open table with a free seat the player can pay for, of the game and room (gameID -1: of
     * any), the one with the most players first.
     */
    private Table free(GameServer.Client c, int gameID, int roomId) {
        Table best = null;
        for (Table t : tables) {
            if ((gameID < 0 || t.gameID == gameID && t.roomId == roomId) && t.pass.isEmpty() && t.players.size() < t.maxUser
                    && balance(c, t.roomId) >= t.needMoney && (best == null || t.players.size() > best.players.size())) best = t;
        }
        return best;
    }

    /**
     * Seats the player with the money he brings (-1: the table's least) and sends the table to
     * everyone at it, or answers why not.
     */
    private boolean join(GameServer.Client c, byte command, Table t, String pass, long money) throws IOException {
        long balance = t == null ? 0 : balance(c, t.roomId);
        if (t != null && money < 0) money = t.needMoney;
        String reason = t == null ? "Không tìm thấy bàn phù hợp"
                : !t.pass.equals(pass) ? "Sai mật khẩu bàn"
                : t.players.size() >= t.maxUser ? "Bàn đã đủ người"
                : balance < t.needMoney ? "Bạn không đủ tiền để vào bàn này"
                : money < t.needMoney || money > Math.min(t.maxMoney, balance) ? "Số tiền mang vào bàn phải từ "
                + BaseInfo.formatMoney(t.needMoney) + " đến " + BaseInfo.formatMoney(Math.min(t.maxMoney, balance)) : null;
        if (reason != null) {
            server.reply(c, command, false, reason);
            return false;
        }
        leave(c);
        t.players.put(c, money);
        sendTable(t, c, command);
        return true;
    }

    private void sendTable(Table t, GameServer.Client joiner, byte command) throws IOException {
        ArrayList<String> names = new ArrayList<>();
        for (Map.Entry<GameServer.Client, Long> p : t.players.entrySet()) {
            names.add(p.getKey().account.displayname + "  " + BaseInfo.formatMoney(p.getValue()));
        }
        for (GameServer.Client p : t.players.keySet()) {
            server.reply(p, p == joiner ? command : Cmd.JOIN_TABLE, true, t.gameID, t.roomId, t.id, t.money, names.toArray(new String[0]));
        }
    }

    private Table at(GameServer.Client c) {
        for (Table t : tables) {
            if (t.players.containsKey(c)) return t;
        }
        return null;
    }

    /**
     * Takes the player off his table; a table a player made goes when it is empty.
     */
    void leave(GameServer.Client c) throws IOException {
        Table t = at(c);
        if (t != null) {
            t.players.remove(c);
            if (t.byPlayer && t.players.isEmpty()) tables.remove(t);
            sendTable(t, null, Cmd.JOIN_TABLE);
        }
    }
}
