/*
 * Attaches a RecommendActivity's title, header views, pull-to-refresh frame and RecyclerView from
 * the given root to the activity's fields, and clears them on unbind. Both rel_left and lin_title
 * are looked up as RelativeLayout, so the layout must hold those ids with that class or
 * construction fails.
 */
package com.brimelix.pzz.modules.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimelix.pzz.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class RecommendActivity_ViewBinding<T extends RecommendActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RecommendActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ptr_vc = Utils.findRequiredViewAsType(source, R.id.ptr_vc, "field 'ptr_vc'", PtrClassicFrameLayout.class);
    target.recy_vc = Utils.findRequiredViewAsType(source, R.id.recy_vc, "field 'recy_vc'", RecyclerView.class);
    target.rel_left = Utils.findRequiredViewAsType(source, R.id.rel_left, "field 'rel_left'", RelativeLayout.class);
    target.lin_title = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'lin_title'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.ptr_vc = null;
    target.recy_vc = null;
    target.rel_left = null;
    target.lin_title = null;

    // With the target cleared, a later unbind throws IllegalStateException instead of nulling the
    // fields twice.
    this.target = null;
  }
}
