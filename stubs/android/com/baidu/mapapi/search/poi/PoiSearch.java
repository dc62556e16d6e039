// Stand-in for the Baidu Map SDK's PoiSearch (not served by any registry): searches the place
// list pois.txt shipped beside this class; answers are posted on the main looper.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    /** One line of pois.txt. */
    private static class Place {
        String uid;
        String category;
        String name;
        String address;
        LatLng location;

        PoiInfo toPoiInfo() {
            PoiInfo poi = new PoiInfo();
            poi.uid = uid;
            poi.name = name;
            poi.address = address;
            poi.location = location;
            return poi;
        }
    }

    private static List<Place> places;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** Places whose category or name holds the keyword, within radius metres of location. */
    public void searchNearby(PoiNearbySearchOption option) {
        final LatLng center = option.location;
        List<Place> found = new ArrayList<>();
        for (Place place : places()) {
            // Matching here is a plain substring test on the category and name lines of pois.txt,
            // unlike the SDK, which sends the keyword to Baidu's online place search, so results
            // and their order can differ from the real service.
            boolean named = place.category.contains(option.keyword) || place.name.contains(option.keyword);
            if (named && DistanceUtil.getDistance(center, place.location) <= option.radius) {
                found.add(place);
            }
        }
        if (option.sortType == PoiSortType.distance_from_near_to_far) {
            Collections.sort(found, new Comparator<Place>() {
                @Override
                public int compare(Place a, Place b) {
                    return Double.compare(DistanceUtil.getDistance(center, a.location),
                            DistanceUtil.getDistance(center, b.location));
                }
            });
        }
        List<PoiInfo> page = new ArrayList<>();
        int from = option.pageNum * option.pageCapacity;
        for (int i = from; i < found.size() && i < from + option.pageCapacity; i++) {
            page.add(found.get(i).toPoiInfo());
        }
        final PoiResult result = page.isEmpty()
                ? new PoiResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null)
                : new PoiResult(SearchResult.ERRORNO.NO_ERROR, page);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
    }

    public void searchPoiDetail(PoiDetailSearchOption option) {
        Place found = null;
        for (Place place : places()) {
            // Details come only from pois.txt in this stub, unlike the SDK, which asks Baidu's
            // online service for the place with this uid.
            if (place.uid.equals(option.uid)) {
                found = place;
            }
        }
        final PoiDetailResult result = found == null
                ? new PoiDetailResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null, null, null)
                : new PoiDetailResult(SearchResult.ERRORNO.NO_ERROR, found.name, found.address, found.location);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiDetailResult(result);
                }
            }
        });
    }

    /** Drops the listener, so answers still on their way are not delivered. */
    public void destroy() {
        listener = null;
    }

    /** Reads pois.txt once: uid|category|name|address|latitude|longitude a line, # for comments. */
    private static synchronized List<Place> places() {
        if (places == null) {
            List<Place> list = new ArrayList<>();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    PoiSearch.class.getResourceAsStream("pois.txt"), StandardCharsets.UTF_8))) {
                String line;
                while ((line = in.readLine()) != null) {
                    if (line.trim().isEmpty() || line.startsWith("#")) {
                        continue;
                    }
                    String[] f = line.split("\\|");
                    Place place = new Place();
                    place.uid = f[0];
                    place.category = f[1];
                    place.name = f[2];
                    place.address = f[3];
                    place.location = new LatLng(Double.parseDouble(f[4]), Double.parseDouble(f[5]));
                    list.add(place);
                }
            } catch (IOException e) {
                throw new IllegalStateException("cannot read pois.txt", e);
            }
            places = list;
        }
        return places;
    }
}
