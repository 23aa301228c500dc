// Stand-in for the AMap search SDK (com.amap.api.services.poisearch): searches only the places a test has put in.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/** No AMap search service here: keyword match, city filter and paging over the places a test has put in (none by default). */
public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /**
     * Static, so every PoiSearch in the process searches the same places until setTestPlaces
     * replaces them; the AMap SDK keeps no such list and sends the query to the AMap web service
     * instead.
     */
    private static final List<PoiItem> places = new CopyOnWriteArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        if (context == null) {
            throw new AMapException("无效的参数 - IllegalArgumentException", AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        }
        this.query = query;
    }

    /** Test hook (no such call in the SDK): the places searches run over; null or empty clears them. */
    public static void setTestPlaces(List<PoiItem> items) {
        places.clear();
        if (items != null) {
            places.addAll(items);
        }
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public Query getQuery() {
        return query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final Query q = query;
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            if (q == null || TextUtils.isEmpty(q.getQueryString())) {
                listener.onPoiSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
                return;
            }
            listener.onPoiSearched(search(q), AMapException.CODE_AMAP_SUCCESS);
        });
    }

    private static PoiResult search(Query q) {
        List<PoiItem> matches = new ArrayList<>();
        Map<String, Integer> otherCities = new LinkedHashMap<>();
        for (PoiItem item : places) {
            if (!matchesKeyword(item, q.getQueryString()) || !matchesCategory(item, q.getCategory())) {
                continue;
            }
            // A place counts for the query's city only when its city name equals the city string
            // exactly; the AMap service also accepts a city code or an adcode there.
            if (TextUtils.isEmpty(q.getCity()) || q.getCity().equals(item.getCityName())) {
                matches.add(item);
            } else {
                Integer n = otherCities.get(item.getCityName());
                otherCities.put(item.getCityName(), n == null ? 1 : n + 1);
            }
        }
        int size = q.getPageSize();
        int from = q.getPageNum() * size;
        ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = from; i < matches.size() && i < from + size; i++) {
            page.add(matches.get(i));
        }
        List<SuggestionCity> suggestions = new ArrayList<>();
        if (matches.isEmpty()) {
            for (Map.Entry<String, Integer> e : otherCities.entrySet()) {
                suggestions.add(new SuggestionCity(e.getKey(), e.getValue()));
            }
        }
        int pageCount = (matches.size() + size - 1) / size;
        return new PoiResult(q, page, suggestions, pageCount);
    }

    private static boolean matchesKeyword(PoiItem item, String keyword) {
        return contains(item.getTitle(), keyword) || contains(item.getSnippet(), keyword)
                || contains(item.getCityName() + item.getAdName(), keyword);
    }

    private static boolean matchesCategory(PoiItem item, String category) {
        return TextUtils.isEmpty(category) || contains(item.getSnippet(), category);
    }

    private static boolean contains(String text, String part) {
        return text != null && text.contains(part);
    }

    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 0;

        public Query(String queryString, String category, String city) {
            this.queryString = queryString;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = Math.max(1, Math.min(50, pageSize));
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = Math.max(0, pageNum);
        }

        public int getPageNum() {
            return pageNum;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Query)) {
                return false;
            }
            Query other = (Query) o;
            return pageSize == other.pageSize && pageNum == other.pageNum
                    && Objects.equals(queryString, other.queryString)
                    && Objects.equals(category, other.category) && Objects.equals(city, other.city);
        }

        @Override
        public int hashCode() {
            return Objects.hash(queryString, category, city, pageSize, pageNum);
        }
    }
}
