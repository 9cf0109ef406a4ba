/*
 * Drives the app's order screens under Robolectric against a shared stub server, and checks both
 * what the screens show and what the server stored for the seeded user. Each test builds a screen
 * from an intent, clicks views by id and waits on conditions through Ui. It then reads the user's
 * JSON back from StubServer to check orders, coupons, after-sales cases and reviews. Screens the
 * app starts are taken from the queue of started intents and opened explicitly, and activity
 * results are handed back by hand. Photo tests fill the static Media rows and matching cache
 * files, then register Media as the media provider; it filters rows by parsing the query's
 * selection and adds a row for each file passed to call(). State shared across tests lives in the
 * server, in Media.rows and in PayTask.paidForTesting, which one test sets and resets.
 */
package com.brilaria.rrenji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alipay.sdk.app.PayTask;
import com.brilaria.rrenji.control.NetOrderControl;
import com.brilaria.rrenji.control.NetUserControl;
import com.brilaria.rrenji.frame.activity.*;
import com.brilaria.rrenji.module.event.LocationUtilEvent;
import com.brilaria.rrenji.module.internet.data.DataAccessory;
import com.brilaria.rrenji.module.internet.order.OrderSunList;
import com.brilaria.rrenji.module.internet.user.UserFixChangeExit;
import com.brilaria.rrenji.zother.gallery.GalleryActivity;
import com.brilaria.rrenji.zother.gallery.bean.ImageBean;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

/** The order jobs: confirm and pay an order, the order lists, cancel, details, tracking, receipt, after-sales, reviews, the photo picker. */
@RunWith(AppTestRunner.class)
public class OrderJobsTest {

    /**
     * Key under which the stub server keeps the seeded user; every addOrder call and every read of
     * the user's JSON passes it, so orders added here appear in that user's lists.
     */
    private static final String PHONE = "13800000000";

    /** Every job here runs as the seeded user, logged in and saved as the login screen does. */
    @Before
    public void logIn() {
        Ui.logInSeededUser();
    }

    @After
    public void idle() {
        Ui.idle(300);
    }

    // ---------------------------------------------------------------- confirm an order and its totals

    @Test
    public void confirmedOrderWithAddressCouponAndExtraServiceIsCreatedUnpaid() {
        // Order count before placing, so the later assertion proves exactly one order was added.
        int before = orders().size();
        Activity confirm = confirmScreen();
        click(confirm, R.id.goods_confirm_user_address);
        Activity addresses = Ui.openNext();
        ListView al = list(addresses);
        // Rows may arrive after the screen opens, so the test waits for at least one before
        // reading the last.
        Ui.waitUntil(() -> al.getCount() > 0);
        int last = al.getCount() - 1;
        // The name is read from the adapter's bean before the tap, because the tap finishes the
        // address screen.
        String name = field(al.getAdapter().getItem(last), "consigneeName");
        // Clicks the name view of a freshly built row for the last address; the address screen
        // must then finish and hand that name back to the confirm screen.
        click(al.getAdapter().getView(last, null, al), R.id.user_address_name);
        assertTrue(addresses.isFinishing());
        assertEquals(name, text(confirm, R.id.goods_confirm_user_name));

        // pickCoupon returns the couponId and couponValue as strings; the value is checked inside
        // the selection label.
        String[] coupon = pickCoupon(confirm, 0);
        assertEquals("您将使用" + coupon[1] + "元优惠券！", text(confirm, R.id.goods_confirm_coupon_rl_select));
        // The extra service and one of accessory zero are added; the order's accessories JSON then
        // records accessoryId 1 at payPrice 29, count 1.
        click(confirm, R.id.goods_confirm_good_checkbox, R.id.goods_comfirm_zero_add);
        ((EditText) confirm.findViewById(R.id.goods_comfirm_message)).setText("周末送");
        // The total is read after coupon, extra service and accessory are all applied, and this
        // same string must later equal the server's sum.
        String total = text(confirm, R.id.goods_order_comfirm_price);
        assertTrue(total, total.endsWith(".9")); // the extra service's 9.9
        click(confirm, R.id.goods_order_comfirm);

        Intent next = Ui.nextStarted();
        assertEquals(OrderAllListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("支付失败---6001---", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, orders().size());
        // orders().get(0) is taken as the order just placed, so the server's list is expected
        // newest first.
        JsonObject order = orders().get(0).getAsJsonObject();
        assertEquals(coupon[0], order.get("couponId").getAsString());
        assertEquals(1, order.get("extraServer").getAsInt());
        assertEquals(name, order.getAsJsonObject("address").get("consigneeName").getAsString());
        assertEquals(total, order.get("sum").getAsString()); // the whole total, cents included
        assertEquals("[{\"accessoryId\":1,\"count\":1,\"payPrice\":29}]", order.get("accessories").toString());
        // The used coupon id must be gone from the user's coupons; it is quoted so that one id
        // cannot match inside a longer one.
        assertTrue(!user().get("coupons").toString().contains("\"" + coupon[0] + "\""));
        // The new order's row in the all-orders screen, opened from the captured intent, must show
        // the to-pay state.
        assertEquals("待付款", text(row(Ui.open(next), order.get("orderId").getAsString()), R.id.order_list_states));
    }

    @Test
    public void totalFollowsAccessoriesExtraServiceAndCoupon() {
        Activity confirm = confirmScreen();
        // Worked trace: accessory one is added twice and removed once, leaving count 1, and
        // accessory zero is decremented from 0 and stays 0. The total is then 4299 + 39 = 4338.0,
        // where 39 is the payPrice the server records for that accessory.
        click(confirm, R.id.goods_comfirm_one_add, R.id.goods_comfirm_one_add, R.id.goods_comfirm_one_des, R.id.goods_comfirm_zero_des);
        assertEquals("1 0 4338.0", text(confirm, R.id.goods_comfirm_one_count) + " " + text(confirm, R.id.goods_comfirm_zero_count)
                + " " + text(confirm, R.id.goods_order_comfirm_price));
        // Checking the extra service moves the total from 4338.0 to 4347.9, and unchecking brings
        // back 4338.0, so the toggle must subtract exactly what it added.
        click(confirm, R.id.goods_confirm_good_checkbox);
        assertEquals("4347.9", text(confirm, R.id.goods_order_comfirm_price));
        click(confirm, R.id.goods_confirm_good_checkbox);
        assertEquals("4338.0", text(confirm, R.id.goods_order_comfirm_price));

        String[] first = pickCoupon(confirm, 0), second = pickCoupon(confirm, 1); // 换券：只减后一张
        // The expected total is 4338 minus the second coupon's value, formatted to one decimal; a
        // value of 50, for example, gives 4288.0.
        assertEquals(String.format("%.1f", 4338 - Float.parseFloat(second[1])), text(confirm, R.id.goods_order_comfirm_price));
        // Closing the coupon row clears the choice: the price returns to 4338.0 and the label to
        // its prompt.
        click(confirm, R.id.goods_confirm_coupon_rl_shut);
        assertEquals("4338.0 请选择", text(confirm, R.id.goods_order_comfirm_price) + " " + text(confirm, R.id.goods_confirm_coupon_rl_select));

        click(confirm, R.id.jd_pay_layout, R.id.goods_order_comfirm); // 京东支付替身答未付
        assertEquals(OrderAllListActivity.class.getName(), Ui.nextStarted().getComponent().getClassName());
        JsonObject order = orders().get(0).getAsJsonObject();
        // Sum, extra-service flag, payment type and coupon id are joined into one string, so a
        // single failing assertion shows all four.
        assertEquals("4338.0 0 3 ", order.get("sum").getAsString() + " " + order.get("extraServer") + " " + order.get("payType")
                + " " + order.get("couponId").getAsString());
        assertEquals("[{\"accessoryId\":2,\"count\":1,\"payPrice\":39}]", order.get("accessories").toString());
        // Because the coupon was cleared before confirming, the first coupon must still be in the
        // user's coupon list.
        assertTrue(user().get("coupons").toString().contains("\"" + first[0] + "\""));
    }

    @Test
    public void withFewerThanFiveAccessoriesNoneCanBeAddedAndTheOrderGoesThrough() {
        // Goods details are opened directly rather than through confirmScreen, so the accessory
        // extra can be edited before the confirm screen is built.
        Activity details = build(GoodsDetailsActivity.class, new Intent().putExtra("goodsCode", "P1001"));
        // The buy click is repeated inside the wait until an activity start is queued, so the test
        // does not depend on when the first click takes effect.
        Ui.waitUntil(() -> {
            click(details, R.id.goods_detail_buy);
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        Intent next = Ui.nextStarted();
        DataAccessory.Response two = (DataAccessory.Response) next.getSerializableExtra("key1");
        // subList returns a view that is not Serializable, so it is copied into an ArrayList
        // before the response goes back into the intent.
        two.result = new ArrayList<>(two.result.subList(0, 2));
        Activity confirm = build(GoodsConfirmOrderActivity.class, next.putExtra("key1", two));
        // A non-empty phone field signals that the default address has loaded.
        Ui.waitUntil(() -> text(confirm, R.id.goods_confirm_user_tel).length() > 0);
        // With only two accessories in the response, all five add buttons must be disabled.
        for (int id : new int[]{R.id.goods_comfirm_zero_add, R.id.goods_comfirm_one_add, R.id.goods_comfirm_two_add,
                R.id.goods_comfirm_three_image_add, R.id.goods_comfirm_four_image_add})
            assertFalse(confirm.findViewById(id).isEnabled());
        click(confirm, R.id.goods_order_comfirm);
        assertEquals(OrderAllListActivity.class.getName(), Ui.nextStarted().getComponent().getClassName());
        // With no accessory added, the sum is the plain 4299.00 and the accessories array is
        // empty.
        assertEquals("4299.00 []", orders().get(0).getAsJsonObject().get("sum").getAsString() + " " + orders().get(0).getAsJsonObject().get("accessories"));
    }

    // ---------------------------------------------------------------- lists, pay, cancel

    @Test
    public void eachListShowsItsStateAndTheAllListPages() {
        // lists[k] and labels[k] pair with order status k + 1. The loop adds one order per status
        // and opens the matching screen.
        Class<?>[] lists = {OrderAllPrePayListActivity.class, OrderAllPreSendListActivity.class,
                OrderAllPreReceiverListActivity.class, OrderAllWanChengListActivity.class};
        String[] labels = {"待付款", "待发货", "待收货", "完成"};
        for (int status = 1; status <= 4; status++) {
            String id = StubServer.shared().addOrder(PHONE, status);
            ListView lv = list(build(lists[status - 1], new Intent()));
            assertEquals(labels[status - 1], text(row(lv, id), R.id.order_list_states));
            // Every row must carry this status, not just the new one, which proves the screen
            // filters by status.
            for (int i = 0; i < lv.getCount(); i++)
                assertEquals("" + status, field(lv.getAdapter().getItem(i), "orderStatus"));
            assertEquals(id, field(lv.getAdapter().getItem(index(lv, id)), "jdOrderId")); // what the list hands to JD pay
        }
        Activity all = build(OrderAllListActivity.class, new Intent());
        ListView lv = list(all);
        String sixth = orders().get(5).getAsJsonObject().get("orderId").getAsString(); // 第 2 页（每页 5 条）的第一条
        // row() waits until the fifth order appears, so the first page is known to have loaded
        // before the sixth is checked absent.
        row(lv, orders().get(4).getAsJsonObject().get("orderId").getAsString());
        assertTrue(index(lv, sixth) < 0);
        // Scrolling to the last row lets the refresh layout treat the following drag as a pull-up
        // at the bottom.
        lv.setSelection(lv.getCount() - 1);
        Ui.idle(200);
        View layout = all.findViewById(R.id.refresh_listview_layout);
        // All four events share one down time, and event i sits at y = 400 − 100·i: down at 400,
        // moves at 300 and 200, up at 100, which is a 300-pixel upward drag.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < 4; i++) // 到底后上拉
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i, i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP
                    : MotionEvent.ACTION_MOVE, 10, 400 - 100 * i, 0));
        // row() waits for the sixth order, which can only appear once the next page has loaded.
        row(lv, sixth);
    }

    @Test
    public void payingFromTheToPayListShowsUnpaidUntilTheStandInSaysPaid() {
        // Status 1 places the order in the to-pay list.
        String id = StubServer.shared().addOrder(PHONE, 1);
        Activity list = build(OrderAllPrePayListActivity.class, new Intent());
        click(row(list, id), R.id.order_list_op_three);
        // While the flag below is off, the payment call reports unpaid, so the first tap only
        // produces the failure toast.
        Ui.waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // A static flag seen by the whole test run; it is reset in finally so a failing assertion
        // cannot leave later tests paying successfully.
        PayTask.paidForTesting = true;
        try {
            click(row(list, id), R.id.order_list_op_three);
            assertEquals(OrderAllPreSendListActivity.class.getName(), Ui.nextStarted().getComponent().getClassName());
            assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
            assertTrue(list.isFinishing());
        } finally {
            PayTask.paidForTesting = false;
        }
    }

    @Test
    public void cancellingAnUnpaidOrderAsksThenRemovesIt() {
        String id = StubServer.shared().addOrder(PHONE, 1);
        Activity list = build(OrderAllPrePayListActivity.class, new Intent());
        click(row(list, id), R.id.order_list_op_two);
        // The tap opens a confirmation dialog, which is read as the latest dialog and checked
        // before it is confirmed.
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("您确实删除嘛？", ask.getContentView().getText().toString());
        ask.getActionButton(DialogAction.POSITIVE).performClick();
        // Both the server record, where status 0 means gone, and the list row must disappear; the
        // wait covers the server call and the list reload.
        Ui.waitUntil(() -> status(id) == 0 && index(list(list), id) < 0);
    }

    // ---------------------------------------------------------------- details, tracking, receipt

    @Test
    public void pictureInTheToReceiveListOpensTheDetails() {
        String id = StubServer.shared().addOrder(PHONE, 3);
        click(row(build(OrderAllPreReceiverListActivity.class, new Intent()), id), R.id.order_list_image_item);
        Activity detail = Ui.openNext();
        Ui.waitUntil(() -> Ui.texts(root(detail)).contains("待收货"));
        String shown = Ui.texts(root(detail));
        // shown is the assertion message, so a failure prints all the text on the detail screen.
        assertTrue(shown, shown.contains("iPhone X 64G 深空灰") && shown.contains("4299") && shown.contains("支付宝"));
        // Opening the details must leave the order's status unchanged.
        assertEquals(3, status(id));
    }

    @Test
    public void trackingLoadsThePageTheServerNames() {
        String id = StubServer.shared().addOrder(PHONE, 3);
        click(row(build(OrderAllPreReceiverListActivity.class, new Intent()), id), R.id.order_list_op_two);
        Activity track = Ui.openNext();
        WebView web = track.findViewById(R.id.servercode_top_webview);
        // The page URL comes from the server, so the test waits until the web view has loaded
        // something before comparing.
        Ui.waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals(StubServer.shared().baseUrl() + "files/seed/express-" + id + ".html", shadowOf(web).getLastLoadedUrl());
        assertEquals("订单号：" + id, text(track, R.id.order_shunfeng_normal_code));
    }

    @Test
    public void confirmingReceiptMovesTheOrderToDone() {
        String id = StubServer.shared().addOrder(PHONE, 3);
        // Confirming receipt must open the done list directly and move the order to status 4.
        click(row(build(OrderAllPreReceiverListActivity.class, new Intent()), id), R.id.order_list_op_three);
        Activity done = Ui.openNext();
        assertEquals(OrderAllWanChengListActivity.class, done.getClass());
        assertEquals(4, status(id));
        // In the done list the same button becomes the review action.
        assertEquals("晒单", text(row(done, id), R.id.order_list_op_three));
    }

    // ---------------------------------------------------------------- after-sales, its list and progress

    @Test
    public void afterSalesRequestSendsPhoneStateReasonAndBothPhotos() throws Exception {
        String id = StubServer.shared().addOrder(PHONE, 3);
        click(row(build(OrderAllPreReceiverListActivity.class, new Intent()), id), R.id.order_list_op_one);
        Activity select = Ui.openNext();
        click(select, R.id.order_problem_change);
        Activity create = Ui.openNext();
        assertTrue(Ui.texts(root(create)).contains("申请换货"));
        // Two validation steps run in order, first without the checkbox and then without photos,
        // and each must block submission with its own toast.
        click(create, R.id.order_problem_confirm);
        assertEquals("请确认是否解除id", ShadowToast.getTextOfLatestToast());
        click(create, R.id.order_problem_checkbox2, R.id.order_problem_confirm);
        assertEquals("请选择照片！", ShadowToast.getTextOfLatestToast());
        click(create, R.id.order_problem_look_for_change);
        // Picks item 1 of the dialog that opens; the saved case's reason is checked below.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        // media() must run before the picker opens so the provider serves the test photos; its
        // files are kept for comparison with the uploads.
        File[] photos = media();
        // Rows 1 and 2 are a.jpg and b.png, because row 0 of the gallery grid is the camera cell.
        pickPhotos(create, R.id.order_problem_gridview, 1, 2);

        click(create, R.id.order_problem_confirm); // 两张照片一张接一张上传，然后提交
        assertEquals(OrderSelledListActivity.class.getName(), Ui.nextStarted().getComponent().getClassName());
        assertEquals("申请成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(select.isFinishing());
        // The new case is taken as the first entry of the user's afterSales.
        JsonObject sale = user().getAsJsonArray("afterSales").get(0).getAsJsonObject();
        assertEquals(id + " 换货 质量问题退货 20 2", sale.get("orderId").getAsString() + " " + sale.get("type").getAsString() + " "
                + sale.get("reason").getAsString() + " " + sale.get("phoneStatus") + " " + sale.getAsJsonArray("picUrls").size());
        // Each uploaded picture URL is fetched and compared byte for byte with its local file. The
        // files differ in their first byte (0 for a.jpg, 1 for b.png), so a swapped order fails.
        for (int i = 0; i < 2; i++)
            assertEquals(bytes(photos[i]), bytes(sale.getAsJsonArray("picUrls").get(i).getAsString()));
    }

    @Test
    public void afterSalesListOpensTheProgressOfACase() {
        String id = StubServer.shared().addOrder(PHONE, 2);
        // The case is created through the network control rather than the UI, so this test covers
        // only the list and progress screens.
        UserFixChangeExit.Request request = new UserFixChangeExit.Request();
        request.orderId = id;
        request.reason = "质量问题";
        request.remark = "屏幕闪烁";
        // The listener is registered before the post so the response event cannot be missed.
        Ui.Events events = Ui.Events.listen();
        NetUserControl.POST_GOODS_FIX(request);
        // Waiting for the response ensures the server holds the case before the list screen loads.
        events.await(UserFixChangeExit.Response.class);

        View row = row(build(OrderSelledListActivity.class, new Intent()), id);
        assertEquals("维修：申请已提交", text(row, R.id.order_list_states));
        click(row, R.id.order_list_op_pre_one);
        Activity progress = Ui.openNext();
        // The remark is waited for because it comes from what the progress screen loads from the
        // server.
        Ui.waitUntil(() -> Ui.texts(root(progress)).contains("屏幕闪烁"));
        String shown = Ui.texts(root(progress));
        assertTrue(shown, shown.contains(id) && shown.contains("维修") && shown.contains("质量问题") && shown.contains("申请已提交"));
    }

    // ---------------------------------------------------------------- share a review

    @Test
    public void reviewOfADoneOrderPostsWithItsPhotoAfterTheLocationAnswers() throws Exception {
        String id = StubServer.shared().addOrder(PHONE, 4);
        click(row(build(OrderAllWanChengListActivity.class, new Intent()), id), R.id.order_list_op_three);
        Activity create = Ui.openNext();
        // Listening starts before the permission is granted, so the location event that follows
        // cannot be missed.
        Ui.Events events = Ui.Events.listen();
        Ui.grantAsked(create); // 定位权限：等定位回答后再发晒单（城市随本机定位而定）
        events.await(LocationUtilEvent.class);
        // Only the provider rows and files are needed here; the returned files are unused.
        media();
        // Row 2 is b.png, so the grid ends with one photo plus the add cell.
        pickPhotos(create, R.id.order_sun_gridview, 2);
        // A first submit without text must show a toast and leave the screen open.
        click(create, R.id.order_problem_confirm);
        Ui.waitUntil(() -> "你还没有发表评论哦！".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) create.findViewById(R.id.order_sun_editview)).setText("成色很新");
        click(create, R.id.order_problem_confirm);
        Ui.waitUntil(create::isFinishing);
        assertEquals("晒单成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("true", order(id).get("shared").getAsString());
        Ui.Events feed = Ui.Events.listen();
        // Page 1 of the review feed is fetched through the network control, and the newest review
        // is expected first.
        NetOrderControl.GET_ORDER_SUN_LIST(1);
        OrderSunList.ShareOrdersBean shared = feed.await(OrderSunList.Response.class).result.shareOrders.get(0);
        assertEquals("成色很新", shared.comment);
        assertEquals(1, shared.sharePictures.size());
        // The picture URL must point at the stub server, showing the photo was uploaded rather
        // than passed as a local path.
        assertTrue(shared.sharePictures.get(0).largePic.startsWith(StubServer.shared().baseUrl()));
    }

    // ---------------------------------------------------------------- photo picker

    @Test
    public void pickerQueriesListsEachFolderOnceAndKeepsTheLimit() throws Exception {
        media();
        // max_select_count 1 lets the picker accept a single photo; setup() runs the screen
        // through create, start and resume.
        ActivityController<GalleryActivity> c = Robolectric.buildActivity(GalleryActivity.class, new Intent().putExtra("max_select_count", 1)).setup();
        Activity gallery = c.get();
        AdapterView<?> grid = gallery.findViewById(R.id.aty_gallery_grid);
        Ui.waitUntil(() -> grid.getCount() == 3); // 拍照格 + a.jpg + b.png（0 字节的 c.png 不算）
        // The counts checked after this cycle prove that the re-delivered images add no duplicate
        // cells or folders.
        c.pause().stop().start().resume(); // 回到前台时图片重新送达一次
        Ui.idle(300);
        click(gallery, R.id.aty_gallery_txt_more);
        // The folder list is the content view of the latest popup window that Robolectric
        // recorded.
        ListView folders = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(2, folders.getAdapter().getCount()); // 所有图片 + Camera（没有名字的 d.jpg 不成文件夹）
        String camera = Ui.texts(folders.getAdapter().getView(1, null, folders));
        assertTrue(camera, camera.contains("Camera | ") && camera.contains("2张"));
        // Selecting folder 1 (Camera) filters the grid to a.jpg and b.png and renames the toggle
        // text.
        folders.performItemClick(null, 1, 1);
        Ui.idle(200);
        assertEquals("Camera", text(gallery, R.id.aty_gallery_txt_more));
        // With a limit of 1, the first pick is accepted and the second is refused with a toast;
        // the counter stays at 1/1.
        grid.performItemClick(null, 1, 1);
        grid.performItemClick(null, 2, 2);
        assertEquals("最多只能选择1张", ShadowToast.getTextOfLatestToast());
        assertEquals("完成(1/1)", text(gallery, R.id.aty_gallery_txt_select_num));
        click(gallery, R.id.aty_gallery_txt_preview);
        // Media.rows.get(0)[0] is the path of a.jpg, the photo at grid row 1, so the preview
        // intent must carry only that path.
        assertEquals(Arrays.asList(Media.rows.get(0)[0]), Ui.nextStarted().getStringArrayListExtra("VALUE_IMGS"));
    }

    @Test
    public void pickerWithNoPhotosStillSwitchesToAllPhotos() {
        // Rows are emptied before the provider is registered, so gallery queries return no images.
        Media.rows.clear();
        Robolectric.setupContentProvider(Media.class, "media");
        Activity gallery = build(GalleryActivity.class, new Intent());
        click(gallery, R.id.aty_gallery_txt_more);
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 0, 0);
        Ui.idle(200);
        assertEquals("所有图片", text(gallery, R.id.aty_gallery_txt_more));
        assertEquals(1, ((AdapterView<?>) gallery.findViewById(R.id.aty_gallery_grid)).getCount()); // 只有拍照格
    }

    @Test
    public void cameraShotJoinsThePickedPhotos() throws Exception {
        media();
        // A ResolveInfo registered for ACTION_IMAGE_CAPTURE makes the capture intent resolve in
        // the package manager.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "camera.Shot";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        Activity gallery = build(GalleryActivity.class, new Intent());
        AdapterView<?> grid = gallery.findViewById(R.id.aty_gallery_grid);
        Ui.waitUntil(() -> grid.getCount() == 3);
        // Picks a.jpg first, then taps the camera cell at row 0.
        grid.performItemClick(null, 1, 1);
        grid.performItemClick(null, 0, 0);
        Ui.grantAsked(gallery);
        // The capture request was started for a result; its EXTRA_OUTPUT is where the shot must be
        // written.
        ShadowActivity.IntentForResult shot = shadowOf(gallery).getNextStartedActivityForResult();
        Uri out = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // 应用交出 file: Uri；对这个 targetSdk，系统先让媒体库扫描该文件，相机拿到的是它在媒体库里的 content: Uri
        assertEquals("content", out.getScheme());
        // The Uri's last segment is the row index that Media.call assigned. Writing 3 bytes to
        // that row's path plays the camera's part.
        Files.write(new File((String) Media.rows.get(Integer.parseInt(out.getLastPathSegment()))[0]).toPath(), new byte[]{1, 2, 3}); // 相机写入
        // Answering with RESULT_OK makes the gallery add the shot to the picked photos and finish.
        shadowOf(gallery).receiveResult(shot.intent, Activity.RESULT_OK, null);
        assertTrue(gallery.isFinishing());
        @SuppressWarnings("unchecked")
        List<ImageBean> picked = (List<ImageBean>) shadowOf(gallery).getResultIntent().getSerializableExtra("key_extra_result");
        // The picked list holds a.jpg and then the shot; its file length of 3 shows the written
        // bytes are the ones picked.
        assertEquals(2, picked.size());
        assertEquals(3, new File(picked.get(1).path).length());
    }

    // ---------------------------------------------------------------- helpers

    /** Goods details of P1001 (the browse list's opener) → 立即购买 → the confirm screen with the first address. */
    private static Activity confirmScreen() {
        Activity details = build(GoodsDetailsActivity.class, new Intent().putExtra("goodsCode", "P1001"));
        Ui.waitUntil(() -> {
            click(details, R.id.goods_detail_buy);
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        Activity confirm = Ui.openNext();
        Ui.waitUntil(() -> text(confirm, R.id.goods_confirm_user_tel).length() > 0);
        // The base price is checked before any change, so every total in these tests starts from
        // 4299.00.
        assertEquals("4299.00", text(confirm, R.id.goods_order_comfirm_price));
        return confirm;
    }

    /** Opens the coupon list from the confirm screen and taps the coupon at that row; returns its id and value. */
    private static String[] pickCoupon(Activity confirm, int position) {
        click(confirm, R.id.goods_confirm_coupon_rl);
        Activity coupons = Ui.openNext();
        ListView cl = list(coupons);
        // Waits until the list has a row at that position; a position past the loaded rows makes
        // this wait time out.
        Ui.waitUntil(() -> cl.getCount() > position);
        // The bean is captured before the tap, because the tap finishes the coupon screen.
        Object coupon = cl.getAdapter().getItem(position);
        click(cl.getAdapter().getView(position, null, cl), R.id.user_coupon_item_rl);
        assertTrue(coupons.isFinishing());
        return new String[]{field(coupon, "couponId"), field(coupon, "couponValue")};
    }

    /** From a photo grid: the add cell, storage permission, the picker, tap those rows, 完成; the result goes back to the screen. */
    private static void pickPhotos(Activity screen, int gridId, int... rows) {
        AdapterView<?> grid = screen.findViewById(gridId);
        // The add cell is the last cell of the grid.
        grid.performItemClick(null, grid.getCount() - 1, 0);
        Ui.grantAsked(screen);
        // The picker request is taken from the queued starts and opened by hand, and the same
        // intent is later used to deliver the result.
        Intent request = Ui.nextStarted();
        Activity gallery = Ui.open(request);
        AdapterView<?> photos = gallery.findViewById(R.id.aty_gallery_grid);
        // More than one cell means at least one photo has loaded beside the camera cell.
        Ui.waitUntil(() -> photos.getCount() > 1);
        for (int row : rows)
            photos.performItemClick(null, row, row);
        click(gallery, R.id.aty_gallery_txt_select_num);
        // The gallery's result code and intent are delivered to the screen as the answer to the
        // original request.
        shadowOf(screen).receiveResult(request, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        // Each picked photo adds a cell and the add cell stays, giving rows.length + 1.
        assertEquals(rows.length + 1, grid.getCount());
    }

    /** Photos on the device: MediaStore rows, newest first, for DCIM/Camera/a.jpg, b.png and Pictures/Shot/c.png (0 bytes), a nameless d.jpg. */
    private static File[] media() throws Exception {
        // Each entry holds a relative path, display name, mime type and declared size. The
        // provider row takes the declared _size, not the written file length, so c.png reports 0
        // while its file holds 3 bytes.
        Object[][] rows = {{"DCIM/Camera/a.jpg", "a.jpg", "image/jpeg", 3L}, {"DCIM/Camera/b.png", "b.png", "image/png", 3L},
                {"Pictures/Shot/c.png", "c.png", "image/png", 0L}, {"Pictures/Shot/d.jpg", "", "image/jpeg", 3L}};
        File[] files = new File[rows.length];
        Media.rows.clear();
        for (int i = 0; i < rows.length; i++) {
            files[i] = new File(RuntimeEnvironment.getApplication().getCacheDir(), (String) rows[i][0]);
            files[i].getParentFile().mkdirs();
            // Every file holds 3 bytes starting with its index, so each upload can be matched to
            // its source file.
            Files.write(files[i].toPath(), new byte[]{(byte) i, 7, 7});
            // date_added = 100 − i gives a.jpg the newest date, and _id = i equals the row's
            // index, the same rule call() keeps for scanned files.
            Media.rows.add(new Object[]{files[i].getPath(), rows[i][1], 100L - i, rows[i][2], rows[i][3], (long) i});
        }
        // The provider is registered only after the rows are filled, under the media authority.
        Robolectric.setupContentProvider(Media.class, "media");
        return files;
    }

    /** MediaStore stand-in: rows of _data, _display_name, date_added, mime_type, _size, _id, filtered by the selection as SQL would. */
    public static class Media extends ContentProvider {
        /**
         * Static so that rows filled by the test reach the provider instance Robolectric creates;
         * tests clear it before filling.
         */
        static final List<Object[]> rows = new ArrayList<>();
        /**
         * Column order of every row and of the cursor; Where looks up columns here by name.
         */
        static final List<String> COLS = Arrays.asList("_data", "_display_name", "date_added", "mime_type", "_size", "_id");

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(COLS.toArray(new String[0]));
            for (Object[] row : rows)
                if (new Where(selection, row, args).or())
                    cursor.addRow(row);
            return cursor;
        }

        /** "col>0", "col=?", "col like ?" joined by AND and OR (AND binding first) and parentheses. */
        static final class Where {
            /**
             * Tokens after evaluation: parentheses, AND, OR, and "true" or "false" for each
             * comparison. i is the read position for the recursive descent.
             */
            final List<String> t = new ArrayList<>();
            int i;

            Where(String selection, Object[] row, String[] args) {
                // Each match is a parenthesis, a keyword, or a column with its operator; find()
                // skips any other text in the selection.
                Matcher m = Pattern.compile("\\(|\\)|AND|OR|(\\w+)\\s*(>0|=\\?|like \\?)").matcher(selection);
                for (int a = 0; m.find(); ) {
                    // A column name missing from COLS gives index −1, and the array access then
                    // throws.
                    String v = m.group(1) == null ? null : "" + row[COLS.indexOf(m.group(1))];
                    // Comparisons are evaluated now and stored as text: >0 parses the value as a
                    // long, =? compares with the next argument, and like ? checks that the value
                    // contains the argument with every % removed. a advances once per placeholder,
                    // so arguments bind in order of appearance.
                    t.add(v == null ? m.group() : "" + (m.group(2).equals(">0") ? Long.parseLong(v) > 0
                            : m.group(2).equals("=?") ? v.equals(args[a++]) : v.contains(args[a++].replace("%", ""))));
                }
            }

            boolean or() {
                // or() is the lowest-precedence level and chains the results of and().
                boolean v = and();
                while (i < t.size() && t.get(i).equals("OR") && ++i > 0) v |= and();
                return v;
            }

            boolean and() {
                boolean v = one();
                while (i < t.size() && t.get(i).equals("AND") && ++i > 0) v &= one();
                return v;
            }

            /**
             * Example: "(mime_type=? OR mime_type=?) AND _size>0" with args image/jpeg and
             * image/png on the c.png row gives tokens ( false OR true ) AND false. one() sees (
             * and calls or(), which yields true and skips the ), then and() combines that with
             * false, so the row is left out.
             */
            boolean one() {
                if (!t.get(i++).equals("("))
                    return Boolean.parseBoolean(t.get(i - 1));
                boolean v = or();
                i++; // ")"
                return v;
            }
        }

        /** MediaStore.scanFile: the file becomes a row; the answer is its content: Uri. */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // The new row's _id is rows.size() before adding, so it equals its own index. Its size
            // is the file's current length, while mime type and date are fixed.
            rows.add(new Object[]{arg, new File(arg).getName(), 0L, "image/jpeg", new File(arg).length(), (long) rows.size()});
            Bundle out = new Bundle();
            // The Uri ends with that index, which the camera test parses back to find the row.
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/" + (rows.size() - 1)));
            return out;
        }

        /**
         * Returning true marks the provider as loaded; insert, delete and update change nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private static Activity build(Class<?> screen, Intent intent) {
        // setClass points the caller's intent at the screen and keeps any extras already on it.
        return Ui.open(intent.setClass(RuntimeEnvironment.getApplication(), screen));
    }

    private static void click(Object in, int... ids) {
        // Clicks the views in the order given, looked up from the activity or the view; a missing
        // id makes findViewById return null and performClick throw.
        for (int id : ids)
            (in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id)).performClick();
    }

    private static String text(Object in, int id) {
        // Same lookup as click; the view must be a TextView.
        return ((TextView) (in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id))).getText().toString();
    }

    private static View root(Activity screen) {
        // The decor view, so Ui.texts sees every view in the window.
        return screen.getWindow().getDecorView();
    }

    private static ListView list(Activity screen) {
        // All list screens used here share this list id.
        return screen.findViewById(R.id.ic_query_list_shop_List);
    }

    /** The row of that order in a list screen, built by its adapter (waits for it to arrive). */
    private static View row(Activity screen, String orderId) {
        return row(list(screen), orderId);
    }

    private static View row(ListView lv, String orderId) {
        // Waits for the order to appear, then builds its view with a null convert view, which
        // gives a fresh row whose child views can be clicked or read.
        Ui.waitUntil(() -> index(lv, orderId) >= 0);
        return lv.getAdapter().getView(index(lv, orderId), null, lv);
    }

    private static int index(ListView lv, String orderId) {
        // Linear search on the bean's public orderId field; returns −1 when the order is absent.
        for (int i = 0; i < lv.getCount(); i++)
            if (orderId.equals(field(lv.getAdapter().getItem(i), "orderId")))
                return i;
        return -1;
    }

    private static String field(Object bean, String name) {
        try {
            // getField finds only public fields, and a null value becomes "null". A missing field
            // turns into an AssertionError, so the test fails with the cause.
            return "" + bean.getClass().getField(name).get(bean);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static JsonObject user() {
        // Parsed fresh on every call, so each read sees the server's current state.
        return new JsonParser().parse(StubServer.shared().userJson(PHONE)).getAsJsonObject();
    }

    private static com.google.gson.JsonArray orders() {
        return user().getAsJsonArray("orders");
    }

    private static JsonObject order(String id) {
        // Returns the first order with that id, or null when there is none.
        for (JsonElement e : orders())
            if (e.getAsJsonObject().get("orderId").getAsString().equals(id))
                return e.getAsJsonObject();
        return null;
    }

    /** The order's status on the server, 0 when it is gone. */
    private static int status(String id) {
        JsonObject order = order(id);
        return order == null ? 0 : order.get("status").getAsInt();
    }

    /** A file's bytes as ISO-8859-1 text, from disk or from a URL. */
    private static String bytes(Object from) throws Exception {
        // A File is read from disk; any other value is taken as a URL string and opened.
        try (InputStream in = from instanceof File ? new java.io.FileInputStream((File) from) : new URL((String) from).openStream()) {
            // With \A as the delimiter, next() returns the whole stream. ISO-8859-1 maps each byte
            // to one char, so two results compare byte for byte; an empty stream makes next()
            // throw.
            return new java.util.Scanner(in, "ISO-8859-1").useDelimiter("\\A").next();
        }
    }
}
