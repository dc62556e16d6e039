/*
 * Connects ShopFragment's view fields to the views of its inflated layout and disconnects them
 * again. The constructor looks up each id in the source view and writes the result into the
 * matching field of the target. unbind nulls the same fields and then forgets the target, so the
 * fragment stops referencing these views. Any view field added to ShopFragment for binding needs a
 * line in both methods, or it is either never set or never released.
 */
package com.brimelix.pzz.modules.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.brimelix.pzz.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ShopFragment_ViewBinding<T extends ShopFragment> implements Unbinder {
  /**
   * The fragment being bound; set by the constructor and cleared by unbind, which is how a second
   * unbind is detected.
   */
  protected T target;

  /**
   * Runs on the UI thread. findRequiredViewAsType throws if an id is absent from source or the
   * view is not of the given class, so a layout edit that removes or retypes any of these views
   * fails here, with the quoted field name in the message.
   */
  @UiThread
  public ShopFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.rel_bg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'rel_bg'", RelativeLayout.class);
    target.rel_left = Utils.findRequiredViewAsType(source, R.id.rel_left, "field 'rel_left'", RelativeLayout.class);
    target.rel_middle = Utils.findRequiredViewAsType(source, R.id.rel_middle, "field 'rel_middle'", RelativeLayout.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    // The layout id is labels while the field is labelsView; the quoted text names the field, not
    // the id.
    target.labelsView = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labelsView'", LabelsView.class);
    target.lin_diag_area = Utils.findRequiredViewAsType(source, R.id.lin_diag_area, "field 'lin_diag_area'", LinearLayout.class);
    target.lin_dialog_measure = Utils.findRequiredViewAsType(source, R.id.lin_dialog_measure, "field 'lin_dialog_measure'", LinearLayout.class);
    target.lin_dialog_price = Utils.findRequiredViewAsType(source, R.id.lin_dialog_price, "field 'lin_dialog_price'", LinearLayout.class);
    target.ed_search = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'ed_search'", EditText.class);
    target.rel_area = Utils.findRequiredViewAsType(source, R.id.rel_area, "field 'rel_area'", RelativeLayout.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.img_area = Utils.findRequiredViewAsType(source, R.id.img_area, "field 'img_area'", ImageView.class);
    target.rel_measure = Utils.findRequiredViewAsType(source, R.id.rel_measure, "field 'rel_measure'", RelativeLayout.class);
    target.tv_measure = Utils.findRequiredViewAsType(source, R.id.tv_measure, "field 'tv_measure'", TextView.class);
    target.img_measure = Utils.findRequiredViewAsType(source, R.id.img_measure, "field 'img_measure'", ImageView.class);
    target.rel_price = Utils.findRequiredViewAsType(source, R.id.rel_price, "field 'rel_price'", RelativeLayout.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.img_price = Utils.findRequiredViewAsType(source, R.id.img_price, "field 'img_price'", ImageView.class);
    target.lin_screen = Utils.findRequiredViewAsType(source, R.id.lin_screen, "field 'lin_screen'", LinearLayout.class);
    target.recy_area = Utils.findRequiredViewAsType(source, R.id.recy_area, "field 'recy_area'", RecyclerView.class);
    target.recy_measure = Utils.findRequiredViewAsType(source, R.id.recy_measure, "field 'recy_measure'", RecyclerView.class);
    target.recy_price = Utils.findRequiredViewAsType(source, R.id.recy_price, "field 'recy_price'", RecyclerView.class);
    // Grid and list each have their own pull-to-refresh container; both pairs are bound regardless
    // of which one the fragment shows.
    target.recy_shop_grid = Utils.findRequiredViewAsType(source, R.id.recy_shop_grid, "field 'recy_shop_grid'", RecyclerView.class);
    target.ptr_shop_grid = Utils.findRequiredViewAsType(source, R.id.ptr_shop_grid, "field 'ptr_shop_grid'", PtrClassicFrameLayout.class);
    target.recy_shop = Utils.findRequiredViewAsType(source, R.id.recy_shop, "field 'recy_shop'", RecyclerView.class);
    target.ptr_shop = Utils.findRequiredViewAsType(source, R.id.ptr_shop, "field 'ptr_shop'", PtrClassicFrameLayout.class);
    target.tv_area_left = Utils.findRequiredViewAsType(source, R.id.tv_area_left, "field 'tv_area_left'", TextView.class);
    target.tv_busniss_left = Utils.findRequiredViewAsType(source, R.id.tv_busniss_left, "field 'tv_busniss_left'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling each field means the fragment object no longer keeps these views reachable after
    // unbinding.
    target.title = null;
    target.rel_bg = null;
    target.rel_left = null;
    target.rel_middle = null;
    target.tv_left = null;
    target.labelsView = null;
    target.lin_diag_area = null;
    target.lin_dialog_measure = null;
    target.lin_dialog_price = null;
    target.ed_search = null;
    target.rel_area = null;
    target.tv_area = null;
    target.img_area = null;
    target.rel_measure = null;
    target.tv_measure = null;
    target.img_measure = null;
    target.rel_price = null;
    target.tv_price = null;
    target.img_price = null;
    target.lin_screen = null;
    target.recy_area = null;
    target.recy_measure = null;
    target.recy_price = null;
    target.recy_shop_grid = null;
    target.ptr_shop_grid = null;
    target.recy_shop = null;
    target.ptr_shop = null;
    target.tv_area_left = null;
    target.tv_busniss_left = null;

    // Cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}
