/*
 * Shows a shop's position on a Baidu map and searches around it for schools, malls, supermarkets
 * or office buildings. onCreate parses the "shopLocation" extra into ptCenter and reverse-geocodes
 * it, and the geocoder callback places the shop marker and zooms to it. A location client runs at
 * the same time and records the device position in myPt as the navigation start point. Tapping a
 * category sets searchType, highlights that tab and runs a nearby POI search. onGetPoiResult
 * clears the map, draws one marker per located POI and reverse-geocodes the center again so the
 * shop marker is restored.
 */
package com.brimelix.pzz.modules.shop.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.baidu.mapapi.utils.OpenClientUtil;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.Thing;
import com.brimelix.pzz.R;
import com.brimelix.pzz.util.ViewHolderUtil;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class MapActivity extends Activity implements OnGetGeoCoderResultListener,View.OnClickListener,OnGetPoiSearchResultListener {
	GeoCoder mSearch = null;
	BaiduMap mBaiduMap = null;
	MapView mMapView = null;
	/**
	 * ptCenter is the shop coordinate taken from the intent. myPt is the device position written
	 * by the location listener, and it stays null until the first fix arrives.
	 */
	LatLng ptCenter, myPt;
	private String shopAddress;
	private String area;
	/**
	 * Replaced on each successful reverse geocode. The marker click listener compares against it
	 * by identity to tell the shop marker apart from POI markers.
	 */
	private Marker myMarker;
	/**
	 * 0 school, 1 market, 2 supermarket, 3 office. It is written by onClick and read by showData
	 * and onGetPoiResult to pick the highlighted tab and the marker icon.
	 */
	private int searchType;
	// search module
	private PoiSearch mPoiSearch = null;
	/**
	 * Never changes in this class, so every nearby search asks for the first page.
	 */
	private int loadIndex = 0;
	/**
	 * Search radius around ptCenter, in metres.
	 */
	int radius = 2000;
	// store the results every gather
	List<Overlay> mOverlayList = new ArrayList<Overlay>();
	List<OverlayOptions> overlayOption = new ArrayList<OverlayOptions>();
	/**
	 * Replaced by each successful POI result. The "index" extra stored on each POI marker points
	 * into this list.
	 */
	List<PoiInfo> allPoi = new ArrayList<PoiInfo>();

	private ImageView img_market;// 商场
	private LinearLayout lin_market;
	private ImageView img_school;// 学校
	private LinearLayout lin_school;
	private ImageView img_office;// 写字楼
	private LinearLayout lin_office;
	private ImageView img_supmarket;// 超市
	private LinearLayout lin_supermarket;

	private TextView tv_market;
	private TextView tv_school;
	private TextView tv_office;
	private TextView tv_supmarket;

	PoiNearbySearchOption nearbySearchOption;
	private InfoWindow mInfoWindow;

	// 定位相关
	LocationClient mLocClient;
	public MyLocationListenner myListener = new MyLocationListenner();

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map);
		initView();
		// The geocoder listener must be set before reverseGeoCode is called, because the result
		// only comes back through onGetReverseGeoCodeResult.
		mSearch = GeoCoder.newInstance();
		mSearch.setOnGetGeoCodeResultListener(this);
		// 接收传过来的参数
		String shopLocation = getIntent().getStringExtra("shopLocation");
		shopAddress = getIntent().getStringExtra("shopAddress");
		area = getIntent().getStringExtra("area");
		// The extra must look like "lat,lng". For example, "31.23,121.47" gives ptCenter (31.23,
		// 121.47). A missing extra or one without a comma throws here, before any map setup after
		// this point.
		String[] split = shopLocation.split(",");
		// 设置中心点
		ptCenter = new LatLng(Float.parseFloat(split[0]), Float.parseFloat(split[1]));

		// 根据经纬度反查位置信息
		mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter));

		// search
		mPoiSearch = PoiSearch.newInstance();
		// Both nearby searches and detail searches report back to this activity's onGetPoiResult
		// and onGetPoiDetailResult.
		mPoiSearch.setOnGetPoiSearchResultListener(this);

		// 定位
		mLocClient = new LocationClient(this);
		mLocClient.registerLocationListener(myListener);
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
		option.setOpenGps(true);// 打开gps
		option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度，与地图和导航的坐标一致
		// This asks for a repeating one-second scan, but the listener stops the client after the
		// first fix.
		option.setScanSpan(1000);// 设置发起定位请求的间隔时间为1000ms
		mLocClient.setLocOption(option);
		mLocClient.start();
	}

	private void initView(){
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			setTranslucentStatus(true);
		}
		// setStatusWhite also applies the translucent flag itself, so on KitKat and later the flag
		// is set twice with no further effect.
		setStatusWhite(true);
		mMapView = findViewById(R.id.bmapView);

		lin_school=findViewById(R.id.lin_school);
		lin_market=findViewById(R.id.lin_market);
		lin_supermarket=findViewById(R.id.lin_supermarket);
		lin_office=findViewById(R.id.lin_office);

		img_school=findViewById(R.id.img_school);
		img_market=findViewById(R.id.img_market);
		img_supmarket=findViewById(R.id.img_supmarket);
		img_office=findViewById(R.id.img_office);

		tv_school=findViewById(R.id.tv_school);
		tv_market=findViewById(R.id.tv_market);
		tv_supmarket=findViewById(R.id.tv_supmarket);
		tv_office=findViewById(R.id.tv_office);

		findViewById(R.id.rel_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// The map must be fetched before the marker and map click listeners below are registered
		// on it.
		mBaiduMap = mMapView.getMap();

		lin_school.setOnClickListener(this);
		lin_market.setOnClickListener(this);
		lin_supermarket.setOnClickListener(this);
		lin_office.setOnClickListener(this);

		
		// Returning true marks the tap as handled. Returning false lets the map apply its default
		// behaviour to markers this listener does not know.
		mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			public boolean onMarkerClick(final Marker marker) {
				mBaiduMap.hideInfoWindow();

				// Identity check: only the marker created in onGetReverseGeoCodeResult counts as
				// the shop marker.
				if (myMarker == marker) {
					View view = LayoutInflater.from(MapActivity.this).inflate(R.layout.item_map, null);
					TextView tv_name = ViewHolderUtil.find(view, R.id.tv_name);
					TextView tv_value = ViewHolderUtil.find(view, R.id.tv_value);
					tv_name.setText(shopAddress);
					tv_value.setText(area);
					LatLng ll = marker.getPosition();
					// The -60 y offset lifts the window above the marker icon instead of covering
					// it.
					mInfoWindow = new InfoWindow(view, ll, -60);
					mBaiduMap.showInfoWindow(mInfoWindow);

					view.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							try { // 构建导航参数
								// Navigation runs from the last position stored by the location
								// listener to the shop.
								NaviParaOption para = new NaviParaOption().startPoint(myPt).endPoint(ptCenter);
								BaiduMapNavigation.openBaiduMapNavi(para, MapActivity.this);
							} catch (BaiduMapAppNotSupportNaviException e) {
								e.printStackTrace();
								showDialog();
							}
						}
					});
				} else if (mOverlayList.contains(marker)) {
					// The index is the POI's position in the full result list. It therefore still
					// matches allPoi even when getOverlayOptions skipped POIs that had no
					// location.
					PoiInfo poi = allPoi.get(marker.getExtraInfo().getInt("index"));
					mPoiSearch.searchPoiDetail((new PoiDetailSearchOption()).poiUid(poi.uid));
				} else {
					return false;
				}

				return true;
			}
		});

		mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
			@Override
			public void onMapClick(LatLng latLng) {
				// Any tap on empty map closes the open info window.
				mBaiduMap.hideInfoWindow();
			}

			@Override
			public boolean onMapPoiClick(MapPoi mapPoi) {
				return false;
			}
		});
	}
	
	/**
	 * Looks up a vendor-specific window flag and setter by reflection. With bDark true it passes
	 * the flag as both value and mask, which sets it. With false it passes 0 under the same mask,
	 * which clears it. On devices without that class or method, the exception is swallowed and
	 * only the translucent status flag applies.
	 */
	public void setStatusWhite(boolean bDark) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			setTranslucentStatus(true);
		}
		Window window = getWindow();  
	    Class clazz = window.getClass();  
	    try {  
	        int tranceFlag = 0;  
	        Class layoutParam = Class.forName("android.view.MiuiWindowManager$LayoutParams");  
	        Field field = layoutParam.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");  
	        tranceFlag = field.getInt(layoutParam);  
	        Method extraFlagField = clazz.getMethod("setExtraFlags", int.class,int.class);  
	        if (bDark) {  
	            extraFlagField.invoke(getWindow(), tranceFlag , tranceFlag);//状态栏黑色字体 
	        } else {  
	            extraFlagField.invoke(getWindow(), 0, tranceFlag);//清除黑色字体  
	        }  
	    } catch (Exception e) {  
	    	
	    }  
	}
	/**
	 * The flag exists from API 19, which is why callers check KITKAT first. Edits to the
	 * attributes object only take effect once setAttributes is called.
	 */
	@TargetApi(19)
	private void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}
	
	/**
	 * Confirming dismisses the dialog and sends the user to get the latest Baidu Maps app.
	 * Cancelling only dismisses it.
	 */
	public void showDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("您尚未安装百度地图app或app版本过低，点击确认安装？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				OpenClientUtil.getLatestBaiduMapApp(MapActivity.this);
			}
		});
		
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}
	
	
	@Override
	public void onClick(View v) {
		// Each case sets searchType before calling showData, because showData reads it to choose
		// the pressed icon.
		switch (v.getId()) {
		case R.id.lin_school:
			searchType=0;
			showData(tv_school);
			// The second sortType call overrides the first, so results use the comprehensive
			// order. pageCapacity 10 limits a search to ten POIs.
			nearbySearchOption = new PoiNearbySearchOption()
			.keyword("学校")
			.sortType(PoiSortType.distance_from_near_to_far)
			.location(ptCenter)
			.radius(radius)
			.pageNum(loadIndex)
			.pageCapacity(10)
			.sortType(PoiSortType.comprehensive);
			mPoiSearch.searchNearby(nearbySearchOption);

			break;
		case R.id.lin_market:
			searchType=1;
			showData(tv_market);
			nearbySearchOption = new PoiNearbySearchOption()
			.keyword("商场")
			.sortType(PoiSortType.distance_from_near_to_far)
			.location(ptCenter)
			.radius(radius)
			.pageNum(loadIndex)
			.pageCapacity(10)
			.sortType(PoiSortType.comprehensive);
			mPoiSearch.searchNearby(nearbySearchOption);
			break;
		case R.id.lin_supermarket:
			searchType=2;
			showData(tv_supmarket);
			nearbySearchOption = new PoiNearbySearchOption()
			.keyword("超市")
			.sortType(PoiSortType.distance_from_near_to_far)
			.location(ptCenter)
			.radius(radius)
			.pageNum(loadIndex)
			.pageCapacity(10)
			.sortType(PoiSortType.comprehensive);
			mPoiSearch.searchNearby(nearbySearchOption);
			break;
		case R.id.lin_office:
			searchType=3;
			showData(tv_office);
			nearbySearchOption = new PoiNearbySearchOption()
			.keyword("写字楼")
			.sortType(PoiSortType.distance_from_near_to_far)
			.location(ptCenter)
			.radius(radius)
			.pageNum(loadIndex)
			.pageCapacity(10)
			.sortType(PoiSortType.comprehensive);
			mPoiSearch.searchNearby(nearbySearchOption);
			break;

		default:
			break;
		}
	}
	
	/**
	 * First resets every icon and label to its grey state, then marks the selected icon from
	 * searchType and colours the passed label purple, so exactly one tab looks active.
	 */
	private void showData(TextView tv){
		//把所有的换成灰色	
		img_school.setImageResource(R.drawable.map_school);
		img_supmarket.setImageResource(R.drawable.map_supermarket);
		img_office.setImageResource(R.drawable.map_office);
		img_market.setImageResource(R.drawable.map_market);
		
		tv_school.setTextColor(getResources().getColor(R.color.grey));
		tv_market.setTextColor(getResources().getColor(R.color.grey));
		tv_supmarket.setTextColor(getResources().getColor(R.color.grey));
		tv_office.setTextColor(getResources().getColor(R.color.grey));
		if(searchType==0){
			img_school.setImageResource(R.drawable.img_school_press);
		}else if(searchType==1){
			img_market.setImageResource(R.drawable.img_market_press);
		}else if(searchType==2){
			img_supmarket.setImageResource(R.drawable.img_supermarket_press);
		}else if(searchType==3){
			img_office.setImageResource(R.drawable.img_office_press);
		}
		tv.setTextColor(getResources().getColor(R.color.purple));
	}

	@Override
	protected void onPause() {
		// The map view must receive the activity's pause and resume events, and the analytics
		// agent is told about them as well.
		mMapView.onPause();
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		mMapView.onResume();
		MobclickAgent.onResume(this);
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Releases the map view, the geocoder, the POI search and the location client created in
		// onCreate.
		mBaiduMap.setMyLocationEnabled(false);
		mMapView.onDestroy();
		mSearch.destroy();
		mPoiSearch.destroy();
		mLocClient.stop();
		super.onDestroy();
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		// A null result or any error code shows a toast and leaves the map without a shop marker.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
			return;
		}

		// A new marker is added on each call. This is needed because onGetPoiResult clears the
		// map, removing the previous one, before asking for this geocode again.
		myMarker = (Marker) (mBaiduMap.addOverlay(new MarkerOptions().position(result.getLocation())
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.banner_dot_select))));

		// Zoom level 17 centred on the geocoded shop position.
		MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(result.getLocation(), 17);
		mBaiduMap.setMapStatus(mapStatusUpdate);

	}

	/**
	 * Builds an app-indexing view action that describes this page as "Map Page".
	 */
	public Action getIndexApiAction() {
		Thing object = new Thing.Builder().setName("Map Page")
				.setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]")).build();
		return new Action.Builder(Action.TYPE_VIEW).setObject(object)
				.setActionStatus(Action.STATUS_TYPE_COMPLETED).build();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onGetPoiResult(PoiResult result) {
		// Only "not found" shows a toast. Other error codes fall past the NO_ERROR check and leave
		// the map unchanged.
		if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
			Toast.makeText(MapActivity.this, "未找到结果", Toast.LENGTH_LONG).show();
			return;
		}
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			
			// Clearing also removes the shop marker and any info window, which is why the center
			// is reverse-geocoded again after the POI markers are drawn.
			mBaiduMap.clear();
			BitmapDescriptor centerBitmap=null;
			if(searchType==0){
				centerBitmap = BitmapDescriptorFactory.fromResource(R.drawable.img_school_potision);
			}else if(searchType==1){
				centerBitmap = BitmapDescriptorFactory.fromResource(R.drawable.img_rmarket_position);
			}else if(searchType==2){
				centerBitmap = BitmapDescriptorFactory.fromResource(R.drawable.img_supemarket_potision);
			}else if(searchType==3){
				centerBitmap = BitmapDescriptorFactory.fromResource(R.drawable.img_office_position);
			}
			
			allPoi = result.getAllPoi();
			overlayOption = getOverlayOptions(result, centerBitmap);
			addToMap();
			mSearch.reverseGeoCode(new ReverseGeoCodeOption()
			.location(ptCenter));
			
		}
	}

	/**
	 * Returns null when the result or its POI list is null, and otherwise one marker option per
	 * POI that has a location. For example, three POIs where the second lacks a location give two
	 * markers, carrying index 0 and index 2.
	 */
	public final List<OverlayOptions> getOverlayOptions(PoiResult mPoiResult,BitmapDescriptor bitmap) {
		int j = 0;

		List<OverlayOptions> markerList = null;
		if (mPoiResult != null && mPoiResult.getAllPoi() != null) {
			markerList = new ArrayList<OverlayOptions>();
			for (int i = 0; i < mPoiResult.getAllPoi().size(); i++) {
				if (mPoiResult.getAllPoi().get(i).location == null) {
					continue;
				}
				j++;
				Bundle bundle = new Bundle();
				bundle.putInt("index", i);
				MarkerOptions mRMarker = new MarkerOptions().icon(bitmap)
						.extraInfo(bundle).position(mPoiResult.getAllPoi().get(i).location);
				markerList.add(mRMarker);
			}
		}
		return markerList;
	}

	/**
	 * Adds every prepared option to the map and keeps the returned overlay so that POI marker taps
	 * can be recognised.
	 */
	public void addToMap() {
		if (mBaiduMap == null) {
			return;
		}
		for (OverlayOptions options : overlayOption) {
			mOverlayList.add(mBaiduMap.addOverlay(options));
		}
	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult result) {
		// On any error a short toast is shown and no info window opens.
		if (result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(MapActivity.this, "抱歉，未找到结果", Toast.LENGTH_SHORT)
					.show();
		} else {

			View view = LayoutInflater.from(this).inflate(R.layout.item_search_result, null);
			TextView tv_name = ViewHolderUtil.find(view, R.id.tv_name);
			TextView tv_value = ViewHolderUtil.find(view, R.id.tv_value);
			tv_name.setText(result.getName());
			tv_value.setText(result.getAddress());
			LatLng ll = result.getLocation();
			// The info window uses the same -60 offset as the shop window and replaces whatever
			// window was showing.
			mInfoWindow = new InfoWindow(view, ll, -60);
			mBaiduMap.showInfoWindow(mInfoWindow);

		}

	}

	@Override
	public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

	}

	public class MyLocationListenner implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// Fixes that arrive after the map view is gone, or with no location, are ignored.
			if (location == null || mMapView == null)
				return;

			// This is the navigation start point. The client was configured for bd09ll coordinates.
			myPt = new LatLng(location.getLatitude(), location.getLongitude());

			// Stopping after the first accepted fix means myPt keeps that first position for the
			// rest of the activity's life.
			if (mLocClient.isStarted())
				mLocClient.stop();

		}

		public void onReceivePoi(BDLocation poiLocation) {
		}
	}
}
