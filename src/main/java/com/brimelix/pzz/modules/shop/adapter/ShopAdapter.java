/*
 * Fills the shop list from ShopListModel items, each shown either as an advert row or as a shop
 * card. An isShop of "0" turns the row into a full-width advert image sized from the screen width.
 * Any other value shows the shop card with thumbnail, title, rent, introduction, top badge and up
 * to three label chips, built the same way as in BannerAdapter. Because recycled rows can switch
 * between the two kinds, each branch sets the visibility of both lin_bg and img_adv.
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
import com.brimelix.pzz.models.ShopListModel;
import com.brimelix.pzz.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopAdapter extends BaseQuickAdapter<ShopListModel>{
    private ShopAdapter customerAdapter;

    public ShopAdapter(int layoutResId, List<ShopListModel> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ShopListModel shopListModel) {
        LinearLayout lin_sign=baseViewHolder.getView(R.id.lin_sign);
        LinearLayout lin_bg=baseViewHolder.getView(R.id.lin_bg);
        TextView tv_demo=baseViewHolder.getView(R.id.tv_demo);
        ImageView img=baseViewHolder.getView(R.id.img);
        ImageView img_top=baseViewHolder.getView(R.id.img_top);
        ImageView img_adv=baseViewHolder.getView(R.id.img_adv);
        TextView tv_name=baseViewHolder.getView(R.id.tv_name);
        TextView tv_shopIntroduce=baseViewHolder.getView(R.id.tv_shopIntroduce);
        TextView tv_shop_rent=baseViewHolder.getView(R.id.tv_shop_rent);
        String sign;//标签
        int count_sign;
        // "0".equals is null-safe, so an item with no isShop value is shown as a shop card.
        if ("0".equals(shopListModel.getIsShop())){
            ViewGroup.LayoutParams vParams=img_adv.getLayoutParams();
            // Keeps the advert at 350/1080 of the screen width: 1080px gives 350px, 720px gives
            // 720*350/1080 = 233 after integer division. Multiplying first matters, since 350/1080
            // alone truncates to 0.
            vParams.height=DisplayUtil.getMobileWidth(mContext)*350/1080;
            img_adv.setLayoutParams(vParams);

            lin_bg.setVisibility(View.GONE);
            img_adv.setVisibility(View.VISIBLE);
            // Unlike the shop thumbnail, the advert load sets no placeholder or error drawable.
            Glide.with(mContext)
                    .load(shopListModel.getAdvImg())
                    .into(img_adv);
        }else {
            lin_bg.setVisibility(View.VISIBLE);
            img_adv.setVisibility(View.GONE);
            Glide.with(mContext)
                    .load(shopListModel.getShopThumbnailImgPath())
                    .placeholder(R.drawable.img_default)
                    .error(R.drawable.img_default)
                    .into(img);
            tv_name.setText(shopListModel.getShopTitle());
            tv_shop_rent.setText(shopListModel.getShopRent());
            tv_shopIntroduce.setText(shopListModel.getShopIntroduce());
            sign=shopListModel.getShopLables();
            // The badge shows only for auditing state "1"; empty, null or any other value hides
            // it.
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
            // "a,b,c,d" becomes four labels and only the first three get chips; an empty or null
            // label string leaves lin_sign empty after the clear above.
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
                    // Chip size comes from the tv_demo view in the row layout; text is 8sp on one
                    // ellipsized line with 3px padding.
                    tv.setLayoutParams(tv_demo.getLayoutParams());

                    // Each chip gets its own wrapper so a 10px left margin can separate it from
                    // the previous one; the first chip has none.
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
}
