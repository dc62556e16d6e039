/*
 * The constructor builds the whole layout in code: a full-size ViewPager, a row of dots laid over
 * its bottom centre, and a page listener that recolours the dots on each page change.
 * setImgUrlData then installs a new adapter over a private copy of the list and rebuilds the dots
 * to match, so it can be called again with new data. Pages are plain ImageViews made on demand,
 * filled through Glide and removed when the pager drops them. The dot colours live in each dot's
 * own GradientDrawable, which showDot changes in place.
 */
package com.brimelix.pzz.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brimelix.pzz.R;
import com.brimelix.pzz.models.AdvertisesmetListModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Image pager of the shop details screen with a row of dots. A tap on an image reports its
 * position to the HeaderViewClickListener.
 */
public class BannerHeaderDetailView extends FrameLayout {
    private ViewPager pager;
    private LinearLayout dots;
    private List<AdvertisesmetListModel> list = new ArrayList<>();
    private HeaderViewClickListener listener;

    public BannerHeaderDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = dp(8);
        addView(dots, params);
        // Page changes, whether by swipe or by code, reach showDot, which keeps the highlighted
        // dot in step with the pager.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(position);
            }
        });
    }

    /**
     * Shows the images from the first one. The list is copied, so later changes to the caller's
     * list do not reach the pager.
     */
    public void setImgUrlData(List<AdvertisesmetListModel> advList) {
        // The adapter reads this field rather than the caller's list, so the page count and images
        // stay fixed until the next call.
        list = new ArrayList<>(advList);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView iv = new ImageView(getContext());
                // centerCrop fills the whole page and cuts off the edges. img_default shows while
                // loading and when loading fails.
                Glide.with(getContext()).load(list.get(position).getAdvImgPath())
                        .placeholder(R.drawable.img_default).error(R.drawable.img_default)
                        .centerCrop().into(iv);
                iv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the page index captured when the page was made, which is
                        // also the item's index in the list.
                        if (listener != null) {
                            listener.HeaderViewClick(position);
                        }
                    }
                });
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        dots.removeAllViews();
        // A single image needs no dots.
        for (int i = 0; list.size() > 1 && i < list.size(); i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            // Each dot gets its own drawable, so showDot can colour it without touching the
            // others.
            dot.setBackground(shape);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = params.rightMargin = dp(3);
            dots.addView(dot, params);
        }
        // A new adapter starts the pager at its first page, so the first dot is lit to match.
        showDot(0);
    }

    public void setOnHeaderViewClickListener(HeaderViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * The current page's dot is white, the others half transparent.
     */
    private void showDot(int position) {
        // Works on whatever dots exist. A position beyond them leaves every dot dimmed, and with
        // no dots it does nothing.
        for (int i = 0; i < dots.getChildCount(); i++) {
            ((GradientDrawable) dots.getChildAt(i).getBackground())
                    .setColor(i == position ? 0xFFFFFFFF : 0x80FFFFFF);
        }
    }

    /**
     * Converts dp to px at the screen density, rounded to the nearest pixel: 8 dp at density 3
     * gives 24 + 0.5 = 24.5, which is cut to 24.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Called with the tapped image's position, counting from zero in the list's order.
     */
    public interface HeaderViewClickListener {
        void HeaderViewClick(int position);
    }
}
