/*
 * Assigns WelcomeActivity's img_wel image, tv_count text and rel_count area from the source view
 * at construction and nulls them on unbind, then releases the activity reference.
 */
package com.brimelix.pzz.modules.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimelix.pzz.R;

public class WelcomeActivity_ViewBinding<T extends WelcomeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WelcomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws with the field name in its message when source has no such id or the view has another
    // type.
    target.img_wel = Utils.findRequiredViewAsType(source, R.id.img_wel, "field 'img_wel'", ImageView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.rel_count = Utils.findRequiredViewAsType(source, R.id.rel_count, "field 'rel_count'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img_wel = null;
    target.tv_count = null;
    target.rel_count = null;

    // Cleared last, so a later unbind sees null and throws.
    this.target = null;
  }
}
