/*
 * Looks up six views by ID in the source view and stores each one in the matching field of the
 * target SourceShopActivity. findRequiredViewAsType requires every ID to resolve to a view of the
 * given type. unbind clears those fields and the target reference, so the binding can be released
 * only once.
 */
package com.brimelix.pzz.modules.sourceshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimelix.pzz.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SourceShopActivity_ViewBinding<T extends SourceShopActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SourceShopActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lin_title = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'lin_title'", RelativeLayout.class);
    target.rel_left = Utils.findRequiredViewAsType(source, R.id.rel_left, "field 'rel_left'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.img_left = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'img_left'", ImageView.class);
    target.recy_shop = Utils.findRequiredViewAsType(source, R.id.recy_shop, "field 'recy_shop'", RecyclerView.class);
    target.ptr_shop_source = Utils.findRequiredViewAsType(source, R.id.ptr_shop_source, "field 'ptr_shop_source'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is set to null at the end of unbind, so a second call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lin_title = null;
    target.rel_left = null;
    target.tv_title = null;
    target.img_left = null;
    target.recy_shop = null;
    target.ptr_shop_source = null;

    this.target = null;
  }
}
