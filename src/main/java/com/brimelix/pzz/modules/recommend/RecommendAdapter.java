/*
 * Fills each row of the item_release_demand layout from one FindshopBean. The library calls
 * convert for each item it shows, and each call sets five text views on the row's holder by
 * chaining setText.
 */
package com.brimelix.pzz.modules.recommend;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimelix.pzz.R;
import com.brimelix.pzz.models.FindShopModel;

import java.util.List;

public class RecommendAdapter extends BaseQuickAdapter<FindShopModel.FindshopBean> {


    public RecommendAdapter(int layoutResId, List<FindShopModel.FindshopBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, FindShopModel.FindshopBean findshopBean) {
        baseViewHolder.setText(R.id.tv_title, findshopBean.getReqTitle())
                .setText(R.id.tv_date,findshopBean.getReqCreatetime())
                .setText(R.id.tv_area,findshopBean.getReqMeasureArea()+"㎡")
                .setText(R.id.tv_rent,findshopBean.getReqRent())
                .setText(R.id.tv_district,findshopBean.getReqAddress());

    }
}
