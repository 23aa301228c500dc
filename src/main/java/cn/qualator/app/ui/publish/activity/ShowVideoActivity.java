/*
 * Plays one video full screen. createIntent stores the address under the "url" extra, and initView
 * reads that extra back, hands it to the MyJzvdStd player and starts playback. The lifecycle
 * callbacks then pause and release the player through Jzvd's static calls.
 */
package cn.qualator.app.ui.publish.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.widget.banner.MyJzvdStd;
import cn.jzvd.Jzvd;

/**
 * 功能描述：视频播放界面
 */
public class ShowVideoActivity extends BaseActivity {

    @BindView(R.id.myJzvdStd)
    MyJzvdStd myJzvdStd;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    private String url;
    /**
     * Callers start the activity with this intent; the "url" key must match the one read in
     * initView.
     */
    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, ShowVideoActivity.class);
        intent.putExtra("url", url);
        return intent;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_video;
    }

    @Override
    public void initView() {
        super.initView();
        url = getIntent().getStringExtra("url");
        // The empty string is passed as the player's title.
        myJzvdStd.setUp(url,"");
        myJzvdStd.startVideo();
    }



    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // These are static Jzvd calls: playback pauses when the activity leaves the foreground,
        // and all players are released on destroy.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
    }
}
