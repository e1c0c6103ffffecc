package com.sytalix.vn;

import com.sytalix.vn.clientservice.SendData;
import standin.FacebookSignIn;

import java.util.ArrayList;

/**
 * What the game asks of the platform it runs on (desktop or Android), through MainGame.ui. The
 * calls that only go to the server are the same on every platform.
 */
public interface PlatformUI {
    void onSendSMS9029(String syntax, String port);

    void onSendSMS(String body, String port);

    void OpenFBLink(String fanpage, String idFanpage);

    default void onLogin(String username, String pass, byte type, String token) {
        SendData.onLogin(username, pass, type, token);
    }

    default void onLoginFacebook() {
        String[] user = FacebookSignIn.signIn();
        SendData.onLogin(user[0], "", (byte) 2, user[1]);
    }

    void onLoginDuKhach();

    default void onRegister(String username, String pass) {
        SendData.onRegister(username, pass);
    }

    void onShowInAppPurchase();

    void moibanbechoi(ArrayList<String> invitables);

    void goInternetSetting();

    void getRegID();

    default void onGetPhoneCSKH() {
        SendData.onGetPhoneCSKH();
    }
}
