/*
 * Binds six LoginActivity fields from the source view: the ed_phone and ed_idenfy inputs, the
 * tv_login and tv_send texts and the rel_back and rel_send areas; unbind nulls them all and drops
 * the target.
 */
package com.brimelix.pzz.modules.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimelix.pzz.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if source lacks the id or the view is not the given
    // type, so binding stops at the first mismatch and the fields after it are not assigned.
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditText.class);
    target.ed_idenfy = Utils.findRequiredViewAsType(source, R.id.ed_idenfy, "field 'ed_idenfy'", EditText.class);
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.rel_back = Utils.findRequiredViewAsType(source, R.id.rel_back, "field 'rel_back'", RelativeLayout.class);
    target.rel_send = Utils.findRequiredViewAsType(source, R.id.rel_send, "field 'rel_send'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ed_phone = null;
    target.ed_idenfy = null;
    target.tv_login = null;
    target.tv_send = null;
    target.rel_back = null;
    target.rel_send = null;

    this.target = null;
  }
}
