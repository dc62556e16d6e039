/*
 * ButterKnife binding that fills SellShopActivity's view fields. The constructor finds each of the
 * 13 views by id in source, casts it to its declared type and assigns it to the target. unbind
 * sets the same fields back to null and drops the target, so it can run only once.
 */
package com.brimelix.pzz.modules.sellshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimelix.pzz.R;

public class SellShopActivity_ViewBinding <T extends SellShopActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SellShopActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field text appears in that error.
    target.rel_left = Utils.findRequiredViewAsType(source, R.id.rel_left, "field 'rel_left'", RelativeLayout.class);
    target.lin_title = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'lin_title'", RelativeLayout.class);
    target.et_sell_mj = Utils.findRequiredViewAsType(source, R.id.et_sell_mj, "field 'et_sell_mj'", EditText.class);
    target.et_sell_dz = Utils.findRequiredViewAsType(source, R.id.et_sell_dz, "field 'et_sell_dz'", EditText.class);
    target.et_sell_dh = Utils.findRequiredViewAsType(source, R.id.et_sell_dh, "field 'et_sell_dh'", EditText.class);
    target.et_sell_zb = Utils.findRequiredViewAsType(source, R.id.et_sell_zb, "field 'et_sell_zb'", TextView.class);
    target.ll_sell_dw = Utils.findRequiredViewAsType(source, R.id.ll_sell_dw, "field 'll_sell_dw'", LinearLayout.class);
    target.tv_sell_publish = Utils.findRequiredViewAsType(source, R.id.tv_sell_publish, "field 'tv_sell_publish'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    target.img_sell1 = Utils.findRequiredViewAsType(source, R.id.img_sell1, "field 'img_sell1'", ImageView.class);
    target.img_sell2 = Utils.findRequiredViewAsType(source, R.id.img_sell2, "field 'img_sell2'", ImageView.class);
    target.img_sell3 = Utils.findRequiredViewAsType(source, R.id.img_sell3, "field 'img_sell3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rel_left = null;
    target.lin_title = null;
    target.et_sell_mj = null;
    target.et_sell_dz = null;
    target.et_sell_dh = null;
    target.et_sell_zb = null;
    target.ll_sell_dw = null;
    target.tv_sell_publish = null;
    target.tv_title = null;
    target.tv_notice = null;
    target.img_sell1 = null;
    target.img_sell2 = null;
    target.img_sell3 = null;

    // Clearing target is what makes later unbind calls fail at the check above.
    this.target = null;
  }
}
