/*
 * Main screen that hosts four pages behind a bottom navigation bar. initView builds the four tabs,
 * registers this activity as the tab listener, selects tab 0 and then requests runtime
 * permissions. onNavigationItemClick maps tab indexes 0 to 3 to page fragments, creating each on
 * its first selection and reusing it afterwards, and swaps it into main_frame through
 * changeFragment. initData turns off automatic activity duration tracking in the analytics SDK and
 * starts an update check. The back key needs a second press within two seconds to exit.
 */
package com.brimelix.pzz;

import android.Manifest;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Toast;

import butterknife.BindView;

import com.brimelix.bottomnavigationviewlibrary.BottomNavigationItem;
import com.brimelix.bottomnavigationviewlibrary.BottomNavigationView;
import com.brimelix.bottomnavigationviewlibrary.OnBottomNavigationItemClickListener;
import com.brimelix.pzz.common.BaseActivity;
import com.brimelix.pzz.modules.main.MainFragment;
import com.brimelix.pzz.modules.my.MyFragment;
import com.brimelix.pzz.modules.requirement.RequirementFragment;
import com.brimelix.pzz.modules.shop.ShopFragment;
import com.brimelix.pzz.util.UpdateManager;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import rx.functions.Action1;

public class MainActivity extends BaseActivity implements OnBottomNavigationItemClickListener {
    @BindView(R.id.bottomNavigation)
    BottomNavigationView bottomNavigationViews;
    /**
     * Static handle to the activity, assigned in initView and not cleared anywhere in this class.
     */
    public static MainActivity Instance;
    /**
     * Page fragments stay null until their tab is first selected, then are kept so switching back
     * reuses the same instance.
     */
    private MainFragment mainFragment;
    private ShopFragment shopFragment;
    private RequirementFragment requirementFragment;
    private MyFragment myFragment;
    private DemoFragment demoFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        // Passing false turns off the analytics SDK's automatic activity duration tracking;
        // onResume sets it again.
        MobclickAgent.openActivityDurationTrack(false);
        UpdateManager manager = new UpdateManager(this);
        manager.checkUpdate();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.openActivityDurationTrack(false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void initView() {
        Instance = this;
        //底部导航
        BottomNavigationItem item_main = new BottomNavigationItem("首页", getResources().getColor(R.color.purple), R.drawable.img_home_press, R.drawable.img_home);
        BottomNavigationItem item_shop = new BottomNavigationItem("查看商铺", getResources().getColor(R.color.purple), R.drawable.img_view_shop_press, R.drawable.img_view_shop);
        BottomNavigationItem item_requirement = new BottomNavigationItem("发布需求", getResources().getColor(R.color.purple), R.drawable.img_release_press, R.drawable.img_release);
        BottomNavigationItem item_my = new BottomNavigationItem("我", getResources().getColor(R.color.purple), R.drawable.img_mine_press, R.drawable.img_mine);
        bottomNavigationViews.addTab(item_main);
        bottomNavigationViews.addTab(item_shop);
        bottomNavigationViews.addTab(item_requirement);
        bottomNavigationViews.addTab(item_my);
        // Only the active item is colored; the bar background is left uncolored.
        bottomNavigationViews.setItemActiveColorWithoutColoredBackground(getResources().getColor(R.color.purple));
        bottomNavigationViews.isColoredBackground(false);
        bottomNavigationViews.setOnBottomNavigationItemClickListener(this);
        // Tab 0 is the home page; it is selected before permissions are requested.
        bottomNavigationViews.selectTab(0);
        //获取权限
        getPermission();
    }

    @Override
    public void onNavigationItemClick(int index) {
        switch (index) {
            case 0://首页
                if (mainFragment == null) {
                    mainFragment = MainFragment.newInstance();
                }
                changeFragment(R.id.main_frame, mainFragment);
                break;
            case 1://商铺
                if (shopFragment == null) {
                    shopFragment = ShopFragment.newInstance();
                }
                changeFragment(R.id.main_frame, shopFragment);
                break;
            case 2://需求
                if (requirementFragment == null) {
                    requirementFragment = RequirementFragment.newInstance();
                }
                changeFragment(R.id.main_frame, requirementFragment);
                break;
            case 3://我
                if (myFragment == null) {
                    myFragment = MyFragment.newInstance();
                }
                changeFragment(R.id.main_frame, myFragment);
                break;
        }
    }

    /**
     * Switches to the shop page by selecting tab index 1.
     */
    public void toShop() {
        bottomNavigationViews.selectTab(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取相应的权限
     */
    public void getPermission() {
        // All six permissions are requested together, and the callback gets one combined result
        // that is false if any is denied. A denial only shows a toast, so the app keeps running
        // without the permission.
        RxPermissions rxPermissions = RxPermissions.getInstance(this);
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (!granted) {
                            showTextToast("请选择允许使用权限");
                        }
                    }
                });
    }

    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    private long exitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: a first press at time t shows the hint and records t. A press before t + 2000
        // ms finishes and ends the process; a later press shows the hint again and restarts the
        // window.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序",
                        Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                // Terminates the whole process after finishing this activity.
                System.exit(0);
            }
            // Back is consumed in both branches, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
