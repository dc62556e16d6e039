/*
 * List adapter that puts each MeasureAreaListModel's display name into the tv_name view of the
 * given row layout.
 */
package com.brimelix.pzz.modules.shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimelix.pzz.R;
import com.brimelix.pzz.models.MeasureAreaListModel;

import java.util.List;

public class MeasureAdapter extends BaseQuickAdapter<MeasureAreaListModel>{
    private MeasureAdapter customerAdapter;

    public MeasureAdapter(int layoutResId, List<MeasureAreaListModel> data) {
        super(layoutResId, data);

    }

    /**
     * Only the text changes per row; the layout passed to the constructor decides the rest of the
     * row's look.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, MeasureAreaListModel measureAreaListModel) {
        baseViewHolder.setText(R.id.tv_name,measureAreaListModel.getMeasureDisplayName());
    }
}
