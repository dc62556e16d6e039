/*
 * Fills a PhotoActivity's banner and rel_left fields from the source view when constructed and
 * nulls both on unbind; target is held only between these two calls.
 */
package com.brimelix.pzz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimelix.pzz.widget.MoreImageView;

public class PhotoActivity_ViewBinding<T extends PhotoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PhotoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, when source lacks this id or the view is not a MoreImageView.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MoreImageView.class);
    target.rel_left = Utils.findRequiredViewAsType(source, R.id.rel_left, "field 'rel_left'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.rel_left = null;

    this.target = null;
  }
}
