/*
 * Browsing flows run end to end under AppTestRunner against the stub server's seeded data. Each
 * test starts from the launcher through openMain and taps real views. It then asserts on rendered
 * texts, on the extras of the screens a tap starts, and on row counts that must grow after a
 * pull-up or return after a pull-down. Fragments are found through nested child managers, and list
 * rows are scrolled into view before they are read. Pull-to-refresh is done with finger drags on
 * the list's parent layout. Goods codes, prices and URLs come from the seed, with URLs built on
 * base.
 */
package com.brilaria.rrenji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.brilaria.rrenji.frame.activity.AccountNewLoginActivity;
import com.brilaria.rrenji.frame.activity.CommonWebViewActivity;
import com.brilaria.rrenji.frame.activity.GoodsConfirmOrderActivity;
import com.brilaria.rrenji.frame.activity.GoodsDetailsActivity;
import com.brilaria.rrenji.frame.activity.GoodsFunctionActivity;
import com.brilaria.rrenji.frame.activity.GoodsParamActivity;
import com.brilaria.rrenji.frame.activity.GoodsReplyCommentActivity;
import com.brilaria.rrenji.frame.activity.GoodsSun2Activty;
import com.brilaria.rrenji.frame.activity.GoodsSunActivty;
import com.brilaria.rrenji.frame.activity.GoodsSurfaceActivty;
import com.brilaria.rrenji.frame.activity.GoodsTypeOrDiscountListActivity;
import com.brilaria.rrenji.frame.activity.GoodsTypeOrDiscountListActivity2;
import com.brilaria.rrenji.frame.activity.NewGoodsTypeOrDiscountListActivity;
import com.brilaria.rrenji.frame.activity.ShowPhotoActivity;
import com.brilaria.rrenji.frame.fragment.MainHomeFragment;
import com.brilaria.rrenji.frame.fragment.MainHomeOne;
import com.brilaria.rrenji.frame.fragment.MainHomeThree;
import com.brilaria.rrenji.frame.fragment.MainOrderFragment;
import com.brilaria.rrenji.frame.fragment.MainTechFragment;
import com.brilaria.rrenji.module.entity.UserConfigEntity;
import com.brilaria.rrenji.module.internet.data.DataProductList;
import com.brilaria.rrenji.module.internet.data.DataRecommendList;
import com.brilaria.rrenji.zother.gallery.ImagesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.concurrent.ScheduledExecutorService;

import stubserver.StubServer;

/** The browsing jobs: home pages, goods lists and details, discover and share tabs, web page, photo viewers, chat. */
@RunWith(AppTestRunner.class)
public class BrowseJobsTest {

    /**
     * The server's address is read at run time because the runner starts it on a free port;
     * expected image and page URLs are built on it.
     */
    private final String base = StubServer.shared().baseUrl();

    @Test
    public void recommendedPageShowsBannersGridsAndTodayFeed() {
        Activity main = openMain();
        View home = page(main, MainHomeOne.class);
        GridView students = home.findViewById(R.id.home_recommend_one_students);
        Ui.waitUntil(() -> students.getCount() == 4);
        assertTrue(Ui.texts(home), Ui.texts(home).contains("iPhone X 64G 深空灰 | 64G | 深空灰 | ￥4299"));
        View cell = students.getChildAt(0); // newLog 1: no sale badge; condition 2 shows its own
        assertEquals(View.GONE, cell.findViewById(R.id.condition).getVisibility());
        assertEquals(View.VISIBLE, cell.findViewById(R.id.new_status).getVisibility());

        ((ViewGroup) home.findViewById(R.id.vp)).getChildAt(0).performClick();
        // Tapping the first banner must open the web screen; the pattern accepts any one-digit
        // seeded banner page rather than a fixed one.
        assertTrue(webUrl().matches(".*files/seed/banner\\d\\.html"));
        ViewPager ads = home.findViewById(R.id.viewPager);
        // The ad pager is awaited on its own, even though the grid above has already filled.
        Ui.waitUntil(() -> ads.getAdapter().getCount() == 2);
        ads.getChildAt(0).findViewById(R.id.image_view).performClick();
        assertTrue(webUrl().matches(".*files/seed/ad\\d\\.html"));
        // Clicking the second cell must start a screen carrying that cell's goods code.
        students.performItemClick(students.getChildAt(1), 1, 1);
        assertEquals("P1201", Ui.nextStarted().getStringExtra("goodsCode"));
        RecyclerView activity = home.findViewById(R.id.id_recyclerview);
        assertEquals(2, activity.getAdapter().getItemCount());

        // 今日上新：首次进入即加载第一页（5 件，两件一行，第 5 件独占一行，新上架在前），上拉加载第二页
        ListView list = home.findViewById(R.id.ic_query_list_shop_List);
        // Header rows are subtracted. The first page's 5 goods sit two per row, so the rows hold
        // 2, 2 and 1 goods: 3 list rows.
        Ui.waitUntil(() -> list.getCount() - list.getHeaderViewsCount() == 3);
        rowWith(list, "小米 MIX 2 128G 黑色");
        // The pull-up brings in the second page; rowWith then scrolls until a row showing that
        // text is on screen.
        pullUp(list);
        rowWith(list, "iPhone X 256G 银色");
        View row = rowWith(list, "快充充电器 18W");
        assertTrue(Ui.texts(row), Ui.texts(row).contains("AirPods 无线耳机"));
        // This is the row's second goods slot; the started screen must carry its code P4101.
        row.findViewById(R.id.main_recommed_today_two).performClick();
        assertEquals("P4101", Ui.nextStarted().getStringExtra("goodsCode"));
        // getAdapter returns the header wrapper, so the feed adapter holding the AllBean items is
        // unwrapped first.
        Adapter feed = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        ((DataRecommendList.AllBean) feed.getItem(0)).goodsPrice = "1299.05"; // cents are kept, whole yuan cut
        ((DataRecommendList.AllBean) feed.getItem(1)).goodsPrice = "1299.00";
        // Row 0 is rendered afresh from items 0 and 1 with the prices just set. The appended " |"
        // closes the last price, so "￥1299 |" cannot match inside "￥1299.05 |".
        String prices = Ui.texts(feed.getView(0, null, list)) + " |";
        assertTrue(prices, prices.contains("￥1299.05 |") && prices.contains("￥1299 |"));

        // the top carousel's timer stops with the page's view, as when the pager drops the page
        Fragment page = fragment(main, MainHomeOne.class);
        // The page's executor is read by its private field name, so renaming that field breaks
        // this test.
        ScheduledExecutorService timer = ReflectionHelpers.getField(page, "scheduledExecutorService");
        // commitNow detaches at once, so the page's view is gone before the next assertion.
        page.getFragmentManager().beginTransaction().detach(page).commitNow();
        assertTrue(timer.isShutdown());
    }

    @Test
    public void viewAllOpensThePresetListWhoseRowsOpenDetails() {
        Activity main = openMain();
        Fragment page = fragment(main, MainHomeOne.class);
        View home = page.getView();
        Ui.waitUntil(() -> ((GridView) home.findViewById(R.id.home_recommend_one_white)).getCount() == 4); // 3 goods, padded
        home.findViewById(R.id.main_one_query_all_two).performClick();
        Activity list = Ui.openNext();
        assertTrue(list instanceof GoodsTypeOrDiscountListActivity2);
        ListView rows = list.findViewById(R.id.ic_query_list_shop_List);
        assertEquals(3, rows.getCount());
        assertTrue(Ui.texts(rows), Ui.texts(rows).contains("小米 MIX 2 128G 黑色"));
        // Tapping the third row's goods must open details for P2202.
        rows.getChildAt(2).findViewById(R.id.sdfsdfsdfsdf).performClick();
        assertEquals("P2202", Ui.nextStarted().getStringExtra("goodsCode"));

        // tapped before the reply: the page asks again and opens the tapped list once it arrives
        ReflectionHelpers.setField(page, "response", null);
        home.findViewById(R.id.main_one_query_all_two).performClick();
        assertTrue(ShadowToast.showedToast("更新中"));
        ListView again = Ui.openNext().findViewById(R.id.ic_query_list_shop_List);
        // The list opened after the second request must hold the same 3 seeded rows.
        assertEquals(3, again.getCount());
        assertTrue(Ui.texts(again), Ui.texts(again).contains("小米 MIX 2 128G 黑色"));
    }

    @Test
    public void categoryPageLoadsWhenShownAndOpensDetails() {
        Activity main = openMain();
        ListView brands = page(main, MainHomeThree.class).findViewById(R.id.ic_query_list_shop_List);
        // Given 500 ms first, so a load started when the page is created would have had time to
        // fill the list before the empty check.
        Ui.idle(500);
        assertEquals("lazy: nothing loaded before the tab shows", 0, brands.getCount());
        androidBrands(main);
        // Child 1 is the second brand row; its horizontal strip lists that brand's goods with
        // their prices.
        RecyclerView strip = brands.getChildAt(1).findViewById(R.id.id_recyclerview);
        assertTrue(Ui.texts(strip), Ui.texts(strip).contains("￥1899") && Ui.texts(strip).contains("￥1999"));
        strip.getChildAt(1).performClick();
        assertEquals("P2202", Ui.nextStarted().getStringExtra("goodsCode"));
    }

    @Test
    public void brandListSortsByPriceFiltersAndResets() {
        // The second brand row's top image opens the brand list; its intent must carry typeId 22
        // and catId 2.
        androidBrands(openMain()).getChildAt(1).findViewById(R.id.home_two_item_top_image).performClick();
        Activity list = Ui.openNext();
        assertTrue(list instanceof GoodsTypeOrDiscountListActivity);
        assertEquals(22, list.getIntent().getIntExtra("typeId", 0));
        assertEquals(2, list.getIntent().getIntExtra("catId", 0));
        ListView rows = list.findViewById(R.id.ic_query_list_shop_List);
        Ui.waitUntil(() -> rows.getCount() == 2);
        // The same sort control is tapped twice: after the first reply 1899 must come before 1999,
        // after the second the reverse.
        for (String order : new String[]{".*1899.*1999.*", ".*1999.*1899.*"}) { // price up, then down
            Ui.Events sorted = Ui.Events.listen();
            list.findViewById(R.id.oa_crm_custom_nearby).performClick();
            sorted.await(DataProductList.Response.class); // each tap's own reply, not the one before it
            Ui.waitUntil(() -> Ui.texts(rows).matches(order));
        }

        // Opens the filter panel; once the colour grid fills, picking the second colour and
        // confirming must leave only the one matching goods.
        list.findViewById(R.id.oa_crm_custom_select).performClick();
        GridView colors = list.findViewById(R.id.left_color);
        Ui.waitUntil(() -> colors.getCount() == 2);
        assertTrue(Ui.texts(colors), Ui.texts(colors).contains("黑色"));
        colors.performItemClick(colors.getChildAt(1), 1, 1);
        list.findViewById(R.id.oa_crm_custom_left_click_wancheng).performClick();
        Ui.waitUntil(() -> rows.getCount() == 1);
        assertTrue(Ui.texts(rows), Ui.texts(rows).contains("小米 MIX 2 128G 黑色"));
        rows.getChildAt(0).findViewById(R.id.sdfsdfsdfsdf).performClick();
        assertEquals("P2202", Ui.nextStarted().getStringExtra("goodsCode"));

        // Reset must drop the colour filter and bring both rows back.
        list.findViewById(R.id.oa_crm_custom_left_reset).performClick();
        Ui.waitUntil(() -> rows.getCount() == 2);
    }

    @Test
    public void filterListLoadsItsGoodsAndAppliesTheChosenFilter() {
        // Opened straight from an intent with the same category extras the brand list gets,
        // skipping the home page.
        Activity list = Ui.open(new Intent(RuntimeEnvironment.getApplication(), NewGoodsTypeOrDiscountListActivity.class)
                .putExtra("typeId", 22).putExtra("catId", 2));
        ListView rows = list.findViewById(R.id.ic_query_list_shop_List);
        Ui.waitUntil(() -> rows.getCount() == 2);
        list.findViewById(R.id.oa_crm_custom_select).performClick();
        GridView colors = list.findViewById(R.id.left_color);
        Ui.waitUntil(() -> colors.getCount() == 2);
        colors.performItemClick(colors.getChildAt(1), 1, 1);
        list.findViewById(R.id.oa_crm_custom_left_click_wancheng).performClick();
        Ui.waitUntil(() -> rows.getCount() == 1);
        assertTrue(Ui.texts(rows), Ui.texts(rows).contains("小米 MIX 2 128G 黑色"));
    }

    @Test
    public void goodsDetailsShowsTheProductAndOpensItsSevenScreens() {
        GridView students = page(openMain(), MainHomeOne.class).findViewById(R.id.home_recommend_one_students);
        Ui.waitUntil(() -> students.getCount() == 4);
        students.performItemClick(students.getChildAt(0), 0, 0);
        Activity details = Ui.openNext();
        assertTrue(details instanceof GoodsDetailsActivity);
        // The title appears only once the details reply is in, so the screen's text is awaited
        // before the full line is asserted.
        Ui.waitUntil(() -> Ui.texts(details.findViewById(android.R.id.content)).contains("iPhone X 64G 深空灰"));
        assertTrue(Ui.texts(details.findViewById(android.R.id.content)).contains("官方质检 | ￥4299 | 7天无理由  一年质保  顺丰包邮"));

        // Each entry on the same details screen must open its own activity class; the function and
        // surface screens are checked only by the image URL they are given.
        Activity param = open(details, R.id.goods_detail_param, GoodsParamActivity.class);
        assertTrue(Ui.texts(param.findViewById(android.R.id.content)).contains("iPhone X"));
        assertEquals(base + "files/seed/function.png", open(details, R.id.goods_detail_function, GoodsFunctionActivity.class).getIntent().getStringExtra("url"));
        assertEquals(base + "files/seed/facade.png", open(details, R.id.goods_detail_surface, GoodsSurfaceActivty.class).getIntent().getStringExtra("url"));
        Activity evaluate = open(details, R.id.goods_detail_evaluate, GoodsSunActivty.class);
        ListView reviews = evaluate.findViewById(R.id.ic_query_list_shop_List);
        Ui.waitUntil(() -> reviews.getCount() >= 2);
        rowWith(reviews, "第二天就到了，包装很好。");

        Activity comments = open(details, R.id.goods_detail_comment, GoodsReplyCommentActivity.class);
        ListView rows = comments.findViewById(R.id.ic_query_list_shop_List);
        Ui.waitUntil(() -> rows.getCount() >= 2);
        // The review's photo opens the photo screen with that review's image URL, and the image
        // must finish loading there.
        rowWith(rows, "和描述一致，电池也很耐用。").findViewById(R.id.re_photo1_layout).performClick();
        Activity photo = Ui.openNext();
        assertTrue(photo instanceof ShowPhotoActivity);
        assertEquals(base + "files/seed/review1.png", photo.getIntent().getStringExtra("url"));
        Ui.waitUntil(() -> loaded(photo.findViewById(R.id.photo_pic)));

        Activity sun = open(details, R.id.goods_detail_sun, GoodsSun2Activty.class);
        ListView feed = sun.findViewById(R.id.ic_query_list_shop_List);
        Ui.waitUntil(() -> feed.getCount() >= 3);
        // Tapping a row's second image starts the gallery at position 1 with the row's image URLs,
        // index 1 being share2.png.
        rowWith(feed, "性价比很高，推荐！").findViewById(R.id.order_sun_image_two).performClick();
        Intent images = Ui.nextStarted();
        assertEquals(1, images.getIntExtra(ImagesActivity.VALUE_POSITION, -1));
        assertEquals(base + "files/seed/share2.png", images.getStringArrayListExtra(ImagesActivity.VALUE_IMGS).get(1));

        // Buy is checked only through the intent it starts: the target class and the extras key
        // and key1.
        details.findViewById(R.id.goods_detail_buy).performClick();
        Intent buy = Ui.nextStarted();
        assertEquals(GoodsConfirmOrderActivity.class.getName(), buy.getComponent().getClassName());
        assertTrue(buy.hasExtra("key") && buy.hasExtra("key1"));
    }

    @Test
    public void reviewsPageOnLoadMoreAndShowNoDataWhenEmpty() {
        Activity comments = Ui.open(new Intent(RuntimeEnvironment.getApplication(), GoodsReplyCommentActivity.class).putExtra("goodId", "P2101"));
        ListView rows = comments.findViewById(R.id.ic_query_list_shop_List);
        // The first page holds 5 reviews. The second pull-up adds more, and the third finds none
        // and must leave the count unchanged.
        Ui.waitUntil(() -> rows.getCount() == 5);
        pullUp(rows);
        Ui.waitUntil(() -> rows.getCount() > 5);
        rowWith(rows, "几乎看不出用过。");
        int all = rows.getCount();
        pullUp(rows);
        Ui.idle(300);
        assertTrue(ShadowToast.showedToast("没有数据了！"));
        assertEquals(all, rows.getCount());

        // For goods P4201 the list stays empty and the no-data view must show.
        Activity none = Ui.open(new Intent(RuntimeEnvironment.getApplication(), GoodsSunActivty.class).putExtra("url", "P4201"));
        View noData = none.findViewById(R.id.message_im_no_data);
        Ui.waitUntil(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(0, ((ListView) none.findViewById(R.id.ic_query_list_shop_List)).getCount());
    }

    @Test
    public void discoverTabShowsBannerAndArticlesCountsReadsAndLikes() {
        Activity main = openMain();
        View tech = page(main, MainTechFragment.class);
        ListView list = tech.findViewById(R.id.ic_query_list_shop_List);
        // The list is captured before switching to tab 1, and its 5 article rows are awaited after
        // the switch.
        tab(main, 1);
        Ui.waitUntil(() -> list.getCount() - list.getHeaderViewsCount() == 5);
        assertEquals(View.GONE, tech.findViewById(R.id.message_im_no_data).getVisibility());
        View banner = tech.findViewById(R.id.tect_list_top_image);
        Ui.waitUntil(banner::hasOnClickListeners); // the banner comes with its own reply
        banner.performClick();
        assertEquals(base + "files/seed/article0.html", webUrl());

        // The first data row sits right after the header views.
        View row = list.getChildAt(list.getHeaderViewsCount());
        assertTrue(Ui.texts(row), Ui.texts(row).contains("二手手机怎么验机？"));
        android.widget.TextView praise = row.findViewById(R.id.praiseNumber), read = row.findViewById(R.id.readingNum);
        // Both counts are read before the taps, so each later check compares against one more.
        int praised = Integer.parseInt(praise.getText().toString()), reads = Integer.parseInt(read.getText().toString());
        row.findViewById(R.id.zan_layout).performClick();
        Ui.waitUntil(() -> ShadowToast.showedToast("操作成功！"));
        // readRow finds the first row through the list again instead of reusing row, so a row view
        // rebuilt after the reply is still read.
        Ui.waitUntil(() -> readRow(list, R.id.praiseNumber) == praised + 1);
        row.findViewById(R.id.main_layout).performClick();
        assertEquals(base + "files/seed/article1.html", webUrl());
        // Opening the article must also raise its read count by one.
        Ui.waitUntil(() -> readRow(list, R.id.readingNum) == reads + 1);

        // The second page brings in this article; a third pull-up gives the no-more-data toast,
        // and pulling down reloads the first page's 5 rows.
        pullUp(list);
        rowWith(list, "快充真的伤电池吗");
        pullUp(list);
        Ui.idle(300);
        assertTrue(ShadowToast.showedToast("没有数据了！"));
        pullDown(list);
        Ui.waitUntil(() -> list.getCount() - list.getHeaderViewsCount() == 5);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the save reads the file back through ImageDecoder, as start.sh draws
    public void shareTabOpensTheTappedPhotoInTheGallery() {
        Activity main = openMain();
        View share = page(main, MainOrderFragment.class);
        ListView list = share.findViewById(R.id.ic_query_list_shop_List);
        tab(main, 2);
        Ui.waitUntil(() -> list.getCount() >= 3);
        assertEquals(View.GONE, share.findViewById(R.id.message_im_no_data).getVisibility());
        View row = rowWith(list, "性价比很高，推荐！");
        assertTrue(Ui.texts(row), Ui.texts(row).contains("官方回复：感谢您的支持！"));
        row.findViewById(R.id.order_sun_image_two).performClick();
        Activity gallery = Ui.openNext();
        assertTrue(gallery instanceof ImagesActivity);
        ViewPager pager = gallery.findViewById(R.id.aty_image_pager);
        // The second image was tapped, so the pager starts at index 1 and the counter reads 2/2;
        // moving to index 0 turns it to 1/2.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(Ui.texts(gallery.findViewById(android.R.id.content)).contains("2/2"));
        pager.setCurrentItem(0);
        Ui.idle(300);
        assertTrue(Ui.texts(gallery.findViewById(android.R.id.content)).contains("1/2"));
        // 长按图片 → 菜单"保存图片" → 图片写进用户图片目录，再交给系统图库
        View photo = pager.findViewById(R.id.item_frg_image_photo);
        Ui.waitUntil(() -> loaded(photo));
        // A long press made by hand: DOWN, a pause of about a second, then UP at the same spot at
        // t + 1000, longer than the platform's default long-press timeout of 500 ms.
        long t = SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        Ui.idle(1000);
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, 100, 0));
        // The save entry is found by its text in the latest dialog, and the click goes to that
        // text view's parent.
        View save = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存图片");
        File folder = new File(UserConfigEntity.getInstance().getUserPath().getUserImgPath());
        // Files are counted before the save, so exactly one new image must appear in the user
        // image folder.
        int saved = folder.list().length;
        ((View) save.getParent()).performClick();
        assertEquals(saved + 1, folder.list().length);
        assertTrue(ShadowToast.showedToast("保存成功"));
    }

    @Test
    public void chatIconAsksForLoginThenOpensTheServiceChat() {
        // Auto-login is off, so the chat icon must first send the user to the login screen.
        UserConfigEntity.getInstance().setAudoLogin(false);
        Activity main = openMain();
        View header = page(main, MainHomeFragment.class).findViewById(R.id.mi_home_icon_layout);
        header.performClick();
        Activity login = Ui.openNext();
        assertTrue(login instanceof AccountNewLoginActivity);
        ((EditText) login.findViewById(R.id.renrenji_phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.renrenji_pw)).setText("123456");
        login.findViewById(R.id.renrenji_login).performClick();
        // The test waits for the login screen to finish before the icon is tapped a second time,
        // which must then open the chat.
        Ui.waitUntil(login::isFinishing);

        header.performClick();
        Activity chat = Ui.openNext();
        // The chat screen is checked by its class name and by the header text of the service chat.
        assertEquals("com.alibaba.mobileim.ui.WxChattingActvity", chat.getClass().getName());
        assertTrue(Ui.texts(chat.getWindow().getDecorView()).contains("正在与 人人机科技 聊天"));
    }

    /** The README's start: launcher, permissions, welcome, main screen. */
    private static Activity openMain() {
        // Starts from the app's own launch intent, grants what the splash asks for, passes the
        // welcome page and returns the main screen started after it.
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = Ui.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Ui.grantAsked(splash);
        Activity welcome = Ui.openNext();
        welcome.findViewById(R.id.fragment_account_welcome_tv_next).performClick();
        return Ui.openNext();
    }

    private static View page(Activity main, Class<? extends Fragment> type) {
        return fragment(main, type).getView();
    }

    /**
     * Fails with the fragment type's name when no match is attached anywhere in the tree.
     */
    private static Fragment fragment(Activity main, Class<? extends Fragment> type) {
        Fragment found = fragment(((FragmentActivity) main).getSupportFragmentManager(), type);
        if (found == null) {
            throw new AssertionError(type.getSimpleName() + " not added");
        }
        return found;
    }

    /** The home tabs' pages sit in the home fragment's own manager. */
    private static Fragment fragment(FragmentManager manager, Class<? extends Fragment> type) {
        // Depth first over the manager's fragments and each one's child manager; isInstance also
        // matches subclasses, the first match wins, and null means none.
        for (Fragment f : manager.getFragments()) {
            Fragment found = type.isInstance(f) ? f : fragment(f.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The home page's 安卓 tab, once its brand rows (华为, 小米) show. */
    private static ListView androidBrands(Activity main) {
        // The TabLayout's first child is its tab strip, and child 2 of that strip is the third
        // tab; its list must show 2 brand rows.
        TabLayout tabs = page(main, MainHomeFragment.class).findViewById(R.id.tabs);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        ListView brands = page(main, MainHomeThree.class).findViewById(R.id.ic_query_list_shop_List);
        Ui.waitUntil(() -> brands.getCount() == 2);
        return brands;
    }

    /**
     * i indexes the main screen's bottom tab bar; in these tests, 1 opens the discover page and 2
     * the share page.
     */
    private static void tab(Activity main, int i) {
        ((ViewGroup) main.findViewById(R.id.frg_main_tab)).getChildAt(i).performClick();
    }

    /** Clicks an entry and opens the screen it starts, checking its class. */
    private static Activity open(Activity from, int id, Class<? extends Activity> expected) {
        from.findViewById(id).performClick();
        Activity next = Ui.openNext();
        assertEquals(expected, next.getClass());
        return next;
    }

    /** Opens the web page the app started and returns the address its WebView loaded. */
    private static String webUrl() {
        Activity web = Ui.openNext();
        assertTrue(web instanceof CommonWebViewActivity);
        // The URL must also appear as text on the web screen, so the loaded page and the shown
        // address agree.
        String url = shadowOf((WebView) web.findViewById(R.id.common_webview)).getLastLoadedUrl();
        assertTrue(Ui.texts(web.findViewById(android.R.id.content)).contains(url));
        return url;
    }

    /** Scrolls to the first row showing the text. */
    private static View rowWith(ListView list, String text) {
        // Positions include header rows. After setSelection and a short pause, the row at p is
        // child p minus the first visible position. Fails when no row down to the end matches.
        for (int p = 0; p < list.getCount(); p++) {
            list.setSelection(p);
            Ui.idle(100);
            View row = list.getChildAt(p - list.getFirstVisiblePosition());
            if (Ui.texts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The image the server served is shown (over the placeholder when faded in). */
    private static boolean loaded(View image) {
        // Glide's fade-in puts the placeholder and the image in a TransitionDrawable whose layer 1
        // is the loaded image, so that layer is checked instead of the wrapper.
        Drawable shown = ((ImageView) image).getDrawable();
        return (shown instanceof TransitionDrawable ? ((TransitionDrawable) shown).getDrawable(1) : shown) instanceof GlideBitmapDrawable;
    }

    private static View withText(View view, String text) {
        // Depth-first search for a TextView whose text equals the given one exactly; null when
        // none is found.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static int readRow(ListView list, int id) {
        // Parses the number shown by the given view in the first row after the headers; a
        // non-numeric text throws NumberFormatException.
        return Integer.parseInt(((android.widget.TextView) list.getChildAt(list.getHeaderViewsCount()).findViewById(id)).getText().toString());
    }

    private static void pullUp(ListView list) {
        // Jumps to the last row and scrolls one list height further so the list rests at its
        // bottom, then drags up 300 pixels on the parent layout to ask for the next page.
        list.setSelection(list.getCount() - 1);
        Ui.idle(100);
        list.scrollListBy(list.getHeight());
        Ui.idle(200);
        drag((View) list.getParent(), -300);
    }

    private static void pullDown(ListView list) {
        // Back to the top, then a 300-pixel drag down on the parent layout to refresh.
        list.setSelection(0);
        Ui.idle(200);
        drag((View) list.getParent(), 300);
    }

    /** A finger drag on the pull-to-refresh layout, released after dy pixels. */
    private static void drag(View layout, float dy) {
        // The finger goes down at x 50, halfway down the layout. Six MOVE events 10 ms apart each
        // add dy/6, so for dy -300 it rises 50 pixels per step and is released 300 pixels higher
        // at t + 70.
        long t = SystemClock.uptimeMillis();
        float y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        for (int i = 1; i <= 6; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 50, y + dy * i / 6, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 70, MotionEvent.ACTION_UP, 50, y + dy, 0));
        Ui.idle(300);
    }
}
