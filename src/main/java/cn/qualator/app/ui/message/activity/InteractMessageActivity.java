package cn.qualator.app.ui.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.MessageList;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.home.adapter.TabPagerAdapter;
import cn.qualator.app.ui.message.fragment.MessageCommentFragment;
import cn.qualator.app.ui.message.fragment.MessageFollowFragment;
import cn.qualator.app.ui.message.fragment.MessageLikeCollectFragment;
import cn.qualator.app.ui.message.presenter.ColumnPresenter;
import cn.qualator.app.ui.message.view.ActionView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

public class InteractMessageActivity extends BaseActivity<ColumnPresenter> implements ActionView {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;

    private List<String> titles;
    private List<BaseFragment> fragments;

    private CommonNavigator navigator;

    private MessageList.InteractiveUnread unread;

    public static Intent newIntent(Context context, MessageList.InteractiveUnread unread){
        Intent intent = new Intent(context,InteractMessageActivity.class);
        intent.putExtra("unread_interactive",unread);
        return intent;
    }


    @Override
    protected ColumnPresenter createPresenter() {
        return new ColumnPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interact_message;
    }

    @Override
    public void initListener() {
        super.initListener();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // mark the selected tab's unread messages as read
                if(position == 0 && unread.praise_collect > 0){
                    presenter.loadColumnArticles(1, 3);
                } else if(position == 1 && unread.comment_at > 0){
                    presenter.loadColumnArticles(1, 4);
                }else if(position == 2 && unread.follow > 0){
                    presenter.loadColumnArticles(1, 6);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        unread = (MessageList.InteractiveUnread) getIntent().getSerializableExtra("unread_interactive");

        txtTitle.setText("互动消息");
        titles = new ArrayList<>();
        titles.add("赞与收藏");
        titles.add("评论和@");
        titles.add("关注我的");

        fragments = new ArrayList<>();
        fragments.add(new MessageLikeCollectFragment());
        fragments.add(new MessageCommentFragment());
        fragments.add(new MessageFollowFragment());

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(),fragments,titles);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(fragments.size());

        navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles==null?0:titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(AppUtils.dpToPx(InteractMessageActivity.this,2));
                indicator.setColors(ContextCompat.getColor(InteractMessageActivity.this,R.color.color_88A3CC));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgeTitleView = new BadgePagerTitleView(context);
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(InteractMessageActivity.this, R.color.color_99));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(InteractMessageActivity.this, R.color.color_33));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                        badgeTitleView.setBadgeView(null);
                    }
                });
                badgeTitleView.setInnerPagerTitleView(colorTransitionPagerTitleView);
                if(unread != null) {
                    if(index == 1 && unread.comment_at > 0) {
                        ImageView badgeImageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.layout_message_badge_count, null);
                        badgeTitleView.setBadgeView(badgeImageView);
                        badgeTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -AppUtils.dpToPx(context, 6)));
                        badgeTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -AppUtils.dpToPx(context, 2)));
                    }
                    if(index == 2 && unread.follow > 0) {
                        ImageView badgeImageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.layout_message_badge_count, null);
                        badgeTitleView.setBadgeView(badgeImageView);
                        badgeTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -AppUtils.dpToPx(context, 6)));
                        badgeTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -AppUtils.dpToPx(context, 2)));
                    }
                }
                badgeTitleView.setAutoCancelBadge(true);
                return badgeTitleView;
            }
        });
        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onSuccess(BaseResponse response) {
        if(response.isSuccess()){
            if(viewPager.getCurrentItem() == 0){
                unread.praise_collect = 0;
            }else if(viewPager.getCurrentItem() == 1){
                unread.comment_at = 0;
            }else if(viewPager.getCurrentItem() == 2){
                unread.follow = 0;
            }
        }
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }
}
