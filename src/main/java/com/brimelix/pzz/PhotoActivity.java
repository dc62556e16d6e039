/*
 * Full-screen image viewer. It reads a list of advertisement models and a start index from the
 * launching intent, collects their image URLs and hands both to the MoreImageView, which opens at
 * that index. Tapping the back area closes the activity.
 */
package com.brimelix.pzz;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.brimelix.pzz.common.BaseActivity;
import com.brimelix.pzz.models.AdvertisesmetListModel;
import com.brimelix.pzz.widget.MoreImageView;

import java.util.ArrayList;
import java.util.List;

public class PhotoActivity extends BaseActivity {
    @BindView(R.id.banner)
    MoreImageView banner;
    @BindView(R.id.rel_left)
    RelativeLayout rel_left;
    private List<AdvertisesmetListModel> advList = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_photo;
    }
    @Override
    public void initData() {
        Intent intent = getIntent();
        // The key is spelled "postion", so callers must put the start index under exactly that
        // key; if the extra is absent the index is 0.
        int position = intent.getIntExtra("postion",0);
        // advList is expected to be present. URLs keep the list's order, so position points at the
        // same entry in urlList.
        advList = (List<AdvertisesmetListModel>) intent.getSerializableExtra("advList");
        List<String> urlList = new ArrayList<>();
        for(int i=0;i<advList.size();i++){
            urlList.add(advList.get(i).getAdvImgPath());
        }
        banner.setImgUrlData(urlList,position);
    }
    @Override
    public void initView() {
        setStatus(false);
        rel_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
