/*
 * Shows nearby shops on a Baidu map around the user's location, switching between two request
 * modes held in mark_type: mode 1 draws labelled markers with a name and a count, and mode 3 draws
 * small shop pins plus a horizontal, snapping card list backed by show_data. The first location
 * fix centers the map and triggers loadList, and later map gestures decide through
 * onMapStatusChangeFinish whether to switch modes or reload. Marker taps, card scrolling and the
 * map listener share old_center, mark_type, isMarkClick and the single highlight marker
 * marker_select. Each load clears the map and redraws it from the server response.
 */
package com.brimelix.pzz.modules.shop.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.brimelix.pzz.R;
import com.brimelix.pzz.common.ResponseData;
import com.brimelix.pzz.models.ShopListMapFindModel;
import com.brimelix.pzz.models.ShopsListModel;
import com.brimelix.pzz.modules.shop.adapter.BannerAdapter;
import com.brimelix.pzz.seervers.RequestService;
import com.brimelix.pzz.util.net.RequestApi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MapFindNewActivity extends Activity {


    /**
     * Receives the repeated location fixes requested in onCreate; only the first fix moves the
     * camera and starts loading.
     */
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A fix can arrive without data, so nothing is drawn for it.
            if (location == null || mMapView == null) {
                return;
            }

            // Every fix refreshes the blue-dot layer, with the accuracy circle taken from the fix
            // radius.
            locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            // isFirstLoc stops later fixes, about one a second, from re-centering the map and
            // reloading each time.
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                // old_center must be set before loadList, which sends its coordinates as the
                // search point.
                old_center = ll;
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory
                        .newMapStatus(builder.build()));

                loadList();
            }

        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

    // 定位相关
    LocationClient mLocClient;
    /**
     * Point the last list was requested around; later pans measure their distance from it to
     * decide on a reload.
     */
    private LatLng old_center;
    public MyLocationListenner myListener = new MyLocationListenner();
    private MyLocationData locData;

    MapView mMapView;
    BaiduMap mBaiduMap;

    // UI相关
    boolean isFirstLoc = true;// 是否首次定位
    /**
     * The one highlight marker for the selected shop; addSelectMarker and onMapStatusChangeFinish
     * remove it before it is replaced or dropped.
     */
    Marker marker_select;

    /**
     * before_center and after_center hold the map center at the start and the end of one gesture,
     * so their distance tells a pan from a pure zoom.
     */
    private LatLng before_center;
    private LatLng after_center;

    RecyclerView recycler;
    BannerAdapter adapter;
    LinearLayoutManager layoutManager;
    private ProgressDialog mDialog;

    private RequestService service;
    /**
     * 1 asks the server for labelled markers drawn by addMarkers, 3 for individual shops drawn by
     * addSmallMarkers with cards.
     */
    private int mark_type = 1;
    /**
     * Set when a marker tap starts its own zoom animation and load, so the resulting status-change
     * event is ignored once rather than loading again.
     */
    private boolean isMarkClick = false;
    /**
     * Shared with the adapter, so getOverlayOptions refills this same list and then notifies the
     * adapter.
     */
    private List<ShopListMapFindModel> show_data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marker_cluster_demo);
        mMapView = findViewById(R.id.bmapView);
        recycler = findViewById(R.id.recycler);
        findViewById(R.id.rel_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // 初始化网络请求
        service = RequestApi.create(RequestService.class);
        mBaiduMap = mMapView.getMap();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // 定位初始化
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        // bd09ll matches the coordinates the Baidu map expects, so fixes can be placed directly.
        option.setCoorType("bd09ll"); // 设置坐标类型
        // A 1000 ms span makes the client deliver fixes repeatedly rather than once.
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        mLocClient.start();
        //初始化界面
        adapter = new BannerAdapter(R.layout.item_shop, show_data);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recycler.setLayoutManager(layoutManager);
        recycler.setHasFixedSize(true);
        recycler.setAdapter(adapter);
        //指定了自动居中，若不需自动居中，可去掉下面两行代码
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        // The snap helper leaves one card centered after a fling, which the idle-scroll handler
        // below depends on.
        snapHelper.attachToRecyclerView(recycler);
        recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Card positions match show_data, so the tapped position gives the shop whose id
                // opens the details screen.
                ShopListMapFindModel model = adapter.getData().get(i);
                startActivity(new Intent(MapFindNewActivity.this, ShopDetailsActivity.class).putExtra("shopId", model.getShopId()));
            }
        });
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When scrolling stops, the first visible card is treated as the current one and
                // its shop is highlighted on the map.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//结束滚动
                    int index = layoutManager.findFirstVisibleItemPosition();
                    addSelectMarker(changeToLatLng(show_data.get(index).getLatitude(), show_data.get(index).getLongitude()));
                    System.out.println("--------3:" + index + ":" + changeToLatLng(show_data.get(index).getLatitude(), show_data.get(index).getLongitude()));
                }
            }
        });
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            public boolean onMarkerClick(Marker marker) {
                // A tap on the marker that is already highlighted does nothing else, but the event
                // is still consumed.
                if (marker_select == null || marker.getPosition() != marker_select.getPosition()) {
                    recycler.setVisibility(View.GONE);
                    // In mode 1 a tap zooms to 16 on that marker and switches to mode 3, so the
                    // area is reloaded as individual shops centered on the tapped point.
                    if (mark_type == 1) {
                        isMarkClick = true;
                        LatLng target = marker.getPosition();
                        MapStatus.Builder builder = new MapStatus.Builder();
                        builder.target(target).zoom(16.0f);
                        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                        old_center = target;
                        mark_type = 3;
                        loadList();
                    } else if (mark_type == 3) {
                        recycler.setVisibility(View.VISIBLE);
                        Bundle extraInfo = marker.getExtraInfo();
                        int index = extraInfo.getInt("index");
                        recycler.scrollToPosition(index);
                        addSelectMarker(changeToLatLng(show_data.get(index).getLatitude(), show_data.get(index).getLongitude()));
                        System.out.println("--------1:" + index + ":" + changeToLatLng(show_data.get(index).getLatitude(), show_data.get(index).getLongitude()));
                        System.out.println("--------2:" + index + ":" + marker.getPosition());
                    }
                }
                // Returning true consumes the tap so the map does no default marker handling.
                return true;
            }
        });
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
                before_center = mapStatus.target;
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Any finished camera move hides the cards and drops the highlight, since both may
                // no longer match what is visible.
                recycler.setVisibility(View.GONE);
                if (marker_select != null) {
                    marker_select.remove();
                    marker_select = null;
                }
                after_center = mapStatus.target;
                // Before the first location fix the map's own center stands for the last load point.
                if (old_center == null) {
                    old_center = after_center;
                }

                // distance_one is metres moved during this gesture; under 1 m the change is taken
                // as a zoom only.
                double distance_one = DistanceUtil.getDistance(before_center, after_center);
                double distance_total = DistanceUtil.getDistance(old_center, after_center);
                System.out.println("distance_total:" + distance_total);
                // The animation started by a marker tap ends here; its load already ran, so this
                // event is skipped and the flag cleared.
                if (isMarkClick) {
                    isMarkClick = false;
                } else {
                    // Crossing zoom 16 without panning switches mode. Example: zooming from 15 to
                    // 16.5 in place gives distance_one 0 with mark_type 1, so mode 3 is set and
                    // shops are loaded.
                    if (mapStatus.zoom < 16 && distance_one < 1 && mark_type != 1) {
                        mark_type = 1;
                        loadList();
                    } else if (mapStatus.zoom >= 16 && distance_one < 1 && mark_type != 3) {
                        mark_type = 3;
                        loadList();
                    } else {
                        // Otherwise a pan reloads only after drifting far from the last load
                        // point: over 15000 m in mode 1 or 3000 m in mode 3. Example: a 4 km pan
                        // at zoom 17 exceeds 3000, so old_center moves there and the list reloads.
                        if (mark_type == 1 && distance_total > 15000) {
                            old_center = after_center;
                            loadList();
                        } else if (mark_type == 3 && distance_total > 3000) {
                            old_center = after_center;
                            loadList();
                        }
                    }
                }
            }
        });
    }

    /**
     * Keeps at most one highlight marker by removing the previous one before adding the new icon.
     */
    private void addSelectMarker(LatLng latLng) {
        if (marker_select != null) {
            marker_select.remove();
            marker_select = null;
        }
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_marka);
        OverlayOptions option = new MarkerOptions()
                .position(latLng)
                .icon(bitmap);
        marker_select = (Marker) mBaiduMap.addOverlay(option);
    }

    /**
     * Requests shops for the current mark_type around old_center, which must already be set; the
     * dialog is created once and reused for each call.
     */
    private void loadList() {
        if (mDialog == null)
            mDialog = new ProgressDialog(this);
        mDialog.setCancelable(false);
        mDialog.setMessage("loading");
        mDialog.show();
        // Coordinates are sent as strings by appending them to an empty string.
        Call<ResponseData<ShopsListModel>> call = service.getShopsListWithLocationFilter(mark_type, old_center.latitude + "", old_center.longitude + "");
        call.enqueue(new Callback<ResponseData<ShopsListModel>>() {
            @Override
            public void onResponse(Call<ResponseData<ShopsListModel>> call, Response<ResponseData<ShopsListModel>> response) {
                // The dialog is dismissed on every outcome, so the non-cancelable dialog cannot
                // stay on screen.
                mDialog.dismiss();
                if (response.body() == null) {
                    Toast.makeText(getApplicationContext(), "请求失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (response.body().getResultCode() == 200) {
                    ShopsListModel model = response.body().getData();
                    // The renderer is picked by mark_type when the response arrives, not when the
                    // request was sent.
                    if (mark_type == 3) {
                        addSmallMarkers(model);
                    } else {
                        addMarkers(model);
                    }
                } else {
                    // A non-200 result code shows the server's own message.
                    Toast.makeText(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseData<ShopsListModel>> call, Throwable t) {
                mDialog.dismiss();
                Toast.makeText(getApplicationContext(), RequestApi.detailError(t), Toast.LENGTH_SHORT).show();

            }
        });
    }

    private void addMarkers(ShopsListModel model) {
        // Clearing the map also removes the highlight marker and the mode 3 pins.
        mBaiduMap.clear();
        // One inflated view is reused for every entry; fromView turns its current text into a
        // bitmap per marker, so each marker keeps its own label.
        View view = LayoutInflater.from(this).inflate(R.layout.total_map, null);
        TextView tv_name = view.findViewById(R.id.tv_name);
        TextView tv_value = view.findViewById(R.id.tv_value);
        List<ShopListMapFindModel> shopsList = model.getShopsList();
        for (int i = 0; i < shopsList.size(); i++) {
            ShopListMapFindModel bean = shopsList.get(i);
            tv_name.setText(bean.getName());
            tv_value.setText(bean.getCount());
            // Entries without both coordinates get no marker, since changeToLatLng could not parse
            // them.
            if (TextUtils.isEmpty(bean.getLatitude()) || TextUtils.isEmpty(bean.getLongitude())) {
                continue;
            }
            LatLng latlng = changeToLatLng(bean.getLatitude(), bean.getLongitude());
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
            OverlayOptions option = new MarkerOptions()
                    .position(latlng)
                    .icon(bitmap);
            mBaiduMap.addOverlay(option);
        }
    }

    private void addSmallMarkers(ShopsListModel model) {
        // Each mode 3 load replaces every overlay and rebuilds the card data through
        // getOverlayOptions.
        mBaiduMap.clear();
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.img_small_location);
        List<ShopListMapFindModel> shopsList = model.getShopsList();
        overlayOption = getOverlayOptions(shopsList, bitmap);
        addToMap();
    }

    List<Overlay> mOverlayList = new ArrayList<>();

    List<OverlayOptions> overlayOption = new ArrayList<>();

    /**
     * 添加至地图
     */
    public void addToMap() {

        if (mBaiduMap == null) {
            return;
        }
        for (OverlayOptions option : overlayOption) {
            mOverlayList.add(mBaiduMap.addOverlay(option));
        }

    }

    /**
     * 拿到所有MarkerOptions
     */
    public final List<OverlayOptions> getOverlayOptions(List<ShopListMapFindModel> markerList, BitmapDescriptor icon) {

        // With no list, show_data and the adapter are left unchanged.
        if (markerList == null) {
            return null;
        }
        show_data.clear();
        List<OverlayOptions> overlayOptions = new ArrayList<>();
        for (int i = 0; i < markerList.size(); i++) {
            ShopListMapFindModel item = markerList.get(i);
            if (TextUtils.isEmpty(item.getLatitude()) || TextUtils.isEmpty(item.getLongitude())) {
                System.out.println("--------:" + i);
                continue;
            }
            show_data.add(item);
            if (i == 12) {
                System.out.println("--------0:" + i + ":" + changeToLatLng(item.getLatitude(), item.getLongitude()));
            }
            // The stored index is the position in show_data, not in markerList: if entry 1 of 0, 1
            // and 2 lacks coordinates, entry 2 gets index 1.
            Bundle extraInfo = new Bundle();
            // 对应 show_data 中的位置
            extraInfo.putInt("index", show_data.size() - 1);
            OverlayOptions option = new MarkerOptions()
                    .icon(icon)
                    .extraInfo(extraInfo)
                    .position(changeToLatLng(item.getLatitude(), item.getLongitude()));
            overlayOptions.add(option);
        }
        // The adapter holds show_data itself, so one notify after the loop refreshes every card.
        adapter.notifyDataSetChanged();

        return overlayOptions;
    }

    /**
     * Coordinates are parsed through Float, which keeps only about seven significant digits before
     * widening to double, and non-numeric text throws NumberFormatException.
     */
    private LatLng changeToLatLng(String latitude, String longitude) {
        return new LatLng(Float.valueOf(latitude), Float.valueOf(longitude));
    }

    @Override
    protected void onPause() {
        // MapView的生命周期与Activity同步，当activity挂起时需调用MapView.onPause()
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // MapView的生命周期与Activity同步，当activity恢复时需调用MapView.onResume()
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Location updates are stopped before the map view is destroyed, so the listener is not
        // fed further fixes for a map that is gone.
        mLocClient.stop();
        mMapView.onDestroy();
        super.onDestroy();
    }
}
