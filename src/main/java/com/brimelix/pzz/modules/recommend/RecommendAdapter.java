package com.brimelix.pzz.modules.recommend;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimelix.pzz.R;
import com.brimelix.pzz.models.FindShopModel;

import java.util.List;

/**
 * Binds each recommendation row. The area gets a ㎡ suffix; the other fields are shown as returned.
 */
public class RecommendAdapter extends BaseQuickAdapter<FindShopModel.FindshopBean> {


    /**
     * layoutResId is the row layout inflated for every item.
     */
    public RecommendAdapter(int layoutResId, List<FindShopModel.FindshopBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, FindShopModel.FindshopBean releseDemandModel) {
        baseViewHolder.setText(R.id.tv_title, releseDemandModel.getReqTitle())
                .setText(R.id.tv_date,releseDemandModel.getReqCreatetime())
                .setText(R.id.tv_area,releseDemandModel.getReqMeasureArea()+"㎡")
                .setText(R.id.tv_rent,releseDemandModel.getReqRent())
                .setText(R.id.tv_district,releseDemandModel.getReqAddress());

    }
}
