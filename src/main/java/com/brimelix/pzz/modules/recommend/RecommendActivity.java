/*
 * Shows recommended shop listings in pages for the area stored in
 * SharePreferenceKey.SHOPMEASUREAREA and a sale type derived from SharePreferenceKey.SHOP_STATE. A
 * pull-down empties the adapter, sets currentPage to 1 and calls loadListData. A pull-up asks for
 * the next page only while currentPage is below maxPage. Each successful response recomputes
 * maxPage from the total count and appends that page to the adapter. Failed requests step
 * currentPage back one. Tapping a row opens ReleaseDetailsActivity for that listing.
 */
package com.brimelix.pzz.modules.recommend;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.brimelix.pzz.R;
import com.brimelix.pzz.common.BaseActivity;
import com.brimelix.pzz.common.ResponseData;
import com.brimelix.pzz.models.FindShopModel;
import com.brimelix.pzz.modules.releasedemand.ReleaseDetailsActivity;
import com.brimelix.pzz.seervers.RequestService;
import com.brimelix.pzz.util.DividerItemDecoration;
import com.brimelix.pzz.util.SharePreferenceKey;
import com.brimelix.pzz.util.net.RequestApi;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecommendActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tv_title;


    @BindView(R.id.ptr_vc)
    PtrClassicFrameLayout ptr_vc;

    @BindView(R.id.recy_vc)
    RecyclerView recy_vc;

    @BindView(R.id.rel_left)
    RelativeLayout rel_left;

    @BindView(R.id.lin_title)
    RelativeLayout lin_title;

    /**
     * Sent to the server as the page size, and also the divisor used to work out maxPage from the
     * total count.
     */
    private int pageSize = 10;
    private int currentPage = 1;
    /**
     * Starts at 1, so a pull-up before the first response finishes only ends the gesture. After
     * that it is replaced on every response with code 200.
     */
    private int maxPage = 1;

    /**
     * Holds only the most recent page, because loadListData reassigns it. The full set of rows
     * lives in the adapter's data.
     */
    private List<FindShopModel.FindshopBean> findShopModels;
    private RecommendAdapter recommendAdapter;

    private RequestService service;
    private boolean isLoading = false;
    //当前店铺状态对应的出售类型
    private String shopSaleType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend;
    }

    @Override
    public void initData() {
        ptr_vc.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptr_vc.autoRefresh();
            }
        }, 100);

    }

    @Override
    public void initView() {

        tv_title.setText("店铺推荐");
        findShopModels = new ArrayList<>();
        service = RequestApi.create(RequestService.class);
        // SHOP_STATE 3 gives "0" and 5 gives "1". Any other state leaves shopSaleType null, and
        // that null is passed as it is to getFindShopList.
        if (SharePreferenceKey.SHOP_STATE == 3) {
            shopSaleType = "0";
        } else if (SharePreferenceKey.SHOP_STATE == 5) {
            shopSaleType = "1";
        }
        // setAdapter has to precede setRefresh, because the refresh handler resets
        // recommendAdapter.
        setBar();
        setAdapter();
        setRefresh();
        setListener();

    }

    public void setListener() {
        rel_left.setOnClickListener(this);
        // The position i indexes the adapter's own data, which holds every row appended so far and
        // not just findShopModels.
        recy_vc.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                FindShopModel.FindshopBean model = recommendAdapter.getData().get(i);
                Intent intent = new Intent(mActivity, ReleaseDetailsActivity.class);
                // The listing is identified to ReleaseDetailsActivity by its getReqId value under
                // the extra key "NUMBER".
                intent.putExtra("NUMBER", model.getReqId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_left:
                finish();
                break;

        }

    }

    public void setRefresh() {
        ptr_vc.setMode(PtrFrameLayout.Mode.BOTH);
        ptr_vc.disableWhenHorizontalMove(true);
        ptr_vc.setLastUpdateTimeRelateObject(this);
        ptr_vc.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                return PtrDefaultHandler2.checkContentCanBePulledUp(frame, recy_vc, footer);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler2.checkContentCanBePulledDown(frame, recy_vc, header);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // For example, with maxPage 3 and currentPage 2, currentPage becomes 3 and that
                // page is requested; at 3 the else branch just ends the gesture.
                if (currentPage < maxPage) {
                    currentPage++;
                    loadListData();
                } else {
                    ptr_vc.refreshComplete();
                }

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Swapping in an empty list removes the old rows first, so the page-1 rows that
                // addData appends are not placed after stale entries.
                recommendAdapter.setNewData(new ArrayList<>());
                currentPage = 1;
                loadListData();
            }
        });
    }

    private void loadListData() {
        // The page number and page size go to the server as strings. currentPage has already been
        // raised by onLoadMoreBegin or reset by onRefreshBegin.
        Call<ResponseData<FindShopModel>> serviceFindShopList = service.getFindShopList(SharePreferenceKey.SHOPMEASUREAREA, shopSaleType, String.valueOf(currentPage), String.valueOf(pageSize));
        serviceFindShopList.enqueue(new Callback<ResponseData<FindShopModel>>() {
            @Override
            public void onResponse(Call<ResponseData<FindShopModel>> call, Response<ResponseData<FindShopModel>> response) {
                // refreshComplete and the isLoading reset run before any branching, so they happen
                // on every response path.
                ptr_vc.refreshComplete();
                isLoading = false;
                if (response.body() != null) {
                    // The total count is read before the result code is checked, but it is only
                    // used when the code is 200.
                    int total_count = response.body().getTotalcount();
                    if (response.body().getResultCode() == 200) {
                        findShopModels = response.body().getData().getFindShopsList();
                        // This is a ceiling division. For 23 items and a page size of 10, 23 % 10
                        // is 3, so maxPage is 2 + 1 = 3; for 20 items it is exactly 2.
                        maxPage = total_count % pageSize == 0 ? total_count / pageSize : total_count / pageSize + 1;
                        recommendAdapter.addData(findShopModels);
                    } else {
                        // This page did not load, so the next pull-up asks for it again.
                        currentPage = Math.max(1, currentPage - 1);
                        showTextToast(response.body().getMessage());
                    }
                } else {
                    // A missing body also steps back. Math.max keeps the page at 1 at least, so a
                    // failed first-page load stays on page 1 instead of dropping to 0.
                    currentPage = Math.max(1, currentPage - 1);
                    showTextToast("请求失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseData<FindShopModel>> call, Throwable t) {
                ptr_vc.refreshComplete();
                isLoading = false;
                // Network failures step back the same way. For example, if page 3 fails,
                // currentPage returns to 2 and the next pull-up requests 3 again.
                currentPage = Math.max(1, currentPage - 1);
                showTextToast(RequestApi.detailError(t));
            }
        });
    }

    public void setAdapter() {
        // The adapter starts empty and fills only through setNewData and addData in the refresh
        // handler and loadListData.
        recommendAdapter = new RecommendAdapter(R.layout.item_release_demand, new ArrayList<>());
        recy_vc.setLayoutManager(new LinearLayoutManager(mActivity));
        recy_vc.addItemDecoration(new DividerItemDecoration(mActivity,
                LinearLayoutManager.VERTICAL, getResources().getDrawable(R.drawable.divier_order_gray)));
        // New rows slide in from the bottom as they are added.
        recommendAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        recy_vc.setAdapter(recommendAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Makes the title bar visible and fully opaque (alpha 255), then pushes it down by the status
     * bar height so it sits below the system status bar.
     */
    private void setBar() {
        lin_title.setVisibility(View.VISIBLE);
        lin_title.getBackground().setAlpha(255);
        //修改标题栏距离顶部的偏移
        int statusBarHeight = -1;
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        // getIdentifier returns 0 when the resource is not found. statusBarHeight then stays -1,
        // and the title gets a -1 px top margin.
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        // The new LinearLayout params copy the current width and height. Only the top margin is
        // set, so any other margins the title had are dropped.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(lin_title.getLayoutParams());
        lp.setMargins(0, statusBarHeight, 0, 0);
        lin_title.setLayoutParams(lp);
    }
}
