/*
 * Collects a shop-wanted request from a form and submits it to the server, then fetches matching
 * shops and opens a results screen with them. The form holds a budget, an area size, a region, an
 * optional phone, a note and a set of facility toggles. initView builds a fixed list of ten
 * facility items for the grid and loads the selectable regions; the region popup writes the chosen
 * region id into buy_qy. Tapping publish runs buyship, and only if it passes does getbuyShop post
 * the request; a success result there triggers getSaleShopList with the same form values, whose
 * shop list is handed to ReleaseCompletedActivity. findFacilitiesModels is shared by the adapter,
 * the toggle listener and both requests.
 */
package com.brimelix.pzz.modules.buyshop;

import android.content.Context;
import android.content.Intent;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.PopupMenu;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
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
import com.brimelix.pzz.modules.buyshop.adapter.BuyShopAdapter;
import com.brimelix.pzz.modules.completed.ReleaseCompletedActivity;
import com.brimelix.pzz.modules.findshop.model.FindFacilitiesModel;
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

public class BuyShopActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rel_left)
    RelativeLayout rel_left;
    @BindView(R.id.lin_title)
    RelativeLayout lin_title;
    @BindView(R.id.et_buy_jg)
    EditText et_buy_jg;
    @BindView(R.id.et_buy_mj)
    EditText et_buy_mj;
    @BindView(R.id.ll_spinner_qy)
    LinearLayout ll_spinner_qy;
    @BindView(R.id.tv_buy_qy)
    TextView tv_buy_qy;
    @BindView(R.id.et_buy_phone)
    EditText et_buy_phone;
    @BindView(R.id.et_buy_jy)
    EditText et_buy_jy;
    @BindView(R.id.sgv_ss)
    ScrollGridView sgv_ss;
    @BindView(R.id.tv_buy_publish)
    TextView tv_buy_publish;
    private RequestService service;

    /**
     * Regions offered in the popup; empty until getInitFindShop succeeds, so the popup opens with
     * no items before then.
     */
    private List<InitFindShopModel.areaListBean> areaListBeen;
    /**
     * Facility toggles shown in the grid; each item's state flag records whether the user selected
     * it, and both requests read those flags.
     */
    private List<FindFacilitiesModel> findFacilitiesModels;

    /**
     * Id of the selected region as text, taken from the popup item's condensed title; the empty
     * string means nothing is chosen yet, which buyship rejects.
     */
    private String buy_qy = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_shop;
    }

    @Override
    public void initData() {
        // When a grid item is selected, a click listener is attached to that cell's image; it
        // flips the item's state and redraws the grid through the adapter. The position is
        // captured, so the listener always toggles the item it was attached for.
        sgv_ss.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, final View view, final int position, long id) {
                ImageView imageView = view.findViewById(R.id.iv_img);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (findFacilitiesModels.get(position).isState()) {
                            findFacilitiesModels.get(position).setState(false);
                            buyShopAdapter.notifyDataSetChanged(findFacilitiesModels);
                        } else {
                            findFacilitiesModels.get(position).setState(true);
                            buyShopAdapter.notifyDataSetChanged(findFacilitiesModels);
                        }
                    }
                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Created in initView over the same list instance as findFacilitiesModels, so state changes
     * made to that list show up after notifyDataSetChanged.
     */
    private BuyShopAdapter buyShopAdapter;

    @Override
    public void initView() {
        // Order matters here: the list must exist before getphoto fills it, it must be filled
        // before the adapter is built over it, and service must be created before getInitFindShop
        // uses it.
        setBar();
        setListener();
        tv_buy_qy.setText("请选择");
        service = RequestApi.create(RequestService.class);
        areaListBeen = new ArrayList<>();
        findFacilitiesModels = new ArrayList<>();
        getphoto();
        buyShopAdapter = new BuyShopAdapter(findFacilitiesModels, BuyShopActivity.this);
        sgv_ss.setAdapter(buyShopAdapter);
        getInitFindShop();
    }

    /**
     * Loads the region list for the stored user id. On a 200 result code the returned list
     * replaces areaListBeen; any other code shows the server message, a missing body shows a
     * generic failure toast, and a transport failure shows the text from RequestApi.detailError.
     */
    private void getInitFindShop() {
        String user_id = SharePreferenceUtils.getString("USER_ID");
        Call<ResponseData<InitFindShopModel>> responseDataCall = service.getInitFindShop(user_id);
        responseDataCall.enqueue(new Callback<ResponseData<InitFindShopModel>>() {
            @Override
            public void onResponse(Call<ResponseData<InitFindShopModel>> call, Response<ResponseData<InitFindShopModel>> response) {
                if (response.body() != null) {
                    response.body().getTotalcount();
                    if (response.body().getResultCode() == 200) {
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
                showTextToast(RequestApi.detailError(t));
            }
        });
    }

    public void setListener() {
        rel_left.setOnClickListener(this);
        ll_spinner_qy.setOnClickListener(this);
        tv_buy_publish.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_left://返回
                finish();
                break;
            case R.id.ll_spinner_qy:
                setareaListBeenPopupMenu(ll_spinner_qy);
                break;
            case R.id.tv_buy_publish:
                // Nothing is sent unless every check in buyship passes.
                if (buyship()) {
                    getbuyShop();
                }
                break;


        }
    }

    /**
     * Posts the request with a fixed first argument "3", the parsed budget and area, the region
     * id, the phone, the note and the selected facility ids. The two numeric fields are parsed
     * only after buyship has confirmed they are non-empty. On a 200 result it goes on to
     * getSaleShopList; other outcomes are reported with toasts as in getInitFindShop.
     */
    private void getbuyShop() {
        int buy_jg = Integer.valueOf(et_buy_jg.getText().toString());
        int buy_mj = Integer.valueOf(et_buy_mj.getText().toString());
        String buy_phone = et_buy_phone.getText().toString();
        String buy_jy = et_buy_jy.getText().toString();
        // Comma-joined ids of the selected facilities in list order; stays null when none is
        // selected. Example: selecting the first and third items gives "9", then "9,12".
        String buy_setid = null;
        for (int i = 0; i < findFacilitiesModels.size(); i++) {
            if (findFacilitiesModels.get(i).isState()) {
                if (buy_setid == null) {
                    buy_setid = findFacilitiesModels.get(i).getId();
                } else {
                    buy_setid = buy_setid + "," + findFacilitiesModels.get(i).getId();
                }

            }
        }
        Call<ResponseData> responseDataCall = service.getBuyFindShops("3", buy_jg, buy_mj, buy_qy, buy_phone, buy_jy, buy_setid);
        responseDataCall.enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                if (response.body() != null) {
                    response.body().getTotalcount();
                    if (response.body().getResultCode() == 200) {
                        getSaleShopList();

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

    /**
     * Rebuilds the same parameters from the form rather than receiving them, so the values match
     * the request just posted only while the form is unchanged. On a 200 result the returned shop
     * list is cast to Serializable and passed to ReleaseCompletedActivity under the key
     * RENT_SHOP_LIST.
     */
    private void getSaleShopList() {
        int buy_jg = Integer.valueOf(et_buy_jg.getText().toString());
        int buy_mj = Integer.valueOf(et_buy_mj.getText().toString());
        String buy_phone = et_buy_phone.getText().toString();
        String buy_jy = et_buy_jy.getText().toString();
        String buy_setid = null;
        for (int i = 0; i < findFacilitiesModels.size(); i++) {
            if (findFacilitiesModels.get(i).isState()) {
                if (buy_setid == null) {
                    buy_setid = findFacilitiesModels.get(i).getId();
                } else {
                    buy_setid = buy_setid + "," + findFacilitiesModels.get(i).getId();
                }

            }
        }
        Call<ResponseData<ShopsListByFilterModel>> responseDataCall = service.getSaleShopList("3", buy_jg, buy_mj, buy_qy, buy_phone, buy_jy, buy_setid);
        responseDataCall.enqueue(new Callback<ResponseData<ShopsListByFilterModel>>() {
            @Override
            public void onResponse(Call<ResponseData<ShopsListByFilterModel>> call, Response<ResponseData<ShopsListByFilterModel>> response) {
                if (response.body() != null) {
                    response.body().getTotalcount();
                    if (response.body().getResultCode() == 200) {
                        Intent intent = new Intent(mActivity, ReleaseCompletedActivity.class);
                        intent.putExtra("RENT_SHOP_LIST", (Serializable) response.body().getData().getShopList());
                        startActivity(intent);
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

    /**
     * Runs the checks in order and stops at the first failure, showing one toast that asks for the
     * budget, the area, the region or a valid phone. Returns true only when all of them pass. The
     * phone is optional: an empty field passes, but any text must satisfy isPhoneNumber.
     */
    public boolean buyship() {
        boolean istrue = false;
        if (TextUtils.isEmpty(et_buy_jg.getText().toString())) {
            showTextToast("请输入预算价格");
        } else if (TextUtils.isEmpty(et_buy_mj.getText().toString())) {
            showTextToast("请输入面积需求");
        } else if (buy_qy.equals("")) {
            showTextToast("请选择期望区域");
        } else if (!TextUtils.isEmpty(et_buy_phone.getText().toString()) && !isPhoneNumber(et_buy_phone.getText().toString())) {
            showTextToast("请输入正确联系电话");
        } else {
            istrue = true;
        }
        return istrue;
    }

    /**
     * Returns false for null or empty input, for any length other than 11, and for any character
     * that is not an ISO digit; only after those checks is the pattern tried.
     */
    public static boolean isPhoneNumber(String phoneNo) {
        boolean find = false;

        if (TextUtils.isEmpty(phoneNo)) {
            return find;
        }

        if (phoneNo.length() != 11) {
            return find;
        }

        for (int i = 0; i < 11; i++) {
            if (!PhoneNumberUtils.isISODigit(phoneNo.charAt(i))) {
                return find;
            }
        }

        //验证手机号
        String expr = "^((13[^4,\\D])|(134(?=[^9,\\D]))|(14[5,7])|(15[^4,\\D])|(17[3,6-8])|(18[0-9]))\\d{8}$";
        // The pattern accepts a three-digit prefix followed by eight digits. Allowed prefixes are
        // 13 with any third digit except 4, 134 only when the next digit is not 9, 145 or 147, 15
        // with any third digit except 4, 173 or 176 to 178, and 18 with any third digit. Example:
        // 13812345678 matches through 138, while 13491234567 fails because the lookahead after 134
        // rejects the 9.
        Pattern p = Pattern.compile(expr);
        Matcher m = p.matcher(phoneNo);
        find = m.matches();
        return find;
    }

    /**
     * Builds one menu item per region, using the list index as the item id and storing the region
     * id as text in the condensed title. A click shows the region name and copies that id into
     * buy_qy. It reads areaListBeen each time it is called, so regions loaded later appear the
     * next time the menu opens.
     */
    private void setareaListBeenPopupMenu(View view) {
        // The theme wrapper applies the PopupMenuStyle style to the menu.
        Context wrapper = new ContextThemeWrapper(mActivity, R.style.PopupMenuStyle);
        PopupMenu popupMenu = new PopupMenu(wrapper, view);// 第二个参数是绑定的那个view
        for (int i = 0; i < areaListBeen.size(); i++) {
            popupMenu.getMenu().add(0, i, 0, areaListBeen.get(i).getName()).setTitleCondensed(String.valueOf(areaListBeen.get(i).getId()));
        }
        popupMenu.setOnMenuItemClickListener(
                new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        String productName = item.getTitle().toString();
                        buy_qy = item.getTitleCondensed().toString();
                        tv_buy_qy.setText(productName);

                        return true;
                    }
                });
        popupMenu.show();
    }

    /**
     * Fills the facility list with ten items, each with a selected and an unselected drawable and
     * a cleared state. Each item gets a fixed id from 9 to 19, with 10 skipped; these ids are what
     * both requests send.
     */
    private void getphoto() {
        FindFacilitiesModel findFacilitiesModel = new FindFacilitiesModel();
        findFacilitiesModel.setImg_yes(R.drawable.icon_shangshui_press);
        findFacilitiesModel.setImg_no(R.drawable.icon_shangshui);
        findFacilitiesModel.setState(false);
        findFacilitiesModel.setId("9");
        findFacilitiesModels.add(findFacilitiesModel);
        FindFacilitiesModel findFacilitiesModel1 = new FindFacilitiesModel();
        findFacilitiesModel1.setImg_yes(R.drawable.icon_xiashui_press);
        findFacilitiesModel1.setImg_no(R.drawable.icon_xiashui);
        findFacilitiesModel1.setState(false);
        findFacilitiesModel1.setId("11");
        findFacilitiesModels.add(findFacilitiesModel1);
        FindFacilitiesModel findFacilitiesModel2 = new FindFacilitiesModel();
        findFacilitiesModel2.setImg_yes(R.drawable.icon_dian_press);
        findFacilitiesModel2.setImg_no(R.drawable.icon_dian);
        findFacilitiesModel2.setState(false);
        findFacilitiesModel2.setId("12");
        findFacilitiesModels.add(findFacilitiesModel2);
        FindFacilitiesModel findFacilitiesModel3 = new FindFacilitiesModel();
        findFacilitiesModel3.setImg_yes(R.drawable.icon_meiqi_press);
        findFacilitiesModel3.setImg_no(R.drawable.icon_meiqi);
        findFacilitiesModel3.setState(false);
        findFacilitiesModel3.setId("13");
        findFacilitiesModels.add(findFacilitiesModel3);
        FindFacilitiesModel findFacilitiesModel4 = new FindFacilitiesModel();
        findFacilitiesModel4.setImg_yes(R.drawable.icon_yan_press);
        findFacilitiesModel4.setImg_no(R.drawable.icon_yan);
        findFacilitiesModel4.setState(false);
        findFacilitiesModel4.setId("14");
        findFacilitiesModels.add(findFacilitiesModel4);
        FindFacilitiesModel findFacilitiesModel5 = new FindFacilitiesModel();
        findFacilitiesModel5.setImg_yes(R.drawable.icon_pai_press);
        findFacilitiesModel5.setImg_no(R.drawable.icon_pai);
        findFacilitiesModel5.setState(false);
        findFacilitiesModel5.setId("15");
        findFacilitiesModels.add(findFacilitiesModel5);
        FindFacilitiesModel findFacilitiesModel6 = new FindFacilitiesModel();
        findFacilitiesModel6.setImg_yes(R.drawable.icon_park_press);
        findFacilitiesModel6.setImg_no(R.drawable.icon_park);
        findFacilitiesModel6.setState(false);
        findFacilitiesModel6.setId("16");
        findFacilitiesModels.add(findFacilitiesModel6);
        FindFacilitiesModel findFacilitiesModel7 = new FindFacilitiesModel();
        findFacilitiesModel7.setImg_yes(R.drawable.icon_tianranqi_press);
        findFacilitiesModel7.setImg_no(R.drawable.icon_tianranqi);
        findFacilitiesModel7.setState(false);
        findFacilitiesModel7.setId("17");
        findFacilitiesModels.add(findFacilitiesModel7);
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

    /**
     * Shows the title bar fully opaque and pushes it down by the status bar height, read from the
     * platform dimension resource status_bar_height. If that resource is not found, the height
     * stays -1 and that value is used as the top margin.
     */
    private void setBar() {

        lin_title.setVisibility(View.VISIBLE);
        //透明度
        lin_title.getBackground().setAlpha(255);
        int statusBarHeight = -1;
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        // Copies the existing layout params into a LinearLayout.LayoutParams, so the width and
        // height are kept while only the top margin changes.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(lin_title.getLayoutParams());
        lp.setMargins(0, statusBarHeight, 0, 0);
        lin_title.setLayoutParams(lp);
    }
}
