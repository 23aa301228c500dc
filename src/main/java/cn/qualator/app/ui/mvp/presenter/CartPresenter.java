/*
 * Drives a goods detail screen's cart and product requests: adding to and updating the cart,
 * collecting goods, deleting a cart entry, and loading details, activity prices and related goods.
 * Each method builds one request from the inherited model, subscribes it with an observer, and
 * forwards the response to a view callback, so results arrive only asynchronously. Failures of
 * collect, details and related goods also call view.onError after the base handling; the other
 * methods leave failures to the base observer alone.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.util.JsonBodies;

import cn.qualator.app.model.bean.CartAddResult;
import cn.qualator.app.model.bean.Goods;
import cn.qualator.app.model.bean.GoodsDetails;
import cn.qualator.app.model.bean.ProductDetailsInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.GoodsDetailView;

import app.net.api.ApiObserver;

import java.util.HashMap;
import java.util.List;

public class CartPresenter extends BasePresenter<GoodsDetailView> {

    public CartPresenter(GoodsDetailView view) {
        super(view);
    }

    public void addToCart(int id, int sku, int number) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sku", id);
        params.put("goods", sku);
        params.put("quantity", number);
        subscribe(model.addToCart(JsonBodies.fromMap(params)), new ApiObserver<List<CartAddResult>>(context, true) {
            @Override
            protected void handleResult(BaseResponse baseResponse) {
                view.onCartAddResult(baseResponse);
            }
        });
    }

    public void collectGoods(int id) {

        subscribe(model.collectGoods(id), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse baseResponse) {
                view.onCollectDone(baseResponse);
            }

            // super.onError runs first, so the base handling still happens before the view is
            // told.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    /**
     * type is sent as state, action as action and id as goods, all in one JSON body.
     */
    public void updateCart(int type, int action, int id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("state", type);
        params.put("action", action);
        params.put("goods", id);
        subscribe(model.updateState(JsonBodies.fromMap(params)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse baseResponse) {
                view.onCartUpdated(baseResponse);
            }

            // Overrides onError only to call super, so a failure never reaches the view.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Removes one cart entry; the view resets the spec's cart id in onCollectDone.
     */
    public void deleteCart(int cartId) {
        subscribe(model.deleteCartItem(cartId), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse baseResponse) {
                // Shares onCollectDone with collectGoods, so the view must know which request it
                // sent in order to read the response.
                view.onCollectDone(baseResponse);
            }
        });
    }

    /**
     * The failure path mirrors collectGoods: base handling first, then view.onError with no
     * details.
     */
    public void loadDetails(int id) {
        subscribe(model.getGoodsDetails(id), new ApiObserver<List<GoodsDetails>>(context) {
            @Override
            protected void handleResult(BaseResponse baseResponse) {
                view.onDetailsLoaded(baseResponse);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    /**
     * The goods as priced in an activity (flash sale, team buy, bargain): each sku with its activity price.
     */
    public void loadActivityPrices(int id, String activityId, String ruleId) {
        // activityId and ruleId are passed straight through as strings, and the response lists
        // ProductDetailsInfo rather than GoodsDetails.
        subscribe(model.getSpuDetails(id, activityId, ruleId), new ApiObserver<List<ProductDetailsInfo>>(context) {
            @Override
            protected void handleResult(BaseResponse baseResponse) {
                view.onActivityPricesLoaded(baseResponse);
            }
        });
    }

    /**
     * id is a list, so related goods for several ids come back in one paged call; page and size
     * pass through unchanged.
     */
    public void loadRelatedGoods(List<Integer> id, int page, int size) {
        subscribe(model.getRelatedGoods(id, page, size), new ApiObserver<List<Goods>>(context) {
            @Override
            protected void handleResult(BaseResponse baseResponse) {
                view.onRelatedGoodsLoaded(baseResponse);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }
}
