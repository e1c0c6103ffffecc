/*
 * Holds every game stage and dialog for the whole session, building them all once in the
 * constructor. setStage picks the current stage from a StateGame value and sends input to the
 * dialog stage first, then to that stage. Each frame update acts the current stage and then the
 * dialog stage, and draw draws them in the same order through the shared viewport and batch. Until
 * the first setStage call there is no current stage, so only the dialog stage acts and draws.
 */
package com.sytalix.vn.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sytalix.vn.MainGame;
import com.sytalix.vn.actor.Keyboard;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.sytalix.vn.dialog.BaseDialog;
import com.sytalix.vn.dialog.DialogAvatar;
import com.sytalix.vn.dialog.DialogChangePass;
import com.sytalix.vn.dialog.DialogConfirm;
import com.sytalix.vn.dialog.DialogDatTen;
import com.sytalix.vn.dialog.DialogDoiThuong;
import com.sytalix.vn.dialog.DialogForgetPass;
import com.sytalix.vn.dialog.DialogHelperPoker;
import com.sytalix.vn.dialog.DialogHistoryBauCua;
import com.sytalix.vn.dialog.DialogHistoryPoker;
import com.sytalix.vn.dialog.DialogHomThu;
import com.sytalix.vn.dialog.DialogHuongDan;
import com.sytalix.vn.dialog.DialogInAp;
import com.sytalix.vn.dialog.DialogNapTien;
import com.sytalix.vn.dialog.DialogRutTien;
import com.sytalix.vn.dialog.DialogSetting;
import com.sytalix.vn.dialog.DialogTaoBan;
import com.sytalix.vn.dialog.DialogThongBao;
import com.sytalix.vn.dialog.DialogThongTin;
import com.sytalix.vn.dialog.DialogToiban;
import com.sytalix.vn.dialog.DialogWaitting;
import com.sytalix.vn.stagegame.CasinoStage;
import com.sytalix.vn.stagegame.ChonGame;
import com.sytalix.vn.stagegame.LoginStage;
import com.sytalix.vn.stagegame.MenuStage;
import com.sytalix.vn.stagegame.RoomStage;
import com.sytalix.vn.stagegame.VipFreeStage;
import com.sytalix.vn.stagegame.base.GameStage;

/**
 * The game's screen: one current stage (login, lobby, rooms, table) with the dialogs and the
 * keyboard drawn over it on their own stage.
 */
public class MainScreen extends DefaultScreen {
    public enum StateGame {
        LOGIN, MENU, VIPFREE, ROOM, CASINO
    }

    public SpriteBatch batch = new SpriteBatch();
    /**
     * The superclass constructor sets viewport before these field initialisers run, and batch is
     * declared just above, so both already exist here; each GameStage reuses the same pair.
     */
    public Stage dialogStage = new Stage(viewport, batch);
    public StateGame stateGame;
    public GameStage currenStage;
    public LoginStage loginStage;
    public MenuStage menuStage;
    public VipFreeStage vipFreeStage;
    public RoomStage roomStage;
    public CasinoStage curentCasino;
    public Keyboard keyboard;

    public DialogThongBao dialogThongBao;
    public DialogConfirm dialogConfirm;
    public DialogWaitting dialogWaitting;
    public DialogForgetPass dialogForgetPass;
    public DialogDatTen dialogDatTen;
    public DialogThongTin dialogThongTin;
    public DialogChangePass dialogChangePass;
    public DialogAvatar dialogAvatar;
    public DialogTaoBan dialogTaoBan;
    public DialogToiban dialogToiban;
    public DialogHuongDan dialogHuongDan;
    public DialogNapTien dialogNapTien;
    public DialogInAp dialogInAp;
    public DialogRutTien dialogRutTien;
    public DialogHomThu dialogHomThu;
    public DialogSetting dialogSetting;
    public DialogDoiThuong dialogDoiThuong;
    public DialogHistoryBauCua dialogHistoryBauCua;
    public DialogHelperPoker dialogHelperPoker;
    public DialogHistoryPoker dialogHistoryPoker;

    private InputMultiplexer input = new InputMultiplexer();

    public MainScreen(MainGame game) {
        super(game);
        loginStage = new LoginStage(this);
        menuStage = new MenuStage(this);
        vipFreeStage = new VipFreeStage(this);
        roomStage = new RoomStage(this);
        curentCasino = new CasinoStage(this);
        // This must come after menuStage and vipFreeStage are built, because init adds buttons to
        // both and rewires vipFreeStage.btn_exit.
        ChonGame.init(this);

        dialogThongTin = new DialogThongTin(this);
        dialogDatTen = new DialogDatTen(this);
        dialogChangePass = new DialogChangePass(this);
        dialogAvatar = new DialogAvatar(this);
        dialogNapTien = new DialogNapTien(this);
        dialogInAp = new DialogInAp(this);
        dialogHomThu = new DialogHomThu(this);
        dialogSetting = new DialogSetting(this);
        dialogDoiThuong = new DialogDoiThuong(this);
        dialogHuongDan = new DialogHuongDan(this);
        dialogTaoBan = new DialogTaoBan(this);
        dialogToiban = new DialogToiban(this);
        dialogRutTien = new DialogRutTien(this);
        dialogHistoryBauCua = new DialogHistoryBauCua(this);
        dialogHelperPoker = new DialogHelperPoker(this);
        dialogHistoryPoker = new DialogHistoryPoker(this);
        dialogForgetPass = new DialogForgetPass(this);
        dialogConfirm = new DialogConfirm(this);
        dialogThongBao = new DialogThongBao(this);
        dialogWaitting = new DialogWaitting(this);
        // The keyboard is built last, but setStage and disableAllDialog both call keyboard.onHide,
        // so neither may run before this constructor ends.
        keyboard = new Keyboard(this);
        // Android's back key is caught, so it does not close the app by default and reaches the
        // input processors instead.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
    }

    public void setStage(StateGame state) {
        stateGame = state;
        // Every state not listed above, which here is only CASINO, selects curentCasino.
        switch (state) {
            case LOGIN:
                currenStage = loginStage;
                break;
            case MENU:
                currenStage = menuStage;
                break;
            case VIPFREE:
                currenStage = vipFreeStage;
                break;
            case ROOM:
                currenStage = roomStage;
                break;
            default:
                currenStage = curentCasino;
                break;
        }
        keyboard.onHide();
        // openStage runs on every call, even when the chosen stage is already the current one.
        currenStage.openStage();
        // setProcessors replaces the whole list, so the previous stage stops getting input. The
        // dialog stage comes first, so an open dialog can handle a touch before the stage
        // underneath sees it.
        input.setProcessors(dialogStage, currenStage);
        Gdx.input.setInputProcessor(input);
    }

    /**
     * Hides every dialog and the keyboard.
     */
    public void disableAllDialog() {
        // Actors on the dialog stage that are not BaseDialog are left as they are; the keyboard is
        // hidden separately below.
        for (Actor actor : dialogStage.getActors()) {
            if (actor instanceof BaseDialog) {
                ((BaseDialog) actor).onHide();
            }
        }
        keyboard.onHide();
    }

    @Override
    public void show() {
        // Installs the multiplexer again when the screen is shown. Before the first setStage call
        // its list is empty, so input is ignored.
        Gdx.input.setInputProcessor(input);
    }

    @Override
    protected void update(float delta) {
        if (currenStage != null) {
            currenStage.act(delta);
        }
        dialogStage.act(delta);
    }

    @Override
    protected void draw(float delta) {
        // Sets the GL viewport to the fitted area once for both stages, since they share this
        // viewport.
        viewport.apply();
        if (currenStage != null) {
            currenStage.draw();
        }
        // Drawn last, so dialogs cover the current stage.
        dialogStage.draw();
    }
}
