/*
 * Connects FeedbackListActivity's view fields to the views in its layout and later disconnects
 * them. The constructor looks up six views by id in source and stores them in the target's fields.
 * unbind sets those fields to null and drops the target, so a second unbind call throws.
 */
package com.brimelix.pzz.modules.my.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimelix.pzz.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class FeedbackListActivity_ViewBinding<T extends FeedbackListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FeedbackListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails right away if the id is missing from the layout or the view is
    // of a different class, instead of leaving the field null.
    target.rel_left = Utils.findRequiredViewAsType(source, R.id.rel_left, "field 'rel_left'", RelativeLayout.class);
    target.rel_right = Utils.findRequiredViewAsType(source, R.id.rel_right, "field 'rel_right'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_feed_back = Utils.findRequiredViewAsType(source, R.id.tv_feed_back, "field 'tv_feed_back'", TextView.class);
    target.recy_fd = Utils.findRequiredViewAsType(source, R.id.recy_fd, "field 'recy_fd'", ListView.class);
    target.ptr_fd = Utils.findRequiredViewAsType(source, R.id.ptr_fd, "field 'ptr_fd'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind has already run, so a repeated call is rejected with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rel_left = null;
    target.rel_right = null;
    target.tv_title = null;
    target.tv_feed_back = null;
    target.recy_fd = null;
    target.ptr_fd = null;

    // Dropping the target reference is also what makes the check above reject a second call.
    this.target = null;
  }
}
