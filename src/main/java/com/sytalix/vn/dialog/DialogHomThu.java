/*
 * Shows mail in three tabs: messages, events and the admin chat. onShow(mess, event, tab) keeps
 * the two lists it is given, marks the chosen tab, and refills the scroll list with that tab's
 * lines. The text field and send button appear only on the chat tab. Opening the messages tab
 * zeroes the unread count and refreshes the badge on both lobby stages.
 */
package com.sytalix.vn.dialog;

import java.util.ArrayList;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.actor.MyTextField;
import com.sytalix.vn.base.BaseInfo;
import com.sytalix.vn.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.sytalix.vn.controller.ResourceManager;
import com.sytalix.vn.screens.MainScreen;
import com.sytalix.vn.stagegame.VipFreeStage;

/**
 * Mail: the messages (tab 0) and events (tab 1) the server sent at login, and Chat Admin (tab 2):
 * the conversation with the admin, where a typed message goes to the server.
 */
public class DialogHomThu extends BaseDialog {
    /** The conversation with the admin, as the server last sent it. */
    public ArrayList<String> chatAdmin = new ArrayList<>();
    /**
     * Replaced by each onShow call; a tab click reopens with these stored lists.
     */
    private ArrayList<String> allMess = new ArrayList<>(), allEvent = new ArrayList<>();
    private MyButton[] tabs = new MyButton[3];
    private Table list = new Table();
    private MyTextField txtChat;
    private MyButton btnSend;

    public DialogHomThu(MainScreen screen) {
        super(screen, 600, 380);
        addLabel("HÒM THƯ", 345);
        addCloseButton();
        String[] names = {"Thư", "Sự kiện", "Chat Admin"};
        for (int i = 0; i < tabs.length; i++) {
            final int tab = i;
            // A tab click reruns the full onShow, so switching tabs rebuilds the list.
            tabs[i] = place(new MyButton(names[i], "btn_tab_dialog1", ResourceManager.shared().fontarial18) {
                @Override
                public void precessClicked() {
                    onShow(allMess, allEvent, tab);
                }
            }, 110 + 190 * i, 270);
            // The disabled look marks the tab that is currently selected.
            tabs[i].setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasTuanTu.findRegion("btn_tab_dialog2")));
        }
        list.top().left();
        ScrollPane scroll = new ScrollPane(list, ResourceManager.shared().skinThanbai);
        // Only vertical scrolling; labels wrap within the 520-wide column, inside the pane's 540
        // width.
        scroll.setScrollingDisabled(true, false);
        scroll.setBounds(panel.getX() + 30, panel.getY() + 75, 540, 190);
        addActor(scroll);
        txtChat = addField("  Nội dung", 15);
        // Moved to the panel's left edge so the field leaves room for the send button at x 450.
        txtChat.setX(panel.getX() + 30);
        btnSend = place(new MyButton("Gửi", "btn_default", 0, font()) {
            @Override
            public void precessClicked() {
                // Blank input is ignored; the field is cleared only after a message is sent.
                if (txtChat.getText().trim().length() > 0) {
                    SendData.onChatAdmin(txtChat.getText().trim());
                    txtChat.setText("");
                }
            }
        }, 450, 15);
    }

    public void onShow(ArrayList<String> allMess, ArrayList<String> allEvent, int tab) {
        this.allMess = allMess;
        this.allEvent = allEvent;
        for (int i = 0; i < tabs.length; i++) {
            // The selected tab is disabled and orange, and the others are enabled and white.
            tabs[i].setDisabled(i == tab, i == tab ? Color.ORANGE : Color.WHITE);
        }
        txtChat.setVisible(tab == 2);
        btnSend.setVisible(tab == 2);
        list.clearChildren();
        // Tab 0 shows the messages, tab 1 the events, and any other value the admin chat.
        for (String text : tab == 0 ? allMess : tab == 1 ? allEvent : chatAdmin) {
            Label label = new Label(text, ResourceManager.shared().lblFontNew18);
            label.setWrap(true);
            list.add(label).width(520).pad(4).row();
        }
        // Only the messages tab clears the unread count; opening events or chat leaves it as it
        // is.
        if (tab == 0) {
            // The messages are read now.
            BaseInfo.gI().soTinNhan = 0;
            updateBadge();
        }
        onShow();
    }

    /**
     * Shows the unread count (BaseInfo.soTinNhan) on the mail button of the two lobby stages, as
     * the mail button itself does.
     */
    public void updateBadge() {
        // Both lobby stages carry their own copy of the badge, so both are updated together.
        for (VipFreeStage stage : new VipFreeStage[]{screen.menuStage, screen.vipFreeStage}) {
            stage.lblUnread.setText("" + BaseInfo.gI().soTinNhan);
            // At zero, both the number and its icon are hidden.
            stage.lblUnread.setVisible(BaseInfo.gI().soTinNhan > 0);
            stage.iconUnread.setVisible(BaseInfo.gI().soTinNhan > 0);
        }
    }
}
