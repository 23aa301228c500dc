package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.StatisticsList;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 创作者数据中心：近7日/近30日的动态、阅读、获赞、收藏、评论、粉丝
 */
public interface DataCenterView {

    void onStatisticsLoaded(BaseResponse<List<StatisticsList>> response);
}
