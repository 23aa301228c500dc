/*
 * Callbacks for the paged exchange record list: each result arrives as one list, and onError
 * reports failures.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.ScoreGoodsRecord;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 积分兑换记录（分页）
 */
public interface ExchangeRecordView {

    void onExchangeRecordResult(BaseResponse<List<ScoreGoodsRecord>> response);

    void onError();
}
