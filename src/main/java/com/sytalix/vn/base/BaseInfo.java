/*
 * Holds, in one instance reached through gI(), the state that network handlers, dialogs and
 * platform code share: the account, the server's settings, mail and gifts, table sorting, and
 * mini-game histories and bets. It also has helpers for money text, text cutting and digit checks,
 * plus the click sound and vibration, which obey isAmThanh and isRung. gI() makes the instance on
 * its first call and returns that same one afterwards.
 */
package com.sytalix.vn.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.sytalix.vn.MainGame;
import com.sytalix.vn.object.GiftItem;
import com.sytalix.vn.object.HistoryBauCua;
import com.sytalix.vn.object.HistoryPoker;
import com.sytalix.vn.object.MainInfo;
import com.sytalix.vn.object.TyGia;
import com.sytalix.vn.statics.Res;

import java.util.ArrayList;

/**
 * The shared state of the client: the player's account, the settings the server sends and the
 * lists the dialogs show.
 */
public class BaseInfo {
    private static BaseInfo instance;

    public static boolean isLoginFB = false;
    /** How many times the store's product list was asked for. */
    public static int isRequestIapp = 0;

    /**
     * Not set here; SendData reads the game through it, so it must be assigned before the first
     * request.
     */
    public MainGame game;
    public MainInfo mainInfo = new MainInfo();
    /**
     * AndroidLauncher.onCreate writes this from the network state at start.
     */
    public boolean isInternet = true;
    public boolean isRung = true, isAmThanh = true;
    public String username = "", pass = "";

    // Settings the server sends on connect and login.
    public int isDoiThuong = 0;
    public int isCharging = 0;
    public boolean smsStatus, isHide9029, chargingStatus, inAppStatus, isHideXuToChip, isHideChipToXu, isHideXuToNick;
    public ArrayList<TyGia> list_tygia = new ArrayList<>();
    /**
     * Both rates are 1 until the server's values are stored.
     */
    public int tyle_xu_sang_chip = 1;
    public long tyle_chip_sang_xu = 1;
    public int sms10, sms15;
    public String syntax10 = "", syntax15 = "", port10 = "", port15 = "";
    public ArrayList<String> listPurchaseIOS = new ArrayList<>();
    public boolean isPlayPKMN = false;
    public boolean isInvite = false;
    public String theDuKien = "";

    // Mail, events and gifts.
    public ArrayList<String> allMess = new ArrayList<>();
    public ArrayList<String> allEvent = new ArrayList<>();
    public int soTinNhan = 0;
    public ArrayList<GiftItem> giftPhanQua = new ArrayList<>();
    public ArrayList<GiftItem> giftTheCao = new ArrayList<>();
    public ArrayList<String> arrayGiftHistory = new ArrayList<>();

    // Rooms and tables.
    public int roomId = Res.ROOMVIP;
    /**
     * The sort key and the three descending flags below go to SendData.onUpdateRoom, in this
     * order, after gameID and roomId.
     */
    public int type_sort = 1;
    public boolean sort_giam_dan_muccuoc, sort_giam_dan_bancuoc, sort_giam_dan_nguoichoi;
    public long needMoney, maxMoney;
    public int maxUser, numberPlayer;
    public short idTable;

    // Mini games.
    public ArrayList<HistoryBauCua> historyBauCua = new ArrayList<>();
    /**
     * Each mini game keeps its own room, apart from the roomId of the table lists.
     */
    public int roomIdBauCua = Res.ROOMVIP;
    public ArrayList<HistoryPoker> historyPokermini = new ArrayList<>();
    public int roomIdPokerMini = Res.ROOMVIP;
    public int tile_tien_chip = 1;
    public ArrayList<Long> poker_bet_1 = new ArrayList<>();
    public ArrayList<Long> poker_bet_2 = new ArrayList<>();
    public ArrayList<Long> poker_bet_3 = new ArrayList<>();
    public int tile_bet_1, tile_bet_2, tile_bet_3;

    /**
     * Loaded on the first click sound and reused for later ones.
     */
    private Sound clickSound;

    public static BaseInfo gI() {
        if (instance == null) {
            instance = new BaseInfo();
        }
        return instance;
    }

    /**
     * 1234567 gives "1.234.567".
     */
    public static String formatMoney(long money) {
        // Digits are grouped on the absolute value and the sign is put back, so -1234 gives
        // "-1.234".
        String s = String.valueOf(Math.abs(money));
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            // A dot goes before each digit whose count of digits left, itself included, is a
            // multiple of three; for "1234567" (length 7) dots go before i = 1 and i = 4.
            if (i > 0 && (s.length() - i) % 3 == 0) {
                sb.append('.');
            }
            sb.append(s.charAt(i));
        }
        return (money < 0 ? "-" : "") + sb;
    }

    /**
     * Cuts a text longer than max characters to max characters and "...".
     */
    public static String formatString(String text, int max) {
        // ("Hello world", 5) gives "Hello...", so the result can be up to three characters longer
        // than max.
        if (text.length() > max) {
            return text.substring(0, max) + "...";
        }
        return text;
    }

    public boolean checkNumber(String text) {
        // Accepts 1 to 18 digits only, so any text it passes fits in a long; signs, spaces and
        // empty text fail.
        return text.length() > 0 && text.length() < 19 && text.matches("[0-9]+");
    }

    /**
     * True when the player has no money left in the currency of the room he is in.
     */
    public boolean checkHettien() {
        // The VIP room counts money and every other room counts moneyFree; zero counts as none
        // left.
        return (roomId == Res.ROOMVIP ? mainInfo.money : mainInfo.moneyFree) <= 0;
    }

    public void Vibrate() {
        if (isRung) {
            // A 100 ms buzz, only while vibration is on.
            Gdx.input.vibrate(100);
        }
    }

    public void startClickButtonAudio() {
        if (isAmThanh) {
            // isAmThanh is checked first, so with sound off the file is never loaded.
            if (clickSound == null) {
                clickSound = Gdx.audio.newSound(Gdx.files.internal("sound/click.wav"));
            }
            clickSound.play();
        }
    }
}
