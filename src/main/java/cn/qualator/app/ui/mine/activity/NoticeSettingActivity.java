/*
 * Shows a settings screen with two on/off icons, one for push notifications and one for ads, each
 * mirroring a flag stored in UserManager. initView paints both icons from the stored flags. Each
 * tap flips the stored flag and swaps the icon between the selected and unselected drawables, so
 * icon and flag stay in step. The back icon closes the screen.
 */
package cn.qualator.app.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.account.UserManager;
import cn.qualator.app.R;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BasePresenter;

/**
 * @Description:通知广告
 */
public class NoticeSettingActivity extends BaseActivity {

    @BindView(R.id.img_push)
    ImageView imgPush;
    @BindView(R.id.img_ad)
    ImageView imgAd;
    @BindView(R.id.txt_title)
    TextView txtTitle;

    /**
     * The screen needs no extras, because it reads all of its state from UserManager.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, NoticeSettingActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_setting;
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("通知广告");
        // Both icons are set from the stored flags each time the view is set up, so the screen
        // opens matching UserManager.
        if (UserManager.isPushEnabled()) {
            imgPush.setImageResource(R.drawable.icon_selected);
        } else {
            imgPush.setImageResource(R.drawable.icon_unselected);
        }

        if (UserManager.isAdEnabled()) {
            imgAd.setImageResource(R.drawable.icon_selected);
        } else {
            imgAd.setImageResource(R.drawable.icon_unselected);
        }
    }

    /**
     * One handler serves all three bound views and branches on the clicked view's id.
     */
    @OnClick({R.id.img_back, R.id.img_ad, R.id.img_push})
    public void onClick(View view) {
        switch (view.getId()) {

            // Reads the current push flag and stores its opposite: a tap on an enabled switch
            // shows the unselected icon and stores false, and a tap on a disabled one does the
            // reverse.
            case R.id.img_push: {
                //推送
                if (UserManager.isPushEnabled()) {
                    imgPush.setImageResource(R.drawable.icon_unselected);
                    UserManager.setPushEnabled(false);
                } else {
                    imgPush.setImageResource(R.drawable.icon_selected);
                    UserManager.setPushEnabled(true);
                }
            }
            break;

            // Same toggle as the push case, applied to the ad flag and its icon.
            case R.id.img_ad: {
                //广告
                if (UserManager.isAdEnabled()) {
                    imgAd.setImageResource(R.drawable.icon_unselected);
                    UserManager.setAdEnabled(false);
                } else {
                    imgAd.setImageResource(R.drawable.icon_selected);
                    UserManager.setAdEnabled(true);
                }
            }
            break;

            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * Returns null because this screen reads and writes UserManager directly rather than going
     * through a presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the annotated views and the click handler once the base activity has run its own
        // onCreate.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


}
