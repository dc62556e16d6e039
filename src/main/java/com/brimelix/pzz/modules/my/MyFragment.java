/*
 * Drives the profile tab: it sizes the header, wires six entries to their screens, switches
 * between a login prompt and the signed-in user's avatar and phone number, and reports page views
 * to Umeng analytics. The status field records whether show/hide events have been seen. onResume,
 * onPause and onHiddenChanged consult it, so page start and end events come either from the
 * resume/pause path or from the hide/show path. Login state comes from the base class's isLogin
 * and, when that is true, from the LOGIN_MODEL object in shared preferences.
 */
package com.brimelix.pzz.modules.my;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brimelix.pzz.R;
import com.brimelix.pzz.common.BaseFragment;
import com.brimelix.pzz.models.LoginModel;
import com.brimelix.pzz.modules.collectionshop.CollectionShopActivity;
import com.brimelix.pzz.modules.login.LoginActivity;
import com.brimelix.pzz.modules.my.view.FeedbackListActivity;
import com.brimelix.pzz.modules.releasedemand.ReleaseDemandActivity;
import com.brimelix.pzz.modules.setup.SetupActivity;
import com.brimelix.pzz.modules.sourceshop.SourceShopActivity;
import com.brimelix.pzz.util.DisplayUtil;
import com.brimelix.pzz.util.SharePreferenceUtils;
import com.umeng.analytics.MobclickAgent;

public class MyFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.img_login)
    ImageView img_login;
    @BindView(R.id.ll_collect)
    LinearLayout ll_collect;
    @BindView(R.id.ll_shop_source)
    LinearLayout ll_shop_source;
    @BindView(R.id.ll_demand)
    LinearLayout ll_demand;
    @BindView(R.id.ll_setting)
    LinearLayout ll_setting;
    @BindView(R.id.ll_feedback)
    LinearLayout ll_feedback;
    @BindView(R.id.rel_title)
    RelativeLayout rel_title;
    @BindView(R.id.rel_person)
    RelativeLayout rel_person;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tv_name;

    /**
     * Stays 0 until onHiddenChanged first runs, then is 1 when shown and 2 when hidden. While it
     * is 0, onResume and onPause send the page events; after that only onHiddenChanged does.
     */
    private int status = 0;


    public static MyFragment newInstance() {
        // An empty Bundle is attached so the fragment has arguments set even though it carries no
        // values.
        Bundle args = new Bundle();
        MyFragment fragment = new MyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my;
    }

    @Override
    public void initData() {
    }


    @Override
    protected void initView() {
        ViewGroup.LayoutParams vParams = rel_title.getLayoutParams();
        // Header height is the screen width times 16/27; for example, a 1080-pixel-wide screen
        // gives 640 pixels.
        vParams.height = DisplayUtil.getMobileWidth(getActivity()) * 16 / 27;
        rel_title.setLayoutParams(vParams);

        // Listeners are set here, once the bound views exist.
        setListener();
    }

    public void setListener() {
        img_login.setOnClickListener(this);
        ll_collect.setOnClickListener(this);
        ll_shop_source.setOnClickListener(this);
        ll_demand.setOnClickListener(this);
        ll_feedback.setOnClickListener(this);
        ll_setting.setOnClickListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the tab is shown again, the status bar turns white and the page start is reported.
        // Hiding reports the page end instead.
        if (!hidden) {//显示状态
            setStatusWhite(true);
            System.out.println("un hidden:" + getClass().toString());
            status = 1;
            MobclickAgent.onPageStart(getClass().toString());
            MobclickAgent.onResume(getContext());
        } else {//隐藏状态
            System.out.println("hidden:" + getClass().toString());
            status = 2;
            MobclickAgent.onPageEnd(getClass().toString());
            MobclickAgent.onPause(getContext());
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // This runs only before any hide/show event. Once status is nonzero, onHiddenChanged owns
        // the page events.
        if (status == 0) {
            System.out.println("onPause:" + getClass().toString());
            MobclickAgent.onPageEnd(getClass().toString());
            MobclickAgent.onPause(getContext());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status bar is set white on resume as well as on unhide, since either can bring this
        // tab on screen; a hidden tab leaves it to the one shown.
        if (!isHidden()) {
            setStatusWhite(true);
        }
        if (status == 0) {
            System.out.println("onResume:" + getClass().toString());
            MobclickAgent.onPageStart(getClass().toString());
            MobclickAgent.onResume(getContext());
        }
        // Login is rechecked on every resume, so the header reflects a login or logout made on
        // another screen.
        if (isLogin()) {
            // This expects the stored LOGIN_MODEL and its user info to be present whenever isLogin
            // is true. The avatar path goes to Glide with the default image as placeholder and
            // error fallback, and the phone number takes the place of a display name.
            LoginModel loginModel = SharePreferenceUtils.getObject("LOGIN_MODEL", LoginModel.class);
            rel_person.setVisibility(View.VISIBLE);
            img_login.setVisibility(View.GONE);
            Glide.with(this).load(loginModel.getUserInfo().getUserHeadImg()).crossFade().placeholder(R.drawable.img_default).error(R.drawable.img_default).into(ivHead);
            tv_name.setText(loginModel.getUserInfo().getPhoneNum());
        } else {
            rel_person.setVisibility(View.GONE);
            img_login.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.img_login:
                // The login image is only visible when logged out, so a tap goes straight to
                // login.
                startActivity(LoginActivity.class);
                break;
            case R.id.ll_collect:
                // Collection, shop source and demand need a session and send a logged-out user to
                // login instead. Settings and feedback open either way.
                if (isLogin()) {
                    startActivity(CollectionShopActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_shop_source:
                if (isLogin()) {
                    startActivity(SourceShopActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_demand:
                if (isLogin()) {
                    startActivity(ReleaseDemandActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_setting:
                startActivity(SetupActivity.class);
                break;
            case R.id.ll_feedback:
                startActivity(FeedbackListActivity.class);
                break;
        }
    }
}
