/*
 * Callbacks for store introductions, merchant team lists and upload paths, plus an error signal.
 * The introduction page and upload path callbacks also receive a pageNo; the team page callback
 * does not.
 */
package cn.qualator.app.ui.view;

import cn.qualator.app.model.bean.MerchantTeam;
import cn.qualator.app.model.bean.StoreIntroduction;
import cn.qualator.app.model.bean.UploadPath;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

public interface MerchantView {

    void showIntroductionList(BaseResponse<List<StoreIntroduction>> data);

    void showIntroductionPage(BaseResponse<List<StoreIntroduction>> data, int pageNo);

    void showUploadPaths(BaseResponse<List<UploadPath>> data, int pageNo);

    void onError();

    void showMerchantTeam(BaseResponse<List<MerchantTeam>> data);

    void showMerchantTeamPage(BaseResponse<List<MerchantTeam>> data);

}
