/*
 * Shows one question with its author, text, pictures, like, answer and share counts, and a paged
 * list of answers with nested replies. From here the user can answer, reply, like, follow the
 * author, share, report or delete. Each action is sent through the presenter, which answers
 * asynchronously through the view callbacks in this class. Those callbacks patch the cached
 * question and the adapter rows in place instead of reloading the page. Click handlers first store
 * which answer, reply and reply list were touched, and what kind of target it was
 * (commentPosition, replyPosition, replyAdapter, likeTarget, reloadMode, commentMode). The
 * callback reads these fields when the response arrives, so it acts on whatever the latest click
 * stored.
 */
package cn.qualator.app.ui.group.activity;

import app.account.UserManager;
import app.util.LoginNavigator;
import app.util.AnalyticsParams;
import app.util.FormatUtils;
import app.util.AppUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import cn.qualator.app.R;
import cn.qualator.app.app.AppBootstrap;
import cn.qualator.app.dialog.CommentActionDialog;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.dialog.ShareMenuDialog;
import cn.qualator.app.dialog.ShareToFriendDialog;
import cn.qualator.app.listener.KeyboardUtils;
import cn.qualator.app.model.bean.Attention;
import cn.qualator.app.model.bean.ChatUserBean;
import cn.qualator.app.model.bean.QuestionComment;
import cn.qualator.app.model.bean.QuestionInfo;
import cn.qualator.app.model.bean.QuestionReply;
import cn.qualator.app.model.bean.ShareInfo;
import cn.qualator.app.model.bean.UserInfo;
import cn.qualator.app.model.event.RefreshQuestionListEvent;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.group.adapter.AnswerSecondAdapter;
import cn.qualator.app.ui.group.adapter.ImageAdapter;
import cn.qualator.app.ui.group.adapter.QuestionCommentAdapter;
import cn.qualator.app.ui.home.activity.ReportActivity;
import cn.qualator.app.ui.mvp.presenter.QuestionDetailsPresenter;
import cn.qualator.app.ui.mvp.view.QuestionDetailsView;
import cn.qualator.app.ui.mine.activity.ChatActivity;
import cn.qualator.app.ui.mine.activity.MerchantHomeActivity;
import cn.qualator.app.utils.glide.ImageLoader;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.SpaceItemDecoration;
import cn.qualator.app.widget.StaggerGridItemDecoration;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundTextView;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.model.EaseMessageShare;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.util.LogUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 问答详情
 */
public class QuestionDetailsActivity extends BaseActivity<QuestionDetailsPresenter> implements QuestionDetailsView {


    /**
     * Header views, bound by ButterKnife.bind in onCreate; bindQuestion fills them once the
     * question details arrive.
     */
    @BindView(R.id.img_head)
    RoundImageView imgHead;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.btn_attention)
    RoundTextView btnAttention;
    @BindView(R.id.txt_question)
    TextView txtQuestion;
    @BindView(R.id.txt_desc)
    TextView txtDesc;


    /**
     * Picture grid of the question; it is hidden when the question has no pictures.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.txt_time)
    TextView txtTime;
    /**
     * Shows the question's reviewed quantity, which counts answers and replies together, since the
     * reply callbacks change it too.
     */
    @BindView(R.id.txt_comment_count)
    TextView txtCommentCount;


    @BindView(R.id.txt_share_count)
    TextView txtShareCount;
    @BindView(R.id.img_like)
    ImageView imgLike;
    @BindView(R.id.txt_like_count)
    TextView txtLikeCount;

    /**
     * Composer shared by three targets: answering the question, replying to an answer, or replying
     * to a reply, as chosen by commentMode.
     */
    @BindView(R.id.edit_comment)
    EditText editComment;
    @BindView(R.id.txt_send)
    TextView txtSend;
    /**
     * Shown instead of the send button while the keyboard is hidden; the keyboard listener swaps
     * the two.
     */
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;

    /**
     * Vertical list of answers; each row owns its own nested reply list adapter.
     */
    @BindView(R.id.commentRecyclerView)
    RecyclerView commentRecyclerView;

    /**
     * Created once and reused; its text and listeners are set again on every show.
     */
    private CustomRoundDialog deleteQuestionDialog;
    /**
     * Read from the intent in initView; it stays 0 when the extra is missing.
     */
    private int questionId;

    /**
     * A new dialog is created on each showFollowDialog call. The follow-list callbacks fill this
     * field only when it is not null.
     */
    private ShareToFriendDialog followDialog;
    /**
     * Page of the follow list being requested. A failed load-more steps it back, so the next
     * load-more asks for the same page again.
     */
    private int pageNo;
    /**
     * Refresh layout of the follow dialog that last fired refresh or load-more. Until then it is
     * null, so the first-page load from showFollowDialog closes no indicator.
     */
    private RefreshLayout refreshLayout;
    /**
     * Author of the question, set in bindQuestion. It is null until the details load, so follow
     * and head taps do nothing before then.
     */
    private UserInfo user;

    /**
     * Views whose soft keyboard hideKeyboard closes. initCommentInput fills it with the composer
     * only.
     */
    private List<View> focusViews = new ArrayList<>();
    /**
     * Same list that is handed to imageAdapter; the preview opens over it at the tapped index.
     */
    private List<String> pictureUrls;
    private ImageAdapter imageAdapter;
    private QuestionCommentAdapter commentAdapter;
    /**
     * Reply list adapter of the answer row whose reply was last tapped. It is null until a reply
     * is tapped; reply mode 3 and like target 3 read it.
     */
    private AnswerSecondAdapter replyAdapter;
    /**
     * Position in commentAdapter of the last touched answer. The reply, like, delete and reload
     * callbacks all index with it.
     */
    private int commentPosition;
    /**
     * Position inside replyAdapter of the last touched reply.
     */
    private int replyPosition;
    private int likeTarget = 2; // 1 点赞 2:评论点赞 3：回复评论点赞
    private int commentMode = 1; // 1 回答问题 2 回复评论 3 回复回复
    /**
     * Last comment action sheet; onDestroy dismisses it.
     */
    private Dialog actionDialog;
    /**
     * Loaded question, null until onQuestionLoaded. The like, answer and reply callbacks read and
     * update its counters.
     */
    private QuestionInfo question;
    private int reloadMode = 0; // 0 展开回复 1 新增回复 2 删除回复
    private ShareMenuDialog moreDialog;
    /**
     * Rebuilt from scratch on each showMoreMenu call.
     */
    private List<String> menuItems = new ArrayList<>();
    private CustomRoundDialog deleteCommentDialog;

    /**
     * Asks for confirmation, then deletes a reply (reply true) or a whole answer. The result comes
     * back in onReplyDeleted or onCommentDeleted, which act on the row at commentPosition. The
     * listeners are replaced on every call, so the reused dialog always captures the current reply
     * flag and id.
     */
    private void showDeleteCommentDialog(boolean reply, int commentId) {

        if (deleteCommentDialog == null) {

            deleteCommentDialog = new CustomRoundDialog(this, 2);
        }
        deleteCommentDialog.setContentText("确定要删除吗？");
        deleteCommentDialog.setTitleGravity(Gravity.LEFT);
        deleteCommentDialog.setConfirmButton("删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reply) {

                    presenter.deleteReply(commentId);
                } else
                    presenter.deleteComment(commentId);

                deleteCommentDialog.dismiss();
            }
        });
        deleteCommentDialog.setCancelButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteCommentDialog.dismiss();
            }
        });
        deleteCommentDialog.show();
    }

    /**
     * Confirms and then deletes the whole question. onQuestionDeleted handles the result and
     * closes the screen on success.
     */
    private void showDeleteQuestionDialog() {

        if (deleteQuestionDialog == null) {

            deleteQuestionDialog = new CustomRoundDialog(this, 2);
        }
        deleteQuestionDialog.setContentText("确定要删除提问吗？");
        deleteQuestionDialog.setTitleGravity(Gravity.LEFT);
        deleteQuestionDialog.setConfirmButton("删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                presenter.deleteQuestion(questionId);

                deleteQuestionDialog.dismiss();
            }
        });
        deleteQuestionDialog.setCancelButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteQuestionDialog.dismiss();
            }
        });
        deleteQuestionDialog.show();
    }


    /**
     * Starts this screen for one question; initView reads the id back under the same key.
     */
    public static Intent newIntent(Context context, int questionId) {
        Intent intent = new Intent(context, QuestionDetailsActivity.class);
        intent.putExtra("questionId", questionId);
        return intent;
    }


    /**
     * Requests the details and the first page of 20 answers. Both load asynchronously and arrive
     * independently in onQuestionLoaded and onCommentsLoaded.
     */
    @Override
    public void initData() {
        super.initData();
        presenter.getQuestionDetail(questionId);

        presenter.getComments(questionId, 1, 20);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Must run before any send, because it wires the editor action and keyboard listeners that
        // reset commentMode.
        initCommentInput();
        // Uses imageAdapter, so it needs initView to have created the adapter first.
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ImagePreview.getInstance().setContext(QuestionDetailsActivity.this)

                        .setIndex(position)

                        .setShowDownButton(false)

                        .setImageList(pictureUrls)

                        .start();
            }
        });
        // Handles taps on child views inside an answer row; each branch reads the row's
        // QuestionComment.
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the switch so that the asynchronous callback for this tap finds
                // the same row.
                commentPosition = position;
                switch (view.getId()) {

                    // The row's page holds the last reply page loaded, so a row at page 0 asks for
                    // page 1, 50 replies per page.
                    case R.id.txt_all_num:
                        reloadMode = 0;
                        QuestionComment comment2 = commentAdapter.getItem(position);
                        int page2 = comment2.getPage() + 1;

                        presenter.getReplyComments(comment2.getProblemId(), comment2.getProblemReviewedId(), page2, 50);
                        break;

                    // Likes or unlikes depending on the row's current flag. likeTarget 2 sends the
                    // result in onLikeSuccess or onUnlikeSuccess to this answer row.
                    case R.id.ll_like:
                        likeTarget = 2;
                        QuestionComment comment = commentAdapter.getItem(position);
                        if (comment.isLiked()) {

                            presenter.unlike(comment.getProblemId(), comment.getProblemReviewedId());
                        } else {
                            presenter.like(comment.getProblemId(), comment.getProblemReviewedId());
                        }
                        break;

                    // Opens the home page of the answer's author when the row carries a user.
                    case R.id.img_head: {
                        QuestionComment questionComment = commentAdapter.getItem(position);
                        UserInfo user = questionComment.getUser();
                        if (user != null)
                            startActivity(MerchantHomeActivity.createIntent(QuestionDetailsActivity.this, user.getUserId()));
                    }
                    break;

                    // If the row is collapsed and already has loaded replies, it folds back: page
                    // reset to 0, an empty reply list handed to the adapter, and the row redrawn.
                    // Otherwise the next page is fetched. Example: a collapsed row at page 2
                    // resets to 0, and a row at page 0 requests page 1.
                    case R.id.rl_more:
                        reloadMode = 0;
                        QuestionComment comment1 = commentAdapter.getItem(position);
                        if (!comment1.isExpand() && comment1.getPage() > 0) {
                            comment1.setPage(0);
                            commentAdapter.setReplyList(new ArrayList<>());
                            commentAdapter.notifyItemChanged(position, comment1);
                        } else {
                            int page = comment1.getPage() + 1;
                            presenter.getReplyComments(comment1.getProblemId(), comment1.getProblemReviewedId(), page, 50);
                        }
                        break;

                    // Opens the action sheet with type 2, so a reply chosen there targets this
                    // answer, and reply false, so a delete goes through deleteComment.
                    case R.id.rl_parent_comment:
                        QuestionComment questionComment = commentAdapter.getItem(position);
                        UserInfo user = questionComment.getUser();
                        if (user != null) {

                            showCommentDialog(2, questionComment.getProblemReviewedId(), user.getUserId(), user.getNickname(), questionComment.getContent(), false);
                        }

                        break;
                }
            }
        });

        // Each answer row has its own reply adapter, and it is passed in together with both
        // positions.
        commentAdapter.setOnReplyChildClickListener(new QuestionCommentAdapter.OnReplyChildClickListener() {
            @Override
            public void onReplyChildClick(AnswerSecondAdapter adapter, int viewId, int parentPosition, int childPosition) {
                commentPosition = parentPosition;
                replyPosition = childPosition;
                // Kept so the later like and reply callbacks update this same nested list.
                replyAdapter = adapter;
                switch (viewId) {

                    // Opens the home page of the reply's author when the reply carries a user.
                    case R.id.img_head:
                        QuestionComment questionComment = replyAdapter.getItem(replyPosition);
                        UserInfo user = questionComment.getUser();
                        if (user != null)
                            startActivity(MerchantHomeActivity.createIntent(QuestionDetailsActivity.this, user.getUserId()));
                        break;

                    // likeTarget 3 sends the like result to the reply row in replyAdapter instead
                    // of the answer row.
                    case R.id.ll_like:
                        likeTarget = 3;
                        QuestionComment comment2 = replyAdapter.getItem(replyPosition);
                        if (comment2.isLiked()) {

                            presenter.unlike(comment2.getProblemId(), comment2.getProblemReviewedId());
                        } else {
                            presenter.like(comment2.getProblemId(), comment2.getProblemReviewedId());
                        }
                        break;

                    // Type 3 addresses the reply's author under the same parent answer; reply true
                    // sends a delete through deleteReply.
                    case R.id.rl_parent_comment:
                        QuestionComment questionComment1 = replyAdapter.getItem(replyPosition);
                        UserInfo user1 = questionComment1.getUser();
                        if (user1 != null) {

                            showCommentDialog(3, questionComment1.getProblemReviewedId(), user1.getUserId(), user1.getNickname(), questionComment1.getContent(), true);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // A missing extra gives 0, which is then used as the question id in every request.
        questionId = getIntent().getIntExtra("questionId", 0);

        // Three-column staggered grid for the question's pictures.
        recyclerView.setLayoutManager(new MyStaggerGridLayoutManger(this, 3, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new StaggerGridItemDecoration(this, 0, 0, 0, 0, 0, 3));
        imageAdapter = new ImageAdapter(this);
        recyclerView.setAdapter(imageAdapter);
        int spacing = AppUtils.dp2px(this, 8.0F);
        // Every item gets the same vertical spacing. The gap is shared across the spans so every
        // gap is spacing wide and the columns keep equal widths. For example, 8dp at density 3
        // gives 24px, so span 0 has left 24 and right 8, span 1 left 16 and right 16, span 2 left 8
        // and right 24.
        RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {


                // The cast holds only because this list uses a StaggeredGridLayoutManager;
                // getSpanIndex gives the column of the item.
                StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                int spanIndex = lp.getSpanIndex();
                outRect.top = spacing;
                outRect.bottom = spacing;

                int spanCount = ((StaggeredGridLayoutManager) parent.getLayoutManager()).getSpanCount();
                outRect.left = spacing - spanIndex * spacing / spanCount;
                outRect.right = (spanIndex + 1) * spacing / spanCount;
            }
        };
        recyclerView.addItemDecoration(decoration);


        // Answers are laid out in a plain vertical list.
        commentRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        commentRecyclerView.addItemDecoration(new SpaceItemDecoration(this, 0, 0, 0, 0, 0));

        // initListener attaches its listeners to this adapter, so it has to exist first.
        commentAdapter = new QuestionCommentAdapter(this);
        commentRecyclerView.setAdapter(commentAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_details;
    }

    @Override
    protected QuestionDetailsPresenter createPresenter() {
        return new QuestionDetailsPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the BindView fields and the OnClick handler to the inflated layout.
        ButterKnife.bind(this);
    }

    /**
     * One handler for the toolbar, the send button, the follow button, the author header and the
     * question like.
     */
    @OnClick({R.id.img_more,R.id.img_share,R.id.txt_send, R.id.btn_attention, R.id.img_back, R.id.rl_head, R.id.img_like})
    public void onClick(View v) {
        switch (v.getId()) {

            // Sending needs a login. The keyboard is hidden first, and text that is empty after
            // trim only shows a toast.
            case R.id.txt_send:
                if (UserManager.isLogin()) {


                    AppUtils.hideKeyboard(this, focusViews);
                    String comment = editComment.getText().toString().trim();
                    if (TextUtils.isEmpty(comment)) {
                        AppUtils.showToast("请输入内容");
                        return;
                    }
                    // Only used for the reply analytics event; the reply branches fill them in.
                    int problemId = 0;
                    int userId=0;
                    // Mode 1 answers the question. Mode 2 replies to the answer at
                    // commentPosition, addressed to its author. Mode 3 posts under the same parent
                    // answer but addresses the author of the tapped reply. Example: replying to
                    // user 42's reply under answer 7 sends addReply(questionId, 7, 42, text).
                    if (commentMode == 1) {

                        presenter.addComment(questionId, comment);
                    } else  {
                        if (commentMode == 2) {

                            QuestionComment questionComment = commentAdapter.getItem(commentPosition);
                            UserInfo user = questionComment.getUser();
                            if (user == null) return;
                            presenter.addReply(questionId, questionComment.getProblemReviewedId(), user.getUserId(), comment);
                            problemId = questionComment.getProblemReviewedId();
                            userId = user.getUserId();
                        } else if(commentMode == 3) {

                            // The parent answer supplies the thread id, and the reply supplies the
                            // addressee.
                            QuestionComment questionComment = commentAdapter.getItem(commentPosition);
                            QuestionComment questionReply = replyAdapter.getItem(replyPosition);
                            UserInfo user = questionReply.getUser();
                            if (user == null) return;
                            presenter.addReply(questionId, questionComment.getProblemReviewedId(), user.getUserId(), comment);
                            problemId = questionReply.getProblemReviewedId();
                            userId = user.getUserId();
                        }else {
                            // With any other mode nothing is sent and nothing is tracked.
                            return;
                        }
                        // The event is recorded when the request is sent, whether or not it later
                        // succeeds.
                        trackReplyEvent(problemId,userId);
                    }
                } else {

                    LoginNavigator.getInstance().toLogin(this);
                }
                break;
            // Share and more open the same menu.
            case R.id.img_share:
            case R.id.img_more:
                showMoreMenu();
                break;

            case R.id.btn_attention:
                // Guarded by AppUtils.isValidClick. Follow or unfollow is chosen from the author's
                // current flag, and onFollowToggled flips it.
                if (AppUtils.isValidClick()) {
                    if (!UserManager.isLogin()) {

                        LoginNavigator.getInstance().toLogin(this);
                    } else if (user != null) {
                        if (user.isFollowed()) {

                            presenter.unfollow(user.getUserId());
                        } else {

                            presenter.follow(user.getUserId());
                        }
                    }
                }
                break;
            case R.id.img_back:

                finish();
                break;
            // Opens the author's home page once the question has loaded.
            case R.id.rl_head:
                if (user != null)

                    startActivity(MerchantHomeActivity.createIntent(this, user.getUserId()));
                break;
            // Liking the question needs a login and a loaded question.
            case R.id.img_like:

                if (!UserManager.isLogin()) {

                    LoginNavigator.getInstance().toLogin(this);
                } else if (question != null) {
                    // likeTarget 1 sends the result to the header counters. The analytics toggle
                    // (1 like, 0 unlike) is recorded at request time.
                    likeTarget = 1;

                    if (question.isLiked()) {
                        presenter.unlike(question.getProblemId(), null);

                        trackPraiseEvent(0);
                    } else {
                        presenter.like(question.getProblemId(), null);

                        trackPraiseEvent(1);
                    }
                }
                break;
        }
    }

    /**
     * Touches only the follow-list paging state. It closes whichever indicator is running and
     * steps a failed load-more back. Example: pageNo 3 fails, becomes 2, and the next load-more
     * asks for 3 again.
     */
    @Override
    public void onError() {

        if (refreshLayout != null) {
            if (pageNo == 1) {

                refreshLayout.finishRefresh();
            } else {

                refreshLayout.finishLoadMore();
            }
        }
        if (pageNo > 1) {
            pageNo--;
        }
    }

    /**
     * Page 1 replaces the dialog's list and later pages append to it. A failure on a later page
     * rewinds pageNo just as onError does.
     */
    @Override
    public void onFollowersLoaded(BaseResponse<List<Attention>> response) {

        if (refreshLayout != null) {
            if (pageNo == 1) {

                refreshLayout.finishRefresh();
            } else {

                refreshLayout.finishLoadMore();
            }
        }
        if (response.isSuccess()) {
            if (response.isSuccess()) {
                List<Attention> attentions = response.getData();
                // If the dialog is null the loaded page is dropped.
                if (pageNo == 1) {

                    if (followDialog != null)
                        followDialog.setData(attentions);
                } else {

                    if (followDialog != null)
                        followDialog.addData(attentions);
                }
            }
        } else if (pageNo > 1) {
            pageNo--;
        }
    }

    /**
     * Flips the author's local followed flag and restyles the button to match; the two styles are
     * the same ones bindQuestion uses.
     */
    @Override
    public void onFollowToggled(BaseResponse response) {

        if (response.isSuccess()) {
            // The test reads the flag before it is flipped, so a followed author becomes
            // unfollowed here.
            if (user.isFollowed()) {

                btnAttention.setStrokeColor(ContextCompat.getColor(this, R.color.color_88A3CC_15));
                btnAttention.setTextColor(ContextCompat.getColor(this, R.color.color_88A3CC));
                btnAttention.setBackgroundColor(ContextCompat.getColor(this, R.color.color_88A3CC_15));
                user.setFollowed(false);
                btnAttention.setText("关注");
            } else {

                btnAttention.setStrokeColor(ContextCompat.getColor(this, R.color.color_9A9A9A));
                btnAttention.setTextColor(ContextCompat.getColor(this, R.color.color_676767));
                btnAttention.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                user.setFollowed(true);
                btnAttention.setText("已关注");
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }

    }

    /**
     * Posts RefreshQuestionListEvent so subscribed lists can reload, then closes this screen.
     */
    @Override
    public void onQuestionDeleted(BaseResponse response) {
        if (response.isSuccess()) {
            AppUtils.showToast("删除提问成功");
            EventBus.getDefault().post(new RefreshQuestionListEvent());
            finish();
        } else {

            AppUtils.showToast(response.getMsg());
        }
    }

    /**
     * Only the first item of the response is used. An empty list or a failed response leaves the
     * header unbound.
     */
    @Override
    public void onQuestionLoaded(BaseResponse<List<QuestionInfo>> response) {
        if (response.isSuccess()) {
            List<QuestionInfo> data = response.getData();
            if (data != null && data.size() > 0) {

                question = data.get(0);
                bindQuestion();
            }
        }
    }

    /**
     * Logs into the chat client as the current user, then loads conversations and opens a chat
     * with frUserId. Offline it returns without trying.
     */
    private void loginChatAndOpen(String mineUserId, String password, String frUserId) {

        if (!EaseCommonUtils.isNetWorkConnected(this)) return;
        EMClient.getInstance().login(mineUserId, password, new EMCallBack() {
            @Override
            public void onSuccess() {

                // Conversations are loaded before the chat screen opens, so it can show them.
                EMClient.getInstance().chatManager().loadAllConversations();

                ChatActivity.start(QuestionDetailsActivity.this, frUserId, 1);

            }

            @Override
            public void onError(final int i, final String s) {

                LogUtils.log("Message", i + "登录聊天服务器失败！");
                LogUtils.log("Message", i + s);
                // For any error code other than 200 the chat client is logged out.
                if (i != 200) {

                    EMClient.getInstance().logout(false);
                }
            }

            @Override
            public void onProgress(int i, String s) {
            }
        });
    }

    /**
     * Page 1 replaces the list, and setNewData also receives null as it comes. Later pages are
     * appended only when not null. initData and onCommentAdded request page 1 only.
     */
    @Override
    public void onCommentsLoaded(BaseResponse<List<QuestionComment>> response, int page) {
        if (response.isSuccess()) {

            List<QuestionComment> comments = response.getData();
            if (page == 1) {

                commentAdapter.setNewData(comments);
            } else if (comments != null) {

                commentAdapter.addData(comments);
            }
        } else
            AppUtils.showToast(response.getMsg());
    }

    /**
     * reloadMode says why replies were requested. Mode 0 expands a row. Mode 1 follows an added
     * reply and mode 2 a deleted one; both replace the row's replies with page 1 and adjust its
     * reply count by one.
     */
    @Override
    public void onReplyCommentsLoaded(BaseResponse<List<QuestionComment>> response, int page) {
        if (response.isSuccess()) {

            List<QuestionComment> comments = response.getData();

            if (reloadMode == 0) {

                // An empty page leaves the row's page unchanged, so the next expand asks for the
                // same page again.
                if (comments != null && comments.size() > 0) {
                    QuestionComment comment = commentAdapter.getItem(commentPosition);
                    comment.setPage(page);

                    commentAdapter.setReplyList(comments);
                    commentAdapter.notifyItemChanged(commentPosition, comment);
                }
            } else if (reloadMode == 1) {
                // The answer's own reply count goes up by one to match the reply just added.
                QuestionComment comment = commentAdapter.getItem(commentPosition);
                comment.setReviewedQuantity(comment.getReviewedQuantity() + 1);

                commentAdapter.setReplyList(comments);
                commentAdapter.notifyItemChanged(commentPosition, comment);
            } else if (reloadMode == 2) {


                // The answer's own reply count goes down by one to match the reply just deleted.
                QuestionComment comment = commentAdapter.getItem(commentPosition);
                comment.setReviewedQuantity(comment.getReviewedQuantity() - 1);
                commentAdapter.setReplyList(comments);
                commentAdapter.notifyItemChanged(commentPosition, comment);
            }
        } else {

            AppUtils.showToast(response.getMsg());
        }

    }


    /**
     * On success the header count goes up by one and the answers reload from page 1, which
     * discards pages loaded beyond the first.
     */
    @Override
    public void onCommentAdded(BaseResponse<List<QuestionReply>> response) {
        if (response.isSuccess()) {
            trackCommentEvent();

            int num = question.getReviewedQuantity() + 1;
            question.setReviewedQuantity(num);
            txtCommentCount.setText("共" + num + "条回答");


            presenter.getComments(questionId, 1, 20);
        } else {
            AppUtils.showToast(response.getMsg());

        }
    }

    /**
     * Each tracker builds a JSON map of ids, converts it with AnalyticsParams.toMap and sends it
     * as a named analytics event.
     */
    private void trackCommentEvent() {
        JSONObject params = new JSONObject();
        params.put("id", questionId);
        MobclickAgent.onEventObject(this, "forest.community.qa.comment", AnalyticsParams.toMap(params));
    }

    /**
     * questionCommentId is the answer's id in mode 2 and the reply's id in mode 3.
     */
    private void trackReplyEvent(int questionCommentId, int targetUserId) {
        JSONObject params = new JSONObject();
        params.put("id", questionId);
        params.put("comment", questionCommentId);
        params.put("target_user", targetUserId);
        MobclickAgent.onEventObject(this, "forest.community.qa.comment.reply", AnalyticsParams.toMap(params));
    }

    /**
     * toggle is 1 for a like and 0 for an unlike.
     */
    private void trackPraiseEvent(int toggle) {
        JSONObject params = new JSONObject();
        params.put("id", questionId);
        params.put("toggle", toggle);
        MobclickAgent.onEventObject(this, "forest.community.qa.praised", AnalyticsParams.toMap(params));
    }


    /**
     * Clears the composer and raises the header count, which also counts replies. It then reloads
     * page 1 of replies for the answer at commentPosition with reloadMode 1, so
     * onReplyCommentsLoaded also raises that answer's own count.
     */
    @Override
    public void onReplyAdded(BaseResponse response) {
        if (response.isSuccess()) {
            editComment.setText("");

            int num = question.getReviewedQuantity() + 1;
            question.setReviewedQuantity(num);
            txtCommentCount.setText("共" + num + "条回答");


            QuestionComment comment = commentAdapter.getItem(commentPosition);

            reloadMode = 1;
            presenter.getReplyComments(comment.getProblemId(), comment.getProblemReviewedId(), 1, 50);
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    /**
     * Mirrors onReplyAdded: the header count drops by one, and reloadMode 2 makes the reload lower
     * the answer's own reply count.
     */
    @Override
    public void onReplyDeleted(BaseResponse response) {

        if (response.isSuccess()) {
            AppUtils.showToast("删除成功");

            int num = question.getReviewedQuantity() - 1;
            txtCommentCount.setText("共" + num + "条回答");
            question.setReviewedQuantity(num);


            QuestionComment comment = commentAdapter.getItem(commentPosition);
            reloadMode = 2;
            presenter.getReplyComments(comment.getProblemId(), comment.getProblemReviewedId(), 1, 50);
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    /**
     * Removes the answer at commentPosition and takes it and all its replies off the header count.
     */
    @Override
    public void onCommentDeleted(BaseResponse response) {

        if (response.isSuccess()) {
            AppUtils.showToast("删除成功");

            QuestionComment comment = commentAdapter.getItem(commentPosition);
            // 删除评论时连同其下的回复一起扣除
            int num = question.getReviewedQuantity() - comment.getReviewedQuantity() - 1;
            // Clamped at zero. Example: 10 in total minus an answer with 3 replies gives 10 - 3 -
            // 1 = 6, and a result at or below 0 shows and stores 0.
            if (num <= 0) {
                txtCommentCount.setText("共0条回答");
                num = 0;
            } else {
                txtCommentCount.setText("共" + num + "条回答");
            }
            question.setReviewedQuantity(num);
            commentAdapter.remove(commentPosition);
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    /**
     * Requests the first page of followed users with an empty keyword, then builds the share
     * dialog. Results arrive in onFollowersLoaded, which fills followDialog.
     */
    private void showFollowDialog() {
        pageNo = 1;

        presenter.getFollowList("", UserManager.getUserId(), pageNo, 50);
        followDialog = ShareToFriendDialog.create(this);
        followDialog.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Stored so that onFollowersLoaded or onError can close this layout's indicator.
                QuestionDetailsActivity.this.refreshLayout = refreshLayout;
                pageNo = 1;
                presenter.getFollowList(followDialog.getKeyword(), UserManager.getUserId(), pageNo, 50);

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                QuestionDetailsActivity.this.refreshLayout = refreshLayout;
                // Optimistic advance; a failure steps it back.
                pageNo++;

                presenter.getFollowList(followDialog.getKeyword(), UserManager.getUserId(), pageNo, 50);
            }
        });

        // A search restarts paging at page 1 with the typed keyword.
        followDialog.setOnShareFriendListener(new ShareToFriendDialog.OnShareFriendListener() {
            @Override
            public void onSearch(String keyword) {
                pageNo = 1;

                presenter.getFollowList(keyword, UserManager.getUserId(), pageNo, 50);
            }

            @Override
            public void onShareToUser(Dialog dialog, Attention attention) {

                // Caches the recipient's id, name and avatar in the saved chat user map, keyed by
                // user id, before the chat opens.
                ChatUserBean chatUserBean = new ChatUserBean();
                chatUserBean.setUsername(String.valueOf(attention.getUserId()));
                chatUserBean.setAvatar(attention.getAvatar());
                chatUserBean.setNickname(attention.getNickname());
                Map<String, ChatUserBean> chatUserBeans = UserManager.getChatUsers();
                chatUserBeans.put(String.valueOf(attention.getUserId()), chatUserBean);
                UserManager.saveChatUsers(chatUserBeans);

                // If the chat client is already logged in, a share card is built from the
                // question: content as title, description, first picture, an event tag and a deep
                // link with the question id. Without a loaded question nothing opens.
                if (AppBootstrap.getInstance().isLoggedIn()) {

                    EaseMessageShare shareModel = new EaseMessageShare();
                    if (question != null) {
                        shareModel.setEaseTitle(question.getContent());
                        shareModel.setEaseDesc(question.getDescription());
                        if (question.getPictureUrls() != null && question.getPictureUrls().size() > 0) {
                            shareModel.setEaseImageUrl(question.getPictureUrls().get(0));

                        }
                        shareModel.setMessageBodyEvent("MessageShareQuestion");
                        shareModel.setEaseJumpUrl("exampleapp://links.example/community/question/detail?paramId=" + questionId);
                        ChatActivity.startWithShare(QuestionDetailsActivity.this, String.valueOf(attention.getUserId()), 1, shareModel);
                    }
                } else {

                    // Otherwise it logs in first; that path opens a plain chat with the recipient
                    // and sends no share card.
                    loginChatAndOpen(String.valueOf(UserManager.getUserId()), "CHAT_PASSWORD_PLACEHOLDER", String.valueOf(attention.getUserId()));
                }
            }
        });
        followDialog.showDialog();
    }

    private void showCommentDialog(int type, int problemCommentId, int userId, String name, String content, boolean reply) {
        actionDialog = CommentActionDialog.create(this, "@" + name + "：" + content, userId == UserManager.getUserId())
                .setOnItemClickListener((dialogs, position) -> {

                    // Position 1 switches the composer to reply to this comment and opens the
                    // keyboard after a 100 ms delay. Hiding the keyboard resets commentMode to 1,
                    // so the mode lasts only while it stays open.
                    if (position == 1) {
                        commentMode = type;

                        editComment.setHint("@ " + name);
                        editComment.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AppUtils.showKeyboard(QuestionDetailsActivity.this, editComment);
                            }
                        }, 100);
                    } else if (position == 2) {

                        // The comment is reported with report type 6 and its id; the question uses
                        // type 4.
                        if (UserManager.isLogin())

                            startActivity(ReportActivity.createIntent(this, 6, problemCommentId));
                        else {

                            LoginNavigator.getInstance().toLogin(this);
                        }

                    } else if (position == 3) {
                        // Position 3 asks for confirmation; reply decides which delete call
                        // follows.
                        if (UserManager.isLogin()) {

                            showDeleteCommentDialog(reply, problemCommentId);
                        } else {

                            LoginNavigator.getInstance().toLogin(this);
                        }
                    }
                })
                .showDialog();
    }

    /**
     * Builds the bottom menu and the share data. The first item is always the same; the second is
     * delete for the user's own question and report otherwise, and it is absent before the
     * question loads.
     */
    private void showMoreMenu() {
        menuItems.clear();
        menuItems.add("复制链接");

        if (question != null) {

            UserInfo user = question.getUser();
            if (user != null && user.getUserId() == UserManager.getUserId())
                menuItems.add("删除");
            else
                menuItems.add("举报");
        }
        moreDialog = ShareMenuDialog.create(this, menuItems, 0);

        if (question != null) {
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setTitle(question.getContent());
            shareInfo.setContent(question.getDescription());
            if (question.getPictureUrls() != null && question.getPictureUrls().size() > 0) {
                String pictureUrl = question.getPictureUrls().get(0);
                // Appends a 150 by 150 resize query unless the URL already has a resize
                // instruction. Example: a.jpg becomes
                // a.jpg?x-oss-process=image/resize,w_150,h_150.
                if (!pictureUrl.contains("x-oss-process=image/resize")) {
                    shareInfo.setImgUrl(pictureUrl+"?x-oss-process=image/resize,w_150,h_150");
                } else {
                    shareInfo.setImgUrl(pictureUrl);
                }


            }
            shareInfo.setUrl("https://links.example/share?q_answer=" + questionId);
            moreDialog.setShareInfo(shareInfo);
        }
        // Dispatch uses the dialog's position codes: 2 deletes, 1 reports, 7 opens the follow
        // share dialog, and any other position reports a share through the presenter.
        moreDialog.setOnShareListener((dialogs, position) -> {


            // No login check runs before the delete confirmation.
            if (position == 2) {
                showDeleteQuestionDialog();
            } else if (position == 1) {
                if (UserManager.isLogin()) {

                    if (question != null)
                        startActivity(ReportActivity.createIntent(this, 4, questionId));
                } else {

                    LoginNavigator.getInstance().toLogin(this);
                }
            } else if (position == 7) {
                if (UserManager.isLogin()) {

                    showFollowDialog();
                } else {

                    LoginNavigator.getInstance().toLogin(this);
                }
            } else {

                presenter.shareQuestion(questionId);
            }
        }).show();
    }


    /**
     * Fills the header from question. It also sets the user field, which the follow, head and menu
     * actions depend on.
     */
    private void bindQuestion() {
        if (question != null) {

            user = question.getUser();
            txtQuestion.setText(question.getContent());
            txtDesc.setText(question.getDescription());
            if (user != null) {

                // The follow button is hidden on the user's own question.
                if (UserManager.getUserId() == user.getUserId()) {
                    btnAttention.setVisibility(View.GONE);
                } else {
                    btnAttention.setVisibility(View.VISIBLE);


                    if (user.isFollowed()) {

                        btnAttention.setStrokeColor(ContextCompat.getColor(this, R.color.color_9A9A9A));
                        btnAttention.setTextColor(ContextCompat.getColor(this, R.color.color_676767));
                        btnAttention.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                        btnAttention.setText("已关注");
                    } else {

                        btnAttention.setStrokeColor(ContextCompat.getColor(this, R.color.color_88A3CC_15));
                        btnAttention.setTextColor(ContextCompat.getColor(this, R.color.color_88A3CC));
                        btnAttention.setBackgroundColor(ContextCompat.getColor(this, R.color.color_88A3CC_15));
                        btnAttention.setText("关注");
                    }
                }

                txtName.setText(user.getNickname());
                ImageLoader.loadImage(this, user.getAvatar(), imgHead, R.drawable.icon_default_avatar);
            }

            if (question.isLiked()) {
                imgLike.setImageResource(R.drawable.icon_attention);
            } else {

                imgLike.setImageResource(R.drawable.icon_attention_cancel);

            }
            txtLikeCount.setText(question.getLikedQuantity() + "");
            txtCommentCount.setText("共" + question.getReviewedQuantity() + "条回答");

            txtShareCount.setText(question.getSharedQuantity() + "");


            // Kept for the image preview in initListener.
            pictureUrls = question.getPictureUrls();


            if (pictureUrls != null && pictureUrls.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
            }

            // Passes the same list to the grid, so an empty list gives an empty grid.
            imageAdapter.setNewData(pictureUrls);


            // millis is the start of today: the current time minus the elapsed hours, minutes,
            // seconds and milliseconds. Example: at 14:30:15.200 it subtracts 52,215,000 + 200 ms.
            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            long millis = calendar.getTimeInMillis() - (calendar.get(Calendar.HOUR_OF_DAY) * 3600L + calendar.get(Calendar.MINUTE) * 60L + calendar.get(Calendar.SECOND)) * 1000L - calendar.get(Calendar.MILLISECOND);


            // The T separator of the timestamp becomes a space before parsing with FormatUtils
            // pattern 6.
            long timeMillis = FormatUtils.parseMillis(question.getCreateDateTime().replace("T", " "), 6);
            // Times before yesterday's midnight use format 3. Times in yesterday's 24 hours get a
            // yesterday prefix with format 5, and today's times use format 5 alone.
            if (timeMillis < (millis - 86400000L)) {
                txtTime.setText(FormatUtils.formatMillis(timeMillis, 3));
            } else if (timeMillis >= (millis - 86400000L) && timeMillis < millis) {
                txtTime.setText("昨天" + FormatUtils.formatMillis(timeMillis, 5));
            } else {
                txtTime.setText(FormatUtils.formatMillis(timeMillis, 5));
            }
        }
    }

    /**
     * likeTarget sends the result to an answer row (2), a reply row in replyAdapter (3) or the
     * question header. The count is raised by one locally, without a reload.
     */
    @Override
    public void onLikeSuccess(BaseResponse response) {

        if (response.isSuccess()) {

            if (likeTarget == 2) {
                QuestionComment comment = commentAdapter.getItem(commentPosition);
                int likedQuantity = comment.getLikedQuantity() + 1;
                comment.setLiked(true);
                comment.setLikedQuantity(likedQuantity);
                commentAdapter.notifyItemChanged(commentPosition, comment);
            } else if (likeTarget == 3) {

                QuestionComment comment = replyAdapter.getItem(replyPosition);
                int likedQuantity = comment.getLikedQuantity() + 1;
                comment.setLiked(true);
                comment.setLikedQuantity(likedQuantity);
                replyAdapter.notifyItemChanged(replyPosition, comment);
            } else {

                // The header icon and counter follow the local flag and count.
                int likedQuantity = question.getLikedQuantity();
                question.setLiked(true);
                int num = likedQuantity + 1;
                imgLike.setImageResource(R.drawable.icon_attention);
                question.setLikedQuantity(num);
                txtLikeCount.setText(num + "");
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    /**
     * Mirror of onLikeSuccess, taking one away from the count of the same target.
     */
    @Override
    public void onUnlikeSuccess(BaseResponse baseResponse) {

        if (baseResponse.isSuccess()) {

            if (likeTarget == 2) {
                QuestionComment comment = commentAdapter.getItem(commentPosition);
                int likedQuantity = comment.getLikedQuantity() - 1;
                comment.setLiked(false);
                comment.setLikedQuantity(likedQuantity);
                commentAdapter.notifyItemChanged(commentPosition, comment);
            } else if (likeTarget == 3) {

                QuestionComment comment = replyAdapter.getItem(replyPosition);
                int likedQuantity = comment.getLikedQuantity() - 1;
                comment.setLiked(false);
                comment.setLikedQuantity(likedQuantity);
                replyAdapter.notifyItemChanged(replyPosition, comment);
            } else {

                // The header icon and counter follow the local flag and count.
                int likedQuantity = question.getLikedQuantity();
                question.setLiked(false);
                int num = likedQuantity - 1;
                imgLike.setImageResource(R.drawable.icon_attention_cancel);
                question.setLikedQuantity(num);
                txtLikeCount.setText(num + "");


            }
        } else {
            AppUtils.showToast(baseResponse.getMsg());
        }
    }

    /**
     * Lets the keyboard's send action or Enter submit the composer just like the send button. It
     * also ties the keyboard's visibility to composer mode and button layout.
     */
    private void initCommentInput() {

        // Cleared first so a repeated call does not add the composer twice.
        focusViews.clear();
        focusViews.add(editComment);


        editComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (AppUtils.isValidClick()) {
                    // Only when isValidClick allows it. Returning true consumes the event, and
                    // false leaves other actions to default handling.
                    if (actionId == EditorInfo.IME_ACTION_SEND
                            || (event != null) && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        if (!UserManager.isLogin()) {

                            LoginNavigator.getInstance().toLogin(QuestionDetailsActivity.this);
                        } else {
                            AppUtils.hideKeyboard(QuestionDetailsActivity.this, focusViews);
                            String comment = editComment.getText().toString().trim();
                            if (TextUtils.isEmpty(comment)) {
                                AppUtils.showToast("请输入内容");
                                // The event is still consumed when nothing is sent.
                                return true;
                            }
                            if (commentMode == 1) {

                                presenter.addComment(questionId, comment);
                            } else {

                                if (commentMode == 2) {

                                    QuestionComment questionComment = commentAdapter.getItem(commentPosition);
                                    UserInfo user = questionComment.getUser();
                                    if (user == null) return true;
                                    presenter.addReply(questionId, questionComment.getProblemReviewedId(), user.getUserId(), comment);
                                    trackReplyEvent(questionComment.getProblemReviewedId(), user.getUserId());
                                } else if (commentMode == 3) {

                                    QuestionComment questionComment = commentAdapter.getItem(commentPosition);
                                    QuestionComment questionReply = replyAdapter.getItem(replyPosition);
                                    UserInfo user = questionReply.getUser();
                                    if (user == null) return true;
                                    presenter.addReply(questionId, questionComment.getProblemReviewedId(), user.getUserId(), comment);
                                    trackReplyEvent(questionReply.getProblemReviewedId(), user.getUserId());
                                }

                            }
                        }
                        // Consumed for a login redirect and for an unknown mode too.
                        return true;
                    }
                }
                return false;
            }
        });

        // Hiding the keyboard resets the composer to answer mode and clears its text, which drops
        // any draft and reply target. Showing it swaps the collect area for the send button.
        KeyboardUtils.setKeyboardListener(this, new KeyboardUtils.KeyboardVisibilityListener() {
            @Override
            public void onKeyboardHidden(int height) {

                editComment.setHint("快来写回答吧～");
                editComment.setText("");
                commentMode = 1;
                txtSend.setVisibility(View.GONE);
                llCollect.setVisibility(View.VISIBLE);
            }

            @Override
            public void onKeyboardShown(int height) {
                txtSend.setVisibility(View.VISIBLE);
                llCollect.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Dismisses the dialogs it holds and drops every dialog reference.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialogs are dismissed; the builders of the follow and more sheets are only dropped.
        if (followDialog != null) {
            followDialog = null;
        }
        if (deleteCommentDialog != null) {
            deleteCommentDialog.dismiss();
            deleteCommentDialog = null;
        }
        if (deleteQuestionDialog != null) {
            deleteQuestionDialog.dismiss();
            deleteQuestionDialog = null;
        }

        if (moreDialog != null) {
            moreDialog = null;
        }
        if (actionDialog != null) {
            actionDialog.dismiss();
            actionDialog = null;
        }
    }
}
