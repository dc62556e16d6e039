/*
 * Lists the requirements the user has published, loaded page by page from the server, and lets the
 * user open or delete one. Pull-down clears the adapter, resets currentPage to 1 and calls
 * myRelease. Pull-up asks for the next page only while currentPage is below maxPage, which each
 * successful response works out again from the total count. myRelease appends each page to the
 * adapter and rolls currentPage back when a page fails. A long press asks for confirmation and
 * deletes through getdelRequirement, whose success starts a fresh pull-down load instead of
 * removing the row locally.
 */
package com.brimelix.pzz.modules.releasedemand;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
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
import retrofit2.Callback;
import retrofit2.Response;

public class ReleaseDemandActivity extends BaseActivity implements View.OnClickListener {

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
    /**
     * Holds only the most recent page, since myRelease overwrites it each time; the full set of
     * loaded rows lives in the adapter.
     */
    private List<MyCollectModel.requirementListBean> requirementListBeanList;
    private ReleaseDemandAdapter releaseDemandAdapter;

    /**
     * pageSize is the number of rows asked for per page and the divisor for maxPage; currentPage
     * is the 1-based page last requested.
     */
    private int pageSize =10;
    private int currentPage =1;
    /**
     * Starts at 1, so before the first response currentPage < maxPage is false and pull-up does
     * nothing.
     */
    private int maxPage =1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_release_demand;
    }

    @Override
    public void initData() {
        // autoRefresh runs onRefreshBegin, so the first page loads by the same path as a manual
        // pull-down.
        ptr_vc.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptr_vc.autoRefresh();
            }
        }, 100);
    }

    @Override
    public void initView() {
        tv_title.setText("我发布的需求");
        service = RequestApi.create(RequestService.class);
        requirementListBeanList = new ArrayList<>();
        setBar();
        setAdapter();
        setRefresh();
        setListener();
    }

    public void setListener() {
        rel_left.setOnClickListener(this);
        recy_vc.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The adapter's data is every loaded page joined, so position maps straight to a
                // row; the details screen gets the requirement id under "NUMBER" and the type "3".
                MyCollectModel.requirementListBean model = releaseDemandAdapter.getData().get(position);
                Intent intent = new Intent(mActivity,ReleaseDetailsActivity.class);
                intent.putExtra("NUMBER",model.getReqId());
                intent.putExtra("type","3");
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemLongClick(adapter, view, position);

                // Final so the dialog's button listener can still read it after this method
                // returns.
                final MyCollectModel.requirementListBean model = releaseDemandAdapter.getData().get(position);

                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mActivity).setTitle("温馨提示")
                        .setMessage("是否删除:" + model.getReqTitle())
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getdelRequirement(model.getReqId());
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                dialogBuilder.create().show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_left:
                finish();
                break;
            default:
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
                // Example: with 23 rows and pageSize 10, maxPage is 3, so pull-ups ask for pages 2
                // and 3, and a fourth pull-up only ends the gesture.
                if (currentPage < maxPage)
                {
                    // Incremented before the request so myRelease sends the new page number; if
                    // that page fails, myRelease lowers it again.
                    currentPage++;
                    myRelease();
                }else {
                    ptr_vc.refreshComplete();
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Cleared before the request so the new first page is not appended after the old
                // rows.
                releaseDemandAdapter.setNewData(new ArrayList<MyCollectModel.requirementListBean>());
                currentPage =1;
                myRelease();
            }
        });

    }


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

    private void setBar() {

        lin_title.setVisibility(View.VISIBLE);
        lin_title.getBackground().setAlpha(255);


        int statusBarHeight = -1;
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        // Moves the title bar down by the status bar height; if the dimension lookup finds
        // nothing, the margin is the starting -1 px.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(lin_title.getLayoutParams());
        lp.setMargins(0, statusBarHeight, 0, 0);

        lin_title.setLayoutParams(lp);
    }

    private void myRelease()
    {
        // Page and size are sent as strings, and the call runs asynchronously; Retrofit delivers
        // the callback on Android's main thread, so it may touch views directly.
        Call<ResponseData<MyCollectModel>> myRelease = service.myRelease(String.valueOf(currentPage),String.valueOf(pageSize));
        myRelease.enqueue(new Callback<ResponseData<MyCollectModel>>() {
            @Override
            public void onResponse(Call<ResponseData<MyCollectModel>> call, Response<ResponseData<MyCollectModel>> response) {
                // Ended first, before any checks, so the header or footer stops whatever the
                // response holds.
                ptr_vc.refreshComplete();
                if (response.body() != null)
                {
                    int total_count = response.body().getTotalcount();
                    if (response.body().getResultCode() ==200 )
                    {
                        requirementListBeanList = response.body().getData().getRequirementList();
                        // A 200 result with no list adds nothing and leaves currentPage and
                        // maxPage unchanged.
                        if (requirementListBeanList!=null)
                        {
                            // Ceiling of total_count / pageSize: 23 rows give 23/10 + 1 = 3 pages,
                            // 20 rows give exactly 2, and 0 rows give 0, which stops all later
                            // pull-ups.
                            maxPage = total_count%pageSize == 0 ? (total_count/pageSize):(total_count/pageSize+1);
                            releaseDemandAdapter.addData(requirementListBeanList);
                        }
                    }else {
                        // This page did not load, so the next pull-up asks for it again.
                        currentPage = Math.max(1, currentPage - 1);
                        showTextToast(response.body().getMessage());
                    }
                }else {
                    // Math.max keeps a failed first page at 1 instead of 0, so the next pull-down
                    // or pull-up still starts from a valid page.
                    currentPage = Math.max(1, currentPage - 1);
                    showTextToast("请求失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseData<MyCollectModel>> call, Throwable t) {
                ptr_vc.refreshComplete();
                // Network or parsing failures roll the page back in the same way as a bad
                // response.
                currentPage = Math.max(1, currentPage - 1);
                showTextToast(RequestApi.detailError(t));
            }
        });

    }

    private void getdelRequirement(String id)
    {
        // The loading dialog is closed by disMiss in whichever callback runs.
        showDialog("loading");
        Call<ResponseData> responseDataCall = service.delRequirement(id);
        responseDataCall.enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                disMiss();
                if (response.body() != null)
                {
                    if (response.body().getResultCode() ==200)
                    {

                        // Reloads from page 1 through onRefreshBegin, so the deleted requirement
                        // drops out and maxPage is worked out again; it is posted 100 ms later, as
                        // in initData.
                        ptr_vc.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ptr_vc.autoRefresh();
                            }
                        }, 100);

                        showTextToast("删除成功");
                    }else {
                        showTextToast(response.body().getMessage());
                    }
                }else {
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
}
