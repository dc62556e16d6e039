/*
 * Fills the view fields of a MainFragment from an inflated layout and later clears them again, as
 * a ButterKnife Unbinder. The constructor looks up each field's view by its resource id under the
 * given source view and casts it to the field's type. unbind sets every one of those fields back
 * to null and forgets the target. The two steps share only the target reference, so a binding is
 * used once: construct it, then call unbind at most once.
 */
package com.brimelix.pzz.modules.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimelix.pzz.R;
import com.brimelix.pzz.widget.BannerHeaderView;
import com.brimelix.pzz.widget.MyScrollView;
import com.brimelix.pzz.widget.ScrollGridView;

/**
 * The type parameter lets an instance of any MainFragment subclass be bound, since only fields
 * reachable through MainFragment are assigned.
 */
public class MainFragment_ViewBinding<T extends MainFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind treats null here as the sign that the
   * fields were already cleared.
   */
  protected T target;

  @UiThread
  public MainFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup needs a view with this id inside source whose type fits the field, or
    // ButterKnife throws an IllegalStateException that quotes the field description. The lookups
    // run in this order and nothing is undone on failure, so the fields assigned above a failing
    // one keep their views.
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", MyScrollView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.rel_bg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'rel_bg'", RelativeLayout.class);
    target.rel_middle = Utils.findRequiredViewAsType(source, R.id.rel_middle, "field 'rel_middle'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerHeaderView.class);
    target.ed_search = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'ed_search'", EditText.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.lin_list = Utils.findRequiredViewAsType(source, R.id.lin_list, "field 'lin_list'", LinearLayout.class);
    target.rel_find_shop_1 = Utils.findRequiredViewAsType(source, R.id.rel_find_shop_1, "field 'rel_find_shop_1'", RelativeLayout.class);
    target.img_adv = Utils.findRequiredViewAsType(source, R.id.img_adv, "field 'img_adv'", ImageView.class);
    target.img_more = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'img_more'", ImageView.class);
    target.img_search = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'img_search'", ImageView.class);
    // No cast is applied here because the field takes a plain View, so any view under this id is
    // accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.sg_zp = Utils.findRequiredViewAsType(source, R.id.sg_zp, "field 'sg_zp'", ScrollGridView.class);
    target.sg_mp = Utils.findRequiredViewAsType(source, R.id.sg_mp, "field 'sg_mp'", ScrollGridView.class);
    target.tv_wyzp_1 = Utils.findRequiredViewAsType(source, R.id.tv_wyzp_1, "field 'tv_wyzp_1'", TextView.class);
    target.lin_wyzp_1 = Utils.findRequiredViewAsType(source, R.id.lin_wyzp_1, "field 'lin_wyzp_1'", LinearLayout.class);
    target.tv_wyzp_2 = Utils.findRequiredViewAsType(source, R.id.tv_wyzp_2, "field 'tv_wyzp_2'", TextView.class);
    target.lin_wyzp_2 = Utils.findRequiredViewAsType(source, R.id.lin_wyzp_2, "field 'lin_wyzp_2'", LinearLayout.class);
    target.tv_wymp_3 = Utils.findRequiredViewAsType(source, R.id.tv_wymp_3, "field 'tv_wymp_3'", TextView.class);
    target.lin_wymp_3 = Utils.findRequiredViewAsType(source, R.id.lin_wymp_3, "field 'lin_wymp_3'", LinearLayout.class);
    target.tv_wymp_4 = Utils.findRequiredViewAsType(source, R.id.tv_wymp_4, "field 'tv_wymp_4'", TextView.class);
    target.lin_wymp_4 = Utils.findRequiredViewAsType(source, R.id.lin_wymp_4, "field 'lin_wymp_4'", LinearLayout.class);
    target.rel_left = Utils.findRequiredViewAsType(source, R.id.rel_left, "field 'rel_left'", RelativeLayout.class);
    target.lin_ckxp = Utils.findRequiredViewAsType(source, R.id.lin_ckxp, "field 'lin_ckxp'", LinearLayout.class);
    target.lin_bwzp = Utils.findRequiredViewAsType(source, R.id.lin_bwzp, "field 'lin_bwzp'", LinearLayout.class);
    target.lin_wtzp = Utils.findRequiredViewAsType(source, R.id.lin_wtzp, "field 'lin_wtzp'", LinearLayout.class);
    target.lin_dtzp = Utils.findRequiredViewAsType(source, R.id.lin_dtzp, "field 'lin_dtzp'", LinearLayout.class);
    target.tv_shops_count_today = Utils.findRequiredViewAsType(source, R.id.tv_shops_count_today, "field 'tv_shops_count_today'", TextView.class);
    target.tv_shops_count_total = Utils.findRequiredViewAsType(source, R.id.tv_shops_count_total, "field 'tv_shops_count_total'", TextView.class);
    target.tv_search_shops_people_count = Utils.findRequiredViewAsType(source, R.id.tv_search_shops_people_count, "field 'tv_search_shops_people_count'", TextView.class);
    target.rel_bwzp = Utils.findRequiredViewAsType(source, R.id.rel_bwzp, "field 'rel_bwzp'", RelativeLayout.class);
    target.lin_zzzp = Utils.findRequiredViewAsType(source, R.id.lin_zzzp, "field 'lin_zzzp'", LinearLayout.class);
    target.lin_zxkf = Utils.findRequiredViewAsType(source, R.id.lin_zxkf, "field 'lin_zxkf'", LinearLayout.class);
    target.lin_zp_qz = Utils.findRequiredViewAsType(source, R.id.lin_zp_qz, "field 'lin_zp_qz'", LinearLayout.class);
    target.lin_vip = Utils.findRequiredViewAsType(source, R.id.lin_vip, "field 'lin_vip'", LinearLayout.class);
    target.lin_cssp = Utils.findRequiredViewAsType(source, R.id.lin_cssp, "field 'lin_cssp'", LinearLayout.class);
    target.lin_zxgw = Utils.findRequiredViewAsType(source, R.id.lin_zxgw, "field 'lin_zxgw'", LinearLayout.class);
    target.lin_60bz = Utils.findRequiredViewAsType(source, R.id.lin_60bz, "field 'lin_60bz'", LinearLayout.class);
    target.lin_mfzp = Utils.findRequiredViewAsType(source, R.id.lin_mfzp, "field 'lin_mfzp'", LinearLayout.class);
    target.lin_mp_qg = Utils.findRequiredViewAsType(source, R.id.lin_mp_qg, "field 'lin_mp_qg'", LinearLayout.class);
  }

  /**
   * Reverses the constructor field by field; this list must mirror the lookups above, so a field
   * added to or removed from one needs the same change in the other.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping these references means the fragment no longer keeps its old views reachable through
    // its own fields once unbind has run.
    target.scroll = null;
    target.title = null;
    target.rel_bg = null;
    target.rel_middle = null;
    target.banner = null;
    target.ed_search = null;
    target.tv_left = null;
    target.lin = null;
    target.lin_list = null;
    target.rel_find_shop_1 = null;
    target.img_adv = null;
    target.img_more = null;
    target.img_search = null;
    target.view = null;
    target.sg_zp = null;
    target.sg_mp = null;
    target.tv_wyzp_1 = null;
    target.lin_wyzp_1 = null;
    target.tv_wyzp_2 = null;
    target.lin_wyzp_2 = null;
    target.tv_wymp_3 = null;
    target.lin_wymp_3 = null;
    target.tv_wymp_4 = null;
    target.lin_wymp_4 = null;
    target.rel_left = null;
    target.lin_ckxp = null;
    target.lin_bwzp = null;
    target.lin_wtzp = null;
    target.lin_dtzp = null;
    target.tv_shops_count_today = null;
    target.tv_shops_count_total = null;
    target.tv_search_shops_people_count = null;
    target.rel_bwzp = null;
    target.lin_zzzp = null;
    target.lin_zxkf = null;
    target.lin_zp_qz = null;
    target.lin_vip = null;
    target.lin_cssp = null;
    target.lin_zxgw = null;
    target.lin_60bz = null;
    target.lin_mfzp = null;
    target.lin_mp_qg = null;

    // Clearing the reference last is what makes the check above fire on any later call.
    this.target = null;
  }
}
