/*
 * Shows the details of one shop listing, identified by the "shopId" intent extra. loadData runs on
 * every onResume and fetches the listing through RequestService. On a 200 result, setData fills
 * the banner, labels, adapters, shopkeeper and shop fields, then calls showMap, which
 * reverse-geocodes the shop's "lat,lng" string so that onGetReverseGeoCodeResult can place a
 * marker and zoom. Callbacks share model, shopInfo, shopkeeperInfo, collect_status and advList,
 * and handlers that read them only act once a load has filled them. The map, geocoder and location
 * client are created in initMap and released in onDestroy, and taps arrive through the onClick
 * switch.
 */
package com.brimelix.pzz.modules.shop.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bumptech.glide.Glide;
import com.donkingliang.labels.LabelsView;
import com.brimelix.pzz.PhotoActivity;
import com.brimelix.pzz.R;
import com.brimelix.pzz.common.BaseActivity;
import com.brimelix.pzz.common.ResponseData;
import com.brimelix.pzz.models.AdvertisesmetListModel;
import com.brimelix.pzz.models.ShopDetailsModel;
import com.brimelix.pzz.models.ShopInfoModel;
import com.brimelix.pzz.models.ShopListModel;
import com.brimelix.pzz.models.ShopkeeperInfoModel;
import com.brimelix.pzz.modules.login.LoginActivity;
import com.brimelix.pzz.modules.releasedemand.adapter.ReleaseFacilitiesAdapter;
import com.brimelix.pzz.modules.shop.adapter.ShopLikeAdapter;
import com.brimelix.pzz.seervers.RequestService;
import com.brimelix.pzz.util.DipUtil;
import com.brimelix.pzz.util.IntentUtil;
import com.brimelix.pzz.util.net.RequestApi;
import com.brimelix.pzz.widget.BannerHeaderDetailView;
import com.brimelix.pzz.widget.MyScrollView;
import com.brimelix.pzz.widget.ScrollGridView;
import com.brimelix.pzz.widget.ScrollListView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.functions.Action1;

//商铺详情
public class ShopDetailsActivity extends BaseActivity implements View.OnClickListener, OnGetGeoCoderResultListener {

    /**
     * ButterKnife binds each annotated field below to the view with the matching id in the layout
     * from getLayoutId.
     */
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_no)
    TextView tv_no;
    @BindView(R.id.tv_update_time)
    TextView tv_update_time;
    @BindView(R.id.tv_shopType)
    TextView tv_shopType;
    @BindView(R.id.tv_shopSaleState)
    TextView tv_shopSaleState;
    @BindView(R.id.tv_shopRentType)
    TextView tv_shopRentType;
    @BindView(R.id.tv_shopRent)
    TextView tv_shopRent;
    @BindView(R.id.tv_shopTransferFee)
    TextView tv_shopTransferFee;
    @BindView(R.id.tv_shopAvailableMeasure)
    TextView tv_shopAvailableMeasure;
    @BindView(R.id.tv_shopNo)
    TextView tv_shopNo;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_shopIntroduce)
    TextView tv_shopIntroduce;
    @BindView(R.id.labels)
    LabelsView labelsView;
    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.img_photo)
    ImageView img_photo;
    @BindView(R.id.sc_labelList1)
    ScrollGridView sc_labelList1;
    /**
     * The three tab labels and their panels below are switched as a group by setStatus from
     * onClick.
     */
    @BindView(R.id.tv_pyxx)
    TextView tv_pyxx;
    @BindView(R.id.tv_pybg)
    TextView tv_pybg;
    @BindView(R.id.tv_jyzk)
    TextView tv_jyzk;
    @BindView(R.id.lin_pyxx)
    LinearLayout lin_pyxx;
    @BindView(R.id.lin_pybg)
    LinearLayout lin_pybg;
    @BindView(R.id.lin_jyzk)
    LinearLayout lin_jyzk;
    /**
     * These relative layouts are the tap targets that initView registers with onClick.
     */
    @BindView(R.id.rel_pyxx)
    RelativeLayout rel_pyxx;
    @BindView(R.id.rel_pybg)
    RelativeLayout rel_pybg;
    @BindView(R.id.rel_jyzk)
    RelativeLayout rel_jyzk;
    @BindView(R.id.sc_like)
    ScrollListView sc_like;
    @BindView(R.id.scroll)
    MyScrollView scroll;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_shopBusinessArea)
    TextView tv_shopBusinessArea;
    @BindView(R.id.tv_shopAddress)
    TextView tv_shopAddress;
    @BindView(R.id.tv_shopStreet)
    TextView tv_shopStreet;
    @BindView(R.id.tv_shopPropertiyRight)
    TextView tv_shopPropertiyRight;
    @BindView(R.id.tv_shopBuildMeasure)
    TextView tv_shopBuildMeasure;
    @BindView(R.id.tv_shopAvailableMeasure_1)
    TextView tv_shopAvailableMeasure_1;
    @BindView(R.id.tv_shopDepth)
    TextView tv_shopDepth;
    @BindView(R.id.tv_shopFaceWidth)
    TextView tv_shopFaceWidth;
    @BindView(R.id.tv_shopFloor)
    TextView tv_shopFloor;
    @BindView(R.id.tv_shopFloorHeight)
    TextView tv_shopFloorHeight;
    @BindView(R.id.tv_shopCut)
    TextView tv_shopCut;
    @BindView(R.id.tv_shopCurrentBusiness)
    TextView tv_shopCurrentBusiness;
    @BindView(R.id.tv_shopRunState)
    TextView tv_shopRunState;
    @BindView(R.id.tv_shopRunYears)
    TextView tv_shopRunYears;
    @BindView(R.id.tv_shopBrandState)
    TextView tv_shopBrandState;
    @BindView(R.id.tv_shopCurrentLeaseYears)
    TextView tv_shopCurrentLeaseYears;
    @BindView(R.id.tv_shopRenew)
    TextView tv_shopRenew;
    @BindView(R.id.tv_shopRentType_1)
    TextView tv_shopRentType_1;
    @BindView(R.id.tv_shopRent_1)
    TextView tv_shopRent_1;
    @BindView(R.id.tv_shopDeposit)
    TextView tv_shopDeposit;
    @BindView(R.id.tv_shopLimitYears)
    TextView tv_shopLimitYears;
    @BindView(R.id.tv_shopTransferFee_1)
    TextView tv_shopTransferFee_1;
    @BindView(R.id.tv_shopTransferContent)
    TextView tv_shopTransferContent;
    @BindView(R.id.tv_shopSurplusYears)
    TextView tv_shopSurplusYears;
    @BindView(R.id.tv_call_pbb)
    TextView tv_call_pbb;
    @BindView(R.id.tv_call)
    TextView tv_call;
    @BindView(R.id.tv_call_shop)
    TextView tv_call_shop;
    /**
     * Title bar that initView resizes for the status bar and that titleAnima shows, hides and
     * fades while scrolling.
     */
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.img_collect)
    ImageView img_collect;
    @BindView(R.id.rel_collect)
    RelativeLayout rel_collect;
    @BindView(R.id.tv_collect)
    TextView tv_collect;
    @BindView(R.id.lin_address)
    LinearLayout lin_address;
    @BindView(R.id.rel_left)
    RelativeLayout rel_left;
    @BindView(R.id.lin_title_middle)
    LinearLayout lin_title_middle;
    @BindView(R.id.tv_shopRunIndustry_1)
    TextView tv_shopRunIndustry_1;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.tv_leaseType)
    TextView tv_leaseType;
    @BindView(R.id.tv_shop_title)
    TextView tv_shop_title;
    @BindView(R.id.tv_shopProfit)
    TextView tv_shopProfit;
    /**
     * The banner's measured height is the scroll distance titleAnima needs to fade the title bar
     * fully in.
     */
    @BindView(R.id.banner)
    BannerHeaderDetailView banner;
    @BindView(R.id.rel_call)
    RelativeLayout rel_call;

    /**
     * Assigned from mMapView in initMap; onDestroy reads it without a null check, so initMap must
     * have run.
     */
    BaiduMap mBaiduMap = null;
    /**
     * Registered with mLocClient in initMap; its only effect is to store the first fix in myPt and
     * stop location updates.
     */
    public MyLocationListenner myListener = new MyLocationListenner();  //定位监听
    LocationClient mLocClient;
    /**
     * Device position from the first fix that MyLocationListenner receives; null until then.
     */
    LatLng myPt;
    /**
     * initMap registers this activity as the listener, so reverse-geocode results come back to
     * onGetReverseGeoCodeResult.
     */
    GeoCoder mSearch = null; // 搜索模块
    /**
     * Created in loadData. setCollect reuses it, so a collect request needs loadData to have run
     * at least once.
     */
    private RequestService service;
    /**
     * Shop coordinate parsed by showMap and sent to the reverse geocode.
     */
    LatLng ptCenter;
    /**
     * Read from the intent in loadData and sent again with every collect request.
     */
    private String shopId;
    /**
     * Collect state as the server reports it: "0" means not collected, any other value means
     * collected. setCollect sends it as the request type and flips it on success.
     */
    private String collect_status;
    private ShopLikeAdapter shopLikeAdapter;
    private ReleaseFacilitiesAdapter releaseFacilitiesAdapter;
    private ShopDetailsModel model;
    private ShopkeeperInfoModel shopkeeperInfo;
    private ShopInfoModel shopInfo;
    /**
     * Holds the marker from the latest reverse-geocode result; every result adds a new overlay.
     */
    private Marker myMarker;
    /**
     * Starts as an empty ArrayList, so a banner tap before loading passes an empty list. setData
     * replaces it with the model's list, which may be null.
     */
    private List<AdvertisesmetListModel> advList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    public void initData() {

    }

    /**
     * Fetches the listing for the intent's shopId and hands a successful result to setData on the
     * callback.
     */
    private void loadData() {
        // A new service instance is created on each call, and onResume calls this on every resume.
        service = RequestApi.create(RequestService.class);
        shopId = getIntent().getStringExtra("shopId");
        // The loading dialog is closed in both onResponse and onFailure, so it never stays up
        // after the call ends.
        showDialog("loading");
        Call<ResponseData<ShopDetailsModel>> responseDataCall = service.getShopsInfo(shopId);
        responseDataCall.enqueue(new Callback<ResponseData<ShopDetailsModel>>() {
            @Override
            public void onResponse(Call<ResponseData<ShopDetailsModel>> call, Response<ResponseData<ShopDetailsModel>> response) {
                disMiss();
                // A response with no body, such as one that failed to parse or came back with an
                // HTTP error, gets a generic failure toast.
                if (response.body() != null) {
                    // Only result code 200 counts as success; for any other code the server's
                    // message is shown and model keeps its previous value.
                    if (response.body().getResultCode() == 200) {
                        model = response.body().getData();
                        // Retrofit runs enqueue callbacks on the Android main thread, so setData
                        // can touch views directly here.
                        setData();
                    } else {
                        showTextToast(response.body().getMessage());
                    }
                } else {

                    showTextToast("请求失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseData<ShopDetailsModel>> call, Throwable t) {
                disMiss();
                // RequestApi.detailError turns the network throwable into the toast text.
                showTextToast(RequestApi.detailError(t));

            }
        });
    }

    /**
     * Sets up the map and WebView, sizes the title bar to sit under the status bar, and wires
     * every click and scroll listener. None of this needs the loaded data.
     */
    @Override
    public void initView() {
        initMap();
        setWebView();
        // Stays -1 if the system dimension is not found, which makes the bar 1 px shorter than
        // 50dp and sets a padding of -1.
        int statusBarHeight = -1;
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource does not exist, so only a positive id is
        // looked up.
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        // Copies the bar's current layout params so that only the height changes.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(title.getLayoutParams());
        // Example: at density 3, 50dp is 150 px; with a 72 px status bar the height is 222 px and
        // the top padding 72 px.
        lp.height = DipUtil.dip2px(ShopDetailsActivity.this, 50) + statusBarHeight;
        title.setLayoutParams(lp);
        title.setPadding(0, statusBarHeight, 0, 0);
        lin_title_middle.setPadding(0, statusBarHeight, 0, 0);
        // The bar starts fully transparent, and titleAnima raises alpha from 0 to 255 as the page
        // scrolls over the banner.
        title.getBackground().setAlpha(0);
        // Hidden at the top of the page; titleAnima shows it as soon as y is nonzero.
        title.setVisibility(View.GONE);
        // All these views share the onClick switch below, keyed on view id.
        rel_jyzk.setOnClickListener(this);
        rel_pyxx.setOnClickListener(this);
        rel_pybg.setOnClickListener(this);
        rel_left.setOnClickListener(this);
        rel_collect.setOnClickListener(this);
        lin_address.setOnClickListener(this);
        tv_call.setOnClickListener(this);
        tv_call_pbb.setOnClickListener(this);
        tv_call_shop.setOnClickListener(this);
        rel_call.setOnClickListener(this);
        sc_like.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same recommended list that setData gave to
                // ShopLikeAdapter, so both must stay the same list.
                ShopListModel shopListModel = model.getShopRecommendedList().get(position);
                // Opens a new instance of this activity for the recommended shop.
                startActivity(new Intent(ShopDetailsActivity.this, ShopDetailsActivity.class).putExtra("shopId", shopListModel.getShopId()));
            }
        });

        banner.setOnHeaderViewClickListener(new BannerHeaderDetailView.HeaderViewClickListener() {
            @Override
            public void HeaderViewClick(int position) {
                // Opens the photo viewer at the tapped banner index. PhotoActivity has to read the
                // keys "postion" and "advList" exactly as written here.
                Intent intent = new Intent(ShopDetailsActivity.this, PhotoActivity.class);
                intent.putExtra("postion", position);
                // The cast is needed because List is not Serializable; it works only while the
                // runtime list is a serializable type such as ArrayList.
                intent.putExtra("advList", (Serializable) advList);
                startActivity(intent);
            }
        });
        scroll.setScrollViewListener(new MyScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(View scrollView, int x, int y, int oldx, int oldy) {
                // Logs every scroll event to standard output.
                System.out.println("y:" + y + " oldy:" + oldy + " scroll:" + scroll.getScrollY());
                // The scroll offset y drives the title bar's visibility and fade.
                titleAnima(y);
            }

            @Override
            public void onReflash() {

            }

            @Override
            public void onGoOnMove() {

            }
        });
    }

    /**
     * Creates the geocoder, starts the location client and sets up the map as a fixed preview that
     * opens MapActivity when tapped.
     */
    private void initMap() {
        mSearch = GeoCoder.newInstance();
        // Results come back to this activity's two OnGetGeoCoderResultListener methods.
        mSearch.setOnGetGeoCodeResultListener(this);
        //定位功能初始化
        mLocClient = new LocationClient(this);     //声明LocationClient类
        mLocClient.registerLocationListener(myListener);    //注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setOpenGps(true);               // 可选，默认false，设置是否使用gps
        option.setCoorType("wgs84");           //可选，默认gcj02，设置返回的定位结果坐标系
        option.setScanSpan(1000);              //可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
        // The options take effect only if they are set before start() below.
        mLocClient.setLocOption(option);

        //关闭比例尺
        mMapView.showScaleControl(false);
        //关闭显示缩放按钮
        mMapView.showZoomControls(false);
        //不允许移动或者缩放
        mMapView.getMap().getUiSettings().setAllGesturesEnabled(false);
        //开始定位
        mLocClient.start();
        //获取地图
        mBaiduMap = mMapView.getMap();
        // A tap opens the full map, but only after setData has set shopInfo, since the extras come
        // from it.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {

                if (shopInfo == null) {
                    return;
                }
                Intent intent = new Intent(ShopDetailsActivity.this, MapActivity.class);
                // The extras go out as written: "shopAddress" carries the shop title and "area"
                // carries the shop address.
                intent.putExtra("shopLocation", shopInfo.getShopLocation());
                intent.putExtra("shopAddress", shopInfo.getShopTitle());
                intent.putExtra("area", shopInfo.getShopAddress());
                startActivity(intent);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
    }


    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {

        /**
         * Called by the location SDK with each fix; it keeps only the first one.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            //mapView 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            // Only this field is updated; the map itself is not moved to the device position.
            myPt = new LatLng(location.getLatitude(), location.getLongitude());
            //定位成功后停止定位
            if (mLocClient.isStarted()) {
                // Stopping after the first fix means the 1000 ms scan span yields a single reading
                // per start().
                mLocClient.stop();
            }
        }

        /**
         * Not part of the listener's required behavior here and left empty.
         */
        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

    /**
     * Left empty; the shown code only starts reverse-geocode requests, never forward ones.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    /**
     * Receives the result of the reverse geocode started by showMap, then marks the shop and
     * centers the map on it.
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A null result or any error code shows a toast and leaves the map without a marker.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(ShopDetailsActivity.this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
            return;
        }

        // The marker uses the geocoder's location, which corresponds to the ptCenter point that
        // showMap queried.
        myMarker = (Marker) mBaiduMap.addOverlay(new MarkerOptions()
                .position(result.getLocation())
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.banner_dot_select)));
        // Zoom level 17 centers the map close in on the marker.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(result.getLocation(), 17);
        mBaiduMap.setMapStatus(mapStatusUpdate);
    }

    //展示地图
    private void showMap() {
        // Expects "latitude,longitude"; for example "30.5,114.3" splits into two parts and becomes
        // LatLng(30.5, 114.3). With no comma there is no splits[1] and the read throws.
        String shopLocation = shopInfo.getShopLocation();
        String[] splits = shopLocation.split(",");
        // Each part is parsed as a float and widened to double, so only about seven significant
        // digits survive.
        ptCenter = new LatLng(Float.parseFloat(splits[0]),
                Float.parseFloat(splits[1]));
        // Asynchronous; the marker is placed later, in onGetReverseGeoCodeResult.
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter));
    }

    /**
     * Copies the loaded model into the views. Each optional block runs only if its data is present
     * and non-empty, so views from an earlier load keep their content when a later load lacks that
     * data.
     */
    private void setData() {
        // Replaced on every load; it may become null, which the banner click then passes to
        // PhotoActivity.
        advList = model.getAdvertisesmetList();
        if (advList != null && advList.size() > 0) {
            banner.setImgUrlData(advList);

        }
        //标签
        if (model.getLabelList() != null && model.getLabelList().size() > 0) {
            // Only label names are passed to LabelsView; the rest of each label object is dropped.
            List<String> label = new ArrayList<>();
            for (int i = 0; i < model.getLabelList().size(); i++) {
                label.add(model.getLabelList().get(i).getLabName());
            }
            labelsView.setLabels(label);
        }

        //商铺基本设备信息
        if (model.getLabelList1() != null && model.getLabelList1().size() > 0) {
            // A new adapter is built on each load, since loadData runs on every resume.
            releaseFacilitiesAdapter = new ReleaseFacilitiesAdapter(model.getLabelList1(), this);
            sc_labelList1.setAdapter(releaseFacilitiesAdapter);
        }
        //推荐商铺
        if (model.getShopRecommendedList() != null && model.getShopRecommendedList().size() > 0) {
            // The recommended-list click handler in initView reads from this same list.
            shopLikeAdapter = new ShopLikeAdapter(model.getShopRecommendedList(), this);
            sc_like.setAdapter(shopLikeAdapter);
        }
        //商家信息
        shopkeeperInfo = model.getShopkeeperInfo();

        if (shopkeeperInfo != null) {
            //头像
            Glide.with(this).load(shopkeeperInfo.getShopkeeperHeadimage()).centerCrop()
                    .error(R.drawable.img_default)
                    .into(img_photo);

            //名称
            tv_name.setText(shopkeeperInfo.getShopkeeperName());
            //编号
            tv_no.setText(shopkeeperInfo.getShopkeeperCount());
        }
        //店铺信息
        shopInfo = model.getShopInfo();
        // Every shop field, the map, the report and the collect state are set only when shopInfo
        // is present.
        if (shopInfo != null) {
            //显示地图
            showMap();
            //更新时间
            tv_update_time.setText(shopInfo.getCreateTimeText());
            //租赁类型
            tv_shopRentType.setText(shopInfo.getShopRentType());
//            财报分析租赁类型
            tv_shopRentType_1.setText(shopInfo.getShopRentType());
            //租金
            if ("月租金".equals(shopInfo.getShopRentType())) {
                tv_shopRent.setText(shopInfo.getShopRent() + "元/月");
//                财报分析租赁
                tv_shopRent_1.setText(shopInfo.getShopRent() + "元/月");
            } else {
                tv_shopRent.setText(shopInfo.getShopRent() + "万元/年");
//                财报分析租赁
                tv_shopRent_1.setText(shopInfo.getShopRent() + "万元/年");
            }
            //转让费
            tv_shopTransferFee.setText(shopInfo.getShopTransferFee() + "万元");
            //建筑面积
            tv_shopAvailableMeasure.setText(shopInfo.getShopBuildMeasure() + "㎡");
            //编号
            tv_shopNo.setText("商铺编号：" + shopInfo.getShopNo());
            //商铺位置
            tv_address.setText(shopInfo.getArea()
                    + shopInfo.getShopStreet()
                    + shopInfo.getShopAddress());
            //商铺介绍
            tv_shopIntroduce.setText(shopInfo.getShopIntroduce());
            //商铺分类
            tv_shopType.setText(shopInfo.getShopType());
            //租赁状态
            if ("0".equals(shopInfo.getShopSaleState())) {
                tv_shopSaleState.setText("租赁中");
            } else {
                tv_shopSaleState.setText("已租赁");
            }
            // Only "0" hides the shop-owner call button. Any other value shows it, and its handler
            // dials getShopOwnPhone.
            if ("0".equals(shopInfo.getIsVip())) {
                tv_call_shop.setVisibility(View.GONE);
            } else {
                tv_call_shop.setVisibility(View.VISIBLE);
            }
            //面宽
            tv_shopFaceWidth.setText(shopInfo.getShopFaceWidth() + "米");
            //所在楼层
            tv_shopFloor.setText(shopInfo.getShopFloor());
            //当前经营
            tv_shopCurrentBusiness.setText(shopInfo.getShopCurrentBusiness());
            //区域
            tv_area.setText(shopInfo.getArea());
            //商圈
            tv_shopBusinessArea.setText(shopInfo.getShopBusinessArea());
            //详细地址
            tv_shopAddress.setText(shopInfo.getShopAddress());
            //街道
            tv_shopStreet.setText(shopInfo.getShopStreet());
            //产权
            tv_shopPropertiyRight.setText(shopInfo.getShopPropertiyRight());
            //建筑面积
            tv_shopBuildMeasure.setText(shopInfo.getShopBuildMeasure() + "㎡");
            //可使面积
            tv_shopAvailableMeasure_1.setText(shopInfo.getShopAvailableMeasure() + "㎡");
            //纵深
            tv_shopDepth.setText(shopInfo.getShopDepth() + "米");
            //现层高
            tv_shopFloorHeight.setText(shopInfo.getShopFloorHeight() + "米");
            //是否可隔
            if ("0".equals(shopInfo.getShopCut())) {
                tv_shopCut.setText("否");
            } else {
                tv_shopCut.setText("是");
            }
            //商铺运营状态
            tv_shopRunState.setText(shopInfo.getShopRunState());
            //商铺运营年限
            tv_shopRunYears.setText(shopInfo.getShopRunYears());
            //商铺品牌持有状况
            tv_shopBrandState.setText(shopInfo.getShopBrandState());
            //保证金押金
            tv_shopDeposit.setText(shopInfo.getShopDeposit());
            //当前所属行业
            tv_shopRunIndustry_1.setText(shopInfo.getShopRunIndustry());
            //现租约期限
            tv_shopCurrentLeaseYears.setText(shopInfo.getShopCurrentLeaseYears());
            //剩余年限
            tv_shopSurplusYears.setText(shopInfo.getShopSurplusYears());
            //最长限制年限
            tv_shopLimitYears.setText(shopInfo.getShopLimitYears());
            //是否能续租
            tv_shopRenew.setText(shopInfo.getShopRenew());
            //转让费
            tv_shopTransferFee_1.setText(shopInfo.getShopTransferFee() + "万元");
            //转让情况说明
            tv_shopTransferContent.setText(shopInfo.getShopTransferContent());
            tv_shop_title.setText(shopInfo.getShopTitle());
            //收益情况
            tv_shopProfit.setText(shopInfo.getShopProfit());
            //租赁类型
            tv_leaseType.setText(shopInfo.getLeaseType());
            //加载报告
            webView.loadUrl(shopInfo.getShopReport());
            // The server's collect flag is used only for a logged-in user.
            if (isLogin()) {
                collect_status = shopInfo.getShopCollection();
                if ("0".equals(collect_status)) {
                    tv_collect.setText("收藏店铺");
                    img_collect.setImageResource(R.drawable.img_un_collect);
                } else {
                    tv_collect.setText("取消收藏");
                    img_collect.setImageResource(R.drawable.img_collected);
                }
            } else {
                tv_collect.setText("收藏店铺");
                img_collect.setImageResource(R.drawable.img_un_collect);
            }
        }
    }

    //设置WebView
    private void setWebView() {
        WebSettings mSettings = webView.getSettings();
        // Together with SINGLE_COLUMN layout below, this fits the report content to the view width
        // instead of a wide desktop viewport.
        mSettings.setUseWideViewPort(false);
        mSettings.setDomStorageEnabled(true);
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Both JavaScript and DOM storage are enabled for the report page.
        mSettings.setJavaScriptEnabled(true);

        // Setting a WebViewClient keeps link navigation inside this WebView rather than handing it
        // to an external browser. The overrides below only call super.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }


            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    @Override
    public void onResume() {
        // Asks for location permissions on every resume. A denial only shows a toast; the location
        // client was already started in initMap.
        RxPermissions.getInstance(ShopDetailsActivity.this)
                .request("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (!aBoolean) {
                            showTextToast("请选择允许使用权限");

                        }
                    }
                });
        setStatusWhite(false);
        // Reloading on each resume refreshes the collect state, for example after returning from
        // LoginActivity.
        loadData();
        // Map lifecycle: each onResume here is paired with the onPause call below.
        mMapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        //在activity执行onPause时执行mMapView. onPause (),实现地图生命周期管理
        mMapView.onPause();
        // Pauses the map before the activity pauses, paired with onResume.
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
        // Releases the geocoder created in initMap.
        mSearch.destroy();
        // Stops location updates in case the first fix never arrived to stop them.
        mLocClient.stop();   // 退出时停止定位
        super.onDestroy();
    }

    /**
     * Shows the title bar whenever the page is scrolled and fades its background in over the
     * banner's height.
     */
    public void titleAnima(int y) {
        if (y == 0) {
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
        }
        int scrollHeight = banner.getHeight();
        // Float division avoids integer truncation. Example: banner height 600 and y 150 give
        // 0.25, so alpha becomes 63.
        float percent = (y + 0f) / scrollHeight;
        // Clamps past the banner so alpha stays at 255. If the banner height is 0, any y > 0 also
        // lands here, because float division by zero gives Infinity and throws nothing.
        if (y > scrollHeight) {
            percent = 1.0f;
        }
        title.getBackground().setAlpha((int) (percent * 255f));
    }

    /**
     * Tab switch: resets all three labels to grey and hides all three panels, then shows the
     * chosen panel and colors its label purple. Hiding comes first so that the chosen panel ends
     * up visible.
     */
    private void setStatus(TextView tv, LinearLayout lin) {
        tv_pyxx.setTextColor(getResources().getColor(R.color.grey));
        tv_pybg.setTextColor(getResources().getColor(R.color.grey));
        tv_jyzk.setTextColor(getResources().getColor(R.color.grey));
        lin_jyzk.setVisibility(View.GONE);
        lin_pybg.setVisibility(View.GONE);
        lin_pyxx.setVisibility(View.GONE);
        lin.setVisibility(View.VISIBLE);
        tv.setTextColor(getResources().getColor(R.color.purple));
    }

    //设置收藏、取消收藏
    private void setCollect(String type) {
        showDialog("loading");
        // Uses the service and shopId set by loadData.
        Call<ResponseData> responseDataCall = service.shopCollect(shopId, type);
        responseDataCall.enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                disMiss();
                if (response.body() != null) {
                    if (response.body().getResultCode() == 200) {
                        // Branches on the type that was sent, not on collect_status, so the UI
                        // matches the request that succeeded.
                        if ("0".equals(type)) {
                            collect_status = "1";
                            showTextToast(response.body().getMessage());
                            tv_collect.setText("取消收藏");
                            img_collect.setImageResource(R.drawable.img_collected);
                        } else {
                            collect_status = "0";
                            showTextToast(response.body().getMessage());
                            tv_collect.setText("收藏店铺");
                            img_collect.setImageResource(R.drawable.img_un_collect);
                        }
                    } else {
                        // Non-200 results leave collect_status and the button unchanged.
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
     * Single handler for every view registered in initView, dispatched by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_left:
                finish();
                break;
            case R.id.rel_call:
                // 商家信息未加载时不弹出
                if (shopkeeperInfo == null) {
                    break;
                }
                // Shows the shopkeeper's phone number; "呼叫" asks for CALL_PHONE at that moment and
                // dials only if it is granted.
                AlertDialog.Builder shopkeeperPhone_dialog = new AlertDialog.Builder(this)
                        .setTitle("温馨提示")
                        .setMessage(shopkeeperInfo.getShopkeeperPhone())
                        .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                RxPermissions.getInstance(ShopDetailsActivity.this)
                                        .request("android.permission.CALL_PHONE")
                                        .subscribe(new Action1<Boolean>() {
                                            @Override
                                            public void call(Boolean aBoolean) {
                                                if (aBoolean) {
                                                    IntentUtil.dial(ShopDetailsActivity.this, shopkeeperInfo.getShopkeeperPhone());
                                                } else {
                                                    showTextToast("请选择允许使用权限");

                                                }

                                            }
                                        });
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancel just closes the dialog without any call.
                                dialog.dismiss();
                            }
                        });
                shopkeeperPhone_dialog.create().show();
                break;
            case R.id.tv_call:
                // Same confirm-then-dial flow as above, with a fixed number.
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this)
                        .setTitle("温馨提示")
                        .setMessage("400-555-0100")
                        .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                RxPermissions.getInstance(ShopDetailsActivity.this)
                                        .request("android.permission.CALL_PHONE")
                                        .subscribe(new Action1<Boolean>() {
                                            @Override
                                            public void call(Boolean aBoolean) {
                                                if (aBoolean) {
                                                    IntentUtil.dial(ShopDetailsActivity.this, "400-555-0100");
                                                } else {
                                                    showTextToast("请选择允许使用权限");

                                                }

                                            }
                                        });
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                dialogBuilder.create().show();
                break;
            case R.id.rel_pyxx:
                setStatus(tv_pyxx, lin_pyxx);
                break;
            case R.id.rel_pybg:
                // Reloads the report page before switching to its panel.
                webView.reload();
                setStatus(tv_pybg, lin_pybg);
                break;
            case R.id.rel_jyzk:
                setStatus(tv_jyzk, lin_jyzk);
                break;
            case R.id.rel_collect:
                // Logged-in users toggle using the current collect_status. Others go to login, and
                // the next onResume reloads the state.
                if (isLogin()) {
                    setCollect(collect_status);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_call_pbb:
                // Another fixed-number dialog with the same permission-then-dial flow.
                AlertDialog.Builder dialogBuilder_pbb = new AlertDialog.Builder(this)
                        .setTitle("温馨提示")
                        .setMessage("400-555-0100")
                        .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                RxPermissions.getInstance(ShopDetailsActivity.this)
                                        .request("android.permission.CALL_PHONE")
                                        .subscribe(new Action1<Boolean>() {
                                            @Override
                                            public void call(Boolean aBoolean) {
                                                if (aBoolean) {
                                                    IntentUtil.dial(ShopDetailsActivity.this, "400-555-0100");
                                                } else {
                                                    showTextToast("请选择允许使用权限");

                                                }

                                            }
                                        });
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                dialogBuilder_pbb.create().show();
                break;
            case R.id.tv_call_shop:
                // This fixed number is the fallback when shopInfo has not loaded yet.
                String phone = "400-555-0100";
                if (shopInfo != null) {
                    phone = shopInfo.getShopOwnPhone();
                }
                // The anonymous listeners can capture only an effectively final variable, and
                // phone is reassigned above, so a final copy is taken.
                String finalPhone = phone;
                AlertDialog.Builder dialogBuilder_shop = new AlertDialog.Builder(this)
                        .setTitle("温馨提示")
                        .setMessage(finalPhone)
                        .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                RxPermissions.getInstance(ShopDetailsActivity.this)
                                        .request("android.permission.CALL_PHONE")
                                        .subscribe(new Action1<Boolean>() {
                                            @Override
                                            public void call(Boolean aBoolean) {
                                                if (aBoolean) {
                                                    // Dials the same number that the dialog displayed.
                                                    IntentUtil.dial(ShopDetailsActivity.this, finalPhone);
                                                } else {
                                                    showTextToast("请选择允许使用权限");

                                                }

                                            }
                                        });
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                dialogBuilder_shop.create().show();
                break;
        }
    }
}
