/*
 * Fills shop cards from ShopListMapFindModel items: a Glide-loaded thumbnail, title, rent,
 * introduction, a top badge and up to three label chips. Unlike ShopAdapter it has no advert rows,
 * so every card forces the shop layout visible and hides the advert image.
 */
package com.brimelix.pzz.modules.shop.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimelix.pzz.R;
import com.brimelix.pzz.models.ShopListMapFindModel;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends BaseQuickAdapter<ShopListMapFindModel>{
    private BannerAdapter customerAdapter;

    public BannerAdapter(int layoutResId, List<ShopListMapFindModel> data) {
        super(layoutResId, data);

    }

    /**
     * Runs for every bound row, recycled ones included, so each view's state is set explicitly
     * instead of being left from a previous item.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, ShopListMapFindModel shopListModel) {
        LinearLayout lin_sign=baseViewHolder.getView(R.id.lin_sign);
        LinearLayout lin_bg=baseViewHolder.getView(R.id.lin_bg);
        TextView tv_demo=baseViewHolder.getView(R.id.tv_demo);
        ImageView img=baseViewHolder.getView(R.id.img);
        ImageView img_adv=baseViewHolder.getView(R.id.img_adv);
        ImageView img_top=baseViewHolder.getView(R.id.img_top);
        TextView tv_name=baseViewHolder.getView(R.id.tv_name);
        TextView tv_shop_rent=baseViewHolder.getView(R.id.tv_shop_rent);
        TextView tv_shopIntroduce=baseViewHolder.getView(R.id.tv_shopIntroduce);
        String sign;//标签
        int count_sign;
        lin_bg.setVisibility(View.VISIBLE);
        img_adv.setVisibility(View.GONE);

        // img_default is shown while the thumbnail loads and also when the load fails.
        Glide.with(mContext)
                .load(shopListModel.getShopThumbnailImgPath())
                .placeholder(R.drawable.img_default)
                .error(R.drawable.img_default)
                .into(img);
        tv_name.setText(shopListModel.getShopTitle());
        tv_shop_rent.setText(shopListModel.getShopRent());

        sign=shopListModel.getShopLables();

        tv_shopIntroduce.setText(shopListModel.getShopIntroduce());
        // The badge shows only for auditing state "1"; empty, null or any other value hides it.
        if (TextUtils.isEmpty(shopListModel.getShopAuditingState())){
            img_top.setVisibility(View.GONE);
        }else {
            if ("1".equals(shopListModel.getShopAuditingState())){
                img_top.setVisibility(View.VISIBLE);
            }else {
                img_top.setVisibility(View.GONE);
            }
        }

        // clear labels left over from a recycled view
        lin_sign.removeAllViews();
        // Labels arrive as one comma-separated string: "a,b,c,d" splits into four and only a, b
        // and c get chips. String.split drops trailing empty pieces, so "a,b," gives two chips.
        if (!TextUtils.isEmpty(sign)){
            String[] split=sign.split(",");
            List<String> list_sign=new ArrayList<>();
            for (int i=0;i<split.length;i++){
                list_sign.add(split[i]);
            }

            count_sign=list_sign.size();
            if (count_sign>3){
                count_sign=3;
            }
            for (int i=0;i<count_sign;i++){
                TextView tv=new TextView(mContext);
                tv.setText(list_sign.get(i));
                tv.setBackgroundColor(mContext.getResources().getColor(R.color.grey_6));
                tv.setTextColor(mContext.getResources().getColor(R.color.grey_7));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,8.0f);
                tv.setGravity(Gravity.CENTER);
                tv.setMaxLines(1);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setPadding(3,3,3,3);
                // Each chip takes its layout params from the tv_demo view in the row layout; 8sp
                // text on one ellipsized line with 3px padding keeps long labels inside that size.
                tv.setLayoutParams(tv_demo.getLayoutParams());
                // Each chip sits in its own wrapper so the 10px left margin below spaces chips
                // apart, with no margin before the first.
                LinearLayout lin=new LinearLayout(mContext);
                LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                if (i!=0){
                    params.setMargins(10,0,0,0);
                }
                lin.setLayoutParams(params);
                lin.addView(tv);
                lin_sign.addView(lin);
            }
        }
    }
}
