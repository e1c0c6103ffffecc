/*
 * Starts the game on desktop through LWJGL3 and answers the game's platform calls without a phone.
 * SMS and fan-page requests appear as text in the notice dialog. Guest login and push registration
 * both use an id built from the OS user name. Purchases go through AppStore. main makes the
 * launcher first, hands it to MainGame and only then starts the application, so mainGame is set
 * before the game runs.
 */
package com.sytalix.vn.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.sytalix.vn.MainGame;
import com.sytalix.vn.PlatformUI;
import com.sytalix.vn.base.BaseInfo;
import com.sytalix.vn.clientservice.SendData;

import standin.AppStore;
import standin.FacebookSignIn;
import standin.PushRegistration;

import java.util.ArrayList;

/**
 * The desktop start: a 960x540 window, and the desktop side of each platform call.
 */
public class DesktopLauncher implements PlatformUI {
    /**
     * Set by main right after the launcher is made; the methods that show dialogs reach the main
     * screen through it.
     */
    public MainGame mainGame;

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration cfg = new Lwjgl3ApplicationConfiguration();
        cfg.setTitle("Game Bài");
        // The same 960 by 540 area that the dialogs lay themselves out in.
        cfg.setWindowedMode(960, 540);
        DesktopLauncher launcher = new DesktopLauncher();
        launcher.mainGame = new MainGame(launcher);
        new Lwjgl3Application(launcher.mainGame, cfg);
    }

    @Override
    public void onSendSMS9029(String syntax, String port) {
        // The 9029 variant gets no handling of its own here; it shows the same notice as
        // onSendSMS.
        onSendSMS(syntax, port);
    }

    @Override
    public void onSendSMS(String body, String port) {
        mainGame.mainScreen.dialogThongBao.onShow("Soạn tin: " + body + " gửi " + port);
    }

    @Override
    public void OpenFBLink(String fanpage, String idFanpage) {
        mainGame.mainScreen.dialogThongBao.onShow(fanpage + " " + idFanpage);
    }

    @Override
    public void onLoginDuKhach() {
        // Guest login sends the id from deviceId, with the other arguments fixed.
        SendData.onLogin(deviceId(), "", (byte) 1, "");
    }

    private static String deviceId() {
        // One OS user always gets the same id; for example, user "player" gives "pc-player".
        return "pc-" + System.getProperty("user.name");
    }

    /**
     * A desktop has no store: the store stand-in lists the products and, as on Android, the first
     * one is bought; the store answers unpaid.
     */
    @Override
    public void onShowInAppPurchase() {
        // Counts each request, including requests that end with nothing bought.
        BaseInfo.isRequestIapp++;
        // Cleared before refilling, so repeated calls don't pile up duplicate products.
        BaseInfo.gI().listPurchaseIOS.clear();
        BaseInfo.gI().listPurchaseIOS.addAll(AppStore.products(mainGame.listProductIDs));
        mainGame.mainScreen.dialogWaitting.onHide();
        // With no product ids nothing is bought, and get(0) is never reached.
        if (!mainGame.listProductIDs.isEmpty()) {
            mainGame.mainScreen.dialogThongBao.onShow(AppStore.buy(mainGame.listProductIDs.get(0).productid));
        }
    }

    @Override
    public void moibanbechoi(ArrayList<String> invitables) {
        mainGame.mainScreen.dialogThongBao.onShow("Đã gửi lời mời tới " + FacebookSignIn.invite(invitables) + " bạn");
    }

    @Override
    public void goInternetSetting() {
        // A desktop has no network settings page to open.
    }

    @Override
    public void getRegID() {
        // Whatever register returns for this device id goes to the server.
        SendData.sendRegId(PushRegistration.register(deviceId()));
    }
}
