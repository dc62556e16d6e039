/*
 * A BaseQuickAdapter that fills the tv_name view of each row with a SearchTypeModel's display
 * value. ShopFragment uses it for the business-area list.
 */
package com.brimelix.pzz.modules.shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimelix.pzz.R;
import com.brimelix.pzz.models.SearchTypeModel;

import java.util.List;

public class SingleLineAdapter extends BaseQuickAdapter<SearchTypeModel> {

    private SingleLineAdapter customerAdapter;

    public SingleLineAdapter(int layoutResId, List<SearchTypeModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SearchTypeModel searchTypeModel) {
        // Only the display value is shown. The model's id and type stay in the item, which
        // ShopFragment's click handler passes to choose.
        baseViewHolder.setText(R.id.tv_name,searchTypeModel.getDisplayValue());
    }
}
