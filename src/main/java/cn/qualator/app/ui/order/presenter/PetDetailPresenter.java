/*
 * Backs a pet detail screen: it loads the pet's details and one page of its trends, reports user
 * actions to updateState, and changes a product's status. Each call is independent and reports to
 * its own view callback, so the screen can start the loads together. The two loads and
 * updateStatus pass failures to the view's onError after the observer's handling. submitStates
 * does not tell the view when it fails.
 */
package cn.qualator.app.ui.order.presenter;

import app.util.JsonBodies;

import app.net.api.ApiObserver;
import cn.qualator.app.model.bean.PetDetails;
import cn.qualator.app.model.bean.Trend;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.callback.PetDetailView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PetDetailPresenter extends BasePresenter<PetDetailView> {

    public PetDetailPresenter(PetDetailView view){
        super(view);
    }

    /**
     * Sends the same eight-key body as MomentPresenter.submitStatistics, with articleComment,
     * petProduct and appUser written as article_comment, pet_product and app_user. The answer goes
     * to onActionResult rather than onActionDone.
     */
    public void submitStates(int state,
                             int action,
                             int moments,
                             int comment,
                             int article,
                             int articleComment,
                             int petProduct,
                             int appUser
    ) {
        Map<String, Object> map = new HashMap<>();
        map.put("state", state);
        map.put("action", action);
        map.put("moments", moments);
        map.put("comment", comment);
        map.put("article", article);
        map.put("article_comment", articleComment);
        map.put("pet_product", petProduct);
        map.put("app_user", appUser);

        // Passes true as the observer's second argument, as the other updateState callers do,
        // while the reads in this class use the one-argument form.
        subscribe(model.updateState(JsonBodies.fromMap(map)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse result) {
                view.onActionResult(result);
            }

            // This override only calls super, so a failed state update never reaches the view.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * The trends of the pet with this id, as MomentPresenter loads them; both report to
     * onTrendsLoaded.
     */
    public void loadTrends(int id,
                           int page,
                           int pageSize){
        subscribe(model.getTrendsByPet(id, page, pageSize), new ApiObserver<List<Trend>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<Trend>> result) {
                view.onTrendsLoaded(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    public void loadPetDetails(int id){
        // A single pet is requested by id, yet the answer is typed as a list of PetDetails and is
        // passed to onPetDetailsLoaded whole.
        subscribe(model.getPetDetails(id), new ApiObserver<List<PetDetails>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<PetDetails>> result) {
                view.onPetDetailsLoaded(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }

    /**
     * The status travels in the JSON body, while the id is passed to updateProductStatus as its own
     * argument.
     */
    public void updateStatus(int id,
                             int status){
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        subscribe(model.updateProductStatus(
                JsonBodies.fromMap(map),
                id
        ), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse result) {
                // onStatusUpdated receives the bare BaseResponse, because this observer is typed
                // on BaseResponse rather than on a payload list.
                view.onStatusUpdated(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError();
            }
        });
    }
}
