/*
 * Renders each cell by inflating a new item_main view on every call, ignoring convertView, and
 * reads its model through getItem of MpAdapter, to which the constructor hands the list and
 * context.
 */
package com.brimelix.pzz.modules.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimelix.pzz.R;
import com.brimelix.pzz.models.SearchTypeModel;
import com.brimelix.pzz.util.ViewHolderUtil;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Grid adapter of the 找铺 panel: each SearchTypeModel's display value, with its icon when it has
 * an img_url (the label group).
 */
public class ZpAdapter extends MpAdapter {
    public ZpAdapter(List<SearchTypeModel> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast assumes MpAdapter holds a SearchTypeModel at every position.
        SearchTypeModel model = (SearchTypeModel) getItem(position);
        Context context = parent.getContext();
        // With a null root, the layout's own root layout_ attributes are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_main, null);
        TextView tv_name = ViewHolderUtil.get(view, R.id.tv_name);
        ImageView img = ViewHolderUtil.get(view, R.id.img);
        tv_name.setText(model.getDisplayValue());
        // TextUtils.isEmpty is true for both null and "", so either hides the image; GONE also
        // frees its space in the cell.
        if (TextUtils.isEmpty(model.getImg_url())) {
            img.setVisibility(View.GONE);
        } else {
            img.setVisibility(View.VISIBLE);
            Glide.with(context).load(model.getImg_url()).into(img);
        }
        return view;
    }
}
