package com.sytalix.vn.object;

/**
 * One Poker Mini round of the player: the five cards, time, round number, bet and win.
 */
public class HistoryPoker {
    public int[] cards = new int[0];
    public String time = "";
    public long phien;
    public long bet, earnMoney;
}
