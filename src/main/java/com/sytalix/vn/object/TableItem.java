package com.sytalix.vn.object;

/**
 * One table of a room's list.
 */
public class TableItem {
    public int id;
    public long money, needMoney, maxMoney;
    public int maxUser, nUser;
    public int lock;
}
