/*
 * The libGDX game object: it holds the platform bridge, the settings store and the product and SMS
 * lists. create() queues the assets on a new AssetManager and then shows the LoadingScreen.
 */
package com.sytalix.vn;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sytalix.vn.controller.ResourceManager;
import com.sytalix.vn.network.ListenerServer;
import com.sytalix.vn.object.ProductID;
import com.sytalix.vn.object.SMS9029;
import com.sytalix.vn.screens.LoadingScreen;
import com.sytalix.vn.screens.MainScreen;

import java.util.ArrayList;

public class MainGame extends Game {
    /**
     * Static flag that Keyboard sets while its bar is shown and clears when it hides.
     */
    public static boolean isShowKeyboard = false;

    public PlatformUI ui;
    public AssetManager manager;
    public MyPref myPref;
    public MainScreen mainScreen;
    /**
     * Built together with the game, before create(), so it exists from construction onward.
     */
    public ListenerServer listernerServer = new ListenerServer(this);
    public int gameID;
    public ArrayList<ProductID> listProductIDs = new ArrayList<>();
    public ArrayList<SMS9029> listSms9029_viettel = new ArrayList<>();
    public ArrayList<SMS9029> listSms9029_mobi = new ArrayList<>();
    public ArrayList<SMS9029> listSms9029_vina = new ArrayList<>();

    public MainGame(PlatformUI ui) {
        this.ui = ui;
    }

    @Override
    public void create() {
        myPref = new MyPref();
        manager = new AssetManager();
        // load() only queues the files; nothing is read until the manager is updated.
        ResourceManager.shared().load(manager);
        setScreen(new LoadingScreen(this));
    }

    /**
     * Takes the actor off whatever group or stage holds it.
     */
    public void removeActor(Actor actor) {
        // A null actor is ignored, so callers may pass a field that was never set.
        if (actor != null) {
            actor.remove();
        }
    }
}
