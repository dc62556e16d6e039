package com.brimelix.pzz.modules.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimelix.pzz.R;
import com.brimelix.pzz.models.SearchTypeModel;
import com.brimelix.pzz.modules.main.adapter.MpAdapter;
import com.brimelix.pzz.util.ViewHolderUtil;

import java.util.List;

/**
 * Grid adapter of one ScreenActivity group: the display value, in white on purple when selected.
 */
public class ScreenAdapter extends MpAdapter {
    public ScreenAdapter(List<SearchTypeModel> list, Context context) {
        super(list, context);
    }

    /**
     * MpAdapter's cell, in white on purple when selected, else grey on white.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        TextView tv_name = ViewHolderUtil.get(view, R.id.tv_name);
        boolean select = ((SearchTypeModel) getItem(position)).isSelect();
        tv_name.setTextColor(parent.getResources().getColor(select ? R.color.white : R.color.grey));
        tv_name.setBackgroundColor(parent.getResources().getColor(select ? R.color.purple : R.color.white));
        return view;
    }
}
