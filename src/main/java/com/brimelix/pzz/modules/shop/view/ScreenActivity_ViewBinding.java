/*
 * Attaches a ScreenActivity's back area, its reset and commit texts, and three ScrollGridView
 * fields (sg_shop_type, sg_shop_sales_type, sg_runIndustry) from a root view to the activity's
 * fields. unbind clears the six fields and then the target, after which another unbind throws.
 */
package com.brimelix.pzz.modules.shop.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimelix.pzz.R;
import com.brimelix.pzz.widget.ScrollGridView;

public class ScreenActivity_ViewBinding<T extends ScreenActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ScreenActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rel_left = Utils.findRequiredViewAsType(source, R.id.rel_left, "field 'rel_left'", RelativeLayout.class);
    target.tv_reset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tv_reset'", TextView.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    // The three grids are looked up as ScrollGridView, so the layout must use that class for these
    // ids or construction throws, naming the quoted field.
    target.sg_shop_type = Utils.findRequiredViewAsType(source, R.id.sg_shop_type, "field 'sg_shop_type'", ScrollGridView.class);
    target.sg_shop_sales_type = Utils.findRequiredViewAsType(source, R.id.sg_shop_sales_type, "field 'sg_shop_sales_type'", ScrollGridView.class);
    target.sg_runIndustry = Utils.findRequiredViewAsType(source, R.id.sg_runIndustry, "field 'sg_runIndustry'", ScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rel_left = null;
    target.tv_reset = null;
    target.tv_commit = null;
    target.sg_shop_type = null;
    target.sg_shop_sales_type = null;
    target.sg_runIndustry = null;

    this.target = null;
  }
}
