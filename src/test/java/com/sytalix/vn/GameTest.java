package com.sytalix.vn;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.sytalix.vn.desktop.DesktopLauncher;
import com.sytalix.vn.network.NetworkUtil;
import com.sytalix.vn.screens.MainScreen;
import standin.GameServer;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.IntBuffer;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.fail;

/**
 * Runs the game as the desktop start does, on libGDX's headless backend with a stand-in GL,
 * against the game-server stand-in on a free loopback port. Test code runs on the game thread
 * through gl(...).
 */
public abstract class GameTest {
    protected static GameServer server;
    protected static MainGame game;
    private static Thread glThread;

    protected static void startGame(boolean withServer) throws Exception {
        int port;
        if (withServer) {
            server = new GameServer("stubs/server.properties");
            port = server.start(0);
        } else {
            ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
            port = closed.getLocalPort();
            closed.close();
        }
        System.setProperty("game.host", "127.0.0.1");
        System.setProperty("game.port", "" + port);
        final int[] ids = {0};
        Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class[]{GL20.class}, (p, m, args) -> {
            if (m.getName().equals("glCreateShader") || m.getName().equals("glCreateProgram")) return ++ids[0];
            if ((m.getName().equals("glGetShaderiv") || m.getName().equals("glGetProgramiv"))
                    && ((Integer) args[1] == GL20.GL_COMPILE_STATUS || (Integer) args[1] == GL20.GL_LINK_STATUS)) {
                ((IntBuffer) args[2]).put(0, 1);
            }
            Class<?> r = m.getReturnType();
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            return r == float.class ? 0f : null;
        });
        DesktopLauncher ui = new DesktopLauncher();
        game = ui.mainGame = new MainGame(ui);
        HeadlessApplicationConfiguration cfg = new HeadlessApplicationConfiguration();
        cfg.preferencesDirectory = "target/prefs-" + System.nanoTime();
        new HeadlessApplication(game, cfg);
        waitFor("the login stage", () -> game.mainScreen != null && game.mainScreen.currenStage != null);
        gl(() -> {
            glThread = Thread.currentThread();
            game.mainScreen.viewport.update(960, 540, true);
            return null;
        });
    }

    /**
     * Logs out as the exit button does, plays as a guest (Chơi ngay on the login stage) and waits
     * for the lobby.
     */
    protected static void loginAsGuest() throws Exception {
        gl(() -> {
            NetworkUtil.GI().close();
            game.mainScreen.disableAllDialog();
            game.mainScreen.setStage(MainScreen.StateGame.LOGIN);
            return null;
        });
        click(field(game.mainScreen.loginStage, "btnChoiNgay"));
        waitFor("the lobby", () -> game.mainScreen.stateGame == MainScreen.StateGame.MENU);
    }

    /**
     * Runs c on the game thread and returns its result.
     */
    protected static <T> T gl(Callable<T> c) throws Exception {
        if (Thread.currentThread() == glThread) {
            return c.call();
        }
        FutureTask<T> task = new FutureTask<>(c);
        Gdx.app.postRunnable(task);
        return task.get(10, TimeUnit.SECONDS);
    }

    protected static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            if (Gdx.app != null && game.getScreen() != null && gl(condition)) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    /**
     * Touches the middle of the actor through MainScreen's dialog stage, then its current stage,
     * as the screen's input does.
     */
    protected static void click(Actor actor) throws Exception {
        gl(() -> {
            Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
            actor.getStage().stageToScreenCoordinates(p);
            Stage[] stages = {game.mainScreen.dialogStage, game.mainScreen.currenStage};
            for (Stage s : stages) {
                if (s.touchDown((int) p.x, (int) p.y, 0, 0)) {
                    s.touchUp((int) p.x, (int) p.y, 0, 0);
                    break;
                }
            }
            return null;
        });
    }

    /**
     * Clicks the field, then types the text into it key by key.
     */
    protected static void type(TextField field, String text) throws Exception {
        click(field);
        gl(() -> {
            field.setText("");
            for (char c : text.toCharArray()) {
                field.getStage().keyTyped(c);
            }
            return null;
        });
    }

    /**
     * The texts of the labels in the group, one a line.
     */
    protected static String texts(Group group) throws Exception {
        return gl(() -> {
            StringBuilder sb = new StringBuilder();
            for (Actor a : group.getChildren()) {
                if (a instanceof Label) sb.append(((Label) a).getText()).append('\n');
            }
            return sb.toString();
        });
    }

    /**
     * A private field of an object, as the stage holds it.
     */
    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) throws Exception {
        Class<?> c = owner.getClass();
        while (true) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
            }
        }
    }
}
