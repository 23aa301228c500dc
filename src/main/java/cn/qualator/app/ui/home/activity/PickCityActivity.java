/*
 * Lets the user pick a city and hands it back to the caller through setResult, using the result
 * code stored by newIntent and an Intent extra "city". initView posts message 1 to messageHandler,
 * which starts a thread that reads the city list from an asset JSON and posts it back as message
 * 2. On the handler thread the cities get pinyin, are sorted, and are shown under letter headers
 * that the side letter bar uses to scroll. The search action filters this list, and clearing the
 * text restores it. A location helper fills in the current city, stores it and its coordinates in
 * UserManager, and on error code 12 offers the system location settings.
 */
package cn.qualator.app.ui.home.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.AppUtils;
import app.util.AreaJsonParser;
import app.util.LocationHelper;
import app.util.PinyinUtils;

import app.account.UserManager;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.listener.UploadListener;
import cn.qualator.app.model.bean.NewAreaBean;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.home.adapter.HotCityAdapter;
import cn.qualator.app.ui.home.adapter.PickCityAdapter;
import cn.qualator.app.widget.FloatingItemDecoration;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.SlideBar;
import cn.qualator.app.widget.StaggerGridItemDecoration;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class PickCityActivity extends BaseActivity {
    /**
     * The code is stored under "city_result_code". initView reads it back, defaulting to 10001,
     * and every selection path passes it to setResult as the result code.
     */
    public static Intent newIntent(Context context,int resultCode) {
        Intent intent=new Intent(context,PickCityActivity.class);
        intent.putExtra("city_result_code",resultCode);
        return intent;
    }

    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.rv_city)
    RecyclerView rvCity;

    @BindView(R.id.hot_city_rv)
    RecyclerView hotCityRv;
    @BindView(R.id.slideBar)
    SlideBar slideBar;

    @BindView(R.id.txt_location)
    TextView txtLocation;
    @BindView(R.id.img_location)
    ImageView imgLocation;
    @BindView(R.id.ll_city_title)
    LinearLayout ll_city_title;



    private LocationHelper locationHelper;

    /**
     * Views whose keyboard is hidden when a search is submitted. setupSearch rebuilds the list.
     */
    private List<View> searchViews = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private PickCityAdapter cityAdapter;
    private FloatingItemDecoration floatingDecoration;
    /**
     * Maps the adapter position of the first city in each letter group to that letter.
     * floatingDecoration draws a header at each of these positions.
     */
    private HashMap<Integer, String> sectionTitles = new HashMap<>();
    /**
     * Reverse of sectionTitles, from letter to first position. The slide bar listener uses it to
     * jump to a letter.
     */
    private HashMap<String, Integer> sectionIndexes = new HashMap<>();
    /**
     * Reused buffer for search results. It is cleared on each search and then handed to
     * cityAdapter.
     */
    private List<NewAreaBean.CityBean> filteredCities = new ArrayList<>();
    /**
     * Full city list. It is filled once when message 2 arrives and is then sorted in place by
     * pinyin, so later displays reuse the sorted order.
     */
    private ArrayList<NewAreaBean.CityBean> allCities = new ArrayList<>();
    /**
     * Fixed hot-city names built in initView. They are shown only when message 2 is handled.
     */
    private ArrayList<String> hotCityNames;
    private PinyinComparator comparator;
    private HotCityAdapter hotCityAdapter;
    private int resultCode;
    /**
     * Last located city name with any trailing 市 removed. It stays null until a location succeeds,
     * and the rl_location click returns this value as is.
     */
    private String currentCity;
    /**
     * Stays 0.0 until a location result arrives with error code 0.
     */
    private double longitude=0.0;
    private double latitude=0.0;
    private Animation locationAnimation;
    private void initAnimation() {
        // setFillAfter keeps the animation's final transform on the view after it ends.
        locationAnimation= AnimationUtils.loadAnimation(PickCityActivity.this, R.anim.animation);
        locationAnimation.setFillAfter(true);
    }
    private CustomRoundDialog permissionDialog;
    /**
     * Registered in initView. Whatever the settings screen returns, its callback restarts
     * locating.
     */
    private ActivityResultLauncher locationSettingsLauncher;



    /**
     * Runs on loadThread. It collects every city of every province in file order, then posts them
     * with message 2 so allCities and the UI are only touched on the handler's thread.
     */
    private void loadCityData() {
        ArrayList<NewAreaBean.CityBean> loadedCities = new ArrayList<>();
        AreaJsonParser parser = new AreaJsonParser();
        // 读取城市数据
        String json = parser.readJsonFromAssets(PickCityActivity.this, "area_format_user.json");
        ArrayList<NewAreaBean> listBeans = parser.parseAreas(json);
        for (int i = 0; i < listBeans.size(); i++) {
            // The per-province lists built here are local. Only loadedCities leaves the method.
            ArrayList<NewAreaBean.CityBean> stringOptionsItemsList2 = new ArrayList<>();
            ArrayList<ArrayList<NewAreaBean.CityBean.Area>> stringCountry = new ArrayList<>();
            List<NewAreaBean.CityBean> cityBeans = listBeans.get(i).getChilds();
            for (int j = 0; j < cityBeans.size(); j++) {
                stringOptionsItemsList2.add(cityBeans.get(j));
                ArrayList<NewAreaBean.CityBean.Area> list_area = new ArrayList<>();
                list_area.addAll(listBeans.get(i).getChilds().get(j).getChilds());
                stringCountry.add(list_area);
                // Cities are appended in file order across all provinces. Duplicates are kept.
                loadedCities.add(cityBeans.get(j));

            }
        }
        // The list travels as msg.obj, and case 2 casts it back.
        messageHandler.obtainMessage(2, loadedCities).sendToTarget();
    }


    private Thread loadThread;
    /**
     * A Handler built without a Looper argument binds to the looper of the thread that creates it.
     * This field is set while the activity is constructed, so every case here runs on the main
     * thread.
     */
    private  Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The null check keeps a repeated message 1 from starting a second loader.
                    if (loadThread==null){
                        loadThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                loadCityData();
                            }
                        });
                        loadThread.start();
                    }
                    break;

                case 2:
                    // Hot cities and the full list appear together, once the data has arrived.
                    hotCityAdapter.setNewData(hotCityNames);
                    allCities.addAll((ArrayList<NewAreaBean.CityBean>) msg.obj);
                    // Pinyin has to be set before sorting, because the comparator and the section
                    // letters both read getPinyin.
                    fillPinyin(allCities);
                    sortCities();
                    break;
            }
        };
    };

    /**
     * 展示城市 接收
     */
    private void showCities(List<NewAreaBean.CityBean> sortCities) {
        sectionTitles.clear();
        cityAdapter.setNewData(sortCities);
        // Position 0 is labelled "A" without checking the first city. With sorted pinyin "anqing",
        // "baoding", "beijing", "chengdu", the loop adds 1→"B" and 3→"C".
        sectionTitles.put(0, "A");
        sectionIndexes.put("A", 0);
        for (int i = 0; i < sortCities.size(); i++) {
            // Each index is compared with the next one, so the last city is only ever the "next"
            // entry. A one-city list adds no headers beyond position 0.
            if (i < sortCities.size()-1) {
                // substring(0,1) requires every pinyin to be non-empty.
                String pinyin = sortCities.get(i).getPinyin().substring(0, 1).toUpperCase();
                String cur_pinyin = sortCities.get(i + 1).getPinyin().substring(0, 1).toUpperCase();
                if (!pinyin.equals(cur_pinyin)) {
                    sectionTitles.put(i + 1, cur_pinyin);
                    sectionIndexes.put(cur_pinyin, i + 1);
                }
            }
        }
        floatingDecoration.updateSections(sectionTitles);
    }

    /**
     * Changes the beans in place and returns the same list.
     */
    private List<NewAreaBean.CityBean> fillPinyin(List<NewAreaBean.CityBean> cityBeans) {
        for (NewAreaBean.CityBean cityBean:cityBeans){
            cityBean.setPinyin(PinyinUtils.toPinyin(cityBean.getName()));
        }
        return cityBeans;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pick_city;
    }

    @Override
    public void initData() {
        super.initData();
        // locationHelper is created in initView, so this relies on initView having run first.
        // Without the permission, locating begins only through requestLocationPermission, after
        // img_location is tapped.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            locationHelper.start();
        } else {
            ActivityCompat.shouldShowRequestPermissionRationale(
                    PickCityActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        setupSearch();

        slideBar.setOnTouchingLetterChangedListener(new SlideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s, int position) {
                // A letter that has no cities yields -1. The bar's position argument is passed as
                // the pixel offset.
                Integer indexs = sectionIndexes.get(s);
                int index =indexs==null? -1:indexs;
                layoutManager.scrollToPositionWithOffset(index, position);
            }
        });

        hotCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The result is sent only if the hot name matches a loaded city. Hot name 重庆
                    // also accepts a list entry named 重庆城区. The extra carries the hot name, not
                    // the matched name. With no match, nothing happens and the activity stays
                    // open.
                    String cityN=hotCityAdapter.getItem(position);
                    for (NewAreaBean.CityBean cityN_temp:allCities){
                        if (cityN_temp.getName().equals(cityN)
                                ||(cityN.equals("重庆")&&cityN_temp.getName().equals("重庆城区"))){
                            Intent intent=new Intent();
                            intent.putExtra("city", cityN);
                            setResult(resultCode,intent);
                            finish();
                            break;
                        }
                    }
            }
        });

        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String cityN=cityAdapter.getItem(position).getName();
                Intent intent = new Intent();
                // Both 重庆 sub-entries collapse to 重庆, so the caller gets the same name as from the
                // hot list.
                if (cityN.equals("重庆郊县")||cityN.equals("重庆城区")){
                    intent.putExtra("city", "重庆");
                }else {
                    intent.putExtra("city", cityN);
                }
                setResult(resultCode,intent);
                finish();
            }
        });

        locationHelper.setCallback(new LocationHelper.LocationCallback() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (location != null) {
                    // Error code 0 stores the coordinates and city, and 12 opens the settings
                    // dialog. Any other code is ignored.
                    if (location.getErrorCode() == 0) {
                        longitude=location.getLongitude();
                        latitude=location.getLatitude();
                        UserManager.setLongitude(longitude);
                        UserManager.setLatitude(latitude);
                        currentCity=location.getCity();
                        // Drops a trailing "市", so "杭州市" becomes "杭州".
                        if (currentCity.endsWith("市")){
                            currentCity=currentCity.substring(0,currentCity.length()-1);
                        }
                        // Coordinates are stored even when the city is empty. Only a non-empty
                        // city is saved and displayed.
                        if (!TextUtils.isEmpty(currentCity)){
                            UserManager.setCity(currentCity);
                            UserManager.setDistrict(location.getDistrict());
                            txtLocation.setText(currentCity);
                        }
                    } else if (location.getErrorCode() == 12) {
                        showLocationDialog();
                    }
                }
            }
        });
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the empty state is handled here: it restores the 27dp header height, the
                // title row and the full list, undoing what the search action does. Typing
                // non-empty text does not filter the list.
                if (TextUtils.isEmpty(editSearch.getText().toString())){
                    floatingDecoration.setTitleHeight(AppUtils.dpToPx(PickCityActivity.this,27.0F));
                    ll_city_title.setVisibility(View.VISIBLE);
                    showCities(allCities);
                    return;
                }
            }
        });

    }


    private void showLocationDialog() {
        // The dialog is created once and reused, and its texts are set again on every call.
        if (permissionDialog==null) permissionDialog=new CustomRoundDialog(this, 2);
        permissionDialog.setTitleText("获取定位服务？");
        permissionDialog.setContentText("访问精确地理位置信息说明\n用于展示附近的商家信息，帮助您在发布的信息或互动中展示位置，以提升浏览体验。");
        permissionDialog.setTitleGravity(Gravity.LEFT);
        permissionDialog.setContentGravity(Gravity.LEFT);
        permissionDialog.setConfirmButton(R.string.txt_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The settings screen is opened through locationSettingsLauncher, so returning
                // from it restarts locating.
                intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
                intent.putExtra("LOCATION_SERVICE", 100);
                locationSettingsLauncher.launch(intent);
                permissionDialog.dismiss();
            }
        });
        permissionDialog.setCancelButton(R.string.txt_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionDialog.dismiss();
            }
        });
        permissionDialog.show();
    }


    @Override
    public void initView() {
        super.initView();
        // 10001 is used when the caller did not go through newIntent.
        resultCode=getIntent().getIntExtra("city_result_code",10001);
        hotCityRv.setLayoutManager(new MyStaggerGridLayoutManger(this, 4, RecyclerView.VERTICAL));
        hotCityRv.addItemDecoration(new StaggerGridItemDecoration(this, 0, 9, 0,12, 8, 4));
        hotCityAdapter =new HotCityAdapter(this);
        hotCityRv.setAdapter(hotCityAdapter);

        rvCity.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        cityAdapter = new PickCityAdapter(this);
        rvCity.setAdapter(cityAdapter);

        // The header height set here matches the 27dp the text watcher restores. A search sets it
        // to 0.
        floatingDecoration = new FloatingItemDecoration(this, getResources().getColor(R.color.color_E6E6E6), AppUtils.getScreenWidth(this), 1.0F);
        floatingDecoration.setTitleHeight(AppUtils.dpToPx(this, 27.0F));
        floatingDecoration.setShowFloatingHeader(true);
        floatingDecoration.setTitleBackgroundColor(ContextCompat.getColor(this, R.color.white));
        rvCity.addItemDecoration(floatingDecoration);

        // This manager replaces the one set above and is kept in layoutManager so the slide bar
        // can scroll it.
        layoutManager = new LinearLayoutManager(this);
        rvCity.setLayoutManager(layoutManager);
        // The message is queued, so loading starts only after initView returns. hotCityNames is
        // therefore filled before message 2 can be handled.
        messageHandler.sendEmptyMessage(1);
        hotCityNames= new ArrayList<>();
        hotCityNames.add("北京");
        hotCityNames.add("上海");
        hotCityNames.add("广州");
        hotCityNames.add("深圳");
        hotCityNames.add("杭州");
        hotCityNames.add("南京");
        hotCityNames.add("苏州");
        hotCityNames.add("成都");
        hotCityNames.add("重庆");
        // initData and the callbacks in initListener use this instance. The launcher below is
        // registered during setup, because AndroidX requires registration before the activity is
        // started.
        locationHelper = new LocationHelper();
        //定位
        locationSettingsLauncher = registerForActivityResult(new ActivityResultContracts.
                StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                locationHelper.start();
            }
        });
        initAnimation();

    }



    /**
     * The rl_location case returns currentCity, which is null if no location has succeeded yet.
     */
    @OnClick({R.id.img_back,R.id.rl_location,R.id.txt_cancel,R.id.img_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_location:
                requestLocationPermission();
                break;
            case R.id.txt_cancel:
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_location:
                Intent  intent=new Intent();
                intent.putExtra("city", currentCity);
                setResult(resultCode,intent);
                finish();
                break;
        }
    }

    private void requestLocationPermission() {
        // requestPermissions is inherited. onUploadStart is where the location animation and
        // locating begin, and the other two callbacks do nothing.
        requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new UploadListener() {
            @Override
            public void onUploadStart() {
                imgLocation.startAnimation(locationAnimation);
                locationHelper.start();
            }

            @Override
            public void onUploadFiles(String[] data) {
            }

            @Override
            public void onUploadCancel() {
            }
        });
    }

    private void sortCities() {
        // The comparator is created on first use. Sorting reorders allCities itself.
        if (comparator == null) {
            comparator = new PinyinComparator();
        }
        Collections.sort(allCities, comparator);
        showCities(allCities);
    }

    /**
     * 根据城市名搜索
     */
    private void filterCities(String text) {
        // A city matches if the trimmed query appears in its pinyin, its upper-cased pinyin, or
        // its name. For example, "hang" and "HANG" both match pinyin "hangzhou", and "杭" matches
        // by name.
        sectionTitles.clear();
        sectionIndexes.clear();
        filteredCities.clear();
        for (NewAreaBean.CityBean city : allCities) {
            if (city.getPinyin().contains(text.trim()) || city.getPinyin().toUpperCase().contains(text.trim()) || city.getName().contains(text.trim())){
                filteredCities.add(city);
            }
        }
        // Results get a single blank header at position 0. The search path also sets the header
        // height to 0.
        sectionTitles.put(0, "");
        cityAdapter.removeAllHeaderView();
        cityAdapter.setNewData(filteredCities);
        floatingDecoration.updateSections(sectionTitles);
    }

    /**
     * 设置搜索
     */
    private void setupSearch() {
        searchViews.clear();
        searchViews.add(editSearch);
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the IME search action or the Enter key. The event is null for IME
                // actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    AppUtils.hideKeyboardForViews(PickCityActivity.this, searchViews);
                    String text = editSearch.getText().toString().trim();
                    // An empty query consumes the action and leaves the list unchanged.
                    if (TextUtils.isEmpty(text)) {
                        return true;
                    }
                    floatingDecoration.setTitleHeight(AppUtils.dpToPx(PickCityActivity.this,0.0F));
                    ll_city_title.setVisibility(View.GONE);
                    filterCities(text);
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * String.compareTo orders by UTF-16 code units and is case-sensitive. It needs pinyin to be
     * set on both cities.
     */
    public class PinyinComparator implements Comparator<NewAreaBean.CityBean> {

        @Override
        public int compare(NewAreaBean.CityBean lhs, NewAreaBean.CityBean rhs) {
            return lhs.getPinyin().compareTo(rhs.getPinyin());
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind fills the @BindView fields and hooks up onClick through
        // PickCityActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (permissionDialog != null) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }
        if (locationAnimation!=null) locationAnimation=null;
        if (loadThread!=null) loadThread=null;
        locationHelper.destroy();
        // Passing null removes every pending message and callback on this handler, including a
        // queued message 2.
        messageHandler.removeCallbacksAndMessages(null);
    }

}
