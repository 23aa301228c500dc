/*
 * Drives question-and-answer screens for a LeaderView: questions, first-level answers, replies to
 * answers, posting, and uploading files. Each method builds a request from its arguments, either
 * as a JSON map through JsonBodies.fromMap or as multipart parts, and subscribes it to an
 * ApiObserver. handleResult forwards the BaseResponse to one view method. The comment and reply
 * loaders also return the int they were given, so the view can match each result to the request
 * that produced it.
 */
package cn.qualator.app.ui.community.presenter;

import app.net.api.ApiObserver;
import app.util.JsonBodies;

import cn.qualator.app.model.bean.LeaderComment;
import cn.qualator.app.model.bean.LeaderCommentSecond;
import cn.qualator.app.model.bean.LeaderQuestion;
import cn.qualator.app.model.bean.UploadPath;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.social.view.LeaderView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class LeaderPresenter extends BasePresenter<LeaderView> {


    public LeaderPresenter(LeaderView view) {
        super(view);
    }

    /**
     * Deletes an answer; the result is delivered through view.onCloseSuccess.
     */
    public void loadQuestionDetail(int question) {
        subscribe(model.deleteCommunityAnswer(question), new ApiObserver<BaseResponse>(context) {
            @Override
            protected void handleResult(BaseResponse data) {
                view.onCloseSuccess(data);
            }
        });
    }


    /**
     * Posts to the same updateState endpoint as the circle presenters, with the keys
     * question, answer and sub_answer in place of the circle ones.
     */
    public void submitLeaderAction(int state, int action, int question, int answer, int sub_answer) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("state", state);
        params.put("action", action);
        params.put("question", question);
        params.put("answer", answer);
        params.put("sub_answer", sub_answer);
        // This observer is built with the two-argument constructor and true, unlike the loaders in
        // this class, which use the context-only form.
        subscribe(model.updateState(JsonBodies.fromMap(params)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse data) {
                view.onSubmitSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                // Failures go only to ApiObserver's handling; onSubmitSuccess is the only callback
                // this request can make.
                super.onError(e);
            }
        });
    }

    /**
     * The arguments go out as question, page number and page size (callers pass 20); the page
     * number, named primary_answer here, is handed back with the result.
     */
    public void loadLeaderComments(int question, int primary_answer, int page) {
        subscribe(model.getQuestionAnswers(question, primary_answer, page), new ApiObserver<List<LeaderComment>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<LeaderComment>> data) {
                // primary_answer is captured by the anonymous observer when the request starts, so
                // each result carries the value passed to its own call even if several loads
                // overlap.
                view.showComments(data, primary_answer);
            }
        });
    }

    public void loadLeaderQuestions(int community, int page, int pageSize) {
        subscribe(model.getLeaderQuestions(community, page, pageSize), new ApiObserver<List<LeaderQuestion>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<LeaderQuestion>> data) {
                view.showQuestions(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Unlike the comment loaders, a failed question load also calls view.onError after
                // the base handling.
                view.onError();
            }
        });
    }

    /**
     * Same pairing as loadLeaderComments, for an answer's replies: the page comes back with the result.
     */
    public void loadLeaderSecondComments(int question, int primary_answer, int page) {
        subscribe(model.getQuestionSubAnswers(question, primary_answer, page), new ApiObserver<List<LeaderCommentSecond>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<LeaderCommentSecond>> data) {
                // The same capture applies: the int passed in is handed to showSecondComments
                // along with that call's result.
                view.showSecondComments(data, primary_answer);
            }
        });
    }

    public void submitLeaderComment(int question, String content, boolean isTop) {
        // is_top goes into the map as a boxed Boolean and content as given, including null, before
        // JsonBodies.fromMap builds the body.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("question", question);
        params.put("content", content);
        params.put("is_top", isTop);
        // The observer is typed on BaseResponse<List<LeaderComment>>, while handleResult receives
        // a raw BaseResponse and hands it to showLeaderComments as is.
        subscribe(model.addQuestionAnswer(JsonBodies.fromMap(params)), new ApiObserver<BaseResponse<List<LeaderComment>>>(context, true) {
            @Override
            protected void handleResult(BaseResponse data) {
                view.showLeaderComments(data);
            }
        });
    }

    public void replyComment(int primary_answer, int to_user, String content) {
        // The reply body carries three keys: the answer being replied to, the user being
        // addressed, and the text.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("primary_answer", primary_answer);
        params.put("to_user", to_user);
        params.put("content", content);

        subscribe(model.addSubQuestionAnswer(JsonBodies.fromMap(params)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse data) {
                view.onLikeSuccess(data);
            }
        });
    }


    public void publishPost(int community, String content, List<String> photos) {
        // photos is put into the map as the List object itself, so its entries are serialized
        // along with the other keys when the body is built.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("community", community);
        params.put("content", content);
        params.put("photos", photos);
        subscribe(model.addQuestion(JsonBodies.fromMap(params)), new ApiObserver<BaseResponse>(context, true) {
            @Override
            protected void handleResult(BaseResponse data) {
                view.onReplySuccess(data);
            }
        });
    }

    public void uploadFile(String filePath) {
        // Builds a multipart form with one part named "file"; only its list of parts is passed on,
        // not the built body.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        File file = new File(filePath);
        // 这个是文件
        RequestBody body = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), file);
        try {
            // The file name is URL-encoded as UTF-8 before it is used as the part's filename; for
            // example, "my photo.jpg" becomes "my+photo.jpg".
            builder.addFormDataPart("file", URLEncoder.encode(file.getName(), "utf-8"), body);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        List<MultipartBody.Part> parts = builder.build().parts();
        subscribe(model.uploadFile(parts), new ApiObserver<List<UploadPath>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<UploadPath>> data) {
                view.showUploadPaths(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed upload reaches the view through onError after the base handling, and
                // showUploadPaths is not called.
                view.onError();
            }
        });
    }
}
