/*
 * Binds a list of ShopListModel entries to shop rows, each showing a thumbnail loaded through
 * Glide, a title, a rent, a top marker and up to four label chips. Each getView call inflates
 * item_shop against the parent and fills it straight from the model at that position, so nothing
 * is cached between rows. Labels arrive as one comma-separated string and become TextViews built
 * in code, styled to match the tv_demo view from the layout.
 */
package com.brimelix.pzz.modules.main.adapter;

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
import com.brimelix.pzz.util.ViewHolderUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopMainAdapter extends BaseAdapter {
    private Context context;
    private List<ShopListModel> list;
    private SignAdapter adapter;

    public ShopMainAdapter(List<ShopListModel> list, Context context) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShopListModel shopListModel = list.get(position);
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop, parent, false);
        LinearLayout lin_sign = ViewHolderUtil.get(view, R.id.lin_sign);
        ImageView img = ViewHolderUtil.get(view, R.id.img);
        ImageView img_top = ViewHolderUtil.get(view, R.id.img_top);
        TextView tv_name = ViewHolderUtil.get(view, R.id.tv_name);
        TextView tv_demo = ViewHolderUtil.get(view, R.id.tv_demo);
        LinearLayout lin_bg = ViewHolderUtil.get(view, R.id.lin_bg);
        TextView tv_shop_rent = ViewHolderUtil.get(view, R.id.tv_shop_rent);
        // The default image covers both the loading period and a failed or missing path.
        Glide.with(context).load(shopListModel.getShopThumbnailImgPath()).
                placeholder(R.drawable.img_default).error(R.drawable.img_default).into(img);
        tv_name.setText(shopListModel.getShopTitle());
        tv_shop_rent.setText(shopListModel.getShopRent());
        String sign = shopListModel.getShopLables();
        lin_bg.setBackgroundColor(context.getResources().getColor(R.color.grey_2));

        // The top marker is visible only when the auditing state equals "1"; null, empty or any
        // other value hides it.
        if (TextUtils.isEmpty(shopListModel.getShopAuditingState())) {
            img_top.setVisibility(View.GONE);
        } else {
            if ("1".equals(shopListModel.getShopAuditingState())) {
                img_top.setVisibility(View.VISIBLE);
            } else {
                img_top.setVisibility(View.GONE);
            }
        }

        if (!TextUtils.isEmpty(sign)) {
            // String.split drops trailing empty pieces but keeps inner ones, so "a,,b" yields
            // three labels with an empty middle one, while "a,b," yields two.
            String[] parts = sign.split(",");
            List<String> list_sign = new ArrayList<>();
            for (int i = 0; i < parts.length; i++) {
                list_sign.add(parts[i]);
            }

            // Cleared before adding so the label row holds only this shop's chips.
            lin_sign.removeAllViews();
            // show at most four labels
            int size = 0;
            // Example: "a,b,c,d,e" splits into five parts, so size becomes 4 and only a to d are
            // shown.
            if (list_sign.size() > 4) {
                size = 4;
            } else {
                size = list_sign.size();
            }

            for (int i = 0; i < size; i++) {
                TextView tv = new TextView(context);
                tv.setText(list_sign.get(i));
                tv.setBackgroundColor(context.getResources().getColor(R.color.purple));
                tv.setTextColor(context.getResources().getColor(R.color.white));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                tv.setGravity(Gravity.CENTER);
                tv.setMaxLines(1);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setPadding(3, 3, 3, 3);
                // Reuses tv_demo's layout params so each built chip takes the template view's size
                // settings.
                tv.setLayoutParams(tv_demo.getLayoutParams());
                LinearLayout lin = new LinearLayout(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Each chip sits in its own wrapper, and every wrapper after the first gets a
                // 10-pixel left margin to space the chips apart.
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
