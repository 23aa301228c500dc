/*
 * Lets the user pick a place: a map is centred on the stored user location, a keyword from the
 * search box runs an AMap POI search, and the results appear both as a list and as map markers.
 * initView reads the location and the result code, sets up the map through init and creates the
 * list adapter, and initListener then attaches the row click handler. Tapping a row puts the
 * chosen PoiItem into the result Intent under "location", sets the result with the code given to
 * createIntent, and finishes. The MapView gets the activity's create, resume, pause, save and
 * destroy calls forwarded to it.
 */
package cn.qualator.app.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.map.overlay.PoiMarkerManager;
import app.util.AppUtils;
import app.util.StatusBarUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.account.UserManager;

import cn.qualator.app.R;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.List;

public class MapWebViewActivity extends BaseActivity implements AMap.OnMarkerClickListener, PoiSearch.OnPoiSearchListener {
    @BindView(R.id.mapView)
    MapView mapview;
    @BindView(R.id.input_edittext)
    EditText mSearchText;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_address_list)
    RelativeLayout rlAddressList;
    private AMap aMap;
    private PoiSearch poiSearch;
    private Marker locationMarker; // 定位点
    private PoiSearch.Query query;
    private PoiResult poiResult; // poi返回的结果
    private int pageNum = 0;// 当前页面，从0开始计数
    private List<PoiItem> poiItems;// poi数据
    private String searchKeyword;
    private double latitude, longitude;
    private LatLonPoint location;
    private int resultCode;
    private CityAdapter cityAdapter;

    /**
     * The given code travels as the "location_result_code" extra and comes back as the result code
     * passed to setResult.
     */
    public static Intent createIntent(Context context, int requestCode) {
        Intent intent = new Intent(context, MapWebViewActivity.class);
        intent.putExtra("location_result_code", requestCode);
        return intent;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used by this screen.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_webview;
    }

    @Override
    public void initListener() {
        super.initListener();
        // Relies on initView having already created cityAdapter, or this call throws a
        // NullPointerException. The PoiItem is cast to Parcelable for putExtra, and the caller
        // reads it back under "location".
        cityAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("location", (Parcelable) cityAdapter.getItem(position));
            this.setResult(resultCode, intent);
            finish();
        });
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.applyDefaultStatusBar(this);
        StatusBarUtil.addPaddingTop(this, llTitle);
        longitude = UserManager.getLongitude();
        latitude = UserManager.getLatitude();
        // Falls back to 10000 when the extra is missing.
        resultCode = getIntent().getIntExtra("location_result_code", 10000);
        // Both stored coordinates being exactly 0 is treated as having no stored location, and a
        // fixed fallback point is used instead; LatLonPoint takes latitude first.
        if (longitude == 0 && latitude == 0) {
            location = new LatLonPoint(39.993743, 116.472995);
        } else {
            location = new LatLonPoint(latitude, longitude);
        }
        // The MapView must get onCreate, with the saved bundle, before init fetches its map.
        mapview.onCreate(savedState);
        init();

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(this, 0, 0, 0, 0, 0));
        cityAdapter = new CityAdapter(this);
        recyclerView.setAdapter(cityAdapter);
    }

    private void init() {
        // The null check means the marker click listener and the location marker are added only
        // once, even if init runs again; the camera move after it runs on every call, centring on
        // location at zoom level 14.
        if (aMap == null) {
            aMap = mapview.getMap();
            aMap.setOnMarkerClickListener(this);// 添加点击marker监听事件
            locationMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).icon(
                    BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(),
                            R.drawable.point4))).position(new LatLng(location.getLatitude(), location.getLongitude())));
            locationMarker.showInfoWindow();
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 14));// 移动到定位位置
    }

    /**
     * 开始进行poi搜索
     */
    protected void performSearch() {
        // 搜索框中输入的字符串。
        searchKeyword = mSearchText.getText().toString().trim();
        // 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        pageNum = 0;// 当前页面，从0开始计数
        // 搜索poi的结果，设置搜索的类别POI_TYPE，为""时无类别
        query = new PoiSearch.Query(searchKeyword, "", "");
        // 设置每页最多返回多少条poiItem
        query.setPageSize(20);
        // 设置查第一页
        query.setPageNum(pageNum);

        // Each search builds a new query and a new PoiSearch, and onPoiSearched accepts only
        // results for the latest query.
        if (location != null) {
            try {
                poiSearch = new PoiSearch(this, query);
                poiSearch.setOnPoiSearchListener(this);
                poiSearch.searchPOIAsyn();// 异步搜索
            } catch (AMapException e) {
                // If PoiSearch cannot be created the trace is printed, a toast is shown and no
                // search runs; the keyboard is still hidden.
                e.printStackTrace();
                AppUtils.showToast("搜索失败，请稍后重试");
            }
        }
        // The keyboard is hidden whether or not the search started.
        AppUtils.hideKeyboard(this); // 隐藏软键盘
    }

    @OnClick({R.id.img_back, R.id.btn_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                performSearch();
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the img_back and btn_search clicks through
        // MapWebViewActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppUtils.hideKeyboard(this); // 隐藏软键盘
        // The map view is destroyed together with the activity.
        mapview.onDestroy();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Shows the clicked marker's info window and returns false, so the click is not reported
        // as consumed.
        marker.showInfoWindow();
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    /**
     * poi信息查询回调方法
     */
    @Override
    public void onPoiItemSearched(PoiItem item, int rcode) {
    }

    /**
     * poi查询回调方法
     */
    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        // Any code other than success is ignored, and no message is shown.
        if (rcode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {
                // A result whose query is not the current one comes from an earlier search and is
                // dropped, so a slow older response cannot overwrite newer results.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    poiItems = poiResult.getPois(); // 取得第一页的poiitem数据，页数从数字0开始
                    List<SuggestionCity> suggestionCities = poiResult
                            .getSearchSuggestionCitys(); // 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息
                    if (poiItems != null && poiItems.size() > 0) {
                        // 清除POI信息显示
                        aMap.clear();
                        // The aMap.clear() above removes every overlay, including the location
                        // marker from init. The list then gets the first page of at most 20 items.
                        rlAddressList.setVisibility(View.VISIBLE);
                        cityAdapter.setNewData(poiItems);
                        // A new PoiMarkerManager is built for each result set, and clearMarkers,
                        // addMarkers and moveCameraToFit are called on it in that order.
                        PoiMarkerManager poiMarkerManager = new PoiMarkerManager(aMap, poiItems);
                        poiMarkerManager.clearMarkers();
                        poiMarkerManager.addMarkers();
                        poiMarkerManager.moveCameraToFit();
                    } else if (suggestionCities != null
                            && suggestionCities.size() > 0) {
                        // No items came back but suggested cities did: the list is hidden and a
                        // toast asks for specific city information.
                        rlAddressList.setVisibility(View.GONE);
                        AppUtils.showToast("请输入具体城市信息");
                    } else {
                        // Neither items nor city suggestions came back: a no-results toast is
                        // shown and the list is hidden.
                        AppUtils.showToast("对不起，没有搜索到相关数据！");
                        rlAddressList.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved map state comes back through mapview.onCreate(savedState) in initView.
        mapview.onSaveInstanceState(outState);
    }

}
