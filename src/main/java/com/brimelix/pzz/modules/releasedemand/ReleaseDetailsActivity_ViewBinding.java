/*
 * Connects the activity's annotated view fields to the views of a given layout, and later releases
 * them. The constructor stores the target, then looks up each view by resource ID and casts it to
 * the field's type. unbind clears the same fields and the stored target, so it can succeed only
 * once per binding.
 */
package com.brimelix.pzz.modules.releasedemand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimelix.pzz.R;
import com.brimelix.pzz.widget.ScrollGridView;

/**
 * The type parameter lets one binding serve any subclass of ReleaseDetailsActivity while keeping
 * the target's static type.
 */
public class ReleaseDetailsActivity_ViewBinding<T extends ReleaseDetailsActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null as the sign that the bindings are
     * already cleared.
     */
    protected T target;

    @UiThread
    public ReleaseDetailsActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.rel_left = Utils.findRequiredViewAsType(source, R.id.rel_left, "field 'rel_left'", RelativeLayout.class);
        target.lin_title = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'lin_title'", RelativeLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_details_date = Utils.findRequiredViewAsType(source, R.id.tv_details_date, "field 'tv_details_date'", TextView.class);
        target.tv_details_title = Utils.findRequiredViewAsType(source, R.id.tv_details_title, "field 'tv_details_title'", TextView.class);
        target.tv_details_number = Utils.findRequiredViewAsType(source, R.id.tv_details_number, "field 'tv_details_number'", TextView.class);
        target.tv_details_name = Utils.findRequiredViewAsType(source, R.id.tv_details_name, "field 'tv_details_name'", TextView.class);
        target.tv_details_area = Utils.findRequiredViewAsType(source, R.id.tv_details_area, "field 'tv_details_area'", TextView.class);
        target.tv_details_budget = Utils.findRequiredViewAsType(source, R.id.tv_details_budget, "field 'tv_details_budget'", TextView.class);
        target.tv_details_operate = Utils.findRequiredViewAsType(source, R.id.tv_details_operate, "field 'tv_details_operate'", TextView.class);
        target.tv_details_district = Utils.findRequiredViewAsType(source, R.id.tv_details_district, "field 'tv_details_district'", TextView.class);
        target.tv_details_year = Utils.findRequiredViewAsType(source, R.id.tv_details_year, "field 'tv_details_year'", TextView.class);
        target.tv_details_demand = Utils.findRequiredViewAsType(source, R.id.tv_details_demand, "field 'tv_details_demand'", TextView.class);
        target.tv_details_transfer = Utils.findRequiredViewAsType(source, R.id.tv_details_transfer, "field 'tv_details_transfer'", TextView.class);
        target.tv_details_floor = Utils.findRequiredViewAsType(source, R.id.tv_details_floor, "field 'tv_details_floor'", TextView.class);
        target.tv_details_shop = Utils.findRequiredViewAsType(source, R.id.tv_details_shop, "field 'tv_details_shop'", TextView.class);
        // The view with this ID must be a ScrollGridView, not just any grid, or the cast fails.
        target.sgv_ss = Utils.findRequiredViewAsType(source, R.id.sgv_ss, "field 'sgv_ss'", ScrollGridView.class);
        target.tv_details_collect = Utils.findRequiredViewAsType(source, R.id.tv_details_collect, "field 'tv_details_collect'", LinearLayout.class);
        target.icon_bookmark = Utils.findRequiredViewAsType(source, R.id.icon_bookmark, "field 'icon_bookmark'", ImageView.class);
        target.tv_details_instruction = Utils.findRequiredViewAsType(source, R.id.tv_details_instruction, "field 'tv_details_instruction'", TextView.class);
        target.tv_release_content = Utils.findRequiredViewAsType(source, R.id.tv_release_content, "field 'tv_release_content'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field drops the activity's references to the view tree. Any later use of
        // these fields in the activity sees null.
        target.rel_left = null;
        target.lin_title = null;
        target.tv_title = null;
        target.tv_details_date = null;
        target.tv_details_title = null;
        target.tv_details_number = null;
        target.tv_details_name = null;
        target.tv_details_area = null;
        target.tv_details_budget = null;
        target.tv_details_operate = null;
        target.tv_details_district = null;
        target.tv_details_year = null;
        target.tv_details_demand = null;
        target.tv_details_transfer = null;
        target.tv_details_floor = null;
        target.tv_details_shop = null;
        target.sgv_ss = null;
        target.tv_details_collect = null;
        target.icon_bookmark = null;
        target.tv_details_instruction = null;
        target.tv_release_content = null;

        // Clearing the target last marks this binding as used, which the check at the top of
        // unbind relies on.
        this.target = null;
    }
}
