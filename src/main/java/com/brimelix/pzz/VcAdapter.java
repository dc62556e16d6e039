/*
 * List adapter for the demo screen. It fills each item_vc row with four strings from a VCModel and
 * registers the phone view for child clicks.
 */
package com.brimelix.pzz;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimelix.pzz.models.VCModel;

import java.util.List;

public class VcAdapter extends BaseQuickAdapter<VCModel> {
    private VcAdapter customerAdapter;
    public VcAdapter(int layoutResId, List<VCModel> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, VCModel model) {
        // addOnClickListener on tv_phone makes taps on the phone text arrive as child clicks,
        // which DemoFragment handles in onItemChildClick.
        baseViewHolder.setText(R.id.tv_name, model.getCustomerInfoVistorName())
                .setText(R.id.tv_phone, model.getCustomerInfoVistorPhone())
                .setText(R.id.tv_gw, model.getCustomerInfoReceptionName())
                .setText(R.id.tv_build, model.getCustomerInfoBuildingName())
                .addOnClickListener(R.id.tv_phone);
    }
}
