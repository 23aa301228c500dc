/*
 * Serves a trend detail screen. fetchTrends loads trends page by page for a tag id.
 * submitContentState and submitContentCounts both call model.updateState with the same eight keys.
 * The first sends id lists and reports to showTrendResult. The second sends single ints and
 * reports to showTrendAction. Neither submit method tells the view when it fails.
 */
package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.model.bean.Trend;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.TrendDetailView;
import app.net.api.ApiObserver;
import app.util.JsonBodies;

import java.util.HashMap;
import java.util.List;

public class TrendPresenter3 extends BasePresenter<TrendDetailView> {
  public TrendPresenter3(TrendDetailView view) {
    super(view);
  }

  public void submitContentState(
      final int state,
      final int action,
      List<Integer> momentIds,
      List<Integer> commentIds,
      List<Integer> articleIds,
      List<Integer> articleCommentIds,
      List<Integer> petProductIds,
      List<Integer> appUserIds) {
    HashMap<String, Object> params = new HashMap<>();
    params.put("state", state);
    params.put("action", action);
    params.put("moments", momentIds);
    params.put("comment", commentIds);
    params.put("article", articleIds);
    params.put("article_comment", articleCommentIds);
    params.put("pet_product", petProductIds);
    params.put("app_user", appUserIds);
    // This observer is built without the true argument that CollectShopPresenter and
    // PetProductPresenter pass for the same request.
    subscribe(model.updateState(JsonBodies.fromMap(params)), new ApiObserver<BaseResponse>(context) {
      @Override
      protected void handleResult(BaseResponse response) {
        view.showTrendResult(response);
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
      }
    });
  }

  /**
   * This uses the same keys as submitContentState, but each value is one int rather than a list.
   * For example, moments=5 goes into the body as a bare number, not as a one-element list.
   */
  public void submitContentCounts(
      final int state,
      final int action,
      final int moments,
      final int comment,
      final int article,
      final int articleComment,
      final int petProduct,
      final int appUser) {
    HashMap<String, Object> params = new HashMap<>();
    params.put("state", state);
    params.put("action", action);
    params.put("moments", moments);
    params.put("comment", comment);
    params.put("article", article);
    params.put("article_comment", articleComment);
    params.put("pet_product", petProduct);
    params.put("app_user", appUser);
    // A separate view callback, showTrendAction, lets the view tell these replies apart from those
    // of submitContentState, even though both use updateState.
    subscribe(model.updateState(JsonBodies.fromMap(params)), new ApiObserver<BaseResponse>(context) {
      @Override
      protected void handleResult(BaseResponse response) {
        view.showTrendAction(response);
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
      }
    });
  }

  public void fetchTrends(int tgIds, int page) {
    // The first argument is fixed at 2, so callers choose only tgIds and the page. No page size is
    // sent.
    subscribe(model.getTrends(2, tgIds, page), new ApiObserver<List<Trend>>(context) {
      @Override
      protected void handleResult(BaseResponse<List<Trend>> response) {
        view.showTrendDetail(response);
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        // Only the trend fetch calls the view's onError; both submit methods stop after the base
        // handling.
        view.onError();
      }
    });
  }
}
