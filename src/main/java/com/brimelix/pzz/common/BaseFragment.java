/*
 * Gives every tab fragment the same setup order and forwards dialog, toast, login and status-bar
 * calls to the host activity, which must be a BaseActivity because base() casts it.
 */
package com.brimelix.pzz.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the tabs. onCreateView inflates the layout, binds the views, then calls initView and
 * after it initData. The helpers go through the hosting BaseActivity.
 */
public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(getLayoutResource(), container, false);
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    protected abstract int getLayoutResource();

    protected abstract void initView();

    public abstract void initData();

    private BaseActivity base() {
        return (BaseActivity) getActivity();
    }

    public void showDialog(String message) {
        base().showDialog(message);
    }

    public void disMiss() {
        // getActivity is null while the fragment is detached, so this call and showTextToast do
        // nothing then.
        if (getActivity() != null) {
            base().disMiss();
        }
    }

    public void showTextToast(String msg) {
        if (getActivity() != null) {
            base().showTextToast(msg);
        }
    }

    public boolean isLogin() {
        return base().isLogin();
    }

    public void startActivity(Class<?> cls) {
        // Starts cls with a bare Intent using the host as context; unlike BaseActivity there is no
        // Bundle overload here.
        startActivity(new Intent(getActivity(), cls));
    }

    public void setStatusWhite(boolean bDark) {
        base().setStatusWhite(bDark);
    }
}
