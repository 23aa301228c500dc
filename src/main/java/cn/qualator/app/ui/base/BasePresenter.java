/*
 * Holds a view reference and runs API calls on its behalf: subscribe runs an Observable on the io
 * scheduler, delivers results on the Android main thread and records the observer in a
 * CompositeDisposable, so detachView can dispose every call still in flight. The ApiService is
 * taken from the ApiClient singleton when the presenter is built. Static helpers build JSON
 * request bodies for the pay endpoints.
 */
package cn.qualator.app.ui.base;

import android.content.Context;

import app.net.api.ApiClient;
import app.net.api.ApiService;
import app.util.JsonBodies;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class BasePresenter<V> {

    protected ApiService model = ApiClient.getInstance().getApiService();

    protected V view;

    private CompositeDisposable disposables;

    /**
     * Set by BaseActivity and BaseFragment just after construction, so it is still null inside the
     * constructor.
     */
    public Context context ;
    public BasePresenter(V view) {
        attachView(view);
    }

    public void subscribe(Observable observable, DisposableObserver observer) {
        // Created lazily on first use; once disposed, a CompositeDisposable disposes anything
        // added later, so a subscribe after detachView cancels its observer at once.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(observer);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        // The view is cleared before disposal, so it is already null when the pending calls are
        // cancelled.
        this.view =null;
        dispose();
    }
    public void dispose() {
        if (disposables != null) disposables.dispose();
    }

    /**
     * The body of the pay endpoints that take an order: the order number and pay_way.
     */
    protected static RequestBody payBody(int payWay, String orderNo) {
        // Both values go into one map handed to JsonBodies.fromMap; payWay 1 with order "A1" gives
        // pay_way 1 and order_no A1.
        Map<String, Object> params = new HashMap<>();
        params.put("pay_way", payWay);
        params.put("order_no", orderNo);
        return JsonBodies.fromMap(params);
    }

    /**
     * The body of the pay endpoints that take a sub-order: the sub-order number and pay_way.
     */
    protected static RequestBody subOrderPayBody(int payWay, String subOrderNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("pay_way", payWay);
        params.put("sub_order_no", subOrderNo);
        return JsonBodies.fromMap(params);
    }
}
