/*
 * Signals only whether a request succeeded or failed, with no result or error data.
 */
package cn.qualator.app.listener;

/**
 * Description:request callback
 */
public interface RequestCallback {

    void onSuccess();
    void onFailure();
}
