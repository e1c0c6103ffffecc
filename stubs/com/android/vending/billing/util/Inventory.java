package com.android.vending.billing.util;

/**
 * STAND-IN for the billing helper's inventory (see IabHelper): it holds no purchase.
 */
public class Inventory {
    public Purchase getPurchase(String sku) {
        return null;
    }
}
