/*
 * Places one map marker for each point of interest, built from the list entry at the same index,
 * and keeps the markers so they can be removed later. Marker title, snippet and icon come from
 * three protected hooks that subclasses can override. The default icon hook returns null.
 * moveCameraToFit frames the same list: it zooms in on a single point or fits a bounding box
 * around several.
 */
package app.map.overlay;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiMarkerManager {
    private AMap map;
    private List<PoiItem> poiItems;
    /**
     * Holds every marker that addMarkers adds, in list order. Each further addMarkers call appends
     * another full set, and clearMarkers removes them all from the map.
     */
    private ArrayList<Marker> markers = new ArrayList<>();

    public PoiMarkerManager(AMap map, List<PoiItem> poiItems) {
        this.map = map;
        this.poiItems = poiItems;
    }

    /**
     * Grows a box until it covers each point's latitude and longitude. This is only reached with
     * two or more points, so the builder is never built from no points.
     */
    private LatLngBounds buildBounds() {
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (int i = 0; i < poiItems.size(); i++) {
            b.include(new LatLng(poiItems.get(i).getLatLonPoint().getLatitude(),
                    poiItems.get(i).getLatLonPoint().getLongitude()));
        }
        return b.build();
    }

    private MarkerOptions createMarkerOptions(int index) {
        return new MarkerOptions()
                .position(new LatLng(poiItems.get(index).getLatLonPoint().getLatitude(),
                        poiItems.get(index).getLatLonPoint().getLongitude()))
                .title(getTitle2(index))
                .snippet(getSnippet2(index))//标记描述
                .icon(getMarkerIcon(index));
    }

    public void addMarkers() {

        try {
            for (int i = 0; i < poiItems.size(); i++) {
                Marker marker = map.addMarker(createMarkerOptions(i));
                // Tags the marker with its list index so a click handler can look the point up
                // again, for example a marker tagged 3 maps back to poiItems.get(3).
                marker.setObject(i);
                markers.add(marker);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    protected BitmapDescriptor getMarkerIcon(int i) {
        return null;
    }

    protected String getSnippet2(int index) {
        return poiItems.get(index).getSnippet();
    }

    protected String getTitle2(int index) {
        return poiItems.get(index).getTitle();
    }

    /**
     * 删除自己的marker
     */
    public void clearMarkers() {
        for (Marker m : markers) {
            m.remove();
        }
    }

    /**
     * 移动镜头到当前的视角。
     */
    public void moveCameraToFit() {
        try {
            // A null or empty list, or a null map, leaves the camera where it is. Errors below are
            // printed, not thrown.
            if (poiItems != null && poiItems.size() > 0) {
                if (map == null) {
                    return;
                }
                // A single point has no area to fit, so the camera centres on it at zoom level 18
                // instead.
                if (poiItems.size() == 1) {
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(
                            new LatLng(poiItems.get(0).getLatLonPoint().getLatitude(), poiItems
                                    .get(0).getLatLonPoint().getLongitude()), 18));
                } else {
                    LatLngBounds bounds = buildBounds();
                    // 5 is the padding in pixels kept between the bounding box and the map edge.
                    map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 5));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


}
