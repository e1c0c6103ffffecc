/*
 * Starts the game on Android and carries out the platform calls the game makes through PlatformUI.
 * onCreate records in BaseInfo whether a network is connected, hands libGDX a MainGame built
 * around this activity, and only then sets up the billing helper, which onDestroy shuts down
 * before the activity's own teardown. The other methods turn game requests into Android intents
 * (SMS, page view, settings) or into server requests through SendData, using ANDROID_ID as the
 * device identity.
 */
package com.bribero.gamebai;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.sytalix.vn.MainGame;
import com.sytalix.vn.PlatformUI;
import com.sytalix.vn.base.BaseInfo;
import com.sytalix.vn.clientservice.SendData;

import standin.FacebookSignIn;
import standin.PushRegistration;

import java.util.ArrayList;

/**
 * The Android start, and the Android side of each platform call.
 */
public class AndroidLauncher extends AndroidApplication implements PlatformUI {
    public MainGame mainGame;
    public BillingHelper billingHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Read once at start; a network that comes up later does not change the flag here.
        BaseInfo.gI().isInternet = network != null && network.isConnected();
        // MainGame gets this activity as its PlatformUI, so game code reaches these methods
        // through MainGame.ui.
        mainGame = new MainGame(this);
        initialize(mainGame, new AndroidApplicationConfiguration());
        billingHelper = new BillingHelper(this);
        billingHelper.onCreate();
    }

    @Override
    protected void onDestroy() {
        billingHelper.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onSendSMS9029(String syntax, String port) {
        onSendSMS(syntax, port);
    }

    @Override
    public void onSendSMS(String body, String port) {
        // ACTION_SENDTO with an smsto: URI opens a messaging app addressed to port, with the text
        // filled in.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + port));
        intent.putExtra("sms_body", body);
        startActivity(intent);
    }

    @Override
    public void OpenFBLink(String fanpage, String idFanpage) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/" + idFanpage)));
        } catch (ActivityNotFoundException e) {
            // No Facebook app: the page in the browser.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fanpage)));
        }
    }

    @Override
    public void onLoginDuKhach() {
        // Login type 1, with the device id as user name and an empty password and token.
        SendData.onLogin(deviceId(), "", (byte) 1, "");
    }

    private String deviceId() {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public void onShowInAppPurchase() {
        // Buys only the first product of the list; an empty list does nothing.
        if (!mainGame.listProductIDs.isEmpty()) {
            billingHelper.purchaseInApp(mainGame.listProductIDs.get(0).productid);
        }
    }

    @Override
    public void moibanbechoi(ArrayList<String> invitables) {
        final int count = FacebookSignIn.invite(invitables);
        // The invite runs on the calling thread; the dialog is shown on the libGDX render thread,
        // where scene2d actors are touched.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                mainGame.mainScreen.dialogThongBao.onShow("Đã gửi lời mời tới " + count + " bạn");
            }
        });
    }

    @Override
    public void goInternetSetting() {
        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    @Override
    public void getRegID() {
        // Registers with the device id and sends the resulting id to the server.
        SendData.sendRegId(PushRegistration.register(deviceId()));
    }
}
