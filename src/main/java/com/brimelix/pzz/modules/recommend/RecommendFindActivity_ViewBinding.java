/*
 * Connects RecommendFindActivity's annotated view fields to the views of an inflated layout, then
 * releases them. The constructor finds each id inside source and casts it to the field's type, and
 * it fails if a view is missing. unbind nulls all five fields and drops the target, so calling
 * unbind a second time throws.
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

public class RecommendFindActivity_ViewBinding<T extends RecommendFindActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RecommendFindActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rel_left = Utils.findRequiredViewAsType(source, R.id.rel_left, "field 'rel_left'", RelativeLayout.class);
    target.lin_title = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'lin_title'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recy_vc = Utils.findRequiredViewAsType(source, R.id.recy_vc, "field 'recy_vc'", RecyclerView.class);
    target.ptr_vc = Utils.findRequiredViewAsType(source, R.id.ptr_vc, "field 'ptr_vc'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rel_left = null;
    target.lin_title = null;
    target.tv_title = null;
    target.recy_vc = null;
    target.ptr_vc = null;

    this.target = null;
  }
}
