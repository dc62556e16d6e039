/*
 * setImgUrlData keeps its own copy of the address list and installs a fresh adapter. That adapter
 * makes one ImageView per page on demand and removes it when the pager lets it go. Images load
 * through Glide with fitCenter, so each photo is scaled to fit inside the page rather than
 * cropped, and img_default shows while loading or on failure. Pages have no tap handling.
 */
package com.brimelix.pzz.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brimelix.pzz.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager of whole images on black, for looking through a shop's photos.
 */
public class MoreImageView extends ViewPager {
    private List<String> urls = new ArrayList<>();

    public MoreImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /**
     * Shows the images in the list's order, starting at position.
     */
    public void setImgUrlData(List<String> urlList, int position) {
        urls = new ArrayList<>(urlList);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView iv = new ImageView(getContext());
                Glide.with(getContext()).load(urls.get(position))
                        .placeholder(R.drawable.img_default).error(R.drawable.img_default)
                        .fitCenter().into(iv);
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Jumps straight to the chosen page without the scroll animation. ViewPager clamps a
        // position outside the list to the first or last page.
        setCurrentItem(position, false);
    }
}
