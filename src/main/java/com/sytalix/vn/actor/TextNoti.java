/*
 * Shows a one-line ticker that scrolls a label from right to left across a clipped 550 by 30 area.
 * Each act call moves the inner group left, and the group restarts at the right edge once the text
 * has fully left the area. Draw clips the children to that area with the scissor stack. setText
 * queues the label change onto the application thread.
 */
package com.sytalix.vn.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.sytalix.vn.controller.ResourceManager;

public class TextNoti extends Group {
	private Group group;
	private final Rectangle widgetAreaBounds = new Rectangle();
	private final Rectangle scissorBounds = new Rectangle();
	/**
	 * The speed is in pixels per second, and the negative value moves the text left; at 60 frames
	 * per second that is about 1.76 pixels a frame.
	 */
	private float xNoti, vNoTi = -105.6f;
	Stage stage;
	Label lb_thongbao;
	private float WCLIP, HCLIP, XCLIP, YCLIP;

	public TextNoti(Stage stage) {
		this.stage = stage;
		setSize(550, 30);

		// Ignores touches so input reaches the actors underneath.
		setTouchable(Touchable.disabled);

		lb_thongbao = new Label("", ResourceManager.shared().lblStyleTahoma20);
		lb_thongbao.setPosition(0, 15);

		group = new Group();
		group.addActor(lb_thongbao);
		group.setSize(getWidth(), getHeight());
		addActor(group);

		this.XCLIP = 0;
		this.YCLIP = 0;
		this.WCLIP = getWidth();
		this.HCLIP = getHeight();

		// The clip rectangle is in local coordinates, and calculateScissors maps it to the screen
		// using the batch transform.
		widgetAreaBounds.set(XCLIP, YCLIP, WCLIP, HCLIP);
		xNoti = XCLIP + WCLIP;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		xNoti += vNoTi * delta;
		// restart from the right edge once the text has scrolled fully out on the left
		if (xNoti < XCLIP - lb_thongbao.getGlyphLayout().width) {
			xNoti = XCLIP + WCLIP;
		}
		group.setX(xNoti);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (isTransform())
			applyTransform(batch, computeTransform());
		// This must run after applyTransform so the scissor follows this actor's position.
		stage.calculateScissors(widgetAreaBounds, scissorBounds);
		// pushScissors returns false for an empty area, and then nothing is drawn and nothing is
		// popped.
		if (ScissorStack.pushScissors(scissorBounds)) {
			drawChildren(batch, parentAlpha);
			ScissorStack.popScissors();
		}
		if (isTransform())
			resetTransform(batch);
	}

	public void setText(final String text) {
		// Runs the change on the application thread, so callers on other threads never alter the
		// label during act or draw.
		Gdx.app.postRunnable(new Runnable() {

			@Override
			public void run() {
				lb_thongbao.setText(text);
			}
		});

	}
}
