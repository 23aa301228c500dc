/*
 * Backs a store homepage for a StoreHomepageView with three separate requests: following or
 * unfollowing a store by id, paging through relationship lists, and loading the homepage data for
 * an id. Each reply goes unchanged to its own view method. None of the methods override onError,
 * so failures never reach the view.
 */
package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.model.bean.Attention;
import cn.qualator.app.model.bean.StoreHomepage;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.StoreHomepageView;
import app.net.api.ApiObserver;
import app.util.JsonBodies;

import java.util.HashMap;
import java.util.List;

public class StoreHomepagePresenter extends BasePresenter<StoreHomepageView> {

  public StoreHomepagePresenter(StoreHomepageView view) {
    super(view);
  }

  /**
   * 根据用户id关注用户
   */
  public void followStore(int id, boolean attentionState) {
    // The body carries only the boolean under "follow". The target id is passed as a separate
    // argument to bindRelevance, after the body.
    HashMap<String, Object> map = new HashMap<>();
    map.put("follow", attentionState);
    // This observer is built without the extra true argument that other JSON submissions here
    // pass.
    subscribe(model.bindRelevance(JsonBodies.fromMap(map), id), new ApiObserver<BaseResponse>(context) {
      @Override
      protected void handleResult(BaseResponse response) {
        view.showStoreResult(response);
      }
    });
  }

  public void fetchAttentions(final int type, String q, int page, int pageSize) {
    // type, q, page and pageSize go to getRelationships in the same order they arrive, and the
    // reply is shown through showStoreAttention.
    subscribe(model.getRelationships(type, q, page, pageSize), new ApiObserver<List<Attention>>(context) {
      @Override
      protected void handleResult(BaseResponse<List<Attention>> response) {
        view.showStoreAttention(response);
      }
    });
  }

  public void fetchStoreHomepages(int id) {
    subscribe(model.getStoreHomepage(id), new ApiObserver<List<StoreHomepage>>(context) {
      @Override
      protected void handleResult(BaseResponse<List<StoreHomepage>> response) {
        // The reply is forwarded as a list, even though only one store id is requested.
        view.showStoreHomepage(response);
      }
    });
  }
}
