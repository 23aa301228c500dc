/*
 * Plays one video full screen. A caller builds the start intent with createIntent. initView reads
 * the URL back, sets up the player, loads a snapshot into its poster image and starts playback at
 * once. The back image finishes the activity, and onPause pauses playback through Jzvd's static
 * call.
 */
package cn.qualator.app.ui.group.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.StatusBarUtil;

import cn.qualator.app.R;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.utils.glide.GlideUtils;
import cn.qualator.app.widget.banner.MyJzvdStd;
import cn.jzvd.Jzvd;

/**
 * 视频播放
 */
public class VideoActivity extends BaseActivity {

    @BindView(R.id.myJzvdStd)
    MyJzvdStd myJzvdStd;
    @BindView(R.id.img_back)
    ImageView imgBack;
    private String videoUrl;

    /**
     * The extra key here must match the one initView reads back; a null videoUrl is passed through
     * unchanged.
     */
    public static Intent createIntent(Context context, String videoUrl) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("videoUrl", videoUrl);
        return intent;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.applyDefaultStatusBar(this);
        StatusBarUtil.addPaddingTop(this, imgBack);
        StatusBarUtil.setStatusBarDarkMode(this, false);
        videoUrl = getIntent().getStringExtra("videoUrl");
        myJzvdStd.setUp(videoUrl, "");
        // The poster is set to crop before the snapshot is loaded into it, so the image fills the
        // poster area.
        myJzvdStd.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtils.loadVideoSnapshotIfUrl(this, videoUrl, myJzvdStd.posterImageView, 0);
        myJzvdStd.startVideo();
    }


    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills myJzvdStd and imgBack, so code that reads them needs to run after
        // this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Jzvd.goOnPlayOnPause acts on the player that is currently playing rather than on
        // myJzvdStd by reference.
        Jzvd.goOnPlayOnPause();
    }
}
