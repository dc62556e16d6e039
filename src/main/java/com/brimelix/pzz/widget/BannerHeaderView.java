/*
 * The constructor installs its own listener on the parent. setImgUrlData keeps a second copy of
 * the adverts so that listener can turn a tapped position into that advert's link and title. Both
 * copies are taken from the same list, so their positions line up.
 */
package com.brimelix.pzz.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;

import com.brimelix.pzz.WebViewActivity;
import com.brimelix.pzz.models.AdvertisesmetListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Advert banner: the pager of BannerHeaderDetailView, where a tap on an image opens
 * WebViewActivity with the advert's link and title.
 */
public class BannerHeaderView extends BannerHeaderDetailView {
    private List<AdvertisesmetListModel> adverts = new ArrayList<>();

    public BannerHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnHeaderViewClickListener(new HeaderViewClickListener() {
            @Override
            public void HeaderViewClick(int position) {
                // The extras url, title and type are what WebViewActivity receives here; type is
                // always "1" from a banner.
                AdvertisesmetListModel model = adverts.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("url", model.getAdvLink());
                bundle.putString("title", model.getAdvTitle());
                bundle.putString("type", "1");
                getContext().startActivity(new Intent(getContext(), WebViewActivity.class).putExtras(bundle));
            }
        });
    }

    @Override
    public void setImgUrlData(List<AdvertisesmetListModel> advList) {
        // Copied before the parent call, so the listener's list is in place before any page can be
        // tapped.
        adverts = new ArrayList<>(advList);
        super.setImgUrlData(advList);
    }
}
