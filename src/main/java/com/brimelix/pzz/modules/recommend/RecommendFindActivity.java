/*
 * Shows a fixed list of shops handed over by the starting intent, with no network loading.
 * initView copies the serializable list under "RENT_SHOP_LIST" into shopListModelList and builds
 * the adapter, the pull handler and the listeners. Only then does it append that list to the
 * adapter, because addData needs the adapter that setAdapter creates. initData later starts an
 * automatic refresh, but both pull handlers only end the gesture, so the rows never change after
 * initView. Tapping a row opens the shop details screen for that row's shop id.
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
import com.brimelix.pzz.models.ShopListModel;
import com.brimelix.pzz.modules.shop.adapter.ShopAdapter;
import com.brimelix.pzz.modules.shop.view.ShopDetailsActivity;
import com.brimelix.pzz.util.DividerItemDecoration;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class RecommendFindActivity extends BaseActivity implements View.OnClickListener {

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

    /**
     * Kept apart from the adapter's own list, which starts empty in setAdapter and gets these rows
     * through addData at the end of initView.
     */
    private List<ShopListModel> shopListModelList;

    private ShopAdapter shopAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend_find;
    }

    @Override
    public void initData()
    {
        // Posted 100 ms later rather than run at once, so the pull layout is laid out before
        // autoRefresh animates its header; the refresh handler then ends it straight away.
        ptr_vc.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptr_vc.autoRefresh();
            }
        }, 100);

    }

    @Override
    public void initView()
    {
        tv_title.setText("铺源推荐");
        shopListModelList = new ArrayList<>();
        Intent intent = getIntent();
        if (intent!=null)
        {
            List<ShopListModel> shopListModels = (List<ShopListModel>)intent.getSerializableExtra("RENT_SHOP_LIST");
            shopListModelList.addAll(shopListModels);
        }
        setBar();
        setAdapter();
        setRefresh();
        setListener();

        shopAdapter.addData(shopListModelList);

    }

    public void setListener()
    {
        rel_left.setOnClickListener(this);
        recy_vc.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // position indexes the adapter's data, which holds the same rows in the same order
                // as shopListModelList.
                ShopListModel model = shopAdapter.getData().get(position);
                startActivity(new Intent(mActivity, ShopDetailsActivity.class).putExtra("shopId", model.getShopId()));

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.rel_left:
                finish();
                break;
                default:
                    break;
        }
    }


    public void setRefresh()
    {
        // BOTH turns on pull-down refresh and pull-up load-more; horizontal drags do not start a
        // pull, and the header's last-update time is stored under this activity.
        ptr_vc.setMode(PtrFrameLayout.Mode.BOTH);
        ptr_vc.disableWhenHorizontalMove(true);
        ptr_vc.setLastUpdateTimeRelateObject(this);

        ptr_vc.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // recy_vc is passed instead of content so the check asks whether the list itself
                // can still scroll; pull-up starts only once the list is at its end.
                return PtrDefaultHandler2.checkContentCanBePulledUp(frame, recy_vc, footer);

            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler2.checkContentCanBePulledDown(frame, recy_vc, header);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Nothing more is fetched, so both pull directions finish at once and leave the
                // list as it is.
                ptr_vc.refreshComplete();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                ptr_vc.refreshComplete();
            }
        });

    }


    public void setAdapter()
    {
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
        lin_title.getBackground().setAlpha(255);


        // Starts at -1, so if the platform dimension is not found (identifier 0) the top margin
        // becomes -1 px instead of a real height.
        int statusBarHeight = -1;
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        // Pushes the title bar below the status bar with a top margin of that height; for example,
        // a 72 px status bar gives a 72 px top margin and 0 on the other sides.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(lin_title.getLayoutParams());
        lp.setMargins(0, statusBarHeight, 0, 0);

        lin_title.setLayoutParams(lp);
    }

}
