package com.sytalix.vn.actor;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;

import java.util.ArrayList;

/**
 * A text field with its own copy of the style, so a field can change its colours alone. index is
 * its place in the list of fields the keyboard moves through.
 */
public class MyTextField extends TextField {
    public int index = 0;

    public MyTextField(String text, TextFieldStyle style) {
        super(text, new TextFieldStyle(style));
    }

    public MyTextField(String text, TextFieldStyle style, ArrayList<MyTextField> group) {
        this(text, style);
    }
}
