/*
 * The typing bar lives hidden on the screen's dialogStage. onAddKeyBoard shows it, onSetTextField
 * points the typing at a field and raises the system keyboard, and onShow sets the button's text
 * and what it does. A click either moves the focus to the field whose index is one higher in the
 * list given to onShow, or sets Res.onClickDone, hides the bar and tells the listener. Each frame,
 * act() hides the bar once its field stops being shown or loses keyboard focus.
 */
package com.sytalix.vn.actor;

import com.badlogic.gdx.Gdx;
import com.sytalix.vn.MainGame;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.sytalix.vn.controller.ChildScrListener;
import com.sytalix.vn.controller.FontManager;
import com.sytalix.vn.screens.MainScreen;
import com.sytalix.vn.statics.Res;

import java.util.ArrayList;

/**
 * The typing bar: the keys typed go into the field given by onSetTextField, and its button moves
 * on to the next field of the list (by index) or, for the last one, finishes with
 * Res.onClickDone set and tells the listener.
 */
public class Keyboard extends Group {
    private MainScreen screen;
    private MyTextField textField;
    private ArrayList<MyTextField> listField;
    private ChildScrListener listener;
    private boolean isDone;
    private MyButton btnDone;

    public Keyboard(MainScreen screen) {
        this.screen = screen;
        // Made hidden and added to the dialog stage once; later shows and hides only switch
        // visibility.
        setVisible(false);
        screen.dialogStage.addActor(this);
    }

    public void onAddKeyBoard() {
        // Cleared on each show, so an earlier finished typing does not count for this one.
        Res.onClickDone = false;
        setVisible(true);
        toFront();
        MainGame.isShowKeyboard = true;
    }

    public void onSetTextField(MyTextField field, boolean isShowText, String hint) {
        textField = field;
        // A field not yet on a stage cannot take focus; it still gets the cursor and the system
        // keyboard.
        if (field.getStage() != null) {
            field.getStage().setKeyboardFocus(field);
        }
        // The cursor goes to the end of any text already there.
        field.setCursorPosition(field.getText().length());
        Gdx.input.setOnscreenKeyboardVisible(true);
    }

    public void onShow(String label, boolean isDone, Group group, boolean isMove, ChildScrListener listener, ArrayList<MyTextField> listField) {
        onShow(label, isDone, group, isMove, listener);
        // Set after the five-argument call, which clears listField, so the list given here is
        // kept.
        this.listField = listField;
    }

    public void onShow(String label, boolean isDone, Group group, boolean isMove, ChildScrListener listener) {
        this.isDone = isDone;
        this.listener = listener;
        this.listField = null;
        // The old button is removed before a new one is made, so each onShow leaves a single
        // button.
        if (btnDone != null) {
            btnDone.remove();
        }
        btnDone = new MyButton(label, "keyboard_btn", 0, FontManager.getInstance().font_notoSans18) {
            @Override
            public void precessClicked() {
                onClickButton();
            }
        };
        // 10 pixels from the right of a 960-wide space and 10 from the bottom; a 120-wide button
        // goes at x = 830.
        btnDone.setPosition(960 - btnDone.getWidth() - 10, 10);
        addActor(btnDone);
    }

    private void onClickButton() {
        // With three fields and focus on index 1, the click moves to index 2. On index 2 (2 + 1 is
        // not below 3), with isDone set or with no list, it finishes instead.
        if (!isDone && listField != null && textField.index + 1 < listField.size()) {
            onSetTextField(listField.get(textField.index + 1), true, "");
        } else {
            // Set before the listener is told, so onChildScrDismiss reads it as true.
            Res.onClickDone = true;
            onHide();
            if (listener != null) {
                listener.onChildScrDismiss();
            }
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // The keyboard goes with its field when the field is hidden or loses the typing.
        if (isVisible() && textField != null && (!textField.ascendantsVisible() || !textField.hasKeyboardFocus())) {
            onHide();
        }
    }

    public void onHide() {
        setVisible(false);
        MainGame.isShowKeyboard = false;
        Gdx.input.setOnscreenKeyboardVisible(false);
        // Focus is taken off the field, so it stops taking keys once the bar is hidden.
        if (textField != null && textField.getStage() != null) {
            textField.getStage().setKeyboardFocus(null);
        }
    }
}
