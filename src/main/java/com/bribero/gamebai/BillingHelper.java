package com.bribero.gamebai;

import android.app.AlertDialog;
import android.util.Log;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.IabResult;
import com.android.vending.billing.util.Inventory;
import com.android.vending.billing.util.Purchase;
import com.sytalix.vn.clientservice.SendData;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintStream;

public class BillingHelper {
	public IabHelper mHelper;
	public AndroidLauncher main;
	boolean mIsPremium = false;
	boolean mSubscribedToInfiniteGas = false;
	// (arbitrary) request code for the purchase flow
	static final int RC_REQUEST = 10001;
	String payLoad = "";
	static final String TAG = "BillingHelper";

	public BillingHelper(AndroidLauncher main) {
		this.main = main;
	}

	public void onCreate() {
		try {
		    System.setOut(new PrintStream(new File("NUL")));
		} catch (FileNotFoundException er) {
		    er.printStackTrace();
		}
		base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
		Log.d(TAG, "Creating IAB helper.");
		mHelper = new IabHelper(main, base64EncodedPublicKey);

		// enable debug logging (for a production application, you should set
		// this to false).
		mHelper.enableDebugLogging(true);

		// Start setup. This is asynchronous and the specified listener
		// will be called once setup completes.
		Log.d(TAG, "Starting setup.");
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				Log.d(TAG, "Setup finished.");

				if (!result.isSuccess()) {
					// Oh noes, there was a problem.
					complain("Problem setting up in-app billing: " + result);
					return;
				}

				// Hooray, IAB is fully set up. Now, let's get an inventory of
				// stuff we own.
				if (mHelper != null){
					Log.d(TAG, "Setup successful. Querying inventory.");
					mHelper.queryInventoryAsync(mGotInventoryListener);
				}
			}
		});
	}

	// Listener that's called when we finish querying the items and
	// subscriptions we own
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(IabResult result,
				Inventory inventory) {
			Log.d(TAG, "Query inventory finished.");
			
			// Have we been disposed of in the meantime? If so, quit.
			if (mHelper == null)
				return;

			// Is it a failure?
			if (result.isFailure()) {
				complain("Failed to query inventory: " + result);
				return;
			}

			Log.d(TAG, "Query inventory was successful.");
			for (int i = 0; i < main.mainGame.listProductIDs.size(); i++) {
				Purchase object1Purchase = inventory.getPurchase(main.mainGame.listProductIDs.get(i).productid);
				if ((object1Purchase != null)
						&& verifyDeveloperPayload(object1Purchase)) {
					mHelper.consumeAsync(inventory.getPurchase(main.mainGame.listProductIDs.get(i).productid),
							mConsumeFinishedListener);
					return;
				}
			}
		}
	};

	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			Log.d(TAG, "Purchase finished: " + result + ", purchase: "
					+ purchase);

			// if we were disposed of in the meantime, quit.
			if (mHelper == null)
				return;

			if (result.isFailure()) {
				complain("Error purchasing: " + result);
				return;
			}
			if (!verifyDeveloperPayload(purchase)) {
				complain("Error purchasing. Authenticity verification failed.");
				return;
			}

			Log.d(TAG, "Purchase successful.");
			mHelper.consumeAsync(purchase, mConsumeFinishedListener);
		}

	};

	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			Log.d(TAG, "Consumption finished. Purchase: " + purchase
					+ ", result: " + result);

			// if we were disposed of in the meantime, quit.
			if (mHelper == null)
				return;
			
			if (result.isSuccess()) {
				SendData.send_data_inapp(mHelper.purchaseData,
						mHelper.signature);
				Log.d("BillingHelper", "Consumption successful. Provisioning.");
				Log.d("BillingHelper", "End consumption flow");
			} else {
				complain("Error while consuming: " + result);
			}
			Log.d("BillingHelper", "End consumption flow.");
		}
	};

	boolean verifyDeveloperPayload(Purchase p) {
		String payload = p.getDeveloperPayload();
		return payload.equals(payLoad);
	}

	public void onDestroy() {
		Log.d(TAG, "Destroying helper.");
		if (mHelper != null)
			mHelper.dispose();
		mHelper = null;
	}

	public String base64EncodedPublicKey;

	void complain(String message) {
		Log.e(TAG, "**** Billing Helper Error: " + message);
		alert("Error: " + message);
	}

	void alert(final String message) {
		main.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder bld = new AlertDialog.Builder(main);
				bld.setMessage(message);
				bld.setNeutralButton("OK", null);
				Log.d("BillingHelper", "Showing alert dialog: " + message);
				bld.create().show();
			}
		});
	}

	public void purchaseInApp(final String productId) {
		mHelper.launchPurchaseFlow(main, productId, RC_REQUEST,
				mPurchaseFinishedListener, payLoad);
	}
}
