/*
 * Attaches the five views of the feedback layout, among them an EditText and two header areas, to
 * a FeedbackActivity's fields, and detaches them again. The constructor fills the fields from the
 * given root view. unbind nulls them and then the stored target, so a second unbind throws.
 */
package com.brimelix.pzz.modules.my.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimelix.pzz.R;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FeedbackActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, naming the quoted field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rel_left = Utils.findRequiredViewAsType(source, R.id.rel_left, "field 'rel_left'", RelativeLayout.class);
    target.rel_right = Utils.findRequiredViewAsType(source, R.id.rel_right, "field 'rel_right'", RelativeLayout.class);
    target.tv_feed_back = Utils.findRequiredViewAsType(source, R.id.tv_feed_back, "field 'tv_feed_back'", TextView.class);
    target.ed_feed_value = Utils.findRequiredViewAsType(source, R.id.ed_feed_value, "field 'ed_feed_value'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.rel_left = null;
    target.rel_right = null;
    target.tv_feed_back = null;
    target.ed_feed_value = null;

    this.target = null;
  }
}
