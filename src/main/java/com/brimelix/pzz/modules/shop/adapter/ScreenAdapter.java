package com.brimelix.pzz.modules.shop.adapter;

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

/**
 * Grid adapter of one ScreenActivity group: the display value, in white on purple when selected.
 */
public class ScreenAdapter extends BaseAdapter {
    private Context context;
    private List<SearchTypeModel> list;

    public ScreenAdapter(List<SearchTypeModel> list, Context context) {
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
        SearchTypeModel model = list.get(position);
        View view = LayoutInflater.from(context).inflate(R.layout.item_main, null);
        TextView tv_name = ViewHolderUtil.get(view, R.id.tv_name);
        ImageView img = ViewHolderUtil.get(view, R.id.img);
        img.setVisibility(View.GONE);
        tv_name.setText(model.getDisplayValue());
        if (model.isSelect()) {
            tv_name.setTextColor(context.getResources().getColor(R.color.white));
            tv_name.setBackgroundColor(context.getResources().getColor(R.color.purple));
        } else {
            tv_name.setTextColor(context.getResources().getColor(R.color.grey));
            tv_name.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        return view;
    }
}
