/*
 * Binds each shop model into a recycled grid cell. convert loads the thumbnail through Glide, with
 * the default image as placeholder and on error, and sets the title and rent. It shows the top
 * badge only when the auditing state is exactly "1". It then rebuilds up to three purple label
 * chips from the comma-separated labels string, copying each chip's layout params from tv_demo in
 * the item layout.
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

import java.util.ArrayList;
import java.util.List;

public class ShopGridAdapter extends BaseQuickAdapter<ShopListModel> {

    private ShopGridAdapter customerAdapter;

    /**
     * layoutResId must be a layout holding the ids lin_sign, tv_demo, img, img_top, tv_name and
     * tv_shop_rent, since convert looks up every one of them.
     */
    public ShopGridAdapter(int layoutResId, List<ShopListModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ShopListModel shopListModel) {

        LinearLayout lin_sign = baseViewHolder.getView(R.id.lin_sign);
        TextView tv_demo = baseViewHolder.getView(R.id.tv_demo);
        ImageView img = baseViewHolder.getView(R.id.img);
        ImageView img_top = baseViewHolder.getView(R.id.img_top);
        TextView tv_name = baseViewHolder.getView(R.id.tv_name);
        TextView tv_shop_rent = baseViewHolder.getView(R.id.tv_shop_rent);
        Glide.with(mContext).load(shopListModel.getShopThumbnailImgPath())
                .placeholder(R.drawable.img_default).error(R.drawable.img_default).into(img);
        tv_name.setText(shopListModel.getShopTitle());
        tv_shop_rent.setText(shopListModel.getShopRent());
        String sign = shopListModel.getShopLables();

        // A null or empty state and any value other than "1" both hide the badge, so the first and
        // last branches give the same result.
        if (TextUtils.isEmpty(shopListModel.getShopAuditingState())) {
            img_top.setVisibility(View.GONE);
        } else if ("1".equals(shopListModel.getShopAuditingState())) {

            img_top.setVisibility(View.VISIBLE);
        } else {
            img_top.setVisibility(View.GONE);
        }
        ///标签
        // Cleared first so chips from an earlier bind of this cell don't stay or pile up.
        lin_sign.removeAllViews();
        if (!TextUtils.isEmpty(sign)) {
            // String.split drops trailing empty strings, so "A,B," yields two labels while "A,,B"
            // keeps an empty middle chip.
            String[] split = sign.split(",");
            List<String> list_sign = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                list_sign.add(split[i]);
            }
            int size = list_sign.size();
            // Caps the chips at three: "A,B,C,D" shows A, B and C only.
            if (size > 3) {
                size = 3;
            }
            for (int i = 0; i < size; i++) {
                TextView tv = new TextView(mContext);
                tv.setText(list_sign.get(i));
                tv.setBackgroundColor(mContext.getResources().getColor(R.color.purple));
                tv.setTextColor(mContext.getResources().getColor(R.color.white));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                tv.setGravity(Gravity.CENTER);
                tv.setMaxLines(1);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setPadding(3, 3, 3, 3);
                // Every chip gets the same LayoutParams object taken from tv_demo, so its size
                // follows that template view in the layout.
                tv.setLayoutParams(tv_demo.getLayoutParams());

                LinearLayout lin = new LinearLayout(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // The first chip sits flush left; each later wrapper gets a 10-pixel left margin
                // (raw px, not dp) as spacing.
                if (i != 0) {
                    params.setMargins(10, 0, 0, 0);
                }
                lin.setLayoutParams(params);
                lin.addView(tv);
                lin_sign.addView(lin);
            }
        }

    }
}
