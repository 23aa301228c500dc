/*
 * Turns a CollectShopView's requests into model calls and sends each reply back to that view.
 * fetchCollectShops loads favourite shops one page at a time for a given type. submitContentState
 * posts a state and action code together with several lists of ids. Each method passes an
 * observable and an ApiObserver to the inherited subscribe, and the observer's handleResult
 * forwards the response unchanged to the view.
 */
package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.model.bean.CollectShop;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.CollectShopView;
import app.net.api.ApiObserver;
import app.util.JsonBodies;

import java.util.HashMap;
import java.util.List;

/**
 * Loads collected shops page by page, and posts content state changes for a CollectShopView.
 */
public class CollectShopPresenter extends BasePresenter<CollectShopView> {
  public CollectShopPresenter(CollectShopView view) {
    super(view);
  }

  /**
   * Each id list goes under its own key, so a single request can cover moments, comments,
   * articles, article comments, pet products and users at once. The reply goes to
   * showCollectResult.
   */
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
    // This is the same body as PetProductPresenter.submitContentState. Only the view callback
    // differs.
    params.put("moments", momentIds);
    params.put("comment", commentIds);
    params.put("article", articleIds);
    params.put("article_comment", articleCommentIds);
    params.put("pet_product", petProductIds);
    params.put("app_user", appUserIds);
    subscribe(model.updateState(JsonBodies.fromMap(params)), new ApiObserver<BaseResponse>(context, true) {
      @Override
      protected void handleResult(BaseResponse response) {
        view.showCollectResult(response);
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
      }
    });
  }

  public void fetchCollectShops(int type, int page) {
    subscribe(model.getFavoriteShops(type, page), new ApiObserver<List<CollectShop>>(context) {
      @Override
      protected void handleResult(BaseResponse<List<CollectShop>> response) {
        view.showCollectShops(response);
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        // This runs after the base error handling so the view also learns that the page failed.
        // submitContentState gives the view no such callback on failure.
        view.onError();
      }
    });
  }
}
