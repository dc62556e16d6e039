/*
 * Assigns ReleaseCompletedActivity's two LinearLayout fields from views found by id under the
 * root. unbind nulls both fields and the target, so a repeated unbind throws.
 */
package com.brimelix.pzz.modules.completed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimelix.pzz.R;

public class ReleaseCompletedActivity_ViewBinding<T extends ReleaseCompletedActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ReleaseCompletedActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a LinearLayout.
    target.ll_return = Utils.findRequiredViewAsType(source, R.id.ll_return, "field 'll_return'", LinearLayout.class);
    target.ll_see = Utils.findRequiredViewAsType(source, R.id.ll_see, "field 'll_see'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_return = null;
    target.ll_see = null;

    this.target = null;
  }
}
