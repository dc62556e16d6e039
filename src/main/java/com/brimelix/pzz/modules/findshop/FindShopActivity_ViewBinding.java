/*
 * Wires the views of one inflated layout into the fields of a FindShopActivity and later releases
 * them. The constructor looks up each view by its resource id in the given source view, casts it
 * to the field's type and stores it on the target. unbind sets every one of those fields back to
 * null and then drops its own target reference. The two calls must come in that order, and unbind
 * may run only once, because the cleared target is what marks the binding as spent.
 */
package com.brimelix.pzz.modules.findshop;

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

public class FindShopActivity_ViewBinding<T extends FindShopActivity> implements Unbinder {
  /**
   * Holds the activity from construction until unbind, and is null afterwards, which is the state
   * unbind checks for.
   */
  protected T target;

  @UiThread
  public FindShopActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from source or the view found is not of the
    // given class, the call throws with a message built from the quoted field description. A
    // layout change that drops any of these ids therefore fails here at bind time rather than
    // later with a null field.
    target.rel_left = Utils.findRequiredViewAsType(source, R.id.rel_left, "field 'rel_left'", RelativeLayout.class);
    target.lin_title = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'lin_title'", RelativeLayout.class);
    target.ll_spinner_zj = Utils.findRequiredViewAsType(source, R.id.ll_spinner_zj, "field 'll_spinner_zj'", LinearLayout.class);
    target.et_min_money = Utils.findRequiredViewAsType(source, R.id.et_min_money, "field 'et_min_money'", EditText.class);
    target.et_max_money = Utils.findRequiredViewAsType(source, R.id.et_max_money, "field 'et_max_money'", EditText.class);
    target.ll_spinner_qy = Utils.findRequiredViewAsType(source, R.id.ll_spinner_qy, "field 'll_spinner_qy'", LinearLayout.class);
    target.et_find_name = Utils.findRequiredViewAsType(source, R.id.et_find_name, "field 'et_find_name'", EditText.class);
    target.et_find_phone = Utils.findRequiredViewAsType(source, R.id.et_find_phone, "field 'et_find_phone'", EditText.class);
    target.ll_spinner_jy = Utils.findRequiredViewAsType(source, R.id.ll_spinner_jy, "field 'll_spinner_jy'", LinearLayout.class);
    target.et_find_life = Utils.findRequiredViewAsType(source, R.id.et_find_life, "field 'et_find_life'", EditText.class);
    // This view is cast only to TextView, so the target field must be declared as TextView or a
    // supertype of it, whatever the view in the layout is.
    target.et_find_demand = Utils.findRequiredViewAsType(source, R.id.et_find_demand, "field 'et_find_demand'", TextView.class);
    target.ll_spinner_zrf = Utils.findRequiredViewAsType(source, R.id.ll_spinner_zrf, "field 'll_spinner_zrf'", LinearLayout.class);
    target.et_find_floor = Utils.findRequiredViewAsType(source, R.id.et_find_floor, "field 'et_find_floor'", EditText.class);
    target.sgv_ss = Utils.findRequiredViewAsType(source, R.id.sgv_ss, "field 'sgv_ss'", ScrollGridView.class);
    target.et_find_explain = Utils.findRequiredViewAsType(source, R.id.et_find_explain, "field 'et_find_explain'", EditText.class);
    target.tv_find_publish = Utils.findRequiredViewAsType(source, R.id.tv_find_publish, "field 'tv_find_publish'", TextView.class);
    target.ll_demand = Utils.findRequiredViewAsType(source, R.id.ll_demand, "field 'll_demand'", LinearLayout.class);
    target.et_find_area = Utils.findRequiredViewAsType(source, R.id.et_find_area, "field 'et_find_area'", EditText.class);
    target.et_find_max_area = Utils.findRequiredViewAsType(source, R.id.et_find_max_area, "field 'et_find_max_area'", EditText.class);
    target.et_find_shop = Utils.findRequiredViewAsType(source, R.id.et_find_shop, "field 'et_find_shop'", EditText.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_find_zj = Utils.findRequiredViewAsType(source, R.id.tv_find_zj, "field 'tv_find_zj'", TextView.class);
    target.tv_find_qy = Utils.findRequiredViewAsType(source, R.id.tv_find_qy, "field 'tv_find_qy'", TextView.class);
    target.tv_find_jy = Utils.findRequiredViewAsType(source, R.id.tv_find_jy, "field 'tv_find_jy'", TextView.class);
    target.tv_find_zrf = Utils.findRequiredViewAsType(source, R.id.tv_find_zrf, "field 'tv_find_zrf'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting the fields to null stops the activity holding references to these views once unbind
    // has run.
    target.rel_left = null;
    target.lin_title = null;
    target.ll_spinner_zj = null;
    target.et_min_money = null;
    target.et_max_money = null;
    target.ll_spinner_qy = null;
    target.et_find_name = null;
    target.et_find_phone = null;
    target.ll_spinner_jy = null;
    target.et_find_life = null;
    target.et_find_demand = null;
    target.ll_spinner_zrf = null;
    target.et_find_floor = null;
    target.sgv_ss = null;
    target.et_find_explain = null;
    target.tv_find_publish = null;
    target.ll_demand = null;
    target.et_find_area = null;
    target.et_find_max_area = null;
    target.et_find_shop = null;
    target.tv_money = null;
    target.tv_find_zj = null;
    target.tv_find_qy = null;
    target.tv_find_jy = null;
    target.tv_find_zrf = null;

    this.target = null;
  }
}
