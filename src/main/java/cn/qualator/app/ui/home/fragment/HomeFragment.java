/*
 * Hosts a two-tab home screen (community and praise pages) with a tab indicator, a city label
 * filled from device location or a city picker, and shortcuts to search and sign-in. initViews
 * builds the pages, adapter, indicator and location helper; initListener keeps the indicator in
 * step with the pager and handles location fixes; loadData starts location once coarse permission
 * is held. Each onResume saves the push registration ID, prepares the chat account for a logged-in
 * user and asks the presenter for the market config, whose answer in onConfigLoaded shows or hides
 * the tabs and locks or unlocks swiping. Video playback is paused on pager scrolls, on pause and
 * when the fragment is hidden.
 */
package cn.qualator.app.ui.home.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.account.UserManager;

import app.util.AppUtils;
import app.util.LocationHelper;

import cn.qualator.app.R;
import cn.qualator.app.app.AppBootstrap;
import cn.qualator.app.app.base.BaseApp;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.listener.ListenerMarker;
import cn.qualator.app.model.bean.Config;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.callback.ConfigView;
import cn.qualator.app.ui.home.activity.PickCityActivity;
import cn.qualator.app.ui.home.activity.SearchActivity;
import cn.qualator.app.ui.home.adapter.TabPagerAdapter;
import cn.qualator.app.ui.mine.activity.LoginActivity;
import cn.qualator.app.ui.mine.activity.SignActivity;
import cn.qualator.app.ui.order.presenter.ConfigPresenter;
import cn.qualator.app.widget.NoScrollViewPager;
import cn.qualator.app.widget.PagerTitleTextView;
import cn.jpush.android.api.JPushInterface;
import cn.jzvd.Jzvd;

import com.amap.api.location.AMapLocation;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.manager.EaseThreadManager;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import pub.devrel.easypermissions.EasyPermissions;

public class HomeFragment extends BaseFragment<ConfigPresenter> implements ConfigView {

    /**
     * Tab titles, kept in the same order as fragments; getCount and getTitleView both read it by
     * index.
     */
    private List<String> titles;
    private List<BaseFragment> fragments;
    /**
     * Held apart from the list because refreshCommunity calls it directly; it is always page 0 of
     * fragments.
     */
    private CommunityFragment communityFragment;

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.txt_location)
    TextView txtLocation;
    @BindView(R.id.rl_sign)
    RelativeLayout rlSign;
    private CommonNavigator navigator;
    private ListenerMarker listener;

    private LocationHelper locationHelper;
    private CustomRoundDialog locationDialog;
    /**
     * Coordinates of the last successful fix, also persisted through UserManager.
     */
    private double longitude;
    private double latitude;
    /**
     * One launcher serves both the system location settings screen and the city picker; the
     * callback acts only on a result that carries data and has result code 10001, the same number
     * onClick passes to PickCityActivity.newIntent.
     */
    ActivityResultLauncher<Intent> locationSettingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {

                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getData() != null && result.getResultCode() == 10001) {
                        // The picked city only replaces the label text; unlike a location fix it
                        // is not saved through UserManager.
                        String city = result.getData().getStringExtra("city");
                        txtLocation.setText(city);
                    }

                }
            }
    );

    /**
     * 显示定位服务系统对话框
     */
    private void showLocationDialog() {
        // Created once and reused; title, content and both buttons are set again on every call, so
        // repeated location errors show the same instance.
        if (locationDialog == null) {
            locationDialog = new CustomRoundDialog(getActivity(), 2);
        }
        locationDialog.setTitleText("获取定位服务？");
        locationDialog.setContentText("访问精确地理位置信息说明\n用于展示附近的商家信息，帮助您在发布的信息或互动中展示位置，以提升浏览体验。");
        locationDialog.setTitleGravity(Gravity.LEFT);
        locationDialog.setContentGravity(Gravity.LEFT);
        locationDialog.setConfirmButton(R.string.txt_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system location-source screen through the shared launcher, so its
                // result reaches the same callback, which acts only on code 10001 with data.
                Intent locationService = new Intent();
                locationService.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                locationService.putExtra("LOCATION_SERVICE", 100);
                locationSettingsLauncher.launch(locationService);
                locationDialog.dismiss();
            }
        });
        locationDialog.setCancelButton(R.string.txt_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                locationDialog.dismiss();
            }
        });
        locationDialog.show();
    }

    @Override
    public void initViews(View v) {
        super.initViews(v);
        // Titles and fragments are filled in the same order, so index 0 is the community page and
        // index 1 the praise page in both lists.
        titles = new ArrayList<>();
        titles.add(getString(R.string.home_community));
        titles.add(getString(R.string.home_praise));
        fragments = new ArrayList<>();
        fragments.add(communityFragment = new CommunityFragment());
        fragments.add(new PraiseFragment());
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // With the limit equal to the page count (2), neither page is torn down while the other is
        // shown.
        viewPager.setOffscreenPageLimit(fragments.size());

        navigator = new CommonNavigator(getContext());
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reports 0 rather than failing when titles has not been built.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(1);
                // The 2 dp line height is converted to pixels for the current screen density.
                linePagerIndicator.setLineHeight(AppUtils.dpToPx(getContext(), 2f));
                linePagerIndicator.setColors(ContextCompat.getColor(getContext(), R.color.color_88A3CC));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                PagerTitleTextView pagerTitleTextView = new PagerTitleTextView(context);
                pagerTitleTextView.setNormalColor(ContextCompat.getColor(getContext(), R.color.color_656565));
                pagerTitleTextView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.black));
                // The navigator's index is used both for the title text and, on click, as the
                // pager position, so titles and pages must stay aligned.
                pagerTitleTextView.setText(titles.get(index));
                pagerTitleTextView.setTextSize(14);
                pagerTitleTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return pagerTitleTextView;
            }
        });
        magicIndicator.setNavigator(navigator);
        viewPager.setCurrentItem(0);

        // Created here because initListener sets its callback and loadData starts it, so both
        // depend on initViews having run first.
        locationHelper = new LocationHelper();
    }

    @Override
    protected void loadData() {
        // Location starts only when coarse permission is already granted; otherwise permission is
        // requested with code 100, unless the system reports a rationale should be shown, in which
        // case this call does nothing further.
        if (EasyPermissions.hasPermissions(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            locationHelper.start();
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {

            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 100);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onConfigLoaded(BaseResponse<List<Config>> configBaseResponse) {
        // Only the first config entry is examined: its name must equal the expected switch name
        // and its boolean must be true to show the indicator and allow swiping; a failed response
        // or an empty list leaves the current state as it was.
        if (configBaseResponse.isSuccess()) {
            List<Config> data = configBaseResponse.getData();
            if (data != null && data.size() > 0) {
                Config config = data.get(0);
                if ("是否开启口碑市场".equals(config.getName()) && config.isBool_value()) {
                    magicIndicator.setVisibility(View.VISIBLE);
                    viewPager.setPagingEnabled(true);
                } else {
                    magicIndicator.setVisibility(View.GONE);
                    viewPager.setPagingEnabled(false);
                }
            }

        }
    }

    @Override
    protected ConfigPresenter createPresenter() {
        // The presenter reports back to this fragment through the ConfigView callbacks.
        return new ConfigPresenter(HomeFragment.this);
    }

    public void setListener(ListenerMarker listener) {
        // A null argument is ignored, keeping whatever listener was set before.
        if (listener != null) {
            this.listener = listener;
        }
    }

    public void refreshCommunity() {
        // Refreshes only while attached and while page 0, the community page, is showing;
        // otherwise the call has no effect.
        if (isAdded() && viewPager.getCurrentItem() == 0) {
            communityFragment.refreshContent();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Forwards every pager event to the indicator so its underline and title colors follow
        // swipes as well as tab clicks.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Any scroll-state change pauses the playing video before the indicator is
                // updated.
                Jzvd.goOnPlayOnPause();
                magicIndicator.onPageScrollStateChanged(state);
            }
        });

        locationHelper.setCallback(new LocationHelper.LocationCallback() {

            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    // Error code 0 marks a successful fix: the coordinates go into the fields and
                    // UserManager, then the city name is trimmed and shown.
                    if (aMapLocation.getErrorCode() == 0) {//定位成功
                        longitude = aMapLocation.getLongitude();
                        latitude = aMapLocation.getLatitude();
                        UserManager.saveLongitude(longitude);
                        UserManager.saveLatitude(latitude);

                        String city = aMapLocation.getCity();
                        // A trailing 市 is dropped, e.g. 杭州市 becomes 杭州; the empty check runs after
                        // trimming, so a name that was only 市 is neither saved nor shown.
                        if (city.endsWith("市")) {
                            city = city.substring(0, city.length() - 1);
                        }
                        if (!TextUtils.isEmpty(city)) {
                            UserManager.saveCity(city);
                            UserManager.saveDistrict(aMapLocation.getDistrict());
                            txtLocation.setText(city);
                        }

                    } else if (aMapLocation.getErrorCode() == 12) {
                        // Error code 12 prompts the user, through the dialog, to open the system
                        // location settings.
                        showLocationDialog();
                    }
                }
            }
        });
    }

    @OnClick({R.id.ll_search, R.id.rl_sign, R.id.txt_location})
    public void onClick(View v) {
        // Stays null for the location label, which launches through the result launcher instead,
        // and for a search tap refused by the click throttle.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.ll_search:
                if (!AppUtils.isClickAllowed()) return;
                intent = SearchActivity.newIntent(getActivity());
                break;
            case R.id.rl_sign:
                // Logged-in users go to the sign-in page, others to login first.
                intent = UserManager.isLoggedIn() ? SignActivity.newIntent(getActivity()) : LoginActivity.newIntent(getActivity());
                break;
            case R.id.txt_location:
                // Passes 10001 so the picker's result matches the check in the launcher callback.
                locationSettingsLauncher.launch(PickCityActivity.newIntent(getActivity(), 10001));
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed and dropped before the location helper is destroyed.
        if (locationDialog != null) { locationDialog.dismiss(); locationDialog = null; }
        locationHelper.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The registration ID is saved only when non-empty; it is fetched up to three times in
        // this step.
        if (!TextUtils.isEmpty(JPushInterface.getRegistrationID(getActivity())) && JPushInterface.getRegistrationID(getActivity()) != null) {
            UserManager.saveRegistrationId(JPushInterface.getRegistrationID(getActivity()));
        }
        if (UserManager.isLoggedIn()) {
            final UserBean user = UserManager.getUser();
            // The chat bootstrap is initialized with the application context on first need, before
            // its IM login state is checked.
            if (!AppBootstrap.getInstance().initialized) {
                AppBootstrap.getInstance().init(BaseApp.getAppContext());
            }
            if (!AppBootstrap.getInstance().isImLoggedIn()) {
                // Account creation runs on the IO thread with the user's id as the username; any
                // HyphenateException is ignored here.
                EaseThreadManager.getInstance().runOnIOThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            EMClient.getInstance().createAccount(String.valueOf(user.getId()), "CHAT_PASSWORD_PLACEHOLDER");
                        } catch (HyphenateException e1) {
                        }
                    }
                });
            }
        }
        // Config is requested on every resume, so the tab switch can change while the app runs;
        // the answer arrives in onConfigLoaded.
        presenter.loadMarketConfig();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible does nothing beyond the attach check, while becoming hidden pauses
        // video if the fragment is attached.
        if (isVisibleToUser) {
            if (!isAdded()) return;

        } else {
            if (!isAdded()) return;
            Jzvd.goOnPlayOnPause();

        }
    }
}
