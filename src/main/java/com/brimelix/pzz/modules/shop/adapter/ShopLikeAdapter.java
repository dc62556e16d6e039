/*
 * A ListView-style adapter that shows shop entries from a list it holds by reference, so changes
 * to that list appear on the next redraw. getCount and getItem read the list directly, and the
 * item id is simply the position. getView inflates a fresh item_shop view on every call. It fills
 * in the thumbnail, title, rent, introduction and a grey background, shows the top badge only for
 * auditing state "1", and adds up to three small grey label chips.
 */
package com.brimelix.pzz.modules.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brimelix.pzz.R;
import com.brimelix.pzz.models.ShopListModel;
import com.brimelix.pzz.modules.main.adapter.SignAdapter;
import com.brimelix.pzz.util.ViewHolderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 猜你喜欢商户
 */
public class ShopLikeAdapter extends BaseAdapter {

    private Context context;
    private List<ShopListModel> list;
    private SignAdapter adapter;

    /**
     * The list is stored as given and not copied; a null list makes getCount throw.
     */
    public ShopLikeAdapter(List<ShopListModel> list, Context context) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ShopListModel shopListModel = list.get(position);
        // convertView is ignored, so each row is newly inflated and nothing from an earlier row
        // carries over.
        View view = LayoutInflater.from(context).inflate(R.layout
                .item_shop, parent, false);

        LinearLayout lin_sign = ViewHolderUtil.get(view, R.id.lin_sign);
        ImageView img = ViewHolderUtil.get(view, R.id.img);
        ImageView img_top = ViewHolderUtil.get(view, R.id.img_top);
        TextView tv_name = ViewHolderUtil.get(view, R.id.tv_name);
        TextView tv_demo = ViewHolderUtil.get(view, R.id.tv_demo);
        TextView tv_shopIntroduce = ViewHolderUtil.get(view, R.id.tv_shopIntroduce);
        LinearLayout lin_bg = ViewHolderUtil.get(view, R.id.lin_bg);
        TextView tv_shop_rent = ViewHolderUtil.get(view, R.id.tv_shop_rent);
        Glide.with(context).load(shopListModel.getShopThumbnailImgPath())
                .placeholder(R.drawable.img_default).error(R.drawable.img_default).into(img);
        tv_name.setText(shopListModel.getShopTitle());
        tv_shop_rent.setText(shopListModel.getShopRent());
        String sign = shopListModel.getShopLables();
        tv_shopIntroduce.setText(shopListModel.getShopIntroduce());
        // The grey_2 background is set again on every bind, overriding whatever the layout
        // declares for lin_bg.
        lin_bg.setBackgroundColor(context.getResources().getColor(R.color.grey_2));
        // Only the exact string "1" shows the badge; null, empty or any other state hides it.
        if (TextUtils.isEmpty(shopListModel.getShopAuditingState())) {
            img_top.setVisibility(View.GONE);
        } else if ("1".equals(shopListModel.getShopAuditingState())) {

            img_top.setVisibility(View.VISIBLE);
        } else {
            img_top.setVisibility(View.GONE);
        }
        ///标签
        if (!TextUtils.isEmpty(sign)) {
            // "A,B,C,D" gives four labels; trailing empty pieces are dropped by String.split.
            String[] split = sign.split(",");
            List<String> list_sign = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                list_sign.add(split[i]);
            }
            // Clearing only inside this branch is enough here, because the view was just inflated
            // and starts without added chips.
            lin_sign.removeAllViews();
            int size = list_sign.size();
            // At most three chips are shown, so a fourth label onward is never displayed.
            if (size > 3) {
                size = 3;
            }
            for (int i = 0; i < size; i++) {
                TextView tv = new TextView(context);
                tv.setText(list_sign.get(i));
                tv.setBackgroundColor(context.getResources().getColor(R.color.grey_6));
                tv.setTextColor(context.getResources().getColor(R.color.grey_7));
                // These chips use grey colours and 8sp text, and each takes tv_demo's shared
                // LayoutParams object.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
                tv.setGravity(Gravity.CENTER);
                tv.setMaxLines(1);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setPadding(3, 3, 3, 3);
                tv.setLayoutParams(tv_demo.getLayoutParams());

                LinearLayout lin = new LinearLayout(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // The first chip has no margin; later wrappers get a 10-pixel left gap.
                if (i != 0) {
                    params.setMargins(10, 0, 0, 0);
                }
                lin.setLayoutParams(params);
                lin.addView(tv);
                lin_sign.addView(lin);
            }
        }

        return view;
    }
}
