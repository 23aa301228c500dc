/*
 * Shows a community's question list one page at a time and lets the user answer, praise, reply,
 * ask a question with images, or delete an answer, sending every request through the presenter.
 * The presenter reports back through the LeaderView callbacks in this class. initViews reads the
 * community id and builds the adapter, which initListener needs, and loadData, onRefresh and
 * loadNextPage request pages of 10. Several fields are shared between a click and its later
 * response: selectedPosition picks the question a response applies to, lastActionType tells
 * onSubmitSuccess which kind of praise finished, and pageIndex with loadingMore tracks paging and
 * rolls the page back on failure.
 */
package cn.qualator.app.ui.group.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.account.UserManager;
import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.dialog.AskQuestionDialog;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.dialog.InputEditDialog;
import cn.qualator.app.dialog.QuestionDetailDialog;
import cn.qualator.app.dialog.ShareDialogBuilder;
import cn.qualator.app.listener.PairActionListener;
import cn.qualator.app.listener.UploadListener;
import cn.qualator.app.model.bean.LeaderComment;
import cn.qualator.app.model.bean.LeaderCommentSecond;
import cn.qualator.app.model.bean.LeaderQuestion;
import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.model.bean.UploadPath;
import cn.qualator.app.model.bean.UserInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.group.adapter.QuestionAdapter;
import cn.qualator.app.ui.community.presenter.LeaderPresenter;
import cn.qualator.app.ui.mine.activity.LoginActivity;
import cn.qualator.app.ui.mine.activity.MerchantHomeActivity;
import cn.qualator.app.ui.mine.activity.PersonalMerchantActivity;
import cn.qualator.app.ui.mine.activity.UserInfoActivity;
import cn.qualator.app.utils.glide.GlideEngine;
import cn.qualator.app.widget.SpaceItemDecoration;
import cn.qualator.app.ui.social.view.LeaderView;

import com.csdn.roundview.RoundLinearLayout;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view and as the InputEditDialog listener, whose onSubmit posts the
 * typed answer.
 */
public class FameQAFragment extends BaseFragment<LeaderPresenter> implements LeaderView, InputEditDialog.InputListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_ask)
    RoundLinearLayout llAsk;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    /**
     * Told after a successful reply in onReplySuccess; while null, nobody is told.
     */
    private SubmitListener submitListener;
    private InputEditDialog inputDialog;
    private QuestionAdapter questionAdapter;
    /**
     * Adapter index of the last clicked row. onSubmit, onSubmitSuccess, showLeaderComments and the
     * reply dialog's loadReplies all read it, so it must still point at the same question when the
     * response arrives.
     */
    private int selectedPosition;
    /**
     * Set to 1 for a question praise, 2 for a comment praise and 3 for a reply praise;
     * onSubmitSuccess uses 2 or 3 to send the result to the reply dialog.
     */
    private int lastActionType;
    /**
     * Called when a page result or error arrives: onSecondaryAction for page 1, onPrimaryAction
     * for later pages.
     */
    private PairActionListener loadMoreListener;
    /**
     * Number of images the ask dialog already held when the album opened; the picker callback adds
     * it to the new selection to enforce the 9-image cap.
     */
    private int pickedImageCount;
    private AskQuestionDialog commentDialog;
    private CustomRoundDialog deleteDialog;
    private QuestionDetailDialog replyDialog;
    /**
     * Stays 0 when the arguments lack the "communityId" key.
     */
    private int communityId;

    /**
     * 是否隐藏提问按钮
     */
    private boolean askHidden;

    /**
     * Requested in pickPhotos before the album opens.
     */
    private String[] requiredPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * The id goes into the arguments under "communityId", and initViews reads it back from there.
     */
    public static FameQAFragment newInstance(int param) {
        FameQAFragment fameQAFragment = new FameQAFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("communityId", param);
        fameQAFragment.setArguments(bundle);
        return fameQAFragment;
    }


    /**
     * Page that was last requested, starting at 1; loadNextPage raises it before the request and a
     * failed later page lowers it again.
     */
    private int pageIndex = 1;
    /**
     * True only while a next-page request is in flight, so onError rolls back pageIndex only for a
     * failed load-more.
     */
    private boolean loadingMore;

    /**
     * Pre-increments the page, so from pageIndex 1 it requests page 2 with 10 items. When the
     * fragment is not added, neither the page nor the flag changes.
     */
    public void loadNextPage() {
        if (isAdded()) {
            loadingMore = true;
            presenter.loadLeaderQuestions(communityId, ++pageIndex, 10);
        }
    }

    /**
     * Hands a non-empty reply list to the reply dialog for that comment, and ignores a null or
     * empty one; it relies on showReplyDialog having created replyDialog.
     */
    @Override
    public void showSecondComments(BaseResponse<List<LeaderCommentSecond>> response, int commentId) {
        if (response.isSuccess()) {
            List<LeaderCommentSecond> comments = response.getData();
            if (comments != null && comments.size() > 0) {
                replyDialog.setReplies(comments, commentId);
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    /**
     * On success, it reloads the open reply dialog's replies so the new entry shows.
     */
    @Override
    public void onLikeSuccess(BaseResponse response) {
        if (response.isSuccess()) {
            AppUtils.showToast("回复完成");
            replyDialog.reloadReplies();
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    public interface SubmitListener {

        void onSubmitted();

    }

    /**
     * A null argument is ignored, so this setter cannot clear an existing listener.
     */
    public void setSubmitListener(SubmitListener submitListener) {
        if (submitListener != null) {
            this.submitListener = submitListener;
        }
    }

    public void setLoadMoreListener(PairActionListener loadMoreListener) {
        if (loadMoreListener != null) {
            this.loadMoreListener = loadMoreListener;
        }
    }

    /**
     * The community may load before this page's views exist; initViews then applies the kept
     * flag. Delete rights follow the hidden flag.
     */
    public void setAskHidden(boolean askHidden) {
        this.askHidden = askHidden;
        if (llAsk != null) llAsk.setVisibility(askHidden ? View.GONE : View.VISIBLE);
        if (questionAdapter != null) {
            questionAdapter.setCanDelete(askHidden);
        }
    }

    @Override
    public void onSubmit(String content) {
        LeaderQuestion leaderQuestion = questionAdapter.getItem(selectedPosition);
        presenter.submitLeaderComment(leaderQuestion.getId(), content, false);
    }


    /**
     * Stretches the answer dialog to the full display width on every call, then shows it with the
     * soft keyboard requested; inputDialog comes from initViews.
     */
    private void showAnswerInput() {
        // 定义dialog的宽度
        WindowManager m = activity.getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = inputDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth();    //宽度为屏幕宽度
        inputDialog.getWindow().setAttributes(p);     //设置生效

        inputDialog.setCancelable(true);
        inputDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        inputDialog.show();
        inputDialog.setHint("圈主快来回答吧！");
    }

    /**
     * Each call builds a new dialog and overwrites replyDialog, so the responses that use
     * replyDialog update the newest dialog. The listener keeps questionId for loading top-level
     * comments 20 per page.
     */
    private void showReplyDialog(int questionId, int answerNum) {
        replyDialog = new QuestionDetailDialog(getActivity(), answerNum);
        replyDialog.setListener(new QuestionDetailDialog.CommentListener() {
            @Override
            public void loadComments(int page) {
                presenter.loadLeaderComments(questionId, page, 20);
            }

            @Override
            public void onReply(int qusetionId, int replyId, String content) {
                presenter.replyComment(qusetionId, replyId, content);
            }

            @Override
            public void loadReplies(int commentId, int page, int replyCount) {
                // Before loading second-level replies, it writes replyCount into the selected
                // question's answer count and redraws that row.
                LeaderQuestion question = questionAdapter.getItem(selectedPosition);
                question.setAnswer_num(replyCount);
                questionAdapter.notifyItemChanged(selectedPosition, question);
                presenter.loadLeaderSecondComments(commentId, page, 20);
            }

            @Override
            public void onPraiseComment(int commentId, boolean isPraised) {
                // The second argument is 2 when the comment is already praised and 1 otherwise,
                // and the id goes in the comment slot; for praised comment 42 the call is (1, 2,
                // 0, 42, 0).
                lastActionType = 2;
                presenter.submitLeaderAction(1, isPraised ? 2 : 1, 0, commentId, 0);
            }

            @Override
            public void onPraiseReply(int replyId, boolean isPraised) {
                lastActionType = 3;
                // Same as the comment case, but the id goes in the fifth, reply slot.
                presenter.submitLeaderAction(1, isPraised ? 2 : 1, 0, 0, replyId);
            }
        });
        replyDialog.showDialog();
    }

    private void showShareDialog() {
        ShareDialogBuilder.create(activity, 0).setListener((dialog, way) -> {
        }).buildDialog();
    }

    /**
     * Both lists are cleared and refilled on each picker result.
     */
    private ArrayList<Photo> selectedPhotos = new ArrayList<>();
    private ArrayList<String> selectedPhotoPaths = new ArrayList<>();
    /**
     * 图片选择结果回调
     **/
    private SelectCallback photoPickerCallback = new SelectCallback() {
        @Override
        public void onResult(ArrayList<Photo> resultPhotos, ArrayList<String> selectedPhotoPaths1, boolean isOriginalPhoto) {
            selectedPhotos.clear();
            selectedPhotos.addAll(resultPhotos);

            selectedPhotoPaths.clear();
            selectedPhotoPaths.addAll(selectedPhotoPaths1);

            if (selectedPhotoPaths != null && selectedPhotoPaths.size() != 0) {
                if (selectedPhotoPaths.size() + pickedImageCount > 9) {
                    AppUtils.showToast("最多添加9张图片");
                    return;
                }

                for (int i = 0; i < selectedPhotoPaths.size(); i++) {
                    String path = selectedPhotoPaths.get(i);
                    presenter.uploadFile(path);
                }
            }
        }
    };

    /**
     * Opens the album only from the onUploadStart of the listener given to requestPermissions,
     * recording imgCount first; a single pick is capped at 9 photos with GIFs off.
     */
    private void pickPhotos(int imgCount) {
        requestPermissions(requiredPermissions, new UploadListener() {
            @Override
            public void onUploadStart() {
                pickedImageCount = imgCount;

                EasyPhotos.createAlbum(FameQAFragment.this.getActivity(),
                        true,
                        GlideEngine.getInstance())
                        .setCount(9)
                        .setPuzzleMenu(false)
                        .setCleanMenu(true)
                        .setGif(false)

                        .enableSingleCheckedBack(true)
                        .start(photoPickerCallback);
            }

            @Override
            public void onUploadCancel() {

            }

            @Override
            public void onUploadFiles(String[] onlineUrl) {

            }
        });
    }

    /**
     * Builds a fresh ask dialog each time. Its submit publishes the text and uploaded image paths
     * to communityId, and its image request passes the dialog's current count to pickPhotos.
     */
    private void showImageChooser() {
        commentDialog = AskQuestionDialog.create(getActivity());
        commentDialog.setListener(new AskQuestionDialog.PublishListener() {
            @Override
            public void onSubmit(String text, List<String> paths) {
                presenter.publishPost(communityId, text, paths);
            }

            @Override
            public void onPickImage(int count) {
                pickPhotos(count);
            }
        }).createDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fame_qa;
    }

    /**
     * Fills communityId, the adapter and the answer dialog, all of which later clicks and
     * responses use.
     */
    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);

        if(getArguments()!=null) {
            if(getArguments().containsKey("communityId")) {
                this.communityId = getArguments().getInt("communityId", 0);
            }
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        SpaceItemDecoration divider = new SpaceItemDecoration(getContext(), 0, 0, 0, 0, 0);
        recyclerView.addItemDecoration(divider);
        questionAdapter = new QuestionAdapter(getContext());
        recyclerView.setAdapter(questionAdapter);
        // Applies a flag stored by an earlier setAskHidden call, now that llAsk and the adapter
        // exist.
        setAskHidden(askHidden);

        // The answer dialog is created only once, so repeated initViews calls reuse it.
        if (inputDialog == null) {
            inputDialog = new InputEditDialog(this.activity, R.style.InputDialog, "圈主快来回答吧！");
            inputDialog.setListener(this);
        }


    }

    /**
     * Uses the current pageIndex, which is 1 on first load.
     */
    @Override
    protected void loadData() {
        presenter.loadLeaderQuestions(communityId, pageIndex, 10);
    }

    /**
     * On success it changes the praise state shown on screen. On failure it shows the server
     * message and changes nothing.
     */
    @Override
    public void onSubmitSuccess(BaseResponse response) {
        if (response.isSuccess()) {
            // Comment and reply praises came from the reply dialog, so that dialog toggles its own
            // like and the question row is left alone.
            if (lastActionType == 2 || lastActionType == 3) {
                replyDialog.toggleLike(lastActionType);
                return;
            }

            // Otherwise it was a question praise: flip the flag and move the count one step, so a
            // praised question at 5 becomes unpraised at 4.
            LeaderQuestion question = questionAdapter.getItem(selectedPosition);
            int praiseCount = question.getPraise_num();
            if (question.isPraised()) {
                question.setPraised(false);
                praiseCount--;
            } else {
                question.setPraised(true);
                praiseCount++;
            }
            question.setPraise_num(praiseCount);
            questionAdapter.notifyItemChanged(selectedPosition, question);
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    /**
     * Only the first returned URL is added to the ask dialog, which must already exist from
     * showImageChooser.
     */
    @Override
    public void showUploadPaths(BaseResponse<List<UploadPath>> response) {
        if (response.isSuccess()) {
            List<UploadPath> filePaths = response.getData();
            if (filePaths != null && filePaths.size() > 0) {
                String uploadedUrl = filePaths.get(0).getFile_url();
                commentDialog.addImage(uploadedUrl);
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onReplySuccess(BaseResponse response) {
        if (response.isSuccess()) {
            AppUtils.showToast("提交完成");
            if (submitListener != null) {
                submitListener.onSubmitted();
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    /**
     * Clears loadingMore and notifies loadMoreListener before checking success, so the list's
     * loading indicator stops either way.
     */
    @Override
    public void showQuestions(BaseResponse<List<LeaderQuestion>> response) {
        loadingMore = false;
        if (loadMoreListener != null) {
            if (pageIndex == 1) {
                loadMoreListener.onSecondaryAction();
            } else {
                loadMoreListener.onPrimaryAction();
            }
        }
        if (response.isSuccess()) {
            List<LeaderQuestion> questions = response.getData();
            // Page 1 replaces the adapter data and shows the empty layout for a null or empty
            // list; later pages append only a non-empty list.
            if (pageIndex == 1) {
                if (questions != null && questions.size() > 0) {
                    layoutEmpty.setVisibility(View.GONE);
                } else {
                    layoutEmpty.setVisibility(View.VISIBLE);
                }

                questionAdapter.setNewData(questions);
            } else {
                if (questions != null && questions.size() > 0) {
                    questionAdapter.addData(questions);
                }
            }
        } else if (pageIndex > 1) {
            pageIndex--;
        }
    }

    /**
     * On success, it reloads the list from page 1.
     */
    @Override
    public void onCloseSuccess(BaseResponse response) {
        if (response.isSuccess()) {
            onRefresh();
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    /**
     * Dropped when no reply dialog has been opened yet.
     */
    @Override
    public void showComments(BaseResponse<List<LeaderComment>> response, int totalReply) {
        if (response.isSuccess()) {
            List<LeaderComment> data = response.getData();
            if (replyDialog != null) {
                replyDialog.setComments(data, totalReply);
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    /**
     * Resets to page 1 and reloads; does nothing while the fragment is not added.
     */
    public void onRefresh() {
        if (isAdded()) {
            pageIndex = 1;
            presenter.loadLeaderQuestions(communityId, pageIndex, 10);
        }

    }

    /**
     * Rolls back the page only when a load-more was in flight, unlike the failed-response branch
     * in showQuestions.
     */
    @Override
    public void onError() {
        if (loadMoreListener != null) {
            if (pageIndex == 1) {
                loadMoreListener.onSecondaryAction();
            } else {
                loadMoreListener.onPrimaryAction();
            }
        }
        if (loadingMore && pageIndex > 1) {
            pageIndex--;
        }
        loadingMore = false;
    }

    @Override
    public void initListener() {
        super.initListener();
        // questionAdapter must already exist from initViews. Each click stores its position first,
        // so the handlers and later responses work on that row.
        questionAdapter.setChildClickListener(new QuestionAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(int id, int position) {
                selectedPosition = position;
                switch (id) {
                    // Answering needs a login; without one the user goes to the login screen
                    // instead.
                    case R.id.rl_message:
                    case R.id.txt_answer:
                        if (UserManager.isLoggedIn()) {
                            showAnswerInput();
                        } else {
                            startActivity(LoginActivity.newIntent(getActivity()));
                        }
                        break;
                    case R.id.rl_praise:
                        if (UserManager.isLoggedIn()) {
                            LeaderQuestion question = questionAdapter.getItem(position);
                            lastActionType = 1;
                            // Marks a question praise; the flag is 2 for an already praised
                            // question and 1 otherwise, and the id goes in the question slot.
                            presenter.submitLeaderAction(1, question.isPraised() ? 2 : 1, question.getId(), 0, 0);
                        } else {
                            startActivity(LoginActivity.newIntent(getActivity()));
                        }
                        break;
                    case R.id.ll_comment_1:
                        if (UserManager.isLoggedIn()) {
                            LeaderQuestion question = questionAdapter.getItem(position);
                            // Opens the reply dialog with the question id and its current answer
                            // count.
                            showReplyDialog(question.getId(), question.getAnswer_num());
                        } else {
                            startActivity(LoginActivity.newIntent(getActivity()));
                        }
                        break;
                    case R.id.rl_share:
                        showShareDialog();
                        break;
                    // No login is needed here. Certification type 1 opens the personal merchant
                    // page. Type 2 opens the merchant home when merchant info has a positive id,
                    // and the user page otherwise. Type 99 opens the user page, and any other type
                    // opens nothing.
                    case R.id.rl_user_title:
                        LeaderQuestion question = questionAdapter.getItem(position);
                        UserInfo userInfo = question.getUser_info();
                        if (userInfo != null) {
                            Intent intent = null;
                            if (userInfo.getCertification_type() == 1) {
                                intent = PersonalMerchantActivity.createIntent(activity, userInfo.getId());
                            } else if (userInfo.getCertification_type() == 2) {
                                MerchantInfo merchantInfo = userInfo.getMerchant_info();
                                if (merchantInfo != null && merchantInfo.getId() > 0) {
                                    intent = MerchantHomeActivity.createIntent(activity, userInfo.getId());
                                } else {
                                    intent = UserInfoActivity.newIntent(activity, userInfo.getId());
                                }
                            } else if (userInfo.getCertification_type() == 99) {
                                intent = UserInfoActivity.newIntent(activity, userInfo.getId());
                            }
                            if (intent != null) {
                                startActivity(intent);
                            }
                        }

                        break;
                    // Only the first answer's id is offered for deletion, and a question without
                    // answers does nothing.
                    case R.id.txt_delete:
                        if (UserManager.isLoggedIn()) {
                            LeaderQuestion question1 = questionAdapter.getItem(position);
                            List<LeaderComment> comments = question1.getAnswers();
                            if (comments != null && comments.size() > 0) {
                                LeaderComment comment = comments.get(0);
                                showDeleteConfirm(comment.getId());
                            }
                        } else {
                            startActivity(LoginActivity.newIntent(getActivity()));
                        }

                        break;
                }
            }
        });
    }

    /**
     * Replaces the selected question's answers with the returned list and raises its count by one,
     * so 3 becomes 4.
     */
    @Override
    public void showLeaderComments(BaseResponse<List<LeaderComment>> response) {
        if (response.isSuccess()) {
            AppUtils.showToast("回复完成");
            List<LeaderComment> comments = response.getData();
            LeaderQuestion question = questionAdapter.getItem(selectedPosition);
            question.setAnswers(comments);
            question.setAnswer_num(question.getAnswer_num() + 1);
            questionAdapter.notifyItemChanged(selectedPosition, question);
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    /**
     * The dialog is created once and reused, but both buttons are bound again on every call so
     * confirming acts on this commentId.
     */
    private void showDeleteConfirm(int commentId) {
        if (deleteDialog == null) {
            deleteDialog = new CustomRoundDialog(this.getActivity(), 2);
        }
        deleteDialog.setTitleText("确定要删除吗？");
        deleteDialog.setTitleGravity(Gravity.LEFT);
        deleteDialog.setConfirmButton("删除", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm button sends commentId to presenter.loadQuestionDetail, then closes
                // the dialog.
                presenter.loadQuestionDetail(commentId);
                deleteDialog.dismiss();
            }
        });
        deleteDialog.setCancelButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }

    @Override
    protected LeaderPresenter createPresenter() {
        return new LeaderPresenter(this);
    }

    /**
     * Bound to the txt_ask view; asking needs a login.
     */
    @OnClick(R.id.txt_ask)
    public void onClick() {
        if (UserManager.isLoggedIn()) {
            showImageChooser();
        } else {
            startActivity(LoginActivity.newIntent(getActivity()));
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the ask dialog reference so it is not kept after the fragment is destroyed.
        if (commentDialog != null) {

            commentDialog = null;
        }
    }


}
