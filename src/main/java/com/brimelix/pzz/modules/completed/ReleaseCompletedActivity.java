/*
 * Completion screen with two actions: go back, or see recommendations. The shop list passed in
 * under the RENT_SHOP_LIST extra is kept. When the shared SHOP_STATE value is neither 3 nor 5,
 * that list is handed on unchanged to RecommendFindActivity.
 */
package com.brimelix.pzz.modules.completed;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.brimelix.pzz.R;
import com.brimelix.pzz.common.BaseActivity;
import com.brimelix.pzz.models.ShopListModel;
import com.brimelix.pzz.modules.recommend.RecommendActivity;
import com.brimelix.pzz.modules.recommend.RecommendFindActivity;
import com.brimelix.pzz.util.SharePreferenceKey;

import java.io.Serializable;
import java.util.List;

public class ReleaseCompletedActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ll_return)
    LinearLayout ll_return;
    @BindView(R.id.ll_see)
    LinearLayout ll_see;
    private List<ShopListModel> shopListModels;
    @Override
    public int getLayoutId() {
        return R.layout.activity_release_completed;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        Intent intent=getIntent();
        if (intent!=null){
            // Stays null when the extra is absent, and a null list sends the see action to a
            // toast.
            shopListModels =(List<ShopListModel>) intent.getSerializableExtra("RENT_SHOP_LIST");
        }
        onclickListener();
    }

    /** 监听事件*/
    private void onclickListener() {
        ll_return.setOnClickListener(this);
        ll_see.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_return://返回
                finish();
                break;
            case R.id.ll_see://查看推荐
                // States 3 and 5 open RecommendActivity without the list; every other state needs
                // the list.
                if (SharePreferenceKey.SHOP_STATE==3 || SharePreferenceKey.SHOP_STATE==5){
                    startActivity(RecommendActivity.class);
                    finish();
                }else if (shopListModels != null){
                    Intent intent = new Intent(mActivity, RecommendFindActivity.class);
                    // The cast to Serializable lets the List travel as an extra. Both forward
                    // paths finish this screen, so pressing back does not return to it.
                    intent.putExtra("RENT_SHOP_LIST",(Serializable) shopListModels);
                    startActivity(intent);
                    finish();
                } else {
                    showTextToast("没有推荐铺源信息");
                }
                break;
        }
    }
}
