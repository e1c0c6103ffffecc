package com.sytalix.vn.object;

/**
 * A prize or phone card the player can exchange money for.
 */
public class GiftItem {
    public int id;
    public String name = "";
    public long money;
}
