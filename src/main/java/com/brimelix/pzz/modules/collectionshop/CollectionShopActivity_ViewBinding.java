/*
 * Connects CollectionShopActivity's five view fields to views found by id under the given root,
 * and clears them on unbind. The constructor needs every id to be present with the right type,
 * because findRequiredViewAsType throws rather than leaving a field null. unbind works once; a
 * second call finds target null and throws IllegalStateException.
 */
package com.brimelix.pzz.modules.collectionshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimelix.pzz.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class CollectionShopActivity_ViewBinding<T extends CollectionShopActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CollectionShopActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rel_left = Utils.findRequiredViewAsType(source, R.id.rel_left, "field 'rel_left'", RelativeLayout.class);
    target.lin_title = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'lin_title'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recy_vc = Utils.findRequiredViewAsType(source, R.id.recy_vc, "field 'recy_vc'", RecyclerView.class);
    target.ptr_vc = Utils.findRequiredViewAsType(source, R.id.ptr_vc, "field 'ptr_vc'", PtrClassicFrameLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rel_left = null;
    target.lin_title = null;
    target.tv_title = null;
    target.recy_vc = null;
    target.ptr_vc = null;

    // Setting target to null marks the binding as cleared, which the check at the top of unbind
    // relies on.
    this.target = null;
  }
}
