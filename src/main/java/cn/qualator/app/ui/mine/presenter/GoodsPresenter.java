/*
 * Changes the state of selected collected goods and loads the collected-goods list for a
 * GoodsView. updateGoods packs state, action and the id list into one JSON body. loadGoods
 * forwards its two integers to getFavoriteGoods as they are.
 */
package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.model.bean.Goods;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.GoodsView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

public class GoodsPresenter extends BasePresenter<GoodsView>{
    public GoodsPresenter(GoodsView view) {
        super(view);
    }

    public void updateGoods(int state, int action, List<Integer> id) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("state", state);
        maps.put("action", action);
        // The id list goes under the key goods rather than ids, so one request covers every
        // selected item.
        maps.put("goods", id);
        subscribe(model.updateState(JsonBodies.fromMap(maps)),
                new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.showGoodsResult(result);
            }

            // This override only calls super, so a failed update gets no view callback here,
            // unlike loadGoods, which also calls view.onError.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * The two arguments are the page number and the page size of the collected goods.
     */
    public void loadGoods(int state, int action){
        subscribe(model.getFavoriteGoods(state, action), new ApiObserver<List<Goods>>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.showGoods(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }
}
