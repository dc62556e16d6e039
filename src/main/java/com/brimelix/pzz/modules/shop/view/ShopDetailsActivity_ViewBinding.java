/*
 * Binds the views of the shop details layout to the fields of a ShopDetailsActivity or a subclass
 * of it, and later clears them. The constructor looks up each view by resource id under source and
 * assigns it to the matching target field; it fails at once if a required view is absent or has
 * another type. unbind nulls every field the constructor set and drops the target. Construction
 * comes before unbind, and unbind can succeed only once, because a second call finds target
 * already null and throws.
 */
package com.brimelix.pzz.modules.shop.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.donkingliang.labels.LabelsView;
import com.brimelix.pzz.R;
import com.brimelix.pzz.widget.BannerHeaderDetailView;
import com.brimelix.pzz.widget.MyScrollView;
import com.brimelix.pzz.widget.ScrollGridView;
import com.brimelix.pzz.widget.ScrollListView;

/**
 * Generic over T so the same binding serves ShopDetailsActivity and any subclass. Fields are
 * assigned directly from this class, so each bound field must be visible within this package and
 * cannot be private.
 */
public class ShopDetailsActivity_ViewBinding<T extends ShopDetailsActivity> implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind. It is null after unbind, which is the
   * state the guard in unbind checks.
   */
  protected T target;

  @UiThread
  public ShopDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in this order and stop at the first failure. A layout lacking any one of these
    // ids makes the constructor throw IllegalStateException, and fields after the failing one stay
    // unassigned.
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", MyScrollView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerHeaderDetailView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.lin_title_middle = Utils.findRequiredViewAsType(source, R.id.lin_title_middle, "field 'lin_title_middle'", LinearLayout.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.rel_left = Utils.findRequiredViewAsType(source, R.id.rel_left, "field 'rel_left'", RelativeLayout.class);
    // The field name and the id differ here: labelsView is bound to R.id.labels. Renaming the id
    // in the layout must be matched in this lookup; the field name plays no part in finding the
    // view.
    target.labelsView = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labelsView'", LabelsView.class);
    target.rel_collect = Utils.findRequiredViewAsType(source, R.id.rel_collect, "field 'rel_collect'", RelativeLayout.class);
    target.img_collect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'img_collect'", ImageView.class);
    target.tv_collect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tv_collect'", TextView.class);
    target.tv_call = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tv_call'", TextView.class);
    target.tv_call_pbb = Utils.findRequiredViewAsType(source, R.id.tv_call_pbb, "field 'tv_call_pbb'", TextView.class);
    target.tv_call_shop = Utils.findRequiredViewAsType(source, R.id.tv_call_shop, "field 'tv_call_shop'", TextView.class);
    target.rel_pyxx = Utils.findRequiredViewAsType(source, R.id.rel_pyxx, "field 'rel_pyxx'", RelativeLayout.class);
    target.tv_pyxx = Utils.findRequiredViewAsType(source, R.id.tv_pyxx, "field 'tv_pyxx'", TextView.class);
    target.lin_pyxx = Utils.findRequiredViewAsType(source, R.id.lin_pyxx, "field 'lin_pyxx'", LinearLayout.class);
    target.lin_address = Utils.findRequiredViewAsType(source, R.id.lin_address, "field 'lin_address'", LinearLayout.class);
    target.rel_pybg = Utils.findRequiredViewAsType(source, R.id.rel_pybg, "field 'rel_pybg'", RelativeLayout.class);
    target.tv_pybg = Utils.findRequiredViewAsType(source, R.id.tv_pybg, "field 'tv_pybg'", TextView.class);
    target.lin_pybg = Utils.findRequiredViewAsType(source, R.id.lin_pybg, "field 'lin_pybg'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.rel_jyzk = Utils.findRequiredViewAsType(source, R.id.rel_jyzk, "field 'rel_jyzk'", RelativeLayout.class);
    target.tv_jyzk = Utils.findRequiredViewAsType(source, R.id.tv_jyzk, "field 'tv_jyzk'", TextView.class);
    target.lin_jyzk = Utils.findRequiredViewAsType(source, R.id.lin_jyzk, "field 'lin_jyzk'", LinearLayout.class);
    target.tv_update_time = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tv_update_time'", TextView.class);
    target.tv_shopRentType = Utils.findRequiredViewAsType(source, R.id.tv_shopRentType, "field 'tv_shopRentType'", TextView.class);
    target.tv_shopRent = Utils.findRequiredViewAsType(source, R.id.tv_shopRent, "field 'tv_shopRent'", TextView.class);
    target.tv_shopTransferFee = Utils.findRequiredViewAsType(source, R.id.tv_shopTransferFee, "field 'tv_shopTransferFee'", TextView.class);
    target.tv_shopAvailableMeasure = Utils.findRequiredViewAsType(source, R.id.tv_shopAvailableMeasure, "field 'tv_shopAvailableMeasure'", TextView.class);
    target.tv_shopNo = Utils.findRequiredViewAsType(source, R.id.tv_shopNo, "field 'tv_shopNo'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_shopIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_shopIntroduce, "field 'tv_shopIntroduce'", TextView.class);
    target.tv_shopType = Utils.findRequiredViewAsType(source, R.id.tv_shopType, "field 'tv_shopType'", TextView.class);
    target.tv_shopSaleState = Utils.findRequiredViewAsType(source, R.id.tv_shopSaleState, "field 'tv_shopSaleState'", TextView.class);
    target.tv_shopFaceWidth = Utils.findRequiredViewAsType(source, R.id.tv_shopFaceWidth, "field 'tv_shopFaceWidth'", TextView.class);
    target.tv_shopFloor = Utils.findRequiredViewAsType(source, R.id.tv_shopFloor, "field 'tv_shopFloor'", TextView.class);
    target.tv_shopCurrentBusiness = Utils.findRequiredViewAsType(source, R.id.tv_shopCurrentBusiness, "field 'tv_shopCurrentBusiness'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_shopBusinessArea = Utils.findRequiredViewAsType(source, R.id.tv_shopBusinessArea, "field 'tv_shopBusinessArea'", TextView.class);
    target.tv_shopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shopAddress, "field 'tv_shopAddress'", TextView.class);
    target.tv_shopStreet = Utils.findRequiredViewAsType(source, R.id.tv_shopStreet, "field 'tv_shopStreet'", TextView.class);
    target.tv_shopPropertiyRight = Utils.findRequiredViewAsType(source, R.id.tv_shopPropertiyRight, "field 'tv_shopPropertiyRight'", TextView.class);
    target.tv_shopBuildMeasure = Utils.findRequiredViewAsType(source, R.id.tv_shopBuildMeasure, "field 'tv_shopBuildMeasure'", TextView.class);
    // Fields ending in _1 are bound to their own ids and are separate views from their unsuffixed
    // namesakes, such as tv_shopAvailableMeasure. Setting text on one does not change the other.
    target.tv_shopAvailableMeasure_1 = Utils.findRequiredViewAsType(source, R.id.tv_shopAvailableMeasure_1, "field 'tv_shopAvailableMeasure_1'", TextView.class);
    target.tv_shopDepth = Utils.findRequiredViewAsType(source, R.id.tv_shopDepth, "field 'tv_shopDepth'", TextView.class);
    target.tv_shopFloorHeight = Utils.findRequiredViewAsType(source, R.id.tv_shopFloorHeight, "field 'tv_shopFloorHeight'", TextView.class);
    target.tv_shopCut = Utils.findRequiredViewAsType(source, R.id.tv_shopCut, "field 'tv_shopCut'", TextView.class);
    target.tv_shopRunState = Utils.findRequiredViewAsType(source, R.id.tv_shopRunState, "field 'tv_shopRunState'", TextView.class);
    target.tv_shopRunYears = Utils.findRequiredViewAsType(source, R.id.tv_shopRunYears, "field 'tv_shopRunYears'", TextView.class);
    target.tv_shopBrandState = Utils.findRequiredViewAsType(source, R.id.tv_shopBrandState, "field 'tv_shopBrandState'", TextView.class);
    target.tv_shopRent_1 = Utils.findRequiredViewAsType(source, R.id.tv_shopRent_1, "field 'tv_shopRent_1'", TextView.class);
    target.tv_shopRentType_1 = Utils.findRequiredViewAsType(source, R.id.tv_shopRentType_1, "field 'tv_shopRentType_1'", TextView.class);
    target.tv_shopDeposit = Utils.findRequiredViewAsType(source, R.id.tv_shopDeposit, "field 'tv_shopDeposit'", TextView.class);
    target.tv_shopRunIndustry_1 = Utils.findRequiredViewAsType(source, R.id.tv_shopRunIndustry_1, "field 'tv_shopRunIndustry_1'", TextView.class);
    target.tv_shopCurrentLeaseYears = Utils.findRequiredViewAsType(source, R.id.tv_shopCurrentLeaseYears, "field 'tv_shopCurrentLeaseYears'", TextView.class);
    target.tv_shopSurplusYears = Utils.findRequiredViewAsType(source, R.id.tv_shopSurplusYears, "field 'tv_shopSurplusYears'", TextView.class);
    target.tv_shopLimitYears = Utils.findRequiredViewAsType(source, R.id.tv_shopLimitYears, "field 'tv_shopLimitYears'", TextView.class);
    target.tv_shopRenew = Utils.findRequiredViewAsType(source, R.id.tv_shopRenew, "field 'tv_shopRenew'", TextView.class);
    target.tv_shopTransferFee_1 = Utils.findRequiredViewAsType(source, R.id.tv_shopTransferFee_1, "field 'tv_shopTransferFee_1'", TextView.class);
    target.tv_shopTransferContent = Utils.findRequiredViewAsType(source, R.id.tv_shopTransferContent, "field 'tv_shopTransferContent'", TextView.class);
    target.tv_shop_title = Utils.findRequiredViewAsType(source, R.id.tv_shop_title, "field 'tv_shop_title'", TextView.class);
    target.tv_shopProfit = Utils.findRequiredViewAsType(source, R.id.tv_shopProfit, "field 'tv_shopProfit'", TextView.class);
    target.tv_leaseType = Utils.findRequiredViewAsType(source, R.id.tv_leaseType, "field 'tv_leaseType'", TextView.class);
    // These two use the custom ScrollGridView and ScrollListView classes. The class argument must
    // be the view's class in the layout or a superclass of it, or the lookup throws.
    target.sc_labelList1 = Utils.findRequiredViewAsType(source, R.id.sc_labelList1, "field 'sc_labelList1'", ScrollGridView.class);
    target.sc_like = Utils.findRequiredViewAsType(source, R.id.sc_like, "field 'sc_like'", ScrollListView.class);
    target.img_photo = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'img_photo'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.rel_call = Utils.findRequiredViewAsType(source, R.id.rel_call, "field 'rel_call'", RelativeLayout.class);
    // Another field whose name differs from its id: mMapView is bound to R.id.bmapView.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing the field. The nulling below can still reach the
    // activity, while this binding already counts as unbound.
    T target = this.target;
    // A second unbind finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments every bound field in the activity reads null. Any code that runs
    // after unbind, such as callbacks or delayed tasks, must not dereference these fields.
    target.scroll = null;
    target.title = null;
    target.banner = null;
    target.tv_title = null;
    target.lin_title_middle = null;
    target.lin = null;
    target.rel_left = null;
    target.labelsView = null;
    target.rel_collect = null;
    target.img_collect = null;
    target.tv_collect = null;
    target.tv_call = null;
    target.tv_call_pbb = null;
    target.tv_call_shop = null;
    target.rel_pyxx = null;
    target.tv_pyxx = null;
    target.lin_pyxx = null;
    target.lin_address = null;
    target.rel_pybg = null;
    target.tv_pybg = null;
    target.lin_pybg = null;
    // unbind only drops references. It calls no method on webView or mMapView, so any cleanup
    // those views need has to happen in the activity itself.
    target.webView = null;
    target.rel_jyzk = null;
    target.tv_jyzk = null;
    target.lin_jyzk = null;
    target.tv_update_time = null;
    target.tv_shopRentType = null;
    target.tv_shopRent = null;
    target.tv_shopTransferFee = null;
    target.tv_shopAvailableMeasure = null;
    target.tv_shopNo = null;
    target.tv_address = null;
    target.tv_shopIntroduce = null;
    target.tv_shopType = null;
    target.tv_shopSaleState = null;
    target.tv_shopFaceWidth = null;
    target.tv_shopFloor = null;
    target.tv_shopCurrentBusiness = null;
    target.tv_area = null;
    target.tv_shopBusinessArea = null;
    target.tv_shopAddress = null;
    target.tv_shopStreet = null;
    target.tv_shopPropertiyRight = null;
    target.tv_shopBuildMeasure = null;
    target.tv_shopAvailableMeasure_1 = null;
    target.tv_shopDepth = null;
    target.tv_shopFloorHeight = null;
    target.tv_shopCut = null;
    target.tv_shopRunState = null;
    target.tv_shopRunYears = null;
    target.tv_shopBrandState = null;
    target.tv_shopRent_1 = null;
    target.tv_shopRentType_1 = null;
    target.tv_shopDeposit = null;
    target.tv_shopRunIndustry_1 = null;
    target.tv_shopCurrentLeaseYears = null;
    target.tv_shopSurplusYears = null;
    target.tv_shopLimitYears = null;
    target.tv_shopRenew = null;
    target.tv_shopTransferFee_1 = null;
    target.tv_shopTransferContent = null;
    target.tv_shop_title = null;
    target.tv_shopProfit = null;
    target.tv_leaseType = null;
    target.sc_labelList1 = null;
    target.sc_like = null;
    target.img_photo = null;
    target.tv_name = null;
    target.tv_no = null;
    target.rel_call = null;
    // Clearing follows the constructor's order. The assignments are independent, so their order
    // carries no dependency.
    target.mMapView = null;
  }
}
