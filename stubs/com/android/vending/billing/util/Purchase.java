package com.android.vending.billing.util;

/**
 * STAND-IN for a store purchase (see IabHelper): made only by a test, never by the stand-in.
 */
public class Purchase {
    public final String sku, developerPayload, purchaseData, signature;

    public Purchase(String sku, String developerPayload, String purchaseData, String signature) {
        this.sku = sku;
        this.developerPayload = developerPayload;
        this.purchaseData = purchaseData;
        this.signature = signature;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    @Override
    public String toString() {
        return "Purchase: " + sku;
    }
}
