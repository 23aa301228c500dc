/*
 * One callback receives the version check's full response, with its data as a list of version
 * entries.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.VersionInfo;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 关于：检查新版本
 */
public interface AboutView {

    void onVersionInfoLoaded(BaseResponse<List<VersionInfo>> response);
}
