/*
 * Shows the app's version and handles checking for, downloading and installing an update. initData
 * asks the presenter to check the version, and onVersionInfoLoaded stores the first result and
 * toggles the new-version markers. Tapping the version row opens an update dialog whose listener
 * calls installApk. installApk installs the APK recorded in MainActivity's static fields when its
 * length matches the reported total, and otherwise starts downloadApk. Download callbacks update
 * those static fields and post progress to a main-looper handler that drives the progress dialog.
 * onDestroy dismisses both dialogs and drops pending progress messages.
 */
package cn.qualator.app.ui.mine.activity;

import app.util.AppInstallChecker;
import app.cache.CacheUtils;
import app.util.AppUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.app.base.BaseApp;
import cn.qualator.app.dialog.DownloadProgressDialog;
import cn.qualator.app.dialog.VersionUpdateDialog;
import cn.qualator.app.listener.ActionCallback;
import cn.qualator.app.model.bean.VersionInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mvp.presenter.AboutPresenter;
import cn.qualator.app.ui.mvp.view.AboutView;
import cn.qualator.app.web.WebProtocolActivity;

import com.csdn.roundview.RoundView;
import com.download.library.Extra;
import com.download.library.DownloadListenerAdapter;
import com.download.library.Runtime;

import app.util.LogUtils;

import java.io.File;
import java.util.List;

public class AboutActivity extends BaseActivity<AboutPresenter> implements AboutView {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_version_name)
    TextView txtVersionName;
    @BindView(R.id.txt_version_tag)
    TextView txtVersionTag;
    @BindView(R.id.txt_version)
    TextView txtVersion;
    @BindView(R.id.view_version_tag)
    RoundView viewVersionTag;
    //版本检查
    private Dialog versionDialog;
    /**
     * Created lazily on the first download start and reused for later downloads on the same
     * screen.
     */
    private DownloadProgressDialog downloadDialog;
    /**
     * Null until a successful response with a non-empty list arrives; onClick treats null as
     * already up to date.
     */
    private VersionInfo versionInfo;
    /**
     * Progress is handed to this main-looper handler so the dialog is updated on the main thread,
     * whatever thread the download callback runs on.
     */
    private Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // The only message kind is what == 1, whose obj is the boxed percent from onProgress.
            if (msg.what == 1) {
                int progress = (int) msg.obj;
                if (downloadDialog != null) {
                    downloadDialog.updateProgress(progress);
                }
            }
        }
    };

    /**
     * Builds a plain explicit intent for this screen.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, AboutActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected AboutPresenter createPresenter() {
        return new AboutPresenter(this);
    }

    @Override
    public void initData() {
        // The version check sends the installed version name and the channel id; the reply arrives
        // in onVersionInfoLoaded.
        super.initData();
        //版本更新检查
        presenter.checkVersion(AppInstallChecker.getVersionName(), BaseApp.getChannelId());
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("关于集宠区");
        txtVersionName.setText("V" + AppInstallChecker.getVersionName());
    }

    @OnClick({R.id.img_back, R.id.txt_cooperate, R.id.txt_company_info, R.id.txt_version})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_version://点击版本信息
                // The update dialog opens only when the server flagged an update, and the server's
                // force flag is passed through to it.
                if (versionInfo != null && versionInfo.isNeed_update()) {
                    showVersionDialog(versionInfo, versionInfo.isForce_update());
                } else {
                    AppUtils.showToast("已是最新版本");
                }
                break;
            case R.id.txt_company_info:
                // The company-info and cooperation pages open the same web screen and differ only
                // in the last argument passed to createIntent.
                intent = WebProtocolActivity.createIntent(this, 0, 17);
                startActivity(intent);
                break;
            case R.id.txt_cooperate:
                intent = WebProtocolActivity.createIntent(this, 0, 16);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding assigns the @BindView fields and routes the @OnClick ids to onClick.
        ButterKnife.bind(this);
    }

    private void downloadApk(final VersionInfo versionInfo) {
        // Downloads go to a fixed folder under the external cache directory, which is created when
        // missing.
        File dir = new File(getExternalCacheDir() + "/download/qualator/apk");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The folder is emptied before each download, so earlier APKs are removed.
        CacheUtils.cleanDir(dir);

        // The file is saved into dir and shared through this app's FileProvider authority; one
        // retry is allowed, a notification indicator is shown, and the result opens automatically
        // without an MD5 check.
        com.download.library.DownloadImpl.getInstance().with(this)
                .url(versionInfo.getAndroid_package_url() + "")//下载链接
                .target(dir, getPackageName() + ".fileProvider")
                .setUniquePath(false)
                .setEnableIndicator(true)
                .setRetry(1)
                .autoOpenIgnoreMD5()
                .setIcon(R.mipmap.ic_logo)//appIcon
                .enqueue(new DownloadListenerAdapter() {
                    @Override
                    public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
                        // Records where the finished file is and its size on disk; installApk
                        // compares this size with apkTotalLength to decide whether the file is
                        // complete.
                        MainActivity.apkFile = new File(path.getPath());
                        MainActivity.apkFileLength = MainActivity.apkFile.length();
                        return super.onResult(throwable, path, url, extra);
                    }

                    @Override
                    public void onStart(String url, String path, String name, String filename, long length, Extra extra) {
                        // The progress dialog appears when the download begins, before any
                        // progress arrives.
                        showDownloadDialog(versionInfo);
                        super.onStart(url, path, name, filename, length, extra);
                    }

                    @Override
                    public void onProgress(String url, long loaded, long total, long usedTime) {
                        // The reported total is stored for installApk's completeness check.
                        MainActivity.apkTotalLength = total;
                        // Example: loaded 2,500,000 of total 10,000,000 gives 0.25 × 100 = 25; a
                        // total of zero or below gives 0 instead of a division by zero.
                        int progress = total > 0 ? (int) (loaded * 1.0f / total * 100) : 0;
                        LogUtils.debug("progress:" + progress + " url:" + url);
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = progress;
                        messageHandler.sendMessage(msg);
                        super.onProgress(url, loaded, total, usedTime);
                    }
                });
    }

    /**
     * Confirming the progress dialog dismisses the update dialog, and cancelling it cancels the
     * download by its URL; retry does nothing.
     */
    private void showDownloadDialog(VersionInfo versionInfo) {
        if (downloadDialog == null) {
            downloadDialog = new DownloadProgressDialog(this, versionInfo);
        }

        downloadDialog.show(new ActionCallback() {
            @Override
            public void onRetry() {
            }

            @Override
            public void onConfirm() {
                if (versionDialog != null) {
                    versionDialog.dismiss();
                }
            }

            @Override
            public void onCancel() {
                com.download.library.DownloadImpl.getInstance().cancel(versionInfo.getAndroid_package_url());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Both dialogs are dismissed and dropped so no window stays attached to the destroyed
        // activity.
        if (versionDialog != null) {
            versionDialog.dismiss();
            versionDialog = null;
        }
        if (downloadDialog != null) {
            downloadDialog.dismiss();
            downloadDialog = null;
        }

        // Pending progress messages are removed so none reaches the dialog after destruction.
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
        }
    }

    private void installApk(final VersionInfo versionInfo, final Dialog dialog) {
        // Install only when the downloaded file is complete
        if (MainActivity.apkFile != null && MainActivity.apkTotalLength > 0 && MainActivity.apkTotalLength == MainActivity.apkFileLength) {
            Intent intent = new Intent().setAction(Intent.ACTION_VIEW);
            // The file is attached with its own MIME type through the same FileProvider authority
            // used as the download target, so the installer can read it.
            Runtime.getInstance().setDataAndType(this, intent, Runtime.getInstance().getMIMEType(MainActivity.apkFile), MainActivity.apkFile, false, getPackageName() + ".fileProvider");
            // NEW_TASK starts the installer in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            //重新下载
            downloadApk(versionInfo);
        }
    }

    private void showVersionDialog(VersionInfo versionInfo, boolean force) {
        // The built dialog is kept in versionDialog so onConfirm and onDestroy can dismiss it; its
        // listener runs installApk.
        versionDialog = VersionUpdateDialog.create(this, versionInfo, force).setListener(dialog -> installApk(versionInfo, dialog)).build();
    }

    @Override
    public void onVersionInfoLoaded(BaseResponse<List<VersionInfo>> response) {
        // Only the first element of the returned list is used.
        if (response.isSuccess()) {
            List<VersionInfo> data = response.getData();
            if (data != null && data.size() > 0) {
                versionInfo = data.get(0);
                //是否有新的版本
                if (versionInfo != null) {
                    boolean hasNewVersion = versionInfo.isNeed_update();
                    if (hasNewVersion) {
                        // With a new version the round marker is shown and the version tag text is
                        // hidden; otherwise the reverse.
                        viewVersionTag.setVisibility(View.VISIBLE);
                        txtVersionTag.setVisibility(View.GONE);
                    } else {
                        viewVersionTag.setVisibility(View.GONE);
                        txtVersionTag.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            // On failure the server's message is shown, and any versionInfo from an earlier
            // response is kept.
            AppUtils.showToast(response.getMsg());
        }
    }
}
