/*
 * Demo list screen that shows a pull-to-refresh list, paged ten rows at a time, filled with
 * generated sample rows. initView sets up the title bar, adapter, refresh handler and click
 * listeners. initData auto-refreshes shortly afterwards, which resets to page one and calls
 * loadData. Pulling up advances currentPage until it reaches maxPage, and each loadData appends
 * another batch. Every load ends with refreshComplete so the refresh header or footer closes.
 */
package com.brimelix.pzz;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.brimelix.pzz.common.BaseFragment;
import com.brimelix.pzz.models.VCModel;
import com.brimelix.pzz.util.DividerItemDecoration;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DemoFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_test)
    TextView tv_test;
    @BindView(R.id.rel_left)
    RelativeLayout rel_left;
    @BindView(R.id.rel_right)
    RelativeLayout rel_right;
    @BindView(R.id.lin_title)
    LinearLayout lin_title;
    @BindView(R.id.recy_vc)
    RecyclerView recy_vc;
    @BindView(R.id.ptr_vc)
    PtrClassicFrameLayout ptr_vc;
    /**
     * Rows per page. It is used only to derive maxPage, since loadData builds ten rows no matter
     * what this holds.
     */
    private int pageSize = 10;
    /**
     * Page last requested, starting at 1. It is reset on refresh and incremented before each
     * load-more.
     */
    private int currentPage = 1;
    /**
     * Upper bound for currentPage, recalculated on each loadData. It starts at 1, so a load-more
     * before the first load is rejected.
     */
    private int maxPage = 1;
    private VcAdapter vcAdapter;
    public static DemoFragment newInstance() {
        Bundle args = new Bundle();
        DemoFragment fragment = new DemoFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getLayoutResource() { return R.layout.fragment_demo; }
    @Override
    public void initData() {
        // Runs on the view's queue 100 ms later. autoRefresh then triggers onRefreshBegin, which
        // performs the first load.
        ptr_vc.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptr_vc.autoRefresh();
            }
        }, 100);
    }
    /**
     * Shows the title bar fully opaque and pushes it below the status bar, using a top margin
     * equal to the status bar height read from the platform dimen resource.
     */
    private void setBar() {
        lin_title.setVisibility(View.VISIBLE);
        lin_title.getBackground().setAlpha(255);
        // Stays -1 if the resource is not found, which gives a -1 px top margin.
        int statusBarHeight = -1;
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        // Builds new LinearLayout params from the existing width and height, so only the top
        // margin changes.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(lin_title.getLayoutParams());
        lp.setMargins(0, statusBarHeight, 0, 0);
        lin_title.setLayoutParams(lp);
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reapplied each time the fragment becomes visible again after being hidden.
        if (!hidden) {
            setBar();
        }
    }
    @Override
    protected void initView() {
        // setAdapter must come before setRefresh, because onRefreshBegin and loadData use
        // vcAdapter.
        setBar();
        setAdapter();
        setRefresh();
        setListener();
    }
    public void setListener() {
        rel_right.setOnClickListener(this);
        rel_left.setOnClickListener(this);
        tv_title.setOnClickListener(this);
        // Position indexes into vcAdapter's data list.
        recy_vc.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                VCModel model = vcAdapter.getData().get(i);
                showTextToast("SimpleOnItemClick---------");
            }
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                VCModel model = vcAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_phone:
                        showTextToast("onItemChildClick---------");
                        break;
                }
            }
        });
    }
    /**
     * BOTH mode enables pull-down refresh and pull-up load-more. The checks below test recy_vc
     * rather than the content view passed in, so a gesture only starts when the list is at its top
     * or bottom.
     */
    public void setRefresh() {
        ptr_vc.setMode(PtrFrameLayout.Mode.BOTH);//刷新加载
        ptr_vc.disableWhenHorizontalMove(true);// 横向滑动时不触发刷新
        // 获取最后更新时间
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
                // Example: after a refresh maxPage is 10, so pulls load pages 2 to 10. At page 10
                // a pull only closes the footer and adds no rows.
                if (currentPage < maxPage) {
                    currentPage += 1;
                    loadData();
                } else {
                    ptr_vc.refreshComplete();
                }
            }
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Clears the rows before reloading page one, so a refresh does not append to the
                // old data.
                vcAdapter.setNewData(new ArrayList<>());
                currentPage = 1;
                loadData();
            }
        });
    }
    /**
     * Simulates fetching currentPage. It updates the title and page label, recomputes maxPage from
     * a fixed total of 100, appends ten generated rows and closes the refresh indicator.
     */
    private void loadData() {
        tv_title.setText("测试");
        tv_test.setText("当前页:"+currentPage);
        showTextToast("当前页:" + currentPage);
        int total_count = 100;
        // Ceiling division: 100 / 10 = 10 with no remainder, so maxPage is 10. A total of 105
        // would give 10 + 1 = 11.
        maxPage = total_count / pageSize;
        if (total_count % pageSize != 0) {
            maxPage += 1;
        }
        List<VCModel> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            // Row i gets fields a to h, each suffixed with i (a0 to h0 for the first row), and
            // every page generates the same ten rows.
            VCModel v = new VCModel("a"+i,"b"+i,"c"+i,"d"+i,"e"+i,"f"+i,"g"+i,"h"+i);
            list.add(v);
        }
        vcAdapter.addData(list);
        // Needed after both refresh and load-more, or the indicator stays visible.
        ptr_vc.refreshComplete();
    }
    public void setAdapter() {
        // Starts empty; rows are added only by loadData through addData.
        vcAdapter = new VcAdapter(R.layout.item_vc, new ArrayList<>());
        recy_vc.setLayoutManager(new LinearLayoutManager(getActivity()));
        recy_vc.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, getResources().getDrawable(R.drawable.divier_order_gray)));
        vcAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        recy_vc.setAdapter(vcAdapter);
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }
}
