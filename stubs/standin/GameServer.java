package standin;

import com.sytalix.vn.base.BaseInfo;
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
import java.util.HashSet;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
    /** The cards and in-app purchases already used. */
    private final HashSet<String> used = new HashSet<>();
    private Tables tables;

    public static class Account {
        public long userID;
        public String username, pass, displayname;
        public long money, moneyFree;
        public int idAvata;
        public String lastLogin = "";
        /** Mini-game rounds, each "numbers:bet:won" as in the settings history.*, and when they were seeded. */
        public String[] historyBauCua, historyPoker;
        public String historyTime = new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date());
        /** Wins and losses, "gameId-count" lists; gifts exchanged, "name|status|date"; Chat Admin lines. */
        public String soLanThang, soLanThua;
        public ArrayList<String> giftHistory = new ArrayList<>(), chatAdmin = new ArrayList<>();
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
        tables = new Tables(this);
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        GameServer server = new GameServer(System.getProperty("server.settings", "stubs/server.properties"));
        int port = server.start(Integer.parseInt(System.getProperty("game.port", "" + Res.PORT)));
        System.out.println("GameServer listening on 127.0.0.1:" + port);
        if (args.length > 0 && args[0].equals("--game")) {
            System.setProperty("game.host", "127.0.0.1");
            System.setProperty("game.port", "" + port);
            DesktopLauncher.main(new String[0]);
        } else {
            // Alone, the server serves until the process is stopped.
            Thread.currentThread().join();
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
        try {
            tables.leave(c);
        } catch (IOException ignored) {
        }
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
            case Cmd.ROOM_LIST:
            case Cmd.JOIN_TABLE:
            case Cmd.AUTO_JOIN:
            case Cmd.CHOI_NGAY:
            case Cmd.CREATE_TABLE:
            case Cmd.LEAVE_TABLE:
            case Cmd.EXIT_ROOM:
            case Cmd.CHAT:
                tables.handle(c, command, in);
                break;
            case Cmd.NAP_THE: {
                // The accepted cards and their worth: see tygia in the settings.
                in.readUTF();
                in.readShort();
                String code = in.readUTF(), serial = in.readUTF();
                String[] tygia = getList("tygia");
                if (!code.matches("[0-9]{12,15}") || !serial.matches("[0-9]{10,15}") || !used.add(code)) {
                    notice(c, "Thẻ không hợp lệ hoặc đã được sử dụng!");
                } else {
                    String[] t = tygia[(code.charAt(code.length() - 1) - '0') % tygia.length].split(":");
                    long xu = Long.parseLong(t[1]) + Long.parseLong(t[2]);
                    c.account.money += xu;
                    sendMoney(c);
                    notice(c, "Nạp thẻ " + BaseInfo.formatMoney(Long.parseLong(t[0])) + " VNĐ thành công, bạn nhận được " + BaseInfo.formatMoney(xu) + " Xu");
                }
                break;
            }
            case Cmd.XU_TO_CHIP: {
                long xu = in.readLong(), chip = xu * getInt("tyle_xu_sang_chip");
                if (xu <= 0 || xu > c.account.money) {
                    notice(c, "Bạn không đủ Xu để đổi!");
                } else {
                    c.account.money -= xu;
                    c.account.moneyFree += chip;
                    sendMoney(c);
                    notice(c, "Đổi thành công " + BaseInfo.formatMoney(xu) + " Xu sang " + BaseInfo.formatMoney(chip) + " Chip");
                }
                break;
            }
            case Cmd.CHIP_TO_XU: {
                // Whole Xu only: the remainder of the Chip stays.
                long rate = getInt("tyle_chip_sang_xu"), xu = in.readLong() / rate;
                if (xu <= 0 || xu * rate > c.account.moneyFree) {
                    notice(c, "Bạn không đủ Chip để đổi! Tối thiểu " + BaseInfo.formatMoney(rate) + " Chip");
                } else {
                    c.account.moneyFree -= xu * rate;
                    c.account.money += xu;
                    sendMoney(c);
                    notice(c, "Đổi thành công " + BaseInfo.formatMoney(xu * rate) + " Chip sang " + BaseInfo.formatMoney(xu) + " Xu");
                }
                break;
            }
            case Cmd.XU_TO_NICK: {
                long id = in.readLong(), xu = in.readLong();
                Account to = null;
                for (Account a : accounts.values()) {
                    if (a.userID == id && a != c.account) to = a;
                }
                if (to == null) {
                    notice(c, "UserID " + id + " không hợp lệ!");
                } else if (xu <= 0 || xu > c.account.money) {
                    notice(c, "Bạn không đủ Xu để chuyển!");
                } else {
                    // The receiver gets the Xu less the 20% fee the tab announces.
                    c.account.money -= xu;
                    to.money += xu * 80 / 100;
                    sendMoney(c);
                    synchronized (clients) {
                        for (Client o : clients) if (o.account == to) sendMoney(o);
                    }
                    notice(c, "Đã chuyển " + BaseInfo.formatMoney(xu) + " Xu cho " + to.displayname + " (UserID " + id + ")");
                }
                break;
            }
            case Cmd.INAPP: {
                // Google's signature cannot be checked here: a purchase counts once and gives the
                // Xu of the setting inapp.<its productId>.
                String data = in.readUTF();
                in.readUTF();
                Matcher m = Pattern.compile("\"productId\"\\s*:\\s*\"([^\"]+)\"").matcher(data);
                String xu = m.find() ? get("inapp." + m.group(1)) : "";
                if (xu.isEmpty() || !used.add(data)) {
                    notice(c, "Giao dịch không hợp lệ!");
                } else {
                    c.account.money += Long.parseLong(xu);
                    sendMoney(c);
                    notice(c, "Mua thành công " + BaseInfo.formatMoney(Long.parseLong(xu)) + " Xu");
                }
                break;
            }
            case Cmd.GIFT_INFO: {
                // Each list: count, then id, name and price in Xu of each gift ("id:name:Xu").
                Message m = message(Cmd.GIFT_INFO);
                for (String key : new String[]{"gift.phanqua", "gift.thecao"}) {
                    String[] gifts = getList(key);
                    m.writer().writeInt(gifts.length);
                    for (String g : gifts) {
                        String[] v = g.split(":");
                        m.writer().writeInt(Integer.parseInt(v[0].trim()));
                        m.writer().writeUTF(v[1]);
                        m.writer().writeLong(Long.parseLong(v[2].trim()));
                    }
                }
                c.send(m);
                break;
            }
            case Cmd.DOI_THUONG: {
                int id = in.readInt();
                for (String g : (get("gift.phanqua") + "|" + get("gift.thecao")).split("\\|")) {
                    String[] v = g.split(":");
                    if (Integer.parseInt(v[0].trim()) != id) {
                        continue;
                    }
                    long price = Long.parseLong(v[2].trim());
                    if (c.account.money < price) {
                        notice(c, "Bạn không đủ Xu để đổi " + v[1]);
                    } else {
                        c.account.money -= price;
                        c.account.giftHistory.add(v[1] + "|Đang xử lý|" + new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
                        sendMoney(c);
                        reply(c, Cmd.GIFT_HISTORY, (Object) c.account.giftHistory.toArray(new String[0]));
                        notice(c, "Đổi thành công " + v[1] + ", yêu cầu của bạn đang được xử lý.");
                    }
                }
                break;
            }
            case Cmd.DOI_AVATAR:
                c.account.idAvata = in.readInt();
                reply(c, Cmd.DOI_AVATAR, c.account.idAvata);
                break;
            case Cmd.DOI_TEN:
                c.account.displayname = in.readUTF();
                reply(c, Cmd.DOI_TEN, c.account.displayname);
                break;
            case Cmd.DOI_MATKHAU: {
                String oldPass = in.readUTF(), newPass = in.readUTF();
                if (c.account.pass.equals(oldPass)) {
                    c.account.pass = newPass;
                    notice(c, "Đổi mật khẩu thành công!");
                } else {
                    notice(c, "Mật khẩu cũ không đúng!");
                }
                break;
            }
            case Cmd.TOP: {
                // The richest accounts, at most five.
                ArrayList<Account> top = new ArrayList<>(accounts.values());
                top.sort((x, y) -> Long.compare(y.money, x.money));
                String[] lines = new String[Math.min(5, top.size())];
                for (int i = 0; i < lines.length; i++) {
                    lines[i] = (i + 1) + ". " + top.get(i).displayname + ": " + BaseInfo.formatMoney(top.get(i).money) + " Xu";
                }
                reply(c, Cmd.TOP, (Object) lines);
                break;
            }
            case Cmd.CHAT_ADMIN:
                // There is no admin here: the setting admin.reply answers each message.
                c.account.chatAdmin.add("Bạn: " + in.readUTF());
                c.account.chatAdmin.add("Admin: " + get("admin.reply"));
                reply(c, Cmd.CHAT_ADMIN, (Object) c.account.chatAdmin.toArray(new String[0]));
                break;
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
        a.soLanThang = a.soLanThua = get("start.record");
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
                a.soLanThang, a.soLanThua, 0L, "", lastLogin, 0, 0, 0,
                getList("mail"), getList("event"), getList("mail").length);
        c.send(m);
        reply(c, Cmd.GIFT_HISTORY, (Object) a.giftHistory.toArray(new String[0]));
        reply(c, Cmd.CHAT_ADMIN, (Object) a.chatAdmin.toArray(new String[0]));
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
