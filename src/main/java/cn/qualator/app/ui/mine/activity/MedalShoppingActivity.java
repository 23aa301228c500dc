/*
 * Shows one medal passed in as a MedalInfo extra: when it was obtained, its name, two text fields
 * and its image. Three views in the layout share one click handler: back closes the screen,
 * another opens MedalShoppingListActivity, and the share view opens a dialog built from the same
 * MedalInfo. The dialog is kept in a field so onDestroy can dismiss it.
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
import cn.qualator.app.ui.mvp.presenter.MedalShoppingDetailsPresenter;
import cn.qualator.app.ui.mvp.view.MedalShoppingDetailsView;
import cn.qualator.app.utils.glide.ImageLoader;

import com.flyjingfish.gradienttextviewlib.GradientTextView;

public class MedalShoppingActivity extends BaseActivity<MedalShoppingDetailsPresenter> implements MedalShoppingDetailsView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.txt_medal_title)
    TextView txt_medal_title;
    @BindView(R.id.img_medal)
    ImageView img_medal;
    @BindView(R.id.txt_medal_name)
    GradientTextView txt_medal_name;
    @BindView(R.id.txt_medal_type)
    TextView txt_medal_type;
    @BindView(R.id.txt_medal_time)
    TextView txt_medal_time;
    private MedalInfo medalInfo;
    private int pageIndex = 1;
    private Dialog shareDialog;

    /**
     * MedalInfo travels as a Serializable extra, because initView reads it back with
     * getSerializableExtra under the same "medalInfo" key.
     */
    public static Intent createIntent(Context context, MedalInfo medalInfo) {
        Intent intent = new Intent(context, MedalShoppingActivity.class);
        intent.putExtra("medalInfo",medalInfo);
        return intent;
    }

    /**
     * Each tap builds and shows a new dialog and overwrites the field, so the field always refers
     * to the most recently opened one.
     */
    private void showShareDialog(){
        shareDialog = ShareDialogBuilder.create(this,medalInfo).show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_medal_shopping;
    }

    @Override
    protected MedalShoppingDetailsPresenter createPresenter() {
        return new MedalShoppingDetailsPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarPadding(this, flTitle);
        imgBack.setImageResource(R.drawable.icon_back_white);
        // When the extra is missing, medalInfo stays null, the views keep their layout defaults,
        // and the share dialog receives null.
        medalInfo = (MedalInfo) getIntent().getSerializableExtra("medalInfo");
        if (medalInfo!=null){
            // The stored creation time is parsed and reformatted by FormatUtils, and a fixed
            // suffix is appended to the result.
            txt_medal_time.setText(FormatUtils.format(FormatUtils.parse(medalInfo.getCreateDateTime(),3),0)+"获得");
            txt_medal_name.setText(medalInfo.getMedalName());
            txt_medal_title.setText(medalInfo.getMedalScript());
            txt_medal_type.setText(medalInfo.getMedalMeaning());
            ImageLoader.loadImageWithOption(this, false, medalInfo.getMedalPicture(), img_medal, 0);
        }
    }

    @OnClick({R.id.img_back,R.id.txt_all,R.id.fl_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                this.finish();
                break;
            case R.id.txt_all:
                startActivity(MedalShoppingListActivity.createIntent(this));
                break;
            case R.id.fl_share:
                showShareDialog();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing keeps it from outliving its activity's window;
        // nulling the field drops the reference.
        if (shareDialog!=null){
            shareDialog.dismiss();
            shareDialog = null;
        }
    }
}
