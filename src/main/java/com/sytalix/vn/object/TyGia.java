package com.sytalix.vn.object;

/**
 * One row of the card rate table: face value, Xu given and bonus percent.
 */
public class TyGia {
    public long menhgia, xu, khuyenmai;
}
