/*
 * Shows a loading screen whose fill bar follows game.manager's loading progress. Once loading
 * completes, it starts the network connection, hands the loaded assets to ResourceManager and
 * switches to MainScreen in the login state. On every update it acts the stage, eases the shown
 * percentage toward the real progress and resizes the filled bar. The two flags make the connect
 * and resource steps run once, even though the completed branch is entered on every later frame.
 * With no internet, MainScreen opens with a notice whose dismissal calls goInternetSetting;
 * otherwise the switch waits until NetworkUtil reports a connection.
 */
package com.sytalix.vn.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.Align;
import com.sytalix.vn.MainGame;
import com.sytalix.vn.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.sytalix.vn.controller.ChildScrListener;
import com.sytalix.vn.controller.ResourceManager;
import com.sytalix.vn.network.NetworkUtil;

public class LoadingScreen extends DefaultScreen {
	/**
	 * These are static, so each new LoadingScreen replaces the actors that other code reads
	 * through the class.
	 */
	public static Image bkg, m_loadBar, m_loaded, load_effect, load_effect_2;
	public static Label lblPercent;
	/**
	 * The displayed progress runs from 0 to 1 and is eased toward the manager's real value rather
	 * than jumping to it.
	 */
	float percent = 0;
	boolean isConnect = false, isLoad = false;
	/**
	 * This is the full bar width. The filled image's width is percent times this value, so 0.4
	 * gives 200.
	 */
	float w_const = 500;

	private Stage stage = new Stage(viewport);
	private SpriteBatch batch = new SpriteBatch();

	public LoadingScreen(final MainGame game) {
		super(game);
		BaseInfo.gI().game = game;

		Texture loadingTexture = new Texture(Gdx.files.internal("data/loading.png"));
		loadingTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		bkg = new Image(loadingTexture);
		bkg.setSize(960,540);
		stage.addActor(bkg);

		Texture loadbar = new Texture(Gdx.files.internal("data/m_loadBar.png"));
		loadbar.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		m_loadBar = new Image(loadbar);
		m_loadBar.setWidth(w_const);
		// Centers the bar horizontally on the background and places it 50 units below the
		// background's vertical center.
		m_loadBar.setPosition(bkg.getX(Align.center) - m_loadBar.getWidth()/2, bkg.getY(Align.center)-50);
		stage.addActor(m_loadBar);

		Texture m_loadedT = new Texture(Gdx.files.internal("data/m_loaded.png"));
		m_loadedT.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		m_loaded = new Image(m_loadedT);
		// The filled image starts at zero width over the bar and grows in update.
		m_loaded.setSize(0, m_loadBar.getHeight());
		m_loaded.setPosition(m_loadBar.getX(), m_loadBar.getY());
		stage.addActor(m_loaded);

		BitmapFont font_percent = new BitmapFont(Gdx.files.internal("font/fontarial/arial18.fnt"));
		font_percent.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		Label.LabelStyle labelStyle = new Label.LabelStyle(font_percent, Color.YELLOW);

		lblPercent = new Label("0%", labelStyle);
		lblPercent.setWidth(82);
		stage.addActor(lblPercent);
		lblPercent.setPosition(480-lblPercent.getWidth()/2, 150);

		Texture t_effect = new Texture(Gdx.files.internal("data/effect_light.png"));
		t_effect.setFilter(TextureFilter.Linear, TextureFilter.Linear);


		load_effect = new Image(t_effect);
		load_effect_2 = new Image(t_effect);

		load_effect.setOrigin(Align.center);
		load_effect_2.setOrigin(Align.center);

		// Each light turns 3600 degrees every 10 seconds, which is one turn per second, repeated
		// forever.
		load_effect.addAction(Actions.forever(Actions.rotateBy(36 * 100, 10)));
		load_effect_2.addAction(Actions.forever(Actions.rotateBy(36 * 100, 10)));

		stage.addActor(load_effect);
		stage.addActor(load_effect_2);

		load_effect.setPosition(165, 540-225);
		load_effect_2.setPosition(680, 220);
	}

	@Override
	public void show() {

	}

	@Override
	protected void update(float delta) {
		super.update(delta);
		stage.act();
		// Linear interpolation with alpha 0.1 moves percent a tenth of the remaining way each
		// frame. Heading toward 1 from 0 it gives 0.1, 0.19, 0.271, so the bar trails the true
		// progress.
		percent = Interpolation.linear.apply(percent, game.manager.getProgress(), 0.1f);
		m_loaded.setWidth(percent * w_const);
		// The label keeps "0%" until the shown progress passes 0.05; after that the value is
		// rounded, so 0.374 shows as 37%.
		if(percent > 0.05)
			lblPercent.setText(Math.round(percent * 100f)+"%");
		// manager.update() loads a step and returns true once every queued asset is done, so the
		// branch below runs on this frame and on each later one.
		if (game.manager.update()) {
			if (!isConnect) {
				// isConnect limits connect and initConnect to a single run.
				NetworkUtil.GI().connect(null);
				game.listernerServer.initConnect();
				isConnect = true;
			}
			if (!isLoad) {
				// Resources are pulled from the manager only after it reports completion, and
				// isLoad keeps this to one call.
				ResourceManager.shared().getResource(game.manager);
				isLoad = true;
			}
			// With no internet the game still moves to the login screen, showing a notice whose
			// dismissal opens the network settings through game.ui.
			if(!BaseInfo.gI().isInternet){
				game.mainScreen = new MainScreen(game);
				game.setScreen(game.mainScreen);
				game.mainScreen.setStage(MainScreen.StateGame.LOGIN);
				game.mainScreen.dialogThongBao.onShow("Bạn cần có kết nối mạng để chơi game. Vui lòng bật Wifi/3G", new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {
						game.ui.goInternetSetting();
					}
				});
			} else if (NetworkUtil.GI().connected) {
				// This runs only once the connection is up; if there is internet but no connection
				// yet, nothing switches and the check repeats on the next update.
				game.ui.getRegID();
				game.ui.onGetPhoneCSKH();
				game.mainScreen = new MainScreen(game);
				game.setScreen(game.mainScreen);
				game.mainScreen.setStage(MainScreen.StateGame.LOGIN);
				BaseInfo.isLoginFB = false;
			}


		}
	}

	@Override
	public void dispose() {

	}

	@Override
	protected void draw(float delta) {
		stage.draw();
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}
}
