/*
 * A hidden-by-default chat panel built from a bar with a text field, send, emoticon and close
 * buttons, above a background. The background holds two scroll panes of the same size and
 * position: the message log and a grid of smiley buttons. Only one pane is shown at a time, and
 * the emoticon button toggles between them. Typed text and clicked smileys both go out through
 * SendData.onSendMsgChat, and the panel then hides. Incoming lines are appended with putMessage.
 * The static emoticons map pairs each smiley code with its atlas region name.
 */
package com.sytalix.vn.actor;

import com.badlogic.gdx.utils.Align;
import com.sytalix.vn.MainGame;
import com.sytalix.vn.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.sytalix.vn.controller.ChildScrListener;
import com.sytalix.vn.controller.ResourceManager;
import com.sytalix.vn.statics.Res;

import java.util.HashMap;

public class Chat extends Group {
	private ScrollPane scrollPaneMessage, scrollPaneSmileys;
	private MainGame mainGame;
	private Image img_bar, img_background;
	private MyTextField txtChat;
	private MyButton btn_close, btn_send, btn_emo;
	/**
	 * Index i of smileys pairs with index i of smileName: initEmotion sends smileys[i] and draws
	 * region smileName[i]. Both arrays hold 28 entries, and smileName must be at least as long as
	 * smileys or initEmotion throws.
	 */
	public static String[] smileys = new String[] { ":(", ";)", ":D", ";;)", ">:D<", ":-/",
			":x", ":-O", "X(", ":>", ":-S", "#:-S", ">:)", ":(|", ":))", ":|", "/:)", "=;", "8-|", ":-&",
			":-$", "[-(", "(:|", "=P~", ":-?", "=D>", "@-)", ":-<" };
	private String[] smileName = new String[]{
			"a1", "a2", "a3", "a4", "a5", "a6", "a7", "a8", "a9", "a10",
			"a11", "a12", "a13", "a14", "a15", "a16", "a17", "a18", "a19", "a20",
			"a21", "a22", "a23", "a24", "a25", "a26", "a27", "a28"
	};
	private Table tblChat;
	/**
	 * Filled by the static block below with the same code-to-region pairs as the two arrays.
	 */
	public static final HashMap<String, String> emoticons = new HashMap<String, String>();

	public Chat(MainGame mainGame) {
		
		this.mainGame = mainGame;
		img_bar = new Image(ResourceManager.shared().atlasTuanTu.findRegion("chat_bar"));
		img_background = new Image(ResourceManager.shared().atlasTuanTu.findRegion("chat_bg"));

		txtChat = new MyTextField("", ResourceManager.shared().txtStyleChat);
		txtChat.setMessageText(" Nội dung chat..");
		txtChat.setWidth(txtChat.getWidth() + 20);
		txtChat.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtChat, false, "Nội dung chat");
				// The listener runs when the on-screen keyboard is dismissed, and it only sends
				// when Res.onClickDone is set.
				mainGame.mainScreen.keyboard.onShow("Send", true, Chat.this, true,
						new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {

						if (Res.onClickDone) {
							// Only texts of 1 to 39 characters are sent; for example, 39
							// characters is sent, while an empty text or 40 characters shows the
							// notice dialog instead.
							if (txtChat.getText().length() > 0
									&& txtChat.getText().length() < 40) {
								SendData
										.onSendMsgChat(txtChat.getText());
								txtChat.setText("");
							} else {
								mainGame.mainScreen.dialogThongBao
								.onShow("Vui lòng không nhập quá 40 ký tự!");
							}

							// Hides the panel in both branches once the keyboard was dismissed
							// with Res.onClickDone set.
							onHide();
						}
					}
				});
			}
		});
		btn_send = new MyButton("chat_send") {
			@Override
			public void precessClicked() {
				if (txtChat.getText().length() > 0
						&& txtChat.getText().length() < 40) {
					SendData
							.onSendMsgChat(txtChat.getText());
					txtChat.setText("");
				} else {
					mainGame.mainScreen.dialogThongBao
							.onShow("Vui lòng không nhập quá 40 ký tự!");
				}
				// Hides the panel even when the text was rejected, so the notice dialog is left on
				// screen alone.
				onHide();
			}
		};
		isInEmo = false;
		btn_emo = new MyButton("chat_emo") {
			@Override
			public void precessClicked() {
				// The two panes overlap exactly, so swapping visibility switches the background
				// area between log and smiley grid.
				if (!isInEmo) {
					scrollPaneMessage.setVisible(false);
					scrollPaneSmileys.setVisible(true);
				} else {
					scrollPaneMessage.setVisible(true);
					scrollPaneSmileys.setVisible(false);
				}
				isInEmo = !isInEmo;
			}
		};

		btn_close = new MyButton("chat_close") {
			@Override
			public void precessClicked() {
				onHide();
			}
		};

		// Layout is relative to img_bar at the origin: the background is centred on the bar and
		// sits on its top edge.
		img_background.setPosition(img_bar.getX(Align.center)
				- img_background.getWidth() / 2, img_bar.getY(Align.top));
		txtChat.setPosition(5, img_bar.getY(Align.center) - txtChat.getHeight() / 2);
		btn_send.setPosition(txtChat.getX(Align.right) + 5, txtChat.getY() + 5);
		btn_emo.setPosition(img_bar.getX(Align.right) + 5, 0);
		// Places the close button so it overlaps the background's top-right corner by 15 pixels.
		btn_close.setPosition(img_background.getX(Align.right) - 15,
				img_background.getY(Align.top) - 15);
		addActor(img_bar);
		addActor(img_background);
		addActor(txtChat);
		addActor(btn_send);
		addActor(btn_emo);

		// These calls must come after the background is positioned, because both panes copy its
		// size and position.
		initMessage();
		initEmotion();

		setVisible(false);
		// Added last so it draws above the scroll panes and gets touches before them.
		addActor(btn_close);
	}

	private void initMessage() {
		tblChat = new Table();
		tblChat.align(Align.topLeft);
		tblChat.setSize(img_background.getWidth(), img_background.getHeight());
		scrollPaneMessage = new ScrollPane(tblChat);
		scrollPaneMessage.setSize(img_background.getWidth(),
				img_background.getHeight());
		scrollPaneMessage.setPosition(img_background.getX(),
				img_background.getY());
		// Disables horizontal scrolling only, so the log scrolls vertically and long lines must
		// wrap.
		scrollPaneMessage.setScrollingDisabled(true, false);
		scrollPaneMessage.setVisible(true);
		addActor(scrollPaneMessage);
	}

	private void initEmotion() {
		Table table = new Table();
		table.align(Align.left);
		for (int i = 0; i < smileys.length; i++) {
			// A final copy of the index, so each button's listener keeps its own smiley.
			final int k = i;
			Group group = new Group();
			// three smileys per row
			if (i % 3 == 0) {
				table.row();
			}
			final MyButton smiles = new MyButton(ResourceManager.shared().atlasTuanTu.findRegion(smileName[k])) {
				@Override
				public void precessClicked() {
					SendData.onSendMsgChat(smileys[k]);
					onHide();
				}
			};
			// Scales the button by 1.3, and the wrapping group takes the scaled size so the table
			// cell fits it.
			smiles.setSize(smiles.getWidth() * 1.3f, smiles.getHeight() * 1.3f);
			group.addActor(smiles);
			group.setSize(smiles.getWidth(), smiles.getHeight());
			table.add(group);
		}

		scrollPaneSmileys = new ScrollPane(table);
		scrollPaneSmileys.setSize(img_background.getWidth(),
				img_background.getHeight());
		scrollPaneSmileys.setPosition(img_background.getX(),
				img_background.getY());
		scrollPaneSmileys.setScrollingDisabled(true, false);
		scrollPaneSmileys.setVisible(false);
		addActor(scrollPaneSmileys);
	}

	public void onShow() {
		// Raises the chat of the current casino screen through mainGame rather than this instance
		// directly.
		mainGame.mainScreen.curentCasino.chat.toFront();
		scrollPaneMessage.setVisible(true);
		scrollPaneSmileys.setVisible(false);
		// Every show starts on the message log, whatever pane was open when the panel was hidden.
		isInEmo = false;
		setVisible(true);
	}

	public void onHide() {
		setVisible(false);
	}

	public void putMessage(String nick, String message) {
		// Row height is chosen from the length of the "nick :message" text: up to 20 characters
		// gets 22, 21 to 25 gets 42, and longer gets 62; for example, "Bob :hello" has 10
		// characters and gets 22.
		String content = nick + " :" + message;
		Label lblContent = new Label(content, ResourceManager.shared().lblFontNew16);
		if (content.length() <= 20)
			lblContent.setHeight(22);
		else if (content.length() <= 25) {
			lblContent.setHeight(42);
		} else
			lblContent.setHeight(62);
		// Wraps inside the background width minus 15, which leaves room for the 5-pixel left pad.
		lblContent.setWidth(img_background.getWidth() - 15);
		lblContent.setWrap(true);
		Group gr=new Group(); 
		gr.addActor(lblContent);
		// The table measures the group, so the group takes the label's size to give the row its
		// height.
		gr.setSize(lblContent.getWidth(),lblContent.getHeight());
		tblChat.add(gr).padLeft(5).row();
	}

	@Override
	public void act(float delta) {
		super.act(delta);

	}

	public void resetChat() {
		// Removes every logged line; the smiley grid is a separate table and is kept.
		tblChat.clear();
	}

	private boolean isInEmo = false;
	public boolean isShow = false;
	static {
		// Entries follow the same order as the smileys and smileName arrays.
		emoticons.put(":(", "a1");
		emoticons.put(";)", "a2");
		emoticons.put(":D", "a3");
		emoticons.put(";;)", "a4");
		emoticons.put(">:D<", "a5");
		emoticons.put(":-/", "a6");
		emoticons.put(":x", "a7");
		emoticons.put(":-O", "a8");
		emoticons.put("X(", "a9");
		emoticons.put(":>", "a10");
		emoticons.put(":-S", "a11");
		emoticons.put("#:-S", "a12");
		emoticons.put(">:)", "a13");
		emoticons.put(":(|", "a14");
		emoticons.put(":))", "a15");
		emoticons.put(":|", "a16");
		emoticons.put("/:)", "a17");
		emoticons.put("=;", "a18");
		emoticons.put("8-|", "a19");
		emoticons.put(":-&", "a20");
		emoticons.put(":-$", "a21");
		emoticons.put("[-(", "a22");
		emoticons.put("(:|", "a23");
		emoticons.put("=P~", "a24");
		emoticons.put(":-?", "a25");
		emoticons.put("=D>", "a26");
		emoticons.put("@-)", "a27");
		emoticons.put(":-<", "a28");
	}
}
