/*
 * Connects RequirementFragment's view fields to the views of its inflated layout. The constructor
 * looks up each id in source and assigns it to the matching field, and
 * Utils.findRequiredViewAsType throws if a view is missing or has the wrong type. unbind sets
 * every field back to null and drops the fragment reference, so the views are released when the
 * fragment's view is torn down.
 */
package com.brimelix.pzz.modules.requirement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimelix.pzz.R;
import com.brimelix.pzz.widget.BannerHeaderView;

public class RequirementFragment_ViewBinding<T extends RequirementFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public RequirementFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name only appears in the exception message when the lookup fails.
    target.lin_title = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'lin_title'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.imv_find_shop = Utils.findRequiredViewAsType(source, R.id.imv_find_shop, "field 'imv_find_shop'", ImageView.class);
    target.imv_to_shop = Utils.findRequiredViewAsType(source, R.id.imv_to_shop, "field 'imv_to_shop'", ImageView.class);
    target.imv_find_shop_new = Utils.findRequiredViewAsType(source, R.id.imv_find_shop_new, "field 'imv_find_shop_new'", ImageView.class);
    target.imv_to_shop_new = Utils.findRequiredViewAsType(source, R.id.imv_to_shop_new, "field 'imv_to_shop_new'", ImageView.class);
    target.imv_buy_shop = Utils.findRequiredViewAsType(source, R.id.imv_buy_shop, "field 'imv_buy_shop'", ImageView.class);
    target.imv_sell_shop = Utils.findRequiredViewAsType(source, R.id.imv_sell_shop, "field 'imv_sell_shop'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerHeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lin_title = null;
    target.tv_title = null;
    target.imv_find_shop = null;
    target.imv_to_shop = null;
    target.imv_find_shop_new = null;
    target.imv_to_shop_new = null;
    target.imv_buy_shop = null;
    target.imv_sell_shop = null;
    target.banner = null;

    // Dropping the fragment reference is what makes a repeated unbind throw.
    this.target = null;
  }
}
