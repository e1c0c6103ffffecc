package com.sytalix.vn.object;

/**
 * One 9029 SMS offer: name holds its price in VNĐ, money the Xu it gives.
 */
public class SMS9029 {
    public String name = "";
    public long money;
    public String syntax = "";
    public long port;
}
