/*
 * Robolectric tests drive MainActivity's four tabs, the requirement list and detail screens, and
 * the advert video screen against an in-process BackendServer. They check views, started intents,
 * toasts and dialogs. Each test gets a fresh server and resets the AppStatus singleton's filter
 * fields, because the home tab writes its search filter there for the shop tab to read. Tests that
 * need data post it through RequestService before opening a screen, then follow each tap by
 * reading the next intent the activity started. Private helpers find the single visible tab
 * fragment, switch tabs through the bottom navigation's children, and page a requirement list by
 * scrolling and pulling.
 */
package com.brimelix.pzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.brimelix.pzz.common.AppStatus;
import com.brimelix.pzz.common.BaseFragment;
import com.brimelix.pzz.models.SearchTypeModel;
import com.brimelix.pzz.modules.buyshop.BuyShopActivity;
import com.brimelix.pzz.modules.findshop.FindShopActivity;
import com.brimelix.pzz.modules.login.LoginActivity;
import com.brimelix.pzz.modules.main.MainFragment;
import com.brimelix.pzz.modules.main.ReleaseListActivity;
import com.brimelix.pzz.modules.my.MyFragment;
import com.brimelix.pzz.modules.releasedemand.ReleaseDetailsActivity;
import com.brimelix.pzz.modules.requirement.RequirementFragment;
import com.brimelix.pzz.modules.sellshop.SellShopActivity;
import com.brimelix.pzz.modules.shop.ShopFragment;
import com.brimelix.pzz.modules.shop.view.ShopDetailsActivity;
import com.brimelix.pzz.seervers.RequestService;
import com.brimelix.pzz.server.BackendServer;
import com.brimelix.pzz.util.SharePreferenceKey;
import com.brimelix.pzz.util.net.RequestApi;

import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The home shell, the home tab, the requirement tab, requirement lists and details and the advert
 * video, and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeAndRequirementsTest {

    /**
     * Login used by the tests that need a signed-in user, and also the contact phone of the rent
     * requirements posted in rentRequirementsPageInAndARowShowsItsDetailsAndCalls.
     */
    private static final String U1 = "13800000000";
    /**
     * One server per test: created in startServer, stopped in stopServer, and its url() prefixes
     * every expected video, page and image address.
     */
    private BackendServer server;

    @Before
    public void startServer() {
        server = Ui.server();
        // AppStatus is a process-wide singleton, so a filter left by one test would reach the
        // next; assertFilter compares against exactly these three fields.
        AppStatus.getInstance().setList(new ArrayList<SearchTypeModel>());
        AppStatus.getInstance().type = "";
        AppStatus.getInstance().value = null;
    }

    @After
    public void stopServer() {
        server.stop();
        // The city menu in homeTabShowsTheIndexAndEachEntryLeadsOn sets cityName; clearing it
        // keeps that choice out of later tests that read the city label.
        AppStatus.getInstance().cityName = null;
    }

    @Test
    public void homeShellAsksPermissionsSwitchesTabsOnceEachAndExitsOnASecondBackWithin2s() throws Exception {
        // Built here directly so that the permission request made while it starts can be read back
        // from its shadow.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.settle();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // The comparison is ordered, so the activity must ask for these six permissions in exactly
        // this sequence.
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION), Arrays.asList(asked.requestedPermissions));
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Every permission is answered as denied, and the request code is passed back unchanged so
        // the activity recognises its own request; the expected result is the toast below.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        Ui.settle();
        assertEquals("请选择允许使用权限", Ui.toast());

        // The first fragment and its view are kept so the end of the tab loop can prove that
        // switching back reuses them rather than rebuilding them.
        BaseFragment home = shown(main);
        View homeView = home.getView();
        Class<?>[] kinds = {MainFragment.class, ShopFragment.class, RequirementFragment.class, MyFragment.class};
        // The sequence visits each tab once, then returns to 0 and 2, so both first creation and
        // re-showing are exercised; kinds[i] is the fragment class expected at bottom-navigation
        // index i.
        for (int i : new int[]{0, 1, 2, 3, 0, 2, 0}) {
            tab(main, i);
            assertTrue(kinds[i].isInstance(shown(main)));
        }
        // The same instance and the same view after seven switches, with still only four
        // BaseFragments in the manager, show that tabs are hidden and shown rather than replaced
        // or added again.
        assertSame(home, shown(main));
        assertSame(homeView, home.getView());
        assertEquals(4, tabs(main).size());

        // MainActivity times the presses by the wall clock, which Robolectric does not move
        int toasts = ShadowToast.shownToastCount();
        // The first back press only toasts; a null result means System.exit was not reached.
        assertNull(backTrappingExit(main));
        assertEquals("再按一次退出程序", Ui.toast());
        // Real time must pass because the window is measured by the wall clock. After 2.1 s the
        // second press counts as a first press again, so it toasts instead of exiting, and the
        // count grows by two.
        Thread.sleep(2100);
        assertNull(backTrappingExit(main));
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
        // The third press comes within the window, so the activity calls System.exit(0); the trap
        // turns this into "exit 0", and the activity is already finishing.
        assertEquals("exit 0", backTrappingExit(main));
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeTabShowsTheIndexAndEachEntryLeadsOn() {
        MainActivity main = Ui.main();
        View home = shown(main).getView();
        // City label, today's and total shop counts, and the searcher count, all taken from the
        // index the BackendServer returns.
        assertEquals(Arrays.asList("成都", "2", "7", "4"), Arrays.asList(text(home, R.id.tv_left),
                text(home, R.id.tv_shops_count_today), text(home, R.id.tv_shops_count_total),
                text(home, R.id.tv_search_shops_people_count)));
        assertEquals(2, banners(home));
        // The grid holds twelve cells in this order: four districts, four size bands and four
        // tags.
        assertEquals(Arrays.asList("锦江区", "青羊区", "武侯区", "成华区", "50㎡以下", "50-100㎡", "100-200㎡", "200㎡以上",
                "临街旺铺", "可明火", "急转", "免转让费"), Ui.texts(home.findViewById(R.id.sg_zp)));
        ViewGroup shops = (ViewGroup) home.findViewById(R.id.lin_list);
        assertEquals(7, shops.getChildCount());

        // The second row leads to ShopDetailsActivity with shopId "s4"; the row's first text is
        // its title.
        Ui.tap(shops.getChildAt(1));
        assertEquals("宽窄巷子小吃店转让", Ui.texts(shops.getChildAt(1)).get(0));
        assertEquals("s4", started(main, ShopDetailsActivity.class).getStringExtra("shopId"));
        // Cell 1 is the second district. The tap is expected to switch to the shop tab with filter
        // type "0" and one SearchTypeModel whose value is the area code and whose key is "areaId".
        Ui.tap(((ViewGroup) home.findViewById(R.id.sg_zp)).getChildAt(1));
        assertFilter(main, "0", "青羊区", "510105", "areaId");
        // assertFilter leaves the shop tab showing, so the home tab is brought back before the
        // next tap; home is still the same view, as the first test proved.
        tab(main, 0);
        // tv_wymp_3 switches the panel to sg_mp, which keeps the district and size cells but ends
        // in four monthly-rent bands instead of the tags.
        Ui.tap(home.findViewById(R.id.tv_wymp_3));
        assertEquals(Arrays.asList("锦江区", "青羊区", "武侯区", "成华区", "50㎡以下", "50-100㎡", "100-200㎡", "200㎡以上",
                "5000元/月以下", "5000-10000元/月", "1-2万元/月", "2万元/月以上"), Ui.texts(home.findViewById(R.id.sg_mp)));
        // Cell 9 is the second rent band. Its filter is type "1", keyed "priceArea", with the bare
        // range as its value.
        Ui.tap(((ViewGroup) home.findViewById(R.id.sg_mp)).getChildAt(9));
        assertFilter(main, "1", "5000-10000元/月", "5000-10000", "priceArea");
        tab(main, 0);
        EditText search = (EditText) home.findViewById(R.id.ed_search);
        Ui.tap(search);
        // Robolectric's Activity.getCurrentFocus() reports only what its shadow was told
        shadowOf(main).setCurrentFocus(search);
        // A key press on Enter is expected to store the text in AppStatus.value, empty the field,
        // and switch to the shop tab with type "" and an empty filter list.
        search.setText("火锅");
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Ui.settle();
        assertEquals("火锅", AppStatus.getInstance().value);
        assertEquals("", search.getText().toString());
        assertFilter(main, "", null, null, null);
        tab(main, 0);

        Ui.tap(home.findViewById(R.id.rel_left));
        Ui.pick("重庆");
        assertEquals("重庆", AppStatus.getInstance().cityName);
        // coming back to the tab reloads the index and keeps the chosen city
        tab(main, 1);
        tab(main, 0);
        assertEquals("重庆", text(home, R.id.tv_left));
        // The advert plate passes its video address and title to VideoViewActivity as the "url"
        // and "title" extras.
        Ui.tap(home.findViewById(R.id.img_adv));
        Intent video = started(main, VideoViewActivity.class);
        assertEquals(Arrays.asList(server.url() + "video/intro.mp4", "三分钟了解找铺流程"),
                Arrays.asList(video.getStringExtra("url"), video.getStringExtra("title")));
        // Each panel tab (tv_wyzp_2, tv_wymp_4) must be selected before its entry is tapped. Its
        // list entry opens ReleaseListActivity with type "2" for rent and "3" for buy.
        Ui.tap(home.findViewById(R.id.tv_wyzp_2));
        Ui.tap(home.findViewById(R.id.lin_zp_qz));
        assertEquals("2", started(main, ReleaseListActivity.class).getStringExtra("type"));
        Ui.tap(home.findViewById(R.id.tv_wymp_4));
        Ui.tap(home.findViewById(R.id.lin_mp_qg));
        assertEquals("3", started(main, ReleaseListActivity.class).getStringExtra("type"));
        Ui.tap(home.findViewById(R.id.lin_zxgw));
        // The consultant entry is expected to dial this number.
        assertEquals("400-000-0000", Ui.call(main));
        // No user is logged in here, so the posting entry on the first panel opens LoginActivity
        // instead of a form.
        Ui.tap(home.findViewById(R.id.tv_wyzp_1));
        Ui.tap(home.findViewById(R.id.rel_bwzp));
        started(main, LoginActivity.class);
    }

    @Test
    public void requirementTabShowsItsAdvertsAndOpensTheFourFormsWhenLoggedIn() {
        // Logged in before MainActivity is built, so the requirement tab opens the forms instead
        // of the login screen.
        Ui.login(server, U1);
        MainActivity main = Ui.main();
        tab(main, 2);
        View page = shown(main).getView();
        assertEquals(2, banners(page));
        // The banner tap opens WebViewActivity, which loads the server's transfer page under its
        // own title.
        Ui.tap(page.findViewById(R.id.banner));
        WebViewActivity web = Ui.next(main, WebViewActivity.class);
        assertEquals("转铺须知", text(web.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(server.url() + "page/transfer.html",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

        Ui.tap(page.findViewById(R.id.imv_find_shop));
        started(main, FindShopActivity.class);
        Ui.tap(page.findViewById(R.id.imv_to_shop));
        // Both sell forms are SellShopActivity and differ only in TO_SELL: 0 from imv_to_shop, 1
        // from imv_sell_shop. The default of -1 makes a missing extra fail.
        assertEquals(0, started(main, SellShopActivity.class).getIntExtra("TO_SELL", -1));
        Ui.tap(page.findViewById(R.id.imv_buy_shop));
        started(main, BuyShopActivity.class);
        Ui.tap(page.findViewById(R.id.imv_sell_shop));
        assertEquals(1, started(main, SellShopActivity.class).getIntExtra("TO_SELL", -1));
    }

    @Test
    public void rentRequirementsPageInAndARowShowsItsDetailsAndCalls() throws Exception {
        Ui.login(server, U1);
        RequestService service = RequestApi.create(RequestService.class);
        // Nine postings plus the rent requirements the server already holds give eleven in total:
        // a first page of ten and one more row on page two.
        for (int i = 0; i < 9; i++) {
            assertEquals(200, service.getaddFindShop("2", "1", 3000, 6000, 30 + i, 80, "510108", "王先生", U1, "2",
                    "社区便利店", "3年", "0", "1", "1层", "社区底商", "12").execute().body().getResultCode());
        }
        ReleaseListActivity list = openList(Ui.main(), R.id.tv_wyzp_2, R.id.lin_zp_qz);
        assertEquals("求租信息", text(list.getWindow().getDecorView(), R.id.tv_title));
        // The first page holds ten rows.
        assertEquals(10, rows(list).getAdapter().getItemCount());
        // Pulling up from the end loads page two, 11 rows; pulling down from the top refreshes
        // back to the first page alone, 10 rows.
        assertEquals(11, pull(list, false));
        assertEquals(10, pull(list, true));

        RecyclerView rows = rows(list);
        // The view holder for position 9 exists only once that row is laid out; the list is
        // scrolled to it and the looper idled before it is looked up.
        rows.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        View row = rows.findViewHolderForAdapterPosition(9).itemView;
        assertEquals("求租锦江区50-100㎡", text(row, R.id.tv_title));
        Ui.tap(row);
        ReleaseDetailsActivity details = Ui.next(list, ReleaseDetailsActivity.class);
        View screen = details.getWindow().getDecorView();
        List<String> fields = new ArrayList<>();
        // Thirteen labels are read in screen order and compared as one list with the details of
        // r1, the tenth row.
        for (int id : new int[]{R.id.tv_title, R.id.tv_details_title, R.id.tv_details_name, R.id.tv_details_area,
                R.id.tv_details_budget, R.id.tv_details_operate, R.id.tv_details_district, R.id.tv_details_year,
                R.id.tv_details_demand, R.id.tv_details_transfer, R.id.tv_details_floor, R.id.tv_details_shop,
                R.id.tv_details_instruction}) {
            fields.add(text(screen, id));
        }
        assertEquals(Arrays.asList("求租信息", "求租锦江区50-100㎡", "张先生", "50-100㎡", "5000-12000元/月", "餐饮", "锦江区",
                "5年", "是", "无转让费", "1层", "临街门面", "想在春熙路附近开一家火锅店，要求能做明火。"), fields);
        // The requirement number is checked only for its "XQ" prefix.
        assertTrue(text(screen, R.id.tv_details_number).startsWith("XQ"));
        ViewGroup icons = (ViewGroup) details.findViewById(R.id.sgv_ss);
        List<String> loaded = new ArrayList<>();
        for (int i = 0; i < icons.getChildCount(); i++) {
            // Each facility icon's Glide address loses the server prefix and "img/fac_", leaving
            // only which picture, on or off, was chosen.
            loaded.add(glideModel(icons.getChildAt(i).findViewById(R.id.iv_img)).replace(server.url() + "img/fac_", ""));
        }
        // r1 asks for facilities 9, 11, 12 and 14: the first, second, third and fifth of ten
        assertEquals(Arrays.asList("on.png", "on.png", "on.png", "off.png", "on.png", "off.png", "off.png", "off.png",
                "off.png", "off.png"), loaded);

        // tv_details_collect is expected to start a call to "400".
        Ui.tap(details.findViewById(R.id.tv_details_collect));
        assertEquals("400", Ui.call(details));
    }

    @Test
    public void advertPlatePlaysItsLinkUnderItsTitle() {
        MainActivity main = Ui.main();
        Ui.tap(shown(main).getView().findViewById(R.id.img_adv));
        VideoViewActivity video = Ui.next(main, VideoViewActivity.class);
        assertEquals("三分钟了解找铺流程", text(video.getWindow().getDecorView(), R.id.tv_title));
        // The VideoView shadow reports the URI it was given, which must be the server's intro
        // video.
        assertEquals(server.url() + "video/intro.mp4",
                shadowOf((VideoView) video.findViewById(R.id.videoView)).getVideoURIString());
    }

    // ---- the rules the jobs rest on

    @Test
    public void anUpdateIsOfferedOnlyWhenTheServerHasANewerVersion() {
        // Neither a server code of "1" nor one of "0" produces a dialog, so a code at or below 1
        // is not treated as newer.
        for (String code : new String[]{"1", "0"}) {
            server.latestVersion().setVersionCode(code);
            Ui.main();
            assertNull(alert());
        }
        // Only version code "2" triggers the offer; the version name appears in the dialog's
        // heading text.
        server.latestVersion().setVersionCode("2");
        server.latestVersion().setVersionName("1.1");
        MainActivity main = Ui.main();
        AlertDialog offer = alert();
        assertTrue(Ui.texts(offer.getWindow().getDecorView()).containsAll(Arrays.asList("发现新版本 1.1", "首个版本")));
        // Accepting the dialog starts an ACTION_VIEW intent on the server's download page.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.settle();
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(server.url() + "page/download.html", download.getDataString());
    }

    @Test
    public void postingEntriesOpenLoginUntilTheUserLogsIn() {
        // SHOP_STATE is a static field that outlives a test, so it is set to 0 first; every
        // logged-out row below then records 0, showing that a tap sent to login leaves it
        // unchanged.
        SharePreferenceKey.SHOP_STATE = 0;
        MainActivity main = Ui.main();
        View home = shown(main).getView();
        tab(main, 2);
        View page = shown(main).getView();
        // While logged out, each of the six requirement-tab entries opens LoginActivity.
        for (int id : new int[]{R.id.imv_find_shop, R.id.imv_find_shop_new, R.id.imv_to_shop, R.id.imv_to_shop_new,
                R.id.imv_buy_shop, R.id.imv_sell_shop}) {
            Ui.tap(page.findViewById(id));
            started(main, LoginActivity.class);
        }
        tab(main, 0);
        // each panel's tab, then its posting entries
        int[][] panels = {{R.id.tv_wyzp_1, R.id.rel_bwzp, R.id.lin_bwzp, R.id.lin_wtzp},
                {R.id.tv_wyzp_2, R.id.lin_mfzp, R.id.lin_60bz}, {R.id.tv_wymp_4, R.id.lin_zzzp, R.id.lin_vip, R.id.lin_cssp}};
        List<String> opened = new ArrayList<>();
        // Round 0 runs logged out and round 1 logged in, over the same three panels and eight
        // entries.
        for (int round = 0; round < 2; round++) {
            if (round == 1) {
                Ui.login(server, U1);
            }
            for (int[] panel : panels) {
                Ui.tap(home.findViewById(panel[0]));
                for (int i = 1; i < panel.length; i++) {
                    Ui.tap(home.findViewById(panel[i]));
                    Intent intent = shadowOf(main).getNextStartedActivity();
                    // Each started screen is recorded as its simple class name, then its TO_SELL
                    // value if one is present, then SHOP_STATE as it stands after the tap.
                    opened.add(intent.getComponent().getShortClassName().replaceAll(".*\\.", "")
                            + (intent.hasExtra("TO_SELL") ? intent.getIntExtra("TO_SELL", -1) : "")
                            + " " + SharePreferenceKey.SHOP_STATE);
                }
            }
        }
        String login = "LoginActivity 0";
        // The first eight rows are round 0 (3 + 2 + 3 entries, all login). In round 1, rel_bwzp
        // and lin_bwzp set state 2 and open FindShopActivity, the rent entries open
        // SellShopActivity 0 with state 3, and the three buy-panel entries open SellShopActivity 1
        // with state 5.
        assertEquals(Arrays.asList(login, login, login, login, login, login, login, login,
                "FindShopActivity 2", "FindShopActivity 2", "SellShopActivity0 3", "SellShopActivity0 3",
                "SellShopActivity0 3", "SellShopActivity1 5", "SellShopActivity1 5", "SellShopActivity1 5"), opened);
    }

    @Test
    public void beforeTheIndexLoadsTheCityMenuTheAdvertPlateAndThePriceGridWait() {
        // The server is stopped before the activity starts, so the index never arrives.
        server.stop();
        MainActivity main = Ui.main();
        View home = shown(main).getView();
        Ui.tap(home.findViewById(R.id.rel_left));
        Ui.tap(home.findViewById(R.id.img_adv));
        Ui.tap(home.findViewById(R.id.tv_wymp_3));
        // The loop drains every intent started by the three taps. An intent without a component
        // may pass, but none may name a screen.
        for (Intent next = shadowOf(main).getNextStartedActivity(); next != null; next = shadowOf(main).getNextStartedActivity()) {
            assertNull("no screen opens", next.getComponent());
        }
        // The price grid is filled only from the index, so it stays empty.
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.sg_mp)).getChildCount());
    }

    @Test
    public void buyRequirementsStopPagingAtTheLastPageAndOpenUnderTheBuyTitle() throws Exception {
        Ui.login(server, U1);
        RequestService service = RequestApi.create(RequestService.class);
        for (int i = 0; i < 8; i++) {
            // These eight buy requirements, together with those the server already holds, make
            // exactly ten.
            service.getBuyFindShops("3", 300 + i, 80, "510108", U1, "餐饮", "12").execute();
        }
        ReleaseListActivity list = openList(Ui.main(), R.id.tv_wymp_4, R.id.lin_mp_qg);
        assertEquals("求购信息", text(list.getWindow().getDecorView(), R.id.tv_title));
        // ten requirements make exactly one page
        assertEquals(10, pull(list, false));
        // One more posting makes eleven. A refresh still shows only the first ten, and the next
        // pull-up brings the eleventh.
        service.getBuyFindShops("3", 500, 120, "510106", U1, "超市", "").execute();
        assertEquals(10, pull(list, true));
        assertEquals(11, pull(list, false));
        // A further pull-up after the last page loads nothing more.
        assertEquals(11, pull(list, false));

        pull(list, true);
        // The first row after a refresh must open details under the buy list's title, with its own
        // title underneath.
        Ui.tap(rows(list).findViewHolderForAdapterPosition(0).itemView);
        View details = Ui.next(list, ReleaseDetailsActivity.class).getWindow().getDecorView();
        assertEquals(Arrays.asList("求购信息", "求购金牛区商铺"),
                Arrays.asList(text(details, R.id.tv_title), text(details, R.id.tv_details_title)));
    }

    // ---- helpers

    private static List<BaseFragment> tabs(MainActivity main) {
        List<BaseFragment> out = new ArrayList<>();
        // Only BaseFragment instances count as tabs; any other fragment in the manager is skipped.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseFragment) {
                out.add((BaseFragment) f);
            }
        }
        return out;
    }

    /** The one tab fragment shown; the others are hidden. */
    private static BaseFragment shown(MainActivity main) {
        // Fails if more than one tab is visible, and returns null if none is.
        BaseFragment only = null;
        for (BaseFragment f : tabs(main)) {
            if (!f.isHidden()) {
                assertNull("two tabs shown", only);
                only = f;
            }
        }
        return only;
    }

    private static void tab(MainActivity main, int index) {
        // The tab index is the child position inside bottomNavigation.
        Ui.tap(((ViewGroup) main.findViewById(R.id.bottomNavigation)).getChildAt(index));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int banners(View page) {
        // The banner's first child is its ViewPager, and that pager's adapter count is the number
        // of banner images.
        return ((ViewPager) ((ViewGroup) page.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount();
    }

    private static Intent started(Activity from, Class<? extends Activity> expected) {
        // This consumes the next started intent. If nothing was started, getNextStartedActivity
        // gives null and the component lookup throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The filter the home tab left for the shop tab, which it switched to. */
    private static void assertFilter(MainActivity main, String type, String display, String value, String key) {
        assertTrue(shown(main) instanceof ShopFragment);
        assertEquals(type, AppStatus.getInstance().type);
        List<String> filter = new ArrayList<>();
        for (SearchTypeModel m : AppStatus.getInstance().getList()) {
            // Each model adds three entries (display text, value, key). A null display therefore
            // expects an empty list, meaning no filter models at all.
            filter.addAll(Arrays.asList(m.getDisplayValue(), m.getValue(), m.getType()));
        }
        assertEquals(display == null ? Arrays.asList() : Arrays.asList(display, value, key), filter);
    }

    private static AlertDialog alert() {
        AlertDialog found = null;
        // Returns the last AlertDialog in the shown list that is still showing, or null if there
        // is none.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()) {
                found = (AlertDialog) d;
            }
        }
        return found;
    }

    /** The address Glide was asked to load into the image view. */
    private static String glideModel(View image) throws ReflectiveOperationException {
        // The view's tag holds Glide's request object, and its private "model" field holds the
        // address it was asked to load, read through reflection.
        Object request = image.getTag();
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return String.valueOf(model.get(request));
    }

    /** Opens a requirement list from the home tab's panel and waits for its first page. */
    private static ReleaseListActivity openList(MainActivity main, int panel, int entry) {
        View home = shown(main).getView();
        Ui.tap(home.findViewById(panel));
        Ui.tap(home.findViewById(entry));
        ReleaseListActivity list = Ui.next(main, ReleaseListActivity.class);
        // The list's first load is delayed, so the main looper is advanced 200 ms before settling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Ui.settle();
        return list;
    }

    private static RecyclerView rows(ReleaseListActivity list) {
        return (RecyclerView) list.findViewById(R.id.recy_vc);
    }

    /** Scrolls the list to its top (down) or end (up) and pulls; returns the rows then held. */
    private static int pull(ReleaseListActivity list, boolean down) {
        RecyclerView rows = rows(list);
        // The pull direction decides where the list scrolls first: down goes to position 0, up
        // goes to the last row.
        rows.scrollToPosition(down ? 0 : rows.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        Ui.pull(list.findViewById(R.id.ptr_vc), down);
        return rows.getAdapter().getItemCount();
    }

    private static void back(Activity activity) {
        // A full press needs both a down and an up event, dispatched in that order.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Presses back with System.exit trapped (MainActivity ends the process on the second press);
     * returns "exit N" when it was called, else null.
     */
    @SuppressWarnings("removal")
    private static String backTrappingExit(Activity activity) {
        // The replacement security manager allows every permission check except process exit,
        // which it turns into a SecurityException carrying the status. That exception reaches this
        // method through dispatchKeyEvent.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            back(activity);
            return null;
        } catch (SecurityException e) {
            return e.getMessage();
        } finally {
            // Removed in finally so that later code, and the test runner itself, can exit normally
            // even when back() throws.
            System.setSecurityManager(null);
        }
    }
}
