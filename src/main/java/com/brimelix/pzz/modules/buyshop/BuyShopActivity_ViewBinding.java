/*
 * Connects the layout views to the activity's bound fields and later releases them. The
 * constructor looks up each of the ten views in the source view by id and assigns it to the
 * matching field of target. unbind sets all those fields, and its own reference, back to null.
 */
package com.brimelix.pzz.modules.buyshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimelix.pzz.R;
import com.brimelix.pzz.widget.ScrollGridView;

public class BuyShopActivity_ViewBinding<T extends BuyShopActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BuyShopActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the quoted field name is used in
    // the error text when it does not.
    target.rel_left = Utils.findRequiredViewAsType(source, R.id.rel_left, "field 'rel_left'", RelativeLayout.class);
    target.lin_title = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'lin_title'", RelativeLayout.class);
    target.et_buy_jg = Utils.findRequiredViewAsType(source, R.id.et_buy_jg, "field 'et_buy_jg'", EditText.class);
    target.et_buy_mj = Utils.findRequiredViewAsType(source, R.id.et_buy_mj, "field 'et_buy_mj'", EditText.class);
    target.ll_spinner_qy = Utils.findRequiredViewAsType(source, R.id.ll_spinner_qy, "field 'll_spinner_qy'", LinearLayout.class);
    target.tv_buy_qy = Utils.findRequiredViewAsType(source, R.id.tv_buy_qy, "field 'tv_buy_qy'", TextView.class);
    target.et_buy_phone = Utils.findRequiredViewAsType(source, R.id.et_buy_phone, "field 'et_buy_phone'", EditText.class);
    target.et_buy_jy = Utils.findRequiredViewAsType(source, R.id.et_buy_jy, "field 'et_buy_jy'", EditText.class);
    target.sgv_ss = Utils.findRequiredViewAsType(source, R.id.sgv_ss, "field 'sgv_ss'", ScrollGridView.class);
    target.tv_buy_publish = Utils.findRequiredViewAsType(source, R.id.tv_buy_publish, "field 'tv_buy_publish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rel_left = null;
    target.lin_title = null;
    target.et_buy_jg = null;
    target.et_buy_mj = null;
    target.ll_spinner_qy = null;
    target.tv_buy_qy = null;
    target.et_buy_phone = null;
    target.et_buy_jy = null;
    target.sgv_ss = null;
    target.tv_buy_publish = null;

    this.target = null;
  }
}
