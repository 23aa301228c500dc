/*
 * Deletes footprints in bulk and loads them page by page for a FootprintView. Deletion posts a
 * JSON body built from a map, while loading passes page number and size straight to getFootprints.
 * Each result is handed to the view untouched.
 */
package cn.qualator.app.ui.mine.presenter;

import cn.qualator.app.model.bean.FootprintList;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.view.FootprintView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

public class FootprintPresenter extends BasePresenter<FootprintView> {
    public FootprintPresenter(FootprintView view) {
        super(view);
    }

    public void deleteFootprints(List<Integer> ids) {
        Map<String, Object> maps = new HashMap<>();
        // The whole id list goes out as one value under ids, so one request deletes several
        // entries. An empty list still sends a request.
        maps.put("ids", ids);
        // This observer passes true as a second constructor argument, unlike the one in
        // loadFootprints.
        subscribe(model.deleteFootprint(JsonBodies.fromMap(maps)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.showFootprintResult(result);
            }
        });
    }

    public void loadFootprints(int pageNumber, int pageSize) {
        subscribe(model.getFootprints(pageNumber, pageSize),
                new ApiObserver<List<FootprintList>>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.showFootprints(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }
}
