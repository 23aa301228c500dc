/*
 * Single callback delivering the market's category bar and recommended tags.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.MarketTag;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 宠物市场：分类条与推荐标签
 */
public interface MarketView {

    void showMarketTags(BaseResponse<List<MarketTag>> response);
}
