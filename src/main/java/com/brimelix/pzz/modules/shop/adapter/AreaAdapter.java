/*
 * List adapter that puts each AreaListModel's name into the tv_name view of the given row layout.
 */
package com.brimelix.pzz.modules.shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimelix.pzz.R;
import com.brimelix.pzz.models.AreaListModel;

import java.util.List;

public class AreaAdapter extends BaseQuickAdapter<AreaListModel>{
    private AreaAdapter customerAdapter;

    public AreaAdapter(int layoutResId, List<AreaListModel> data) {
        super(layoutResId, data);

    }

    /**
     * Called per bound row; only the text changes, the row layout supplies the rest.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, AreaListModel areaListModel) {
        baseViewHolder.setText(R.id.tv_name,areaListModel.getName());
    }
}
