/*
 * Collects a request for a shop to rent and submits it, then opens a results screen with the shops
 * the server returns for the same criteria. initView builds the fixed option lists and the
 * facility icon grid locally, and fetches the region and industry lists from the server. Each
 * popup menu stores the code of the chosen option in one of the find_* string fields and shows its
 * label. Publishing runs getvalue, then getaddFindShop, and on success getRentShopList, which
 * starts ReleaseCompletedActivity with the shop list and finishes this screen. The hardware back
 * key and the title bar's left button both ask for confirmation before closing.
 */
package com.brimelix.pzz.modules.findshop;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.PopupMenu;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brimelix.pzz.R;
import com.brimelix.pzz.common.BaseActivity;
import com.brimelix.pzz.common.ResponseData;
import com.brimelix.pzz.models.InitFindShopModel;
import com.brimelix.pzz.models.ShopsListByFilterModel;
import com.brimelix.pzz.modules.completed.ReleaseCompletedActivity;
import com.brimelix.pzz.modules.findshop.adapter.FindshopAdapter;
import com.brimelix.pzz.modules.findshop.model.FindDateModel;
import com.brimelix.pzz.modules.findshop.model.FindDemandModel;
import com.brimelix.pzz.modules.findshop.model.FindFacilitiesModel;
import com.brimelix.pzz.modules.findshop.model.FindTransferModel;
import com.brimelix.pzz.seervers.RequestService;
import com.brimelix.pzz.util.SharePreferenceUtils;
import com.brimelix.pzz.util.net.RequestApi;
import com.brimelix.pzz.widget.ScrollGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 找商铺页面
 */

public class FindShopActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Title bar; setBar pushes it down by the status bar height.
     */
    @BindView(R.id.lin_title)
    RelativeLayout lin_title;

    /**
     * Icon grid of facilities, drawn by findshopAdapter from findFacilitiesModels.
     */
    @BindView(R.id.sgv_ss)
    ScrollGridView sgv_ss;
    /**
     * Built by getphoto. The grid adapter holds this same list instance, and the submit methods
     * scan it, so a state toggled here is what gets sent.
     */
    private List<FindFacilitiesModel> findFacilitiesModels;
    /**
     * Created in initView before any request is made; every network method below calls through it.
     */
    private RequestService service;
    @BindView(R.id.et_find_shop)
    EditText et_find_shop;
    //租金
    @BindView(R.id.et_min_money)
    EditText et_min_money;
    @BindView(R.id.et_max_money)
    EditText et_max_money;
    @BindView(R.id.tv_find_zj)
    TextView tv_find_zj;
    @BindView(R.id.ll_spinner_zj)
    LinearLayout ll_spinner_zj;
    @BindView(R.id.tv_money)
    TextView tv_money;
    //期望区域
    @BindView(R.id.tv_find_qy)
    TextView tv_find_qy;
    @BindView(R.id.ll_spinner_qy)
    LinearLayout ll_spinner_qy;
    /**
     * Empty until getInitFindShop succeeds and swaps in the server list. The region popup reads it
     * only when it opens, so opening the popup before the response arrives gives an empty menu.
     */
    private List<InitFindShopModel.areaListBean> areaListBeen;
    //经营行业
    @BindView(R.id.tv_find_jy)
    TextView tv_find_jy;
    @BindView(R.id.ll_spinner_jy)
    LinearLayout ll_spinner_jy;
    /**
     * Industry options, filled the same way and at the same time as areaListBeen.
     */
    private List<InitFindShopModel.ShopModelBean> shopModelBeen;
    //转让费
    @BindView(R.id.tv_find_zrf)
    TextView tv_find_zrf;
    @BindView(R.id.ll_spinner_zrf)
    LinearLayout ll_spinner_zrf;
    /**
     * Holds the two fixed entries from getTransfer, with state codes "1" and "0".
     */
    private List<FindTransferModel> findTransferModels;
    @BindView(R.id.et_find_name)
    EditText et_find_name;
    @BindView(R.id.et_find_phone)
    EditText et_find_phone;
    @BindView(R.id.et_find_area)
    EditText et_find_area;
    @BindView(R.id.et_find_max_area)
    EditText et_find_max_area;
    @BindView(R.id.et_find_life)
    EditText et_find_life;
    @BindView(R.id.et_find_floor)
    EditText et_find_floor;
    @BindView(R.id.tv_find_publish)
    TextView tv_find_publish;
    @BindView(R.id.et_find_explain)
    EditText et_find_explain;
    @BindView(R.id.rel_left)
    RelativeLayout rel_left;
    /**
     * Monthly and yearly entries from getdate; their state code becomes find_zj.
     */
    private List<FindDateModel> findDateModels;
    @BindView(R.id.ll_demand)
    LinearLayout ll_demand;
    /**
     * Shows the label chosen in the demand popup; the code itself goes to find_bz.
     */
    @BindView(R.id.et_find_demand)
    TextView et_find_demand;
    private FindshopAdapter findshopAdapter;
    /**
     * Yes and no entries from getDemand.
     */
    private List<FindDemandModel> findDemandModels;

    /**
     * The default "1" matches the monthly label that initView sets and the monthly entry's code in
     * getdate; change them together.
     */
    private String find_zj = "1"; //0年租金 1月租金
    /**
     * Empty until a region is picked. getvalue blocks publishing while it is empty, so region is
     * the only popup choice that is required.
     */
    private String find_qy = "";//期望区域
    /**
     * Not checked before submitting; if the user never picks an industry it is sent as an empty
     * string.
     */
    private String find_jy = "";//经营行业
    /**
     * Not checked before submitting; sent empty when no transfer fee option was picked.
     */
    private String find_zrf = "";//转让费
    /**
     * Set by the demand popup only; sent empty when nothing was picked.
     */
    private String find_bz = "";//需求


    @Override
    public int getLayoutId() {
        return R.layout.activity_find_shop;
    }

    /**
     * FindshopAdapter already toggles a facility when its image is tapped. Once the grid reports
     * an item as selected, the handler below takes the adapter's place on that image.
     */
    @Override
    public void initData() {
        // ADJUST_PAN shifts the window so the focused field stays visible above the keyboard
        // instead of the layout being resized.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        sgv_ss.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                ImageView imageView = view.findViewById(R.id.iv_img);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the state of the item at the selected position in the shared list,
                        // then hands the whole list back to the adapter so it redraws. For
                        // example, the electricity entry (position 2, id "12") goes from false to
                        // true, and "12" is then included in stall on submit.
                        if (findFacilitiesModels.get(position).isState()) {
                            findFacilitiesModels.get(position).setState(false);
                            findshopAdapter.notifyDataSetChanged(findFacilitiesModels);
                        } else {
                            findFacilitiesModels.get(position).setState(true);
                            findshopAdapter.notifyDataSetChanged(findFacilitiesModels);
                        }
                    }
                });
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void initView() {
        // setBar and setListener only touch bound views; service must be assigned before
        // getInitFindShop below makes its request.
        setBar();
        setListener();
        service = RequestApi.create(RequestService.class);
        tv_find_zj.setText("月租金");
        tv_find_qy.setText("请选择");
        tv_find_jy.setText("请选择");
        tv_find_zrf.setText("请选择");
        // The lists must exist before getphoto fills one and the adapter wraps it.
        findFacilitiesModels = new ArrayList<>();
        shopModelBeen = new ArrayList<>();
        areaListBeen = new ArrayList<>();
        findDateModels = new ArrayList<>();
        findTransferModels = new ArrayList<>();
        findDemandModels = new ArrayList<>();
        getphoto();
        // The adapter gets the same list instance, so setState calls made elsewhere show up after
        // notifyDataSetChanged.
        findshopAdapter = new FindshopAdapter(findFacilitiesModels, this);
        sgv_ss.setAdapter(findshopAdapter);
        // This is the only asynchronous loader here; the three calls after it fill their lists
        // synchronously.
        getInitFindShop();
        getdate();
        getTransfer();
        getDemand();
    }

    /**
     * Every clickable view goes to this activity's onClick, which dispatches on the view id.
     */
    public void setListener() {
        rel_left.setOnClickListener(this);
        ll_spinner_zj.setOnClickListener(this);
        ll_spinner_qy.setOnClickListener(this);
        ll_spinner_jy.setOnClickListener(this);
        ll_spinner_zrf.setOnClickListener(this);
        tv_find_publish.setOnClickListener(this);
        ll_demand.setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key isKeyDown stays false and super is not called, so the framework's
        // default back handling is skipped. The activity then closes only through the dialog.
        boolean isKeyDown = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {//如果按下的是 退出键
            // Leaving is wired to the negative button and staying to the positive one; only the
            // negative path calls finish.
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setTitle("铺找找温馨提示")
                    .setMessage("老板 确定要离开吗？")
                    .setNegativeButton("狠心离开", new DialogInterface.OnClickListener() {//狠心离开
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            FindShopActivity.this.finish();
                        }
                    }).setPositiveButton("继续留下", new DialogInterface.OnClickListener() {//继续留下
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
            builder.create().show();
        } else {
            isKeyDown = super.onKeyDown(keyCode, event);
        }
        return isKeyDown;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_find_publish://发布
                // Nothing is sent unless every check in getvalue passes; the two requests then run
                // one after the other.
                if (getvalue()) {
                    getaddFindShop();
                }
                break;
            case R.id.ll_spinner_zj://切换年租金和月租金
                setdatePopupMenu(ll_spinner_zj);
                break;
            case R.id.ll_spinner_qy://期望区域
                setareaListBeenPopupMenu(ll_spinner_qy);
                break;
            case R.id.ll_spinner_jy://经营行业
                setshopModelBeenPopupMenu(ll_spinner_jy);
                break;
            case R.id.ll_spinner_zrf://转让费
                setTransferPopupMenu(ll_spinner_zrf);
                break;
            case R.id.ll_demand://需求
                setDemandPopupMenu(ll_demand);
                break;
            // The title bar's back button shows the same confirmation dialog as the hardware back
            // key.
            case R.id.rel_left:
                AlertDialog.Builder builder = new AlertDialog.Builder(this)
                        .setTitle("铺找找温馨提示")
                        .setMessage("老板 确定要离开吗？")
                        .setNegativeButton("狠心离开", new DialogInterface.OnClickListener() {//狠心离开
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                FindShopActivity.this.finish();
                            }
                        }).setPositiveButton("继续留下", new DialogInterface.OnClickListener() {//继续留下
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                builder.create().show();
                break;
            default:
                break;
        }
    }

    //设置标题栏距顶部高度
    private void setBar() {
        // Forces the bar to be visible with a fully opaque background (alpha 255 of 255).
        lin_title.setVisibility(View.VISIBLE);
        lin_title.getBackground().setAlpha(255);
        // getIdentifier returns 0 when the system dimension is absent; in that case height stays
        // -1 and becomes the top margin.
        int height = -1;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0)
            height = getResources().getDimensionPixelSize(resourceId);
        // Copies the bar's current width and height into new params so that only the top margin
        // changes.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(lin_title.getLayoutParams());
        lp.setMargins(0, height, 0, 0);
        lin_title.setLayoutParams(lp);
    }

    //需求选项
    private void getDemand() {
        // Codes are the strings "1" for yes and "0" for no. The popup lists the entries in the
        // order they are added here.
        FindDemandModel findDemandModel = new FindDemandModel();
        findDemandModel.setName("是");
        findDemandModel.setState("1");
        findDemandModels.add(findDemandModel);
        FindDemandModel findDemandModel1 = new FindDemandModel();
        findDemandModel1.setName("否");
        findDemandModel1.setState("0");
        findDemandModels.add(findDemandModel1);
    }

    //转让费
    private void getTransfer() {
        // "1" means a transfer fee applies and "0" means none; the code is stored in find_zrf.
        FindTransferModel findTransferModel = new FindTransferModel();
        findTransferModel.setName("有转让费");
        findTransferModel.setState("1");
        findTransferModels.add(findTransferModel);
        FindTransferModel findTransferModel1 = new FindTransferModel();
        findTransferModel1.setName("无转让费");
        findTransferModel1.setState("0");
        findTransferModels.add(findTransferModel1);
    }

    //月租金或年租金
    private void getdate() {
        // The codes "1" (monthly) and "0" (yearly) are what setdatePopupMenu compares to choose
        // the unit label.
        FindDateModel findDateModel = new FindDateModel();
        findDateModel.setName("月租金");
        findDateModel.setState("1");
        findDateModels.add(findDateModel);
        FindDateModel findDateModel1 = new FindDateModel();
        findDateModel1.setName("年租金");
        findDateModel1.setState("0");
        findDateModels.add(findDateModel1);
    }

    //图片
    private void getphoto() {
        // Builds ten facility entries with ids "9" and "11" through "19", each holding a pressed
        // and a normal drawable and starting unselected. Their order here sets both their grid
        // position and their order in the submitted stall string.
        FindFacilitiesModel findFacilitiesModel1 = new FindFacilitiesModel();
        findFacilitiesModel1.setImg_yes(R.drawable.icon_shangshui_press);
        findFacilitiesModel1.setImg_no(R.drawable.icon_shangshui);
        findFacilitiesModel1.setState(false);
        findFacilitiesModel1.setId("9");
        findFacilitiesModels.add(findFacilitiesModel1);

        FindFacilitiesModel findFacilitiesModel6 = new FindFacilitiesModel();
        findFacilitiesModel6.setImg_yes(R.drawable.icon_xiashui_press);
        findFacilitiesModel6.setImg_no(R.drawable.icon_xiashui);
        findFacilitiesModel6.setState(false);
        findFacilitiesModel6.setId("11");
        findFacilitiesModels.add(findFacilitiesModel6);

        FindFacilitiesModel findFacilitiesModel = new FindFacilitiesModel();
        findFacilitiesModel.setImg_yes(R.drawable.icon_dian_press);
        findFacilitiesModel.setImg_no(R.drawable.icon_dian);
        findFacilitiesModel.setState(false);
        findFacilitiesModel.setId("12");
        findFacilitiesModels.add(findFacilitiesModel);

        FindFacilitiesModel findFacilitiesModel2 = new FindFacilitiesModel();
        findFacilitiesModel2.setImg_yes(R.drawable.icon_meiqi_press);
        findFacilitiesModel2.setImg_no(R.drawable.icon_meiqi);
        findFacilitiesModel2.setState(false);
        findFacilitiesModel2.setId("13");
        findFacilitiesModels.add(findFacilitiesModel2);

        FindFacilitiesModel findFacilitiesModel7 = new FindFacilitiesModel();
        findFacilitiesModel7.setImg_yes(R.drawable.icon_yan_press);
        findFacilitiesModel7.setImg_no(R.drawable.icon_yan);
        findFacilitiesModel7.setState(false);
        findFacilitiesModel7.setId("14");
        findFacilitiesModels.add(findFacilitiesModel7);

        FindFacilitiesModel findFacilitiesModel3 = new FindFacilitiesModel();
        findFacilitiesModel3.setImg_yes(R.drawable.icon_pai_press);
        findFacilitiesModel3.setImg_no(R.drawable.icon_pai);
        findFacilitiesModel3.setState(false);
        findFacilitiesModel3.setId("15");
        findFacilitiesModels.add(findFacilitiesModel3);

        FindFacilitiesModel findFacilitiesModel4 = new FindFacilitiesModel();
        findFacilitiesModel4.setImg_yes(R.drawable.icon_park_press);
        findFacilitiesModel4.setImg_no(R.drawable.icon_park);
        findFacilitiesModel4.setState(false);
        findFacilitiesModel4.setId("16");
        findFacilitiesModels.add(findFacilitiesModel4);

        FindFacilitiesModel findFacilitiesModel5 = new FindFacilitiesModel();
        findFacilitiesModel5.setImg_yes(R.drawable.icon_tianranqi_press);
        findFacilitiesModel5.setImg_no(R.drawable.icon_tianranqi);
        findFacilitiesModel5.setState(false);
        findFacilitiesModel5.setId("17");
        findFacilitiesModels.add(findFacilitiesModel5);

        FindFacilitiesModel findFacilitiesModel8 = new FindFacilitiesModel();
        findFacilitiesModel8.setImg_yes(R.drawable.icon_waibai_press);
        findFacilitiesModel8.setImg_no(R.drawable.icon_waibai);
        findFacilitiesModel8.setState(false);
        findFacilitiesModel8.setId("18");
        findFacilitiesModels.add(findFacilitiesModel8);

        FindFacilitiesModel findFacilitiesModel9 = new FindFacilitiesModel();
        findFacilitiesModel9.setImg_yes(R.drawable.icon_fire_press);
        findFacilitiesModel9.setImg_no(R.drawable.icon_fire);
        findFacilitiesModel9.setState(false);
        findFacilitiesModel9.setId("19");
        findFacilitiesModels.add(findFacilitiesModel9);
    }

    private void getInitFindShop() {
        // The user id is read from shared preferences and sent as the only argument.
        String user_id = SharePreferenceUtils.getString("USER_ID");
        Call<ResponseData<InitFindShopModel>> responseDataCall = service.getInitFindShop(user_id);
        responseDataCall.enqueue(new Callback<ResponseData<InitFindShopModel>>() {
            @Override
            public void onResponse(Call<ResponseData<InitFindShopModel>> call, Response<ResponseData<InitFindShopModel>> response) {
                // Retrofit gives a null body for a non-2xx response or an empty payload, which
                // lands in the generic failure toast.
                if (response.body() != null) {
                    response.body().getTotalcount();
                    // resultCode is the payload's own success flag, separate from the HTTP status.
                    if (response.body().getResultCode() == 200) {
                        // Replaces the list references; the region and industry popups read
                        // whichever list is current when they open.
                        shopModelBeen = response.body().getData().getRunIndustryList();
                        areaListBeen = response.body().getData().getAreaList();
                    } else {
                        showTextToast(response.body().getMessage());
                    }
                } else {
                    showTextToast("请求失败");
                }
            }
            @Override
            public void onFailure(Call<ResponseData<InitFindShopModel>> call, Throwable t) {
                // Network or conversion failures arrive here, not in onResponse.
                showTextToast(RequestApi.detailError(t));
            }
        });
    }

    //找商铺
    private void getaddFindShop() {
        // getvalue has already made sure these four fields are non-empty and that each minimum
        // does not exceed its maximum.
        int money = Integer.valueOf(et_min_money.getText().toString());
        int max_money = Integer.valueOf(et_max_money.getText().toString());
        int area = Integer.valueOf(et_find_area.getText().toString());
        int max_area = Integer.valueOf(et_find_max_area.getText().toString());
        // Name and phone were validated; life, floor, shop and explanation are sent as typed and
        // may be empty.
        String name = et_find_name.getText().toString();
        String phone = et_find_phone.getText().toString();
        String reqIntroduce = et_find_explain.getText().toString();
        String life = et_find_life.getText().toString();
        String floor = et_find_floor.getText().toString();
        String shop = et_find_shop.getText().toString();
        // Joins the ids of the selected facilities with commas in list order. With ids 9 and 13
        // selected the result is "9,13"; with none selected stall stays null and null is passed.
        String stall = null;
        for (int i = 0; i < findFacilitiesModels.size(); i++) {
            if (findFacilitiesModels.get(i).isState()) {
                if (stall == null) {
                    stall = findFacilitiesModels.get(i).getId();
                } else {
                    stall = stall + "," + findFacilitiesModels.get(i).getId();
                }
            }
        }
        // Sends the popup codes stored in the find_* fields; the argument order matches
        // getRentShopList exactly.
        Call<ResponseData> responseDataCall = service.getaddFindShop("2", find_zj, money, max_money, area, max_area, find_qy, name, phone, find_jy, reqIntroduce, life, find_bz, find_zrf, floor, shop, stall);
        responseDataCall.enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                if (response.body() != null) {
                    response.body().getTotalcount();
                    if (response.body().getResultCode() == 200) {
                        // Only a confirmed save triggers the shop query.
                        getRentShopList();
                    } else {
                        showTextToast(response.body().getMessage());
                    }
                } else {
                    showTextToast("请求失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                showTextToast(RequestApi.detailError(t));
            }
        });

    }

    private void getRentShopList() {
        // Reads the form again at response time instead of reusing the values sent by
        // getaddFindShop. Keep the argument list identical to the one in getaddFindShop.
        int money = Integer.valueOf(et_min_money.getText().toString());
        int max_money = Integer.valueOf(et_max_money.getText().toString());
        int area = Integer.valueOf(et_find_area.getText().toString());
        int max_area = Integer.valueOf(et_find_max_area.getText().toString());
        String name = et_find_name.getText().toString();
        String phone = et_find_phone.getText().toString();
        String reqIntroduce = et_find_explain.getText().toString();
        String life = et_find_life.getText().toString();
        String floor = et_find_floor.getText().toString();
        String shop = et_find_shop.getText().toString();
        String stall = null;
        for (int i = 0; i < findFacilitiesModels.size(); i++) {
            if (findFacilitiesModels.get(i).isState()) {
                if (stall == null) {
                    stall = findFacilitiesModels.get(i).getId();
                } else {
                    stall = stall + "," + findFacilitiesModels.get(i).getId();
                }
            }
        }
        // The same criteria are sent here as a query that returns the matching shops.
        Call<ResponseData<ShopsListByFilterModel>> responseDataCall = service.getRentShopList("2", find_zj, money, max_money, area, max_area, find_qy, name, phone, find_jy, reqIntroduce, life, find_bz, find_zrf, floor, shop, stall);
        responseDataCall.enqueue(new Callback<ResponseData<ShopsListByFilterModel>>() {
            @Override
            public void onResponse(Call<ResponseData<ShopsListByFilterModel>> call, Response<ResponseData<ShopsListByFilterModel>> response) {
                if (response.body() != null) {
                    response.body().getTotalcount();
                    if (response.body().getResultCode() == 200) {
                        // The cast requires the returned list object to implement Serializable.
                        // Finishing afterwards means going back from the results screen does not
                        // return to this form.
                        Intent intent = new Intent(mActivity, ReleaseCompletedActivity.class);
                        intent.putExtra("RENT_SHOP_LIST", (Serializable) response.body().getData().getShopList());
                        startActivity(intent);
                        FindShopActivity.this.finish();
                    } else {
                        showTextToast(response.body().getMessage());
                    }
                } else {
                    showTextToast("请求失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseData<ShopsListByFilterModel>> call, Throwable t) {
                showTextToast(RequestApi.detailError(t));
            }
        });
    }

    //验证确保所有必输项已填
    private boolean getvalue() {
        // The first failing check shows its toast and returns false. Each emptiness check comes
        // before the Integer.valueOf comparison that follows it, so parsing never sees an empty
        // string. For example, min "5000" and max "3000" stop at the rent-order check.
        boolean isvalue = false;
        if (TextUtils.isEmpty(et_min_money.getText().toString())) {
            showTextToast("请输入最小租金");
        } else if (TextUtils.isEmpty(et_max_money.getText().toString())) {
            showTextToast("请输入最大租金");
        } else if (Integer.valueOf(et_min_money.getText().toString()) > Integer.valueOf(et_max_money.getText().toString())) {
            showTextToast("最小租金不能大于最大租金");
        } else if (TextUtils.isEmpty(et_find_area.getText().toString())) {
            showTextToast("请输入最小面积需求");
        } else if (TextUtils.isEmpty(et_find_max_area.getText().toString())) {
            showTextToast("请输入最大面积需求");
        } else if (Integer.valueOf(et_find_area.getText().toString()) > Integer.valueOf(et_find_max_area.getText().toString())) {
            showTextToast("最小面积不能大于最大面积");
        } else if (find_qy.equals("")) {
            showTextToast("请选择期望区域");
        } else if (TextUtils.isEmpty(et_find_name.getText().toString())) {
            showTextToast("请输入姓名");
        } else if (TextUtils.isEmpty(et_find_phone.getText().toString())) {
            showTextToast("请输入号码");
        } else if (isPhoneNumber(et_find_phone.getText().toString()) != true) {
            showTextToast("请输入正确号码");
        } else {
            isvalue = true;
        }
        return isvalue;
    }


    public static boolean isPhoneNumber(String phoneNo) {
        // Null and empty input both fail here before the length check.
        if (TextUtils.isEmpty(phoneNo))
            return false;
        // 判断位数
        if (phoneNo.length() != 11) {
            return false;
        }
        // 判断是否都是数字
        for (int i = 0; i < phoneNo.length(); i++) {
            if (PhoneNumberUtils.isISODigit(phoneNo.charAt(i)) != true) {
                return false;
            }
        }
        //按号段验证手机号
        String regex = "^((13[^4,\\D])" +
                "|(134(?=[^9,\\D]))" +
                "|(14[5,7])" +
                "|(15[^4,\\D])" +
                "|(17[3,6-8])" +
                "|(18[0-9]))\\d{8}$";
        // The prefix is three digits and \d{8} covers the remaining eight. "13812345678" matches
        // through 13 followed by a digit other than 4. A 134 prefix passes only if the next digit
        // is not 9, so "13481234567" matches and "13491234567" fails. The other branches accept
        // 145, 147, 15x except 154, 173, 176 to 178, and any 18x.
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(phoneNo);
        return m.matches();
    }

    //经营行业
    private void setshopModelBeenPopupMenu(View view) {
        // Applies PopupMenuStyle to the menu. Each item's id is its list index, and its condensed
        // title carries the option's code so the click handler can read it back without a list
        // lookup.
        Context wrapper = new ContextThemeWrapper(mActivity, R.style.PopupMenuStyle);
        PopupMenu popupMenu = new PopupMenu(wrapper, view);
        for (int i = 0; i < shopModelBeen.size(); i++) {
            popupMenu.getMenu().add(Menu.NONE, i, Menu.NONE, shopModelBeen.get(i).getIndustryName()).setTitleCondensed(String.valueOf(shopModelBeen.get(i).getIndustryId()));
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                String productName = menuItem.getTitle().toString();//类型名字
                // The industry id travels as the condensed title; for example, an entry with
                // industry id 3 sets find_jy to "3".
                find_jy = menuItem.getTitleCondensed().toString();
                tv_find_jy.setText(productName);
                return true;
            }
        });
        popupMenu.show();
    }

    //期望区域
    private void setareaListBeenPopupMenu(View view) {
        Context wrapper = new ContextThemeWrapper(mActivity, R.style.PopupMenuStyle);
        PopupMenu popupMenu = new PopupMenu(wrapper, view);
        // Region ids go into the condensed title just as industry ids do.
        for (int i = 0; i < areaListBeen.size(); i++) {
            popupMenu.getMenu().add(Menu.NONE, i, Menu.NONE, areaListBeen.get(i).getName()).setTitleCondensed(String.valueOf(areaListBeen.get(i).getId()));
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                String productName = menuItem.getTitle().toString();//类型名字
                // Setting this to a non-empty code is what lets getvalue's region check pass.
                find_qy = menuItem.getTitleCondensed().toString();
                tv_find_qy.setText(productName);
                return true;
            }
        });
        popupMenu.show();
    }

    //月租金或年租金
    private void setdatePopupMenu(View view) {
        Context wrapper = new ContextThemeWrapper(mActivity, R.style.PopupMenuStyle);
        PopupMenu popupMenu = new PopupMenu(wrapper, view);
        for (int i = 0; i < findDateModels.size(); i++) {
            // The condensed title carries the state code "1" or "0" from getdate.
            popupMenu.getMenu().add(Menu.NONE, i, Menu.NONE, findDateModels.get(i).getName()).setTitleCondensed(findDateModels.get(i).getState());
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                String productName = menuItem.getTitle().toString();//类型名字
                find_zj = menuItem.getTitleCondensed().toString();
                tv_find_zj.setText(productName);
                // "0" switches the unit label to ten-thousand yuan per year and "1" to yuan per
                // month; any other code leaves the label unchanged.
                if (find_zj.equals("0")) {
                    tv_money.setText("万元/年");
                } else if (find_zj.equals("1")) {
                    tv_money.setText("元/月");
                }
                return true;
            }
        });
        popupMenu.show();
    }

    //有没有转让费
    private void setTransferPopupMenu(View view) {
        Context wrapper = new ContextThemeWrapper(mActivity, R.style.PopupMenuStyle);
        PopupMenu popupMenu = new PopupMenu(wrapper, view);
        for (int i = 0; i < findTransferModels.size(); i++) {
            // Offers the two transfer options in the order getTransfer added them.
            popupMenu.getMenu().add(Menu.NONE, i, Menu.NONE, findTransferModels.get(i).getName()).setTitleCondensed(findTransferModels.get(i).getState());
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                String productName = menuItem.getTitle().toString();//类型名字
                find_zrf = menuItem.getTitleCondensed().toString();
                tv_find_zrf.setText(productName);
                return true;
            }
        });
        popupMenu.show();
    }

    //选择需求
    private void setDemandPopupMenu(View view) {
        Context wrapper = new ContextThemeWrapper(mActivity, R.style.PopupMenuStyle);
        PopupMenu popupMenu = new PopupMenu(wrapper, view);
        for (int i = 0; i < findDemandModels.size(); i++) {
            // Offers yes then no, with codes "1" and "0".
            popupMenu.getMenu().add(Menu.NONE, i, Menu.NONE, findDemandModels.get(i).getName()).setTitleCondensed(findDemandModels.get(i).getState());
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                String productName = menuItem.getTitle().toString();//类型名字
                find_bz = menuItem.getTitleCondensed().toString();
                et_find_demand.setText(productName);
                return true;
            }
        });
        popupMenu.show();
    }
}
