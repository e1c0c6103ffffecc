/*
 * A plain holder of a player's account values with no behaviour; its text fields start empty
 * rather than null, so unset ones show as blank.
 */
package com.sytalix.vn.object;

/**
 * A player's account as the server sends it.
 */
public class MainInfo {
    public long userID;
    public String nick = "";
    public String displayname = "";
    public long money, moneyFree;
    public int idAvata;
    public String link_Avatar = "";
    public String soLanThang = "", soLanThua = "";
    public long soTienMax;
    public String phoneNumber = "";
    public String dangnhapgannhat = "";
    public int level_vip;
    public int tongvanthang, tongvanthua;
}
