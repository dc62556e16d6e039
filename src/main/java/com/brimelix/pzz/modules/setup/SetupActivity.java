/*
 * Settings screen that shows the cache size and version name, clears the cache, opens the about
 * page in WebViewActivity and logs the user out through the server. initView binds the views,
 * fills the labels and moves the title bar below the status bar. initData makes this activity the
 * click listener for the rows, and onClick dispatches on the clicked view's id. Logout is
 * asynchronous: a loading dialog stays up until the Retrofit callback returns, and only a result
 * code of 200 clears the stored login keys and starts MainActivity.
 */
package com.brimelix.pzz.modules.setup;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimelix.pzz.MainActivity;
import com.brimelix.pzz.R;
import com.brimelix.pzz.WebViewActivity;
import com.brimelix.pzz.common.AppManager;
import com.brimelix.pzz.common.BaseActivity;
import com.brimelix.pzz.common.ResponseData;
import com.brimelix.pzz.seervers.RequestService;
import com.brimelix.pzz.util.AddressManager;
import com.brimelix.pzz.util.CleanMessageUtil;
import com.brimelix.pzz.util.SharePreferenceUtils;
import com.brimelix.pzz.util.VersionManager;
import com.brimelix.pzz.util.net.RequestApi;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetupActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rel_left)
    RelativeLayout rel_left;
    @BindView(R.id.ll_cache)
    LinearLayout ll_cache;
    @BindView(R.id.ll_version)
    LinearLayout ll_version;
    @BindView(R.id.tv_cache)
    TextView tv_cache;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.tv_determine)
    TextView tv_determine;
    @BindView(R.id.ll_about)
    LinearLayout ll_about;
    @BindView(R.id.lin_title)
    RelativeLayout lin_title;

    /**
     * Retrofit proxy for the server endpoints, created in initView; in this screen it serves only
     * the logout call.
     */
    private RequestService service;

    /**
     * 获取布局ID
     *
     * @return 布局ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_setup;
    }

    @Override
    public void initData() {
        listener();
    }

    @Override
    public void initView() {
        service = RequestApi.create(RequestService.class);
        // Views marked with @BindView stay null until this bind, so every view access must come
        // after it.
        ButterKnife.bind(this);
        tv_title.setText("设置");
        // getTotalCacheSize can throw; if it does, the cache label keeps whatever text the layout
        // gave it.
        try {
            tv_cache.setText(CleanMessageUtil.getTotalCacheSize(mActivity));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_version.setText(VersionManager.getVersionName(mActivity));
        // The logout button is visible only to a logged-in user, so its click branch cannot be
        // reached otherwise.
        if (isLogin()) {
            tv_determine.setVisibility(View.VISIBLE);
        } else {
            tv_determine.setVisibility(View.GONE);
        }
        setBar();
    }

    private void listener() {
        rel_left.setOnClickListener(this);
        ll_cache.setOnClickListener(this);
        ll_about.setOnClickListener(this);
        ll_version.setOnClickListener(this);
        tv_determine.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_left:
                SetupActivity.this.finish();
                break;
            case R.id.ll_cache:
                // The size is read again after clearing so the label shows what remains instead of
                // the old total.
                CleanMessageUtil.clearAllCache(mActivity);
                try {
                    tv_cache.setText(CleanMessageUtil.getTotalCacheSize(mActivity));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_about:
                Bundle bundle=new Bundle();
                // The page URL is the AddressManager host plus a fixed path; title and type are
                // passed to WebViewActivity as given.
                bundle.putString("url", AddressManager.getHost() + "upload/linkHtml/aboutUs.html");
                bundle.putString("title","关于我们");
                bundle.putString("type","1");
                startActivity(WebViewActivity.class,bundle);
                break;
            case R.id.tv_determine:
                showDialog("loading");
                Call<ResponseData> call=service.loginOut();
                // Retrofit on Android delivers these callbacks on the main thread, so views and
                // toasts are touched directly; both paths call disMiss first so the loading dialog
                // always closes.
                call.enqueue(new Callback<ResponseData>() {
                    @Override
                    public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                        disMiss();
                        // A null body means the call finished without a parsed success body, for
                        // example on a non-2xx HTTP status; a server-side refusal arrives as a
                        // resultCode other than 200 instead.
                        if (null!=response.body()){
                            if (response.body().getResultCode()==200){

                                // On success the analytics profile is signed off, every activity
                                // tracked by AppManager is finished and the login keys are removed
                                // before MainActivity is started.
                                MobclickAgent.onProfileSignOff();
                                AppManager.getAppManager().finishAllActivity();
                                SharePreferenceUtils.remove("LOGIN_MODEL");
                                SharePreferenceUtils.remove("USER_ID");
                                SetupActivity.this.startActivity(MainActivity.class);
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
                break;
        }
    }

    /**
     * 设置状态栏背景状态
     */
    private void setBar() {
        lin_title.setVisibility(View.VISIBLE);
        lin_title.getBackground().setAlpha(255);
        // 获取顶部状态栏高度
        int statusBarHeight = -1;
        int resourceId = getResources().getIdentifier(
                "status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        // Copying into LinearLayout.LayoutParams assumes lin_title sits inside a LinearLayout; a
        // 72px status bar gives the title bar a 72px top margin so it is not drawn under it.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                lin_title.getLayoutParams());
        lp.setMargins(0, statusBarHeight, 0, 0);

        lin_title.setLayoutParams(lp);
    }
}
