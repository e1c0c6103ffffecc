package com.sytalix.vn;

import java.util.ArrayList;

/**
 * What the game asks of the platform it runs on (desktop or Android), through MainGame.ui.
 */
public interface PlatformUI {
    void onSendSMS9029(String syntax, String port);

    void onSendSMS(String body, String port);

    void OpenFBLink(String fanpage, String idFanpage);

    void onLogin(String username, String pass, byte type, String token);

    void onLoginFacebook();

    void onLoginDuKhach();

    void onRegister(String username, String pass);

    void onShowInAppPurchase();

    void moibanbechoi(ArrayList<String> invitables);

    void goInternetSetting();

    void getRegID();

    void onGetPhoneCSKH();
}
