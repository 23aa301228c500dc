/*
 * Reads the conditions for applying as a creator expert and submits the application. The
 * submission posts a JSON body built from an optional caller-supplied map, and the reply goes to
 * onApplyResult.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import cn.qualator.app.model.bean.CreatorExpert;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.CreationExpertApplyView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 宠区达人申请：读取申请条件，提交申请
 */
public class CreationExpertApplyPresenter extends BasePresenter<CreationExpertApplyView> {

    public CreationExpertApplyPresenter(CreationExpertApplyView view) {
        super(view);
    }

    /**
     * The conditions come back as a list and are passed to onCreatorExpertLoaded unchanged.
     */
    public void loadCreatorExpert() {
        subscribe(model.getCreatorExpert(), new ApiObserver<List<CreatorExpert>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<CreatorExpert>> response) {
                view.onCreatorExpertLoaded(response);
            }
        });
    }

    /**
     * 提交申请；params 为附加字段，null 时只提交申请本身
     */
    public void applyCreatorExpert(Map<String, Object> params) {
        // A null map becomes an empty one, so the request still goes out with an empty body. A
        // non-null map is used as given, without copying.
        Map<String, Object> map = params == null ? new HashMap<>() : params;
        subscribe(model.applyCreatorExpert(JsonBodies.fromMap(map)), new ApiObserver(context) {
            @Override
            protected void handleResult(BaseResponse response) {
                view.onApplyResult(response);
            }
        });
    }
}
