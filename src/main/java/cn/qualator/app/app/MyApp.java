/*
 * Startup order: storage and logging are set up before BaseApp.onCreate, and the bootstrap runs
 * after it.
 */
package cn.qualator.app.app;

import cn.qualator.app.app.base.BaseApp;
import app.util.LogUtils;

public class MyApp extends BaseApp {

    @Override
    public void onCreate() {
        // 初始化存储
        StorageConfig.initStorage(this);
        LogUtils.init(false);
        super.onCreate();
        AppBootstrap.getInstance().init(this);
    }
}
