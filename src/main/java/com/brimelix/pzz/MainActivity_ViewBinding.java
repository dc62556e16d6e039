/*
 * Puts a MainActivity's bottom navigation bar into its field when built from the inflated source
 * view, and clears that field again on unbind.
 */
package com.brimelix.pzz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimelix.bottomnavigationviewlibrary.BottomNavigationView;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.bottomNavigationViews = Utils.findRequiredViewAsType(source, R.id.bottomNavigation, "field 'bottomNavigationViews'", BottomNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: unbind nulls it, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bottomNavigationViews = null;

    this.target = null;
  }
}
