/*
 * Drives the app's account flows under Robolectric against StubServer. Each test opens screens
 * through open or launch, acts with click and type, and lets the main looper run through Ui
 * helpers before it checks views, toasts, saved user data and direct server calls. Every screen
 * opened is kept in opened and destroyed newest first after the test. Login state, saved
 * preferences and the codes StubServer hands out carry state between steps, and helpers such as
 * logInThroughScreen chain screens in the order a user passes through them.
 */
package com.brilaria.rrenji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.mobileim.YWIMKit;
import com.brilaria.rrenji.control.NetAccountControl;
import com.brilaria.rrenji.control.NetUserControl;
import com.brilaria.rrenji.frame.activity.AccountNewLoginActivity;
import com.brilaria.rrenji.frame.activity.AccountNewRegisterActivity;
import com.brilaria.rrenji.frame.activity.AccountNewWelcomeActivity;
import com.brilaria.rrenji.frame.activity.AccountOldLoginActivity;
import com.brilaria.rrenji.frame.activity.MainActivity;
import com.brilaria.rrenji.frame.activity.UserFeedBackActivity;
import com.brilaria.rrenji.frame.activity.UserSettingActvity;
import com.brilaria.rrenji.module.entity.UserConfigEntity;
import com.brilaria.rrenji.module.internet.account.AccountNewLoginNew;
import com.brilaria.rrenji.module.internet.user.UserInfo;
import com.brilaria.rrenji.presenter.LoginPresenter;
import com.brilaria.rrenji.toolsbox.programutls.ProgramSaveInfoUtils;
import com.brilaria.rrenji.zother.im.init.LoginSampleHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

/** The account jobs: start, welcome, auto-login, login, register, reset password, logout, forced logout, main tabs, update check. */
@RunWith(AppTestRunner.class)
public class AccountJobsTest {

    /**
     * The seeded account: the tests expect logins with these to pass, other passwords to get the
     * wrong-password message, and registering this phone to be refused as taken.
     */
    private static final String PHONE = "13800000000", PASSWORD = "123456";
    /**
     * Seed for freshPhone, taken from the clock so repeated runs against the same StubServer use
     * new numbers; it is static and only grows, so each call in a run gets a different phone.
     */
    private static int fresh = (int) (System.nanoTime() % 10000000);

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every controller built by open, in opening order.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        Ui.idle(100); // runs what the last click left queued (ButterKnife re-enables clicks in a posted runnable)
        // Newest first, so a screen is destroyed before the ones it was opened over.
        Collections.reverse(opened);
        for (ActivityController<?> screen : opened) {
            try {
                screen.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already destroyed
            }
        }
    }

    // ------------------------------------------------------------------ start

    @Test
    public void firstStartAsksPermissionsThenShowsTheWelcomePages() {
        // Opens the launcher entry without launch so the permission requests can be checked one at
        // a time: phone state comes first, storage follows only once it is granted, and with no
        // welcome flag saved the next screen is the welcome pager.
        Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        Ui.grantAsked(splash);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(open(Ui.nextStarted()) instanceof AccountNewWelcomeActivity);
    }

    @Test
    public void welcomePagesLeadToTheMainScreenAndAreNotShownAgain() {
        // No saved preference here, so launch lands on the welcome pager of three pages; the next
        // link is hidden from the second page on and the enter link shows on the last.
        Activity welcome = launch();
        ViewPager pages = welcome.findViewById(R.id.fragment_account_welcome_viewpager);
        View next = welcome.findViewById(R.id.fragment_account_welcome_tv_next), enter = welcome.findViewById(R.id.fragment_account_welcome_tv_login);
        assertEquals(3, pages.getAdapter().getCount());
        pages.setCurrentItem(1);
        assertEquals(View.GONE, next.getVisibility());
        pages.setCurrentItem(2);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        assertTrue(open(Ui.nextStarted()) instanceof MainActivity);
        // Entering stores key_welcome in the 100_mubiao preferences, which is why the second
        // launch goes straight to the main screen.
        assertTrue(app.getSharedPreferences("100_mubiao", 0).getBoolean("key_welcome", false));

        assertTrue(launch() instanceof MainActivity);
    }

    @Test
    public void savedUserIsLoggedInOnStartWithANewSession() {
        // A saved user with auto-login on: the start logs in again with the stored phone and
        // password, the stored session is replaced, and the server must accept the new one with
        // code 0.
        saveUser(PHONE, PASSWORD, "old-session");
        assertTrue(launch() instanceof MainActivity);
        UserConfigEntity saved = ProgramSaveInfoUtils.getLastUserInfo();
        assertTrue(saved.isAudoLogin());
        assertNotEquals("old-session", saved.getSessionKey());
        Ui.Events events = Ui.Events.listen();
        NetUserControl.GET_USERINFO_LIST(saved.getSessionKey());
        assertEquals("0", events.await(UserInfo.Response.class).code);
    }

    @Test
    public void refusedLoginOnStartTurnsAutoLoginOff() {
        // The same saved user with a wrong password: the main screen still opens, the refusal
        // shows as a toast and the user stays logged out.
        saveUser(PHONE, "wrong", "old-session");
        assertTrue(launch() instanceof MainActivity);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginPresenter.isLogin());
    }

    // ------------------------------------------------------------------ login

    @Test
    public void loginFromTheMineTabSavesTheUserAndRefreshesTheTab() {
        // Goes from the main screen through the fourth tab to the login screen; the mine tab's
        // phone label updates after the reply arrives, hence waitUntil rather than an immediate
        // check.
        Activity main = logInThroughScreen();

        UserConfigEntity saved = ProgramSaveInfoUtils.getLastUserInfo();
        assertTrue(saved.isAudoLogin());
        assertEquals(PHONE, saved.getMobilePhone());
        TextView phone = main.findViewById(R.id.fragment_mine_home_tv_telphone);
        Ui.waitUntil(() -> PHONE.equals(phone.getText().toString()));
    }

    @Test
    public void loginScreenRefusesEmptyPhoneAndWrongPasswordTogglesPasswordAndCloses() {
        Activity login = loginFromMine(mainScreen());
        // Nothing typed, so the screen refuses before any request.
        click(login, R.id.renrenji_login);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());

        type(login, R.id.renrenji_phone, PHONE);
        type(login, R.id.renrenji_pw, "wrong");
        click(login, R.id.renrenji_login);
        Ui.waitUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Gives the screen time to close if it were going to, so the isFinishing check shows the
        // refusal kept it open.
        Ui.idle(300);
        assertFalse(login.isFinishing());
        assertFalse(LoginPresenter.isLogin());

        EditText pw = login.findViewById(R.id.renrenji_pw);
        // The eye icon switches the password between shown and masked on each click.
        click(login, R.id.renrenji_yanjing);
        assertFalse(pw.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(login, R.id.renrenji_yanjing);
        assertTrue(pw.getTransformationMethod() instanceof PasswordTransformationMethod);

        // The close icon finishes the login screen.
        click(login, R.id.renrenji_login_shut_white);
        assertTrue(login.isFinishing());
    }

    @Test
    public void chatKitComesBackAfterARestart() throws Exception {
        logInThroughScreen();
        // Clears the private kit reference by reflection and reruns Application.onCreate, as a new
        // process would; the chat icon click must then start the chat SDK's chatting screen.
        java.lang.reflect.Field kit = LoginSampleHelper.class.getDeclaredField("mIMKit");
        kit.setAccessible(true);
        kit.set(LoginSampleHelper.getInstance(), null); // the process ends: nothing in memory stays
        app.onCreate();

        Activity main = mainScreen();
        click(main, R.id.mi_home_icon_layout);
        assertEquals("com.alibaba.mobileim.ui.WxChattingActvity", Ui.nextStarted().getComponent().getClassName());
    }

    // ------------------------------------------------------------------ register and reset

    @Test
    public void registerWithTheSmsCodeThenLogIn() {
        // A new phone so registration is not refused as taken; the password embeds the phone, and
        // a direct server login with it must then succeed.
        String phone = freshPhone();
        register(phone, "pw" + phone);
        assertEquals("0", serverLogin(phone, "pw" + phone).code);
    }

    @Test
    public void codeButtonCountsDownAndComesBack() {
        // While counting down the button is not clickable and reads as the resend prompt; 46 s of
        // looper time lets the countdown end, after which the first label and clickability return.
        Activity register = registerScreen(true);
        TextView get = register.findViewById(R.id.renrenji_register_checkcode_get);
        type(register, R.id.renrenji_register_phone, freshPhone());
        get.performClick();
        assertFalse(get.isClickable());
        Ui.waitUntil(() -> get.getText().toString().startsWith("重新获取验证码"));
        assertEquals("发送成功！", ShadowToast.getTextOfLatestToast());
        Ui.idle(46000);
        assertEquals("获取验证码", get.getText().toString());
        assertTrue(get.isClickable());

        // An empty phone still goes to the server, whose missing-parameter message is toasted, and
        // the button becomes clickable again.
        type(register, R.id.renrenji_register_phone, "");
        get.performClick();
        Ui.waitUntil(get::isClickable);
        assertEquals("缺少参数 phone", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyOrWrongCodeAndATakenPhoneShowTheirMessage() {
        // The checks run in order: no code is refused on the screen, a wrong code is refused by
        // the server, and the right code for the seeded PHONE is refused as an existing phone
        // while the screen stays open.
        Activity register = registerScreen(true);
        type(register, R.id.renrenji_register_phone, PHONE);
        type(register, R.id.renrenji_register_pw, "x");
        click(register, R.id.renrenji_register_commit);
        assertEquals("请输入有效验证码", ShadowToast.getTextOfLatestToast());

        click(register, R.id.renrenji_register_checkcode_get);
        Ui.waitUntil(() -> StubServer.shared().codeFor(PHONE) != null);
        type(register, R.id.renrenji_register_checkcode, "wrong");
        click(register, R.id.renrenji_register_commit);
        Ui.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(register, R.id.renrenji_register_checkcode, StubServer.shared().codeFor(PHONE));
        click(register, R.id.renrenji_register_commit);
        Ui.waitUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
    }

    @Test
    public void resetPasswordWithTheSmsCode() {
        // Registers a fresh phone, then opens the same screen through forgot-password, whose
        // commit button reads as change password; afterwards the new password logs in with code 0
        // and the old one gets code 1.
        String phone = freshPhone();
        register(phone, "old" + phone);
        Activity reset = registerScreen(false);
        assertEquals("修改密码", ((TextView) reset.findViewById(R.id.renrenji_register_commit)).getText().toString());
        withCode(reset, phone, "new" + phone);
        Ui.waitUntil(reset::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0", serverLogin(phone, "new" + phone).code);
        assertEquals("1", serverLogin(phone, "old" + phone).code);
    }

    // ------------------------------------------------------------------ logout

    @Test
    public void logoutFromSettingsEndsTheServerSession() {
        Activity main = logInThroughScreen();
        // Read before logout so it can be sent to the server afterwards; the 401 reply shows the
        // server ended the session, not only the app.
        String session = UserConfigEntity.getInstance().getSessionKey();
        ((ViewGroup) main.findViewById(R.id.frg_main_tab)).getChildAt(3).performClick();
        // Reached through the fourth tab's settings entry.
        click(main, R.id.user_mine_setting);
        Activity settings = open(Ui.nextStarted());
        assertTrue(settings instanceof UserSettingActvity);
        click(settings, R.id.fragment_setting_exit_login);
        Ui.waitUntil(settings::isFinishing);

        assertFalse(LoginPresenter.isLogin());
        // The mine page's phone label goes back to the login prompt.
        assertEquals("请登录", ((TextView) main.findViewById(R.id.fragment_mine_home_tv_telphone)).getText().toString());
        Ui.Events events = Ui.Events.listen();
        NetUserControl.GET_USERINFO_LIST(session);
        assertEquals("401", events.await(UserInfo.Response.class).code);
    }

    // ------------------------------------------------------------------ forced logout

    @Test
    public void forcedOutScreenLeadsToTheOldLoginWhichLogsIn() {
        logInThroughScreen();
        // A screen other than the main one is open when the kick-off comes, so the test can check
        // that confirming the dialog closes it.
        Activity feedback = open(new Intent(app, UserFeedBackActivity.class));
        // The chat core reports this account as logged in elsewhere; after idling the app must be
        // logged out and show the dialog.
        chat().getIMCore().reportKickedOff();
        Ui.idle(300);
        assertFalse(LoginPresenter.isLogin());
        assertEquals("您的账号，在别的设备上登录！", ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming finishes the open screen and starts the old-style login screen.
        assertTrue(feedback.isFinishing());

        Activity old = open(Ui.nextStarted());
        assertTrue(old instanceof AccountOldLoginActivity);
        // That screen comes with the phone filled in and the password empty, so the clear icon for
        // the password is hidden.
        assertEquals(PHONE, ((TextView) old.findViewById(R.id.fragment_account_login_home_edt_mobile)).getText().toString());
        assertEquals("", ((TextView) old.findViewById(R.id.fragment_account_login_home_edt_pwd)).getText().toString());
        assertEquals(View.GONE, old.findViewById(R.id.fragment_account_login_home_img_pwd_delete).getVisibility()); // nothing to delete
        type(old, R.id.fragment_account_login_home_edt_pwd, "wrong");
        click(old, R.id.fragment_account_login_home_btn_login);
        Ui.waitUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // After the wrong password's refusal, the right one leads to the main screen with the user
        // logged in.
        type(old, R.id.fragment_account_login_home_edt_pwd, PASSWORD);
        click(old, R.id.fragment_account_login_home_btn_login);
        assertTrue(open(Ui.nextStarted()) instanceof MainActivity);
        assertTrue(LoginPresenter.isLogin());
        assertEquals(PHONE, UserConfigEntity.getInstance().getMobilePhone());

        String session = UserConfigEntity.getInstance().getSessionKey(); // the next start logs in with what was saved
        assertTrue(launch() instanceof MainActivity);
        assertTrue(ProgramSaveInfoUtils.getLastUserInfo().isAudoLogin());
        // The relaunch must have logged in again from the saved data and got a different session.
        assertNotEquals(session, ProgramSaveInfoUtils.getLastUserInfo().getSessionKey());
    }

    // ------------------------------------------------------------------ main screen

    @Test
    public void tabsSwitchPagesAndASecondBackWithinTwoSecondsExits() {
        Activity main = mainScreen();
        ViewGroup tabs = main.findViewById(R.id.frg_main_tab);
        ViewPager pager = main.findViewById(R.id.frg_main_viewpager);
        // Clicks tabs out of order, checking that each child index of the tab bar selects the
        // pager page with the same index.
        for (int i : new int[]{3, 1, 2, 0}) {
            tabs.getChildAt(i).performClick();
            assertEquals(i, pager.getCurrentItem());
        }
        // The first back only toasts; after 2.1 s the next back counts as a first press again and
        // must not finish; the third, right after it, must exit with System.exit(0).
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        Ui.idle(2100);
        main.onBackPressed();
        assertFalse(main.isFinishing());

        // System.exit would end the test JVM, so NoExit turns it into a SecurityException carrying
        // the status; the previous manager comes back in finally.
        SecurityManager before = System.getSecurityManager();
        try {
            System.setSecurityManager(new NoExit());
        } catch (UnsupportedOperationException e) {
            return; // this JVM allows no security manager: the exit itself cannot be watched
        }
        try {
            main.onBackPressed();
            // Reached only if the back press returned without calling exit.
            throw new AssertionError("no exit");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        assertTrue(main.isFinishing());
    }

    @Test
    public void mainScreenChecksForAnUpdate() {
        // REPORTS is static and shared, so it is emptied to see only this main screen's check.
        Ui.Upgrades.REPORTS.got.clear();
        mainScreen();
        // Bugly's server is out of reach: the check retries once after 30 s, then finds no version
        for (long end = System.currentTimeMillis() + 45_000; Ui.Upgrades.REPORTS.got.isEmpty() && System.currentTimeMillis() < end; ) {
            // Waits up to 45 s of real time, in 50 ms looper steps, for the first upgrade report.
            Ui.idle(50);
        }
        // Exactly one report, the no-version one.
        assertEquals("[no version]", Ui.Upgrades.REPORTS.got.toString());
    }

    // ------------------------------------------------------------------ helpers

    private static class NoExit extends SecurityManager {
        /**
         * Every other permission check passes, including setSecurityManager restoring the previous
         * manager; only checkExit refuses.
         */
        @Override
        public void checkPermission(java.security.Permission perm) {
        }

        @Override
        public void checkExit(int status) {
            throw new SecurityException("exit " + status);
        }
    }

    /** Opens a screen the app started, keeping it to close after the test. */
    private Activity open(Intent intent) {
        try {
            // The started intent names the screen class, which is loaded by name and run by setup
            // through create, start and resume.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(cls, intent).setup();
            opened.add(screen);
            // Lets work the screen posted while starting run before the caller looks at it.
            Ui.idle(300);
            return screen.get();
        } catch (ClassNotFoundException e) {
            // An intent naming an unknown class fails the test.
            throw new AssertionError(e);
        }
    }

    /** The launcher as the user starts it: permissions granted, then the screen the splash opens. */
    private Activity launch() {
        Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The splash controller is the last one open added; the next screen is opened before the
        // splash is torn down.
        ActivityController<?> started = opened.get(opened.size() - 1);
        Ui.grantAsked(splash);
        Activity next = open(Ui.nextStarted());
        started.pause().stop().destroy(); // finished: the system destroys it, so it no longer hears login replies
        opened.remove(started);
        return next;
    }

    private Activity mainScreen() {
        // Marks the welcome pages as seen so launch lands on the main screen the assertion
        // requires.
        app.getSharedPreferences("100_mubiao", 0).edit().putBoolean("key_welcome", true).commit();
        Activity main = launch();
        assertTrue(main instanceof MainActivity);
        return main;
    }

    /**
     * Writes a user with auto-login into the saved-user store and marks the welcome pages seen, so
     * the next launch starts with an automatic login.
     */
    private void saveUser(String phone, String password, String session) {
        UserConfigEntity user = UserConfigEntity.getInstance();
        user.setMobilePhone(phone);
        user.setPassword(password);
        user.setSessionKey(session);
        user.setAudoLogin(true);
        ProgramSaveInfoUtils.saveLastUserInfo();
        app.getSharedPreferences("100_mubiao", 0).edit().putBoolean("key_welcome", true).commit();
    }

    /**
     * Opens the fourth tab, whose page holds the phone label, and taps that label, which must
     * start the new login screen.
     */
    private Activity loginFromMine(Activity main) {
        ((ViewGroup) main.findViewById(R.id.frg_main_tab)).getChildAt(3).performClick();
        click(main, R.id.fragment_mine_home_tv_telphone);
        Activity login = open(Ui.nextStarted());
        assertTrue(login instanceof AccountNewLoginActivity);
        return login;
    }

    /** The main screen with the seeded user logged in through the login screen (server and chat). */
    private Activity logInThroughScreen() {
        Activity main = mainScreen();
        Activity login = loginFromMine(main);
        type(login, R.id.renrenji_phone, PHONE);
        type(login, R.id.renrenji_pw, PASSWORD);
        click(login, R.id.renrenji_login);
        // The login screen finishes itself on success, so waiting for that means the login reply
        // was handled.
        Ui.waitUntil(login::isFinishing);
        return main;
    }

    /**
     * One screen serves both flows: the register link opens it to register, the forgot-password
     * link to reset.
     */
    private Activity registerScreen(boolean isRegister) {
        Activity login = loginFromMine(mainScreen());
        click(login, isRegister ? R.id.renrenji_register : R.id.renrenji_froget_pw);
        Activity register = open(Ui.nextStarted());
        assertTrue(register instanceof AccountNewRegisterActivity);
        return register;
    }

    /**
     * A full registration with the server's code, expecting the screen to close with the success
     * toast.
     */
    private void register(String phone, String password) {
        Activity register = registerScreen(true);
        assertEquals("注册", ((TextView) register.findViewById(R.id.renrenji_register_commit)).getText().toString());
        withCode(register, phone, password);
        Ui.waitUntil(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
    }

    /** Asks for a code, types the one the server sent, the password, and commits. */
    private void withCode(Activity screen, String phone, String password) {
        type(screen, R.id.renrenji_register_phone, phone);
        click(screen, R.id.renrenji_register_checkcode_get);
        // The code is read from StubServer once it holds one for this phone.
        Ui.waitUntil(() -> StubServer.shared().codeFor(phone) != null);
        type(screen, R.id.renrenji_register_checkcode, StubServer.shared().codeFor(phone));
        type(screen, R.id.renrenji_register_pw, password);
        click(screen, R.id.renrenji_register_commit);
    }

    private static AccountNewLoginNew.Response serverLogin(String phone, String password) {
        AccountNewLoginNew.Request request = new AccountNewLoginNew.Request();
        request.mobilePhone = phone;
        request.password = password;
        // Listens before sending so the response event is not missed before await starts.
        Ui.Events events = Ui.Events.listen();
        NetAccountControl.POST_ACCOUNT_LOGIN(request, 9L);
        return events.await(AccountNewLoginNew.Response.class);
    }

    private static String freshPhone() {
        // Eleven digits: 139 and eight from the counter, zero-padded; fresh 1234567 gives
        // 13901234567, and the modulo keeps the suffix at eight digits.
        return "139" + String.format("%08d", fresh++ % 100000000);
    }

    /** Clicks as the user does: one tap, then the main looper runs (ButterKnife takes one click per loop). */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        Ui.idle(100);
    }

    /**
     * Sets the field's text directly, with no key events.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static YWIMKit chat() {
        // The chat kit held by the login helper, used to reach the chat core.
        return LoginSampleHelper.getInstance().getIMKit();
    }
}
