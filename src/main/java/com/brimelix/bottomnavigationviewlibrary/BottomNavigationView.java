package com.brimelix.bottomnavigationviewlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs, each an icon above a title, numbered from zero in the order they are added. The
 * selected tab shows its active icon and the active colour, the others their inactive icon in
 * grey. Selecting a tab, by a tap or by selectTab, calls the listener.
 */
public class BottomNavigationView extends LinearLayout {
    private static final int INACTIVE_COLOR = 0xFF999999;
    private List<BottomNavigationItem> items = new ArrayList<>();
    private List<ImageView> icons = new ArrayList<>();
    private List<TextView> titles = new ArrayList<>();
    private OnBottomNavigationItemClickListener listener;
    /**
     * 0 until set: the selected tab's own colour is used then.
     */
    private int activeColor;
    private boolean coloredBackground;
    private int current = -1;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addTab(BottomNavigationItem item) {
        final int index = items.size();
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(getContext());
        TextView title = new TextView(getContext());
        title.setText(item.getTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tab.addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(index);
            }
        });
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        items.add(item);
        icons.add(icon);
        titles.add(title);
        showTabs();
    }

    /**
     * The title colour of the selected tab.
     */
    public void setItemActiveColorWithoutColoredBackground(int color) {
        activeColor = color;
        showTabs();
    }

    /**
     * When true, the bar takes the selected tab's colour as its background and the selected title
     * turns white.
     */
    public void isColoredBackground(boolean coloredBackground) {
        this.coloredBackground = coloredBackground;
        showTabs();
    }

    public void setOnBottomNavigationItemClickListener(OnBottomNavigationItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Highlights the tab at index and calls the listener with it, even when it is already
     * selected.
     */
    public void selectTab(int index) {
        current = index;
        showTabs();
        if (listener != null) {
            listener.onNavigationItemClick(index);
        }
    }

    private void showTabs() {
        for (int i = 0; i < items.size(); i++) {
            BottomNavigationItem item = items.get(i);
            if (i == current) {
                icons.get(i).setImageResource(item.getActiveIcon());
                int color = activeColor != 0 ? activeColor : item.getColor();
                titles.get(i).setTextColor(coloredBackground ? 0xFFFFFFFF : color);
                if (coloredBackground) {
                    setBackgroundColor(item.getColor());
                }
            } else {
                icons.get(i).setImageResource(item.getInactiveIcon());
                titles.get(i).setTextColor(INACTIVE_COLOR);
            }
        }
    }
}
