/*
 * Plays a video from a URL passed in the launching intent, under a title bar that extends behind
 * the status bar. initView reads the title, url and type extras and sets the title text. initData
 * parses the stored url and starts playback with standard media controls, so it depends on
 * initView having set url first. A missing title falls back to a default label, and the back area
 * finishes the activity.
 */
package com.brimelix.pzz;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;

import com.brimelix.pzz.common.BaseActivity;

public class VideoViewActivity extends BaseActivity {
    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.img_left)
    ImageView img_left;
    @BindView(R.id.rel_left)
    RelativeLayout rel_left;
    @BindView(R.id.rel_right)
    RelativeLayout rel_right;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.lin_title)
    RelativeLayout lin_title;
    @BindView(R.id.tv_value)
    TextView tv_value;
    private String url;
    private String type;
    @Override
    public int getLayoutId() {
        return R.layout.activity_videoview;
    }
    @Override
    public void initData() {
        Uri uri = Uri.parse(url);
        MediaController mediaController = new MediaController(this);
        // A bottom padding of 100 px lifts the controller bar off the bottom edge.
        mediaController.setPadding(0, 0, 0, 100);
        videoView.setMediaController(mediaController);
        videoView.setVideoURI(uri);
        videoView.start();
    }
    /**
     * Grows the title bar by the status bar height and pads the title and back views down by the
     * same amount, so the background sits under the status bar while the content sits below it.
     * Adding to the height only makes sense for a fixed pixel height, since wrap_content and
     * match_parent are negative constants.
     */
    private void setBar() {
        lin_title.setVisibility(View.VISIBLE);
        lin_title.getBackground().setAlpha(255);
        // Stays -1 if the dimen is not found, which shrinks the bar by 1 px and applies -1
        // padding.
        int statusBarHeight = -1;
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(lin_title.getLayoutParams());
        lp.height = lp.height + statusBarHeight;
        lin_title.setLayoutParams(lp);
        tv_title.setPadding(0, statusBarHeight, 0, 0);
        rel_left.setPadding(0, statusBarHeight, 0, 0);
        img_left.setPadding(0, statusBarHeight, 0, 0);
    }
    @Override
    public void initView() {
        setBar();
        Bundle bundle = getIntent().getExtras();
        String title = bundle.getString("title");
        // url is kept in a field because initData uses it as the video address.
        url = bundle.getString("url");
        type = bundle.getString("type");
        // An empty or missing title shows the default label 广告.
        if (TextUtils.isEmpty(title)) {
            title = "广告";
        }
        tv_title.setText(title);
        rel_right.setVisibility(View.GONE);
        rel_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
