/*
 * Builds and runs the game's login screen, a scene2d stage that holds two panels in the same
 * place: the login panel and the registration panel. Only one panel is visible at a time; buttons
 * on each flip the two groups' visibility. Credentials typed into the fields are copied into
 * BaseInfo.gI() and then passed to screen.game.ui, which performs the login, guest login, Facebook
 * login or registration. The remembered username and password come from screen.game.myPref, and
 * each login or save writes them back. Every frame, act shows or hides the hotline and fanpage
 * controls from BaseInfo.gI().isDoiThuong.
 */
package com.sytalix.vn.stagegame;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.sytalix.vn.actor.MyButton;
import com.sytalix.vn.actor.MyTextField;
import com.sytalix.vn.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sytalix.vn.controller.ChildScrListener;
import com.sytalix.vn.controller.FontManager;
import com.sytalix.vn.controller.ResourceManager;
import com.sytalix.vn.items.MyImage;
import com.sytalix.vn.network.NetworkUtil;
import com.sytalix.vn.object.TickBox;
import com.sytalix.vn.screens.MainScreen;
import com.sytalix.vn.stagegame.base.GameStage;
import com.sytalix.vn.statics.Res;

import java.util.ArrayList;

public class LoginStage extends GameStage {

    public int typeLogin = 0;//1 la dang nhap/dang ky tai khoan, 2 la Login FB
    /**
     * Set to true only by the registration button in this class, once all of its checks pass.
     */
    public boolean isClickLogin = false;


    private MyTextField txtUsername;
    private MyTextField txtPassword;
    private MyTextField txtPassword2Reg;
    private MyTextField txtUsernameReg;
    private MyTextField txtPasswordReg;

    private MyButton btnLogin;
    private MyButton btnChoiNgay;
    private MyButton btnLoginFB;
    private MyButton btnSavePass;
    private MyButton btnOpenRegGroup;
    private MyButton btnCancelReg;
    private MyButton btnReg;
    private MyButton btnFanpage;
    private TickBox tickBoxLogin;
    private TickBox tickBoxReg;
    private float x_hl = 0, y_hl = 0;
    /**
     * Both images are built at field initialisation, before the constructor body runs, so
     * ResourceManager.shared() must already hold login_bg and the atlasTuanTu atlas when the stage
     * is created.
     */
    private MyImage bg = new MyImage(ResourceManager.shared().login_bg);
    private Image img_title = new Image(ResourceManager.shared().atlasTuanTu.findRegion("login_title"));

    /**
     * Holds the text fields of the login panel, in order. It is handed to each field's constructor
     * and to the on-screen keyboard, and each field's index equals its position here.
     */
    ArrayList<MyTextField> araMTlogin = new ArrayList<>();
    ArrayList<MyTextField> arayMTSignin = new ArrayList<>();
    public Group regGroup = new Group();
    public Group logInGroup = new Group();

    private MyButton btnHotline;
    public Label lblHotline;
    private MyButton btn_exit;
    public Label lblVersion;
    public Label lblForgetPass;


    public LoginStage(final MainScreen screen) {
        super(screen);

        // Both groups get the same size and origin so the registration panel draws exactly over
        // the login panel when the two are swapped.
        regGroup.setSize(400, 300);
        logInGroup.setSize(400, 300);

        logInGroup.setPosition(580, 390);
        regGroup.setPosition(logInGroup.getX(), logInGroup.getY());

        // Copies the stored getRung and getAmthanh preferences into BaseInfo before any actor is
        // built.
        BaseInfo.gI().isRung = screen.game.myPref.getRung();
        BaseInfo.gI().isAmThanh = screen.game.myPref.getAmthanh();

        // scene2d draws actors in the order they were added, so the background goes first to sit
        // beneath everything else.
        addActor(bg);

        addActor(img_title);
        // The title sits 55 units above the login group's origin, at (580, 445).
        img_title.setPosition(logInGroup.getX(), logInGroup.getY() + 55);
        // The login group must be built before the registration group, because initRegGroup reads
        // txtUsername's size and the positions of btnLogin and btnOpenRegGroup for its own layout.
        initLoginGroup(screen);
        initRegGroup(screen);
        // Opens the phone dialer with the current hotline number. The number is read at click
        // time, so later changes to Res.TXT_PhoneNumber are used.
        btnHotline = new MyButton("hotline") {
            @Override
            public void precessClicked() {
                System.out.println("hot: " + Res.TXT_PhoneNumber);
                Gdx.net.openURI("tel:" + Res.TXT_PhoneNumber);
            }
        };
        addActor(btnHotline);

        lblHotline = new Label(Res.TXT_PhoneNumber,ResourceManager.shared().lblFontNew14);
        lblHotline.setAlignment(Align.center);
        // The label is made 10 units wider and 5 taller than the hotline button so its click area
        // covers the button's footprint.
        lblHotline.setSize(btnHotline.getWidth()+10,btnHotline.getHeight()+5) ;
        lblHotline.addListener(new ClickListener(){
            @Override
            public void clicked( InputEvent event, float x, float y ) {
                super.clicked(event, x, y);
                Gdx.net.openURI("tel:" + Res.TXT_PhoneNumber);
            }
        });

        addActor(lblHotline);
        // btnHotline is never moved, so it stays at the origin and the label starts 10 units left
        // of that button's right edge, on the bottom row.
        lblHotline.setPosition(btnHotline.getX(Align.right)-10,0);

        btn_exit = new MyButton("btnQuayLai") {
            @Override
            public void precessClicked() {
                // The confirm dialog only reports through onChildScrDismiss. Res.onClickOk is read
                // there to learn whether the player accepted, and only then is the network closed,
                // fonts and the asset manager disposed, and the app exited.
                screen.dialogConfirm.onShow("Bạn có muốn thoát game?", "THOÁT GAME", new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        if (Res.onClickOk) {
                            NetworkUtil.GI().close();
                            FontManager.getInstance().disposeAll();
                            if (screen.game != null) {
                                screen.game.manager.dispose();
                            }
                            Gdx.app.exit();
                        }
                    }
                });
            }
        };
        addActor(btn_exit);
        // Places the back button 10 units from the left and its top 10 units below y = 540. With a
        // button height of 60, y = 540 - 70 = 470.
        btn_exit.setPosition(10, 540 - (btn_exit.getHeight() + 10));

        lblVersion = new Label("Phiên bản: " + Res.version, ResourceManager.shared().lblFontNew18);
        // Vertically centres the version label on the exit button: the label's y is the button's
        // centre y minus half its preferred height.
        lblVersion.setPosition(btn_exit.getX(Align.right)+ 10, btn_exit.getY(Align.center)-lblVersion.getPrefHeight()/2);
        addActor(lblVersion);


        btnFanpage = new MyButton("btn_fanpage") {
            @Override
            public void precessClicked() {
                // On desktop the fanpage details are shown as text in a dialog; on other platforms
                // screen.game.ui is asked to open the fanpage link.
                if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
                    screen.dialogThongBao.onShow(screen.game.myPref.getFBfanpage() + " " + screen.game.myPref.getIDFBfanpage() + " " + Res.TXT_Noti);
                } else {
                    screen.game.ui.OpenFBLink(screen.game.myPref.getFBfanpage(), screen.game.myPref.getIDFBfanpage());
                }

            }
        };
        addActor(btnFanpage);
        // Each item on the bottom row is placed relative to the one before it, so this line must
        // run after lblHotline has been positioned.
        btnFanpage.setPosition(lblHotline.getX(Align.right) + 20, 0);
        x_hl = btnFanpage.getX();
        y_hl = btnFanpage.getY();

        initEffect();
    }


    /**
     * Moves the credentials from the registration fields into BaseInfo and the stored preferences,
     * copies them into the login fields, clears all three registration fields and switches back to
     * the login panel. The password is kept only if the save-password preference is on; see
     * storePassword.
     */
    public void SaveAcc() {
        BaseInfo.gI().username = txtUsernameReg.getText();
        BaseInfo.gI().pass = txtPasswordReg.getText();
        screen.game.myPref.putUsername(txtUsernameReg.getText());
        storePassword(txtPasswordReg.getText());
        txtUsername.setText(BaseInfo.gI().username);
        txtPassword.setText(BaseInfo.gI().pass);
        txtUsernameReg.setText("");
        txtPasswordReg.setText("");
        txtPassword2Reg.setText("");
        logInGroup.setVisible(true);
        regGroup.setVisible(false);
    }


    @Override
    public boolean keyDown(int keyCode) {
        if (keyCode == Input.Keys.BACK) {
            screen.dialogConfirm.onShow("Bạn có muốn thoát game?", "THOÁT GAME", new ChildScrListener() {
                @Override
                public void onChildScrDismiss() {
                    if (Res.onClickOk) {
                        NetworkUtil.GI().close();
                        FontManager.getInstance().disposeAll();
                        if (screen.game != null) {
                            screen.game.manager.dispose();
                        }

                        Gdx.app.exit();
                    }
                }
            });

        }
        return false;
    }

    /**
     * Shows the waiting dialog, then logs in with the login fields' contents using the same
     * onLogin call as btnLogin. It skips the tick-box and length checks that the button performs.
     */
    public void Login() {
        screen.dialogWaitting.onShow();
        BaseInfo.gI().username = txtUsername.getText();
        BaseInfo.gI().pass = txtPassword.getText();
        screen.game.ui.onLogin(BaseInfo.gI().username, BaseInfo.gI().pass, (byte) 0, "");
        screen.game.myPref.putUsername(txtUsername.getText());
        storePassword(txtPassword.getText());
    }

    private void storePassword(String password) {
        // Writes the password only when the save-password preference is on; otherwise it writes an
        // empty string. Because initLoginGroup refills the password field only from a non-empty
        // stored value, the field then starts empty on the next launch.
        screen.game.myPref.putPassword(screen.game.myPref.getSavePas() ? password : "");
    }

    public void initLoginGroup(final MainScreen screen) {
        txtUsername = new MyTextField("", ResourceManager.shared().txtStyleLogin, araMTlogin);
        txtUsername.setMessageText("  Tên đăng nhập");
        // Pre-fills the username from preferences when one was saved; an empty stored value leaves
        // the hint text showing.
        if (screen.game.myPref.getUsername().length() > 0)
            txtUsername.setText(screen.game.myPref.getUsername());
        txtUsername.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Each field's click hands that field to the shared on-screen keyboard. The
                // username field asks for a "Next" key and the password field for a "Done" key,
                // and both pass the login field list and logInGroup.
                screen.keyboard.onAddKeyBoard();
                screen.keyboard.onSetTextField(txtUsername, true, "  Tên đăng nhập");
                screen.keyboard.onShow("Next", false, logInGroup, true, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {

                    }
                }, araMTlogin);
            }
        });
        txtPassword = new MyTextField("", ResourceManager.shared().txtStyleLogin, araMTlogin);
        txtPassword.setPasswordCharacter('*');
        txtPassword.setPasswordMode(true);
        txtPassword.setMessageText("  Mật khẩu");
        if (screen.game.myPref.getPassword().length() > 0) txtPassword.setText(screen.game.myPref.getPassword());
        txtPassword.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                screen.keyboard.onAddKeyBoard();
                screen.keyboard.onSetTextField(txtPassword, true, "  Mật khẩu");
                screen.keyboard.onShow("Done", true, logInGroup, true, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {

                    }
                }, araMTlogin);
            }
        });

        btnLogin = new MyButton("btn_login") {
            @Override
            public void precessClicked() {

                // Checks run in this order: terms tick box, then both fields non-empty, then
                // username length. The length test rejects 1 to 5 characters, so "abcde" is
                // refused and "abcdef" is sent to onLogin.
                if (tickBoxLogin.isCheck) {
                    // typeLogin and BaseInfo.isLoginFB are set before the login request so that
                    // later code can tell an account login from a Facebook login.
                    typeLogin = 1;
                    BaseInfo.isLoginFB = false;
                    if (txtUsername.getText().length() > 0 && txtPassword.getText().length() > 0) {
                        if (txtUsername.getText().length() < 6) {
                            screen.dialogThongBao.onShow("Tên đăng nhập phải lớn hơn 5 ký tự",null);
                        } else {
                            BaseInfo.gI().username = txtUsername.getText();
                            BaseInfo.gI().pass = txtPassword.getText();
                            screen.game.ui.onLogin(BaseInfo.gI().username, BaseInfo.gI().pass, (byte) 0, "");
                            screen.game.myPref.putUsername(txtUsername.getText());
                            // The username is stored whether or not the login succeeds; the
                            // password follows the save-password preference.
                            storePassword(txtPassword.getText());
                        }
                    } else {
                        screen.dialogThongBao.onShow("Bạn chưa nhập tên đăng nhập hoặc mật khẩu",null);
                    }
                } else {
                    screen.dialogThongBao.onShow(Res.WARNING_PROVISION);
                }
            }
        };

        btnOpenRegGroup = new MyButton("btn_reg") {
            @Override
            public void precessClicked() {
                logInGroup.setVisible(false);
                regGroup.setVisible(true);
            }
        };

        btnSavePass = new MyButton(screen.game.myPref.getSavePas() ? "checkRemem" : "uncheckRemem") {
            @Override
            public void precessClicked() {
                // The stored preference, not the button image, decides the toggle: the image and
                // the preference are flipped together so that they stay in step.
                if (screen.game.myPref.getSavePas()) {
                    btnSavePass.changeImage("uncheckRemem");
                    screen.game.myPref.putSavePas(false);
                } else {
                    btnSavePass.changeImage("checkRemem");
                    btnSavePass.setDisabled(false);
                    screen.game.myPref.putSavePas(true);
                }
            }
        };

        btnLoginFB = new MyButton("btn_login_fb") {
            @Override
            public void precessClicked() {
                // The Facebook path needs the same terms tick box as the account login, but has no
                // field checks.
                if (tickBoxLogin.isCheck) {
                    BaseInfo.isLoginFB = true;
                    typeLogin = 2;
                    screen.game.ui.onLoginFacebook();
                } else {
                    screen.dialogThongBao.onShow(Res.WARNING_PROVISION);
                }
            }
        };

        Label lblSavePass = new Label("Nhớ mật khẩu?", ResourceManager.shared().lblFontNew18);
        Label lblLoginFB = new Label("Đăng nhập Facebook", ResourceManager.shared().lblFontNew18);
        lblForgetPass = new Label("Quên mật khẩu?", ResourceManager.shared().lblFontNew18);
        lblForgetPass.setAlignment(Align.center);
        // The label is made as wide as the username field so its centred text and click area span
        // the same width.
        lblForgetPass.setWidth(txtUsername.getWidth());
        lblForgetPass.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                screen.dialogForgetPass.onShow();
            }
        });
        araMTlogin.add(txtUsername);
        araMTlogin.add(txtPassword);
        // These indexes match the fields' positions in araMTlogin, which the keyboard receives
        // along with the fields.
        txtUsername.index = 0;
        txtPassword.index = 1;
        // The guest login shows the waiting dialog and calls onLoginDuKhach without checking the
        // terms tick box.
        btnChoiNgay = new MyButton("btnLoginChoiNgay") {
            @Override
            public void precessClicked() {

                screen.dialogWaitting.onShow();
                screen.game.ui.onLoginDuKhach();
            }
        };

        tickBoxLogin = new TickBox(true, "Tôi đồng ý với điều khoản!") {
            @Override
            public void onClickLabel() {
                Gdx.net.openURI(Res.LINK_PROVISION);
            }
        };

        logInGroup.addActor(txtUsername);
        logInGroup.addActor(txtPassword);
        logInGroup.addActor(btnLogin);
        logInGroup.addActor(btnOpenRegGroup);

        logInGroup.addActor(btnSavePass);
        logInGroup.addActor(btnLoginFB);
        logInGroup.addActor(lblSavePass);
        logInGroup.addActor(lblLoginFB);
        logInGroup.addActor(lblForgetPass);
        logInGroup.addActor(btnChoiNgay);
        logInGroup.addActor(tickBoxLogin);
        addActor(logInGroup);

        // The layout is relative: txtUsername stays at the group origin and each later control is
        // placed from the one above it. With a field height of 65, txtPassword lands at y = 0 - 65
        // - 10 = -75, and btnLogin at y = -75 - 65 - 45 = -185, at x = -20.
        txtUsername.setSize(330, 65);
        txtPassword.setSize(txtUsername.getWidth(), txtUsername.getHeight());

        txtPassword.setPosition(txtUsername.getX(), txtUsername.getY() - txtPassword.getHeight() - 10);
        tickBoxLogin.setPosition(txtPassword.getX() + 30, txtPassword.getY() - 30);
        btnLogin.setPosition(txtPassword.getX() - 20, txtPassword.getY() - txtPassword.getHeight() - 45);
        btnOpenRegGroup.setPosition(btnLogin.getX() + btnLogin.getWidth() + 10, btnLogin.getY());
        // Centres the save-password button under btnLogin and drops it by btnLogin's height.
        btnSavePass.setPosition(btnLogin.getX(Align.center) - btnSavePass.getWidth() / 2, btnLogin.getY() - btnLogin.getHeight());
        // The Facebook button sits 2.7 of its own widths to the right of the save-password button,
        // on the same row.
        btnLoginFB.setPosition(btnSavePass.getX() + btnLoginFB.getWidth() * 2.7f, btnSavePass.getY());

        lblSavePass.setPosition(btnSavePass.getX(Align.center) - lblSavePass.getPrefWidth() / 2, btnSavePass.getY() - 20);
        lblLoginFB.setPosition(btnLoginFB.getX(Align.center) - lblLoginFB.getPrefWidth() / 2, lblSavePass.getY());
        // The forgot-password label uses a fixed x of 90 inside the group and sits directly under
        // the save-password caption.
        lblForgetPass.setPosition(90, lblSavePass.getY() - lblForgetPass.getPrefHeight());
        btnChoiNgay.setPosition(lblForgetPass.getX() - 10, lblForgetPass.getY() - btnChoiNgay.getHeight() - 5);
    }

    public void initRegGroup(final MainScreen screen) {

        txtUsernameReg = new MyTextField("", ResourceManager.shared().txtStyleLogin, arayMTSignin);
        txtUsernameReg.setMessageText("  Tên đăng nhập");
        // These colour settings write into the style object that getStyle returns. If that object
        // is shared through txtStyleLogin, the change reaches other fields that use the same
        // style.
        txtUsernameReg.getStyle().fontColor = Color.WHITE;
        txtUsernameReg.getStyle().messageFontColor = Color.WHITE;
        txtUsernameReg.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                screen.keyboard.onAddKeyBoard();
                screen.keyboard.onSetTextField(txtUsernameReg, true, "  Tên đăng nhập");
                screen.keyboard.onShow("Next", false, regGroup, true, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                    }
                }, arayMTSignin);
            }
        });
        txtPasswordReg = new MyTextField("", ResourceManager.shared().txtStyleLogin, arayMTSignin);
        txtPasswordReg.setPasswordCharacter('*');
        txtPasswordReg.setPasswordMode(true);
        txtPasswordReg.setMessageText("  Mật khẩu");
        txtPasswordReg.getStyle().fontColor = Color.WHITE;
        txtPasswordReg.getStyle().messageFontColor = Color.WHITE;
        txtPasswordReg.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                screen.keyboard.onAddKeyBoard();
                screen.keyboard.onSetTextField(txtPasswordReg, true, "  Mật khẩu");
                screen.keyboard.onShow("Next", false, regGroup, true, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                    }
                }, arayMTSignin);
            }
        });
        txtPassword2Reg = new MyTextField("", ResourceManager.shared().txtStyleLogin, arayMTSignin);
        txtPassword2Reg.setPasswordCharacter('*');
        txtPassword2Reg.setPasswordMode(true);
        txtPassword2Reg.setMessageText("  Mật khẩu");
        txtPassword2Reg.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                screen.keyboard.onAddKeyBoard();
                screen.keyboard.onSetTextField(txtPassword2Reg, true, "  Mật khẩu");
                screen.keyboard.onShow("Done", true, regGroup, true, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                    }
                }, arayMTSignin);
            }
        });
        btnCancelReg = new MyButton("btn_login_back") {
            @Override
            public void precessClicked() {
                regGroup.setVisible(false);
                logInGroup.setVisible(true);
            }
        };
        // The registration check order is: terms tick box, username field visible, both fields
        // non-empty, username at least 6 characters, and both password fields equal. Only when all
        // pass are typeLogin and isClickLogin set and onRegister called. On success nothing here
        // switches panels or fills the login fields.
        btnReg = new MyButton("btn_reg") {
            @Override
            public void precessClicked() {
                //REgister
                if (tickBoxReg.isCheck) {
                    if (txtUsernameReg.isVisible()) {
                        if (txtUsernameReg.getText().length() > 0 && txtPasswordReg.getText().length() > 0) {
                            if (txtUsernameReg.getText().length() < 6) {
                                screen.dialogThongBao.onShow("Tên đăng nhập phải lớn hơn 5 ký tự",null);
                            } else {
                                // Passwords are compared with String.equals, so "abc" and "abc "
                                // count as different.
                                if (!txtPasswordReg.getText().equals(txtPassword2Reg.getText())) {
                                    screen.dialogThongBao.onShow("Mật khẩu không trùng khớp, bạn vui lòng nhập lại!",null);
                                } else {
                                    typeLogin = 1;
                                    isClickLogin = true;
                                    screen.game.ui.onRegister(txtUsernameReg.getText(), txtPasswordReg.getText());
                                }
                            }

                        } else {
                            screen.dialogThongBao.onShow("Bạn chưa nhập tên đăng nhập hoặc mật khẩu",null);
                        }
                    }
                } else {
                    screen.dialogThongBao.onShow(Res.WARNING_PROVISION);
                }

            }
        };
        tickBoxReg = new TickBox(true, "Tôi đồng ý với điều khoản!") {
            @Override
            public void onClickLabel() {
                Gdx.net.openURI(Res.LINK_PROVISION);
            }
        };

        arayMTSignin.add(txtUsernameReg);
        arayMTSignin.add(txtPasswordReg);
        arayMTSignin.add(txtPassword2Reg);

        // The indexes 0, 1 and 2 match the order in which the fields were added to arayMTSignin
        // just above.
        txtUsernameReg.index = 0;
        txtPasswordReg.index = 1;
        txtPassword2Reg.index = 2;

        regGroup.addActor(txtUsernameReg);
        regGroup.addActor(txtPasswordReg);
        regGroup.addActor(txtPassword2Reg);
        regGroup.addActor(btnReg);
        regGroup.addActor(btnCancelReg);
        regGroup.addActor(tickBoxReg);

        // The registration group starts hidden so only the login panel shows at first.
        regGroup.setVisible(false);
        addActor(regGroup);

        // The registration fields copy the login fields' size, and btnReg sits 90 units below
        // btnLogin. With btnLogin at y = -185, that puts btnReg at y = -275.
        txtUsernameReg.setSize(txtUsername.getWidth(), txtUsername.getHeight());
        txtPasswordReg.setSize(txtUsernameReg.getWidth(), txtUsernameReg.getHeight());
        txtPassword2Reg.setSize(txtUsernameReg.getWidth(), txtUsernameReg.getHeight());

        txtPasswordReg.setPosition(txtUsernameReg.getX(), txtUsernameReg.getY() - txtPasswordReg.getHeight() - 10);
        txtPassword2Reg.setPosition(txtPasswordReg.getX(), txtPasswordReg.getY() - txtPasswordReg.getHeight() - 10);


        tickBoxReg.setPosition(txtPassword2Reg.getX() + 30, txtPassword2Reg.getY() - 40);
        btnReg.setPosition(btnLogin.getX(), btnLogin.getY() - 90);
        btnCancelReg.setPosition(btnOpenRegGroup.getX(), btnReg.getY());

    }


    private Image img_effect_light;
    private Image img_effect_light2;

    @Override
    public void act(float delta) {
        super.act(delta);

        // Runs every frame. The hotline label is only reset when its text differs from
        // Res.TXT_PhoneNumber, so a changed number shows up on the next frame.
        if (!lblHotline.textEquals(Res.TXT_PhoneNumber)) {
            lblHotline.setText(Res.TXT_PhoneNumber);
        }
        // Visibility is reapplied every frame: an isDoiThuong of 0 hides the hotline button, its
        // label and the fanpage button, and any other value shows all three.
        if (BaseInfo.gI().isDoiThuong == 0) {
            btnHotline.setVisible(false);
            lblHotline.setVisible(false);
            btnFanpage.setVisible(false);
        } else {
            btnHotline.setVisible(true);
            lblHotline.setVisible(true);
            btnFanpage.setVisible(true);
        }
    }

    @Override
    public void openStage() {
        super.openStage();
        // When isDoiThuong is 0 on opening, the fanpage button is moved to the hotline button's x
        // so it takes the place of the hidden hotline controls.
        Res.IS_ACTIVE = false;
        if (BaseInfo.gI().isDoiThuong == 0) {
            btnHotline.setVisible(false);
            lblHotline.setVisible(false);
            btnFanpage.setX(btnHotline.getX());
        }


    }

    private void initEffect() {
        img_effect_light = new Image(ResourceManager.shared().atlasTuanTu.findRegion("effect_light"));
        img_effect_light2 = new Image(ResourceManager.shared().atlasTuanTu.findRegion("effect_light"));
        img_effect_light.setOrigin(Align.center);
        img_effect_light2.setOrigin(Align.center);
        // rotateBy(3600, 10) turns each light 3600 degrees over 10 seconds, which is one full turn
        // per second. The rotation is repeated forever around the image centre set just above.
        img_effect_light.addAction(Actions.forever(Actions.rotateBy(3600, 10)));
        img_effect_light2.addAction(Actions.forever(Actions.rotateBy(3600, 10)));

        img_effect_light.setPosition(0, 330);
        img_effect_light2.setPosition(455, 245);


        addActor(img_effect_light);
        addActor(img_effect_light2);

    }


}
