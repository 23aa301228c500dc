/*
 * Builds the single OkHttp and Retrofit stack that the app's API calls go through, and exposes the
 * generated ApiService. The constructor puts a 10 MB disk cache under the app cache directory and
 * adds the header interceptor and then the logging interceptor. It also sets timeouts and plugs
 * scalar and Gson converters plus an RxJava2 call adapter into Retrofit. getInstance creates the
 * object on first use, so the base URL and interceptors are fixed from then on. Each request gets
 * the auth and device headers first; the logging interceptor then sees those headers, times the
 * call and hands back a rebuilt response body.
 */
package app.net.api;

import android.os.Build;

import app.account.UserManager;
import app.util.AppInstallChecker;
import app.util.LogUtils;
import app.util.NetworkUtil;

import cn.qualator.app.app.base.BaseApp;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Description : 网络请求的具体实现类
 */
public class ApiClient {
    /**
     * Set lazily by getInstance; after the first call every caller shares the same client, cache
     * and ApiService.
     */
    private static ApiClient instance;
    private final Retrofit retrofit;
    private OkHttpClient okHttpClient;
    private ApiService apiService;

    public ApiClient() {
        // The cache lives in a "cache" subfolder of the app cache directory; 1024 * 1024 * 10 is
        // 10,485,760 bytes.
        File cacheFile = new File(BaseApp.getAppContext().getCacheDir(), "cache");
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 10);

        HttpLoggingInterceptor mLog=new HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT);
        mLog.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Application interceptors run in the order they are added, so headerInterceptor adds its
        // headers before loggingInterceptor reads chain.request() and logs them.
        OkHttpClient.Builder builder =new OkHttpClient.Builder()
                .addInterceptor(headerInterceptor)
                .addInterceptor(loggingInterceptor)
                .cache(cache);

        // The connect timeout is 60 s; read and write each allow 120 s, so a slow response body
        // can take up to two minutes before the read fails.
        builder.connectTimeout(60 * 1000, TimeUnit.MILLISECONDS);
        builder.readTimeout(120 * 1000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(120 * 1000, TimeUnit.MILLISECONDS);

        okHttpClient = builder.build();

        //create Gson
        Gson gson =new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .serializeNulls()
                .create();

        // baseUrl() is read once here, so changing the api.base.url property later has no effect
        // on this instance; Retrofit also requires the value to end with a slash.
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl())
                //设置String 解析工厂
               .addConverterFactory(ScalarsConverterFactory.create())
                //设置Gson解析工厂
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        // The proxy is built once and returned as-is by getApiService.
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * Uses double-checked locking: the unsynchronized null test skips the lock once the instance
     * exists, and the second test inside the lock stops two racing threads from each building a
     * client.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (Object.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * The API's base URL: the system property api.base.url, else the URL the app ships with.
     */
    public static String baseUrl() {
        return System.getProperty("api.base.url", "https://v2.api-host.example/");
    }

    public ApiService getApiService() {
        return apiService;
    }

    private Request addAppParam(Request request) {
        HttpUrl.Builder b = request.url().newBuilder().addQueryParameter("from","app");
        RequestBody body = request.body();

        return request.newBuilder().method(request.method(), body)
                // 添加参数到url中
                .url(b.build())
                .build();
    }

    //设置请求缓存
    Interceptor cacheInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            //设置请求过期时间
            CacheControl.Builder mBuilder = new CacheControl.Builder();
            mBuilder.maxAge(0, TimeUnit.SECONDS);
            mBuilder.maxStale(365, TimeUnit.DAYS);
            CacheControl cacheControl = mBuilder.build();
            Request request = chain.request();
            if (!NetworkUtil.isNetworkAvailable()) {
                request = request.newBuilder()
                        .cacheControl(cacheControl)
                        .build();
            }

            Response response = chain.proceed(request);

            if (NetworkUtil.isNetworkAvailable()) {
                int maxAge = 0;
                // read from cache for 0 s
                response = response.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public ,max-age=" + maxAge)
                        .build();
            } else {
                int maxStale = 60 * 60 * 48;
                response = response.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .build();
            }
            return response;
        }

    };

    //设置请求头
    Interceptor headerInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // addHeader appends rather than replaces, so a header a request already carries, such
            // as Content-Type, is sent twice.
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            builder
                    .addHeader("Content-Type","application/json; charset=UTF-8")
                    .addHeader("timestamp",System.currentTimeMillis()+"")
                    .addHeader("Authorization", UserManager.getToken())
                    .addHeader("visitor", UserManager.getVisitor());

            // The device headers are sent only when UserManager.skipDeviceHeaders() returns false;
            // the auth and visitor headers are always sent.
            if(!UserManager.skipDeviceHeaders()){
                builder.addHeader("device","android") //传递平台
                        .addHeader("channelId", BaseApp.getChannelId()+"") //传递渠道编号
                        .addHeader("deviceCode", AppInstallChecker.getDeviceCode()) //传递设备标识
                        .addHeader("registrationID", UserManager.getRegistrationId())
                        .addHeader("phoneModel", Build.MODEL) // 手机型号
                        .addHeader("phoneSys", Build.VERSION.RELEASE) // 操作系统版本
                        .addHeader("versionName",AppInstallChecker.getVersionName())
                        .addHeader("versionCode",""+AppInstallChecker.getVersionCode()) //版本号
                        .addHeader("pointAppKey", "");
            }

            return chain.proceed(builder.build());
        }
    };

    //追加参数
    Interceptor appParamInterceptor =new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            return chain.proceed(addAppParam(request));
        }
    };

    //添加日志打印
    Interceptor loggingInterceptor  =new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            // t1 and t2 bracket the network call, so the logged duration covers only the rest of
            // the chain, not the logging itself.
            long t1 = System.currentTimeMillis();

            /**
             * 注意
             * 会出现stream is closed问题
             * 因为response.body().string()执行完 源码中会自动执行 response.body().close() 导致response被关闭
             */

            Response response = chain.proceed(chain.request());


            long t2 = System.currentTimeMillis();

            // The content type is saved before string() reads and closes the body, so the
            // replacement body at the end keeps the same media type.
            MediaType mediaType = response.body().contentType();
            // The whole response body is read into memory here, so after this the original body
            // cannot be read again.
            String content = response.body().string();
            RequestBody requestBody = request.body();
            String requestBodyString ="";
            if (requestBody != null) {
                // The request body is written into an in-memory Buffer so it can be logged; it is
                // decoded with the charset from its content type, or UTF-8 when that is absent.
                Buffer buffer = new Buffer();
                try {
                    requestBody.writeTo(buffer);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Charset UTF8 = Charset.forName("UTF-8");
                MediaType contentType = requestBody.contentType();
                requestBodyString = buffer.readString(contentType != null ? contentType.charset(UTF8) : UTF8);
            }

            try {
                // The detailed block is logged only when the response parses as a JSON object; a
                // JSON array or non-JSON body lands in the catch and only the request line is
                // logged.
                JSONObject jsonObject = new JSONObject(content);
                LogUtils.d("ApiClient", "----------Request Start----------------");
                LogUtils.d("ApiClient", "| " + request.toString());
                LogUtils.d("ApiClient", "| " + request.headers().toString());
                LogUtils.d("ApiClient", "" + requestBodyString);
                LogUtils.info("ApiClient", jsonObject.toString());
                LogUtils.d("ApiClient", "----------Request End:" + (t2 - t1) + "");
            } catch (JSONException e) {
                e.printStackTrace();
                LogUtils.d("ApiClient", request.toString());
            }

            // A new body is built from the saved string so that Retrofit converters downstream can
            // still read the content that was consumed above.
            return response.newBuilder()
                    .body(ResponseBody.create(mediaType, content))
                    .build();
        }
    };

}
