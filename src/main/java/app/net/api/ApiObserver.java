/*
 * Base RxJava observer for API calls that return BaseResponse, optionally wrapping the call in a
 * loading dialog. The dialog is shown in onStart and dismissed in onNext, onError or onComplete,
 * whichever runs. onNext marks the result successful only for code "1"; for codes "10003" and
 * "10002" it logs the user out and opens the login screen, then still hands the result to
 * handleResult. onError only shows a toast chosen by network state and exception type; it does not
 * call handleResult.
 */
package app.net.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;

import app.account.UserManager;
import app.util.AppUtils;
import app.util.NetworkUtil;

import cn.qualator.app.R;
import cn.qualator.app.app.base.BaseApp;
import cn.qualator.app.dialog.LoadingDialogs;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.mine.activity.LoginActivity;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.observers.DisposableObserver;

public abstract class ApiObserver<T> extends DisposableObserver<BaseResponse<T>> {
    /**
     * Called for every delivered response, successful or not; subclasses should check isSuccess()
     * rather than the raw code.
     */
    protected abstract void handleResult(BaseResponse<T> result);

    private Context context;
    private String loadingMessage;
    private boolean showLoading = false;

    public ApiObserver(Context context, String loadingMessage, boolean showLoading) {
        this.context = context;
        this.loadingMessage = loadingMessage;
        this.showLoading = showLoading;
    }

    public ApiObserver(Context context, boolean showLoading) {
        // The default loading text comes from the application context, so it does not depend on
        // the Activity passed in.
        this(context, BaseApp.getAppContext().getString(R.string.loading), showLoading);
    }


    public ApiObserver(Context context) {
        this(context, BaseApp.getAppContext().getString(R.string.loading), false);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (showLoading) {
            try {
                // The context is cast to Activity here; a non-Activity context throws
                // ClassCastException, which is caught, so no dialog appears but the request still
                // proceeds.
                LoadingDialogs.showLoadingWithText((Activity) context, loadingMessage, true);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNext(final BaseResponse<T> result) {
        if (showLoading) {
            LoadingDialogs.dismissLoading();
        }

        boolean success = false;
        // Codes are compared as strings, so a numeric-looking code such as "01" is not treated as
        // success.
        if (result != null && result.getCode().equals("1")) {
            success = true;
        } else {
            // 返回10003或10002时需要重新登录
            if (result != null && (result.getCode().equals("10003") || result.getCode().equals("10002"))) {
                UserManager.logout();
                Intent intent =new Intent(context,LoginActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing LoginActivity in
                // the task instead of stacking a second one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        }
        result.setSuccess(success);
        handleResult(result);

    }

    @Override
    public void onComplete() {
        if (showLoading) {
            LoadingDialogs.dismissLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.d("ApiObserver", "onError = " + e.getLocalizedMessage());
        if (showLoading) LoadingDialogs.dismissLoading();

        Resources r = context.getResources();
        // Connectivity is checked before the exception type, so while offline every error shows
        // the no-network toast; exception types not listed here show no toast at all.
        if (!NetworkUtil.isNetworkAvailable()) {
            AppUtils.showToast(r.getString(R.string.no_network));
        } else if (e instanceof SocketTimeoutException) {
            AppUtils.showToast(r.getString(R.string.network_timeout));
        } else if (e instanceof ConnectException) {
            AppUtils.showToast(r.getString(R.string.network_connect));
        }else if (e instanceof IllegalArgumentException) {
            AppUtils.showToast(r.getString(R.string.illegal_argument));
        }else if (e instanceof UnknownHostException) {
            AppUtils.showToast(r.getString(R.string.network_connect_error));

        }

    }


}
