package com.sytalix.vn.object;

/**
 * One exchanged gift, read from the server's "name|status|date" text.
 */
public class HistoryGift {
    public String name = "", status = "", date = "";

    public void setHistory(String history) {
        String[] parts = history.split("\\|", -1);
        name = parts[0];
        status = parts.length > 1 ? parts[1] : "";
        date = parts.length > 2 ? parts[2] : "";
    }
}
