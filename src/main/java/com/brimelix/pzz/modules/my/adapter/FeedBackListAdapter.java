/*
 * Shows feedback entries as collapsible rows, with the title always visible and the content
 * folding under it. Each model's isdisplay string holds the fold state: "1" means collapsed, and
 * anything else, null included, means expanded. A tap on the title flips that string on the model
 * and calls notifyDataSetChanged, so the list rebuilds rows from the models and the state survives
 * scrolling and redraws.
 */
package com.brimelix.pzz.modules.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimelix.pzz.R;
import com.brimelix.pzz.models.FeedBackModel;
import com.brimelix.pzz.util.ViewHolderUtil;

import java.util.List;

public class FeedBackListAdapter extends BaseAdapter {
    private Context context;
    private List<FeedBackModel> list;

    public FeedBackListAdapter(List<FeedBackModel> list, Context context) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final FeedBackModel feedBackModel = list.get(position);
        // Read once at bind time and captured by the click listener below, so a tap acts on the
        // state this row was drawn with.
        final String isdisplay = feedBackModel.getIsdisplay();
        // A new row is inflated on every call with no parent, so nothing from convertView carries
        // over.
        View view = LayoutInflater.from(context).inflate(R.layout.item_feed_back, null);
        TextView tv_name = ViewHolderUtil.get(view, R.id.tv_name);
        TextView tv_value = ViewHolderUtil.get(view, R.id.tv_value);
        final RelativeLayout rel_value = ViewHolderUtil.get(view, R.id.rel_value);
        RelativeLayout rel_title = ViewHolderUtil.get(view, R.id.rel_title);
        final ImageView img_more = ViewHolderUtil.get(view, R.id.img_more);
        tv_name.setText(feedBackModel.getTitle());
        tv_value.setText(feedBackModel.getContent());
        if ("1".equals(isdisplay)) {
            rel_value.setVisibility(View.GONE);
            img_more.setBackgroundResource(R.drawable.img_down);
        } else {
            rel_value.setVisibility(View.VISIBLE);
            img_more.setBackgroundResource(R.drawable.img_up);
        }

        rel_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The direct view changes give immediate feedback. notifyDataSetChanged then
                // redraws every row through getView from the updated model; for example, a
                // collapsed "1" row is set to "0" and rebuilt expanded.
                if ("1".equals(isdisplay)) {

                    rel_value.setVisibility(View.VISIBLE);
                    img_more.setImageResource(R.drawable.img_up);
                    list.get(position).setIsdisplay("0");
                    notifyDataSetChanged();
                } else {
                    rel_value.setVisibility(View.GONE);
                    img_more.setImageResource(R.drawable.img_down);
                    list.get(position).setIsdisplay("1");
                    notifyDataSetChanged();
                }
            }
        });

        return view;
    }
}
