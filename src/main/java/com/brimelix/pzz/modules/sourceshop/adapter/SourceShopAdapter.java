/*
 * Binds one published-shop record to each list row. Each row's thumbnail is loaded through Glide,
 * and its title, state text and creation time are copied into text views. Its price is formatted
 * with a rent unit picked from the rent type. The row layout id and the backing list come in
 * through the constructor, and BaseQuickAdapter calls convert once per row it binds.
 */
package com.brimelix.pzz.modules.sourceshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimelix.pzz.R;
import com.brimelix.pzz.models.MyPublishShopsListModel;

import java.util.List;

public class SourceShopAdapter extends BaseQuickAdapter<MyPublishShopsListModel.shopPublishBean> {

    /**
     * layoutResId must name a row layout that contains every view id convert looks up.
     */
    public SourceShopAdapter(int layoutResId, List<MyPublishShopsListModel.shopPublishBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final MyPublishShopsListModel.shopPublishBean shopListModel) {
        ImageView tv_shopThumbnailImgPath = baseViewHolder.getView(R.id.tv_shopThumbnailImgPath);
        TextView tv_shopTitle = baseViewHolder.getView(R.id.tv_shopTitle);
        TextView tv_shopStateText = baseViewHolder.getView(R.id.tv_shopStateText);
        TextView tv_shopPrice = baseViewHolder.getView(R.id.tv_shopPrice);
        ImageView im_modify = baseViewHolder.getView(R.id.im_modify);
        LinearLayout ll_delete = baseViewHolder.getView(R.id.ll_delete);
        TextView tv_time = baseViewHolder.getView(R.id.tv_time);
        // The default image shows while loading and on failure, so a recycled row shows it rather
        // than the previous shop's thumbnail until the new image arrives.
        Glide.with(mContext).load(shopListModel.getShopThumbnailImgPath())
                .placeholder(R.drawable.img_default)
                .error(R.drawable.img_default)
                .into(tv_shopThumbnailImgPath);
        tv_shopTitle.setText(shopListModel.getShopTitle());
        tv_shopStateText.setText(shopListModel.getShopStateText());
        // A price of exactly "0" is shown as the negotiable label instead of a number, and any
        // other value gets a unit appended.
        if (shopListModel.getShopPrice().equals("0")){
            tv_shopPrice.setText("面议");
        }else {
            // The unit stays empty for rent types other than yearly or monthly, so price "35" with
            // another type shows just "35".
            String rentUnit="";
            // Yearly rent is given in units of ten thousand yuan, so "12" with the yearly type
            // reads as 12万元/年, while monthly "8000" reads 8000元/月.
            if ("年租金".equals(shopListModel.getShopRentType())){
                rentUnit="万元/年";
            }else if ("月租金".equals(shopListModel.getShopRentType())){
                rentUnit="元/月";
            }
            tv_shopPrice.setText(shopListModel.getShopPrice()+rentUnit);
        }
        // createTime is shown exactly as received, with no formatting.
        tv_time.setText(shopListModel.getCreateTime());

        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        im_modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
