/*
 * Lists shops page by page from the shop-filter endpoint, with every filter kept in the shared
 * AppStatus list so other screens can set them too. initView builds the adapters and pull
 * handlers. initData fetches the filter options and calls reload. Each filter change (a drop-down,
 * a label, the search box, a ScreenActivity result, the tab being shown again) goes through
 * reload, which redraws the headers and loads page 1. Pulling up adds the next page through
 * loadShops until maxPage is reached, and each response is appended to whichever of the list or
 * the grid matches the current type. choose and filter read and write the same AppStatus list.
 */
package com.brimelix.pzz.modules.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimelix.pzz.R;
import com.brimelix.pzz.WebViewActivity;
import com.brimelix.pzz.common.AppStatus;
import com.brimelix.pzz.common.BaseFragment;
import com.brimelix.pzz.common.ResponseData;
import com.brimelix.pzz.models.AreaListModel;
import com.brimelix.pzz.models.BusinessAreaListModel;
import com.brimelix.pzz.models.LabelListModel;
import com.brimelix.pzz.models.MeasureAreaListModel;
import com.brimelix.pzz.models.PriceAreaListModel;
import com.brimelix.pzz.models.SearchTypeModel;
import com.brimelix.pzz.models.ShopListModel;
import com.brimelix.pzz.models.ShopsListByFilterModel;
import com.brimelix.pzz.models.ShopsSearchModel;
import com.brimelix.pzz.modules.shop.adapter.AreaAdapter;
import com.brimelix.pzz.modules.shop.adapter.MeasureAdapter;
import com.brimelix.pzz.modules.shop.adapter.PriceAdapter;
import com.brimelix.pzz.modules.shop.adapter.ShopAdapter;
import com.brimelix.pzz.modules.shop.adapter.ShopGridAdapter;
import com.brimelix.pzz.modules.shop.adapter.SingleLineAdapter;
import com.brimelix.pzz.modules.shop.view.ScreenActivity;
import com.brimelix.pzz.modules.shop.view.ShopDetailsActivity;
import com.brimelix.pzz.seervers.RequestService;
import com.brimelix.pzz.util.net.RequestApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.donkingliang.labels.LabelsView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.BindView;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shop tab: the shops that match the filters in AppStatus (the search text, the home tab's grid
 * pick, the drop-downs and labels here and ScreenActivity's choices). Sale shops (type "1") show
 * in the grid, the others in the list.
 */
public class ShopFragment extends BaseFragment implements View.OnClickListener, View.OnKeyListener {
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.rel_bg)
    RelativeLayout rel_bg;
    @BindView(R.id.rel_left)
    RelativeLayout rel_left;
    @BindView(R.id.rel_middle)
    RelativeLayout rel_middle;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.labels)
    LabelsView labelsView;
    @BindView(R.id.lin_diag_area)
    LinearLayout lin_diag_area;
    @BindView(R.id.lin_dialog_measure)
    LinearLayout lin_dialog_measure;
    @BindView(R.id.lin_dialog_price)
    LinearLayout lin_dialog_price;
    @BindView(R.id.ed_search)
    EditText ed_search;
    @BindView(R.id.rel_area)
    RelativeLayout rel_area;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.img_area)
    ImageView img_area;
    @BindView(R.id.rel_measure)
    RelativeLayout rel_measure;
    @BindView(R.id.tv_measure)
    TextView tv_measure;
    @BindView(R.id.img_measure)
    ImageView img_measure;
    @BindView(R.id.rel_price)
    RelativeLayout rel_price;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.img_price)
    ImageView img_price;
    @BindView(R.id.lin_screen)
    LinearLayout lin_screen;
    @BindView(R.id.recy_area)
    RecyclerView recy_area;
    @BindView(R.id.recy_measure)
    RecyclerView recy_measure;
    @BindView(R.id.recy_price)
    RecyclerView recy_price;
    @BindView(R.id.recy_shop_grid)
    RecyclerView recy_shop_grid;
    @BindView(R.id.ptr_shop_grid)
    PtrClassicFrameLayout ptr_shop_grid;
    @BindView(R.id.recy_shop)
    RecyclerView recy_shop;
    @BindView(R.id.ptr_shop)
    PtrClassicFrameLayout ptr_shop;
    @BindView(R.id.tv_area_left)
    TextView tv_area_left;
    @BindView(R.id.tv_busniss_left)
    TextView tv_busniss_left;

    /**
     * Request code that ties onActivityResult to the ScreenActivity launch.
     */
    private static final int REQUEST_SCREEN = 1;
    /**
     * Created in initView. initData and loadShops call it, so both must run after initView.
     */
    private RequestService service;
    /**
     * Filter options from the server. It stays null until the first successful params response,
     * and that null check gates both showLabels and the screen button.
     */
    private ShopsSearchModel shopsSearchModel;
    private AreaAdapter areaAdapter;
    private SingleLineAdapter businessAdapter;
    private MeasureAdapter measureAdapter;
    private PriceAdapter priceAdapter;
    private ShopAdapter shopAdapter;
    private ShopGridAdapter shopGridAdapter;
    /**
     * Handed to businessAdapter in setDropDowns and refilled in place from the params response,
     * where each business area becomes a filter of type businessArea.
     */
    private List<SearchTypeModel> businessList = new ArrayList<>();
    /**
     * 1-based page of the last request. loadShops steps it back when a page fails.
     */
    private int currentPage = 1;
    /**
     * Page count from the last good response. It is 0 before any response, which keeps pull-up
     * from requesting page 2.
     */
    private int maxPage = 0;
    /**
     * Sent with each request and used to derive maxPage.
     */
    private int pageSize = 10;

    /**
     * The arguments bundle is empty, because the fragment reads its state from AppStatus rather
     * than from arguments.
     */
    public static ShopFragment newInstance() {
        Bundle args = new Bundle();
        ShopFragment fragment = new ShopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void initView() {
        // The service and, through setDropDowns, the adapters are made here because initData, the
        // params response and reload all use them.
        service = RequestApi.create(RequestService.class);
        tv_left.setText(AppStatus.getInstance().cityName);
        rel_area.setOnClickListener(this);
        rel_measure.setOnClickListener(this);
        rel_price.setOnClickListener(this);
        lin_screen.setOnClickListener(this);
        tv_area_left.setOnClickListener(this);
        tv_busniss_left.setOnClickListener(this);
        ed_search.setOnKeyListener(this);
        setDropDowns();
        shopAdapter = new ShopAdapter(R.layout.item_shop, new ArrayList<ShopListModel>());
        recy_shop.setLayoutManager(new LinearLayoutManager(getActivity()));
        recy_shop.setAdapter(shopAdapter);
        shopGridAdapter = new ShopGridAdapter(R.layout.item_shop, new ArrayList<ShopListModel>());
        recy_shop_grid.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recy_shop_grid.setAdapter(shopGridAdapter);
        // Both frames get the same pull handling, and reload shows only one of them at a time.
        setRefresh(ptr_shop, recy_shop);
        setRefresh(ptr_shop_grid, recy_shop_grid);
        // One listener serves both the list and the grid, reading the row from whichever adapter
        // was tapped.
        OnItemClickListener openShop = new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShopListModel shop = (ShopListModel) adapter.getData().get(position);
                // An advert row ("isShop" "0") opens its page, a shop row the shop's details.
                if ("0".equals(shop.getIsShop())) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("url", shop.getAdvUrl()).putExtra("title", shop.getAdvTitle()).putExtra("type", "1");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), ShopDetailsActivity.class).putExtra("shopId", shop.getShopId()));
                }
            }
        };
        recy_shop.addOnItemTouchListener(openShop);
        recy_shop_grid.addOnItemTouchListener(openShop);
    }

    @Override
    public void initData() {
        // The params request and reload's first page load run side by side. The labels drawn by
        // reload stay empty until this response calls showLabels again.
        Call<ResponseData<ShopsSearchModel>> call = service.getShopsSearchParams();
        call.enqueue(new Callback<ResponseData<ShopsSearchModel>>() {
            @Override
            public void onResponse(Call<ResponseData<ShopsSearchModel>> call, Response<ResponseData<ShopsSearchModel>> response) {
                // A null body, as Retrofit gives for an unsuccessful HTTP status, only shows a
                // toast, and shopsSearchModel stays null.
                if (response.body() == null) {
                    showTextToast("请求失败");
                } else if (response.body().getResultCode() == 200) {
                    shopsSearchModel = response.body().getData();
                    areaAdapter.setNewData(shopsSearchModel.getAreaList());
                    measureAdapter.setNewData(shopsSearchModel.getMeasureAreaList());
                    priceAdapter.setNewData(shopsSearchModel.getPriceAreaList());
                    // Cleared first so that a repeated response does not double the business list.
                    businessList.clear();
                    for (BusinessAreaListModel business : shopsSearchModel.getBusinessAreaList()) {
                        businessList.add(new SearchTypeModel(business.getName(), business.getId(), "businessArea"));
                    }
                    businessAdapter.setNewData(businessList);
                    showLabels();
                } else {
                    showTextToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseData<ShopsSearchModel>> call, Throwable t) {
                showTextToast(RequestApi.detailError(t));
            }
        });
        reload();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The home tab changes AppStatus before it switches here, so every return re-reads it.
        if (!hidden) {
            tv_left.setText(AppStatus.getInstance().cityName);
            reload();
        }
    }

    private void setDropDowns() {
        areaAdapter = new AreaAdapter(R.layout.item_main, new ArrayList<AreaListModel>());
        businessAdapter = new SingleLineAdapter(R.layout.item_main, businessList);
        measureAdapter = new MeasureAdapter(R.layout.item_main, new ArrayList<MeasureAreaListModel>());
        priceAdapter = new PriceAdapter(R.layout.item_main, new ArrayList<PriceAreaListModel>());
        recy_area.setLayoutManager(new LinearLayoutManager(getActivity()));
        recy_area.setAdapter(areaAdapter);
        recy_measure.setLayoutManager(new LinearLayoutManager(getActivity()));
        recy_measure.setAdapter(measureAdapter);
        recy_price.setLayoutManager(new LinearLayoutManager(getActivity()));
        recy_price.setAdapter(priceAdapter);
        recy_area.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // recy_area shows either the areas or the business areas (see onClick), so the
                // adapter passed in tells which list was tapped. An area choice drops any
                // business-area filter and a business-area choice drops any area filter, so the
                // area header shows at most one of them.
                if (adapter == areaAdapter) {
                    AreaListModel area = areaAdapter.getData().get(position);
                    choose(new SearchTypeModel(area.getName(), area.getCode(), "areaId"), "businessArea");
                } else {
                    choose(businessAdapter.getData().get(position), "areaId");
                }
            }
        });
        recy_measure.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                MeasureAreaListModel measure = measureAdapter.getData().get(position);
                choose(new SearchTypeModel(measure.getMeasureDisplayName(), measure.getMeasureValue(), "measureArea"));
            }
        });
        recy_price.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                PriceAreaListModel price = priceAdapter.getData().get(position);
                choose(new SearchTypeModel(price.getPriceDisplayName(), price.getPriceValue(), "priceArea"));
            }
        });
    }

    /**
     * Puts the choice in AppStatus in place of any filter of its type (or of the types it
     * replaces), closes the drop-down and loads page 1. Choosing the chosen value again drops it.
     */
    private void choose(SearchTypeModel choice, String... replaces) {
        // again compares the choice with the current value of the same type. With an area filter
        // already set to the tapped area, it is true, so that filter is removed and not added
        // back.
        boolean again = choice.getValue().equals(filter(choice.getType()));
        // types lists every type to clear. For a business-area choice with replaces {areaId}, it
        // is [areaId, businessArea].
        List<String> types = new ArrayList<>(Arrays.asList(replaces));
        types.add(choice.getType());
        List<SearchTypeModel> list = AppStatus.getInstance().getList();
        // Walking backwards keeps the indices valid while removing, and every matching entry goes,
        // not only the first.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (types.contains(list.get(i).getType())) {
                list.remove(i);
            }
        }
        if (!again) {
            list.add(choice);
        }
        // Closes all drop-downs. reload then redraws the headers and labels from the changed list.
        showDropDown(null);
        reload();
    }

    /**
     * The labels of the search params, the chosen one in purple; a tap chooses or drops it.
     */
    private void showLabels() {
        if (shopsSearchModel == null) {
            return;
        }
        final List<LabelListModel> labels = shopsSearchModel.getLabelList();
        List<String> names = new ArrayList<>();
        for (LabelListModel label : labels) {
            names.add(label.getLabName());
        }
        labelsView.setLabels(names);
        // Colours are set by index, so this relies on LabelsView making one TextView child per
        // name, in list order. The label whose id matches the current shopLabelId filter turns
        // purple.
        for (int i = 0; i < labels.size(); i++) {
            final LabelListModel label = labels.get(i);
            TextView tv = (TextView) labelsView.getChildAt(i);
            tv.setTextColor(getResources().getColor(label.getLabId().equals(filter("shopLabelId")) ? R.color.purple : R.color.grey_1));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // choose reloads, and reload calls showLabels, so the colours follow the new
                    // filter.
                    choose(new SearchTypeModel(label.getLabName(), label.getLabId(), "shopLabelId"));
                }
            });
        }
    }

    /**
     * The display value of the first filter of the given types, else the header's own name.
     */
    private String chosen(String name, String... types) {
        // Only the first match counts. Because choose keeps area and business-area filters apart,
        // at most one of those two types is present when they are set from here.
        for (SearchTypeModel model : AppStatus.getInstance().getList()) {
            if (Arrays.asList(types).contains(model.getType())) {
                return model.getDisplayValue();
            }
        }
        return name;
    }

    /**
     * Shows the given drop-down (null closes them all) with its arrow pointing up.
     */
    private void showDropDown(LinearLayout dropDown) {
        LinearLayout[] dropDowns = {lin_diag_area, lin_dialog_measure, lin_dialog_price};
        ImageView[] arrows = {img_area, img_measure, img_price};
        // open is true only for the passed drop-down and only if it was hidden, so a second tap on
        // the same header closes it. With null, the && stops before dropDown.getVisibility() is
        // called, and every drop-down closes.
        for (int i = 0; i < dropDowns.length; i++) {
            boolean open = dropDowns[i] == dropDown && dropDown.getVisibility() != View.VISIBLE;
            dropDowns[i].setVisibility(open ? View.VISIBLE : View.GONE);
            arrows[i].setImageResource(open ? R.drawable.img_up : R.drawable.img_down);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_area:
                showDropDown(lin_diag_area);
                break;
            case R.id.rel_measure:
                showDropDown(lin_dialog_measure);
                break;
            case R.id.rel_price:
                showDropDown(lin_dialog_price);
                break;
            case R.id.tv_area_left:
                // These two tabs only swap the adapter of recy_area, and its click listener tells
                // the two lists apart by that adapter.
                recy_area.setAdapter(areaAdapter);
                break;
            case R.id.tv_busniss_left:
                recy_area.setAdapter(businessAdapter);
                break;
            case R.id.lin_screen:
                // Nothing to choose from until the search params have arrived.
                if (shopsSearchModel != null) {
                    Intent intent = new Intent(getActivity(), ScreenActivity.class);
                    // The model travels as an Intent extra, so its class must be one an Intent can
                    // carry.
                    intent.putExtra("shopsSearchModel", shopsSearchModel);
                    startActivityForResult(intent, REQUEST_SCREEN);
                }
                break;
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down of Enter runs the search and is consumed. The matching key-up and all
        // other keys go on to the EditText.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The trimmed text goes into AppStatus. loadShops reads it from there, and reload
            // writes it back into the box.
            AppStatus.getInstance().value = ed_search.getText().toString().trim();
            reload();
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ScreenActivity leaves its choices in AppStatus.
        if (requestCode == REQUEST_SCREEN && resultCode == Activity.RESULT_OK) {
            reload();
        }
    }

    private boolean isSale() {
        return "1".equals(AppStatus.getInstance().type);
    }

    /**
     * Shows the list or the grid for the current type, the search text and the active filters in
     * the box, the headers and the labels, and loads page 1.
     */
    private void reload() {
        // isSale is read fresh on each call, so a type set elsewhere in AppStatus switches between
        // the grid and the list here.
        ptr_shop_grid.setVisibility(isSale() ? View.VISIBLE : View.GONE);
        ptr_shop.setVisibility(isSale() ? View.GONE : View.VISIBLE);
        ed_search.setText(AppStatus.getInstance().value);
        tv_area.setText(chosen("区域", "areaId", "businessArea"));
        tv_measure.setText(chosen("面积", "measureArea"));
        tv_price.setText(chosen("租金", "priceArea"));
        showLabels();
        // Both adapters are emptied, whichever one is visible, because loadShops appends to the
        // one matching the type at response time.
        shopAdapter.setNewData(new ArrayList<ShopListModel>());
        shopGridAdapter.setNewData(new ArrayList<ShopListModel>());
        currentPage = 1;
        loadShops();
    }

    public void setRefresh(final PtrClassicFrameLayout ptr, final RecyclerView recycler) {
        // BOTH lets a pull-down reload and a pull-up load more.
        ptr.setMode(PtrFrameLayout.Mode.BOTH);
        ptr.disableWhenHorizontalMove(true);
        ptr.setLastUpdateTimeRelateObject(this);
        ptr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // The checks use the RecyclerView rather than the frame's content view, so a pull
                // starts only when that list is scrolled to its end, or to its top for refresh.
                return PtrDefaultHandler2.checkContentCanBePulledUp(frame, recycler, footer);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler2.checkContentCanBePulledDown(frame, recycler, header);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // With maxPage 3 and currentPage 3, the pull-up just ends. currentPage is advanced
                // before the call, which is why a failed page steps it back.
                if (currentPage < maxPage) {
                    currentPage = currentPage + 1;
                    loadShops();
                } else {
                    ptr.refreshComplete();
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull-down restarts from page 1 with the current filters.
                reload();
            }
        });
    }

    /**
     * Returns the value of the first filter of the given type, or null when none is set.
     */
    private String filter(String type) {
        for (SearchTypeModel model : AppStatus.getInstance().getList()) {
            if (type.equals(model.getType())) {
                return model.getValue();
            }
        }
        return null;
    }

    private void loadShops() {
        // The search text and each filter type are read from AppStatus at call time, together with
        // the page, the page size and the type.
        Call<ResponseData<ShopsListByFilterModel>> call = service.getShopsListByFilter(AppStatus.getInstance().value,
                filter("areaId"), filter("measureArea"), filter("priceArea"), filter("shopType"), filter("shopSaleType"),
                filter("shopRunIndustry"), filter("shopLabelId"), filter("businessArea"), currentPage, pageSize,
                AppStatus.getInstance().type);
        call.enqueue(new Callback<ResponseData<ShopsListByFilterModel>>() {
            @Override
            public void onResponse(Call<ResponseData<ShopsListByFilterModel>> call, Response<ResponseData<ShopsListByFilterModel>> response) {
                // Both frames are finished, since either one may have started this load.
                ptr_shop.refreshComplete();
                ptr_shop_grid.refreshComplete();
                if (response.body() == null) {
                    // This page did not load, so the next pull-up asks for it again.
                    currentPage = Math.max(1, currentPage - 1);
                    showTextToast("请求失败");
                } else if (response.body().getResultCode() == 200) {
                    int total_count = response.body().getTotalcount();
                    // This is the ceiling of total / pageSize. 25 shops give 25/10 + 1 = 3 pages,
                    // 20 give 2, and 0 give 0.
                    maxPage = total_count % pageSize == 0 ? total_count / pageSize : total_count / pageSize + 1;
                    List<ShopListModel> shops = response.body().getData().getShopList();
                    // The list or the grid is chosen by the type current at response time.
                    if (isSale()) {
                        shopGridAdapter.addData(shops);
                    } else {
                        shopAdapter.addData(shops);
                    }
                } else {
                    // A non-200 code undoes the page step the same way as a null body. On page 1
                    // it stays 1.
                    currentPage = Math.max(1, currentPage - 1);
                    showTextToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseData<ShopsListByFilterModel>> call, Throwable t) {
                ptr_shop.refreshComplete();
                ptr_shop_grid.refreshComplete();
                // Network failures get the same rollback, so a failed page 3 sets currentPage back
                // to 2.
                currentPage = Math.max(1, currentPage - 1);
                showTextToast(RequestApi.detailError(t));
            }
        });
    }
}
