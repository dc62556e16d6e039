/*
 * Shows the details of one published rent or purchase requirement, identified by a number passed
 * in the launching intent. initView reads that number and a type code, sets the title from the
 * type, then starts an asynchronous request. A successful reply fills the label grid and every
 * detail text view, and decides whether the bookmark area looks collected. The service created by
 * that request is kept in a field and reused by setCollect, which changes the collected state on
 * the server and mirrors the result locally. Clicking the back area closes the screen; clicking
 * the bookmark area opens a dialog that asks for the phone-call permission before dialing.
 */
package com.brimelix.pzz.modules.releasedemand;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brimelix.pzz.R;
import com.brimelix.pzz.common.BaseActivity;
import com.brimelix.pzz.common.ResponseData;
import com.brimelix.pzz.models.LabelList1Model;
import com.brimelix.pzz.models.RequirementInfoModel;
import com.brimelix.pzz.modules.releasedemand.adapter.ReleaseFacilitiesAdapter;
import com.brimelix.pzz.seervers.RequestService;
import com.brimelix.pzz.util.IntentUtil;
import com.brimelix.pzz.util.net.RequestApi;
import com.brimelix.pzz.widget.ScrollGridView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.functions.Action1;

public class ReleaseDetailsActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.rel_left)
    RelativeLayout rel_left;
    @BindView(R.id.lin_title)
    RelativeLayout lin_title;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_details_date)
    TextView tv_details_date;
    @BindView(R.id.tv_details_title)
    TextView tv_details_title;
    @BindView(R.id.tv_details_number)
    TextView tv_details_number;
    @BindView(R.id.tv_details_name)
    TextView tv_details_name;
    @BindView(R.id.tv_details_area)
    TextView tv_details_area;
    @BindView(R.id.tv_details_budget)
    TextView tv_details_budget;
    @BindView(R.id.tv_details_operate)
    TextView tv_details_operate;
    @BindView(R.id.tv_details_district)
    TextView tv_details_district;
    @BindView(R.id.tv_details_year)
    TextView tv_details_year;
    @BindView(R.id.tv_details_demand)
    TextView tv_details_demand;
    @BindView(R.id.tv_details_transfer)
    TextView tv_details_transfer;
    @BindView(R.id.tv_details_floor)
    TextView tv_details_floor;
    @BindView(R.id.tv_details_shop)
    TextView tv_details_shop;
    @BindView(R.id.sgv_ss)
    ScrollGridView sgv_ss;
    @BindView(R.id.tv_details_collect)
    LinearLayout tv_details_collect;
    @BindView(R.id.icon_bookmark)
    ImageView icon_bookmark;
    @BindView(R.id.tv_details_instruction)
    TextView tv_details_instruction;
    @BindView(R.id.tv_release_content)
    TextView tv_release_content;
    /**
     * Requirement number from the "NUMBER" extra, sent with both the detail request and the
     * collect request; it is null if the extra is absent.
     */
    private String number;
    private ReleaseFacilitiesAdapter releaseFacilitiesAdapter;
    private List<LabelList1Model> labelListBeanList;
    private RequirementInfoModel requirementInfoModel;
    /**
     * Created in getRequirementInfo; setCollect uses it without creating one, so setCollect must
     * run after that.
     */
    private RequestService service;
    /**
     * Server collection flag: "0" means not collected and any other value means collected. It is
     * set from the detail reply only when the user is logged in, and changed by setCollect.
     */
    private String collect_status;
    /**
     * Empty by default, but getStringExtra can replace it with null; the comparisons below put the
     * literal first, so null simply matches none of them.
     */
    String type = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_details;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        labelListBeanList = new ArrayList<>();
        requirementInfoModel = new RequirementInfoModel();
        Intent intent = getIntent();
        if (intent != null) {
            number = intent.getStringExtra("NUMBER");
            type = intent.getStringExtra("type");
            if ("2".equals(type)) {
                tv_title.setText("求租信息");
            } else if ("1".equals(type)) {
                tv_title.setText("求购信息");
            } else if ("3".equals(type)) {
                tv_title.setText("发布的需求详情");
            }
        }
        getRequirementInfo();
        setBar();
        setListener();
        releaseFacilitiesAdapter = new ReleaseFacilitiesAdapter(labelListBeanList, this);
        sgv_ss.setAdapter(releaseFacilitiesAdapter);
    }

    /**
     * 点击事件的设置
     */
    public void setListener() {
        rel_left.setOnClickListener(this);
        tv_details_collect.setOnClickListener(this);

    }

    /**
     * 获取需求详情数据
     */
    public void getRequirementInfo() {
        service = RequestApi.create(RequestService.class);
        // The loading dialog opened here is closed by disMiss first in both onResponse and
        // onFailure, so every outcome closes it.
        showDialog("loading");
        Call<ResponseData<RequirementInfoModel>> responseDataCall = service.getRequirementInfo(number);

        responseDataCall.enqueue(new Callback<ResponseData<RequirementInfoModel>>() {

            @Override
            public void onResponse(Call<ResponseData<RequirementInfoModel>> call, Response<ResponseData<RequirementInfoModel>> response) {
                disMiss();
                // A null body, such as on an HTTP error status, shows a generic failure toast. A
                // body with any result code other than 200 shows the server's message instead.
                if (response.body() != null) {
                    if (response.body().getResultCode() == 200) {
                        requirementInfoModel = response.body().getData();
                        // The reply's label list goes to the adapter's list-taking
                        // notifyDataSetChanged, and the detail bean is then copied into the text
                        // views.
                        releaseFacilitiesAdapter.notifyDataSetChanged(requirementInfoModel.getLabelList());
                        getshopRequirementInfo(requirementInfoModel.getShopRequirementInfo());
                    } else {
                        showTextToast(response.body().getMessage());
                    }
                } else {
                    showTextToast("请求失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseData<RequirementInfoModel>> call, Throwable t) {
                disMiss();
                showTextToast(RequestApi.detailError(t));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_left:
                finish();
                break;
            case R.id.tv_details_collect:
                // The bookmark area shows a dialog. Its positive button requests CALL_PHONE at
                // runtime and dials the same string shown as the message, and its negative button
                // just dismisses.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("温馨提示").setMessage("400").setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RxPermissions.getInstance(ReleaseDetailsActivity.this).request(Manifest.permission.CALL_PHONE).subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                // RxPermissions emits true only when the permission is granted;
                                // otherwise a toast asks the user to allow it and nothing is
                                // dialed.
                                if (aBoolean) {
                                    IntentUtil.dial(ReleaseDetailsActivity.this, "400");
                                } else {
                                    showTextToast("请选择允许使用权限");
                                }
                            }
                        });

                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                builder.create().show();
                break;
        }
    }

    /**
     * Sends a collect or uncollect request for the current number, where type "0" means collect
     * and anything else means uncollect. On a 200 result the local state flips to match: type "0"
     * sets collect_status to "1" with the collected icon and text, while type "1" sets it to "0"
     * with the uncollected look. Non-200 results and failures leave collect_status and the views
     * unchanged.
     */
    private void setCollect(final String type) {
        showDialog("loading");
        Call<ResponseData> responseDataCall = service.shopCollect(number, type);
        responseDataCall.enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                disMiss();
                if (response.body() != null) {
                    if (response.body().getResultCode() == 200) {
                        if ("0".equals(type)) {
                            collect_status = "1";
                            showTextToast("已收藏");
                            tv_release_content.setText("取消收藏");
                            icon_bookmark.setImageResource(R.drawable.img_collected);
                        } else {
                            collect_status = "0";
                            showTextToast("取消收藏");
                            tv_release_content.setText("收藏店铺");
                            icon_bookmark.setImageResource(R.drawable.img_un_collect);
                        }
                    } else {
                        showTextToast(response.body().getMessage());
                    }
                } else {

                    showTextToast("请求失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                disMiss();
                showTextToast(RequestApi.detailError(t));
            }
        });
    }


    /**
     * 设置标题栏，顶部留出状态栏高度
     */
    private void setBar() {
        lin_title.setVisibility(View.VISIBLE);
        lin_title.getBackground().setAlpha(255);
        // Stays -1 when the platform dimension is not found, and that value is then used as the
        // top margin as is.
        int statusBarHeight = -1;
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        // The new params copy the current width and height, so only the top margin changes,
        // placing the title bar below the status bar.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(lin_title.getLayoutParams());
        lp.setMargins(0, statusBarHeight, 0, 0);
        lin_title.setLayoutParams(lp);

    }

    /**
     * Copies the detail fields into their views.
     */
    private void getshopRequirementInfo(final RequirementInfoModel.shopRequirementInfoBean shopRequirementInfo) {

        // Each view is set directly from the bean, except that the area gets a "㎡" suffix: "120"
        // shows as "120㎡". A null bean throws here.
        tv_details_date.setText(shopRequirementInfo.getReqCreatetime());
        tv_details_title.setText(shopRequirementInfo.getReqTitle());
        tv_details_number.setText(shopRequirementInfo.getReqNo());
        tv_details_name.setText(shopRequirementInfo.getReqName());
        tv_details_area.setText(shopRequirementInfo.getReqMeasureArea() + "㎡");
        tv_details_budget.setText(shopRequirementInfo.getReqRent());
        tv_details_operate.setText(shopRequirementInfo.getReqIndustryName());
        tv_details_district.setText(shopRequirementInfo.getReqAddress());
        tv_details_year.setText(shopRequirementInfo.getReqLift());
        tv_details_demand.setText(shopRequirementInfo.getReqCertificates());
        tv_details_transfer.setText(shopRequirementInfo.getReqTransferfee());
        tv_details_floor.setText(shopRequirementInfo.getReqFloor());
        tv_details_shop.setText(shopRequirementInfo.getReqShop());
        tv_details_instruction.setText(shopRequirementInfo.getReqIntroduce());
        // When logged out, the uncollected look is shown whatever the reply's flag says, and
        // collect_status is not updated. When logged in, only "0" gives the uncollected look; any
        // other value, null included, shows collected.
        if (isLogin()) {
            collect_status = shopRequirementInfo.getReqCollection();
            if ("0".equals(collect_status)) {
                tv_release_content.setText("收藏店铺");
                icon_bookmark.setImageResource(R.drawable.img_un_collect);
            } else {
                tv_release_content.setText("取消收藏");
                icon_bookmark.setImageResource(R.drawable.img_collected);
            }
        } else {
            tv_release_content.setText("收藏店铺");
            icon_bookmark.setImageResource(R.drawable.img_un_collect);
        }
    }
}
