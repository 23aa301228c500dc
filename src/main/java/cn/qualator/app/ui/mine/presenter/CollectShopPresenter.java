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
    // This is the same body as PetProductPresenter.submitContentState: ids_1 to ids_6 map in order
    // to the six content keys. Only the view callback differs.
    params.put("moments", ids_1);
    params.put("comment", ids_2);
    params.put("article", ids_3);
    params.put("article_comment", ids_4);
    params.put("pet_product", ids_5);
    params.put("app_user", ids_6);
    subscribe(model.updateState(JsonBodies.fromMap(params)), new ApiObserver<BaseResponse>(context, true) {
      @Override
      protected void handleResult(BaseResponse response) {
        view.showCollectResult(response);
      }

      @Override
      public void onError(Throwable e) {
        // On failure only the base handling runs, and the view is not told.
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
        view.onError();
      }
    });
  }
}
