/*
 * Lists the user's browsing footprints of one object type, page by page, and deletes selected
 * ones, forwarding each raw response to FootprintGoodsView. The list load also tells the view on
 * failure, while the delete does not. The code matches FootprintPetPresenter and the list and
 * delete parts of FootprintPresenter, differing only in the view type.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import cn.qualator.app.model.bean.FootprintNewList;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.FootprintGoodsView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新版足迹（商品）：列表、删除
 */
public class FootprintGoodsPresenter extends BasePresenter<FootprintGoodsView> {

    public FootprintGoodsPresenter(FootprintGoodsView view) {
        super(view);
    }

    public void getFootprintList(int objectType, int page, int pageSize) {
        subscribe(model.getFootmarks(objectType, page, pageSize), new ApiObserver<List<FootprintNewList>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<FootprintNewList>> response) {
                view.onFootprintListLoaded(response);
            }
            @Override
            public void onError(Throwable e) {
                // The base error handling runs first, then the view is told that this page failed.
                super.onError(e);
                view.onError();
            }
        });
    }

    public void deleteFootprints(int objectType, List<Integer> footmarkIds) {
        Map<String, Object> map = new HashMap<>();
        map.put("objectType", objectType);
        // The body carries objectType together with the whole id list, so one request removes
        // several footprints; ids 5 and 9 go as footmarkIds holding 5 and 9.
        map.put("footmarkIds", footmarkIds);
        subscribe(model.deleteFootmarks(JsonBodies.fromMap(map)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onDeleteResult(response);
            }
        });
    }
}
