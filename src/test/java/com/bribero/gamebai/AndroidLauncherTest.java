/*
 * Robolectric tests of the Android launcher activity. Each test starts the activity through its
 * whole lifecycle first. They check that SMS and settings requests become the expected intents,
 * and that buying with no queued purchase shows an error alert. They check that a queued purchase
 * reaches a local socket as an INAPP message, and that the manifest declares the push receiver and
 * its permission.
 */
package com.bribero.gamebai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.provider.Settings;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.Purchase;
import com.bribero.gamebai.notification.MyReceiver;
import com.sytalix.vn.base.BaseInfo;
import com.sytalix.vn.network.Cmd;
import com.sytalix.vn.network.Message;
import com.sytalix.vn.object.ProductID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
    private AndroidLauncher launcher;

    @Before
    public void setUp() {
        // setup drives the activity through create, start and resume, so the game and billing
        // helper must already exist when it returns.
        launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        assertNotNull(launcher.mainGame);
        assertNotNull(launcher.billingHelper.mHelper);
        // Adds a product id before each test, so the purchase flows have an item to buy.
        launcher.mainGame.listProductIDs.add(new ProductID("xu_10000"));
    }

    @Test
    public void platformIntents() {
        launcher.onSendSMS("NAP 10", "8710");
        // getNextStartedActivity returns the started intents in order, so each check reads the
        // intent started by the call just before it.
        Intent sms = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:8710", sms.getDataString());
        assertEquals("NAP 10", sms.getStringExtra("sms_body"));
        launcher.goInternetSetting();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(launcher).getNextStartedActivity().getAction());
    }

    @Test
    public void unpaidPurchaseShowsError() {
        // No purchase is queued in this test, so the purchase fails and an error alert is
        // expected.
        launcher.onShowInAppPurchase();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertTrue(shadowOf(alert).getMessage().toString().startsWith("Error: Error purchasing"));
    }

    @Test
    public void paidPurchaseIsSent() throws Exception {
        // Port 0 lets the system pick a free port on loopback; the accept timeout makes the test
        // fail after 5 s instead of hanging.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            server.setSoTimeout(5000);
            // The test expects the client to connect to the host and port named by these
            // properties.
            System.setProperty("game.host", "127.0.0.1");
            System.setProperty("game.port", "" + server.getLocalPort());
            // Only filled in when still null, so a game set up earlier is kept.
            if (BaseInfo.gI().game == null) {
                BaseInfo.gI().game = launcher.mainGame;
            }
            // Queues the purchase the helper reports next; the test expects its JSON and then its
            // last string to be sent on unchanged.
            IabHelper.setNextPurchase(new Purchase("xu_10000", "", "{\"orderId\":\"GPA.1\"}", "c2ln"));
            launcher.onShowInAppPurchase();
            try (Socket client = server.accept()) {
                DataInputStream in = new DataInputStream(client.getInputStream());
                Message m = Message.read(in);
                // A HELLO sent first on connect is skipped, so either opening works.
                if (m.command == Cmd.HELLO) {
                    m = Message.read(in);
                }
                assertEquals(Cmd.INAPP, m.command);
                assertEquals("{\"orderId\":\"GPA.1\"}", m.reader().readUTF());
                assertEquals("c2ln", m.reader().readUTF());
            }
        }
    }

    @Test
    public void manifestHasReceiverAndPermission() throws Exception {
        PackageManager pm = launcher.getPackageManager();
        PackageInfo info = pm.getPackageInfo(launcher.getPackageName(), PackageManager.GET_RECEIVERS | PackageManager.GET_PERMISSIONS);
        // The first receiver must be MyReceiver, and only senders holding that permission may
        // reach it.
        assertEquals(MyReceiver.class.getName(), info.receivers[0].name);
        assertEquals("com.google.android.c2dm.permission.SEND", info.receivers[0].permission);
        // Unqualified, Manifest is the app package's own class, since android.Manifest is not
        // imported.
        assertEquals(Manifest.permission.C2D_MESSAGE, info.permissions[0].name);
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, info.permissions[0].getProtection());
        // The intent is limited to this package, so the first match must be this app's own
        // receiver.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(launcher.getPackageName());
        assertEquals(MyReceiver.class.getName(), pm.queryBroadcastReceivers(push, 0).get(0).activityInfo.name);
    }
}
