package cn.qualator.app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import app.account.UserManager;
import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.dialog.PublishDialog;
import cn.qualator.app.listener.ToggleListener;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.group.fragment.GroupFragment;
import cn.qualator.app.ui.home.fragment.HomeFragment;
import cn.qualator.app.ui.mall.fragment.MallFragment;
import cn.qualator.app.ui.message.fragment.MessageFragment;
import cn.qualator.app.ui.mine.fragment.MineFragment;
import cn.qualator.app.widget.NoScrollViewPager;
import cn.qualator.app.widget.home.SegmentBar;

import com.csdn.roundview.RoundTextView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The main shell: bottom tabs Home 0, Group 1, the publish button 2, Message 3 and Mine 4 (the
 * "index" extra uses these numbers), and a bottom sheet that expandBottomSheet opens.
 */
public class MainActivity extends BaseActivity<BasePresenter> {

    public static final String EXTRA_INDEX = "index";
    public static final String EXTRA_ATTENTION = "attention";
    private static final int TAB_PUBLISH = 2;

    /** Upload progress views that other screens show while a post is uploading. */
    public static ViewGroup topicProgressContainer;
    public static ViewGroup videoProgressContainer;
    /** The update package that AboutActivity downloads. */
    public static File apkFile;
    public static long apkTotalLength;
    public static long apkFileLength;

    private static BottomSheetBehavior<LinearLayout> bottomSheetBehavior;

    NoScrollViewPager mVpContent;
    SegmentBar mSegmentBar;
    RoundTextView txtMessageCount;
    LinearLayout bottomSheet;
    LinearLayout llBottomTab;
    View viewSpace;
    ImageView imgPublish;
    ImageView imgTabHome;
    ImageView imgTabGroup;
    ImageView imgTabMessage;
    ImageView imgTabMine;
    TextView txtTabHome;
    TextView txtTabGroup;
    TextView txtTabMessage;
    TextView txtTabMine;
    ImageView imgAnimation;

    private final List<Fragment> fragments = new ArrayList<>();
    private GroupFragment groupFragment;
    private MallFragment mallFragment;

    public static void start(Context context, int index) {
        context.startActivity(newIntent(context, index));
    }

    public static void startWithTab(Context context, int index) {
        start(context, index);
    }

    public static void launch(Context context, int index) {
        start(context, index);
    }

    public static void startAtTab(Context context, int index) {
        start(context, index);
    }

    public static void startWithAttention(Context context, int index, boolean attention) {
        Intent intent = newIntent(context, index);
        intent.putExtra(EXTRA_ATTENTION, attention);
        context.startActivity(intent);
    }

    public static void expandBottomSheet() {
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    private static Intent newIntent(Context context, int index) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_INDEX, index);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        super.initView();
        groupFragment = new GroupFragment();
        MessageFragment messageFragment = new MessageFragment();
        messageFragment.setUnreadListener(this::showUnreadCount);
        fragments.add(new HomeFragment());
        fragments.add(groupFragment);
        fragments.add(messageFragment);
        fragments.add(new MineFragment());
        mVpContent.setOffscreenPageLimit(fragments.size());
        mVpContent.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        mSegmentBar.setOnSegmentSelectedListener(this::selectTab);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View sheet, int newState) {
                viewSpace.setVisibility(newState == BottomSheetBehavior.STATE_HIDDEN ? View.GONE : View.VISIBLE);
                // the mall offers its newcomer coupons when it opens and closes its dialogs when it hides
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    mallFragment.refreshCoupons();
                } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    mallFragment.reset();
                }
            }

            @Override
            public void onSlide(@NonNull View sheet, float slideOffset) {
            }
        });
        // the mall sits in the bottom sheet; its own close button hides the sheet again
        mallFragment = new MallFragment();
        mallFragment.setToolbarListener(new ToggleListener() {
            @Override
            public void onToggled(boolean selected) {
            }

            @Override
            public void onReset() {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_bottom_sheet, mallFragment).commit();
        txtMessageCount.setVisibility(View.GONE);
        mSegmentBar.setSelectedIndex(getIntent().getIntExtra(EXTRA_INDEX, 0));
        openAttention(getIntent());
    }

    /** startWithAttention: the Group tab opens on its follow (关注) sub-tab once its view exists. */
    private void openAttention(Intent intent) {
        if (intent.getBooleanExtra(EXTRA_ATTENTION, false)) {
            mVpContent.post(() -> groupFragment.selectTab(0));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.hasExtra(EXTRA_INDEX)) {
            mSegmentBar.setSelectedIndex(intent.getIntExtra(EXTRA_INDEX, 0));
        }
        openAttention(intent);
    }

    /** Shows the page of a tab; the publish button (2) is no page. */
    private void selectTab(int index) {
        if (index == TAB_PUBLISH || index < 0 || index > 4) {
            return;
        }
        // a visitor who picks Mine is sent to log in first, as the publish button does; the tab shown stays
        if (index == 4 && !AppUtils.checkLogin()) {
            int page = mVpContent.getCurrentItem();
            mSegmentBar.setSelectedIndex(page < TAB_PUBLISH ? page : page + 1);
            return;
        }
        mVpContent.setCurrentItem(index < TAB_PUBLISH ? index : index - 1);
    }

    public int getCurrentTab() {
        return mSegmentBar.getSelectedIndex();
    }

    /** Total of unread messages and notices, shown on the Message tab. */
    public void showUnreadCount(int count) {
        txtMessageCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        txtMessageCount.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_space:
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                break;
            case R.id.rl_publish:
                // visitors are sent to log in first
                if (AppUtils.checkLogin()) {
                    UserBean user = UserManager.getUser();
                    PublishDialog.create(this, user.getScore(), user.getPublic_tickets()).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bottomSheetBehavior = null;
    }
}
