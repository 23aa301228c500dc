/*
 * Serves a ProductPetView with two calls. fetchPetProducts loads pet products page by page, using
 * fixed filter arguments. submitContentState posts a state and action for batches of content ids,
 * and the reply goes to showProductResult. Both calls go through the inherited subscribe, and only
 * the page fetch calls the view's onError on failure.
 */
package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.model.bean.ProductPet;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.ProductPetView;
import app.net.api.ApiObserver;
import app.util.JsonBodies;

import java.util.HashMap;
import java.util.List;

public class PetProductPresenter extends BasePresenter<ProductPetView> {
  public PetProductPresenter(ProductPetView view) {
    super(view);
  }

  /**
   * A null list is still put into the map under its key, because HashMap accepts null values. How
   * the body represents it is left to JsonBodies.fromMap.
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
    params.put("moments", momentIds);
    params.put("comment", commentIds);
    params.put("article", articleIds);
    params.put("article_comment", articleCommentIds);
    params.put("pet_product", petProductIds);
    params.put("app_user", appUserIds);
    // On failure only super.onError runs, so the view gets no call and never learns that the state
    // change did not go through.
    subscribe(model.updateState(JsonBodies.fromMap(params)), new ApiObserver<BaseResponse>(context, true) {
      @Override
      protected void handleResult(BaseResponse response) {
        view.showProductResult(response);
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
      }
    });
  }

  public void fetchPetProducts(int page, int pageSize) {
    // The first two arguments are fixed at 2 and 0, so callers choose only the page and page size.
    subscribe(model.getProductListByState(2, 0, page, pageSize),
        new ApiObserver<List<ProductPet>>(context) {
          @Override
          protected void handleResult(BaseResponse<List<ProductPet>> response) {
            view.showProductPets(response);
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            view.onError();
          }
        });
  }
}
