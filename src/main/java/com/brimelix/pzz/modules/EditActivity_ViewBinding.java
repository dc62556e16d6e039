/*
 * Connects EditActivity's annotated view fields to the inflated layout. The constructor looks up
 * each id under source, casts the view to the field's declared type and assigns it into target,
 * and unbind sets each of those fields back to null. Butter Knife's findRequiredViewAsType throws
 * when a view is absent or has another type, and the quoted field name goes in the message. The
 * binding needs the layout in place, and unbind may run only once because it clears target.
 */
package com.brimelix.pzz.modules;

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

public class EditActivity_ViewBinding<T extends EditActivity> implements Unbinder {
  /**
   * Set only from construction until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public EditActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rel_left = Utils.findRequiredViewAsType(source, R.id.rel_left, "field 'rel_left'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.lin_title = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'lin_title'", RelativeLayout.class);
    target.et_sell_mj = Utils.findRequiredViewAsType(source, R.id.et_sell_mj, "field 'et_sell_mj'", EditText.class);
    target.et_sell_dz = Utils.findRequiredViewAsType(source, R.id.et_sell_dz, "field 'et_sell_dz'", EditText.class);
    target.et_sell_dh = Utils.findRequiredViewAsType(source, R.id.et_sell_dh, "field 'et_sell_dh'", EditText.class);
    // et_sell_zb is bound as a TextView, matching its declared type in EditActivity.
    target.et_sell_zb = Utils.findRequiredViewAsType(source, R.id.et_sell_zb, "field 'et_sell_zb'", TextView.class);
    target.ll_sell_dw = Utils.findRequiredViewAsType(source, R.id.ll_sell_dw, "field 'll_sell_dw'", LinearLayout.class);
    target.tv_sell_publish = Utils.findRequiredViewAsType(source, R.id.tv_sell_publish, "field 'tv_sell_publish'", TextView.class);
    target.img_sell1 = Utils.findRequiredViewAsType(source, R.id.img_sell1, "field 'img_sell1'", ImageView.class);
    target.img_sell2 = Utils.findRequiredViewAsType(source, R.id.img_sell2, "field 'img_sell2'", ImageView.class);
    target.img_sell3 = Utils.findRequiredViewAsType(source, R.id.img_sell3, "field 'img_sell3'", ImageView.class);
    target.et_sell_jg = Utils.findRequiredViewAsType(source, R.id.et_sell_jg, "field 'et_sell_jg'", EditText.class);
    target.et_sell_bz = Utils.findRequiredViewAsType(source, R.id.et_sell_bz, "field 'et_sell_bz'", EditText.class);
    target.ll_spinner_zj = Utils.findRequiredViewAsType(source, R.id.ll_spinner_zj, "field 'll_spinner_zj'", LinearLayout.class);
    target.tv_find_zj = Utils.findRequiredViewAsType(source, R.id.tv_find_zj, "field 'tv_find_zj'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rel_left = null;
    target.tv_title = null;
    target.lin_title = null;
    target.et_sell_mj = null;
    target.et_sell_dz = null;
    target.et_sell_dh = null;
    target.et_sell_zb = null;
    target.ll_sell_dw = null;
    target.tv_sell_publish = null;
    target.img_sell1 = null;
    target.img_sell2 = null;
    target.img_sell3 = null;
    target.et_sell_jg = null;
    target.et_sell_bz = null;
    target.ll_spinner_zj = null;
    target.tv_find_zj = null;
    target.tv_money = null;

    // Dropping the reference releases the activity and makes any later unbind call fail.
    this.target = null;
  }
}
