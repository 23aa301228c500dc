/*
 * Callbacks for upload start and cancel, plus the uploaded files' URLs as a String array.
 */
package cn.qualator.app.listener;

/**
 * Description:upload listener
 */
public interface UploadListener {

    void onUploadStart();

    void onUploadCancel();

    void onUploadFiles(String[] urls);
}
