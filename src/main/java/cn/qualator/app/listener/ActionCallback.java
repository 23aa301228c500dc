/*
 * Three no-argument callbacks that a dialog-style flow fires for confirm, retry or cancel.
 */
package cn.qualator.app.listener;

/**
 * Description:Operating Callback
 */
public interface ActionCallback {

    void onConfirm();

    void onRetry();

    void onCancel();
}
