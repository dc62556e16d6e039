/*
 * List adapter that puts each PriceAreaListModel's display name into the tv_name view of the given
 * row layout.
 */
package com.brimelix.pzz.modules.shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimelix.pzz.R;
import com.brimelix.pzz.models.PriceAreaListModel;

import java.util.List;

public class PriceAdapter extends BaseQuickAdapter<PriceAreaListModel>{
    private PriceAdapter customerAdapter;

    public PriceAdapter(int layoutResId, List<PriceAreaListModel> data) {
        super(layoutResId, data);

    }

    /**
     * Only the text changes per row; the layout passed to the constructor decides the rest of its
     * look.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, PriceAreaListModel priceAreaListModel) {
        baseViewHolder.setText(R.id.tv_name,priceAreaListModel.getPriceDisplayName());
    }
}
