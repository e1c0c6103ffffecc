/*
 * Turns server messages into changes of state and screen. onMessage passes the command and its
 * payload stream to handle, which switches on the command. Each case reads fields in the exact
 * order the server writes them into BaseInfo, MainGame, Res and MainScreen's stages and dialogs.
 * Many answers hide the wait dialog their request opened before showing a result or switching
 * stage. initConnect starts the exchange, and the HELLO answer fills the settings and marks
 * NetworkUtil connected.
 */
package com.sytalix.vn.network;

import com.badlogic.gdx.Gdx;
import com.sytalix.vn.MainGame;
import com.sytalix.vn.base.BaseInfo;
import com.sytalix.vn.clientservice.SendData;
import com.sytalix.vn.object.GiftItem;
import com.sytalix.vn.object.HistoryBauCua;
import com.sytalix.vn.object.HistoryPoker;
import com.sytalix.vn.object.MainInfo;
import com.sytalix.vn.object.ProductID;
import com.sytalix.vn.object.SMS9029;
import com.sytalix.vn.object.TableItem;
import com.sytalix.vn.object.TyGia;
import com.sytalix.vn.screens.MainScreen;
import com.sytalix.vn.statics.Res;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Handles each message of the server, on the game thread.
 */
public class ListenerServer {
    private MainGame game;

    public ListenerServer(MainGame game) {
        this.game = game;
    }

    /**
     * Greets the server just connected to; it answers with the game's settings.
     */
    public void initConnect() {
        // isInternet is false after a failed NetworkUtil.connect, and then no greeting is sent.
        if (BaseInfo.gI().isInternet) {
            SendData.onHello(Res.version);
        }
    }

    /**
     * A request could not be sent: the server is out of reach.
     */
    public void onNotSent() {
        // Without a main screen the failure is not shown at all.
        if (game.mainScreen != null) {
            game.mainScreen.dialogWaitting.onHide();
            game.mainScreen.dialogThongBao.onShow("Không kết nối được máy chủ. Vui lòng thử lại sau.");
        }
    }

    public void onMessage(Message message) {
        try {
            // reader() is the payload stream of a received message, and each case reads from it in
            // place.
            handle(message.command, message.reader());
        } catch (IOException e) {
            // The error is only logged: fields already read stay stored, and a wait dialog the
            // case had not hidden yet stays shown.
            Gdx.app.error("ListenerServer", "bad message " + message.command, e);
        }
    }

    private void handle(byte command, DataInputStream in) throws IOException {
        BaseInfo info = BaseInfo.gI();
        MainScreen screen = game.mainScreen;
        switch (command) {
            case Cmd.HELLO:
                readSettings(in);
                // connected turns true only after the whole settings payload has been read without
                // an exception.
                NetworkUtil.GI().connected = true;
                break;
            case Cmd.HOTLINE:
                // Kept in Res even when no screen exists yet; the login label is updated only when
                // one does.
                Res.TXT_PhoneNumber = in.readUTF();
                if (screen != null) {
                    screen.loginStage.lblHotline.setText(Res.TXT_PhoneNumber);
                }
                break;
            case Cmd.LOGIN:
                // The wait dialog hides whether or not the login worked.
                screen.dialogWaitting.onHide();
                // On success the payload holds MainInfo, the message texts, the event texts and
                // the unread count, in that order. On failure only a reason text follows.
                if (in.readBoolean()) {
                    readMainInfo(in, info.mainInfo);
                    readStrings(in, info.allMess);
                    readStrings(in, info.allEvent);
                    info.soTinNhan = in.readInt();
                    // The login type is stored only after a successful login, taken from the login
                    // stage's current typeLogin.
                    game.myPref.putTypeLogin(screen.loginStage.typeLogin);
                    initInfoPlayer(screen);
                    screen.menuStage.textNoti.setText(Res.TXT_Noti);
                    screen.vipFreeStage.textNoti.setText(Res.TXT_Noti);
                    screen.roomStage.textNoti.setText(Res.TXT_Noti);
                    screen.dialogHomThu.updateBadge();
                    // The stage switch comes last, after every lobby stage has the new player info
                    // and notice text.
                    screen.setStage(MainScreen.StateGame.MENU);
                } else {
                    screen.dialogThongBao.onShow(in.readUTF());
                }
                break;
            case Cmd.REGISTER:
                // The flag is read before the text because it comes first in the payload; the
                // account is saved only when registration succeeded.
                boolean registered = in.readBoolean();
                screen.dialogThongBao.onShow(in.readUTF());
                if (registered) {
                    screen.loginStage.SaveAcc();
                }
                break;
            // FORGET_PASS answers with a plain text, so it shares the notice path.
            case Cmd.FORGET_PASS:
            case Cmd.NOTICE:
                screen.dialogWaitting.onHide();
                screen.dialogThongBao.onShow(in.readUTF());
                break;
            case Cmd.MONEY:
                // Both balances are replaced, and nothing is redrawn here.
                info.mainInfo.money = in.readLong();
                info.mainInfo.moneyFree = in.readLong();
                break;
            case Cmd.HISTORY_BAUCUA:
                // Cleared first, so each answer replaces the history. A count of 0 leaves it empty
                // and still opens the dialog.
                info.historyBauCua.clear();
                for (int n = in.readInt(); n > 0; n--) {
                    HistoryBauCua h = new HistoryBauCua();
                    h.result_1 = in.readInt();
                    h.result_2 = in.readInt();
                    h.result_3 = in.readInt();
                    h.time = in.readUTF();
                    h.moneyCuoc = in.readLong();
                    h.earnMoney = in.readLong();
                    info.historyBauCua.add(h);
                }
                screen.dialogHistoryBauCua.onShowHistory();
                break;
            case Cmd.HISTORY_POKER:
                info.historyPokermini.clear();
                for (int n = in.readInt(); n > 0; n--) {
                    HistoryPoker h = new HistoryPoker();
                    // Each round carries its own card count, e.g. 5 followed by five ints.
                    h.cards = new int[in.readInt()];
                    for (int i = 0; i < h.cards.length; i++) {
                        h.cards[i] = in.readInt();
                    }
                    h.time = in.readUTF();
                    h.phien = in.readLong();
                    h.bet = in.readLong();
                    h.earnMoney = in.readLong();
                    info.historyPokermini.add(h);
                }
                screen.dialogHelperPoker.onShow();
                break;
            case Cmd.ROOM_LIST: {
                screen.dialogWaitting.onHide();
                // A fresh list for each answer, handed to the room stage to build its rows.
                ArrayList<TableItem> list = new ArrayList<>();
                for (int n = in.readInt(); n > 0; n--) {
                    TableItem t = new TableItem();
                    t.id = in.readInt();
                    t.money = in.readLong();
                    t.needMoney = in.readLong();
                    t.maxMoney = in.readLong();
                    t.maxUser = in.readInt();
                    t.nUser = in.readInt();
                    t.lock = in.readInt();
                    list.add(t);
                }
                // setStage is skipped when the room stage is already shown, so a refresh only
                // rebuilds the list.
                if (screen.stateGame != MainScreen.StateGame.ROOM) {
                    screen.setStage(MainScreen.StateGame.ROOM);
                }
                screen.roomStage.createScollPane(list);
                break;
            }
            // Four requests share one answer layout: the flag, then gameID, roomId, table id,
            // stake and the player texts.
            case Cmd.JOIN_TABLE:
            case Cmd.AUTO_JOIN:
            case Cmd.CHOI_NGAY:
            case Cmd.CREATE_TABLE:
                screen.dialogWaitting.onHide();
                if (in.readBoolean()) {
                    game.gameID = in.readInt();
                    info.roomId = in.readInt();
                    // Arrives as an int and is narrowed to short for info.idTable; ids up to 32767
                    // keep their value.
                    info.idTable = (short) in.readInt();
                    long money = in.readLong();
                    ArrayList<String> players = new ArrayList<>();
                    readStrings(in, players);
                    // setTable runs on every successful answer, also while already at the casino,
                    // e.g. when the server resends the table after someone leaves
                    // (Cmd.LEAVE_TABLE).
                    screen.curentCasino.setTable(info.idTable, money, players);
                    if (screen.stateGame != MainScreen.StateGame.CASINO) {
                        screen.setStage(MainScreen.StateGame.CASINO);
                    }
                } else {
                    screen.dialogThongBao.onShow(in.readUTF());
                }
                break;
            case Cmd.CHAT:
                // Java evaluates arguments left to right, so the first text read is the nick and
                // the second the message, as Cmd.CHAT lays them out.
                screen.curentCasino.chat.putMessage(in.readUTF(), in.readUTF());
                break;
            case Cmd.GIFT_INFO:
                // Prizes come first, then phone cards, each as a count followed by id, name and
                // money. Both lists are replaced.
                readGifts(in, info.giftPhanQua);
                readGifts(in, info.giftTheCao);
                screen.dialogDoiThuong.onShow();
                break;
            case Cmd.GIFT_HISTORY:
                // Only stored; no dialog is opened.
                readStrings(in, info.arrayGiftHistory);
                break;
            case Cmd.DOI_AVATAR:
            case Cmd.DOI_TEN:
                screen.dialogWaitting.onHide();
                // One case serves both answers, and the command picks which single field follows.
                if (command == Cmd.DOI_AVATAR) {
                    info.mainInfo.idAvata = in.readInt();
                } else {
                    info.mainInfo.displayname = in.readUTF();
                }
                initInfoPlayer(screen);
                break;
            // The list is read fully before the wait dialog hides, then joined one player per line
            // under a heading, e.g. "A","B" gives "TOP ĐẠI GIA\nA\nB".
            case Cmd.TOP: {
                ArrayList<String> top = new ArrayList<>();
                readStrings(in, top);
                screen.dialogWaitting.onHide();
                screen.dialogThongBao.onShow("TOP ĐẠI GIA\n" + String.join("\n", top));
                break;
            }
            case Cmd.CHAT_ADMIN:
                // The conversation is replaced even when the mail dialog is closed, and it is
                // redrawn on tab 2 only while the dialog is showing.
                readStrings(in, screen.dialogHomThu.chatAdmin);
                if (screen.dialogHomThu.isShowing) {
                    screen.dialogHomThu.onShow(info.allMess, info.allEvent, 2);
                }
                break;
            default:
                // The payload is left unread. Each message has its own byte array, so the next
                // message still starts in the right place.
                Gdx.app.log("ListenerServer", "unknown command " + command);
                break;
        }
    }

    /**
     * Shows the player's card again on every lobby stage.
     */
    private static void initInfoPlayer(MainScreen screen) {
        // All three lobby stages are refreshed, so whichever one is shown next is current.
        screen.menuStage.initInfoPlayer();
        screen.vipFreeStage.initInfoPlayer();
        screen.roomStage.initInfoPlayer();
    }

    /**
     * The fields come in the server's order, and one read out of place shifts every later field.
     */
    public static void readMainInfo(DataInputStream in, MainInfo m) throws IOException {
        m.userID = in.readLong();
        m.nick = in.readUTF();
        m.displayname = in.readUTF();
        m.money = in.readLong();
        m.moneyFree = in.readLong();
        m.idAvata = in.readInt();
        m.link_Avatar = in.readUTF();
        m.soLanThang = in.readUTF();
        m.soLanThua = in.readUTF();
        m.soTienMax = in.readLong();
        m.phoneNumber = in.readUTF();
        m.dangnhapgannhat = in.readUTF();
        m.level_vip = in.readInt();
        m.tongvanthang = in.readInt();
        m.tongvanthua = in.readInt();
    }

    /**
     * Clears the list, then reads an int count and that many UTF texts; a count of 0 or less
     * leaves it empty.
     */
    private static void readStrings(DataInputStream in, ArrayList<String> list) throws IOException {
        list.clear();
        for (int n = in.readInt(); n > 0; n--) {
            list.add(in.readUTF());
        }
    }

    /**
     * Same count-then-items layout, with id, name and money per gift.
     */
    private static void readGifts(DataInputStream in, ArrayList<GiftItem> list) throws IOException {
        list.clear();
        for (int n = in.readInt(); n > 0; n--) {
            GiftItem gift = new GiftItem();
            gift.id = in.readInt();
            gift.name = in.readUTF();
            gift.money = in.readLong();
            list.add(gift);
        }
    }

    /**
     * Same layout, with one long per item.
     */
    private static void readLongs(DataInputStream in, ArrayList<Long> list) throws IOException {
        list.clear();
        for (int n = in.readInt(); n > 0; n--) {
            list.add(in.readLong());
        }
    }

    private static void readSms9029(DataInputStream in, ArrayList<SMS9029> list) throws IOException {
        list.clear();
        for (int n = in.readInt(); n > 0; n--) {
            SMS9029 sms = new SMS9029();
            sms.name = in.readUTF();
            sms.money = in.readLong();
            sms.syntax = in.readUTF();
            // The port is a long here, while the port10 and port15 settings are read as texts.
            sms.port = in.readLong();
            list.add(sms);
        }
    }

    /**
     * The settings, in the order the server writes them.
     */
    private void readSettings(DataInputStream in) throws IOException {
        // Every value lands in shared state, so a failed read part way leaves earlier settings new
        // and later ones old.
        BaseInfo info = BaseInfo.gI();
        info.isDoiThuong = in.readInt();
        info.isCharging = in.readInt();
        info.smsStatus = in.readBoolean();
        info.isHide9029 = in.readBoolean();
        info.chargingStatus = in.readBoolean();
        info.inAppStatus = in.readBoolean();
        info.isHideXuToChip = in.readBoolean();
        info.isHideChipToXu = in.readBoolean();
        info.isHideXuToNick = in.readBoolean();
        // The Xu-to-Chip rate is an int and the Chip-to-Xu rate a long; reading either with the
        // other width would misalign the rest.
        info.tyle_xu_sang_chip = in.readInt();
        info.tyle_chip_sang_xu = in.readLong();
        info.sms10 = in.readInt();
        info.sms15 = in.readInt();
        info.syntax10 = in.readUTF();
        info.syntax15 = in.readUTF();
        info.port10 = in.readUTF();
        info.port15 = in.readUTF();
        // Rate table: a count, then face value, Xu and bonus per entry, replacing the old entries.
        info.list_tygia.clear();
        for (int n = in.readInt(); n > 0; n--) {
            TyGia tg = new TyGia();
            tg.menhgia = in.readLong();
            tg.xu = in.readLong();
            tg.khuyenmai = in.readLong();
            info.list_tygia.add(tg);
        }
        // Three SMS lists in a fixed carrier order, each read by readSms9029.
        readSms9029(in, game.listSms9029_viettel);
        readSms9029(in, game.listSms9029_mobi);
        readSms9029(in, game.listSms9029_vina);
        Res.TXT_Noti = in.readUTF();
        // Both texts are read as arguments, in order from left to right.
        game.myPref.putFBfanpage(in.readUTF(), in.readUTF());
        Res.linkGame = in.readUTF();
        Res.LINK_PROVISION = in.readUTF();
        info.theDuKien = in.readUTF();
        info.isPlayPKMN = in.readBoolean();
        // Product ids for TabIAP, replaced on each HELLO answer.
        game.listProductIDs.clear();
        for (int n = in.readInt(); n > 0; n--) {
            game.listProductIDs.add(new ProductID(in.readUTF()));
        }
        info.roomIdBauCua = in.readInt();
        info.roomIdPokerMini = in.readInt();
        info.tile_tien_chip = in.readInt();
        info.tile_bet_1 = in.readInt();
        info.tile_bet_2 = in.readInt();
        info.tile_bet_3 = in.readInt();
        // These three bet lists end the payload; anything after them is not read.
        readLongs(in, info.poker_bet_1);
        readLongs(in, info.poker_bet_2);
        readLongs(in, info.poker_bet_3);
    }
}
