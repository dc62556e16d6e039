/*
 * Feeds a list of SearchTypeModel items to an adapter-backed view, one row per item showing only
 * its display value. The list passed in is held by reference, so the count and the rows follow
 * whatever that list holds at each call, and each row id is simply its position.
 */
package com.brimelix.pzz.modules.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimelix.pzz.R;
import com.brimelix.pzz.models.SearchTypeModel;
import com.brimelix.pzz.util.ViewHolderUtil;

import java.util.List;

public class MpAdapter extends BaseAdapter {
    private Context context;
    private List<SearchTypeModel> list;

    public MpAdapter(List<SearchTypeModel> list, Context context) {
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
        SearchTypeModel mainGridModel = list.get(position);
        // Every call inflates a fresh item_main row with no parent. The image is always hidden,
        // and only the row at position 11 gets purple text while all others are grey.
        View view = LayoutInflater.from(context).inflate(R.layout.item_main, null);
        TextView tv_name = ViewHolderUtil.get(view, R.id.tv_name);
        ImageView img = ViewHolderUtil.get(view, R.id.img);
        tv_name.setText(mainGridModel.getDisplayValue());
        img.setVisibility(View.GONE);
        if (position == 11) {
            tv_name.setTextColor(context.getResources().getColor(R.color.purple));
        } else {
            tv_name.setTextColor(context.getResources().getColor(R.color.grey));
        }
        return view;
    }
}
