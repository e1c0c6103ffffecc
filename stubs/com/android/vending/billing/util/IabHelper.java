package com.android.vending.billing.util;

import android.app.Activity;
import android.content.Context;

/**
 * STAND-IN for Google Play's in-app billing helper, which cannot be had here; written from
 * BillingHelper's calls only. It answers unpaid: setup succeeds, the inventory holds no purchase
 * and a purchase flow fails, unless a test hands it a paid purchase with setNextPurchase.
 */
public class IabHelper {
    public String purchaseData, signature;
    private static Purchase nextPurchase;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public IabHelper(Context context, String base64Key) {
    }

    /**
     * For tests only: the next purchase flow ends paid with this purchase.
     */
    public static void setNextPurchase(Purchase purchase) {
        nextPurchase = purchase;
    }

    public void enableDebugLogging(boolean enable) {
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        listener.onIabSetupFinished(new IabResult(true, "Setup successful."));
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        listener.onQueryInventoryFinished(new IabResult(true, "Inventory refreshed."), new Inventory());
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String payload) {
        Purchase p = nextPurchase;
        nextPurchase = null;
        if (p == null) {
            listener.onIabPurchaseFinished(new IabResult(false, "No payment for " + sku + "."), null);
        } else {
            listener.onIabPurchaseFinished(new IabResult(true, "Success."), p);
        }
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        purchaseData = purchase.purchaseData;
        signature = purchase.signature;
        listener.onConsumeFinished(purchase, new IabResult(true, "Successful consume of " + purchase.sku + "."));
    }

    public void dispose() {
    }
}
