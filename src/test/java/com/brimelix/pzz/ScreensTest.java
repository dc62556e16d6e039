/*
 * Robolectric tests that launch every activity the app's package manager lists, each with the
 * intent extras chosen for it, and check that its content view has children once queued
 * main-thread work has run. The test launches each class with the extras from extras(), then idles
 * the main looper before asserting. A second test clicks MainActivity's four bottom tabs twice.
 * Through visible(), it checks that exactly one BaseFragment is unhidden each time and that the
 * second round shows the same fragment instances as the first.
 */
package com.brimelix.pzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.brimelix.pzz.common.BaseFragment;
import com.brimelix.pzz.models.AdvertisesmetListModel;
import com.brimelix.pzz.models.MyPublishShopsListModel;
import com.brimelix.pzz.models.RunIndustryListModel;
import com.brimelix.pzz.models.ShopListModel;
import com.brimelix.pzz.models.ShopSaleTypeListModel;
import com.brimelix.pzz.models.ShopTypeListModel;
import com.brimelix.pzz.models.ShopsSearchModel;
import com.brimelix.pzz.modules.main.MainFragment;
import com.brimelix.pzz.modules.my.MyFragment;
import com.brimelix.pzz.modules.requirement.RequirementFragment;
import com.brimelix.pzz.modules.shop.ShopFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every screen of the manifest opens, with the extras its callers pass, while no server answers.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Chooses extras by the simple class name, the text after the last dot, so
     * "com.brimelix.pzz.PhotoActivity" matches "PhotoActivity". A name without a dot is used
     * whole, because lastIndexOf returns -1 and substring(0) keeps everything. Names with no case
     * get an empty intent.
     */
    private static Intent extras(String name) {
        Intent intent = new Intent();
        // The same empty list serves both result-list screens below, so they open with zero shops
        // rather than a missing extra.
        ArrayList<ShopListModel> shops = new ArrayList<>();
        switch (name.substring(name.lastIndexOf('.') + 1)) {
            case "PhotoActivity":
                AdvertisesmetListModel adv = new AdvertisesmetListModel();
                // The image and page URLs point at port 1 of localhost, where no server is
                // expected to answer, so a screen that loads them gets no data.
                adv.setAdvImgPath("http://localhost:1/a.png");
                return intent.putExtra("postion", 0).putExtra("advList", new ArrayList<>(Arrays.asList(adv)));
            case "VideoViewActivity":
            case "WebViewActivity":
                return intent.putExtra("type", "1").putExtra("url", "http://localhost:1/a").putExtra("title", "t");
            case "EditActivity":
                MyPublishShopsListModel.shopPublishBean shop = new MyPublishShopsListModel.shopPublishBean();
                shop.setShopId("s1");
                return intent.putExtra("SHOP", shop);
            case "ReleaseCompletedActivity":
            case "RecommendFindActivity":
                return intent.putExtra("RENT_SHOP_LIST", shops);
            case "ReleaseListActivity":
                return intent.putExtra("type", "2");
            case "ReleaseDetailsActivity":
                return intent.putExtra("NUMBER", "r1").putExtra("type", "2");
            case "MapActivity":
                // The location travels as one "latitude,longitude" string, here 30.6570 and
                // 104.0810.
                return intent.putExtra("shopLocation", "30.6570,104.0810").putExtra("shopAddress", "t").putExtra("area", "a");
            case "ShopDetailsActivity":
                return intent.putExtra("shopId", "s1");
            case "ScreenActivity":
                ShopsSearchModel model = new ShopsSearchModel();
                // All three lists are set to empty lists rather than left unset, so the screen
                // receives lists with zero entries.
                model.setShopTypeList(new ArrayList<ShopTypeListModel>());
                model.setShopSaleTypeList(new ArrayList<ShopSaleTypeListModel>());
                model.setRunIndustryList(new ArrayList<RunIndustryListModel>());
                return intent.putExtra("shopsSearchModel", model);
            default:
                return intent;
        }
    }

    @Test
    public void everyActivityOfTheManifestOpens() throws Exception {
        // GET_ACTIVITIES is what makes the returned PackageInfo carry the activities array the
        // loop walks.
        PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), android.content.pm.PackageManager.GET_ACTIVITIES);
        // Guards against the loop passing with nothing to check if the lookup returned fewer
        // screens than expected.
        assertTrue(info.activities.length >= 26);
        for (ActivityInfo activityInfo : info.activities) {
            // asSubclass throws ClassCastException if a manifest entry is not an Activity, which
            // fails the test with that class.
            Class<? extends Activity> cls = Class.forName(activityInfo.name).asSubclass(Activity.class);
            // setClass gives the extras intent its component. setup() drives the activity through
            // create, start, post-create, resume and visible.
            Activity activity = Robolectric.buildActivity(cls, extras(activityInfo.name).setClass(RuntimeEnvironment.getApplication(), cls))
                    .setup().get();
            // Runs work the activity posted to the main thread during setup, so content added
            // there is counted.
            shadowOf(Looper.getMainLooper()).idle();
            // The class name is the failure message, so a failing run names the screen whose
            // content stayed empty.
            assertTrue(activityInfo.name, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount() > 0);
        }
    }

    @Test
    public void mainActivityShowsEachTabOnce() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.bottomNavigation);
        assertEquals(4, tabs.getChildCount());
        List<Class<?>> expected = Arrays.<Class<?>>asList(MainFragment.class, ShopFragment.class, RequirementFragment.class, MyFragment.class);
        List<Fragment> created = new ArrayList<>();
        // Round 0 records the fragment each tab shows. Round 1 requires the very same instance
        // (==), so a tab switch must reuse its fragment, not build a new one.
        for (int round = 0; round < 2; round++) {
            for (int i = 0; i < 4; i++) {
                tabs.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                Fragment shown = visible(activity);
                assertEquals(expected.get(i), shown.getClass());
                if (round == 0) {
                    created.add(shown);
                } else {
                    assertTrue(created.get(i) == shown);
                }
            }
        }
    }

    /**
     * Scans every fragment and fails at the second unhidden BaseFragment. It returns null when
     * none is shown, and the caller's getClass() then throws NullPointerException.
     */
    private static Fragment visible(MainActivity activity) {
        Fragment shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment && !fragment.isHidden()) {
                assertFalse("two fragments shown", shown != null);
                shown = fragment;
            }
        }
        return shown;
    }
}
