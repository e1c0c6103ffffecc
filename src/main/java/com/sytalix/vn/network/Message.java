package com.sytalix.vn.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * One message between client and server: a command byte and a payload. On the wire it is the
 * command, the payload's length as an int, then the payload.
 */
public class Message {
    public byte command;
    private ByteArrayOutputStream os;
    private DataOutputStream dos;
    private DataInputStream dis;

    public Message(int command) {
        this.command = (byte) command;
        os = new ByteArrayOutputStream();
        dos = new DataOutputStream(os);
    }

    public Message(int command, byte[] data) {
        this.command = (byte) command;
        dis = new DataInputStream(new ByteArrayInputStream(data));
    }

    public DataOutputStream writer() {
        return dos;
    }

    public DataInputStream reader() {
        return dis;
    }

    public void write(DataOutputStream out) throws IOException {
        byte[] data = os.toByteArray();
        out.writeByte(command);
        out.writeInt(data.length);
        out.write(data);
        out.flush();
    }

    public static Message read(DataInputStream in) throws IOException {
        byte command = in.readByte();
        byte[] data = new byte[in.readInt()];
        in.readFully(data);
        return new Message(command, data);
    }
}
