package com.sytalix.vn.network;

import com.badlogic.gdx.Gdx;
import com.sytalix.vn.base.BaseInfo;
import com.sytalix.vn.statics.Res;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * The connection to the game server. Its address is the setting game.host / game.port (system
 * properties), by default Res.IP and Res.PORT. Each message the server sends is handed to
 * MainGame.listernerServer on the game thread.
 */
public class NetworkUtil {
    private static NetworkUtil instance;

    /** True once the server has answered the greeting of ListenerServer.initConnect. */
    public volatile boolean connected = false;
    private volatile Socket socket;
    private DataOutputStream out;

    public static NetworkUtil GI() {
        if (instance == null) {
            instance = new NetworkUtil();
        }
        return instance;
    }

    /**
     * Connects to "host:port", or to the setting when address is null. A server that cannot be
     * reached leaves BaseInfo.isInternet false.
     */
    public void connect(String address) {
        close();
        if (address == null) {
            address = System.getProperty("game.host", Res.IP) + ":" + System.getProperty("game.port", "" + Res.PORT);
        }
        String host = address.substring(0, address.lastIndexOf(':'));
        int port = Integer.parseInt(address.substring(address.lastIndexOf(':') + 1));
        try {
            final Socket s = new Socket();
            s.connect(new InetSocketAddress(host, port), 3000);
            socket = s;
            out = new DataOutputStream(s.getOutputStream());
            BaseInfo.gI().isInternet = true;
            Thread reader = new Thread(new Runnable() {
                @Override
                public void run() {
                    read(s);
                }
            }, "NetworkUtil");
            reader.setDaemon(true);
            reader.start();
        } catch (IOException e) {
            Gdx.app.log("NetworkUtil", "cannot reach " + address + ": " + e.getMessage());
            BaseInfo.gI().isInternet = false;
        }
    }

    private void read(Socket s) {
        try {
            DataInputStream in = new DataInputStream(s.getInputStream());
            while (true) {
                final Message message = Message.read(in);
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        // A message of a connection closed since is dropped.
                        if (s == socket) {
                            BaseInfo.gI().game.listernerServer.onMessage(message);
                        }
                    }
                });
            }
        } catch (IOException e) {
            if (s == socket) {
                connected = false;
                socket = null;
            }
        }
    }

    public synchronized void sendMessage(Message message) throws IOException {
        if (socket == null) {
            connect(null);
            if (socket == null) {
                throw new IOException("không kết nối được máy chủ");
            }
            // A new connection greets the server first, as the start does, for its settings.
            BaseInfo.gI().game.listernerServer.initConnect();
        }
        message.write(out);
    }

    public void close() {
        connected = false;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                Gdx.app.log("NetworkUtil", "close: " + e.getMessage());
            }
            socket = null;
        }
    }
}
