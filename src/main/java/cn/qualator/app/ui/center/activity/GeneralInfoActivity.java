/*
 * Lets the user pick a buyer category's grade, gender, age and colour across four pager tabs, and
 * keeps the picks in a BuyerAttributeCache. initView reads the category from the intent, prepares
 * the cache and builds the tabs and their title navigator. initData sends the templateId that
 * initView took from the category to the presenter for attributes and tips. The attribute response
 * fills the cache's grade, gender and colour lists and gives the grades to the grade fragment; the
 * tips response supplies the link that the hint icon opens. Both the header back button and the
 * hardware back key go through a confirm dialog before the screen closes.
 */
package cn.qualator.app.ui.center.activity;

import app.account.UserManager;
import app.util.AdvertClickRouter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.model.bean.BuyerAttribute;
import cn.qualator.app.model.bean.BuyerAttributeCache;
import cn.qualator.app.model.bean.BuyerCategory;
import cn.qualator.app.model.bean.BuyerTip;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.center.fragment.BuyerAgeFragment;
import cn.qualator.app.ui.center.fragment.BuyerColorFragment;
import cn.qualator.app.ui.center.fragment.BuyerGenderFragment;
import cn.qualator.app.ui.center.fragment.BuyerGradeFragment;
import cn.qualator.app.ui.home.adapter.TabPagerAdapter;
import cn.qualator.app.ui.mvp.presenter.GeneralInfoPresenter;
import cn.qualator.app.ui.mvp.view.GeneralInfoView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

/**
 * Four-tab screen for picking grade, gender, age and colour for a buyer category. The picks live
 * in a BuyerAttributeCache that is shared through UserManager and dropped when this screen is
 * destroyed.
 */
public class GeneralInfoActivity extends BaseActivity<GeneralInfoPresenter> implements GeneralInfoView {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.img_right_1)
    ImageView imgRight1;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;

    /**
     * tabTitles and tabFragments are parallel lists: index i of each is the same tab, in the order
     * grade, gender, age, colour, so the adapter and the navigator agree on positions.
     */
    private List<String> tabTitles = new ArrayList<String>();
    private List<BaseFragment> tabFragments = new ArrayList<BaseFragment>();
    private BuyerGradeFragment gradeFragment;
    private BuyerColorFragment colorFragment;
    private BuyerGenderFragment genderFragment;
    private BuyerAgeFragment ageFragment;
    private BuyerAttributeCache attributeCache;

    private CustomRoundDialog exitDialog;

    private BuyerCategory buyerCategory;

    /**
     * Set only by handleTips. It stays null until a tip of type 1 arrives, and the hint icon opens
     * whatever it holds at click time.
     */
    private String redirectUrl;

    /**
     * Picture of the first grade item. It is also put on the "不限" colour entry and stored in the
     * cache, and it keeps its earlier value when a response has no usable first grade item.
     */
    private String defaultPictureUrl;
    private String templateId;

    /**
     * The dialog is built once and then reused, but its texts, styles and both listeners are set
     * again on every call. Confirm finishes the activity and then dismisses the dialog; cancel
     * only dismisses it, so the screen and its picks stay as they were.
     */
    private void showExitDialog() {
        if (exitDialog == null) {
            exitDialog = new CustomRoundDialog(this, 2);
        }
        exitDialog.setTitleText("提示");
        exitDialog.setContentText("离开当前页面，填写的信息将被清空需要重新填写，确定返回上级页面吗？");
        exitDialog.setContentGravity(Gravity.LEFT);
        exitDialog.setTitleGravity(Gravity.CENTER_HORIZONTAL);
        exitDialog.setConfirmStyle(R.drawable.btn_shape, ContextCompat.getColor(this, R.color.white));
        exitDialog.setConfirmButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                exitDialog.dismiss();
            }
        });
        exitDialog.setCancelButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });
        exitDialog.show();
    }

    /**
     * The "buyerCategory" key must match the one initView reads back with getSerializableExtra. A
     * null category leaves templateId unset.
     */
    public static Intent createIntent(Context context, BuyerCategory buyerCategory) {
        Intent intent = new Intent(context, GeneralInfoActivity.class);
        intent.putExtra("buyerCategory", buyerCategory);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_general_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and click handlers through
        // GeneralInfoActivity_ViewBinding, and those fields are null until it runs.
        ButterKnife.bind(this);
    }

    @Override
    protected GeneralInfoPresenter createPresenter() {
        return new GeneralInfoPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        // templateId comes from initView. If the category extra was absent it is null, and it is
        // passed on as null.
        presenter.requestAttributes(templateId);
        presenter.requestTips();
    }

    @Override
    public void initView() {
        super.initView();
        // If the extra is missing, buyerCategory is null and the cache gets no breed id or name
        // here.
        buyerCategory = (BuyerCategory) getIntent().getSerializableExtra("buyerCategory");
        // An existing session cache is reused rather than replaced, so a cache left in UserManager
        // by an earlier screen carries over.
        attributeCache = UserManager.getAttributeCache();
        if (attributeCache == null) {
            attributeCache = new BuyerAttributeCache();
        }

        // Without a category, templateId stays null. The cache then reaches UserManager only once
        // handleAttributes stores it.
        if (buyerCategory != null) {
            templateId = buyerCategory.getTemplateId();
            attributeCache.setSelectBreedId(buyerCategory.getTemplateId());
            attributeCache.setBreedName(buyerCategory.getCategoryName());
            UserManager.setAttributeCache(attributeCache);
        }
        txtTitle.setText("选择通用信息");
        imgRight1.setVisibility(View.VISIBLE);
        imgRight1.setImageResource(R.drawable.icon_buyer_hint);

        tabTitles.add("品级");//0
        tabTitles.add("性别");//1
        tabTitles.add("年龄");//2
        tabTitles.add("花色");//3

        // gradeFragment is kept in a field because handleAttributes pushes the grade list into it.
        // The other three fragments are kept in fields as well but are only added to the pager
        // here.
        gradeFragment = new BuyerGradeFragment();
        genderFragment = BuyerGenderFragment.newInstance();
        ageFragment = BuyerAgeFragment.newInstance();
        colorFragment = BuyerColorFragment.newInstance();

        tabFragments.add(gradeFragment);
        tabFragments.add(genderFragment);
        tabFragments.add(ageFragment);
        tabFragments.add(colorFragment);
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabFragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        // With four pages, a limit of four keeps every page alive on both sides of the current
        // one, so no tab's fragment is destroyed while the user switches tabs.
        viewPager.setOffscreenPageLimit(tabFragments.size());

        //装配CommonNavigator
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                float navigatorHeight = context.getResources().getDimension(R.dimen.dp_36);
                // The line height equals the navigator height and the radius is half of it. This
                // draws a rounded bar that fills the selected tab behind its title, not a thin
                // underline.
                linePagerIndicator.setLineHeight(navigatorHeight);
                linePagerIndicator.setRoundRadius(navigatorHeight / 2);
                linePagerIndicator.setColors(ContextCompat.getColor(GeneralInfoActivity.this, R.color.color_8BA3C7_20));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(tabTitles.get(index));
                clipPagerTitleView.setTextColor(ContextCompat.getColor(GeneralInfoActivity.this, R.color.color_99));
                clipPagerTitleView.setClipColor(ContextCompat.getColor(GeneralInfoActivity.this, R.color.color_8BA3C7));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured for each title, so tapping the title at position 2
                        // moves the pager to page 2, the age tab.
                        viewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // bind makes the indicator follow pager scrolls and page changes; the title clicks above
        // drive the pager in the other direction.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        viewPager.setCurrentItem(0);
    }

    @OnClick({R.id.img_right_1, R.id.img_back, R.id.txt_add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                showExitDialog();
                break;
            case R.id.img_right_1:
                // redirectUrl may still be null here if no tips response carrying a type 1 tip has
                // arrived.
                AdvertClickRouter.open(this, redirectUrl);
                break;
            case R.id.txt_add:
                //跳转添加特征信息页面
                startActivity(AddFeatureInfoActivity.createIntent(this, null));
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The cache is cleared no matter where it came from, so a cache reused from an earlier
        // screen is dropped too.
        UserManager.setAttributeCache(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the screen closes only through the dialog's
        // confirm button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void handleAttributes(BaseResponse<List<BuyerAttribute>> response) {
        if (response.isSuccess()) {
            List<BuyerAttribute> buyerAttributes = response.getData();
            if (buyerAttributes != null && buyerAttributes.size() > 0) {
                BuyerAttribute noLimitColor = null;
                for (BuyerAttribute attribute : buyerAttributes) {
                    if (attribute != null) {
                        if (attribute.getAttributeItemType() == 1) {
                            if (attribute.getItems() != null && attribute.getItems().size() > 0) {
                                // Only the first grade item's picture becomes the default; later
                                // items are not looked at.
                                BuyerAttribute item = attribute.getItems().get(0);
                                if (item != null) {
                                    defaultPictureUrl = item.getPictureUrl();
                                }
                            }
                            attributeCache.setGradeList(attribute.getItems());
                            gradeFragment.setGradeList(attribute.getItems());
                        } else if (attribute.getAttributeItemType() == 2) {
                            attributeCache.setGenderList(attribute.getItems());
                        } else if (attribute.getAttributeItemType() == 4) {
                            // defaultPictureUrl is applied to this entry again after the loop, so
                            // the order of the type 1 and type 4 entries in the response does not
                            // matter.
                            List<BuyerAttribute> list = attribute.getItems();
                            BuyerAttribute buyerAttribute = new BuyerAttribute();
                            // If several type 4 entries appear, noLimitColor ends on the last one,
                            // and only that entry gets the final picture update below.
                            noLimitColor = buyerAttribute;
                            buyerAttribute.setPictureUrl(defaultPictureUrl);
                            buyerAttribute.setAttributeItemName("不限");
                            if (list == null) {
                                list = new ArrayList<BuyerAttribute>();
                            }
                            // The new entry goes in at position 0 of the list the attribute itself
                            // returned, so that list is changed in place when it is non-null.
                            list.add(0, buyerAttribute);
                            attributeCache.setColorList(list);
                        }
                    }
                }
                if (noLimitColor != null) {
                    noLimitColor.setPictureUrl(defaultPictureUrl);
                }
                attributeCache.setDefaultPictureUrl(defaultPictureUrl);
                UserManager.setAttributeCache(attributeCache);
            }
        }
    }

    @Override
    public void handleTips(BaseResponse<List<BuyerTip>> response) {
        if (response.isSuccess()) {
            List<BuyerTip> tips = response.getData();
            if (tips != null && tips.size() > 0) {
                for (BuyerTip tip : tips) {
                    if (tip != null) {
                        if (tip.getTipType() == 1) {
                            redirectUrl = tip.getRedirectUrl();
                            break;
                        }
                    }
                }
            }
        }
    }

}
