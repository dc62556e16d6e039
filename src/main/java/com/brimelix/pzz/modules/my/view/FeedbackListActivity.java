/*
 * Shows the server's feedback entries in a ListView wrapped in a pull-to-refresh layout. A
 * pull-down, or the autoRefresh that initData and onResume post, clears the shared list, resets
 * currentPage to 1 and calls loadData. loadData appends the returned entries to that list and
 * notifies the adapter. Tapping the feedback view opens FeedbackActivity when isLogin() is true
 * and LoginActivity otherwise. Because onResume refreshes again, coming back from either screen
 * reloads the list.
 */
package com.brimelix.pzz.modules.my.view;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brimelix.pzz.R;
import com.brimelix.pzz.common.BaseActivity;
import com.brimelix.pzz.common.ResponseData;
import com.brimelix.pzz.models.FeedBackModel;
import com.brimelix.pzz.modules.login.LoginActivity;
import com.brimelix.pzz.modules.my.adapter.FeedBackListAdapter;
import com.brimelix.pzz.seervers.RequestService;
import com.brimelix.pzz.util.net.RequestApi;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackListActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rel_left)
    RelativeLayout rel_left;

    @BindView(R.id.rel_right)
    RelativeLayout rel_right;

    @BindView(R.id.tv_feed_back)
    TextView tv_feed_back;

    @BindView(R.id.recy_fd)
    ListView recy_fd;

    @BindView(R.id.ptr_fd)
    PtrClassicFrameLayout ptr_fd;


    private RequestService service;

    /**
     * No shown code changes maxPage from 1, so onLoadMoreBegin always takes the refreshComplete
     * branch and pull-up never fetches a further page.
     */
    private int pageSize = 10;
    private int currentPage = 1;
    private int maxPage = 1;

    /**
     * This same list instance is handed to the adapter in setAdapter. Both onRefreshBegin and
     * loadData change it in place and then call notifyDataSetChanged.
     */
    private List<FeedBackModel> list = new ArrayList<>();
    private FeedBackListAdapter feedBackListAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back_list;
    }

    @Override
    public void initData() {
        // Posts autoRefresh to run 100 ms later on the UI thread. autoRefresh shows the header and
        // triggers onRefreshBegin, which performs the first load.
        ptr_fd.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptr_fd.autoRefresh();
            }
        }, 100);
    }

    @Override
    public void initView() {

        setStatusWhite(true);


        service = RequestApi.create(RequestService.class);
        // setAdapter has to come first, because onRefreshBegin calls notifyDataSetChanged on
        // feedBackListAdapter and would fail while it is null.
        setAdapter();
        setRefresh();
        setListener();

    }

    public void setListener() {

        rel_right.setOnClickListener(this);
        rel_left.setOnClickListener(this);
        // tv_title and rel_right get this listener, but onClick has no case for their ids, so
        // tapping them does nothing.
        tv_title.setOnClickListener(this);
        tv_feed_back.setOnClickListener(this);

    }

    public void setRefresh() {
        // BOTH turns on pull-down refresh (onRefreshBegin) and pull-up load more
        // (onLoadMoreBegin).
        ptr_fd.setMode(PtrFrameLayout.Mode.BOTH);
        // Horizontal drags are ignored, so sideways swipes do not start a refresh.
        ptr_fd.disableWhenHorizontalMove(true);
        ptr_fd.setLastUpdateTimeRelateObject(this);
        ptr_fd.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // The check uses recy_fd instead of the content argument, so pull-up starts only
                // once the ListView cannot scroll any further down.
                return PtrDefaultHandler2.checkContentCanBePulledUp(frame, recy_fd, footer);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler2.checkContentCanBePulledDown(frame, recy_fd, header);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                if (currentPage < maxPage) {
                    currentPage++;
                    loadData();
                } else {
                    // Without refreshComplete the footer would stay in its loading state, because
                    // no request is made on this path.
                    ptr_fd.refreshComplete();
                }

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The old entries are cleared before the request, so a refresh replaces the list
                // instead of adding copies to the end of it.
                list.clear();
                feedBackListAdapter.notifyDataSetChanged();
                currentPage = 1;
                loadData();
            }
        });
    }

    private void loadData() {
        // The request sends no page or size, so each call fetches whatever the server's
        // getFeedbackList returns in one go.
        Call<ResponseData<List<FeedBackModel>>> feedbackList = service.getFeedbackList();
        feedbackList.enqueue(new Callback<ResponseData<List<FeedBackModel>>>() {
            @Override
            public void onResponse(Call<ResponseData<List<FeedBackModel>>> call, Response<ResponseData<List<FeedBackModel>>> response) {
                // refreshComplete runs first on every response path, so the header or footer is
                // released whatever the outcome.
                ptr_fd.refreshComplete();
                if (response.body() != null) {
                    if (response.body().getResultCode() == 200) {
                        list.addAll(response.body().getData());
                        feedBackListAdapter.notifyDataSetChanged();

                    } else {
                        showTextToast(response.body().getMessage());
                    }
                } else {
                    showTextToast("请求失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseData<List<FeedBackModel>>> call, Throwable t) {
                ptr_fd.refreshComplete();
                showTextToast(RequestApi.detailError(t));
            }
        });
    }

    public void setAdapter() {
        feedBackListAdapter = new FeedBackListAdapter(list, this);
        recy_fd.setAdapter(feedBackListAdapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Same delayed autoRefresh as initData, so every return to this screen reloads the list
        // from page 1.
        ptr_fd.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptr_fd.autoRefresh();

            }
        }, 100);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_left:
                finish();
                break;
            case R.id.tv_feed_back:
                if(isLogin()){
                    // startActivity(Class) comes from BaseActivity and is not the platform's
                    // Intent overload.
                    startActivity(FeedbackActivity.class);
                }else{
                    startActivity(LoginActivity.class);
                }

                break;
        }

    }

}
