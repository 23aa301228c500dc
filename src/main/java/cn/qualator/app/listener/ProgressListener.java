/*
 * Reports progress as a single int per call.
 */
package cn.qualator.app.listener;

/**
 * Description:Progress listener
 */
public interface ProgressListener {

    void onProgress(int progress);
}
