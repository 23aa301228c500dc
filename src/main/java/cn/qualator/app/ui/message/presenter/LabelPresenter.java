/*
 * Reads all user tags and sends an updated tag list for a LabelView. Each request is passed with
 * an ApiObserver to the inherited subscribe, and its result is routed to one view callback.
 */
package cn.qualator.app.ui.message.presenter;

import app.util.JsonBodies;

import app.net.api.ApiObserver;
import cn.qualator.app.model.bean.Label;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.message.view.LabelView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加标签P
 */
public class LabelPresenter extends BasePresenter<LabelView> {

    public LabelPresenter(LabelView view) {
        super(view);
    }

    /**
     * 更新标签
     *
     * @param tags 标签集合
     */
    public void updateTags(List<Integer> tags) {
        // The list is stored under the key tags as given, with no check for null, empty or
        // duplicate IDs before it is sent.
        Map<String, Object> map = new HashMap<>();
        map.put("tags", tags);
        subscribe(model.updateUserTags(JsonBodies.fromMap(map)), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onLabelUpdated(result);
            }
        });
    }

    /**
     * 获取所有标签
     */
    public void loadLabels() {
        subscribe(model.getUserTags(), new ApiObserver<List<Label>>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.showLabels(result);
            }

        });
    }

}
