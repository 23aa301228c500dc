/*
 * Callbacks for the team-buy record page: it receives one raw page response, or a failure signal
 * that carries no detail.
 */
package cn.qualator.app.ui.record.view;

import cn.qualator.app.model.bean.TeamBuy;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 我的拼团记录
 */
public interface TeamBuyRecordView {

    void showTeamBuyRecords(BaseResponse<List<TeamBuy>> response);

    void onError();
}
