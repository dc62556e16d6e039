/*
 * Builds the app's home screen from one index request. initData enqueues service.index(), which
 * initView creates. On success, setData fills the city label, top ad image, counters, banner, the
 * zp filter grid and a list of inflated shop rows. Grid clicks, the quick-entry tiles and the
 * search box write filter choices into the AppStatus singleton and then call
 * MainActivity.Instance.toShop(). Pull-to-refresh and each un-hide reload the data, and the title
 * bar fades in as the page scrolls. The status field makes sure each visible period is reported to
 * MobclickAgent by either the show/hide pair or the resume/pause pair, not both.
 */
package com.brimelix.pzz.modules.main;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brimelix.pzz.MainActivity;
import com.brimelix.pzz.R;
import com.brimelix.pzz.VideoViewActivity;
import com.brimelix.pzz.common.AppStatus;
import com.brimelix.pzz.common.BaseFragment;
import com.brimelix.pzz.common.ResponseData;
import com.brimelix.pzz.models.AdvPlateModel;
import com.brimelix.pzz.models.AdvertisesmetListModel;
import com.brimelix.pzz.models.AreaListModel;
import com.brimelix.pzz.models.CityModel;
import com.brimelix.pzz.models.LabelListModel;
import com.brimelix.pzz.models.MainIndexModel;
import com.brimelix.pzz.models.MeasureAreaListModel;
import com.brimelix.pzz.models.PriceAreaListModel;
import com.brimelix.pzz.models.SearchTypeModel;
import com.brimelix.pzz.models.ShopListModel;
import com.brimelix.pzz.modules.findshop.FindShopActivity;
import com.brimelix.pzz.modules.login.LoginActivity;
import com.brimelix.pzz.modules.main.adapter.MpAdapter;
import com.brimelix.pzz.modules.main.adapter.ZpAdapter;
import com.brimelix.pzz.modules.sellshop.SellShopActivity;
import com.brimelix.pzz.modules.shop.view.MapFindNewActivity;
import com.brimelix.pzz.modules.shop.view.ShopDetailsActivity;
import com.brimelix.pzz.seervers.RequestService;
import com.brimelix.pzz.util.DipUtil;
import com.brimelix.pzz.util.DisplayUtil;
import com.brimelix.pzz.util.IntentUtil;
import com.brimelix.pzz.util.SharePreferenceKey;
import com.brimelix.pzz.util.ViewHolderUtil;
import com.brimelix.pzz.util.net.RequestApi;
import com.brimelix.pzz.widget.BannerHeaderView;
import com.brimelix.pzz.widget.MyScrollView;
import com.brimelix.pzz.widget.ScrollGridView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.functions.Action1;

import static android.util.TypedValue.COMPLEX_UNIT_SP;

public class MainFragment extends BaseFragment implements View.OnClickListener, View.OnKeyListener {
    @BindView(R.id.lin_vip)
    LinearLayout lin_vip;
    @BindView(R.id.scroll)
    MyScrollView scroll;
    @BindView(R.id.rel_bg)
    RelativeLayout rel_bg;
    @BindView(R.id.rel_middle)
    RelativeLayout rel_middle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.img_more)
    ImageView img_more;
    @BindView(R.id.img_search)
    ImageView img_search;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.ed_search)
    EditText ed_search;
    @BindView(R.id.img_adv)
    ImageView img_adv;
    @BindView(R.id.rel_left)
    RelativeLayout rel_left;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.rel_bwzp)
    RelativeLayout rel_bwzp;
    @BindView(R.id.tv_wyzp_1)
    TextView tv_wyzp_1;
    @BindView(R.id.tv_wyzp_2)
    TextView tv_wyzp_2;
    @BindView(R.id.lin_wyzp_1)
    LinearLayout lin_wyzp_1;
    @BindView(R.id.lin_wyzp_2)
    LinearLayout lin_wyzp_2;
    @BindView(R.id.lin_cssp)
    LinearLayout lin_cssp;
    @BindView(R.id.lin_zxgw)
    LinearLayout lin_zxgw;
    @BindView(R.id.lin_bwzp)
    LinearLayout lin_bwzp;
    @BindView(R.id.lin_wtzp)
    LinearLayout lin_wtzp;
    @BindView(R.id.lin_dtzp)
    LinearLayout lin_dtzp;
    @BindView(R.id.banner)
    BannerHeaderView banner;

    @BindView(R.id.tv_shops_count_today)
    TextView tv_shops_count_today;
    @BindView(R.id.tv_shops_count_total)
    TextView tv_shops_count_total;
    @BindView(R.id.tv_search_shops_people_count)
    TextView tv_search_shops_people_count;
    @BindView(R.id.sg_mp)
    ScrollGridView sg_mp;
    @BindView(R.id.sg_zp)
    ScrollGridView sg_zp;
    @BindView(R.id.lin_ckxp)
    LinearLayout lin_ckxp;

    @BindView(R.id.lin_wymp_3)
    LinearLayout lin_wymp_3;
    @BindView(R.id.lin_wymp_4)
    LinearLayout lin_wymp_4;
    @BindView(R.id.tv_wymp_3)
    TextView tv_wymp_3;
    @BindView(R.id.tv_wymp_4)
    TextView tv_wymp_4;
    @BindView(R.id.lin_mp_qg)
    LinearLayout lin_mp_qg;

    @BindView(R.id.lin_zzzp)
    LinearLayout lin_zzzp;
    @BindView(R.id.lin_mfzp)
    LinearLayout lin_mfzp;
    @BindView(R.id.lin_60bz)
    LinearLayout lin_60bz;

    @BindView(R.id.lin_zxkf)
    LinearLayout lin_zxkf;
    @BindView(R.id.lin_zp_qz)
    LinearLayout lin_zp_qz;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.rel_find_shop_1)
    RelativeLayout rel_find_shop_1;
    @BindView(R.id.lin_list)
    LinearLayout lin_list;
    /**
     * Guards pull-to-refresh. onReflash only starts initData while this is false, and both request
     * callbacks set it back to false, so a second refresh cannot be queued while one is in flight.
     */
    private boolean isLoading = false;
    /**
     * Flattened data behind sg_zp, built by setZpValue from the three zp_list_N groups. Each group
     * contributes exactly four entries, at offsets 0, 4 and 8. The sg_zp click handler looks items
     * up here by position, so this list must match what the adapter shows.
     */
    private List<SearchTypeModel> zp_list = new ArrayList<SearchTypeModel>();
    private List<SearchTypeModel> zp_list_1 = new ArrayList<SearchTypeModel>();
    private List<SearchTypeModel> zp_list_2 = new ArrayList<SearchTypeModel>();
    private List<SearchTypeModel> zp_list_3 = new ArrayList<SearchTypeModel>();
    /**
     * Same layout as zp_list but behind sg_mp, with price ranges as the third group instead of
     * labels. It stays empty until the tv_wymp_3 tab is first opened after data has loaded.
     */
    private List<SearchTypeModel> mp_list = new ArrayList<SearchTypeModel>();
    private List<SearchTypeModel> mp_list_1 = new ArrayList<SearchTypeModel>();
    private List<SearchTypeModel> mp_list_2 = new ArrayList<SearchTypeModel>();
    private List<SearchTypeModel> mp_list_3 = new ArrayList<SearchTypeModel>();
    /**
     * Banner source. setData replaces the reference with the list from the latest response before
     * handing it to the banner.
     */
    private List<AdvertisesmetListModel> advList = new ArrayList<>();
    /**
     * Once onHiddenChanged has run, this never returns to 0. From then on onResume and onPause
     * skip their analytics calls, and only the show/hide path reports page start and end.
     */
    private int status = 0;//0是初始状态，1是onHiddenChanged调用了onResume，2是onHiddenChanged调用了onPause

    /**
     * Arguments are an empty Bundle, so the fragment carries no startup parameters.
     */
    public static MainFragment newInstance() {
        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_main;
    }

    /**
     * Shows a loading dialog and enqueues the index call asynchronously, so this returns before
     * any data arrives. Retrofit on Android delivers the callbacks on the main thread, which is
     * why they can touch views directly. Every callback path ends in disMiss(), including a null
     * body, a non-200 code and a network failure.
     */
    @Override
    public void initData() {
        showDialog("loading");
        Call<ResponseData<MainIndexModel>> index = service.index();
        index.enqueue(new Callback<ResponseData<MainIndexModel>>() {
            @Override
            public void onResponse(Call<ResponseData<MainIndexModel>> call, Response<ResponseData<MainIndexModel>> response) {
                // Reset first, so that whatever the body holds, the next pull-to-refresh is
                // allowed.
                isLoading = false;
                System.out.println("2222222222");
                // A null body, for example an HTTP error status or an unparseable response, shows
                // a fixed toast. A non-200 result code shows the server's own message.
                if (response.body() != null) {
                    if (response.body().getResultCode() == 200) {
                        // Kept in a field because onClick reads it later for the city menu, the ad
                        // link and the lazy mp grid. It may be set to null here if the data is
                        // absent.
                        mainIndexModel = response.body().getData();
                        // setData runs only for a 200 result with non-null data, and only while the
                        // fragment is still attached to its activity.
                        if (mainIndexModel != null && isAdded()) {
                            setData();
                        }
                    } else {
                        showTextToast(response.body().getMessage());
                    }
                } else {
                    showTextToast("请求失败");
                }
                System.out.println("33333333333");
                disMiss();
            }

            @Override
            public void onFailure(Call<ResponseData<MainIndexModel>> call, Throwable t) {
                disMiss();
                isLoading = false;
                showTextToast(RequestApi.detailError(t));
            }
        });
    }

    /**
     * This needs a non-empty city list and a non-empty adv plate list, because get(0) throws on an
     * empty one. The first city becomes the current city name unless one was already chosen.
     */
    private void setData() {
        // Publishes the city list app-wide through AppStatus before the current city name is read
        // or defaulted.
        AppStatus.setCityList(mainIndexModel.getCityList());
        if (AppStatus.getInstance().cityName == null) {
            AppStatus.getInstance().cityName = mainIndexModel.getCityList().get(0).getCityName();
        }
        tv_left.setText(AppStatus.getInstance().cityName);
        // Only element 0 of the adv plate list is used, and the img_adv click opens the link of
        // that same element.
        Glide.with(getActivity()).load(mainIndexModel.getAdvPlateList().get(0).getAdvImgPath()).into(img_adv);
        tv_shops_count_today.setText(mainIndexModel.getShopsCountToday());
        tv_shops_count_total.setText(mainIndexModel.getShopsCountTotal());
        tv_search_shops_people_count.setText(mainIndexModel.getSearchShopsPeopleCount());
        advList.clear();
        advList = mainIndexModel.getAdvertisesmetList();
        banner.setImgUrlData(advList);
        // Only the zp grid is rebuilt on each load. The mp grid is built lazily from the tv_wymp_3
        // click.
        setZpValue();
        // Clearing the list first keeps a refresh from appending a second copy of every shop row.
        lin_list.removeAllViews();
        for (int j = 0; j < mainIndexModel.getShopList().size(); j++) {
            View convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_shop, null, false);
            ShopListModel shopListModel = mainIndexModel.getShopList().get(j);
            // The listener captures this iteration's shopListModel, so each row opens the details
            // screen for its own shopId.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), ShopDetailsActivity.class).putExtra("shopId", shopListModel.getShopId()));
                }
            });
            LinearLayout lin_sign = ViewHolderUtil.get(convertView, R.id.lin_sign);
            ImageView img = ViewHolderUtil.get(convertView, R.id.img);
            ImageView img_top = ViewHolderUtil.get(convertView, R.id.img_top);
            TextView tv_name = ViewHolderUtil.get(convertView, R.id.tv_name);
            TextView tv_demo = ViewHolderUtil.get(convertView, R.id.tv_demo);
            TextView tv_shopIntroduce = ViewHolderUtil.get(convertView, R.id.tv_shopIntroduce);
            LinearLayout lin_bg = ViewHolderUtil.get(convertView, R.id.lin_bg);
            TextView tv_shop_rent = ViewHolderUtil.get(convertView, R.id.tv_shop_rent);
            Glide.with(getActivity())
                    .load(shopListModel.getShopThumbnailImgPath())
                    .placeholder(R.drawable.img_default)
                    .error(R.drawable.img_default)
                    .into(img);
            tv_name.setText(shopListModel.getShopTitle());
            tv_shop_rent.setText(shopListModel.getShopRent());
            tv_shopIntroduce.setText(shopListModel.getShopIntroduce());
            String sign = shopListModel.getShopLables();
            lin_bg.setBackgroundColor(getActivity().getResources().getColor(R.color.grey_2));
            // The top badge shows only when the auditing state is exactly "1". Empty, null or any
            // other value, such as "0" or "2", hides it.
            if (TextUtils.isEmpty(shopListModel.getShopAuditingState())) {
                img_top.setVisibility(View.GONE);
            } else {
                if ("1".equals(shopListModel.getShopAuditingState())) {
                    img_top.setVisibility(View.VISIBLE);
                } else {
                    img_top.setVisibility(View.GONE);
                }
            }
            // Labels arrive as one comma-separated string, and only the first three are shown. For
            // "a,b,c,d", count is capped from 4 to 3 and only a, b and c get views. Java's split
            // drops trailing empty parts, so "a,b," gives two labels, but "a,,b" gives an empty
            // middle label.
            if (!TextUtils.isEmpty(sign)) {


                String[] split = sign.split(",");
                List<String> list_sign = new ArrayList<String>();
                for (int i = 0; i < split.length; i++) {
                    list_sign.add(split[i]);
                }
                // The row is freshly inflated, so this only clears children that the item layout
                // itself puts in lin_sign.
                lin_sign.removeAllViews();
                int count  = list_sign.size();
                if(count>3){
                    count = 3;
                }
                for (int i = 0; i < count; i++) {
                        TextView tv = new TextView(getActivity());
                        tv.setText(list_sign.get(i));
                        tv.setBackgroundColor(getActivity().getResources().getColor(R.color.grey_6));
                        tv.setTextColor(getActivity().getResources().getColor(R.color.grey_7));
                        tv.setTextSize(COMPLEX_UNIT_SP, 8);
                        tv.setGravity(Gravity.CENTER);
                        tv.setMaxLines(1);
                        tv.setEllipsize(TextUtils.TruncateAt.END);
                        // Padding here and the 10 margin below are raw pixels, not dp, so their
                        // visual size changes with screen density.
                        tv.setPadding(3, 3, 3, 3);
                        // Each label reuses tv_demo's layout params so that it matches the
                        // template's size settings.
                        tv.setLayoutParams(tv_demo.getLayoutParams());
                        // Each label gets its own wrap_content LinearLayout wrapper. Only wrappers
                        // after the first get a left margin, which spaces the labels without
                        // indenting the first one.
                        LinearLayout lin = new LinearLayout(getActivity());
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        if (i != 0) {
                            params.setMargins(10, 0, 0, 0);
                        }
                        lin.setLayoutParams(params);
                        lin.addView(tv);
                        lin_sign.addView(lin);
                }
            }
            lin_list.addView(convertView);
        }
    }


    /**
     * Converts areas, measure ranges and price ranges into SearchTypeModel entries tagged with the
     * keys "areaId", "measureArea" and "priceArea". It then flattens them into mp_list as three
     * groups of four and installs a new MpAdapter. It requires mainIndexModel to be non-null, and
     * the tv_wymp_3 click checks this before calling it.
     */
    private void setMpValue() {
        mp_list_1.clear();
        for (int i = 0; i < mainIndexModel.getAreaList().size(); i++) {
            AreaListModel areaListModel = mainIndexModel.getAreaList().get(i);
            SearchTypeModel model = new SearchTypeModel(areaListModel.getName(), areaListModel.getCode(), "areaId");
            mp_list_1.add(model);
        }
        mp_list_2.clear();
        for (int i = 0; i < mainIndexModel.getMeasureAreaList().size(); i++) {
            MeasureAreaListModel measureAreaListModel = mainIndexModel.getMeasureAreaList().get(i);
            SearchTypeModel model = new SearchTypeModel(measureAreaListModel.getMeasureDisplayName(), measureAreaListModel.getMeasureValue(), "measureArea");
            mp_list_2.add(model);
        }
        mp_list_3.clear();
        for (int i = 0; i < mainIndexModel.getPriceAreaList().size(); i++) {
            PriceAreaListModel priceAreaListModel = mainIndexModel.getPriceAreaList().get(i);
            SearchTypeModel model = new SearchTypeModel(priceAreaListModel.getPriceDisplayName(), priceAreaListModel.getPriceValue(), "priceArea");
            mp_list_3.add(model);
        }
        // mp_list must be cleared before the three appends, or a second build would leave 24
        // entries and shift every click position.
        mp_list.clear();
        setMp3to1(mp_list_1);
        setMp3to1(mp_list_2);
        setMp3to1(mp_list_3);
        mpAdapter = new MpAdapter(mp_list, getActivity());
        sg_mp.setAdapter(mpAdapter);
    }

    MpAdapter mpAdapter;

    /**
     * Same flattening as setMpValue, but the third group is shop labels tagged "shopLabelId", each
     * carrying its enabled-state image URL. This runs on every successful load, so the grid always
     * reflects the latest response.
     */
    private void setZpValue() {
        zp_list_1.clear();
        for (int i = 0; i < mainIndexModel.getAreaList().size(); i++) {
            AreaListModel areaListModel = mainIndexModel.getAreaList().get(i);
            SearchTypeModel model = new SearchTypeModel(areaListModel.getName(), areaListModel.getCode(), "areaId");
            zp_list_1.add(model);
        }
        zp_list_2.clear();
        for (int i = 0; i < mainIndexModel.getMeasureAreaList().size(); i++) {
            MeasureAreaListModel measureAreaListModel = mainIndexModel.getMeasureAreaList().get(i);
            SearchTypeModel model = new SearchTypeModel(measureAreaListModel.getMeasureDisplayName(), measureAreaListModel.getMeasureValue(), "measureArea");
            zp_list_2.add(model);
        }
        zp_list_3.clear();
        for (int i = 0; i < mainIndexModel.getLabelList().size(); i++) {
            LabelListModel labelListModel = mainIndexModel.getLabelList().get(i);
            SearchTypeModel model = new SearchTypeModel(labelListModel.getLabName(), labelListModel.getLabId(), "shopLabelId");
            model.setImg_url(labelListModel.getLabImgAbledPath());
            zp_list_3.add(model);
        }
        zp_list.clear();
        setZp3to1(zp_list_1);
        setZp3to1(zp_list_2);
        setZp3to1(zp_list_3);
        zpAdapter = new ZpAdapter(zp_list, getActivity());
        sg_zp.setAdapter(zpAdapter);
    }

    ZpAdapter zpAdapter;

    /**
     * Appends exactly four entries to zp_list for one group, which keeps the groups at fixed
     * offsets 0, 4 and 8. A group of 6 contributes its first four. A group of 2 contributes both
     * items plus two blank models with empty name, value and type. An empty group becomes four
     * blanks. The loop bound 4 - list.size() stays constant because only zp_list grows.
     */
    private void setZp3to1(List<SearchTypeModel> list) {
        if (list.size() > 4) {
            for (int i = 0; i < 4; i++) {
                zp_list.add(list.get(i));
            }
        } else if (list.size() == 4) {
            zp_list.addAll(list);
        } else {
            zp_list.addAll(list);
            for (int i = 0; i < 4 - list.size(); i++) {
                SearchTypeModel m = new SearchTypeModel("", "", "");
                zp_list.add(m);
            }
        }
    }

    /**
     * Identical padding or truncation to four entries as setZp3to1, but appending to mp_list.
     */
    private void setMp3to1(List<SearchTypeModel> list) {
        if (list.size() > 4) {
            for (int i = 0; i < 4; i++) {
                mp_list.add(list.get(i));
            }
        } else if (list.size() == 4) {
            mp_list.addAll(list);
        } else {
            mp_list.addAll(list);
            for (int i = 0; i < 4 - list.size(); i++) {
                SearchTypeModel m = new SearchTypeModel("", "", "");
                mp_list.add(m);
            }
        }
    }

    /**
     * Stays null until the first successful index response. Click handlers that need it check for
     * null and do nothing until it is set.
     */
    private MainIndexModel mainIndexModel;

    private RequestService service;

    @Override
    protected void initView() {
        // AppStatus.cityName may still be null here on first start. setData fills in a default
        // later.
        tv_left.setText(AppStatus.getInstance().cityName);
        ViewGroup.LayoutParams vParams = img_adv.getLayoutParams();
        // The ad image height keeps a 350:1080 ratio to the screen width. For a width of 1080 the
        // height is 350. For 720 it is 720*350/1080 = 233 after integer division. Multiplying
        // before dividing avoids truncating the ratio to 0.
        vParams.height = DisplayUtil.getMobileWidth(getActivity()) * 350 / 1080;
        img_adv.setLayoutParams(vParams);
        service = RequestApi.create(RequestService.class);
        int statusBarHeight = -1;
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(title.getLayoutParams());  //取控件title当前的布局参数
        lp.height = DipUtil.dip2px(getActivity(), 50) + statusBarHeight;  // 标题栏高度为50dp加状态栏高度
        title.setLayoutParams(lp);
        // The top padding pushes the title's content below the status bar, so only the extra
        // status-bar height sits behind it.
        title.setPadding(0, statusBarHeight, 0, 0);
        // The title background starts fully transparent over the banner. titleAnima raises its
        // alpha as the page scrolls.
        title.getBackground().setAlpha(0);

        tv_wyzp_1.setOnClickListener(this);
        tv_wyzp_2.setOnClickListener(this);
        tv_wymp_3.setOnClickListener(this);
        tv_wymp_4.setOnClickListener(this);
        rel_find_shop_1.setOnClickListener(this);
        lin_zzzp.setOnClickListener(this);
        lin_mfzp.setOnClickListener(this);
        lin_60bz.setOnClickListener(this);
        lin_zxkf.setOnClickListener(this);
        lin_vip.setOnClickListener(this);
        lin_zp_qz.setOnClickListener(this);
        lin_cssp.setOnClickListener(this);
        lin_zxgw.setOnClickListener(this);
        rel_bwzp.setOnClickListener(this);
        lin_mp_qg.setOnClickListener(this);
        rel_left.setOnClickListener(this);
        img_adv.setOnClickListener(this);
        lin_ckxp.setOnClickListener(this);
        lin_bwzp.setOnClickListener(this);
        lin_wtzp.setOnClickListener(this);
        lin_dtzp.setOnClickListener(this);
        ed_search.setOnKeyListener(this);
        // MyScrollView reports three events: scroll offset changes that drive the title fade, a
        // continue-moving gesture that jumps to the shop tab, and a refresh pull that reloads the
        // index data.
        scroll.setScrollViewListener(new MyScrollView.ScrollViewListener() {

            @Override
            public void onScrollChanged(View scrollView, int x, int y, int oldx, int oldy) {
                System.out.println("y:" + y + " oldy:" + oldy + " scroll:" + scroll.getScrollY());
                titleAnima(y);
            }

            @Override
            public void onGoOnMove() {
                // An empty type is stored before switching, so the shop screen is entered without
                // the grid's type marker.
                AppStatus.getInstance().type = "";
                if (MainActivity.Instance != null) {
                    MainActivity.Instance.toShop();
                }
            }

            @Override
            public void onReflash() {
                if (!isLoading) {
                    isLoading = true;
                    initData();
                }
            }
        });
        sg_zp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight into zp_list because the adapter was built from that
                // same list. Blank padding cells are also clickable and pass a model with empty
                // fields.
                SearchTypeModel searchTypeModel = zp_list.get(position);
                AddOrChangeData(searchTypeModel);
                // "0" marks a pick from the zp grid, and the mp grid below stores "1", before
                // toShop is called.
                AppStatus.getInstance().type = "0";
                if (MainActivity.Instance != null) {
                    MainActivity.Instance.toShop();
                }
            }
        });
        sg_mp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SearchTypeModel searchTypeModel = mp_list.get(position);
                AddOrChangeData(searchTypeModel);
                AppStatus.getInstance().type = "1";
                if (MainActivity.Instance != null) {
                    MainActivity.Instance.toShop();
                }
            }
        });
    }

    /**
     * Title alpha is y divided by the banner height, times 255, capped at 255 once y passes the
     * banner. For a banner 600 px tall and y = 300, the percent is 0.5 and the alpha is 127.
     * Colors switch only at the two ends: white icons at y == 0, grey past the banner. Between
     * them the last set colors stay. If the banner has not been laid out, its height is 0, and the
     * float division gives NaN at y = 0 (cast to alpha 0) or Infinity, which the y > 0 branch caps
     * to 1.
     */
    public void titleAnima(int y) {
        int scrollHeight = banner.getHeight();
        float scrollPercent = (float) y / scrollHeight;
        if (y == 0) {
            tv_left.setTextColor(getResources().getColor(R.color.white));
            ed_search.setTextColor(getResources().getColor(R.color.white));
            ed_search.setHintTextColor(getResources().getColor(R.color.white));
            rel_bg.setBackground(getResources().getDrawable(R.drawable.img_ed_bg_gray));
            img_more.setImageDrawable(getResources().getDrawable(R.drawable.img_more_white));
            img_search.setImageDrawable(getResources().getDrawable(R.drawable.img_search_white));
        }
        if (y > scrollHeight) {
            scrollPercent = 1;
            tv_left.setTextColor(getResources().getColor(R.color.grey_1));
            ed_search.setTextColor(getResources().getColor(R.color.grey_1));
            ed_search.setHintTextColor(getResources().getColor(R.color.grey_1));
            rel_bg.setBackground(getResources().getDrawable(R.drawable.img_ed_bg_white));
            img_more.setImageDrawable(getResources().getDrawable(R.drawable.img_more_gray));
            img_search.setImageDrawable(getResources().getDrawable(R.drawable.img_search_gray));
        }
        title.getBackground().setAlpha((int) (255 * scrollPercent));
    }

    /**
     * Stores the picked filter in AppStatus as a fresh list. When the display value equals the
     * literal tested first, an empty list is stored instead, which clears all filters.
     */
    private void AddOrChangeData(SearchTypeModel searchTypeModel) {
        if ("全部商铺".equals(searchTypeModel.getDisplayValue())) {
            List<SearchTypeModel> list = new ArrayList<SearchTypeModel>();
            AppStatus.getInstance().setList(list);
        } else {
            boolean is_add = true;
            List<SearchTypeModel> list = new ArrayList<SearchTypeModel>();
            for (int i = 0; i < list.size(); i++) {
                if (searchTypeModel.getType().equals(list.get(i).getType())) {
                    is_add = false;
                    list.set(i, searchTypeModel);
                }
            }
            if (is_add) {
                list.add(searchTypeModel);
            }
            AppStatus.getInstance().setList(list);
        }
    }

    /**
     * Works as a four-tab switch. All four tabs are first reset to white and all four panels
     * hidden, then only the chosen panel is shown and its tab greyed. Resetting first is what lets
     * the chosen panel stay visible.
     */
    private void showData(LinearLayout lin, TextView tv) {
        tv_wyzp_1.setBackgroundResource(R.color.white);
        tv_wyzp_2.setBackgroundResource(R.color.white);
        tv_wymp_3.setBackgroundResource(R.color.white);
        tv_wymp_4.setBackgroundResource(R.color.white);
        lin_wyzp_1.setVisibility(View.GONE);
        lin_wyzp_2.setVisibility(View.GONE);
        lin_wymp_3.setVisibility(View.GONE);
        lin_wymp_4.setVisibility(View.GONE);
        lin.setVisibility(View.VISIBLE);
        tv.setBackgroundResource(R.color.grey_2);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initData();
            tv_left.setText(AppStatus.getInstance().cityName);
            setStatusWhite(false);
            System.out.println("un hidden:" + getClass().toString());
            // Setting status away from 0 switches analytics reporting to this method for the rest
            // of the fragment's life.
            status = 1;
            MobclickAgent.onPageStart(getClass().toString());
            MobclickAgent.onResume(getContext());
        } else {
            System.out.println("hidden:" + getClass().toString());
            status = 2;
            MobclickAgent.onPageEnd(getClass().toString());
            MobclickAgent.onPause(getContext());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The label is refreshed on every resume, since the city may have changed while another
        // screen was in front.
        tv_left.setText(AppStatus.getInstance().cityName);
        setStatusWhite(false);
        // Analytics are reported here only while onHiddenChanged has never run, so the same
        // visible period is not counted twice.
        if (status == 0) {
            System.out.println("onResume:" + getClass().toString());
            MobclickAgent.onPageStart(getClass().toString());
            MobclickAgent.onResume(getContext());
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (status == 0) {
            System.out.println("onPause:" + getClass().toString());
            MobclickAgent.onPageEnd(getClass().toString());
            MobclickAgent.onPause(getContext());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Dispatches by view id. Several ids share one branch. Login-gated entries set the static
     * SharePreferenceKey.SHOP_STATE before starting their activity, and non-logged-in users are
     * sent to LoginActivity. Branches that only switch tabs clear AppStatus.type first.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_left:
                // mainIndexModel is only set by a successful index response, so this menu waits
                // for data already loaded. Each item id is its index in cityList, and the condensed
                // title holds the city id.
                if (mainIndexModel == null) {
                    break;
                }
                List<CityModel> cityList = mainIndexModel.getCityList();
                PopupMenu popupMenu = new PopupMenu(getActivity(), v);
                for (int i = 0; i < cityList.size(); i++) {
                    popupMenu.getMenu().add(Menu.NONE, i, Menu.NONE, cityList.get(i).getCityName()).setTitleCondensed(String.valueOf(cityList.get(i).getCityId()));
                }
                popupMenu.setOnMenuItemClickListener(
                        new PopupMenu.OnMenuItemClickListener() {
                            public boolean onMenuItemClick(MenuItem item) {
                                // The displayed title is the city name, which becomes both the
                                // label text and the shared AppStatus.cityName.
                                String productName = item.getTitle().toString();
                                tv_left.setText(productName);
                                AppStatus.getInstance().cityName = productName;
                                return true;
                            }
                        });
                popupMenu.show();
                break;
            case R.id.rel_find_shop_1:
                AppStatus.getInstance().type = "";
                if (MainActivity.Instance != null) {
                    MainActivity.Instance.toShop();
                }
                break;
            // This branch and the lin_bwzp branch behave the same, setting SHOP_STATE 2 and
            // opening FindShopActivity.
            case R.id.rel_bwzp:
                if (isLogin()) {
                    SharePreferenceKey.SHOP_STATE = 2;
                    startActivity(new Intent(getActivity(), FindShopActivity.class));
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            // These three tiles share SHOP_STATE 5 and TO_SELL 1. The lin_wtzp, lin_mfzp and
            // lin_60bz tiles instead use SHOP_STATE 3 and TO_SELL 0.
            case R.id.lin_zzzp:
            case R.id.lin_cssp:
            case R.id.lin_vip:
                if (isLogin()) {
                    SharePreferenceKey.SHOP_STATE = 5;
                    Intent intent = new Intent(getActivity(), SellShopActivity.class);
                    intent.putExtra("TO_SELL", 1);
                    startActivity(intent);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.lin_ckxp:
                AppStatus.getInstance().type = "";
                if (MainActivity.Instance != null) {
                    MainActivity.Instance.toShop();
                }
                break;
            case R.id.lin_bwzp:
                if (isLogin()) {
                    SharePreferenceKey.SHOP_STATE = 2;
                    startActivity(new Intent(getActivity(), FindShopActivity.class));
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.lin_wtzp:
                if (isLogin()) {
                    SharePreferenceKey.SHOP_STATE = 3;
                    Intent intent = new Intent(getActivity(), SellShopActivity.class);
                    intent.putExtra("TO_SELL", 0);
                    startActivity(intent);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.lin_dtzp:
                startActivity(MapFindNewActivity.class);
                break;
            case R.id.img_adv:
                // This opens the first adv plate, the same one whose image setData loaded into
                // img_adv, once the index data has loaded.
                if (mainIndexModel == null) {
                    break;
                }
                AdvPlateModel advPlateModel = mainIndexModel.getAdvPlateList().get(0);
                Intent intents = new Intent(getActivity(), VideoViewActivity.class);
                intents.putExtra("type", "0");
                intents.putExtra("url", advPlateModel.getAdvLink());
                intents.putExtra("title", advPlateModel.getAdvTitle());
                startActivity(intents);
                break;
            case R.id.tv_wyzp_1:
                showData(lin_wyzp_1, tv_wyzp_1);
                break;
            case R.id.tv_wyzp_2:
                showData(lin_wyzp_2, tv_wyzp_2);
                break;
            case R.id.tv_wymp_3:
                // The mp grid is built only on the first open of this tab after data has loaded.
                // Because mp_list is then non-empty, later reloads do not rebuild it.
                if (mp_list.size() == 0 && mainIndexModel != null) {
                    setMpValue();
                }
                showData(lin_wymp_3, tv_wymp_3);
                break;
            case R.id.tv_wymp_4:
                showData(lin_wymp_4, tv_wymp_4);
                break;
            case R.id.lin_mfzp:
            case R.id.lin_60bz:
                if (isLogin()) {
                    SharePreferenceKey.SHOP_STATE = 3;
                    Intent intent = new Intent(getActivity(), SellShopActivity.class);
                    intent.putExtra("TO_SELL", 0);
                    startActivity(intent);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.lin_zp_qz:
                // ReleaseListActivity is opened with type "2" here and with type "3" from
                // lin_mp_qg.
                startActivity(new Intent(getActivity(), ReleaseListActivity.class).putExtra("type", "2"));
                break;
            case R.id.lin_zxgw:
            case R.id.lin_zxkf:
                // Both consult tiles open the same confirm dialog. Calling asks for the CALL_PHONE
                // permission at runtime through RxPermissions and dials only if it is granted. A
                // denial shows a toast instead.
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext())
                        .setTitle("温馨提示").setMessage("400-000-0000")
                        .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                RxPermissions.getInstance(getActivity()).request(Manifest.permission.CALL_PHONE).subscribe(new Action1<Boolean>() {
                                    @Override
                                    public void call(Boolean aBoolean) {

                                        if (aBoolean) {
                                            IntentUtil.dial(getActivity(), "400-000-0000");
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
                dialogBuilder.create().show();
                break;
            case R.id.lin_mp_qg:
                startActivity(new Intent(getActivity(), ReleaseListActivity.class).putExtra("type", "3"));
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean result = false;
        // only react once per key press, not again on key release
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                            .getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            AppStatus.getInstance().type = "";
            AppStatus.getInstance().value = ed_search.getText().toString();
            AppStatus.getInstance().setList(new ArrayList<SearchTypeModel>());
            if (MainActivity.Instance != null) {
                MainActivity.Instance.toShop();
            }
            ed_search.setText("");
            result = true;
        }
        return result;
    }
}
