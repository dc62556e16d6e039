/*
 * Home tab fragment with a banner of advertisements and four pairs of entry buttons for finding,
 * offering, buying and selling shops. initView creates the request service, wires the buttons and
 * extends the title bar under the status bar. initData, and each later re-show through
 * onHiddenChanged, runs loadData to refresh the banner. The status field decides whether the
 * lifecycle callbacks or the hide/show callback reports analytics page start and end. Every button
 * first checks login, and sends a logged-out user to the login screen.
 */
package com.brimelix.pzz.modules.requirement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brimelix.pzz.R;
import com.brimelix.pzz.common.BaseFragment;
import com.brimelix.pzz.common.ResponseData;
import com.brimelix.pzz.models.AdvertisesmetListModel;
import com.brimelix.pzz.models.RequireBannerModel;
import com.brimelix.pzz.modules.buyshop.BuyShopActivity;
import com.brimelix.pzz.modules.findshop.FindShopActivity;
import com.brimelix.pzz.modules.login.LoginActivity;
import com.brimelix.pzz.modules.sellshop.SellShopActivity;
import com.brimelix.pzz.seervers.RequestService;
import com.brimelix.pzz.util.SharePreferenceKey;
import com.brimelix.pzz.util.net.RequestApi;
import com.brimelix.pzz.widget.BannerHeaderView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequirementFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.lin_title)
    RelativeLayout lin_title;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.imv_find_shop)
    ImageView imv_find_shop;
    @BindView(R.id.imv_to_shop)
    ImageView imv_to_shop;
    @BindView(R.id.imv_find_shop_new)
    ImageView imv_find_shop_new;
    @BindView(R.id.imv_to_shop_new)
    ImageView imv_to_shop_new;
    @BindView(R.id.imv_buy_shop)
    ImageView imv_buy_shop;
    @BindView(R.id.imv_sell_shop)
    ImageView imv_sell_shop;
    @BindView(R.id.banner)
    BannerHeaderView banner;


    /**
     * Created in initView; loadData reads it, so it is null until initView has run.
     */
    private RequestService service;

    /**
     * 0 until onHiddenChanged first runs, then 1 while shown and 2 while hidden; onResume and
     * onPause report analytics only while it is still 0.
     */
    private int status = 0;
    /**
     * Replaced, not merged, by the list from each response with result code 200.
     */
    private List<AdvertisesmetListModel> advList = new ArrayList<>();

    public static RequirementFragment newInstance() {
        Bundle args = new Bundle();
        RequirementFragment fragment = new RequirementFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_requirement;
    }

    /**
     * Shows a loading dialog and asks the server for banner ads asynchronously; every outcome
     * dismisses the dialog. Code 200 replaces advList and hands it to the banner, another code
     * toasts the server's message, a null body toasts a generic failure text, and a network
     * failure toasts the text from RequestApi.detailError.
     */
    private void loadData() {

        showDialog("loading");
        Call<ResponseData<RequireBannerModel>> adv = service.getShopInfoAdvList();
        adv.enqueue(new Callback<ResponseData<RequireBannerModel>>() {
            @Override
            public void onResponse(Call<ResponseData<RequireBannerModel>> call, Response<ResponseData<RequireBannerModel>> response) {
                disMiss();
                if (response.body() != null) {
                    if (response.body().getResultCode() == 200) {
                        advList = response.body().getData().getAdvertisesmetList();
                        banner.setImgUrlData(advList);
                    } else {
                        showTextToast(response.body().getMessage());

                    }
                } else {
                    showTextToast("请求失败");
                }

            }

            @Override
            public void onFailure(Call<ResponseData<RequireBannerModel>> call, Throwable t) {
                disMiss();
                showTextToast(RequestApi.detailError(t));
            }
        });
    }

    @Override
    public void initData() {
        // First banner load; later loads come from onHiddenChanged when the tab is shown again.
        loadData();

    }

    @Override
    protected void initView() {
        // loadData dereferences service, so it must be created before any load runs.
        service = RequestApi.create(RequestService.class);
        // The bound views must already exist here, because setListener and setBar dereference
        // them.
        setListener();
        setBar();

    }

    public void setListener() {
        imv_find_shop.setOnClickListener(this);
        imv_to_shop.setOnClickListener(this);
        imv_find_shop_new.setOnClickListener(this);
        imv_to_shop_new.setOnClickListener(this);
        imv_buy_shop.setOnClickListener(this);
        imv_sell_shop.setOnClickListener(this);
    }


    /**
     * 首页切换的时候
     */

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the tab marks status 1, starts the analytics page and reloads the banner, so the
        // ads refresh on every switch back. Hiding marks status 2 and ends the page.
        if (!hidden) {
            status = 1;
            setStatusWhite(false);
            MobclickAgent.onPageStart(getClass().toString());
            MobclickAgent.onResume(getContext());
            loadData();
        } else {
            status = 2;
            MobclickAgent.onPageEnd(getClass().toString());
            MobclickAgent.onPause(getContext());
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Once onHiddenChanged has set status to 1 or 2, it alone reports page end, so this path
        // stays silent.
        if (status == 0) {
            MobclickAgent.onPageEnd(getClass().toString());
            MobclickAgent.onPause(getContext());

        }
    }


    /**
     * 设置视图在状态栏下显示的距离
     */
    private void setBar() {
        lin_title.setVisibility(View.VISIBLE);
        lin_title.getBackground().setAlpha(255);
        // Stays -1 when the platform status bar dimension cannot be found.
        int statusBarHeight = -1;
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        // Copies the current params into LinearLayout params and adds the status bar height, e.g.
        // 48px + 24px = 72px. The title text is padded down by the same 24px so that it sits below
        // the status bar.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(lin_title.getLayoutParams());
        lp.height += statusBarHeight;
        lin_title.setLayoutParams(lp);
        tv_title.setPadding(0, statusBarHeight, 0, 0);
    }

    /**
     * 每次进入页面只走一次的解决方案
     */
    @Override
    public void onResume() {
        super.onResume();
        setStatusWhite(false);
        // Same status gate as onPause: this path reports page start only before the first hide or
        // show.
        if (status == 0) {
            MobclickAgent.onPageStart(getClass().toString());
            MobclickAgent.onResume(getContext());
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();


    }

    @Override
    public void onClick(View v) {


        // Each id pair shares a branch. Before launching, a logged-in user's choice sets
        // SHOP_STATE: 2 for find, 3 for offering a shop, 4 for buy and 5 for sell. Offering and
        // selling both open SellShopActivity, told apart by TO_SELL 0 or 1.
        switch (v.getId()) {
            case R.id.imv_find_shop:
            case R.id.imv_find_shop_new:
                if (isLogin()) {
                    SharePreferenceKey.SHOP_STATE = 2;
                    startActivity(new Intent(getActivity(), FindShopActivity.class));
                } else {
                    startActivity(LoginActivity.class);
                }

                break;
            case R.id.imv_to_shop:
            case R.id.imv_to_shop_new:
                if (isLogin()) {
                    SharePreferenceKey.SHOP_STATE = 3;
                    Intent intent = new Intent(getActivity(), SellShopActivity.class);
                    intent.putExtra("TO_SELL", 0);
                    startActivity(intent);
                } else {
                    startActivity(LoginActivity.class);
                }

                break;
            case R.id.imv_buy_shop:
                if (isLogin()) {
                    SharePreferenceKey.SHOP_STATE = 4;
                    startActivity(new Intent(getActivity(), BuyShopActivity.class));
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.imv_sell_shop:
                if (isLogin()) {
                    SharePreferenceKey.SHOP_STATE = 5;
                    Intent intent1 = new Intent(getActivity(), SellShopActivity.class);
                    intent1.putExtra("TO_SELL", 1);
                    startActivity(intent1);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
        }
    }


}
