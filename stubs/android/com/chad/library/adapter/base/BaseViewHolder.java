// Stand-in for BaseRecyclerViewAdapterHelper's BaseViewHolder (com.chad.library; not served by any
// registry): a row holder that finds and caches the row's views by id, and remembers which child
// ids should report clicks to listener.OnItemClickListener.onItemChildClick.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import java.util.LinkedHashSet;
import java.util.Set;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final Set<Integer> childClickViewIds = new LinkedHashSet<>();

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    /** A tap on this child goes to OnItemClickListener.onItemChildClick instead of the row click. */
    public BaseViewHolder addOnClickListener(int viewId) {
        childClickViewIds.add(viewId);
        return this;
    }

    /** The ids given to addOnClickListener (read by OnItemClickListener). */
    public Set<Integer> getChildClickViewIds() {
        return childClickViewIds;
    }
}
