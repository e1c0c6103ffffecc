/*
 * Reads and writes the player's settings in one libGDX Preferences file named gamebai. Each getter
 * supplies a default for a key never written. Each setter flushes right away, so the value is
 * stored even if no later save happens.
 */
package com.sytalix.vn;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.sytalix.vn.statics.Res;

/**
 * The player's stored settings, in libGDX Preferences.
 */
public class MyPref {
    private Preferences pref;

    public MyPref() {
        // Needs Gdx.app, so an instance can only be made after libGDX has started, as in
        // MainGame.create().
        pref = Gdx.app.getPreferences("gamebai");
    }

    public String getUsername() {
        // Empty string until a name has been stored.
        return pref.getString("username", "");
    }

    public void putUsername(String username) {
        pref.putString("username", username).flush();
    }

    public String getPassword() {
        return pref.getString("password", "");
    }

    public void putPassword(String password) {
        pref.putString("password", password).flush();
    }

    public boolean getSavePas() {
        return pref.getBoolean("savePas", false);
    }

    public void putSavePas(boolean savePas) {
        pref.putBoolean("savePas", savePas).flush();
    }

    public int getTypeLogin() {
        // 0 until a login type has been stored.
        return pref.getInteger("typeLogin", 0);
    }

    public void putTypeLogin(int typeLogin) {
        pref.putInteger("typeLogin", typeLogin).flush();
    }

    public boolean getAmthanh() {
        // Sound and vibration both default to on.
        return pref.getBoolean("amthanh", true);
    }

    public void putAmthanh(boolean amthanh) {
        pref.putBoolean("amthanh", amthanh).flush();
    }

    public boolean getRung() {
        return pref.getBoolean("rung", true);
    }

    public void putRung(boolean rung) {
        pref.putBoolean("rung", rung).flush();
    }

    public String getFBfanpage() {
        // Falls back to the Res texts until putFBfanpage stores other values.
        return pref.getString("fanpage", Res.TXT_Fanpage);
    }

    public String getIDFBfanpage() {
        return pref.getString("idFanpage", Res.TXT_ID_Fanpage);
    }

    public void putFBfanpage(String fanpage, String idFanpage) {
        // Both keys are written and then flushed together in one call.
        pref.putString("fanpage", fanpage).putString("idFanpage", idFanpage).flush();
    }
}
