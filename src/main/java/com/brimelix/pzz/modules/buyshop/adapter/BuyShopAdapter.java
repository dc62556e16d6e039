/*
 * Shows a list of facility models as tappable icons. getView inflates a new row for each position
 * and picks the model's "yes" or "no" image from its state. The row's click listener flips that
 * state. The click writes into the held list and then calls notifyDataSetChanged(list), so every
 * row redraws and the tapped one shows its other image. The list reference is stored as given, so
 * the toggled states are visible in the caller's own list.
 */
package com.brimelix.pzz.modules.buyshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brimelix.pzz.R;
import com.brimelix.pzz.modules.findshop.model.FindFacilitiesModel;
import com.brimelix.pzz.util.ViewHolderUtil;

import java.util.List;

public class BuyShopAdapter extends BaseAdapter {

    private Context context;
    private List<FindFacilitiesModel> list;

    public BuyShopAdapter(List<FindFacilitiesModel> list, Context context) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the held list reference before asking for a redraw. getCount, getItem and getView
     * then read from whichever list was set last.
     */
    public void notifyDataSetChanged(List<FindFacilitiesModel> list) {
        this.list = list;
        notifyDataSetChanged();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final FindFacilitiesModel findFacilitiesModel = list.get(position);
        View item = LayoutInflater.from(context).inflate(R.layout.item_findshop, null);
        final ImageView iv_img = ViewHolderUtil.get(item, R.id.iv_img);
        if (findFacilitiesModel.isState()) {
            iv_img.setImageResource(findFacilitiesModel.getImg_yes());
        } else {
            iv_img.setImageResource(findFacilitiesModel.getImg_no());
        }
        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: tapping an icon whose model is true sets it to false and redraws, so
                // the row then shows getImg_no().
                if (findFacilitiesModel.isState()) {
                    list.get(position).setState(false);
                    notifyDataSetChanged(list);
                } else {
                    list.get(position).setState(true);
                    notifyDataSetChanged(list);
                }
            }
        });
        return item;
    }
}
