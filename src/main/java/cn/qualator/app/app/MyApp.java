package cn.qualator.app.app;

import cn.qualator.app.app.base.BaseApp;

public class MyApp extends BaseApp {

    @Override
    public void onCreate() {
        // 初始化存储
        StorageConfig.initStorage(this);
        d.p.a.a_2.h(false);
        // Storage is set up before BaseApp.onCreate runs.
        super.onCreate();
        AppBootstrap.getInstance().init(this);
    }
}
