package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.model.bean.Trend;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.TrendDetailView;
import app.net.api.ApiObserver;
import app.util.JsonBodies;

import java.util.HashMap;
import java.util.List;

/**
 * Loads trends and posts content state changes for a TrendDetailView. Unlike the other copies of
 * submitContentState, these observers are built without the second argument.
 */
public class TrendPresenter3 extends BasePresenter<TrendDetailView> {
  public TrendPresenter3(TrendDetailView view) {
    super(view);
  }

  public void submitContentState(
      final int moments,
      final int petProduct,
      List<Integer> ids_1,
      List<Integer> ids_2,
      List<Integer> ids_3,
      List<Integer> ids_4,
      List<Integer> ids_5,
      List<Integer> ids_6) {
    HashMap<String, Object> params = new HashMap<>();
    params.put("state", moments);
    params.put("action", petProduct);
    // ids_1 to ids_6 map in order to the six content keys, so keep the argument order in step with
    // them.
    params.put("moments", ids_1);
    params.put("comment", ids_2);
    params.put("article", ids_3);
    params.put("article_comment", ids_4);
    params.put("pet_product", ids_5);
    params.put("app_user", ids_6);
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

  public void submitContentCounts(
      final int moments,
      final int commentCount,
      final int articleCommentCount,
      final int makeMetCount,
      final int collectCount,
      final int supportCount,
      final int dislikeCount,
      final int innerForwardCount) {
    HashMap<String, Object> params = new HashMap<>();
    // Uses the same eight keys and endpoint as submitContentState, but the reply goes to
    // showTrendAction instead of showTrendResult. Every value is a primitive, so no entry can be
    // null.
    params.put("state", moments);
    params.put("action", commentCount);
    params.put("moments", articleCommentCount);
    params.put("comment", makeMetCount);
    params.put("article", collectCount);
    params.put("article_comment", supportCount);
    params.put("pet_product", dislikeCount);
    params.put("app_user", innerForwardCount);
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
    // The first argument is fixed at 2, while tgIds and page come from the caller.
    subscribe(model.getTrends(2, tgIds, page), new ApiObserver<List<Trend>>(context) {
      @Override
      protected void handleResult(BaseResponse<List<Trend>> response) {
        view.showTrendDetail(response);
      }

      @Override
      public void onError(Throwable e) {
        // Only this fetch also tells the view on failure. The two submit calls leave errors to the
        // base observer.
        super.onError(e);
        view.onError();
      }
    });
  }
}
