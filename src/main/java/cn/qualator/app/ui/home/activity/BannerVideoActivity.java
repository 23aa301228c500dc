/*
 * Full-screen pager for images and videos. createIntent packs a list and a start position into the
 * intent; initView turns the list into BannerInfo items, feeds them to MultipleTypesAdapter and
 * jumps to the start page. Page changes update currentPosition, the page label and video playback
 * through autoPlayVideo. Saving, from the save button or an image long-press, checks the storage
 * write permission and either saves through savePicture or first shows an explanation dialog.
 * onPause and onDestroy stop playback and release the banner and dialogs.
 */
package cn.qualator.app.ui.home.activity;

import app.util.BitmapSaver;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.LogUtils;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.dialog.SaveDialogBuilder;
import cn.qualator.app.listener.UploadListener;
import cn.qualator.app.model.bean.BannerInfo;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.home.adapter.MultipleTypesAdapter;
import cn.qualator.app.widget.banner.MyJzvdStd;
import cn.qualator.app.widget.banner.VideoHolder;
import cn.jzvd.Jzvd;

import com.csdn.roundview.RoundTextView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 图片视频查看
 */
public class BannerVideoActivity extends BaseActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.txt_page)
    RoundTextView txtPage;

    private int currentPosition;//当前点击的item
    private List<Object> dataList;//需要展示的数据集合
    /**
     * Items actually shown; rebuilt from dataList in initView and indexed by currentPosition when
     * saving.
     */
    private List<BannerInfo> bannerInfoList = new ArrayList<>();
    private MultipleTypesAdapter adapter;
    /**
     * Passed to the adapter; decided by the type of the item at the start position only.
     */
    private boolean hasVideo;
    private Dialog saveDialog;
    private CustomRoundDialog permissionDialog;
    MyJzvdStd videoPlayer;

    /**
     * The list is cast to Serializable to travel as an extra, so the caller must pass a
     * serializable list; its elements are expected to be all Strings or all BannerInfo, as
     * initView casts each one by the type of the start item.
     */
    public static Intent createIntent(Context context, List<?> dataList, int currentPosition) {
        Intent intent = new Intent(context, BannerVideoActivity.class);
        intent.putExtra("currPosition", currentPosition);
        intent.putExtra("list", (Serializable) dataList);
        return intent;
    }

    private void showPermissionDialog(final String url) {
        // Created once and reused; the text and buttons are set again on each call so the allow
        // button saves the url of this call.
        if (permissionDialog == null) {
            permissionDialog = new CustomRoundDialog(BannerVideoActivity.this, 2);
        }
        permissionDialog.setContentText("为了实现保存图片，需要访问您的相册存储权限，您如果拒绝开启，将无法使用上述功能。");
        permissionDialog.setTitleGravity(Gravity.LEFT);
        permissionDialog.setConfirmButton("允许", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePicture(url);
                permissionDialog.dismiss();
            }
        });
        permissionDialog.setCancelButton("拒绝", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionDialog.dismiss();
            }
        });
        permissionDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_banner_video;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        // Position defaults to 0 when the extra is missing; it must lie within the list, since
        // dataList.get uses it unchecked.
        currentPosition = getIntent().getIntExtra("currPosition", 0);
        dataList = (List<Object>) getIntent().getSerializableExtra("list");

        if (dataList != null && dataList.size() > 0) {
            // The label is 1-based: start position 0 in a list of 5 shows 1/5.
            txtPage.setText(currentPosition + 1 + "/" + dataList.size());

            Object object = dataList.get(currentPosition);
            // A String item makes every element a url with viewType 1 and always sets hasVideo; a
            // BannerInfo item sets hasVideo only when its viewType is 2. An empty or missing list
            // leaves bannerInfoList empty and hasVideo false.
            if (object instanceof String) {
                hasVideo = true;
                bannerInfoList.clear();
                for (Object o : dataList) {
                    bannerInfoList.add(new BannerInfo((String) o, 1));
                }
            } else if (object instanceof BannerInfo) {
                BannerInfo bannerInfo = (BannerInfo) object;
                if (bannerInfo != null && bannerInfo.viewType == 2) {
                    hasVideo = true;
                } else {
                    hasVideo = false;
                }
                bannerInfoList.clear();
                for (Object o : dataList) {
                    bannerInfoList.add((BannerInfo) o);
                }
            }
        }

        adapter = new MultipleTypesAdapter(this, bannerInfoList, hasVideo);

        // Auto-looping is off, and the listener below keeps currentPosition, the label and
        // playback in step with the visible page.
        banner.addBannerLifecycleObserver(this)
                .isAutoLoop(false)
                .setAdapter(adapter, false)
                .setIndicatorGravity(2)
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        currentPosition = position;
                        LogUtils.d("--", "position:" + position);
                        autoPlayVideo(position);
                        if (null != dataList && dataList.size() > 0) {
                            txtPage.setText(position + 1 + "/" + dataList.size());
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
        // Shows the item the caller started from instead of the first one.
        banner.setCurrentItem(currentPosition, false);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Runs after initView, which creates adapter. A long-press builds the save dialog and
        // keeps it in saveDialog so onDestroy can dismiss it; its save action saves at once when
        // write permission is held and otherwise shows the explanation dialog first.
        adapter.setOnImageLongClickListener(new MultipleTypesAdapter.OnImageLongClickListener() {
            @Override
            public void onImageLongClick(String url) {
                saveDialog = SaveDialogBuilder.create(BannerVideoActivity.this, "保存至相册")
                        .setOnSaveListener(dialog -> {
                            // 检查存储写入权限
                            if (EasyPermissions.hasPermissions(BannerVideoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                savePicture(url);
                            } else {
                                showPermissionDialog(url);
                            }
                        }).build();


            }
        });
    }

    /**
     * 保存图片
     *
     * @param url
     */
    private void savePicture(String url) {
        // The image is saved only from the onUploadStart callback; the cancel and
        // denied-permissions callbacks do nothing.
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new UploadListener() {
            @Override
            public void onUploadStart() {
                BitmapSaver.saveImage(BannerVideoActivity.this, url);
            }

            @Override
            public void onUploadCancel() {
            }

            @Override
            public void onUploadFiles(String[] deniedPermissions) {
            }
        });
    }

    /**
     * 自动播放视频
     *
     * @param pos
     */
    private void autoPlayVideo(int pos) {
        // The first VideoHolder reached supplies the player, and that same player is kept for all
        // later pages. While none is stored, a non-video page runs Jzvd.goOnPlayOnPause() and clicks nothing.
        if (videoPlayer == null) {
            // The holder is found by page position in the adapter's holder list.
            RecyclerView.ViewHolder viewHolder = adapter.getHolders().get(pos);
            if (viewHolder instanceof VideoHolder) {
                VideoHolder videoHolder = (VideoHolder) viewHolder;
                videoPlayer = videoHolder.player;
            } else {
                Jzvd.goOnPlayOnPause();
                return;
            }
            // In both branches the start button is clicked on page 0 always, and on other pages only when state is
            // 5.
            if (pos == 0) {
                videoPlayer.startButton.performClick();
            } else if (videoPlayer.state == 5) {
                videoPlayer.startButton.performClick();
            }
        } else {
            if (pos == 0) {
                videoPlayer.startButton.performClick();
            } else if (videoPlayer.state == 5) {
                videoPlayer.startButton.performClick();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds banner, txtPage and the img_back and txt_save clicks from the activity's content.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the banner, then dismisses any open dialogs; saveDialog is also cleared while
        // permissionDialog is kept.
        banner.destroy();
        if (saveDialog != null) {
            saveDialog.dismiss();
            saveDialog = null;
        }
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Jzvd.goOnPlayOnPause() runs on every pause, as well as when a non-video page is selected first.
        Jzvd.goOnPlayOnPause();
    }

    @OnClick({R.id.img_back, R.id.txt_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back://返回
                finish();
                break;
            case R.id.txt_save://保存
                // Nothing to save on an empty list; otherwise the url at currentPosition, kept
                // current by onPageSelected, goes through the same permission check as the
                // long-press.
                if (null == bannerInfoList || bannerInfoList.size() <= 0) return;
                // 检查存储写入权限
                if (EasyPermissions.hasPermissions(BannerVideoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    savePicture(bannerInfoList.get(currentPosition).url);
                } else {
                    showPermissionDialog(bannerInfoList.get(currentPosition).url);
                }
                break;
        }
    }
}
