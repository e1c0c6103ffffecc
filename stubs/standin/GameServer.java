package standin;

import com.sytalix.vn.desktop.DesktopLauncher;
import com.sytalix.vn.network.Cmd;
import com.sytalix.vn.network.Message;
import com.sytalix.vn.statics.Res;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Properties;

/**
 * STAND-IN for the game's server, which cannot be had here; it is not the real server. A plain TCP
 * server on 127.0.0.1 that speaks the client's message format (network.Message) and answers each
 * request from its input, its settings file (stubs/server.properties, or the system property
 * server.settings) and what it keeps in memory: accounts, money, tables.
 * <p>
 * java standin.GameServer [--game]: listens on the port of the setting game.port (Res.PORT by
 * default); with --game it also starts the desktop game, pointed at it.
 */
public class GameServer {
    public final Properties settings = new Properties();
    public final HashMap<String, Account> accounts = new HashMap<>();
    private final ArrayList<Client> clients = new ArrayList<>();
    private ServerSocket serverSocket;
    private long nextUserId = 1000001;

    public static class Account {
        public long userID;
        public String username, pass, displayname;
        public long money, moneyFree;
        public int idAvata;
        public String lastLogin = "";
        /** Mini-game rounds, each "numbers:bet:won" as in the settings history.*, and when they were seeded. */
        public String[] historyBauCua, historyPoker;
        public String historyTime = new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date());
    }

    class Client {
        Socket socket;
        DataOutputStream out;
        Account account;

        synchronized void send(Message m) {
            try {
                m.write(out);
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    public GameServer(String settingsFile) throws IOException {
        try (InputStreamReader r = new InputStreamReader(new FileInputStream(settingsFile), StandardCharsets.UTF_8)) {
            settings.load(r);
        }
    }

    public static void main(String[] args) throws IOException {
        GameServer server = new GameServer(System.getProperty("server.settings", "stubs/server.properties"));
        int port = server.start(Integer.parseInt(System.getProperty("game.port", "" + Res.PORT)));
        System.out.println("GameServer listening on 127.0.0.1:" + port);
        if (args.length > 0 && args[0].equals("--game")) {
            System.setProperty("game.host", "127.0.0.1");
            System.setProperty("game.port", "" + port);
            DesktopLauncher.main(new String[0]);
        }
    }

    /**
     * Listens on 127.0.0.1 (port 0: any free port) and returns the port.
     */
    public int start(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                accept();
            }
        }, "GameServer");
        t.setDaemon(true);
        t.start();
        return serverSocket.getLocalPort();
    }

    public void stop() throws IOException {
        serverSocket.close();
        synchronized (clients) {
            for (Client c : clients) {
                c.close();
            }
        }
    }

    private void accept() {
        try {
            while (true) {
                final Client c = new Client();
                c.socket = serverSocket.accept();
                c.out = new DataOutputStream(c.socket.getOutputStream());
                synchronized (clients) {
                    clients.add(c);
                }
                Thread t = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        serve(c);
                    }
                }, "GameServer client");
                t.setDaemon(true);
                t.start();
            }
        } catch (IOException e) {
            // the server was stopped
        }
    }

    private void serve(Client c) {
        try {
            DataInputStream in = new DataInputStream(c.socket.getInputStream());
            while (true) {
                Message m = Message.read(in);
                synchronized (this) {
                    handle(c, m.command, m.reader());
                }
            }
        } catch (IOException e) {
            synchronized (this) {
                onLeave(c);
            }
            synchronized (clients) {
                clients.remove(c);
            }
        }
    }

    private void onLeave(Client c) {
    }

    String get(String key) {
        return settings.getProperty(key, "");
    }

    int getInt(String key) {
        return Integer.parseInt(get(key).trim());
    }

    /**
     * A list setting: its items are separated by '|'.
     */
    String[] getList(String key) {
        return get(key).isEmpty() ? new String[0] : get(key).split("\\|");
    }

    /**
     * Builds a message: String as UTF, Integer, Long, Boolean, String[] as a count and the texts.
     */
    static Message message(byte command, Object... values) throws IOException {
        Message m = new Message(command);
        DataOutputStream w = m.writer();
        for (Object v : values) {
            if (v instanceof String) w.writeUTF((String) v);
            else if (v instanceof Integer) w.writeInt((Integer) v);
            else if (v instanceof Long) w.writeLong((Long) v);
            else if (v instanceof String[]) {
                w.writeInt(((String[]) v).length);
                for (String s : (String[]) v) w.writeUTF(s);
            } else w.writeBoolean((Boolean) v);
        }
        return m;
    }

    void reply(Client c, byte command, Object... values) throws IOException {
        c.send(message(command, values));
    }

    void notice(Client c, String text) throws IOException {
        reply(c, Cmd.NOTICE, text);
    }

    void sendMoney(Client c) throws IOException {
        reply(c, Cmd.MONEY, c.account.money, c.account.moneyFree);
    }

    private void handle(Client c, byte command, DataInputStream in) throws IOException {
        switch (command) {
            case Cmd.HELLO:
                in.readUTF();
                c.send(settingsMessage());
                break;
            case Cmd.HOTLINE:
                reply(c, Cmd.HOTLINE, get("hotline"));
                break;
            case Cmd.REG_ID:
                in.readUTF();
                break;
            case Cmd.REGISTER: {
                String username = in.readUTF(), pass = in.readUTF();
                if (accounts.containsKey(username)) {
                    reply(c, Cmd.REGISTER, false, "Tên đăng nhập đã tồn tại, bạn vui lòng chọn tên khác!");
                } else {
                    newAccount(username, pass, username);
                    reply(c, Cmd.REGISTER, true, "Đăng ký thành công! Mời bạn đăng nhập.");
                }
                break;
            }
            case Cmd.LOGIN:
                login(c, in.readUTF(), in.readUTF(), in.readByte(), in.readUTF());
                break;
            case Cmd.FORGET_PASS: {
                String username = in.readUTF();
                reply(c, Cmd.FORGET_PASS, accounts.containsKey(username)
                        ? "Vui lòng gọi hotline " + get("hotline") + " để lấy lại mật khẩu của tài khoản " + username
                        : "Tài khoản " + username + " không tồn tại");
                break;
            }
            case Cmd.HISTORY_BAUCUA:
            case Cmd.HISTORY_POKER: {
                String[] rounds = command == Cmd.HISTORY_BAUCUA ? c.account.historyBauCua : c.account.historyPoker;
                Message m = message(command, rounds.length);
                DataOutputStream w = m.writer();
                for (int i = 0; i < rounds.length; i++) {
                    // The dice faces or the cards, the bet, the win.
                    String[] v = rounds[i].split(":");
                    String[] numbers = v[0].trim().split(" +");
                    if (command == Cmd.HISTORY_POKER) w.writeInt(numbers.length);
                    for (String n : numbers) w.writeInt(Integer.parseInt(n));
                    w.writeUTF(c.account.historyTime);
                    if (command == Cmd.HISTORY_POKER) w.writeLong(i + 1);
                    w.writeLong(Long.parseLong(v[1].trim()));
                    w.writeLong(Long.parseLong(v[2].trim()));
                }
                c.send(m);
                break;
            }
            default:
                notice(c, "Chức năng này chưa được hỗ trợ");
                break;
        }
    }

    Account newAccount(String username, String pass, String displayname) {
        Account a = new Account();
        a.userID = nextUserId++;
        a.username = username;
        a.pass = pass;
        a.displayname = displayname;
        a.money = Long.parseLong(get("start.money").trim());
        a.moneyFree = Long.parseLong(get("start.moneyFree").trim());
        a.historyBauCua = getList("history.baucua");
        a.historyPoker = getList("history.poker");
        accounts.put(username, a);
        return a;
    }

    /**
     * type 0: an account and its password; 1: a guest, by device id; 2: Facebook, by user id and
     * token.
     */
    private void login(Client c, String username, String pass, byte type, String token) throws IOException {
        Account a;
        if (type == 1) {
            a = accounts.get("guest_" + username);
            if (a == null) {
                a = newAccount("guest_" + username, "", "Khách" + (nextUserId % 100000));
            }
        } else if (type == 2) {
            if (token.isEmpty()) {
                reply(c, Cmd.LOGIN, false, "Đăng nhập Facebook không thành công");
                return;
            }
            a = accounts.get("fb_" + username);
            if (a == null) {
                a = newAccount("fb_" + username, "", "FB" + username.substring(Math.max(0, username.length() - 6)));
            }
        } else {
            a = accounts.get(username);
            if (a == null || !a.pass.equals(pass)) {
                reply(c, Cmd.LOGIN, false, "Sai tên đăng nhập hoặc mật khẩu!");
                return;
            }
        }
        c.account = a;
        String lastLogin = a.lastLogin;
        a.lastLogin = new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date());
        Message m = message(Cmd.LOGIN, true, a.userID, a.username, a.displayname, a.money, a.moneyFree, a.idAvata, "",
                "", "", 0L, "", lastLogin, 0, 0, 0,
                getList("mail"), getList("event"), getList("mail").length);
        c.send(m);
    }

    /**
     * The settings in the order ListenerServer.readSettings reads them.
     */
    private Message settingsMessage() throws IOException {
        Message m = message(Cmd.HELLO, getInt("isDoiThuong"), getInt("isCharging"),
                get("smsStatus").equals("true"), get("isHide9029").equals("true"), get("chargingStatus").equals("true"),
                get("inAppStatus").equals("true"), get("isHideXuToChip").equals("true"), get("isHideChipToXu").equals("true"),
                get("isHideXuToNick").equals("true"), getInt("tyle_xu_sang_chip"), (long) getInt("tyle_chip_sang_xu"),
                getInt("sms10"), getInt("sms15"), get("syntax10"), get("syntax15"), get("port10"), get("port15"));
        DataOutputStream w = m.writer();
        String[] tygia = getList("tygia");
        w.writeInt(tygia.length);
        for (String t : tygia) {
            for (String v : t.split(":")) {
                w.writeLong(Long.parseLong(v.trim()));
            }
        }
        for (String carrier : new String[]{"sms9029.viettel", "sms9029.mobi", "sms9029.vina"}) {
            String[] offers = getList(carrier);
            w.writeInt(offers.length);
            for (String o : offers) {
                String[] v = o.split(":");
                w.writeUTF(v[0]);
                w.writeLong(Long.parseLong(v[1]));
                w.writeUTF(v[2]);
                w.writeLong(Long.parseLong(v[3]));
            }
        }
        for (String key : new String[]{"notice", "fanpage", "fanpageId", "linkGame", "linkProvision", "theDuKien"}) {
            w.writeUTF(get(key));
        }
        w.writeBoolean(get("isPlayPKMN").equals("true"));
        String[] products = getList("products");
        w.writeInt(products.length);
        for (String p : products) {
            w.writeUTF(p);
        }
        for (String key : new String[]{"roomIdBauCua", "roomIdPokerMini", "tile_tien_chip", "tile_bet_1", "tile_bet_2", "tile_bet_3"}) {
            w.writeInt(getInt(key));
        }
        for (String key : new String[]{"poker_bet_1", "poker_bet_2", "poker_bet_3"}) {
            String[] bets = getList(key);
            w.writeInt(bets.length);
            for (String b : bets) {
                w.writeLong(Long.parseLong(b.trim()));
            }
        }
        return m;
    }
}
