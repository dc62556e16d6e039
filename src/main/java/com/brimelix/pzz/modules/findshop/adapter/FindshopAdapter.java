/*
 * Shows a set of facility icons, each of which switches between two images when tapped. Every row
 * reads one FindFacilitiesModel and shows its yes or no image according to its state flag. A click
 * flips that flag and asks the adapter to redraw, so the new image comes from the next getView
 * call.
 */
package com.brimelix.pzz.modules.findshop.adapter;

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

public class FindshopAdapter extends BaseAdapter {
    private Context context;
    private List<FindFacilitiesModel> list;

    public FindshopAdapter(List<FindFacilitiesModel> list, Context context) {
        this.context = context;
        this.list = list;
    }

    /**
     * Swaps in the new list reference before refreshing; the list passed in is used as it is, not
     * merged with the old one.
     */
    public void notifyDataSetChanged(List<FindFacilitiesModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The list must not be null, or this and every other accessor throws.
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
        // A new row is inflated on every call, and convertView is not reused.
        View view = LayoutInflater.from(context).inflate(R.layout.item_findshop, null);
        final ImageView imageView = ViewHolderUtil.get(view, R.id.iv_img);

        if (findFacilitiesModel.isState()) {
            imageView.setImageResource(findFacilitiesModel.getImg_yes());
        } else {
            imageView.setImageResource(findFacilitiesModel.getImg_no());
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is changed on the shared model, so it stays flipped across redraws; a
                // true state becomes false, and the row then shows img_no.
                if (findFacilitiesModel.isState()) {
                    list.get(position).setState(false);
                    notifyDataSetChanged(list);
                } else {
                    list.get(position).setState(true);
                    notifyDataSetChanged(list);
                }
            }
        });
        return view;
    }
}
