/*
 * Shows the user's collected shops in a paged list that supports pull-down refresh and pull-up
 * load-more. initView builds the adapter, refresh handler and listeners, and initData then starts
 * an automatic refresh. Each page is fetched by myCollect, which appends the returned shops and
 * recomputes the page count from the reported total. The pull handlers and the request callbacks
 * share currentPage and maxPage. Tapping a row opens the shop details screen with that shop's id.
 */
package com.brimelix.pzz.modules.collectionshop;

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
import com.brimelix.pzz.models.ShopListModel;
import com.brimelix.pzz.models.ShopsListByFilterModel;
import com.brimelix.pzz.modules.shop.adapter.ShopAdapter;
import com.brimelix.pzz.modules.shop.view.ShopDetailsActivity;
import com.brimelix.pzz.seervers.RequestService;
import com.brimelix.pzz.util.DividerItemDecoration;
import com.brimelix.pzz.util.net.RequestApi;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CollectionShopActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.rel_left)
    RelativeLayout rel_left;
    @BindView(R.id.lin_title)
    RelativeLayout lin_title;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recy_vc)
    RecyclerView recy_vc;
    @BindView(R.id.ptr_vc)
    PtrClassicFrameLayout ptr_vc;
    private RequestService service;
    private ShopAdapter shopAdapter;
    private List<ShopListModel> shopListModels;
    /**
     * Sent with each request, and also used to turn the reported total into maxPage.
     */
    private int pageSize=10;
    /**
     * 1-based page number last requested. It is advanced before a load-more request and stepped
     * back when that request fails.
     */
    private int currentPage=1;
    /**
     * Stays 1 until a successful response arrives, so a pull-up before then only ends the gesture.
     */
    private int maxPage=1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection_shop;
    }

    @Override
    public void initData() {
        // autoRefresh runs the same onRefreshBegin path as a manual pull-down, so the screen opens
        // by loading page 1.
        ptr_vc.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptr_vc.autoRefresh();
            }
        }, 100);
    }

    @Override
    public void initView() {
        tv_title.setText("我收藏的铺源");
        service=RequestApi.create(RequestService.class);
        shopListModels = new ArrayList<>();
        setBar();
        setAdapter();
        setRefresh();
        setListener();
    }
    public  void  setListener(){
        rel_left.setOnClickListener(this);
        recy_vc.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Position i indexes the adapter's own data, which holds every page appended so
                // far.
                ShopListModel shopListModel = shopAdapter.getData().get(i);
                startActivity(new Intent(mActivity, ShopDetailsActivity.class).putExtra("shopId", shopListModel.getShopId()));
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rel_left:
                finish();
                break;
        }
    }

    public void setRefresh(){
        // BOTH enables pull-down refresh and pull-up load-more, and horizontal drags are kept from
        // starting either one.
        ptr_vc.setMode(PtrFrameLayout.Mode.BOTH);
        ptr_vc.disableWhenHorizontalMove(true);
        ptr_vc.setLastUpdateTimeRelateObject(this);
        ptr_vc.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // Tests recy_vc instead of the passed content view, so load-more starts only when
                // the list itself can scroll no further down.
                return PtrDefaultHandler2.checkContentCanBePulledUp(frame, recy_vc, footer);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler2.checkContentCanBePulledDown(frame, recy_vc, header);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Example: with 25 shops and pageSize 10, maxPage is 3. After page 3 has loaded,
                // another pull-up only closes the footer.
                if (currentPage<maxPage){
                    currentPage=currentPage+1;
                    myCollect();
                }else {
                    ptr_vc.refreshComplete();
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The adapter is emptied before page 1 is requested, because responses append and
                // would otherwise add page 1 again.
                shopAdapter.setNewData(new ArrayList<ShopListModel>());
                currentPage=1;
                myCollect();
            }
        });
    }
    /**
     * 设置RecyclerView属性
     **/
    public void setAdapter() {
        shopAdapter = new ShopAdapter(R.layout.item_shop, new ArrayList<ShopListModel>());
        recy_vc.setLayoutManager(new LinearLayoutManager(mActivity));
        recy_vc.addItemDecoration(new DividerItemDecoration(mActivity, LinearLayoutManager.VERTICAL, getResources().getDrawable(R.drawable.divier_order_gray)));
        shopAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        recy_vc.setAdapter(shopAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setBar() {
        lin_title.setVisibility(View.VISIBLE);
        // Alpha 255 makes the title bar background fully opaque.
        lin_title.getBackground().setAlpha(255);
        int statusBarHeight = -1;
        // Looks up the platform's status bar height resource and uses it as a top margin, moving
        // the title bar below the status bar.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(lin_title.getLayoutParams());
        lp.setMargins(0, statusBarHeight, 0, 0);
        lin_title.setLayoutParams(lp);

    }
    private void myCollect(){
        Call<ResponseData<ShopsListByFilterModel>> myCollect = service.myCollect(String.valueOf(currentPage), String.valueOf(pageSize));
        myCollect.enqueue(new Callback<ResponseData<ShopsListByFilterModel>>() {
            @Override
            public void onResponse(Call<ResponseData<ShopsListByFilterModel>> call, Response<ResponseData<ShopsListByFilterModel>> response) {
                // The pull indicator is closed first on every outcome.
                ptr_vc.refreshComplete();
                if (response.body() != null) {
                    int total_count = response.body().getTotalcount();
                    if (response.body().getResultCode() == 200) {
                        ShopsListByFilterModel shopsListByFilterModel = response.body().getData();
                        // Ceiling division. A total of 25 gives 25 % 10 = 5, so 2 + 1 = 3 pages; a
                        // total of 20 gives exactly 2; a total of 0 gives 0.
                        maxPage = total_count % pageSize == 0 ? total_count / pageSize : total_count / pageSize + 1;
                        // Appends below earlier pages; clearing is done only in onRefreshBegin.
                        shopAdapter.addData(shopsListByFilterModel.getShopList());
                    } else {
                        // This page did not load, so the next pull-up asks for it again.
                        currentPage = Math.max(1, currentPage - 1);
                        showTextToast(response.body().getMessage());
                    }
                } else {
                    // A missing body also steps the page back, and the floor of 1 keeps the first
                    // page requestable.
                    currentPage = Math.max(1, currentPage - 1);
                    showTextToast("请求失败");
                }
            }
            @Override
            public void onFailure(Call<ResponseData<ShopsListByFilterModel>> call, Throwable t) {
                ptr_vc.refreshComplete();
                // A network failure steps back the same way and shows RequestApi's error text.
                currentPage = Math.max(1, currentPage - 1);
                showTextToast(RequestApi.detailError(t));
            }
        });
    }
}
