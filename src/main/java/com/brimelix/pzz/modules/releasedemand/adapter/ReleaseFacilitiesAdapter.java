/*
 * Shows a list of labels as images in a plain list adapter: each row inflates an item layout, and
 * Glide loads either the label's enabled or its disabled image, depending on the label's flag. The
 * caller can swap in a whole new list through notifyDataSetChanged(List), which redraws the list
 * from it.
 */
package com.brimelix.pzz.modules.releasedemand.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brimelix.pzz.R;
import com.brimelix.pzz.models.LabelList1Model;
import com.brimelix.pzz.util.ViewHolderUtil;

import java.util.List;

public class ReleaseFacilitiesAdapter extends BaseAdapter {
    private Context context;
    private List<LabelList1Model> list;

    public ReleaseFacilitiesAdapter(List<LabelList1Model> list, Context context) {
        this.context = context;
        this.list = list;

    }

    /**
     * Replaces the list reference rather than copying into it, so later getCount and getView calls
     * read the new list.
     */
    public void notifyDataSetChanged(List<LabelList1Model> list) {
        this.list = list;
        this.notifyDataSetChanged();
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
        // The row position doubles as its id, so ids are not stable across list replacements.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LabelList1Model labelModel = list.get(position);
        View view = LayoutInflater.from(context).inflate(R.layout.item_findshop, null);
        ImageView iv_img = ViewHolderUtil.get(view, R.id.iv_img);
        // Only a flag of exactly "1" picks the enabled image; any other value, including null,
        // picks the disabled one. In either case the error drawable is shown if the load fails.
        if ("1".equals(labelModel.getFlag())) {
            Glide.with(context)
                    .load(labelModel.getLabImgAbledPath())
                    .centerCrop()
                    .error(R.drawable.img_banner)
                    .into(iv_img);
        } else {
            Glide.with(context)
                    .load(labelModel.getLabImgDisabledPath())
                    .centerCrop()
                    .error(R.drawable.img_banner)
                    .into(iv_img);
        }

        return view;
    }

}
