/*
 * A bottom dialog that shows the comment thread of one trend and lets the user post, reply, like,
 * delete and report comments, and open author pages. newInstance stores the trend id and starting
 * count, onCreate reads them and builds the presenter, and onCreateView inflates the layout, wires
 * the adapter and listeners, then asks the presenter for the first list. Click handlers record
 * which row was touched (selectedPosition, subCommentPosition, selectedSubComment, actionType,
 * replyMode) before calling the presenter. The CommentView callbacks later read those same fields
 * to find the row to update, so they must still point at that row when the result arrives.
 * pendingReload tells the shared second-level reload whether it follows a plain expand, a new
 * reply or a deletion.
 */
package cn.qualator.app.ui.group.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.UserManager;
import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.dialog.ReportDialog;
import cn.qualator.app.listener.CommentActionListener;
import cn.qualator.app.listener.KeyboardHeightProvider;
import cn.qualator.app.model.bean.Comment;
import cn.qualator.app.model.bean.CommentSecond;
import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.community.presenter.CommentActionPresenter;
import cn.qualator.app.ui.social.view.CommentView;
import cn.qualator.app.ui.home.adapter.ArticleSecondCommentAdapter;
import cn.qualator.app.ui.home.adapter.CommentListAdapter;
import cn.qualator.app.ui.mine.activity.LoginActivity;
import cn.qualator.app.ui.mine.activity.MerchantHomeActivity;
import cn.qualator.app.ui.mine.activity.PersonalMerchantActivity;
import cn.qualator.app.ui.mine.activity.UserInfoActivity;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements CommentView so the presenter created in onCreate can deliver every network result
 * back into this fragment.
 */
public class VideoDialogFragment extends DialogFragment implements CommentView {
    // 回复类型
    private static final int PARENT_COMMENT = 1;
    /**
     * Reply targets a top-level comment, chosen by tapping that comment's body.
     */
    private static final int SUB_COMMENT = 2;
    /**
     * Reply targets a second-level comment, chosen by tapping it inside the nested list; the
     * parent row still decides which comment id is sent.
     */
    private static final int SUB_SUB_COMMENT = 3;

    // 二级评论加载后的处理方式
    private static final int RELOAD_NONE = 0;
    /**
     * A reply was just posted, so the reloaded sub-comments also raise the total and the parent's
     * reply count by one.
     */
    private static final int RELOAD_ADD = 1;
    /**
     * A sub-comment was just deleted, so the reload lowers both counts by one.
     */
    private static final int RELOAD_DELETE = 2;

    /**
     * Total shown in the header; it starts from the "num" argument and is then changed locally on
     * each post, reply and delete instead of being re-read from the server.
     */
    private int commentCount;
    /**
     * Trend whose comments are loaded and to which top-level comments are posted; 0 if the
     * argument is missing.
     */
    private int trendId;

    private TextView commentCountView;
    private RecyclerView commentList;
    private CommentListAdapter commentAdapter;
    /**
     * Decides which presenter call the send key makes; it is reset to PARENT_COMMENT whenever the
     * keyboard closes.
     */
    private int replyMode = PARENT_COMMENT;

    private View rootView;
    /**
     * Adapter position of the top-level comment last acted on; later callbacks read it, so it has
     * to stay valid until the matching response comes back.
     */
    private int selectedPosition;

    /**
     * Position inside the nested adapter of the sub-comment being liked or deleted.
     */
    private int subCommentPosition;
    /**
     * Nested adapter that holds the sub-comment in subCommentPosition, kept so applyPraiseChange
     * can refresh that row.
     */
    private ArticleSecondCommentAdapter subCommentAdapter;

    /**
     * 1 means the pending like is for a top-level comment, 2 for a sub-comment; any other value
     * makes applyPraiseChange do nothing.
     */
    private int actionType;

    private EditText commentInput;
    private RelativeLayout inputLayout;

    /**
     * Views handed to the keyboard-hiding helper; it is rebuilt on each setupCommentInput call so
     * it holds only the input box.
     */
    private List<View> focusViews = new ArrayList<>();

    private CustomRoundDialog deleteDialog;
    private Activity activity;
    private CommentActionPresenter presenter;
    private CommentSecond selectedSubComment;
    private Dialog reportDialog;
    /**
     * Read and cleared by applySubComments; set by the reply and delete callbacks just before they
     * reload the sub-comments.
     */
    private int pendingReload = RELOAD_NONE;

    /**
     * Lets the host learn the new total after each change made in this dialog.
     */
    public interface CommentCountListener {
        void onCommentCountChanged(int count);
    }

    // 监听器
    private CommentCountListener countListener;

    /**
     * Puts both values in the arguments Bundle so they survive the fragment being re-created by
     * the system.
     */
    public static VideoDialogFragment newInstance(int trendId, int num) {
        VideoDialogFragment fragment = new VideoDialogFragment();
        Bundle args = new Bundle();
        args.putInt("trendId", trendId);
        args.putInt("num", num);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // The host context must be an Activity, otherwise this cast throws; it is stored before
        // onCreate so the presenter can use it.
        this.activity = (Activity) context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after onAttach has run, so activity is already set when it is given to the
        // presenter.
        presenter = new CommentActionPresenter(this);
        presenter.context = activity;

        if (getArguments() != null) {
            // Each value is read only when its key exists, leaving the field at 0 otherwise.
            if (getArguments() != null && getArguments().containsKey("trendId")) {
                trendId = getArguments().getInt("trendId", 0);
            }

            if (getArguments() != null && getArguments().containsKey("num")) {
                commentCount = getArguments().getInt("num", 0);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog();
        // Views are looked up here because initView, initData and initListener all use them.
        rootView = inflater.inflate(R.layout.dialog_player_comment, container, false);
        commentCountView = rootView.findViewById(R.id.txt_comment_num);
        commentList = rootView.findViewById(R.id.recyclerView);
        commentInput = rootView.findViewById(R.id.edit_comment);
        inputLayout = (RelativeLayout) rootView.findViewById(R.id.rl_input);
        // Order matters: initView creates the adapter that initListener registers on, and initData
        // starts the first load.
        initView();
        initData();
        initListener();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 获取对话框窗口并设置背景
        Window window = getDialog().getWindow();
        if (window != null) {
            // 设置白色背景
            window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
            // 设置对话框大小
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;  // 设置为底部
            params.width = WindowManager.LayoutParams.MATCH_PARENT;  // 设置宽度为全屏
            // Height is 70% of the screen, e.g. a 2000 px screen gives a 1400 px sheet anchored to
            // the bottom.
            params.height = (int) (AppUtils.getScreenHeight(activity) * 0.7f);  // 设置高度为屏幕的70%
            window.setAttributes(params);
        }
    }

    private void initView() {
        // Vertical, non-reversed list of top-level comments.
        commentList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        commentList.addItemDecoration(new SpaceItemDecoration(activity, 0, 0, 0, 0, 0));

        commentAdapter = new CommentListAdapter(activity, 1);
        commentList.setAdapter(commentAdapter);
    }

    private void initData() {
        presenter.loadComments(trendId);
    }

    /**
     * Configures what the send key does and how the box resets when the keyboard hides.
     */
    private void setupCommentInput() {
        focusViews.clear();
        focusViews.add(commentInput);
        commentInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // A throttled press is not consumed, so the editor handles the key itself.
                if (!AppUtils.isClickAllowed())
                    return false;
                //点击发送或回车键
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null &&
                        event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String commentContent = commentInput.getText().toString().trim();
                    // Whitespace-only text is rejected after trimming and the key is consumed so
                    // nothing else reacts.
                    if (TextUtils.isEmpty(commentContent)) {
                        AppUtils.showToast("请输入评论内容");
                        return true;
                    } else {
                        AppUtils.hideKeyboardForViews(activity, focusViews);
                    }
                    // Top-level posts go to the trend; both reply modes send the parent comment's
                    // id plus the id of the user being answered.
                    if (replyMode == PARENT_COMMENT) {
                        presenter.publishMomentsComment(trendId, commentContent);
                    } else if (replyMode == SUB_COMMENT) {
                        // 获取评论对象
                        Comment comment = commentAdapter.getItem(selectedPosition);
                        if (comment != null) {
                            Comment.UserInfo toUserInfo = comment.getUser_info();
                            if (toUserInfo != null) {
                                presenter.replyToComment(comment.getId(), toUserInfo.id, commentContent);
                            }
                        }
                    } else if (replyMode == SUB_SUB_COMMENT) {
                        // selectedSubComment comes from the last tap on a sub-comment, which also
                        // set selectedPosition to its parent row.
                        CommentSecond.UserInfo toUserInfo = selectedSubComment.getFrom_user_info();
                        if (toUserInfo != null) {
                            Comment comment = commentAdapter.getItem(selectedPosition);
                            presenter.replyToComment(comment.getId(), toUserInfo.getId(), commentContent);
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        // When the keyboard hides, the box returns to top-level mode with empty text, so a reply
        // target lasts only while the keyboard is open.
        KeyboardHeightProvider.attach(activity, new KeyboardHeightProvider.KeyboardHeightListener() {
            @Override
            public void onKeyboardOpened(int heightDiff) {
            }

            @Override
            public void onKeyboardClosed(int heightDiff) {
                commentInput.setHint("快来发表您的评论吧～");
                commentInput.setText("");
                replyMode = PARENT_COMMENT;
                commentInput.clearFocus();
            }
        });
    }

    private void initListener() {
        setupCommentInput();
        // Handles taps on child views of the top-level rows.
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the switch, so every branch and every later callback works on the
                // row just tapped.
                selectedPosition = position;
                switch (view.getId()) {
                    case R.id.ll_like:
                        if (!AppUtils.isClickAllowed()) {
                            return;
                        }
                        // 评论点赞功能
                        actionType = 1;
                        if (UserManager.isLoggedIn()) {
                            // 获取评论对象
                            Comment comment = commentAdapter.getItem(position);
                            // The second argument is 2 when the comment is already praised and 1
                            // when it is not; the fourth argument is 0 for a top-level like.
                            // onCollectSuccess then applies the flip locally through
                            // applyPraiseChange.
                            if (comment.isPraised()) {
                                presenter.updateSubCommentState(1, 2, comment.getId(), 0);
                            } else {
                                presenter.updateSubCommentState(1, 1, comment.getId(), 0);
                            }
                        } else {
                            activity.startActivity(LoginActivity.newIntent(activity));
                        }
                        break;

                    case R.id.img_head:
                        // 点击头像
                        Comment comment = commentAdapter.getItem(position);
                        if (comment != null) {
                            Comment.UserInfo userInfo = comment.getUser_info();
                            if (userInfo == null) {
                                return;
                            }

                            // 1 opens the personal merchant page, 2 opens the merchant home only
                            // when merchant info has an id above 0 and the user page otherwise, 99
                            // opens the user page, and any other value does nothing.
                            int certificationType = userInfo.certification_type;
                            if (certificationType == 1) {
                                // 个人商家首页
                                activity.startActivity(PersonalMerchantActivity.createIntent(activity, userInfo.id));
                            } else if (certificationType == 2) {
                                MerchantInfo merchantInfo = userInfo.merchant_info;
                                if (merchantInfo != null && merchantInfo.getId() > 0) {
                                    activity.startActivity(MerchantHomeActivity.createIntent(activity, userInfo.id));
                                } else {
                                    activity.startActivity(UserInfoActivity.newIntent(activity, userInfo.id));
                                }
                            } else if (certificationType == 99) {
                                // 用户详情页
                                activity.startActivity(UserInfoActivity.newIntent(activity, userInfo.id));
                            }
                        }

                        break;

                    case R.id.txt_all_num:
                        // 获取二级评论
                        Comment curComment = commentAdapter.getItem(position);
                        // Loads page 1 of this comment's replies; with pendingReload at
                        // RELOAD_NONE the result is stored on the row at selectedPosition.
                        presenter.loadSecondComments(curComment.getId(), 1, 3);
                        break;

                    case R.id.rl_parent_comment:
                        //评论回复评论
                        if (!AppUtils.isClickAllowed()) {
                            return;
                        }
                        // 获取评论对象
                        Comment repliedComment = commentAdapter.getItem(position);
                        if (repliedComment != null) {
                            Comment.UserInfo toUserInfo = repliedComment.getUser_info();
                            if (toUserInfo != null) {
                                // The hint shows the merchant name when the author has merchant
                                // info with an id above 0, otherwise the nickname.
                                replyMode = SUB_COMMENT;
                                MerchantInfo merchantInfo = toUserInfo.merchant_info;
                                if (merchantInfo != null && merchantInfo.getId() > 0) {
                                    commentInput.setHint("回复 @ " + merchantInfo.getMerchant_name());
                                } else {
                                    commentInput.setHint("回复 @ " + toUserInfo.nickname);
                                }
                                AppUtils.showKeyboard(activity, commentInput);
                            }
                        }
                        break;

                    case R.id.rl_more:
                        // 展开评论
                        Comment c = commentAdapter.getItem(position);
                        // A collapsed row that still holds loaded pages is reset to page 0 with an
                        // empty reply list; otherwise the next page is requested, e.g. page 1
                        // leads to a request for page 2.
                        if (!c.isExpand() && c.getPage() > 0) {
                            c.setPage(0);
                            commentAdapter.setSubComments(new ArrayList<>());
                            commentAdapter.notifyItemChanged(selectedPosition, c);
                        } else {
                            presenter.loadSecondComments(c.getId(), c.getPage() + 1, 100);
                        }
                        break;
                }
            }
        });

        commentAdapter.setChildClickListener(new CommentListAdapter.OnSubCommentClickListener() {
            @Override
            public void onSubCommentClick(ArticleSecondCommentAdapter headerAdapter, int viewId, int section, int position) {
                switch (viewId) {
                    case R.id.rl_parent_comment:
                        // The parent row is recorded so the reply is sent under that top-level
                        // comment's id.
                        selectedPosition = section;
                        selectedSubComment = headerAdapter.getItem(position);
                        CommentSecond.UserInfo toUserInfo = selectedSubComment.getFrom_user_info();
                        if (toUserInfo != null) {
                            replyMode = SUB_SUB_COMMENT;
                            MerchantInfo merchantInfo = toUserInfo.getMerchant_info();
                            if (merchantInfo != null && merchantInfo.getId() > 0) {
                                commentInput.setHint("回复 @ " + merchantInfo.getMerchant_name());
                            } else {
                                commentInput.setHint("回复 @ " + toUserInfo.getNickname());
                            }
                            AppUtils.showKeyboard(activity, commentInput);
                        }
                        break;

                    // Same routing by certification type as the top-level avatar tap, using the
                    // sub-comment author's fields.
                    case R.id.img_head:
                        // 点击头像
                        selectedSubComment = headerAdapter.getItem(position);
                        CommentSecond.UserInfo userInfo = selectedSubComment.getFrom_user_info();
                        if (userInfo != null) {
                            if (userInfo.getCertification_type() == 1) {
                                // 个人商家首页
                                activity.startActivity(PersonalMerchantActivity.createIntent(activity, userInfo.getId()));
                            } else if (userInfo.getCertification_type() == 2) {
                                // 获取商家信息
                                MerchantInfo merchantInfo = userInfo.getMerchant_info();
                                if (merchantInfo != null && merchantInfo.getId() > 0) {
                                    activity.startActivity(MerchantHomeActivity.createIntent(activity, userInfo.getId()));
                                } else {
                                    activity.startActivity(UserInfoActivity.newIntent(activity, userInfo.getId()));
                                }
                            } else if (userInfo.getCertification_type() == 99) {
                                // 用户详情页
                                activity.startActivity(UserInfoActivity.newIntent(activity, userInfo.getId()));
                            }
                        }
                        break;

                    case R.id.ll_like:
                        if (!AppUtils.isClickAllowed()) {
                            return;
                        }
                        // 评论点赞功能
                        actionType = 2;
                        subCommentPosition = position;
                        subCommentAdapter = headerAdapter;
                        CommentSecond comment = headerAdapter.getItem(position);
                        if (comment.isPraised()) {
                            // The third argument is 0 here, and the sub-comment id goes last.
                            presenter.updateSubCommentState(1, 2, 0, comment.getId());
                        } else {
                            presenter.updateSubCommentState(1, 1, 0, comment.getId());
                        }
                        break;
                }
            }
        });

        // Going by the code, the first callback deletes a sub-comment, the second opens the report
        // dialog and the third deletes a top-level comment; each needs a logged-in user, otherwise
        // login opens.
        commentAdapter.setActionListener(new CommentActionListener() {
            @Override
            public void onCommentReplyClicked(ArticleSecondCommentAdapter headerAdapter, int commentId, int section, int position) {
                // 删除二级评论
                if (UserManager.isLoggedIn()) {
                    // Stored so the delete callbacks and the following reload know which parent
                    // row to update.
                    subCommentAdapter = headerAdapter;
                    selectedPosition = section;
                    subCommentPosition = position;
                    showDeleteCommentDialog(commentId, false);
                } else {
                    activity.startActivity(LoginActivity.newIntent(activity));
                }
            }

            @Override
            public void onCommentRangeChanged(int commentId, int position) {
                // 举报
                if (UserManager.isLoggedIn()) {
                    showReportDialog(commentId, position);
                } else {
                    activity.startActivity(LoginActivity.newIntent(activity));
                }
            }

            @Override
            public void onCommentRemoved(int commentId, int position) {
                // 评论删除逻辑
                if (UserManager.isLoggedIn()) {
                    // The row is kept so onDeleteParentCommentSuccess can read its reply count and
                    // remove it.
                    selectedPosition = position;
                    showDeleteCommentDialog(commentId, true);
                } else {
                    activity.startActivity(LoginActivity.newIntent(activity));
                }
            }
        });
    }

    /**
     * One dialog instance is reused, but the confirm action is replaced on every call so it
     * captures the current commentId and isTopLevel.
     */
    private void showDeleteCommentDialog(int commentId, boolean isTopLevel) {
        if (deleteDialog == null) {
            deleteDialog = new CustomRoundDialog(activity, 2);
        }
        deleteDialog.setTitleText("确定要删除评论吗？");
        deleteDialog.setTitleGravity(Gravity.LEFT);

        deleteDialog.setConfirmButton("删除", v -> {
            // Top-level comments go through deleteComment, sub-comments through cancelComment.
            if (isTopLevel) {
                presenter.deleteComment(commentId);
            } else {
                presenter.cancelComment(commentId);
            }
            deleteDialog.dismiss();
        });

        deleteDialog.setCancelButton("取消", v -> deleteDialog.dismiss());
        deleteDialog.show();
    }

    /**
     * Builds the report dialog with a listener that forwards the chosen category and reason; the
     * dialog is kept so onDestroy can dismiss it.
     */
    private void showReportDialog(int subCommentId, int commentId) {
        reportDialog = ReportDialog.create(activity)
                .setOnReportListener((dialog, category, reason) -> {
                    reportComment(commentId, subCommentId, dialog, category, reason);
                }).build();
    }

    /**
     * Sends the report with an empty list as the last argument.
     */
    private void reportComment(int parentId, int itemId, Dialog dialog, int category, String reason) {
        presenter.reportContent(parentId, itemId, category, reason, new ArrayList<>());
    }

    /**
     * Updates the liked row locally instead of reloading: e.g. an unpraised comment with
     * praise_num 5 becomes praised with 6, and a praised one with 6 goes back to 5.
     */
    public void applyPraiseChange() {
        Object itemData;
        BaseQuickAdapter targetAdapter;
        int targetPosition;

        // actionType is 0 until the first like tap, so nothing changes if this runs before any
        // like.
        if (actionType == 1) {
            // 评论点赞处理
            Comment comment = commentAdapter.getItem(selectedPosition);
            int newPraiseNum = comment.getPraise_num();

            if (comment.isPraised()) {
                // 取消点赞
                comment.setPraised(false);
                newPraiseNum--;
            } else {
                // 添加点赞
                comment.setPraised(true);
                newPraiseNum++;
            }

            comment.setPraise_num(newPraiseNum);
            targetAdapter = commentAdapter;
            targetPosition = selectedPosition;
            itemData = comment;
        } else if (actionType == 2) {
            // 二级评论点赞处理
            if (subCommentAdapter == null) {
                return;
            }

            CommentSecond subComment = subCommentAdapter.getItem(subCommentPosition);
            int newPraiseNum = subComment.getPraise_num();

            if (subComment.isPraised()) {
                // 取消点赞
                subComment.setPraised(false);
                newPraiseNum--;
            } else {
                // 添加点赞
                subComment.setPraised(true);
                newPraiseNum++;
            }

            subComment.setPraise_num(newPraiseNum);
            targetAdapter = subCommentAdapter;
            targetPosition = subCommentPosition;
            itemData = subComment;
        } else {
            // 既不是评论也不是二级评论的点赞，直接返回
            return;
        }

        // 统一的UI更新逻辑
        targetAdapter.notifyItemChanged(targetPosition, itemData);
    }

    /**
     * A null listener is ignored, so an earlier listener stays in place.
     */
    public void setCommentCountListener(CommentCountListener listener) {
        if (listener != null) {
            this.countListener = listener;
        }
    }

    /**
     * Handles every second-level load; page is stored on the parent row so the "more" toggle knows
     * whether replies are loaded.
     */
    public void applySubComments(List<CommentSecond> response, int page) {
        if (pendingReload == RELOAD_NONE) {
            //展开评论
            Comment c = commentAdapter.getItem(selectedPosition);
            c.setPage(page);
            commentAdapter.setSubComments(response);
            commentAdapter.notifyItemChanged(selectedPosition, c);
        } else if (pendingReload == RELOAD_ADD) {
            //评论新增一个
            pendingReload = RELOAD_NONE;
            // E.g. a total of 10 becomes 11 and a parent with 2 replies shows 3, then the row
            // reloads from page 1.
            commentCount += 1;
            commentCountView.setText(activity.getString(R.string.topic_comment_count, commentCount));
            Comment curComment = commentAdapter.getItem(selectedPosition);
            // Expansion is only forced when the row was collapsed with nothing loaded, so the new
            // reply becomes visible.
            if (!curComment.isExpand() && curComment.getPage() == 0){
                curComment.setExpand(true);
            }
            curComment.setPage(1);
            int num = curComment.getSub_comments_num() + 1;

            curComment.setSub_comments_num(num);
            commentAdapter.setSubComments(response);
            commentAdapter.notifyItemChanged(selectedPosition, curComment);
        } else if (pendingReload == RELOAD_DELETE){
            //删除一个评论
            pendingReload = RELOAD_NONE;
            // E.g. a total of 10 becomes 9 and the parent's reply count drops from 3 to 2.
            commentCount -= 1;
            commentCountView.setText(activity.getString(R.string.topic_comment_count, commentCount));
            Comment curComment = commentAdapter.getItem(selectedPosition);
            int num = curComment.getSub_comments_num();
            if (!curComment.isExpand() && curComment.getPage() == 0) {
                curComment.setExpand(true);
            }

            curComment.setPage(1);
            num -= 1;
            curComment.setSub_comments_num(num);
            commentAdapter.setSubComments(response);
            commentAdapter.notifyItemChanged(selectedPosition, curComment);
        }
        // Runs in every branch, so a count listener must be set before any sub-comment load
        // completes.
        countListener.onCommentCountChanged(commentCount);
    }

    // 删除一级评论，评论总数同时减去其回复数
    @Override
    public void onDeleteParentCommentSuccess(BaseResponse response) {
        // Removing a top-level comment also removes its replies from the total: 20 comments minus
        // one with 4 replies gives 15, and the result never goes below 0.
        if (response.isSuccess()) {
            AppUtils.showToast("删除成功");
            int subCommentsNum = commentAdapter.getItem(selectedPosition).getSub_comments_num();
            commentCount = commentCount - subCommentsNum - 1;
            if (commentCount < 0) {
                commentCount = 0;
            }
            commentCountView.setText(getString(R.string.topic_comment_count, commentCount));
            countListener.onCommentCountChanged(commentCount);
            // Removed last because the reply count above is read from the item still in the
            // adapter.
            commentAdapter.remove(selectedPosition);
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onCommentCountChanged(BaseResponse response) {
        // A new top-level comment raises the total by one, and the whole list is reloaded to show
        // it.
        if (response.isSuccess()) {
            AppUtils.showToast("评论成功");
            commentInput.setHint("快来发表您的评论吧～");
            commentInput.setText("");
            commentCount += 1;
            commentCountView.setText(activity.getString(R.string.topic_comment_count, commentCount));
            countListener.onCommentCountChanged(commentCount);
            presenter.loadComments(trendId);
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onDeleteCommentSuccess(BaseResponse response) {
        if (response.isSuccess()) {
            AppUtils.showToast("删除成功");
            // The flag is set before the reload so applySubComments lowers the counts when page 1
            // of the parent's replies comes back.
            pendingReload = RELOAD_DELETE;
            Comment curComment = commentAdapter.getItem(selectedPosition);
            presenter.loadSecondComments(curComment.getId(), 1, 100);
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void showSecondComments(BaseResponse<List<CommentSecond>> responseBody, int page) {
        // Failed responses change nothing, including pendingReload.
        if (responseBody.isSuccess()) {
            applySubComments(responseBody.getData(), page);
        }
    }

    @Override
    public void showComments(BaseResponse<List<Comment>> responseBody) {
        if (responseBody.isSuccess()) {
            // The nested list is emptied before new data is set; the header uses the local
            // commentCount, not the size of the returned list.
            commentAdapter.setSubComments(new ArrayList<>());
            commentAdapter.setNewData(responseBody.getData());
            commentCountView.setText(activity.getString(R.string.topic_comment_count, commentCount));
        }
    }

    @Override
    public void onReportSuccess(BaseResponse response) {
        String message;
        if (response.isSuccess()){
            message = "举报成功";
        }else {
            message = response.getMsg();
        }
        AppUtils.showToast(message);
    }

    @Override
    public void onCollectSuccess(BaseResponse response) {
        // Only a successful response flips the like state shown on screen.
        if (response.isSuccess()) {
            applyPraiseChange();
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onShareSuccess(BaseResponse response) {
        // A successful reply clears the box, sets RELOAD_ADD and reloads page 1 of the replied
        // comment's replies so the new one appears and the counts go up.
        if (response.isSuccess()) {
            commentInput.setHint("快来发表您的评论吧～");
            commentInput.setText("");
            pendingReload = RELOAD_ADD;
            Comment comment = commentAdapter.getItem(selectedPosition);
            presenter.loadSecondComments(comment.getId(), 1, 100);
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onDestroy() {
        // Both dialogs are dismissed and the presenter is detached and cleared so no result
        // reaches this fragment after it is destroyed.
        super.onDestroy();
        // 释放资源
        if (deleteDialog != null) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
        if (reportDialog != null) {
            reportDialog.dismiss();
            reportDialog = null;
        }
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        rootView = null;
    }

}
