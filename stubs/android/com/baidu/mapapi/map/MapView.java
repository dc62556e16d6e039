// Stand-in for the Baidu Map SDK's MapView (not served by any registry): no tiles are drawn. It
// shows each marker's icon (its bottom centre at the marker's point) and the shown info window's
// view (yOffset pixels off its point) over a blank map. The map status' target sits at the view's
// centre, and 360 degrees span 256 * 2^zoom dp, as on a web map (a degree of latitude as long as
// one of longitude). A tap goes to the info window's view when it takes clicks, else to the
// topmost marker under the finger (OnMarkerClickListener), else to OnMapClickListener with the
// point under the finger. No other gesture moves the map.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    // No renderer runs here, so the lifecycle calls and the on-screen controls have nothing to do.
    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public void showScaleControl(boolean show) {
    }

    public void showZoomControls(boolean show) {
    }

    /** Shows a marker's icon over the ones before it, under the info window. */
    void addMarker(Marker marker) {
        ImageView view = new ImageView(getContext());
        if (marker.icon.bitmap != null) {
            view.setImageBitmap(marker.icon.bitmap);
        } else {
            view.setImageResource(marker.icon.resourceId);
        }
        view.setTag(marker);
        addView(view, map.infoWindow == null ? getChildCount() : getChildCount() - 1,
                new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows an info window's view over every marker. */
    void addWindow(View window) {
        addView(window, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean marker = child.getTag() instanceof Marker;
            Point at = toScreen(marker ? ((Marker) child.getTag()).getPosition() : map.infoWindow.position);
            int bottomY = at.y + (marker ? 0 : map.infoWindow.yOffset);
            int leftX = at.x - child.getMeasuredWidth() / 2;
            child.layout(leftX, bottomY - child.getMeasuredHeight(), leftX + child.getMeasuredWidth(), bottomY);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            tap(event.getX(), event.getY());
        }
        return true;
    }

    /** A tap the info window's view did not take: the topmost marker under it, else the map. */
    private void tap(float x, float y) {
        Marker hit = null;
        for (int i = getChildCount() - 1; i >= 0 && hit == null; i--) {
            View child = getChildAt(i);
            if (child.getTag() instanceof Marker && x >= child.getLeft() && x < child.getRight()
                    && y >= child.getTop() && y < child.getBottom()) {
                hit = (Marker) child.getTag();
            }
        }
        if (hit != null && map.markerClickListener != null && map.markerClickListener.onMarkerClick(hit)) {
            return;
        }
        if (map.mapClickListener != null) {
            double perDegree = perDegree();
            map.mapClickListener.onMapClick(new LatLng(map.mapStatus.target.latitude - (y - getHeight() / 2.0) / perDegree,
                    map.mapStatus.target.longitude + (x - getWidth() / 2.0) / perDegree));
        }
    }

    private Point toScreen(LatLng point) {
        double perDegree = perDegree();
        return new Point((int) Math.round(getWidth() / 2.0 + (point.longitude - map.mapStatus.target.longitude) * perDegree),
                (int) Math.round(getHeight() / 2.0 - (point.latitude - map.mapStatus.target.latitude) * perDegree));
    }

    /** Pixels one degree spans at the map's zoom. */
    private double perDegree() {
        return 256 * Math.pow(2, map.mapStatus.zoom) / 360 * getResources().getDisplayMetrics().density;
    }
}
