/*
 * Robolectric tests on a 360×640 dp xhdpi screen drive the My tab of MainActivity and the screens
 * it opens: collections, published shops and their edit form, the user's requirements, feedback
 * and settings. Each test starts a fresh BackendServer. Signed-in tests log in as OWNER before
 * building MainActivity, while others check what stays closed when logged out. The screens are
 * followed through the intents they start: the local next() builds each started activity from its
 * intent and keeps its ActivityController, so a test can pause and resume a screen to make it
 * reload. Data beyond the server's seed is posted through RequestService.
 */
package com.brimelix.pzz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brimelix.pzz.models.MyPublishShopsListModel;
import com.brimelix.pzz.modules.EditActivity;
import com.brimelix.pzz.modules.collectionshop.CollectionShopActivity;
import com.brimelix.pzz.modules.login.LoginActivity;
import com.brimelix.pzz.modules.my.view.FeedbackActivity;
import com.brimelix.pzz.modules.my.view.FeedbackListActivity;
import com.brimelix.pzz.modules.recommend.RecommendActivity;
import com.brimelix.pzz.modules.releasedemand.ReleaseDemandActivity;
import com.brimelix.pzz.modules.releasedemand.ReleaseDetailsActivity;
import com.brimelix.pzz.modules.setup.SetupActivity;
import com.brimelix.pzz.modules.shop.view.ShopDetailsActivity;
import com.brimelix.pzz.modules.sourceshop.SourceShopActivity;
import com.brimelix.pzz.modules.sourceshop.adapter.SourceShopAdapter;
import com.brimelix.pzz.seervers.RequestService;
import com.brimelix.pzz.server.BackendServer;
import com.brimelix.pzz.util.SharePreferenceKey;
import com.brimelix.pzz.util.SharePreferenceUtils;
import com.brimelix.pzz.util.net.RequestApi;
import com.bumptech.glide.request.Request;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import me.iwf.photopicker.PhotoPickerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The My tab and the screens it opens (my collections, my published shops and their
 * edit, my requirements, feedback, settings), and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyJobsTest {

    /** Seed user u1: shops s1 (state "1") and s2 (state "0", 审核中), requirement r1. */
    private static final String OWNER = "13800000000";
    /**
     * Started before each test and stopped after it; its url() prefixes the expected about-us
     * address.
     */
    private BackendServer server;

    @Before
    public void startServer() {
        server = Ui.server();
        Ui.allowPermissions();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void myTabShowsTheLoginButtonOrTheProfileAndItsEntriesOpenTheirScreens() {
        // The controller is kept so the activity can be paused and resumed after logging in.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = myTab(controller.get());
        // Logged out: the login image is visible and the profile block is gone. The three entries
        // that need a user open login, while settings and feedback open directly.
        assertEquals(View.VISIBLE, main.findViewById(R.id.img_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rel_person).getVisibility());
        assertEquals(LoginActivity.class, tapOpens(main, R.id.img_login));
        assertEquals(LoginActivity.class, tapOpens(main, R.id.ll_collect));
        assertEquals(LoginActivity.class, tapOpens(main, R.id.ll_shop_source));
        assertEquals(LoginActivity.class, tapOpens(main, R.id.ll_demand));
        assertEquals(SetupActivity.class, tapOpens(main, R.id.ll_setting));
        assertEquals(FeedbackListActivity.class, tapOpens(main, R.id.ll_feedback));

        Ui.login(server, OWNER);
        // The login happens after MainActivity exists, and only after this pause and resume is the
        // tab expected to show the profile.
        controller.pause().resume();
        View person = main.findViewById(R.id.rel_person);
        assertEquals(View.GONE, main.findViewById(R.id.img_login).getVisibility());
        assertEquals(View.VISIBLE, person.getVisibility());
        // The profile name shows the logged-in phone number.
        assertEquals(OWNER, text(person, R.id.tv_name));
        ImageView head = (ImageView) person.findViewById(R.id.ivHead);
        // The head image's tag is Glide's Request. It is polled for up to five seconds of
        // wall-clock time, idling 50 ms each round, and the assertion after the loop turns a
        // timeout into a failure.
        Request image = (Request) head.getTag();
        for (long end = System.currentTimeMillis() + 5000; !image.isComplete() && System.currentTimeMillis() < end; ) {
            Ui.idle(50);
        }
        assertTrue("head image not loaded", image.isComplete());
        assertEquals(CollectionShopActivity.class, tapOpens(main, R.id.ll_collect));
        assertEquals(SourceShopActivity.class, tapOpens(main, R.id.ll_shop_source));
        assertEquals(ReleaseDemandActivity.class, tapOpens(main, R.id.ll_demand));
    }

    @Test
    public void myCollectionsListTheCollectedShopsAndARowOpensItsDetails() throws Exception {
        Ui.login(server, OWNER);
        RequestService service = RequestApi.create(RequestService.class);
        // Two shops are collected in order, s3 and then s5; each call must return result code 200.
        assertEquals(200, service.shopCollect("s3", "0").execute().body().getResultCode());
        assertEquals(200, service.shopCollect("s5", "0").execute().body().getResultCode());
        MainActivity main = myTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        Ui.tap(main.findViewById(R.id.ll_collect));
        CollectionShopActivity collections = next(main, CollectionShopActivity.class).get();
        RecyclerView list = (RecyclerView) collections.findViewById(R.id.recy_vc);
        assertEquals(2, list.getAdapter().getItemCount());
        List<String> rows = Ui.texts(list);
        // Both titles must be present, with the first one earlier in the list's texts.
        assertTrue(rows.toString(), rows.indexOf("建设路美发店转让") >= 0 && rows.indexOf("建设路美发店转让") < rows.indexOf("东门大桥社区底商出售带租约"));

        // Row 1 opens s3, the first shop collected, so the later collection is listed first.
        Ui.tap(list.getChildAt(1));
        ShopDetailsActivity details = next(collections, ShopDetailsActivity.class).get();
        assertEquals("s3", details.getIntent().getStringExtra("shopId"));
    }

    @Test
    public void myPublishedShopsOpenDeleteAndEditThroughTheirRows() throws Exception {
        Ui.login(server, OWNER);
        MainActivity main = myTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        Ui.tap(main.findViewById(R.id.ll_shop_source));
        ActivityController<SourceShopActivity> controller = next(main, SourceShopActivity.class);
        SourceShopActivity shops = controller.get();
        RecyclerView list = (RecyclerView) shops.findViewById(R.id.recy_shop);
        // Both seeded shops show title, status and price: s1 is published with monthly rent, and
        // s2 is under review with yearly rent.
        assertTrue(Ui.texts(list).containsAll(Arrays.asList("春熙路临街火锅店转让", "已发布", "11000元/月", "太古里商场铺位出租", "审核中", "36万元/年")));

        // first taps on fresh rows: 审核中 toasts, 已发布 opens its details
        Ui.tap(list.getChildAt(1).findViewById(R.id.ll_source));
        assertEquals("暂时不无法查看详情", Ui.toast());
        Ui.tap(list.getChildAt(0).findViewById(R.id.ll_source));
        assertEquals("s1", next(shops, ShopDetailsActivity.class).get().getIntent().getStringExtra("shopId"));

        // Deleting the second row (s2) first shows a confirmation naming its title. Confirming
        // toasts success and leaves one row, with the title gone.
        Ui.tap(list.getChildAt(1).findViewById(R.id.ll_delete));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否删除:太古里商场铺位出租", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Ui.settle();
        assertEquals("铺源删除成功", Ui.toast());
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(Ui.texts(list).contains("太古里商场铺位出租"));

        Ui.tap(list.getChildAt(0).findViewById(R.id.im_modify));
        EditActivity edit = next(shops, EditActivity.class).get();
        // The edit form opens filled with s1's area, address, phone, coordinates, price, rent kind
        // and unit, read in this order.
        assertEquals(Arrays.asList("80", "红星路三段18号", OWNER, "30.6575,104.0795", "11000", "月租金", "元/月"), texts(edit,
                R.id.et_sell_mj, R.id.et_sell_dz, R.id.et_sell_dh, R.id.et_sell_zb, R.id.et_sell_jg, R.id.tv_find_zj, R.id.tv_money));

        // An 8×8 PNG is placed in the public pictures folder so that the photo picker lists
        // exactly one picture to choose.
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "front.png");
        photo.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", photo);
        // The image slot starts the picker for a result. The picker is built from that very
        // intent, and its grid is the first child of the first child of the content view.
        Ui.tap(edit.findViewById(R.id.img_sell2));
        ShadowActivity.IntentForResult picking = shadowOf(edit).getNextStartedActivityForResult();
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, picking.intent).setup().get();
        ViewGroup photos = (ViewGroup) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        Ui.tap(photos.getChildAt(0));
        Ui.idle(200);
        // Choosing a photo finishes the picker, and its result intent is handed back to the edit
        // screen under the original request.
        assertTrue(picker.isFinishing());
        shadowOf(edit).receiveResult(picking.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        Ui.settle();

        // Switching the rent kind to yearly also changes the unit label.
        pick(edit.findViewById(R.id.ll_spinner_zj), "年租金");
        assertEquals(Arrays.asList("年租金", "万元/年"), texts(edit, R.id.tv_find_zj, R.id.tv_money));
        // The locate row is expected to replace the seeded coordinates with 30.657,104.081.
        Ui.tap(edit.findViewById(R.id.ll_sell_dw));
        assertEquals("30.657,104.081", Ui.text(edit, R.id.et_sell_zb));
        ((EditText) edit.findViewById(R.id.et_sell_jg)).setText("30");
        View publish = edit.findViewById(R.id.tv_sell_publish);
        // The form is scrolled until the publish button's whole rectangle is on screen before it
        // is tapped.
        publish.requestRectangleOnScreen(new Rect(0, 0, publish.getWidth(), publish.getHeight()), true);
        Ui.tap(publish);
        assertEquals("更新成功", Ui.toast());
        assertTrue(edit.isFinishing());

        // Resuming the shop list makes it reload, so it shows the updated price and its row model
        // carries the new location.
        controller.pause().resume();
        Ui.idle(200);
        assertTrue(Ui.texts(list).toString(), Ui.texts(list).contains("30万元/年"));
        MyPublishShopsListModel.shopPublishBean row = ((SourceShopAdapter) list.getAdapter()).getData().get(0);
        assertEquals("30.657,104.081", row.getShopLocation());
        File served = new File(photo.getParentFile(), "served.png");
        // The row's middle image is downloaded from its URL and compared byte for byte with the
        // photo that was picked, proving the upload reached the server.
        try (InputStream in = new URL(row.getShopMiddleImg()).openStream()) {
            Files.copy(in, served.toPath());
        }
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(served.toPath()));
    }

    @Test
    public void myRequirementsOpenAsMineAndALongPressDeletesOne() {
        Ui.login(server, OWNER);
        MainActivity main = myTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        Ui.tap(main.findViewById(R.id.ll_demand));
        ReleaseDemandActivity mine = next(main, ReleaseDemandActivity.class).get();
        RecyclerView list = (RecyclerView) mine.findViewById(R.id.recy_vc);
        // OWNER's one seeded requirement is r1.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(Ui.texts(list).toString(), Ui.texts(list).containsAll(Arrays.asList("求租锦江区50-100㎡", "50-100㎡", "5000-12000元/月", "锦江区")));

        Ui.tap(list.getChildAt(0));
        ReleaseDetailsActivity details = next(mine, ReleaseDetailsActivity.class).get();
        // Opened from "mine", the details screen uses its own title rather than the rent list's
        // title.
        assertEquals("发布的需求详情", Ui.text(details, R.id.tv_title));
        assertEquals("求租锦江区50-100㎡", Ui.text(details, R.id.tv_details_title));

        // A long press on the row asks for confirmation naming the title; confirming toasts and
        // empties the list.
        longPress(list.getChildAt(0));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否删除:求租锦江区50-100㎡", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Ui.settle();
        assertEquals("删除成功", Ui.toast());
        Ui.idle(200);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void feedbackIsWrittenThenListedAndExpandsAndCollapses() {
        Ui.login(server, OWNER);
        MainActivity main = myTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        Ui.tap(main.findViewById(R.id.ll_feedback));
        ActivityController<FeedbackListActivity> controller = next(main, FeedbackListActivity.class);
        ListView list = (ListView) controller.get().findViewById(R.id.recy_fd);
        // OWNER has no feedback yet, so the list starts empty.
        assertEquals(0, list.getAdapter().getCount());

        Ui.tap(controller.get().findViewById(R.id.tv_feed_back));
        FeedbackActivity write = next(controller.get(), FeedbackActivity.class).get();
        // Submitting with an empty box only toasts and keeps the form open.
        Ui.tap(write.findViewById(R.id.tv_feed_back));
        assertEquals("请先输入反馈内容", Ui.toast());
        ((EditText) write.findViewById(R.id.ed_feed_value)).setText("地图找铺希望能按租金筛选");
        Ui.tap(write.findViewById(R.id.tv_feed_back));
        assertEquals("提交成功", Ui.toast());
        assertTrue(write.isFinishing());

        // Resuming the list reloads it with the new entry.
        controller.pause().resume();
        Ui.idle(200);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getChildAt(0);
        // The collapsed row's name is the feedback text followed by a space and something more, so
        // only the prefix is checked.
        assertTrue(text(row, R.id.tv_name).startsWith("地图找铺希望能按租金筛选 "));
        assertEquals(View.GONE, row.findViewById(R.id.rel_value).getVisibility());
        // Tapping the title expands the row to show the full text, and tapping again collapses it;
        // the row is looked up again after each tap.
        Ui.tap(row.findViewById(R.id.rel_title));
        row = list.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.rel_value).getVisibility());
        assertEquals("地图找铺希望能按租金筛选", text(row, R.id.tv_value));
        Ui.tap(row.findViewById(R.id.rel_title));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.rel_value).getVisibility());
    }

    @Test
    public void settingsClearTheCacheShowTheVersionOpenAboutUsAndLogOut() throws Exception {
        Ui.login(server, OWNER);
        MainActivity main = myTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        try (FileOutputStream out = new FileOutputStream(new File(Ui.app().getCacheDir(), "cached.bin"))) {
            // A 3 MiB file in the cache directory makes the size read about 3.00 MB. The pattern
            // accepts 3.00 to 3.09 MB so that other cache content may add a little.
            out.write(new byte[3 * 1024 * 1024]);
        }
        Ui.tap(main.findViewById(R.id.ll_setting));
        SetupActivity setup = next(main, SetupActivity.class).get();
        assertTrue(Ui.text(setup, R.id.tv_cache), Ui.text(setup, R.id.tv_cache).matches("3\\.0\\dMB"));
        // Clearing the cache is expected to show 0.00KB.
        Ui.tap(setup.findViewById(R.id.ll_cache));
        assertEquals("0.00KB", Ui.text(setup, R.id.tv_cache));
        assertEquals("1.0", Ui.text(setup, R.id.tv_version));

        Ui.tap(setup.findViewById(R.id.ll_about));
        WebViewActivity about = next(setup, WebViewActivity.class).get();
        assertEquals("关于我们", Ui.text(about, R.id.tv_title));
        assertEquals(server.url() + "upload/linkHtml/aboutUs.html",
                shadowOf((WebView) about.findViewById(R.id.webView)).getLastLoadedUrl());

        // The logout button is visible only when logged in.
        assertEquals(View.VISIBLE, setup.findViewById(R.id.tv_determine).getVisibility());
        // Logging out clears the stored login and user id, finishes both setup and main, and
        // starts a fresh MainActivity whose My tab shows the login image again.
        Ui.tap(setup.findViewById(R.id.tv_determine));
        assertNull(SharePreferenceUtils.getString("LOGIN_MODEL"));
        assertNull(SharePreferenceUtils.getString("USER_ID"));
        assertTrue(setup.isFinishing());
        assertTrue(main.isFinishing());
        MainActivity home = myTab(next(setup, MainActivity.class).get());
        assertEquals(View.VISIBLE, home.findViewById(R.id.img_login).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rel_person).getVisibility());
    }

    // ---- the rules these jobs rest on

    @Test
    public void loggedOutTheFeedbackFormAndTheLogoutButtonAreClosed() {
        MainActivity main = myTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        Ui.tap(main.findViewById(R.id.ll_feedback));
        FeedbackListActivity feedback = next(main, FeedbackListActivity.class).get();
        // Logged out, the feedback list's write button opens login instead of the form.
        assertEquals(LoginActivity.class, tapOpens(feedback, R.id.tv_feed_back));
        // main is still reachable after the feedback screen was built; settings then hides the
        // logout button.
        Ui.tap(main.findViewById(R.id.ll_setting));
        SetupActivity setup = next(main, SetupActivity.class).get();
        assertEquals(View.GONE, setup.findViewById(R.id.tv_determine).getVisibility());
    }

    @Test
    public void theListsLoadTenRowsAPageAndStopAfterTheLastPage() throws Exception {
        Ui.login(server, OWNER);
        RequestService service = RequestApi.create(RequestService.class);
        // Each list is filled past one page: nine more shops for OWNER, ten buy requirements, and
        // eleven collected shops. Each of the three lists is then expected to hold eleven items.
        for (int i = 0; i < 9; i++) {
            assertEquals(200, service.getsaveShop("0", "", "", "", "6" + i, "红星路" + i + "号", OWNER, "30.657,104.081")
                    .execute().body().getResultCode());
            assertEquals(200, service.getBuyFindShops("3", 100, 50 + i, "510104", "", "奶茶", null).execute().body().getResultCode());
        }
        assertEquals(200, service.getBuyFindShops("3", 100, 70, "510104", "", "奶茶", null).execute().body().getResultCode());
        for (String shop : new String[]{"s1", "s3", "s4", "s5", "s6", "s7", "s8", "s9", "s10", "s11", "s12"}) {
            assertEquals(200, service.shopCollect(shop, "0").execute().body().getResultCode());
        }
        MainActivity main = myTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        int[][] screens = {{R.id.ll_collect, R.id.recy_vc, R.id.ptr_vc},
                {R.id.ll_shop_source, R.id.recy_shop, R.id.ptr_shop_source}, {R.id.ll_demand, R.id.recy_vc, R.id.ptr_vc}};
        for (int[] screen : screens) {
            Ui.tap(main.findViewById(screen[0]));
            // Activity.class skips next()'s class check, because each pass opens a different
            // screen.
            Activity activity = next(main, Activity.class).get();
            RecyclerView list = (RecyclerView) activity.findViewById(screen[1]);
            assertEquals(10, list.getAdapter().getItemCount());
            // a page the server refuses (the login ended) is asked for again by the next pull-up
            String user = SharePreferenceUtils.getString("USER_ID");
            // With USER_ID blank the server refuses the page, and the list must stay at 10.
            SharePreferenceUtils.putString("USER_ID", "");
            assertEquals(10, pullUp(list, activity.findViewById(screen[2])));
            SharePreferenceUtils.putString("USER_ID", user);
            // Once USER_ID is restored, the next pull-up fetches page two (11 rows); a further
            // pull-up finds no more.
            assertEquals(11, pullUp(list, activity.findViewById(screen[2])));
            assertEquals(11, pullUp(list, activity.findViewById(screen[2])));
            // Only the published-shops list is checked for a negotiable-price row.
            if (screen[0] == R.id.ll_shop_source) {
                assertTrue(Ui.texts(list).contains("面议"));
            }
        }

        // the buy requirements a shop of 100 ㎡ for sale answers, as listed after publishing it
        SharePreferenceKey.SHOP_STATE = 5;
        // RecommendActivity reads both statics when it starts, so they are set before it is built.
        SharePreferenceKey.SHOPMEASUREAREA = "100";
        RecommendActivity recommended = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        Ui.idle(200);
        RecyclerView list = (RecyclerView) recommended.findViewById(R.id.recy_vc);
        assertEquals(10, list.getAdapter().getItemCount());
        // Paging the recommendations takes the list from 10 to 12 and no further.
        assertEquals(12, pullUp(list, recommended.findViewById(R.id.ptr_vc)));
        assertEquals(12, pullUp(list, recommended.findViewById(R.id.ptr_vc)));
    }

    @Test
    public void deletingAsksFirstAndCancelKeepsTheRow() {
        Ui.login(server, OWNER);
        MainActivity main = myTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        Ui.tap(main.findViewById(R.id.ll_shop_source));
        ActivityController<SourceShopActivity> shops = next(main, SourceShopActivity.class);
        RecyclerView list = (RecyclerView) shops.get().findViewById(R.id.recy_shop);
        Ui.tap(list.getChildAt(1).findViewById(R.id.ll_delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shops.pause().resume();
        Ui.idle(200);
        assertEquals(2, list.getAdapter().getItemCount());

        Ui.tap(main.findViewById(R.id.ll_demand));
        ReleaseDemandActivity mine = next(main, ReleaseDemandActivity.class).get();
        list = (RecyclerView) mine.findViewById(R.id.recy_vc);
        longPress(list.getChildAt(0));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Ui.pull(mine.findViewById(R.id.ptr_vc), true);
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // ---- helpers

    /** Scrolls the list to its end and pulls up for the next page; the rows then held. */
    private static int pullUp(RecyclerView list, View frame) {
        // Scrolled to the last row before pulling so the frame treats the pull as a load-more; the
        // idles let the scroll and then the page load complete.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Ui.idle(100);
        Ui.pull(frame, false);
        Ui.idle(100);
        return list.getAdapter().getItemCount();
    }

    /** MainActivity switched to the My tab, as a user taps it. */
    private static MainActivity myTab(MainActivity main) {
        Ui.settle();
        // Child 3 of bottomNavigation is the My tab.
        Ui.tap(((ViewGroup) main.findViewById(R.id.bottomNavigation)).getChildAt(3));
        return main;
    }

    /** Like Ui.next, keeping the controller and letting the screen's delayed first load run. */
    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Passing Activity.class skips the class check, and the type then comes from the intent
        // itself.
        if (expected != Activity.class) {
            assertEquals(expected.getName(), intent.getComponent().getClassName());
        }
        // The intent is passed to buildActivity so its extras reach the new screen. The 200 ms
        // idle lets the screen's delayed first load run.
        ActivityController<T> controller = Robolectric.buildActivity(MyJobsTest.<T>activityClass(intent), intent).setup();
        Ui.idle(200);
        return controller;
    }

    /** The class of the screen a tap on the view opens. */
    private static Class<?> tapOpens(Activity activity, int id) {
        Ui.tap(activity.findViewById(id));
        return activityClass(shadowOf(activity).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> Class<T> activityClass(Intent intent) {
        try {
            // A missing class is rethrown as an AssertionError so it fails the test like any other
            // assertion.
            return (Class<T>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void longPress(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre of the view in window coordinates, because the events are dispatched to the
        // root view.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        long hold = ViewConfiguration.getLongPressTimeout() + 100;
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The looper is advanced 100 ms past the long-press timeout so the long-click fires before
        // the up event; the up event reuses the down time as a single gesture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(hold));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + hold, MotionEvent.ACTION_UP, x, y, 0));
        Ui.settle();
    }

    /** Opens the drop-down menu and taps the item with that title in the popup window. */
    @SuppressWarnings("unchecked")
    private static void pick(View spinner, String title) throws Exception {
        Ui.tap(spinner);
        Ui.pick(title);
    }

    private static List<String> texts(Activity activity, int... ids) {
        String[] texts = new String[ids.length];
        // Labels are read in the order of ids, so callers compare them as an ordered list.
        for (int i = 0; i < ids.length; i++) {
            texts[i] = Ui.text(activity, ids[i]);
        }
        return Arrays.asList(texts);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
