/*
 * Uploads local files to an object-storage bucket through one static client, which init must
 * create first. Each upload gets a random object name under a folder picked by the build channel
 * and reports progress as it goes. On the main thread it then returns either the public URL (base
 * URL plus object name) or an empty failure message. uploadFiles chains uploads one at a time,
 * starting the next only after the previous one succeeds.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.qualator.app.app.base.BaseApp;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.util.List;

public class OssUploader {

    /**
     * Shared by all uploads; it stays null until init, and while it is null, upload returns null
     * without calling back.
     */
    private static OSS ossClient;
    /**
     * This base URL and the endpoint in init can be overridden with JVM system properties;
     * otherwise the defaults are used.
     */
    private static String baseUrl = System.getProperty("oss.base.url", "https://app-bucket.storage.example/");

    static String getBaseUrl() {
        return baseUrl;
    }

    private static String randomKey() {
        // Builds a 20-character name from 36 letters and digits with no repeated character. When a
        // drawn character is already present, i is decremented so that slot is drawn again.
        char[] tchar = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
        String rand = "";
        for (int i = 0; i < 20; i++) {
            char c = tchar[(int) (Math.random() * 36D)];
            if (rand.contains(String.valueOf(c)))
                i--;
            else
                rand += c;
        }
        return rand;
    }

    /**
     * The three arguments are temporary security-token credentials. Calling init again replaces
     * the shared client, so later uploads use the new credentials.
     */
    public static OSS init(String id, String key, String stoken) {
        ClientConfiguration config = new ClientConfiguration();
        // 连接超时。
        config.setConnectionTimeout(15 * 1000);
        // socket超时。
        config.setSocketTimeout(15 * 1000);
        // 最大并发请求数。
        config.setMaxConcurrentRequest(5);
        // 失败后最大重试次数。
        config.setMaxErrorRetry(2);
        OSSLog.enableLog();                  // 开启控制台log。
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                id, key, stoken);
        return ossClient = new OSSClient(BaseApp.getAppContext(),
                System.getProperty("oss.endpoint", "https://oss-cn-hangzhou.aliyuncs.com"), credentialProvider, config);
    }

    public interface UploadCallback {
        void onSuccess(String url);

        void onFailure(String msg);

        void onProgress(long currentSize, long totalSize);

        /**
         * 批量上传的文件全部成功后回调一次
         */
        default void onFinish() {
        }
    }

    public interface ImageCallback extends UploadCallback {
    }

    public interface VideoCallback extends UploadCallback {
    }


    public static OSSAsyncTask uploadVideo(String suffix, String filePath, VideoCallback callback) {
        return upload(suffix, filePath, callback);
    }

    public static void uploadImages(String suffix, List<String> filePaths, ImageCallback callback) {
        uploadFiles(suffix, filePaths, callback);
    }

    /**
     * 逐个上传：每个文件成功回调一次 onSuccess，全部成功后回调 onFinish；某个失败则回调 onFailure 并停止。
     */
    public static void uploadFiles(String suffix, List<String> filePaths, UploadCallback callback) {
        uploadNext(suffix, filePaths, 0, callback);
    }

    private static void uploadNext(final String suffix, final List<String> filePaths, final int index,
                                   final UploadCallback callback) {
        // An empty list reaches this at once and reports onFinish with no onSuccess; otherwise
        // onFinish comes only after every file has succeeded.
        if (index >= filePaths.size()) {
            callback.onFinish();
            return;
        }
        upload(suffix, filePaths.get(index), new UploadCallback() {
            @Override
            public void onSuccess(String url) {
                callback.onSuccess(url);
                // The next upload starts from inside this success callback, so files go strictly
                // one after another in list order.
                uploadNext(suffix, filePaths, index + 1, callback);
            }

            @Override
            public void onFailure(String msg) {
                // A failure ends the chain: no later file is uploaded and onFinish is not called.
                callback.onFailure(msg);
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
                callback.onProgress(currentSize, totalSize);
            }
        });
    }

    public static OSSAsyncTask upload(String suffix, String filePath,
                             UploadCallback callback) {
        if (ossClient == null) {
            // With no client, a null task is returned and no callback fires; in uploadFiles this
            // leaves the chain without onFinish or onFailure.
            return null;
        }

        //开发、预发、本地渠道上传到test目录
        String objectName = ("develop".equals(AppUtils.getChannel(BaseApp.getAppContext())) || "pre".equals(AppUtils.getChannel(BaseApp.getAppContext())) || "local".equals(AppUtils.getChannel(BaseApp.getAppContext()))? "test/" : "v2app/") + randomKey() + suffix;
        // 构造上传请求。
        PutObjectRequest put = new PutObjectRequest("app-bucket", objectName, filePath);
        // Object names fall under test/ for the develop, pre and local channels and under v2app/
        // otherwise, followed by the random key and the caller's suffix as given. Progress is
        // forwarded directly, without the main-thread post used for success and failure.
        put.setProgressCallback(
                (PutObjectRequest request, long currentSize, long totalSize) -> {
                    callback.onProgress(currentSize, totalSize);
                });

        return ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Failure reports an empty message, so callers learn only that the upload failed;
                // the details go to the log.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (callback != null) {
                        callback.onFailure("");
                    }
                });
                // 请求异常。
                if (clientExcepion != null) {
                    // 本地异常如网络异常等。
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常。
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (callback != null) {
                        // objectName is captured from the enclosing call, so each callback returns
                        // the URL of its own file.
                        callback.onSuccess(getBaseUrl() + objectName);
                    }
                });
            }
        });
    }

}
