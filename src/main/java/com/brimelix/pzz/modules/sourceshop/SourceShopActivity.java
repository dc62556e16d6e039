/*
 * Shows the user's own published shop listings as a paged list, with pull-down refresh, pull-up
 * paging, and delete, detail and edit actions on each row. initView sets up the title bar,
 * adapter, refresh handler and listeners. onResume starts an automatic refresh, which clears the
 * adapter, resets currentPage to 1 and calls getMyPublishShopsList. Each successful response
 * appends one page and recomputes maxPage from the server's total count, and pull-up only requests
 * another page while currentPage is below maxPage. A successful delete runs the same clear, reset
 * and reload sequence.
 */
package com.brimelix.pzz.modules.sourceshop;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.brimelix.pzz.R;
import com.brimelix.pzz.common.BaseActivity;
import com.brimelix.pzz.common.ResponseData;
import com.brimelix.pzz.models.MyPublishShopsListModel;
import com.brimelix.pzz.modules.EditActivity;
import com.brimelix.pzz.modules.shop.view.ShopDetailsActivity;
import com.brimelix.pzz.modules.sourceshop.adapter.SourceShopAdapter;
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

public class SourceShopActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.recy_shop)
    RecyclerView recy_shop;

    @BindView(R.id.ptr_shop_source)
    PtrClassicFrameLayout ptr_shop_source;

    @BindView(R.id.lin_title)
    RelativeLayout lin_title;
    @BindView(R.id.rel_left)
    RelativeLayout rel_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.img_left)
    ImageView img_left;

    private SourceShopAdapter shopAdapter;


    private RequestService service;
    private List<MyPublishShopsListModel.shopPublishBean> shopPublishBeen;

    /**
     * Both paging values are sent to the server as strings. currentPage counts from 1, and maxPage
     * starts at 1, so a pull-up before the first response arrives only ends the footer animation.
     */
    private int pageSize = 10;
    private int currentPage = 1;
    private int maxPage = 1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_source_shop;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The refresh and click handlers installed below dereference service and shopAdapter, so
        // this method assigns both before those handlers are created.
        shopPublishBeen = new ArrayList<>();
        tv_title.setText("我发布的铺源");
        service = RequestApi.create(RequestService.class);
        setBar();
        setAdapter();
        setRefresh();
        setListener();
    }

    public void setRefresh() {
        //设置PtrFrameLayout的模式有上拉下拉还是都可以 我这里设置的都可以
        ptr_shop_source.setMode(PtrFrameLayout.Mode.BOTH);
        //横向滑动时禁用下拉刷新
        ptr_shop_source.disableWhenHorizontalMove(true);
        //设置刷新时间
        ptr_shop_source.setLastUpdateTimeRelateObject(this);
        ptr_shop_source.setPtrHandler(new PtrDefaultHandler2() {

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content,
                                              View footer) {
                // The checks test recy_shop rather than the content view passed in, so a pull
                // gesture only starts when the list itself is scrolled to its bottom, or to its
                // top for the refresh check below.
                return PtrDefaultHandler2.checkContentCanBePulledUp(frame, recy_shop,
                        footer);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
                                             View header) {
                return PtrDefaultHandler2.checkContentCanBePulledDown(frame, recy_shop,
                        header);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // For example, with 23 items and pageSize 10, maxPage is 3. A pull-up while on
                // page 3 fetches nothing and only closes the footer through refreshComplete.
                if (currentPage < maxPage) {
                    currentPage++;
                    getMyPublishShopsList();
                } else {
                    ptr_shop_source.refreshComplete();
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Responses are appended with addData, so the old rows are cleared first;
                // otherwise page 1 would be added after the stale list.
                shopAdapter.setNewData(new ArrayList<MyPublishShopsListModel.shopPublishBean>());
                currentPage = 1;
                getMyPublishShopsList();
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

    public void setListener() {
        rel_left.setOnClickListener(this);
        // The delete, detail and edit listeners for a row are attached inside this item-click
        // callback, and each one captures the row position i.
        recy_shop.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, final int i) {

                // The row model is captured once here, for the dialog text and for the id passed
                // to the delete request.
                final MyPublishShopsListModel.shopPublishBean shopListModel = shopAdapter.getData().get(i);
                LinearLayout ll_delete = view.findViewById(R.id.ll_delete);
                LinearLayout ll_source = view.findViewById(R.id.ll_source);

                ImageView im_modify = view.findViewById(R.id.im_modify);
                ll_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mActivity).setTitle("温馨提示")
                                .setMessage("是否删除:" + shopListModel.getShopTitle())
                                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The delete runs only on confirm. On success, setDelShop
                                        // reloads the list from page 1.
                                        setDelShop(shopListModel.getShopId());
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        dialogBuilder.create().show();
                    }
                });


                ll_source.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyPublishShopsListModel.shopPublishBean model = shopAdapter.getData().get(i);
                        // Only a shop state of "1" opens the details screen with the shop id; any
                        // other state shows a toast instead.
                        if(model.getShopState().equals("1")){
                            startActivity(new Intent(mActivity,
                                    ShopDetailsActivity.class).putExtra("shopId", model.getShopId()));
                        }else{
                            showTextToast("暂时不无法查看详情");
                        }
                    }
                });

                im_modify.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyPublishShopsListModel.shopPublishBean model = shopAdapter.getData().get(i);
                        Intent intent = new Intent(SourceShopActivity.this, EditActivity.class);
                        // The whole row model goes into the intent as an extra, so its class must
                        // be Serializable or Parcelable for this putExtra overload.
                        intent.putExtra("SHOP", model);
                        startActivity(intent);
                    }
                });
            }
        });
    }


    public void setAdapter() {
        // The adapter starts empty, and rows arrive only through addData in getMyPublishShopsList.
        shopAdapter = new SourceShopAdapter(R.layout.item_source_shop, new ArrayList<MyPublishShopsListModel.shopPublishBean>());
        recy_shop.setLayoutManager(new LinearLayoutManager(this));
        recy_shop.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL,
                getResources().getDrawable(R.drawable.divier_order_gray)));
        shopAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        recy_shop.setAdapter(shopAdapter);
    }

    /**
     * 设置标题栏
     */
    private void setBar() {
        lin_title.setVisibility(View.VISIBLE);
        // An alpha of 255 makes the title bar background fully opaque.
        lin_title.getBackground().setAlpha(255);
        // If the system status_bar_height resource is not found, -1 stays here and is added to the
        // height and used as the top padding below.
        int statusBarHeight = -1;
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(lin_title.getLayoutParams());
        // The title bar grows by the status bar height; for example, a 48 px bar with a 24 px
        // status bar becomes 72 px.
        lp.height = lp.height + statusBarHeight;
        lin_title.setLayoutParams(lp);

        // The same top padding moves the title text, back area and back icon below the status bar.
        tv_title.setPadding(0, statusBarHeight, 0, 0);
        rel_left.setPadding(0, statusBarHeight, 0, 0);
        img_left.setPadding(0, statusBarHeight, 0, 0);
    }


    /**
     * 获取我发布的铺源信息
     */
    private void getMyPublishShopsList() {
        Call<ResponseData<MyPublishShopsListModel>> myPublishShops = service.getMyPublishShopsList(String.valueOf(currentPage), String.valueOf(pageSize));
        myPublishShops.enqueue(new Callback<ResponseData<MyPublishShopsListModel>>() {
            @Override
            public void onResponse(Call<ResponseData<MyPublishShopsListModel>> call, Response<ResponseData<MyPublishShopsListModel>> response) {
                // The refresh header or load-more footer is closed first, in every outcome, so the
                // animation ends whether or not data arrives.
                ptr_shop_source.refreshComplete();
                if (response.body() != null) {
                    int total_count = response.body().getTotalcount();
                    if (response.body().getResultCode() == 200) {
                        MyPublishShopsListModel myPublishShopsListModel = response.body().getData();
                        // This is ceiling division. With pageSize 10, a total of 23 gives 2 + 1 =
                        // 3 pages, 20 gives exactly 2, and 0 gives 0, so pull-up never advances.
                        maxPage = (total_count % pageSize == 0) ? (total_count / pageSize) : (total_count / pageSize + 1);
                        shopAdapter.addData(myPublishShopsListModel.getShopsList());
                    } else {
                        // This page did not load, so the next pull-up asks for it again.
                        currentPage = Math.max(1, currentPage - 1);
                        showTextToast(response.body().getMessage());
                    }
                } else {
                    // The page number is rolled back so the next pull-up asks for the same page
                    // again. Math.max keeps it at least 1, so a failed page 1 stays at 1.
                    currentPage = Math.max(1, currentPage - 1);
                    showTextToast("请求失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseData<MyPublishShopsListModel>> call, Throwable t) {
                ptr_shop_source.refreshComplete();
                // This applies the same rollback as a rejected response, here for network or
                // parsing failures reported by Retrofit.
                currentPage = Math.max(1, currentPage - 1);
                showTextToast(RequestApi.detailError(t));
            }
        });

    }

    private void setDelShop(String shopId) {
        // The loading dialog opened here is closed by disMiss in both the response and the failure
        // callback.
        showDialog("loading");
        Call<ResponseData> responseDataCall = service.delShop(shopId);
        responseDataCall.enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                disMiss();
                if (response.body() != null) {
                    if (response.body().getResultCode() == 200) {
                        showTextToast("铺源删除成功");
                        // After a delete, the list is reloaded from page 1 rather than having one
                        // row removed, so maxPage is recomputed from the new total count.
                        shopAdapter.setNewData(new ArrayList<MyPublishShopsListModel.shopPublishBean>());
                        currentPage = 1;
                        getMyPublishShopsList();
                    } else {
                        showTextToast(response.body().getMessage());
                    }
                } else {
                    showTextToast("请求失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                disMiss();
                showTextToast(RequestApi.detailError(t));
            }
        });
    }

    @Override
    public void onResume() {
        // autoRefresh is posted to run 100 ms later and triggers onRefreshBegin, so every resume,
        // including returning from the edit or detail screens, shows the list again from page 1.
        ptr_shop_source.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptr_shop_source.autoRefresh();
            }
        }, 100);
        super.onResume();
    }
}
