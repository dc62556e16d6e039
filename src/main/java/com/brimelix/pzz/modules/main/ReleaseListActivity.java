/*
 * Shows a paged list of rent or purchase requests from the server, with pull-down to reload and
 * pull-up to fetch the next page. initView builds the request service, adapter, pull handler and
 * click listeners; initData reads the type extra, sets the title and schedules an automatic
 * refresh. Each pull calls myRelease, which asks for page currentPage of size pageSize and appends
 * the rows to the adapter. maxPage, derived from the server's total count, decides whether a
 * pull-up requests another page. Tapping a row opens the details screen for that request.
 */
package com.brimelix.pzz.modules.main;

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
import com.brimelix.pzz.models.MyCollectModel;
import com.brimelix.pzz.modules.releasedemand.ReleaseDetailsActivity;
import com.brimelix.pzz.modules.releasedemand.adapter.ReleaseDemandAdapter;
import com.brimelix.pzz.seervers.RequestService;
import com.brimelix.pzz.util.DividerItemDecoration;
import com.brimelix.pzz.util.net.RequestApi;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 描述：求租信息、求购信息
 */
public class ReleaseListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.lin_title)
    RelativeLayout lin_title;
    @BindView(R.id.recy_vc)
    RecyclerView recy_vc;
    @BindView(R.id.ptr_vc)
    PtrClassicFrameLayout ptr_vc;
    @BindView(R.id.rel_left)
    RelativeLayout rel_left;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private ReleaseDemandAdapter releaseDemandAdapter;
    private RequestService service;
    /**
     * currentPage is the 1-based page most recently asked for; maxPage starts at 1, so no page
     * beyond the first is requested until a response has reported a total.
     */
    private int pageSize = 10, currentPage = 1, maxPage = 1;
    /**
     * Holds only the last page received; the adapter keeps the accumulated rows.
     */
    private List<MyCollectModel.requirementListBean> requirementListBeanList;
    /**
     * "2" selects the rent title. Any other value, null included, shows the purchase title. The
     * value is sent unchanged to getReleaseList.
     */
    private String type = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_demand;
    }

    @Override
    public void initData() {
        // The refresh is posted rather than started at once; by the time it runs on the main
        // thread, type below has already been set, so the first request uses the intent's value.
        ptr_vc.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptr_vc.autoRefresh();
            }
        }, 100);
        type = getIntent().getStringExtra("type");
        if ("2".equals(type)) {
            tv_title.setText("求租信息");
        } else {
            tv_title.setText("求购信息");
        }
    }

    @Override
    public void initView() {
        service = RequestApi.create(RequestService.class);
        requirementListBeanList = new ArrayList<>();
        setBar();
        setAdapter();
        setRefresh();
        setListener();
    }

    /**
     * 点击事件设置
     */
    public void setListener() {
        rel_left.setOnClickListener(this);

        recy_vc.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which holds every page appended
                // since the last refresh.
                MyCollectModel.requirementListBean model =  releaseDemandAdapter.getData().get(position);

                Intent intent = new Intent(mActivity, ReleaseDetailsActivity.class);
                // The details screen gets the request id under "NUMBER", plus its own title type:
                // "2" 求租, "1" 求购 ("3" there is the title of the user's own requirements).
                intent.putExtra("NUMBER", model.getReqId());
                intent.putExtra("type","2".equals(type) ? "2" : "1");
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rel_left://返回
                finish();
                break;
        }
    }

    /**
     * 下拉刷新设置
     */
    public void setRefresh() {
        // BOTH enables the header for pull-down refresh and the footer for pull-up loading,
        // handled by onRefreshBegin and onLoadMoreBegin below.
        ptr_vc.setMode(PtrFrameLayout.Mode.BOTH);
        ptr_vc.disableWhenHorizontalMove(true);
        ptr_vc.setLastUpdateTimeRelateObject(this);
        ptr_vc.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // Both checks test recy_vc itself instead of the content view passed in, so a pull
                // starts only when the list cannot scroll further that way.
                return PtrDefaultHandler2.checkContentCanBePulledUp(frame, recy_vc, footer);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler2.checkContentCanBePulledDown(frame, recy_vc, header);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {// 加载更多
                // Example: with maxPage 3 and currentPage 2 a pull-up fetches page 3; once
                // currentPage is 3 a pull-up only closes the footer.
                if (currentPage < maxPage) {
                    currentPage++;
                    myRelease();
                } else {
                    ptr_vc.refreshComplete();
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {// 刷新
                // Emptying the adapter before going back to page 1 keeps addData from stacking a
                // fresh first page onto old rows.
                releaseDemandAdapter.setNewData(new ArrayList<MyCollectModel.requirementListBean>());
                currentPage = 1;
                myRelease();
            }
        });
    }

    /**
     * 数据填充
     */
    public void setAdapter() {
        releaseDemandAdapter = new ReleaseDemandAdapter(R.layout.item_release_demand, new ArrayList<MyCollectModel.requirementListBean>());
        recy_vc.setLayoutManager(new LinearLayoutManager(mActivity));
        recy_vc.addItemDecoration(new DividerItemDecoration(mActivity, LinearLayoutManager.VERTICAL, getResources().getDrawable(R.drawable.divier_order_gray)));
        releaseDemandAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        recy_vc.setAdapter(releaseDemandAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 设置标题栏不透明并留出状态栏高度
     */
    private void setBar() {
        lin_title.setVisibility(View.VISIBLE);
        lin_title.getBackground().setAlpha(255);
        int resourceId = this.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        // When the platform dimen is not found, statusBarHeight stays -1 and is used as the top
        // margin as it is.
        int statusBarHeight = -1;
        if (resourceId > 0) {
            statusBarHeight = this.getResources().getDimensionPixelSize(resourceId);
        }
        // Copying the existing params keeps the title's width and height while only the top margin
        // changes.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(lin_title.getLayoutParams());
        lp.setMargins(0, statusBarHeight, 0, 0);
        lin_title.setLayoutParams(lp);
    }

    /**
     * 获取求租 求购 信息
     */
    private void myRelease() {
        Call<ResponseData<MyCollectModel>> myRelease = service.getReleaseList(type,String.valueOf(currentPage),String.valueOf(pageSize));
        myRelease.enqueue(new retrofit2.Callback<ResponseData<MyCollectModel>>() {
            @Override
            public void onResponse(Call<ResponseData<MyCollectModel>> call, Response<ResponseData<MyCollectModel>> response) {
                // Runs before any result is checked, so the header or footer that started this
                // request stops on every outcome.
                ptr_vc.refreshComplete();
                if (response.body() != null){
                    int total_count = response.body().getTotalcount();
                    if (response.body().getResultCode() == 200){
                        requirementListBeanList = response.body().getData().getRequirementList();
                        if (requirementListBeanList != null) {
                            // Rounds up: a total of 25 with pageSize 10 gives 2 plus 1, so maxPage
                            // 3; a total of 20 gives 2; a total of 0 gives 0, which makes every
                            // pull-up just close the footer.
                            maxPage = total_count % pageSize == 0 ? total_count / pageSize : total_count / pageSize + 1;
                            // Appended, not replaced, so each page follows the ones already shown.
                            releaseDemandAdapter.addData(requirementListBeanList);
                        }
                    }else {
                        // This page did not load, so the next pull-up asks for it again.
                        currentPage = Math.max(1, currentPage - 1);
                        showTextToast( response.body().getMessage());
                    }
                }else {
                    currentPage = Math.max(1, currentPage - 1);
                    showTextToast("请求失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseData<MyCollectModel>> call, Throwable t) {
                ptr_vc.refreshComplete();
                // Math.max keeps a failed first page at 1, while a failed page 3 returns
                // currentPage to 2 so the next pull-up retries it.
                currentPage = Math.max(1, currentPage - 1);
                showTextToast(RequestApi.detailError(t));
            }
        });
    }
}
