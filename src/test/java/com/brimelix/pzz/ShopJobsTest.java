/*
 * End-to-end Robolectric tests of the shop screens, run against a BackendServer made by
 * Ui.server() before each test and stopped after it. Each test drives views through Ui taps and
 * checks state read back from adapters, dialogs, toasts and started intents. Map state is read by
 * reflection through field(): the map's "mapStatus" and "overlays" and a marker's "icon". start()
 * resets the filter fields of the shared AppStatus singleton and clears the "pzz.location" system
 * property. Without those resets, filters or a location left by one test would change the shop
 * lists of the next. The rule tests after the marker cover filter toggling, paging, login-gated
 * collecting and maps without a fix or without nearby places.
 */
package com.brimelix.pzz;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.brimelix.pzz.common.AppStatus;
import com.brimelix.pzz.models.LabelList1Model;
import com.brimelix.pzz.models.SearchTypeModel;
import com.brimelix.pzz.models.ShopListMapFindModel;
import com.brimelix.pzz.models.ShopListModel;
import com.brimelix.pzz.modules.collectionshop.CollectionShopActivity;
import com.brimelix.pzz.modules.login.LoginActivity;
import com.brimelix.pzz.modules.shop.ShopFragment;
import com.brimelix.pzz.modules.shop.view.MapActivity;
import com.brimelix.pzz.modules.shop.view.MapFindNewActivity;
import com.brimelix.pzz.modules.shop.view.ScreenActivity;
import com.brimelix.pzz.modules.shop.view.ShopDetailsActivity;
import com.brimelix.pzz.seervers.RequestService;
import com.brimelix.pzz.server.BackendServer;
import com.brimelix.pzz.util.net.RequestApi;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Browse and filter shops, shop details, surroundings and navigation, map search; and
 * the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    /**
     * A fresh server per test, created in start() and stopped in stop().
     */
    private BackendServer server;

    @Before
    public void start() {
        server = Ui.server();
        // AppStatus is a process-wide singleton holding search state, so its list, type and value
        // are reset before each test.
        AppStatus.getInstance().setList(new ArrayList<SearchTypeModel>());
        AppStatus.getInstance().type = "";
        AppStatus.getInstance().value = null;
        // Cleared so each test starts without a value set here by an earlier test.
        System.clearProperty("pzz.location");
        Ui.allowPermissions();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void browseAndFilterShopsFromTheHomeGridTheDropDownsTheLabelsAndTheScreen() {
        MainActivity main = Ui.main();
        // 找铺 grid on the home tab: 锦江区, shops to rent
        Ui.tap(child(main, R.id.sg_zp, 0));
        RecyclerView list = main.findViewById(R.id.recy_shop);
        // The first cell of the 找铺 grid narrows the rent list to the single shop s1, with the area
        // header showing 锦江区.
        assertEquals(asList("s1"), ids(list));
        assertEquals("锦江区", Ui.text(main, R.id.tv_area));
        assertEquals(asList("临街旺铺", "可明火", "急转", "免转让费"), Ui.texts(main.findViewById(R.id.labels)));

        Ui.tap(main.findViewById(R.id.rel_area));
        assertEquals(asList("区域", "商圈", "锦江区", "青羊区", "武侯区", "成华区", "金牛区"), Ui.texts(main.findViewById(R.id.lin_diag_area)));
        // Row 0, 区域, takes the place of the area filter, widening the list from s1 to s1, s4, s5
        // and s6.
        Ui.tap(child(main, R.id.recy_area, 0));
        assertEquals("区域", Ui.text(main, R.id.tv_area));
        assertEquals(asList("s1", "s4", "s5", "s6"), ids(list));
        // The label at index 3, 免转让费, narrows those four to s5 and s6.
        Ui.tap(child(main, R.id.labels, 3));
        assertEquals(asList("s5", "s6"), ids(list));

        Ui.tap(main.findViewById(R.id.lin_screen));
        // ScreenActivity is started for a result, so the test builds it from the captured intent
        // and later hands its result back with receiveResult.
        ShadowActivity.IntentForResult forResult = shadowOf(main).getNextStartedActivityForResult();
        ScreenActivity screen = Robolectric.buildActivity(ScreenActivity.class, forResult.intent).setup().get();
        assertEquals(asList("临街门面", "商场铺位", "写字楼底商", "社区底商"), Ui.texts(screen.findViewById(R.id.sg_shop_type)));
        Ui.tap(child(screen, R.id.sg_shop_type, 3));
        Ui.tap(child(screen, R.id.sg_shop_sales_type, 0));
        Ui.tap(child(screen, R.id.sg_runIndustry, 3));
        Ui.tap(screen.findViewById(R.id.tv_commit));
        // Committing the picks finishes the screen, which is what makes its result code and intent
        // readable.
        assertTrue(screen.isFinishing());
        shadowOf(main).receiveResult(forResult.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        Ui.settle();
        // The three screen picks combine with the active label, narrowing s5 and s6 to s5.
        assertEquals(asList("s5"), ids(list));

        Ui.tap(list.getChildAt(0));
        ShopDetailsActivity details = Ui.next(main, ShopDetailsActivity.class);
        assertEquals("建设路美发店转让", Ui.text(details, R.id.tv_shop_title));
    }

    @Test
    public void shopDetailsShowTheShopOpenRecommendedShopsAndPhotosCallAndCollect() {
        Ui.login(server, "13800000000");
        MainActivity main = Ui.main();
        ShopDetailsActivity details = firstShop(main);
        // Collects every text under the scroll view. containsAll ignores order and extra texts,
        // and the message prints the whole list on failure.
        List<String> texts = Ui.texts(details.findViewById(R.id.scroll));
        assertTrue(texts.toString(), texts.containsAll(asList("春熙路临街火锅店转让", "11000元/月", "80㎡", "锦江区春熙路街道红星路三段18号",
                "临街门面", "春熙路", "火锅", "15万元")));
        assertEquals("收藏店铺", Ui.text(details, R.id.tv_collect));
        assertEquals(asList("临街旺铺", "可明火"), Ui.texts(details.findViewById(R.id.labels)));
        AdapterView<?> facilities = details.findViewById(R.id.sc_labelList1);
        List<String> on = new ArrayList<>();
        // Reads adapter items, not views, prefixing each label with its flag, so "1上水" means flag
        // 1 and "0停车" means flag 0.
        for (int i = 0; i < facilities.getAdapter().getCount(); i++) {
            LabelList1Model facility = (LabelList1Model) facilities.getAdapter().getItem(i);
            on.add(facility.getFlag() + facility.getLabName());
        }
        assertEquals(asList("1上水", "1下水", "1电", "1煤气", "1排烟", "1排污", "0停车", "0天然气", "0外摆", "0消防"), on);
        assertEquals(asList("用户0000", "2"), asList(Ui.text(details, R.id.tv_name), Ui.text(details, R.id.tv_no)));
        AdapterView<?> like = details.findViewById(R.id.sc_like);
        assertEquals(asList("宽窄巷子小吃店转让", "建设路美发店转让", "武侯祠写字楼底商培训场地出租"),
                asList(title(like, 0), title(like, 1), title(like, 2)));
        Ui.tap(like.getChildAt(0));
        assertEquals("宽窄巷子小吃店转让", Ui.text(Ui.next(details, ShopDetailsActivity.class), R.id.tv_shop_title));

        ViewPager photos = (ViewPager) child(details, R.id.banner, 0);
        // Moves to page 1 without animation, so the photo screen must open its three-photo pager
        // at index 1.
        photos.setCurrentItem(1, false);
        Ui.tap(photos);
        ViewPager photo = Ui.next(details, PhotoActivity.class).findViewById(R.id.banner);
        assertEquals(3, photo.getAdapter().getCount());
        assertEquals(1, photo.getCurrentItem());

        // tv_call dials 400-555-0100, while rel_call and tv_call_shop both dial 13800000000, the
        // number logged in at the start of this test.
        assertEquals("400-555-0100", call(details, R.id.tv_call));
        assertEquals("13800000000", call(details, R.id.rel_call));
        assertEquals("13800000000", call(details, R.id.tv_call_shop));

        Ui.tap(details.findViewById(R.id.rel_collect));
        assertEquals("收藏成功", Ui.toast());
        assertEquals("取消收藏", Ui.text(details, R.id.tv_collect));
        // After collecting, My tab's 我的收藏 list holds exactly the shop just collected.
        assertEquals(asList("s1"), ids(collections(main)));
    }

    @Test
    public void surroundingsShowTheNearbyPlacesAndNavigationAsksToInstallBaiduMap() {
        MainActivity main = Ui.main();
        ShopDetailsActivity details = firstShop(main);
        Ui.tap(details.findViewById(R.id.bmapView));
        MapActivity surroundings = Ui.next(details, MapActivity.class);
        MapView view = surroundings.findViewById(R.id.bmapView);
        BaiduMap map = view.getMap();
        // Overlay 0 is the shop's marker. It sits at 30.6575,104.0795 and the map opens at zoom
        // 17.
        Marker shop = overlays(map).get(0);
        assertEquals(30.6575, shop.getPosition().latitude, 1e-5);
        assertEquals(104.0795, shop.getPosition().longitude, 1e-5);
        assertEquals(17f, ((MapStatus) field(map, "mapStatus")).zoom, 0);

        tapMarker(view, shop);
        View window = window(view);
        assertEquals(asList("春熙路临街火锅店转让", "红星路三段18号"), Ui.texts(window).subList(0, 2));
        // Tapping the info window asks to install Baidu Map; confirming starts an ACTION_VIEW
        // intent.
        Ui.tap(window);
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您尚未安装百度地图app或app版本过低，点击确认安装？", shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.settle();
        assertEquals(Intent.ACTION_VIEW, shadowOf(surroundings).getNextStartedActivity().getAction());

        assertEquals(asList("锦江实验小学", "东湖中学", "莲花外国语学校"), places(surroundings, R.id.lin_school));
        assertEquals(asList("春晖购物广场", "锦东百货商场", "牛市口天街"), places(surroundings, R.id.lin_market));
        assertEquals(asList("邻里生鲜超市", "惠民便利超市", "东门平价超市"), places(surroundings, R.id.lin_supermarket));
        assertEquals(asList("锦江国际写字楼", "东方广场写字楼", "天府金融大厦"), places(surroundings, R.id.lin_office));
    }

    /**
     * NATIVE graphics mode renders real pixels, which the Bitmap.sameAs comparisons of marker
     * icons below need.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void mapSearchCountsShopsPerAreaThenShowsSingleShopsAndTheirCards() {
        MainActivity main = Ui.main();
        Ui.tap(main.findViewById(R.id.lin_dtzp));
        MapFindNewActivity finder = Ui.next(main, MapFindNewActivity.class);
        MapView view = finder.findViewById(R.id.bmapView);
        BaiduMap map = view.getMap();
        MapStatus at = (MapStatus) field(map, "mapStatus");
        // The map opens centred on 30.6570,104.0810 and shows six area markers.
        assertEquals(asList(30.6570, 104.0810), asList(at.target.latitude, at.target.longitude));
        List<Marker> markers = overlays(map);
        assertEquals(6, markers.size());
        assertEquals(30.6570, markers.get(0).getPosition().latitude, 1e-5);
        // The expected icon is redrawn from the same layout. The check against count "1" proves
        // the comparison tells counts apart.
        assertTrue(areaMarker(finder, "锦江区", "2").sameAs(icon(markers.get(0))));
        assertTrue(areaMarker(finder, "青羊区", "1").sameAs(icon(markers.get(1))));
        assertFalse(areaMarker(finder, "锦江区", "1").sameAs(icon(markers.get(0))));

        // an area's marker zooms in to the shops there
        tapMarker(view, markers.get(0));
        // Tapping 锦江区 zooms to 16, replaces the six area markers with five shop markers and fills
        // the cards with those five shops.
        assertEquals(16f, ((MapStatus) field(map, "mapStatus")).zoom, 0);
        RecyclerView cards = finder.findViewById(R.id.recycler);
        assertEquals(asList("s1", "s3", "s5", "s4", "s6"), ids(cards));
        assertEquals(5, overlays(map).size());
        // The cards stay hidden until a single shop's marker is tapped.
        assertEquals(View.GONE, cards.getVisibility());
        tapMarker(view, overlays(map).get(0));
        assertEquals(View.VISIBLE, cards.getVisibility());
        assertEquals("春熙路临街火锅店转让", Ui.texts(cards).get(0));
        Ui.tap(cards.getChildAt(0));
        assertEquals("春熙路临街火锅店转让", Ui.text(Ui.next(finder, ShopDetailsActivity.class), R.id.tv_shop_title));

        // a pan further than 3 km loads the shops around the new centre
        map.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(30.5860, 104.0610)).build()));
        // The new centre is about 0.071° of latitude (roughly 7.9 km) and 0.02° of longitude from
        // the first, so the reload runs and leaves only s8.
        Ui.settle();
        assertEquals(asList("s8"), ids(cards));
        // Zooming out to 12 brings back the six area markers. Zooming back to 17 shows the shops
        // around the new centre again.
        zoom(map, 12f);
        assertEquals(6, overlays(map).size());
        zoom(map, 17f);
        assertEquals(asList("s8"), ids(cards));
    }

    // ---- the rules

    @Test
    public void filtersCombineReplaceAndDropAndAnEmptyResultShowsNoRow() {
        MainActivity main = Ui.main();
        Ui.tap(child(main, R.id.bottomNavigation, 1));
        RecyclerView list = main.findViewById(R.id.recy_shop);
        // The shop tab lists all seven seeded shops in the server's order.
        assertEquals(asList("s1", "s4", "s3", "s5", "s6", "s7", "s8"), ids(list));
        search(main, "火锅");
        assertEquals(asList("s1"), ids(list));
        // An empty search drops the keyword filter, bringing all seven shops back.
        search(main, "");
        assertEquals(7, ids(list).size());

        // Row 1 of each drop-down sets 50-100㎡ and 5000-10000元/月. Only s3, s5 and s8 satisfy both.
        pick(main, R.id.rel_measure, R.id.recy_measure, 1);
        pick(main, R.id.rel_price, R.id.recy_price, 1);
        assertEquals(asList("50-100㎡", "5000-10000元/月"), asList(Ui.text(main, R.id.tv_measure), Ui.text(main, R.id.tv_price)));
        assertEquals(asList("s3", "s5", "s8"), ids(list));
        pick(main, R.id.rel_area, R.id.recy_area, 0);
        assertEquals(asList("s3"), ids(list));
        // a business area takes the area's place; none of its shops has the measure
        Ui.tap(main.findViewById(R.id.rel_area));
        Ui.tap(main.findViewById(R.id.tv_busniss_left));
        Ui.tap(child(main, R.id.recy_area, 2));
        assertEquals("宽窄巷子", Ui.text(main, R.id.tv_area));
        // Zero adapter items means the list shows no row at all.
        assertEquals(0, list.getAdapter().getItemCount());
        // Picking the same measure row again drops it, so the header reverts to 面积 and s4, the
        // shop in 宽窄巷子, appears.
        pick(main, R.id.rel_measure, R.id.recy_measure, 1);
        assertEquals("面积", Ui.text(main, R.id.tv_measure));
        assertEquals(asList("s4"), ids(list));
        // The label toggles: the first tap filters s4 out and the second restores it.
        Ui.tap(child(main, R.id.labels, 3));
        assertEquals(0, list.getAdapter().getItemCount());
        Ui.tap(child(main, R.id.labels, 3));
        assertEquals(asList("s4"), ids(list));

        // 买铺 grid: shops for sale, in the grid
        Ui.tap(child(main, R.id.bottomNavigation, 0));
        Ui.tap(main.findViewById(R.id.tv_wymp_3));
        Ui.tap(child(main, R.id.sg_mp, 0));
        // Grid mode hides the pull-to-refresh list and fills recy_shop_grid instead.
        assertEquals(View.GONE, main.findViewById(R.id.ptr_shop).getVisibility());
        RecyclerView grid = main.findViewById(R.id.recy_shop_grid);
        assertEquals(asList("s3"), ids(grid));
        assertEquals(1, ((ViewGroup) grid.getChildAt(0).findViewById(R.id.lin_sign)).getChildCount());
        // the cell that showed s3's label shows none for s7 (100-200㎡), which has none
        Ui.tap(child(main, R.id.bottomNavigation, 0));
        Ui.tap(child(main, R.id.sg_mp, 6));
        assertEquals(asList("s7"), ids(grid));
        // The cell that held s3's one label view must be emptied when bound to s7.
        assertEquals(0, ((ViewGroup) grid.getChildAt(0).findViewById(R.id.lin_sign)).getChildCount());
    }

    @Test
    public void pagesLoadTenAtATimeUntilTheLast() throws Exception {
        Ui.login(server, "13900000001");
        // Six shops are posted through the API as the logged-in user, raising the total from 7 to
        // 13.
        RequestService service = RequestApi.create(RequestService.class);
        for (int i = 0; i < 6; i++) {
            assertEquals(200, service.getsaveShop("0", null, null, null, "30", "新店" + i + "号", "13900000001", "30.6570,104.0810")
                    .execute().body().getResultCode());
        }
        MainActivity main = Ui.main();
        Ui.tap(child(main, R.id.bottomNavigation, 1));
        RecyclerView list = main.findViewById(R.id.recy_shop);
        // Pages hold ten. A refresh at the top keeps 10, and loading more at row 9 adds the last 3
        // (13, ending with s8). A further load adds nothing, and a refresh at the top resets to
        // 10.
        assertEquals(10, ids(list).size());
        Ui.pull(list, true);
        assertEquals(10, ids(list).size());
        list.scrollToPosition(9);
        Ui.settle();
        Ui.pull(list, false);
        assertEquals(13, ids(list).size());
        assertEquals("s8", ids(list).get(12));
        list.scrollToPosition(12);
        Ui.settle();
        Ui.pull(list, false);
        assertEquals(13, ids(list).size());
        list.scrollToPosition(0);
        Ui.settle();
        Ui.pull(list, true);
        assertEquals(10, ids(list).size());
    }

    @Test
    public void collectingNeedsALoginAndTogglesTheShopInAndOutOfMyCollections() {
        Intent intent = new Intent(Ui.app(), ShopDetailsActivity.class).putExtra("shopId", "s4");
        // The controller is kept so the same screen can be paused and resumed after logging in.
        ActivityController<ShopDetailsActivity> controller = Robolectric.buildActivity(ShopDetailsActivity.class, intent).setup();
        ShopDetailsActivity details = controller.get();
        Ui.settle();
        Ui.tap(details.findViewById(R.id.rel_collect));
        // Without a login the collect tap opens LoginActivity, which Ui.next checks.
        Ui.next(details, LoginActivity.class);
        Ui.login(server, "13800000000");
        // Pause and resume run the screen's resume path after the login, before collecting again.
        controller.pause().resume();
        Ui.settle();
        Ui.tap(details.findViewById(R.id.rel_collect));
        assertEquals("取消收藏", Ui.text(details, R.id.tv_collect));
        MainActivity main = Ui.main();
        assertEquals(asList("s4"), ids(collections(main)));

        // A new instance reads the collected state from the server, showing 取消收藏 without any tap.
        ShopDetailsActivity again = Robolectric.buildActivity(ShopDetailsActivity.class, intent).setup().get();
        Ui.settle();
        assertEquals("取消收藏", Ui.text(again, R.id.tv_collect));
        Ui.tap(again.findViewById(R.id.rel_collect));
        assertEquals("取消收藏成功", Ui.toast());
        assertEquals("收藏店铺", Ui.text(again, R.id.tv_collect));
        // Reopening 我的收藏 after the toggle shows zero collected shops.
        assertEquals(0, collections(main).getAdapter().getItemCount());
    }

    @Test
    public void aDetailsMapTappedBeforeItsShopLoadedOpensNothing() {
        // "none" loads no shop, so the map tap must start no activity.
        Intent intent = new Intent(Ui.app(), ShopDetailsActivity.class).putExtra("shopId", "none");
        ShopDetailsActivity details = Robolectric.buildActivity(ShopDetailsActivity.class, intent).setup().get();
        Ui.settle();
        Ui.tap(details.findViewById(R.id.bmapView));
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void aMapZoomedBeforeTheFirstFixLoadsOnceItComesAndClosingStopsTheLocating() {
        // no fix has come while the screen opens
        ActivityController<MapFindNewActivity> controller = Robolectric.buildActivity(MapFindNewActivity.class).create().start().resume();
        // The controller runs create, start and resume only, and the test sets the zoom before any
        // location fix arrives.
        MapFindNewActivity finder = controller.get();
        BaiduMap map = map(finder);
        map.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(17f).build()));
        Ui.settle();
        // the fix then became the point loads are made around: zoomed out, its areas show
        zoom(map, 12f);
        assertEquals(6, overlays(map).size());
        // The location client is read by reflection to check that it runs while the screen is open
        // and stops once it is destroyed.
        LocationClient locating = (LocationClient) field(finder, "mLocClient");
        assertTrue(locating.isStarted());
        controller.pause().stop().destroy();
        assertFalse(locating.isStarted());
    }

    @Test
    public void aShopFarFromEveryPlaceFindsNothingNearby() {
        // A shop at 30.5000,104.2500 is far from every seeded place.
        Intent intent = new Intent(Ui.app(), MapActivity.class).putExtra("shopLocation", "30.5000,104.2500")
                .putExtra("shopAddress", "t").putExtra("area", "a");
        MapActivity surroundings = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        Ui.settle();
        for (int id : new int[]{R.id.lin_school, R.id.lin_market, R.id.lin_supermarket, R.id.lin_office}) {
            // Each category yields no names and shows the 未找到结果 toast; afterwards the shop's own
            // marker is the only overlay.
            assertEquals(asList(), places(surroundings, id));
            assertEquals("未找到结果", Ui.toast());
        }
        assertEquals(1, overlays(map(surroundings)).size());
    }

    // ---- helpers

    /** The shop tab's first row, opened. */
    private static ShopDetailsActivity firstShop(MainActivity main) {
        Ui.tap(child(main, R.id.bottomNavigation, 1));
        Ui.tap(child(main, R.id.recy_shop, 0));
        return Ui.next(main, ShopDetailsActivity.class);
    }

    /** Taps the marker's icon where the map shows it. */
    private static void tapMarker(MapView view, Marker marker) {
        Ui.tap(view.findViewWithTag(marker));
    }

    /** The info window's view: the map shows it over the markers. */
    private static View window(MapView view) {
        return view.getChildAt(view.getChildCount() - 1);
    }

    private static View child(Activity activity, int id, int index) {
        return ((ViewGroup) activity.findViewById(id)).getChildAt(index);
    }

    /** The shop ids of the rows a list holds. */
    private static List<String> ids(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        // Rows are ShopListModel in lists and ShopListMapFindModel in map cards. Any other row
        // type throws ClassCastException.
        for (Object row : ((BaseQuickAdapter<?>) list.getAdapter()).getData()) {
            ids.add(row instanceof ShopListModel ? ((ShopListModel) row).getShopId() : ((ShopListMapFindModel) row).getShopId());
        }
        return ids;
    }

    private static String title(AdapterView<?> list, int position) {
        return ((ShopListModel) list.getAdapter().getItem(position)).getShopTitle();
    }

    private static void search(MainActivity main, String text) {
        EditText box = null;
        // The search box belongs to ShopFragment. If none is attached, box stays null and setText
        // throws NullPointerException.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShopFragment) {
                box = fragment.getView().findViewById(R.id.ed_search);
            }
        }
        box.setText(text);
        // An Enter key-down starts the search, then settle lets the reload finish.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Ui.settle();
    }

    private static void pick(MainActivity main, int header, int dropDown, int row) {
        Ui.tap(main.findViewById(header));
        Ui.tap(child(main, dropDown, row));
    }

    /** Taps the view, then 呼叫 in the dialog it shows, which names the number called. */
    private static String call(Activity activity, int id) {
        Ui.tap(activity.findViewById(id));
        return Ui.call(activity);
    }

    /** My tab, 我的收藏: the list after its first load. */
    private static RecyclerView collections(MainActivity main) {
        Ui.tap(child(main, R.id.bottomNavigation, 3));
        Ui.tap(main.findViewById(R.id.ll_collect));
        CollectionShopActivity collections = Ui.next(main, CollectionShopActivity.class);
        // Advances the main looper's clock by 200 ms so delayed work runs before the list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Ui.settle();
        return collections.findViewById(R.id.recy_vc);
    }

    private static BaiduMap map(Activity activity) {
        return ((MapView) activity.findViewById(R.id.bmapView)).getMap();
    }

    @SuppressWarnings("unchecked")
    private static List<Marker> overlays(BaiduMap map) {
        return (List<Marker>) field(map, "overlays");
    }

    /** Taps a category, then each place marker; returns the names the place windows show. */
    private static List<String> places(MapActivity surroundings, int category) {
        Ui.tap(surroundings.findViewById(category));
        MapView view = surroundings.findViewById(R.id.bmapView);
        BaiduMap map = view.getMap();
        List<String> names = new ArrayList<>();
        // Iterates a copy, since moving the map and tapping may change the overlays. Only markers
        // with extra info count as places.
        for (Marker marker : new ArrayList<>(overlays(map))) {
            if (marker.getExtraInfo() != null) {
                // the place is dragged into sight, then tapped
                map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(marker.getPosition(), 17));
                tapMarker(view, marker);
                names.add(Ui.texts(window(view)).get(0));
            }
        }
        return names;
    }

    private static void zoom(BaiduMap map, float level) {
        map.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(level).build()));
        Ui.settle();
    }

    private static Bitmap icon(Marker marker) {
        // The marker's icon descriptor holds the bitmap in its own "bitmap" field.
        return (Bitmap) field(field(marker, "icon"), "bitmap");
    }

    /** The picture of an area marker with this name and count, drawn as the screen draws one. */
    private static Bitmap areaMarker(Activity activity, String name, String count) {
        // Inflated with no parent, filled with name and count, then turned into a bitmap by the
        // same BitmapDescriptorFactory.fromView used for markers.
        View view = LayoutInflater.from(activity).inflate(R.layout.total_map, null);
        ((TextView) view.findViewById(R.id.tv_name)).setText(name);
        ((TextView) view.findViewById(R.id.tv_value)).setText(count);
        return (Bitmap) field(BitmapDescriptorFactory.fromView(view), "bitmap");
    }

    private static Object field(Object owner, String name) {
        // Walks up from the object's class to its superclasses, since a field may be declared
        // higher up. A name not found anywhere throws IllegalArgumentException carrying that name.
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        throw new IllegalArgumentException(name);
    }
}
