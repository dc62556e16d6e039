/*
 * Drives the app's publish flows end to end under Robolectric, against a backend server that is
 * started before each test and stopped after it. The UI tests enter through open, which logs in,
 * builds MainActivity, switches the bottom-navigation tab and taps an entry. Helpers then type
 * text, pick popup items, tap publish while collecting toasts, and go from the completed page to
 * the recommendation screen. The shared field main holds the current MainActivity, so tab and
 * later navigation work only after open has set it. The last two tests call the static
 * isPhoneNumber checks and RequestService directly, with no screen involved.
 */
package com.brimelix.pzz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.brimelix.pzz.models.LabelList1Model;
import com.brimelix.pzz.models.MyPublishShopsListModel;
import com.brimelix.pzz.models.ShopListModel;
import com.brimelix.pzz.modules.EditActivity;
import com.brimelix.pzz.modules.buyshop.BuyShopActivity;
import com.brimelix.pzz.modules.completed.ReleaseCompletedActivity;
import com.brimelix.pzz.modules.findshop.FindShopActivity;
import com.brimelix.pzz.modules.main.ReleaseListActivity;
import com.brimelix.pzz.modules.recommend.RecommendActivity;
import com.brimelix.pzz.modules.recommend.RecommendFindActivity;
import com.brimelix.pzz.modules.releasedemand.ReleaseDemandActivity;
import com.brimelix.pzz.modules.releasedemand.ReleaseDetailsActivity;
import com.brimelix.pzz.modules.sellshop.SellShopActivity;
import com.brimelix.pzz.modules.shop.view.ShopDetailsActivity;
import com.brimelix.pzz.modules.sourceshop.SourceShopActivity;
import com.brimelix.pzz.seervers.RequestService;
import com.brimelix.pzz.server.BackendServer;
import com.brimelix.pzz.util.net.RequestApi;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.iwf.photopicker.PhotoPickerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Post a rent requirement, post a buy requirement, list a shop for transfer or sale;
 * and the rules they rest on (form checks, min/max comparisons, the phone check, matching).
 */
@RunWith(RobolectricTestRunner.class)
public class PublishJobsTest {

    private BackendServer server;
    /**
     * Null until open runs; each call to open builds a new MainActivity and overwrites it.
     */
    private MainActivity main;

    @Before
    public void startServer() {
        server = Ui.server();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void postARentRequirementThenSeeTheMatchingShopsAndTheNewRequirementInTheLists() throws Exception {
        // In the toasts call below, publish is tapped before each step runs, so the first toast
        // comes from the empty form. The tenth comes from the ten-digit phone "1381234567". The
        // last step, the eleven-digit phone, is applied but never followed by a recorded tap.
        FindShopActivity form = open(2, R.id.imv_find_shop, FindShopActivity.class);
        // publish after each entry: the ten checks in their order, each toast from one missing or wrong entry
        assertEquals(Arrays.asList("请输入最小租金", "请输入最大租金", "最小租金不能大于最大租金", "请输入最小面积需求",
                "请输入最大面积需求", "最小面积不能大于最大面积", "请选择期望区域", "请输入姓名", "请输入号码", "请输入正确号码"),
                toasts(form, R.id.tv_find_publish, () -> type(form, R.id.et_min_money, "12000"),
                    () -> type(form, R.id.et_max_money, "11000"), () -> type(form, R.id.et_min_money, "10000"),
                    () -> type(form, R.id.et_find_area, "100"), () -> type(form, R.id.et_find_max_area, "80"),
                    () -> type(form, R.id.et_find_area, "60"), () -> pick(form, R.id.ll_spinner_qy, "锦江区"),
                    () -> type(form, R.id.et_find_name, "王先生"), () -> type(form, R.id.et_find_phone, "1381234567"),
                    () -> type(form, R.id.et_find_phone, "13812345678")));
        // The unit label follows the rent kind: 年租金 shows 万元/年 and 月租金 shows 元/月. Ending on 月租金
        // makes the 10000–11000 bounds count per month.
        pick(form, R.id.ll_spinner_zj, "年租金");
        assertEquals("万元/年", Ui.text(form, R.id.tv_money));
        pick(form, R.id.ll_spinner_zj, "月租金");
        assertEquals("元/月", Ui.text(form, R.id.tv_money));
        pick(form, R.id.ll_spinner_jy, "餐饮");
        pick(form, R.id.ll_spinner_zrf, "有转让费");
        pick(form, R.id.ll_demand, "是");
        assertEquals(Arrays.asList("锦江区", "餐饮", "有转让费", "是"), Arrays.asList(Ui.text(form, R.id.tv_find_qy),
                Ui.text(form, R.id.tv_find_jy), Ui.text(form, R.id.tv_find_zrf), Ui.text(form, R.id.et_find_demand)));
        // Facility cells are addressed by child position: 0 and 2 are the two facilities that the
        // details screen later reports with flag 1.
        ViewGroup grid = form.findViewById(R.id.sgv_ss);
        Ui.tap(grid.getChildAt(0).findViewById(R.id.iv_img)); // 上水
        Ui.tap(grid.getChildAt(2).findViewById(R.id.iv_img)); // 电
        type(form, R.id.et_find_explain, "开火锅店");
        // Every check now passes, so publishing finishes the rent form instead of showing a toast.
        Ui.tap(form.findViewById(R.id.tv_find_publish));
        assertTrue(form.isFinishing());

        // 锦江区, 10000-11000 元/月, 60-80 ㎡, with water and power: s1 only
        RecommendFindActivity found = Ui.next(seeRecommended(form), RecommendFindActivity.class);
        // The idle runs before the rows are read, because the count and the texts are taken
        // straight after it.
        Ui.idle(500);
        RecyclerView rows = found.findViewById(R.id.recy_vc);
        // One row proves the other seeded shops are filtered out by the region, rent, area and
        // facility bounds.
        assertEquals(1, rows.getChildCount());
        assertEquals("春熙路临街火锅店转让", Ui.texts(rows).get(0));
        Ui.tap(rows.getChildAt(0));
        ShopDetailsActivity details = Ui.next(found, ShopDetailsActivity.class);
        assertEquals("春熙路临街火锅店转让", Ui.texts(details.findViewById(android.R.id.content)).get(0));

        // Tab 0 and two taps lead to the list of rent requirements, where the new one must be the
        // first row.
        tab(0);
        Ui.tap(main.findViewById(R.id.tv_wyzp_2));
        Ui.tap(main.findViewById(R.id.lin_zp_qz));
        ReleaseListActivity rent = Ui.next(main, ReleaseListActivity.class);
        Ui.idle(500);
        RecyclerView rentRows = rent.findViewById(R.id.recy_vc);
        // Row texts are read in view order: index 0 is the title built from region and area, and
        // index 3 is the rent range with its unit.
        assertEquals(Arrays.asList("求租锦江区60-80㎡", "10000-11000元/月"), Arrays.asList(Ui.texts(rentRows).get(0), Ui.texts(rentRows).get(3)));
        Ui.tap(rentRows.getChildAt(0));
        ReleaseDetailsActivity info = Ui.next(rent, ReleaseDetailsActivity.class);
        List<String> shown = Ui.texts(info.findViewById(android.R.id.content));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("王先生", "60-80㎡", "餐饮", "锦江区", "是", "有转让费", "开火锅店")));
        GridView facilities = info.findViewById(R.id.sgv_ss);
        List<String> on = new ArrayList<>();
        // Each facility is turned into its label name followed by its flag. The first four entries
        // must then read 上水1, 下水0, 电1, 煤气0, matching the two cells tapped on the form.
        for (int i = 0; i < facilities.getAdapter().getCount(); i++) {
            LabelList1Model m = (LabelList1Model) facilities.getAdapter().getItem(i);
            on.add(m.getLabName() + m.getFlag());
        }
        assertEquals("[上水1, 下水0, 电1, 煤气0]", on.subList(0, 4).toString());

        // Tab 3 is the user's own area, and ll_demand there lists the user's own requirements.
        tab(3);
        Ui.tap(main.findViewById(R.id.ll_demand));
        ReleaseDemandActivity mine = Ui.next(main, ReleaseDemandActivity.class);
        Ui.idle(500);
        assertEquals("求租锦江区60-80㎡", Ui.texts(mine.findViewById(R.id.recy_vc)).get(0));
    }

    @Test
    public void postABuyRequirementThenSeeTheShopsForSaleThatMatchIt() throws Exception {
        // The invalid phone "12345678901" is typed first, so the fourth toast is the phone error
        // and not a missing-field message.
        BuyShopActivity form = open(2, R.id.imv_buy_shop, BuyShopActivity.class);
        type(form, R.id.et_buy_phone, "12345678901");
        // The last step clears the phone, and publish at the next tap then succeeds, so an empty
        // phone is accepted on this form.
        assertEquals(Arrays.asList("请输入预算价格", "请输入面积需求", "请选择期望区域", "请输入正确联系电话"),
                toasts(form, R.id.tv_buy_publish,
                    () -> type(form, R.id.et_buy_jg, "200"), () -> type(form, R.id.et_buy_mj, "50"),
                    () -> pick(form, R.id.ll_spinner_qy, "锦江区"), () -> type(form, R.id.et_buy_phone, "")));
        type(form, R.id.et_buy_jy, "便利店");
        Ui.tap(((ViewGroup) form.findViewById(R.id.sgv_ss)).getChildAt(2).findViewById(R.id.iv_img)); // 电
        Ui.tap(form.findViewById(R.id.tv_buy_publish));
        // Unlike the rent form, the buy form is still open after a successful publish; the
        // completed page is reached from it all the same.
        assertFalse(form.isFinishing());

        // for sale in 锦江区, 50 ㎡ or more, within 200 万元, with power: s3 (180 万元, 60 ㎡)
        RecommendFindActivity found = Ui.next(seeRecommended(form), RecommendFindActivity.class);
        Ui.idle(500);
        RecyclerView rows = found.findViewById(R.id.recy_vc);
        assertEquals(1, rows.getChildCount());
        // Index 3 of the row texts is the sale price, 180 万元, which lies within the 200 万元 budget.
        assertEquals(Arrays.asList("东门大桥社区底商出售带租约", "售价180万元"), Arrays.asList(Ui.texts(rows).get(0), Ui.texts(rows).get(3)));
        Ui.tap(rows.getChildAt(0));
        Ui.next(found, ShopDetailsActivity.class);
    }

    @Test
    public void listAShopForTransferWithAPhotoThenSeeTheMatchingRequirementsAndTheShopInTheLists() throws Exception {
        // The transfer entry and the sale entry open the same SellShopActivity; only the title and
        // the notice's visibility tell them apart.
        SellShopActivity form = open(2, R.id.imv_to_shop, SellShopActivity.class);
        assertEquals("我要转铺", Ui.text(form, R.id.tv_title));
        assertEquals(View.VISIBLE, form.findViewById(R.id.tv_notice).getVisibility());
        // The coordinate field is filled before anything is typed, and the region of the listed
        // shop is later derived from it.
        assertEquals("30.657,104.081", Ui.text(form, R.id.et_sell_zb)); // from the location stand-in
        // "123" makes the fourth toast a phone-format error once photo, area and address are
        // present.
        type(form, R.id.et_sell_dh, "123");
        // The PNG must exist before pickPhoto runs inside toasts, because the picker looks for
        // front.png in Pictures. The returned bytes are compared with what the server serves back.
        byte[] photo = pngInPictures();
        assertEquals(Arrays.asList("至少上传一张店铺正面照", "请输入店铺面积", "请输入详细地址", "请输入正确联系电话"),
                toasts(form, R.id.tv_sell_publish, () -> pickPhoto(form),
                    () -> type(form, R.id.et_sell_mj, "80"), () -> type(form, R.id.et_sell_dz, "红星路二段20号"),
                    () -> type(form, R.id.et_sell_dh, "13812345678")));
        Ui.tap(form.findViewById(R.id.tv_sell_publish));
        assertTrue(form.isFinishing());

        // a shop to let of 80 ㎡ answers the 求租 requirements whose area range holds 80: r1, not r2
        RecommendActivity found = Ui.next(seeRecommended(form), RecommendActivity.class);
        Ui.idle(500);
        RecyclerView rows = found.findViewById(R.id.recy_vc);
        assertEquals(1, rows.getChildCount());
        assertEquals("求租锦江区50-100㎡", Ui.texts(rows).get(0));
        Ui.tap(rows.getChildAt(0));
        ReleaseDetailsActivity info = Ui.next(found, ReleaseDetailsActivity.class);
        assertTrue(Ui.texts(info.findViewById(android.R.id.content)).contains("求租锦江区50-100㎡"));

        // placed in 锦江区 by its location; the photo is served back at its URL
        tab(3);
        Ui.tap(main.findViewById(R.id.ll_shop_source));
        SourceShopActivity mine = Ui.next(main, SourceShopActivity.class);
        Ui.idle(500);
        RecyclerView mineRows = mine.findViewById(R.id.recy_shop);
        assertEquals("锦江区80㎡商铺转让", Ui.texts(mineRows).get(0));
        // The adapter's data is read directly to get the thumbnail URL, which the row texts do not
        // show.
        String url = ((BaseQuickAdapter<MyPublishShopsListModel.shopPublishBean>) mineRows.getAdapter()).getData().get(0).getShopThumbnailImgPath();
        // A byte-for-byte match shows the upload kept the PNG unchanged.
        assertArrayEquals(photo, fetch(url));
        // Tab 1 is the public shop list; it must show the new shop first, with the same thumbnail
        // URL as in the user's own list.
        tab(1);
        Ui.idle(500);
        RecyclerView shops = main.findViewById(R.id.recy_shop);
        assertEquals("锦江区80㎡商铺转让", Ui.texts(shops).get(0));
        assertEquals(url, ((BaseQuickAdapter<ShopListModel>) shops.getAdapter()).getData().get(0).getShopThumbnailImgPath());
    }

    @Test
    public void listAShopForSaleThenSeeTheBuyRequirementsItsAreaAnswers() throws Exception {
        SellShopActivity form = open(2, R.id.imv_sell_shop, SellShopActivity.class);
        assertEquals("我要卖铺", Ui.text(form, R.id.tv_title));
        // The notice is shown only for a transfer listing; for a sale it is GONE.
        assertEquals(View.GONE, form.findViewById(R.id.tv_notice).getVisibility());
        // The return value is ignored here, but the file must exist for the picker to find
        // front.png.
        pngInPictures();
        pickPhoto(form);
        type(form, R.id.et_sell_mj, "80");
        type(form, R.id.et_sell_dz, "锦江区东大街1号");
        Ui.tap(form.findViewById(R.id.tv_sell_publish)); // an empty phone is allowed
        // 求购 from 60 ㎡ (r3) holds 80; from 100 ㎡ (r4) does not
        RecommendActivity found = Ui.next(seeRecommended(form), RecommendActivity.class);
        Ui.idle(500);
        RecyclerView rows = found.findViewById(R.id.recy_vc);
        assertEquals(1, rows.getChildCount());
        assertEquals("求购锦江区商铺", Ui.texts(rows).get(0));
    }

    @Test
    public void boundsCompareAsNumbersAndMayBeEqualAndPhonesTakeElevenDigitsOnKnownPrefixes() {
        // Bounds 9 and 10 pass, so they are compared as numbers; compared as text, "9" would come
        // after "10". Equal areas, 100 and 100, pass as well.
        FindShopActivity form = open(2, R.id.imv_find_shop, FindShopActivity.class);
        type(form, R.id.et_min_money, "9");
        type(form, R.id.et_max_money, "10");
        type(form, R.id.et_find_area, "100");
        type(form, R.id.et_find_max_area, "100");
        Ui.tap(form.findViewById(R.id.tv_find_publish));
        assertEquals("请选择期望区域", Ui.toast());
        // a number too long for the form is cut to nine digits, which still compare
        type(form, R.id.et_min_money, "12345678901");
        // Min becomes 123456789 after the cut, which is greater than the max of 10, so the rent
        // comparison fails again.
        Ui.tap(form.findViewById(R.id.tv_find_publish));
        assertEquals("最小租金不能大于最大租金", Ui.toast());
        // The same eleven-digit budget on the buy form reaches the completed page with an empty
        // phone, so it raises no error there.
        BuyShopActivity buy = open(2, R.id.imv_buy_shop, BuyShopActivity.class);
        type(buy, R.id.et_buy_jg, "12345678901");
        type(buy, R.id.et_buy_mj, "50");
        pick(buy, R.id.ll_spinner_qy, "锦江区");
        Ui.tap(buy.findViewById(R.id.tv_buy_publish));
        Ui.next(buy, ReleaseCompletedActivity.class);

        // All four screens must accept every sample, so their isPhoneNumber checks have to stay in
        // agreement.
        for (String ok : new String[]{"13012345678", "13412345678", "14512345678", "14712345678", "15012345678", "17312345678",
                "17612345678", "17812345678", "18912345678"}) {
            assertTrue(ok, FindShopActivity.isPhoneNumber(ok) && BuyShopActivity.isPhoneNumber(ok) && SellShopActivity.isPhoneNumber(ok)
                    && EditActivity.isPhoneNumber(ok));
        }
        // The rejected samples include the empty string, ten and twelve digits, a letter, and
        // eleven digits on prefixes outside the accepted set. Any one screen accepting a sample
        // fails the test.
        for (String bad : new String[]{"", "13491234567", "1381234567", "138123456789", "1381234567a", "14612345678", "15412345678",
                "17212345678", "17912345678", "19912345678", "12345678901"}) {
            assertFalse(bad, FindShopActivity.isPhoneNumber(bad) || BuyShopActivity.isPhoneNumber(bad) || SellShopActivity.isPhoneNumber(bad)
                    || EditActivity.isPhoneNumber(bad));
        }
    }

    @Test
    public void theServerMatchesShopsOnAreaBoundsRentUnitBudgetAndFacilities() throws Exception {
        // The service is called synchronously through execute(), so matching on the server is
        // checked without the UI.
        RequestService service = RequestApi.create(RequestService.class);
        // 年租金 bounds are in 万元/年: s6 asks 24 万元/年, 220 ㎡ in 武侯区
        assertEquals(Arrays.asList("s6"), rent(service, "0", 20, 30, 200, 250, "510107", null));
        // The same bounds with rent type "1" find nothing, so the rent type selects how the bounds
        // are read.
        assertEquals(Arrays.asList(), rent(service, "1", 20, 30, 200, 250, "510107", null));
        // Equal min and max bounds still match s1, so both bounds are inclusive.
        assertEquals(Arrays.asList("s1"), rent(service, "1", 11000, 11000, 80, 80, "510104", "9,12"));
        // Only the facility list differs from the line above, and it filters s1 out.
        assertEquals(Arrays.asList(), rent(service, "1", 11000, 11000, 80, 80, "510104", "16"));
        // Moving the area range to 81–100 drops s1, which fits 80–80.
        assertEquals(Arrays.asList(), rent(service, "1", 11000, 11000, 81, 100, "510104", null));
        // Budget 180 and measure 60 match s3 exactly, so a budget equal to the price and a measure
        // equal to the area both count.
        assertEquals(Arrays.asList("s3"), sale(service, 180, 60, "510104", "12"));
        // Budget 179, one below the price, excludes s3.
        assertEquals(Arrays.asList(), sale(service, 179, 60, "510104", null));
        // Measure 61, one above the area, excludes s3.
        assertEquals(Arrays.asList(), sale(service, 180, 61, "510104", null));
        // A facility code that s3 lacks excludes it even when budget and measure fit.
        assertEquals(Arrays.asList(), sale(service, 180, 60, "510104", "17"));
    }

    // ---- as a user does

    /** Logs in, opens MainActivity, switches to the tab and taps the entry. */
    private <T extends Activity> T open(int tabIndex, int entry, Class<T> screen) {
        // Login and permissions come before building MainActivity, so the activity starts signed
        // in.
        Ui.login(server, "13800000000");
        Ui.allowPermissions();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.settle();
        // tab also empties the queue of started activities, so the Ui.next call below sees only
        // the screen the entry opens.
        tab(tabIndex);
        Ui.tap(main.findViewById(entry));
        return Ui.next(main, screen);
    }

    private void tab(int index) {
        Ui.tap(((ViewGroup) main.findViewById(R.id.bottomNavigation)).getChildAt(index));
        // getNextStartedActivity removes each intent it returns, so the empty loop drains the
        // queue until it returns null.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops what was started before
        }
    }

    /** The completed page's 查看推荐 opens the next screen. */
    private static ReleaseCompletedActivity seeRecommended(Activity form) {
        // The caller reads the next screen from the returned completed page, because the tap on
        // ll_see starts it from there.
        ReleaseCompletedActivity done = Ui.next(form, ReleaseCompletedActivity.class);
        Ui.tap(done.findViewById(R.id.ll_see));
        // The completed page finishes itself once it has opened the recommendation screen.
        assertTrue(done.isFinishing());
        return done;
    }

    /**
     * setText writes the field directly, with no key events; the cut to nine digits in the bounds
     * test still applies to text set this way.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps publish with the form as it is and records the toast, then runs the next step; and again. */
    private static List<String> toasts(Activity form, int publish, Runnable... steps) {
        // One toast is collected per step, so the list's length equals the number of steps. The
        // form's state after the final step is never published here.
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < steps.length; i++) {
            Ui.tap(form.findViewById(publish));
            shown.add(Ui.toast());
            steps[i].run();
        }
        return shown;
    }

    /** Opens the support PopupMenu of the spinner and taps the item with that title. */
    private static void pick(Activity activity, int spinner, String title) {
        // The spinner's popup must be open before Ui.pick can find the item by its title.
        Ui.tap(activity.findViewById(spinner));
        Ui.pick(title);
    }

    /** A small PNG in the Pictures folder, where the picker looks; returns its bytes. */
    private static byte[] pngInPictures() throws Exception {
        // mkdirs is needed because the public Pictures folder may not exist yet in the test
        // environment.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4×4 ARGB bitmap is compressed once, and the same bytes are written to disk and
        // returned, so the upload comparison has an exact expected value.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Files.write(new File(dir, "front.png").toPath(), png.toByteArray());
        return png.toByteArray();
    }

    /** Taps the front-photo slot, picks the PNG in the picker and hands its result back. */
    private static void pickPhoto(SellShopActivity form) {
        // Tapping the front-photo slot starts the picker for a result; its intent is taken from
        // the shadow to build the picker.
        Ui.tap(form.findViewById(R.id.img_sell2));
        Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, request).setup().get();
        Ui.pick("front.png");
        // The picker's result code and intent are fed back to the form, as the system would
        // deliver them on return.
        shadowOf(form).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Ui.settle();
    }

    private static byte[] fetch(String url) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new URL(url).openStream()) {
            // Reads one byte at a time until read returns -1; the stream is closed by
            // try-with-resources.
            for (int b = in.read(); b >= 0; b = in.read()) {
                out.write(b);
            }
        }
        return out.toByteArray();
    }

    private static List<String> rent(RequestService service, String rentType, int rentStart, int rentEnd, int measureStart,
                                     int measureEnd, String area, String facilities) throws Exception {
        // The name, phone and empty strings are fixed, so only rent type, bounds, area code and
        // facilities vary between calls.
        return ids(service.getRentShopList("2", rentType, rentStart, rentEnd, measureStart, measureEnd, area, "王",
                "13812345678", "", "", "", "", "", "", "", facilities).execute().body().getData().getShopList());
    }

    private static List<String> sale(RequestService service, int budget, int measure, String area, String facilities) throws Exception {
        // Budget, measure, area code and facilities are the only inputs the sale checks vary.
        return ids(service.getSaleShopList("3", budget, measure, area, "", "", facilities).execute().body().getData().getShopList());
    }

    private static List<String> ids(List<ShopListModel> shops) {
        // Keeps the server's order, so each list comparison checks both which shops come back and
        // their order.
        List<String> ids = new ArrayList<>();
        for (ShopListModel shop : shops) {
            ids.add(shop.getShopId());
        }
        return ids;
    }
}
