/*
 * Fills each row of a requirement list with one entry's title, creation date, area, rent and
 * address; the quick-adapter base class calls convert once per row it binds and looks up each text
 * view by id.
 */
package com.brimelix.pzz.modules.releasedemand.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimelix.pzz.R;
import com.brimelix.pzz.models.MyCollectModel;

import java.util.List;

public class ReleaseDemandAdapter extends BaseQuickAdapter<MyCollectModel.requirementListBean> {

    public ReleaseDemandAdapter(int layoutResId, List<MyCollectModel.requirementListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyCollectModel.requirementListBean releaseDemandModel) {
        // Each setText returns the same holder, so the calls chain; the area value gets the "㎡"
        // suffix by string concatenation, e.g. 120 shows as "120㎡".
        baseViewHolder.setText(R.id.tv_title, releaseDemandModel.getReqTitle())
                .setText(R.id.tv_date, releaseDemandModel.getReqCreatetime())
                .setText(R.id.tv_area, releaseDemandModel.getReqMeasureArea() +"㎡")
                .setText(R.id.tv_rent, releaseDemandModel.getReqRent())
                .setText(R.id.tv_district, releaseDemandModel.getReqAddress());
    }
}
