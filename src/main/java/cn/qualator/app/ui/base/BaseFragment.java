/*
 * Fragment counterpart of BaseActivity, built on LazyLoadFragment so that loadData runs through
 * lazyLoad once the view exists and the fragment is visible. onAttach keeps the host activity,
 * which onCreate gives the presenter as context and requestPermissions uses. The inflated root
 * view is kept across view recreation, so initViews, initData and initListener run only for a
 * fresh inflation while ButterKnife is rebound each time. onDestroyView unbinds views and
 * onDestroy detaches the presenter and drops the kept root.
 */
package cn.qualator.app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.qualator.app.listener.UploadListener;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseFragment<T extends BasePresenter> extends LazyLoadFragment {

    /**
     * Null when createPresenter returns null, and set back to null in onDestroy.
     */
    protected T presenter;

    protected Activity activity;

    private Unbinder unbinder;

    /**
     * Root view from the first inflation, reused whenever the fragment's view is recreated until
     * onDestroy clears it.
     */
    private View rootView2;
    public UploadListener permissionCallback;



    @Override
    protected void lazyLoad() {
        loadData();
    }

    protected abstract T createPresenter();
    /**
     * 初始化控件
     */
    public void initViews(View view) {

    }
    /**
     * 判断是否已注册eventbus
     */
    public boolean isRegistered(Object subscriber) {
        return EventBus.getDefault().isRegistered(subscriber);
    }
    /**
     * Reached through lazyLoad, at most once between creation and onDestroy.
     */
    protected abstract void loadData();

    protected abstract int getLayoutId();


    /**
     * eventbus注册
     */
    public void register(Object subscriber) {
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
        this.permissionCallback=listener;
        if (EasyPermissions.hasPermissions(activity,permissions)) {
            listener.onUploadStart();
        }else {
            listener.onUploadCancel();
            // The request is made on the host activity, so the result arrives in that activity's
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity, permissions, 1);
        }
    }
    public void initData() {
    }
    public void initListener() {
    }

    /**
     * eventbus取消注冊
     */
    public void unregister(Object subscriber) {
        if (!isRegistered(subscriber)) {
            return;
        }
        EventBus.getDefault().unregister(subscriber);
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after onAttach, so the activity handed to the presenter is already set.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.context =activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only a fresh inflation runs the init hooks; a reused root keeps the state they set up
        // earlier.
        if (rootView2 == null) {
            rootView2 = inflater.inflate(getLayoutId(), container, false);
            unbinder = ButterKnife.bind(this, rootView2);
            initViews(rootView2);
            initData();
            initListener();
        } else {
            unbinder = ButterKnife.bind(this, rootView2);
            // A reused root may still be attached to its old container, and a view with a parent
            // cannot be added to another, so it is detached first.
            ViewGroup parent = (ViewGroup) rootView2.getParent();
            if (parent != null) {
                parent.removeView(rootView2);
            }
        }
        return rootView2;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter!=null){
            presenter.detachView();
            presenter = null;
        }
        // Cleared so a later view creation inflates afresh.
        rootView2 = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView while rootView2 itself stays until onDestroy.
        if (unbinder!=null){
            unbinder.unbind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser&&isAdded()){

        }
    }
}
