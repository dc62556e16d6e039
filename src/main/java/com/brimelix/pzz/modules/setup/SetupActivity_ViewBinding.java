/*
 * Attaches the settings layout's nine views from a root view to a SetupActivity's fields: the
 * header, the rows for cache, version and about, their texts and a confirm text. The constructor
 * must run first. unbind nulls every field it set, then the target, and throws if called again.
 */
package com.brimelix.pzz.modules.setup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimelix.pzz.R;

public class SetupActivity_ViewBinding<T extends SetupActivity> implements Unbinder {
  /**
   * Held from construction until unbind, and its null state marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public SetupActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing under source or the view
    // has another class.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rel_left = Utils.findRequiredViewAsType(source, R.id.rel_left, "field 'rel_left'", RelativeLayout.class);
    target.ll_cache = Utils.findRequiredViewAsType(source, R.id.ll_cache, "field 'll_cache'", LinearLayout.class);
    target.ll_version = Utils.findRequiredViewAsType(source, R.id.ll_version, "field 'll_version'", LinearLayout.class);
    target.tv_cache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tv_cache'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tv_determine = Utils.findRequiredViewAsType(source, R.id.tv_determine, "field 'tv_determine'", TextView.class);
    target.ll_about = Utils.findRequiredViewAsType(source, R.id.ll_about, "field 'll_about'", LinearLayout.class);
    target.lin_title = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'lin_title'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.rel_left = null;
    target.ll_cache = null;
    target.ll_version = null;
    target.tv_cache = null;
    target.tv_version = null;
    target.tv_determine = null;
    target.ll_about = null;
    target.lin_title = null;

    this.target = null;
  }
}
