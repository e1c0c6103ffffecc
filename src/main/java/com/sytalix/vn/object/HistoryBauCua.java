package com.sytalix.vn.object;

/**
 * One Bầu Cua round of the player: the three dice, the time, the bet and the win.
 */
public class HistoryBauCua {
    public int result_1, result_2, result_3;
    public String time = "";
    public long moneyCuoc, earnMoney;
}
