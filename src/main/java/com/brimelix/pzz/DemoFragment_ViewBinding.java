/*
 * Binds DemoFragment's seven view fields to views found by id under the given root view, and
 * clears them again on unbind. Each lookup is required and typed, so a missing or wrongly typed
 * view fails while binding. unbind nulls the fields and its own target reference, so a second call
 * throws IllegalStateException.
 */
package com.brimelix.pzz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class DemoFragment_ViewBinding<T extends DemoFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
     */
    protected T target;
    @UiThread
    public DemoFragment_ViewBinding(T target, View source) {
        this.target = target;
        target.rel_left = Utils.findRequiredViewAsType(source, R.id.rel_left, "field 'rel_left'", RelativeLayout.class);
        target.rel_right = Utils.findRequiredViewAsType(source, R.id.rel_right, "field 'rel_right'", RelativeLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_test = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tv_test'", TextView.class);
        target.lin_title = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'lin_title'", LinearLayout.class);
        target.recy_vc = Utils.findRequiredViewAsType(source, R.id.recy_vc, "field 'recy_vc'", RecyclerView.class);
        target.ptr_vc = Utils.findRequiredViewAsType(source, R.id.ptr_vc, "field 'ptr_vc'", PtrClassicFrameLayout.class);
    }
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.rel_left = null;
        target.rel_right = null;
        target.tv_title = null;
        target.tv_test = null;
        target.lin_title = null;
        target.recy_vc = null;
        target.ptr_vc = null;
        // Dropping the reference releases the fragment and marks this binding as cleared.
        this.target = null;
    }
}
