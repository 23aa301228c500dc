/*
 * Shows one medal's details from a MedalInfo handed over in the launching intent, and offers a
 * back button and a share action. createIntent stores the medal under the "medalInfo" key, and
 * initView reads it back from that same key. initView then fills the title, name, meaning, picture
 * and earned date. No presenter or network request is involved. The share dialog is built from the
 * same medal object and is dismissed in onDestroy.
 */
package cn.qualator.app.ui.mine.activity;

import app.util.FormatUtils;
import app.util.StatusBarUtil;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.dialog.ShareDialogBuilder;
import cn.qualator.app.model.bean.MedalInfo;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.utils.glide.ImageLoader;

import com.flyjingfish.gradienttextviewlib.GradientTextView;

/**
 * 勋章详情
 */
public class MedalShoppingDetailsActivity extends BaseActivity {

    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.txt_medal_title)
    TextView txt_medal_title;

    @BindView(R.id.img_medal)
    ImageView img_medal;

    @BindView(R.id.txt_medal_name)
    GradientTextView txt_medal_name;
    @BindView(R.id.txt_medal_desc)
    TextView txt_medal_desc;
    @BindView(R.id.txt_medal_time)
    TextView txt_medal_time;

    private MedalInfo medalInfo;

    private Dialog shareDialog;

    /**
     * Other screens should start this activity through this method so the extra key matches the
     * one initView reads; initView reads the medal back with getSerializableExtra.
     */
    public static Intent createIntent(Context context, MedalInfo medalInfo){
        Intent intent = new Intent(context, MedalShoppingDetailsActivity.class);
        intent.putExtra("medalInfo", medalInfo);
        return intent;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null means this screen has no presenter; all of its data comes from the
        // intent.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_medal_shopping_details;
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setTitleBarPadding(this, flTitle);
        imgBack.setImageResource(R.drawable.icon_back_white);
        medalInfo = (MedalInfo) getIntent().getSerializableExtra("medalInfo");
        // Without the extra, every view keeps its layout defaults, and a later share still passes
        // the null medal to the dialog builder.
        if (medalInfo != null){
            txt_medal_title.setText(medalInfo.getMedalScript());
            txt_medal_name.setText(medalInfo.getMedalName());
            txt_medal_desc.setText(medalInfo.getMedalMeaning());
            ImageLoader.loadImageWithOption(this, false, medalInfo.getMedalPicture(), img_medal, 0);
            // The stored date is parsed with FormatUtils format index 3 and reformatted with index 0
            // before the suffix is added, so both indices must suit the server's date string.
            txt_medal_time.setText(FormatUtils.format(FormatUtils.parse(medalInfo.getCreateDateTime(), 3),0) + "获得");
        }
    }

    @OnClick({R.id.img_back, R.id.fl_share})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.fl_share:
                showShareDialog();
                break;
        }
    }

    private void showShareDialog() {
        // Each tap builds a new dialog and overwrites the field, so onDestroy can reach only the
        // most recently built one.
        shareDialog = ShareDialogBuilder.with(this, medalInfo).build();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (shareDialog != null){
            shareDialog.dismiss();
            shareDialog = null;
        }
    }
}
