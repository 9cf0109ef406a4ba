/*
 * Drives the Mine tab and the screens it opens under Robolectric, checking what each shows and
 * what it sends, with expected values read back through the app's own network calls rather than
 * written as constants. Each test builds screens through open, which records every controller so
 * closeScreens can close them after the test, and openNext turns the last intent the app started
 * into a live activity. Replies are caught with Ui.Events, always created before the request or
 * confirming tap so the reply cannot arrive unheard. Region choice goes through the latest alert
 * dialog's three NumberPicker columns, turned by reflection so their change listeners fire. Most
 * tests start from logIn, which sets the shared UserConfigEntity session that screens and direct
 * fetches both read.
 */
package com.brilaria.rrenji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.brilaria.rrenji.control.NetUserControl;
import com.brilaria.rrenji.frame.activity.*;
import com.brilaria.rrenji.frame.widget.CommonItemView;
import com.brilaria.rrenji.module.entity.UserConfigEntity;
import com.brilaria.rrenji.module.event.AddressSelectedEvent;
import com.brilaria.rrenji.module.event.MineDateEvent;
import com.brilaria.rrenji.module.internet.tect.TectBannerList;
import com.brilaria.rrenji.module.internet.user.UserAddressCurd;
import com.brilaria.rrenji.module.internet.user.UserAddressList;
import com.brilaria.rrenji.module.internet.user.UserCouponList;
import com.brilaria.rrenji.module.internet.user.UserInfo;
import com.brilaria.rrenji.toolsbox.programutls.ProgramSaveInfoUtils;
import com.brilaria.rrenji.toolsbox.programutls.ShareUtils;
import com.brilaria.rrenji.zothertest.InterfaceCallback;
import com.brilaria.rrenji.zothertest.TestActivity;
import com.brilaria.rrenji.zothertest.TestControl;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Mine tab and its screens, sharing and the request sample, against the server stand-in. */
@RunWith(AppTestRunner.class)
public class MeJobsTest {

    /**
     * The Robolectric application, used for its shadow's permissions and started intents and for
     * the clipboard service.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every controller open() builds, in opening order; openNext returns its last entry and
     * closeScreens walks the whole list.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    /** Closes every screen opened, so none stays registered with EventBus for the tests that follow. */
    @After
    public void closeScreens() {
        // Screens are closed in the order they were opened.
        for (ActivityController<? extends Activity> screen : opened) {
            screen.close();
        }
    }

    /** The seeded user's counts, badges and service line show; 拨打 dials the service number once the permission is held. */
    @Test
    public void mineTabShowsTheUsersCountsAndDialsTheServiceLine() {
        // The session must exist before both the direct fetch and the main screen load, so both
        // read the same user.
        logIn();
        // Expected counts come from the same reply the screen loads, so the assertions hold
        // whatever the seeded numbers are.
        UserInfo.UserInfoBean info = fetch(UserInfo.Response.class,
                () -> NetUserControl.GET_USERINFO_LIST(UserConfigEntity.getInstance().getSessionKey())).result.userInfo;
        Activity main = mineTab();
        assertEquals("" + info.addressCount, text(main, R.id.mine_my_address_manager_count));
        assertEquals("" + info.userCouponCount, text(main, R.id.mine_my_coupon_manager_count));
        // counts and badges are parallel: counts[i] belongs in badges[i]. A count of 3 must show
        // "3", while a count of 0 must show an empty badge.
        int[] counts = {info.waitingOrderCount, info.waitingDeliveryCount, info.receiptCount, info.overOrderCount};
        int[] badges = {R.id.all_order_pay_count, R.id.all_order_send_count, R.id.all_order_rec_count, R.id.all_order_sun_count};
        for (int i = 0; i < 4; i++) {
            // The " | " joins that Ui.texts places between text pieces are removed so only the
            // badge number is compared.
            assertEquals(counts[i] > 0 ? "" + counts[i] : "", Ui.texts(main.findViewById(badges[i])).replace(" | ", ""));
        }
        assertEquals("13800000000", text(main, R.id.fragment_mine_home_tv_telphone));
        String service = Ui.texts(main.findViewById(R.id.all_order_client_server));
        assertTrue(service, service.contains("客服：400-000-0000") && service.contains("9:00-21:00"));

        // 没有拨号权限：先申请，不弹框
        tap(main, R.id.all_order_client_server);
        // Without CALL_PHONE the first tap only records a permission request, and no dialog is
        // shown.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(ShadowDialog.getLatestDialog());

        // Granted on the application's shadow, so the activity's check passes on the second tap.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(main, R.id.all_order_client_server);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("您确实要打电话嘛？", dialog.getContentView().getText().toString());
        // Confirming starts ACTION_CALL with a tel: URI built from the service number shown on the
        // line.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());
    }

    /** Each entry opens its screen; logged out, all but settings go to the login screen. */
    @Test
    public void mineEntriesOpenTheirScreensOrTheLoginScreen() {
        // mineTab logs in, so the first loop runs with a session.
        Activity main = mineTab();
        // ids and screens are parallel arrays, and settings is kept last because the logged-out
        // loop treats only the last entry differently.
        int[] ids = {R.id.mine_my_address_manager, R.id.mine_my_coupon_manager, R.id.all_order_pay, R.id.all_order_send,
                R.id.all_order_rec, R.id.all_order_sun, R.id.mine_my_order_manager, R.id.all_order_invited_friends,
                R.id.all_order_maintain, R.id.all_order_maintain_card, R.id.user_mine_setting};
        Class<?>[] screens = {UserAddressListActivity.class, UserCouponListActivity.class, OrderAllPrePayListActivity.class,
                OrderAllPreSendListActivity.class, OrderAllPreReceiverListActivity.class, OrderAllWanChengListActivity.class,
                OrderAllListActivity.class, UserInvitePageActivity.class, OrderSelledListActivity.class,
                UserMainCardListActivity.class, UserSettingActvity.class};
        for (int i = 0; i < ids.length; i++) {
            tap(main, ids[i]);
            // Each tap is checked against the intent that tap started, so one wrong mapping fails
            // at its own index.
            assertEquals(screens[i].getName(), Ui.nextStarted().getComponent().getClassName());
        }

        // Clearing auto-login and saving it, then posting MineDateEvent(0), makes the tab redraw
        // in its logged-out state; the idle lets that redraw run.
        UserConfigEntity.getInstance().setAudoLogin(false);
        ProgramSaveInfoUtils.saveLastUserInfo();
        EventBus.getDefault().post(new MineDateEvent(0));
        Ui.idle(100);
        assertEquals("请登录", text(main, R.id.fragment_mine_home_tv_telphone));
        assertEquals("", text(main, R.id.mine_my_address_manager_count));
        for (int i = 0; i < ids.length; i++) {
            tap(main, ids[i]);
            // For every index but the last the login screen is expected; only settings (the last
            // index) opens without a session.
            assertEquals(i < ids.length - 1 ? AccountNewLoginActivity.class.getName() : UserSettingActvity.class.getName(),
                    Ui.nextStarted().getComponent().getClassName());
        }
        // While logged out the service line also goes to login instead of asking to dial.
        tap(main, R.id.all_order_client_server);
        assertEquals(AccountNewLoginActivity.class.getName(), Ui.nextStarted().getComponent().getClassName());
    }

    /** From the Mine tab, add an address with a picked region, edit it, then delete it; the server follows. */
    @Test
    public void addressBookAddsEditsAndDeletesAnAddress() {
        Activity main = mineTab();
        tap(main, R.id.mine_my_address_manager);
        // The list's controller is kept so it can be paused while another screen is on top and
        // resumed afterwards, and the resume is what brings the changed rows onto the list.
        ActivityController<? extends Activity> listScreen = openNext();
        Activity list = listScreen.get();
        // The seeded address must be shown before adding, so the later row checks start from a
        // loaded list.
        Ui.waitUntil(() -> rows(list).contains("张三 13800000000"));

        // The title bar's right-hand text opens the add screen.
        list.findViewById(R.id.common_titleview_layout_ll_right_text).performClick();
        listScreen.pause();
        Activity add = openNext().get();
        assertTrue(Ui.texts(add.getWindow().getDecorView()).contains("新增地址"));
        fill(add, R.id.user_address_add_name, "王五");
        fill(add, R.id.user_address_add_phone, "13700001111");
        add.findViewById(R.id.user_address_add_zone).performClick();
        // Rows 30, 0 and 0 of the province, city and district columns; the next assertion pins the
        // names those rows show.
        choose(30, 0, 0);
        assertEquals("新疆维吾尔自治区-乌鲁木齐市-天山区", text(add, R.id.user_address_add_zone));
        fill(add, R.id.user_address_add_detail, "钢铁大街1号");
        add.findViewById(R.id.user_address_add_commit).performClick();
        // The screen finishes only after its commit has been handled, so waiting on isFinishing
        // waits for the request.
        Ui.waitUntil(add::isFinishing);
        back(listScreen);
        Ui.waitUntil(() -> rows(list).contains("王五 13700001111"));
        // The server keeps province, city and district as separate fields, while the screen joins
        // them with "-".
        UserAddressList.AddressListBean added = serverAddress("王五");
        assertEquals("新疆维吾尔自治区 乌鲁木齐市 天山区", added.province + " " + added.city + " " + added.district);

        // The row is found by addressId, not assumed by position, because the order of the
        // reloaded list is not fixed.
        int row = position(list, added.addressId);
        // row() builds a fresh view from the adapter, so this click reaches the same edit listener
        // the shown row has.
        row(list, row).findViewById(R.id.user_address_edit).performClick();
        listScreen.pause();
        Activity edit = openNext().get();
        // The edit screen shares the add screen's layout, and only its title tells the two modes
        // apart.
        assertTrue(Ui.texts(edit.getWindow().getDecorView()).contains("修改地址"));
        assertEquals("新疆维吾尔自治区-乌鲁木齐市-天山区", text(edit, R.id.user_address_add_zone));
        edit.findViewById(R.id.user_address_add_zone).performClick();
        choose(0, 0, 5); // the seeded address's region
        assertEquals("北京市-市辖区-海淀区", text(edit, R.id.user_address_add_zone));
        fill(edit, R.id.user_address_add_detail, "钢铁大街2号");
        edit.findViewById(R.id.user_address_add_commit).performClick();
        Ui.waitUntil(edit::isFinishing);
        back(listScreen);
        Ui.waitUntil(() -> rows(list).contains("钢铁大街2号"));
        UserAddressList.AddressListBean edited = serverAddress("王五");
        assertEquals("北京市 市辖区 海淀区 钢铁大街2号", edited.province + " " + edited.city + " " + edited.district + " " + edited.location);

        // The real session is kept so it can be restored after the refused delete.
        String session = UserConfigEntity.getInstance().getSessionKey();
        UserConfigEntity.getInstance().setSessionKey("expired"); // the server refuses this delete: the row stays
        row(list, row).findViewById(R.id.user_address_delete).performClick();
        // The listener is made after the delete tap but before confirming, so it hears the reply
        // to this confirmed delete.
        Ui.Events refused = Ui.Events.listen();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The refused delete comes back with code "401", and the list must keep the row.
        assertEquals("401", refused.await(UserAddressCurd.Response.class).code);
        Ui.idle(100);
        assertTrue(rows(list).contains("王五"));
        // With the session restored, the second delete on the same row position is accepted.
        UserConfigEntity.getInstance().setSessionKey(session);

        row(list, row).findViewById(R.id.user_address_delete).performClick();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("您确定要删除吗？", confirm.getContentView().getText().toString());
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        Ui.waitUntil(() -> !rows(list).contains("王五"));
        // serverAddress gives null once no address on the first page has that name.
        assertNull(serverAddress("王五"));
    }

    /** Picking for an order (way 1, as the order screen opens it) posts the tapped address and closes the list. */
    @Test
    public void addressPickedForAnOrderIsPosted() {
        logIn();
        // The "way" extra 1 puts the list in picking mode.
        Activity list = open(UserAddressListActivity.class, new Intent(app, UserAddressListActivity.class).putExtra("way", 1));
        Ui.waitUntil(() -> listOf(list).getAdapter().getCount() > 0);
        View row = row(list, 0);
        // In picking mode each row shows its select image and hides the bottom line.
        assertEquals(View.VISIBLE, row.findViewById(R.id.user_address_select_edit_image).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.user_address_middle_line_bottom).getVisibility());
        Ui.Events events = Ui.Events.listen();
        row.findViewById(R.id.user_address_detail).performClick();
        AddressSelectedEvent picked = events.await(AddressSelectedEvent.class);
        // The posted event carries the bean the adapter holds for row 0, and getMsg returns the
        // way the list was opened with.
        assertEquals(((UserAddressList.AddressListBean) listOf(list).getAdapter().getItem(0)).addressId, picked.getFag().addressId);
        assertEquals(1, picked.getMsg());
        assertTrue(list.isFinishing());
    }

    /** Address rule: name, phone (11 digits starting with 1), region and detail are checked in order; nothing is sent until all pass. */
    @Test
    public void addressFormChecksEachFieldAndThePhone() {
        logIn();
        // Counted before the form is used, so the final check proves that none of the failing
        // commits created an address.
        int before = fetchAddresses().size();
        Activity add = open(UserAddressAddModActivity.class, new Intent(app, UserAddressAddModActivity.class));
        // Each commit with one more field filled must stop at the next rule, and the toast names
        // that rule.
        commitExpecting(add, "请填写收件人！");
        fill(add, R.id.user_address_add_name, "赵六");
        commitExpecting(add, "请填写联系方式！");
        // Ten digits fail the phone rule; the eleven-digit number two lines down passes it.
        fill(add, R.id.user_address_add_phone, "1380000000");
        commitExpecting(add, "请填写正确联系方式！");
        fill(add, R.id.user_address_add_phone, "13800000000");
        commitExpecting(add, "请填写您所在的区域！");
        add.findViewById(R.id.user_address_add_zone).performClick();
        // With a region chosen, only the detail field is still empty.
        choose(0, 0, 0);
        commitExpecting(add, "请填写您的详细地址！");
        assertFalse(add.isFinishing());
        assertEquals(before, fetchAddresses().size());
    }

    /** The coupon list shows the user's coupons with value and rules. */
    @Test
    public void couponListShowsTheUsersCoupons() {
        logIn();
        // Page 1 of the user's coupons, read straight from the server as the expected list.
        List<UserCouponList.CouponListBean> coupons = fetch(UserCouponList.Response.class,
                () -> NetUserControl.GET_COUPON_LIST(1, UserConfigEntity.getInstance().getSessionKey())).result.couponList;
        Activity main = mineTab();
        tap(main, R.id.mine_my_coupon_manager);
        Activity screen = openNext().get();
        // The list must reach the reply's size before rows are compared, and row i is matched to
        // coupon i, so the screen has to keep the reply's order.
        Ui.waitUntil(() -> listOf(screen).getAdapter().getCount() == coupons.size());
        for (int i = 0; i < coupons.size(); i++) {
            String row = Ui.texts(row(screen, i));
            // Only the first rule of each coupon is checked, so every coupon in the reply needs at
            // least one rule or get(0) throws.
            assertTrue(row, row.contains(coupons.get(i).couponValue) && row.contains(coupons.get(i).couponRuleList.get(0)));
        }
    }

    /** The warranty cards list shows the seeded cards. */
    @Test
    public void warrantyCardsListTheSeededCards() {
        Activity main = mineTab();
        tap(main, R.id.all_order_maintain_card);
        Activity screen = openNext().get();
        // Waits for exactly two rows, the number of cards seeded for this user.
        Ui.waitUntil(() -> listOf(screen).getAdapter().getCount() == 2);
        assertEquals(" | iPhone X 一年质保卡 | WC2018050001 | 2019-05-10", Ui.texts(row(screen, 0))); // valid until, a date as the reply sample gives it
        assertTrue(Ui.texts(row(screen, 1)).contains("小米 8 一年质保卡"));
    }

    /** The invite page shows the user's code, toggles its rules panel and opens the details page. */
    @Test
    public void invitePageShowsTheCodeAndItsRules() {
        Activity main = mineTab();
        tap(main, R.id.all_order_invited_friends);
        Activity invite = openNext().get();
        // The code is filled in once the page's request returns, so the test waits for it.
        Ui.waitUntil(() -> text(invite, R.id.user_invite_page_code).equals("RRJ800000"));
        // chakanguizess shows the rules panel (guizhe) and hides zhashi; shut reverses both.
        invite.findViewById(R.id.chakanguizess).performClick();
        assertEquals(View.VISIBLE, invite.findViewById(R.id.guizhe).getVisibility());
        assertEquals(View.GONE, invite.findViewById(R.id.zhashi).getVisibility());
        invite.findViewById(R.id.shut).performClick();
        assertEquals(View.GONE, invite.findViewById(R.id.guizhe).getVisibility());
        assertEquals(View.VISIBLE, invite.findViewById(R.id.zhashi).getVisibility());
        invite.findViewById(R.id.chakanmixi).performClick();
        Activity details = openNext().get();
        assertEquals(UserInvitePageDetailActivity.class, details.getClass());
    }

    /** Settings shows its title, the version and the logout button; the feedback row opens the feedback screen. */
    @Test
    public void settingsShowTheVersionAndOpenFeedback() throws Exception {
        Activity main = mineTab();
        tap(main, R.id.user_mine_setting);
        Activity settings = openNext().get();
        String shown = Ui.texts(settings.getWindow().getDecorView());
        // The expected version is read from the package manager, so the check follows the build's
        // versionName.
        String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        assertTrue(shown, shown.contains("设置") && shown.contains("版本号 V" + version));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.fragment_setting_exit_login).getVisibility());
        // The view named fragment_setting_back is the feedback row, and tapping it starts the
        // feedback screen.
        tap(settings, R.id.fragment_setting_back);
        Activity feedback = openNext().get();
        assertEquals(UserFeedBackActivity.class, feedback.getClass());
        assertTrue(Ui.texts(feedback.getWindow().getDecorView()).contains("意见反馈"));
    }

    /** The deprecated favourites screen opens with its local rows. */
    @Test
    public void favouritesScreenOpens() {
        // A null intent lets Robolectric build a default intent for the screen.
        Activity screen = open(UserCollectListActivity.class, null);
        Ui.idle(100);
        // The eleven rows are built locally with no request, so a short idle is enough and no
        // waitUntil is needed.
        assertEquals(11, listOf(screen).getAdapter().getCount());
    }

    /** A chosen platform reports to the caller's listener; the copy button copies the link. */
    @Test
    public void shareBoardSharesOrCopiesTheLink() {
        Activity activity = open(UserFeedBackActivity.class, null);
        List<String> reported = new ArrayList<>();
        UMShareListener listener = new UMShareListener() {
            public void onStart(SHARE_MEDIA platform) {
                reported.add("start " + platform);
            }

            public void onResult(SHARE_MEDIA platform) {
                reported.add("result " + platform);
            }

            public void onError(SHARE_MEDIA platform, Throwable t) {
            }

            public void onCancel(SHARE_MEDIA platform) {
            }
        };
        // The share board shows as an alert dialog; item 2 is expected to report a WEIXIN result
        // to the listener passed in.
        ShareUtils.GoUMengShare(activity, listener);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertTrue(reported.toString(), reported.contains("result WEIXIN"));

        ShareUtils.GoUMengShare(activity, listener);
        // Item 5 copies the link to the clipboard instead of sharing it.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5);
        String copied = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
        assertTrue(copied, copied.contains("点击查看：https://promo.example/share/register?inviteusersign=1"));
    }

    /** The request framework sample opens with its action bar, and the test screen opens. */
    @Test
    public void requestSampleAndTestScreenOpen() {
        // Opened as a raw type, so the generic TestActivity needs no type argument.
        TestActivity<?> sample = open(TestActivity.class, null);
        assertNotNull(sample.getSupportActionBar());
        // The content view holds only the screen's title text.
        assertEquals(" | TestActivity", Ui.texts(sample.findViewById(android.R.id.content)));
        List<Object> got = new ArrayList<>();
        TestControl.GET_TECT_BANNER_LIST("1", new InterfaceCallback<Object>() { // the callback gets the reply's body
            @Override
            public void success(Object body) {
                got.add(body);
            }

            @Override
            public void fail() {
                got.add("fail");
            }
        });
        // Waits until either callback has run; the next line requires that it was success with the
        // banner list response as its body.
        Ui.waitUntil(() -> !got.isEmpty());
        assertTrue(got.get(0) instanceof TectBannerList.Response);
        AccountTestActivity test = open(AccountTestActivity.class, null);
        // The test screen must set FLAG_TRANSLUCENT_STATUS on its window.
        assertTrue((test.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0);
    }

    // ---------------------------------------------------------------- helpers

    /** Logs the seeded user in as the login screen does: session, auto-login and the saved last user. */
    private static void logIn() {
        // Ui.logInSeededUser sets the session; the phone number and the saved last user are added
        // so that screens reading the stored login see the user.
        Ui.logInSeededUser();
        UserConfigEntity.getInstance().setMobilePhone("13800000000");
        ProgramSaveInfoUtils.saveLastUserInfo();
    }

    /** Logs in, opens the main screen and taps the 我的 tab until the user's counts show. */
    private Activity mineTab() {
        logIn();
        // The fourth child of the tab bar is the Mine tab, so it is tapped on that child.
        Activity main = open(MainActivity.class, null);
        ((ViewGroup) main.findViewById(R.id.frg_main_tab)).getChildAt(3).performClick();
        // The address count stays empty while logged out, so non-empty text means the user's data
        // has loaded.
        Ui.waitUntil(() -> text(main, R.id.mine_my_address_manager_count).length() > 0);
        return main;
    }

    /** Taps a view as the user would: a CommonItemView through its row. */
    private static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        (view instanceof CommonItemView ? ((CommonItemView) view).llItem : view).performClick();
        Ui.idle(50);
    }

    /**
     * Opens a screen through create, start, resume and visible via setup(), records its controller
     * for closing, and idles long enough for the screen's startup requests to answer.
     */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        Ui.idle(300);
        return controller.get();
    }

    /** Opens the next screen the app started, keeping its controller to pause and resume it. */
    private ActivityController<? extends Activity> openNext() {
        // The started intent is passed on, so extras such as "way" reach the new screen.
        Intent intent = Ui.nextStarted();
        try {
            open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            // A class name that cannot be loaded fails the test as an assertion.
            throw new AssertionError(e);
        }
        // open has just added this controller, so it is the last one in the list.
        return opened.get(opened.size() - 1);
    }

    /** Comes back to a paused screen, as a user would after the half second its refresh header takes to close. */
    private static void back(ActivityController<? extends Activity> screen) {
        Ui.idle(600);
        // Resuming runs the screen's onResume, where it reloads after the screen on top has
        // closed.
        screen.resume();
    }

    /**
     * Makes the listener before the request runs so a reply delivered during run is not missed,
     * and returns the first event of the given type.
     */
    private static <T> T fetch(Class<T> type, Runnable request) {
        Ui.Events events = Ui.Events.listen();
        request.run();
        return events.await(type);
    }

    /** The first page of the user's addresses on the server. */
    private static List<UserAddressList.AddressListBean> fetchAddresses() {
        // Only the first page is read, so the helpers built on this see at most that page.
        return fetch(UserAddressList.Response.class, () -> NetUserControl.GET_ADDRESS_LIST(1, 0,
                UserConfigEntity.getInstance().getSessionKey())).result.addressList;
    }

    /**
     * Returns the first address whose consigneeName equals name, or null; calling equals on name
     * copes with a null consigneeName.
     */
    private static UserAddressList.AddressListBean serverAddress(String name) {
        for (UserAddressList.AddressListBean address : fetchAddresses()) {
            if (name.equals(address.consigneeName)) {
                return address;
            }
        }
        return null;
    }

    /**
     * Every list screen driven here uses this same ListView id.
     */
    private static ListView listOf(Activity activity) {
        return activity.findViewById(R.id.ic_query_list_shop_List);
    }

    /** The row the list's adapter builds for a position (the same views and listeners the list shows). */
    private static View row(Activity activity, int position) {
        ListView list = listOf(activity);
        // A null convertView makes the adapter build a new row, not reuse one.
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Joins the texts of all rows, so a contains check can also match text that spans two
     * neighbouring rows.
     */
    private static String rows(Activity activity) {
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < listOf(activity).getAdapter().getCount(); i++) {
            texts.append(Ui.texts(row(activity, i)));
        }
        return texts.toString();
    }

    /**
     * Fails here when the id is absent, so callers never get a position the adapter does not have.
     */
    private static int position(Activity activity, String addressId) {
        for (int i = 0; i < listOf(activity).getAdapter().getCount(); i++) {
            if (addressId.equals(((UserAddressList.AddressListBean) listOf(activity).getAdapter().getItem(i)).addressId)) {
                return i;
            }
        }
        throw new AssertionError("no row " + addressId);
    }

    /**
     * Sets the text directly, with no key events, which is enough for screens that read the field
     * on commit.
     */
    private static void fill(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /**
     * If a commit shows no new toast, the previous one stays latest, so each expected text must
     * differ from the one before it.
     */
    private static void commitExpecting(Activity activity, String toast) {
        activity.findViewById(R.id.user_address_add_commit).performClick();
        Ui.idle(50);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** In the open region picker, turns the columns to the given rows one after another and confirms. */
    private static void choose(int province, int city, int district) {
        // The latest alert dialog is taken to be the region picker opened just before.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        NumberPicker[] columns = columns(picker);
        // Columns are set province first, then city, then district, each change telling its
        // listener before the next column is set.
        turn(columns[0], province);
        turn(columns[1], city);
        turn(columns[2], district);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Ui.idle(50);
    }

    /** The picker's three columns, in the dialog's own view. */
    private static NumberPicker[] columns(AlertDialog picker) {
        // The dialog's custom frame holds one row whose first three children are the province,
        // city and district pickers.
        ViewGroup row = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        return new NumberPicker[]{(NumberPicker) row.getChildAt(0), (NumberPicker) row.getChildAt(1), (NumberPicker) row.getChildAt(2)};
    }

    /** Sets a column as a user's scroll does, telling its change listener. */
    private static void turn(NumberPicker column, int value) {
        // setValueInternal with notify true calls the column's change listener, which a plain
        // setValue does not do.
        ReflectionHelpers.callInstanceMethod(column, "setValueInternal",
                ClassParameter.from(int.class, value), ClassParameter.from(boolean.class, true));
    }

    private static String values(NumberPicker column) {
        // Gives "[a, b, …]" for the column's displayed values, or "null" when it has none.
        return Arrays.toString(column.getDisplayedValues());
    }

    private static String text(Activity activity, int id) {
        // The view must be a TextView, or the cast throws.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
