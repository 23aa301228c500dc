/*
 * Common base for the app's screens. onCreate adds the activity to a shared static list, creates
 * the presenter through the subclass hook and gives it this activity as context, then inflates
 * getLayoutId, binds views and runs initView, initData and initListener in that order. onDestroy
 * removes the activity from the list and detaches the presenter. The list backs finishAll and
 * isActivityExist, and currentActivity follows onResume and onPause. requestPermissions stores an
 * UploadListener that onRequestPermissionsResult later reports to, and the EventBus helpers skip
 * duplicate registrations and unregistrations.
 */
package cn.qualator.app.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;

import app.util.StatusBarUtil;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.listener.UploadListener;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity  {

    /**
     * Null when the subclass's createPresenter returns null; onCreate and onDestroy both check for
     * that.
     */
    protected  T presenter;
    private CustomRoundDialog dialog;
    /**
     * Set in onResume and cleared in onPause by whichever activity is pausing, so it holds a value
     * only between some activity's onResume and the next onPause.
     */
    private static Activity currentActivity;
    /**
     * The Bundle given to onCreate, kept for subclasses to read after the init hooks; null on a
     * fresh start.
     */
    protected  Bundle savedState;
    /**
     * Each BaseActivity is added in onCreate and removed in onDestroy, in creation order; add,
     * remove and isActivityExist lock on the list itself.
     */
    public static List<Activity> activities = new LinkedList<Activity>();
    /**
     * Listener from the latest requestPermissions call; a second request before the result arrives
     * replaces the first listener.
     */
    public UploadListener permissionCallback;

    /**
     * 按顺序finish每一个Activity
     */
    public static void finishAll() {
        // finish() only schedules destruction, so entries leave the list later in onDestroy rather
        // than during this loop.
        for (ListIterator iterator = activities.listIterator(); iterator.hasNext();) {
            Activity activity = (Activity) iterator.next();
            activity.finish();
        }
    }

    /**
     * True when an activity whose class name ends with name is between its onCreate and onDestroy.
     */
    public static boolean isActivityExist(String name) {
        // Suffix match on the fully qualified class name, so "AttentionUserListActivity" matches
        // cn.qualator.app.ui.group.activity.AttentionUserListActivity, and any other class name
        // ending in those characters would match as well.
        synchronized (activities) {
            for (Activity activity : activities) {
                if (activity.getClass().getName().endsWith(name)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断是否已注册eventbus
     * @param subscriber class
     * @return boolean
     */
    public boolean isRegistered(Object subscriber) {
        return EventBus.getDefault().isRegistered(subscriber);
    }
    /**
     * Called once in onCreate, before the layout is set; returning null means the screen has no
     * presenter.
     */
    protected abstract T createPresenter();

    protected abstract int getLayoutId();


    /**
     * eventbus注册
     * @param subscriber subscriber
     */
    public void register(Object subscriber) {
        // EventBus throws when the same subscriber registers twice, so this check makes repeated
        // calls harmless.
        if (isRegistered(subscriber)) {
            return;
        }
        EventBus.getDefault().register(subscriber);
    }


    /**
     * 申請權限
     * @param permissions arrays
     */
    public void requestPermissions(String[] permissions,UploadListener listener){
        // Stored before the check so onRequestPermissionsResult can reach the listener after the
        // system dialog closes.
        this.permissionCallback=listener;
        // If every permission is already held, onUploadStart runs at once; otherwise
        // onUploadCancel runs first and the system request is made with code 1, the only code
        // onRequestPermissionsResult acts on.
        if (EasyPermissions.hasPermissions(this,permissions)) {
            listener.onUploadStart();
        }else {
            listener.onUploadCancel();
            ActivityCompat.requestPermissions(this, permissions, 1);
        }
    }

    /**
     * Second of the three hooks, run after initView; subclasses start their loading here.
     */
    public void initData() {
    }
    public void initListener() {
    }

    /**
     * First hook, run after ButterKnife binding so bound view fields are usable.
     */
    public void initView() {
    }
    /**
     * eventbus取消注冊
     * @param subscriber subscriber
     */
    public void unregister(Object subscriber) {
        if (!isRegistered(subscriber)) {
            return;
        }
        EventBus.getDefault().unregister(subscriber);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
        synchronized (activities) {
            activities.add(this);
        }
        // The presenter is built before setContentView, so its constructor runs before any view
        // exists; its context is set right after.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.context =this;
        }
        setContentView(getLayoutId());
        // Binding must follow setContentView so the annotated fields resolve; the three hooks
        // below rely on them.
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarDefault(this);
        initView();
        initData();
        initListener();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        synchronized (activities) {
            activities.remove(this);
        }
        if (presenter!=null){
            // Detaching drops the view reference and disposes pending requests, so responses no
            // longer reach this destroyed activity.
            presenter.detachView();
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (currentActivity != null) {
            currentActivity = null;
        }


    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Builds the list of requested permission groups shown in the settings dialog: each
        // recognised name adds one Chinese label and a 丶 follows every entry but the last, so
        // CAMERA then RECORD_AUDIO gives 相机丶麦克风.
        StringBuilder builder = new StringBuilder();
        for ( int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            // contains is a substring test checked in this order, so each permission gets at most
            // one label.
            if (permission.contains("WRITE_EXTERNAL_STORAGE")) {
                builder.append("存储");
            } else if (permission.contains("READ_PHONE_STATE")) {
                builder.append("电话");
            } else if (permission.contains("INTERNET")) {
                builder.append("网络");
            } else if (permission.contains("ACCESS_COARSE_LOCATION")) {
                builder.append("定位");
            } else if (permission.contains("ACCESS_FINE_LOCATION")) {
                builder.append("位置信息");
            } else if (permission.contains("CAMERA")) {
                builder.append("相机");
            }else if (permission.contains("RECORD_AUDIO")) {
                builder.append("麦克风");
            }
            if (permissions.length>1&&i<permissions.length-1){
                builder.append("丶");
            }
        }
        // Only request code 1, the code requestPermissions uses, is handled; any other code
        // reports nothing.
        if (requestCode == 1) {
            // An empty result array, which Android delivers when the request is interrupted,
            // counts as not granted.
            boolean allGranted = grantResults.length > 0;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    allGranted = false;
                    // 权限被拒绝且不再提示时，引导用户去设置页开启
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        // One dialog is built per permanently denied permission, so two such
                        // permissions show two dialogs.
                        final CustomRoundDialog dialog = new CustomRoundDialog(this, 2);
                        dialog.setTitleResId(R.string.app_name);
                        dialog.setTitleGravity(Gravity.LEFT);
                        dialog.setContentAlignment(Gravity.LEFT);
                        // The message is the description string followed by the labels built
                        // above.
                        dialog.setContentText(getString(R.string.dialog_permissions_desc)+builder);
                        dialog.setConfirmButton(R.string.dialog_permissions, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Opens this app's system details page, addressed by a package:
                                // URI built from the package name, where the user can grant the
                                // permission by hand.
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                                dialog.cancel();

                            }
                        });
                        dialog.setCancelButton(R.string.txt_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if(permissionCallback!=null){
                                    // Cancelling hands the requested permission names to the
                                    // listener's onUploadFiles.
                                    permissionCallback.onUploadFiles(permissions);
                                }
                                dialog.cancel();
                            }
                        });
                        dialog.show();
                    }
                }
            }
            // onUploadStart runs only when every result was granted; after any denial the listener
            // gets no call here.
            if (allGranted && permissionCallback != null) {
                permissionCallback.onUploadStart();
            }
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        currentActivity = this;

    }
}
