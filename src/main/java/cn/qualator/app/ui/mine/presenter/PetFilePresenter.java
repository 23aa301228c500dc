/*
 * Fetches one page of pet files for a PetFileView, forwarding the reply unchanged and reporting
 * failures through the view's onError.
 */
package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.model.bean.PetFile;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.PetFileView;
import app.net.api.ApiObserver;

import java.util.List;

public class PetFilePresenter extends BasePresenter<PetFileView> {
  public PetFilePresenter(PetFileView view) {
    super(view);
  }

  /**
   * 获取宠物档案
   */
  public void fetchPetFiles(int mobile, int page) {
    // mobile is an int and is passed straight through as the first argument, together with the
    // page number. No page size is sent.
    subscribe(model.getPetFiles(mobile, page), new ApiObserver<List<PetFile>>(context) {
      @Override
      protected void handleResult(BaseResponse<List<PetFile>> response) {
        view.showPetFiles(response);
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        view.onError();
      }
    });
  }
}
