package com.sytalix.vn.object;

/**
 * An in-app product of the store.
 */
public class ProductID {
    public String productid;

    public ProductID(String productid) {
        this.productid = productid;
    }
}
