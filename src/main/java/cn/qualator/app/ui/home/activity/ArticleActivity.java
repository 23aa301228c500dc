/*
 * Shows one article: its title, time, like and collect counts and HTML body in a WebView, above a
 * list of top-level comments whose replies can be expanded inline. Taps, the send key and
 * refreshes go to the presenter, and the results come back through the CommunityView callbacks
 * that update the counters and adapter rows. Shared fields remember what the last request was for,
 * so each callback knows which row or counter to change: clickedPosition and secondCommentPosition
 * (the rows), commentMode (the reply target), pendingAction (which praise or collect) and
 * pendingRefreshType (why replies are being reloaded). initListener uses commentAdapter, so
 * initView must have created it first.
 */
package cn.qualator.app.ui.home.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.AppUtils;
import app.util.FormatUtils;
import app.account.UserManager;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.dialog.ReportDialog;
import cn.qualator.app.dialog.ShareDialogBuilder;
import cn.qualator.app.listener.CommentActionListener;
import cn.qualator.app.listener.KeyboardHeightProvider;
import cn.qualator.app.model.bean.Article;
import cn.qualator.app.model.bean.Comment;
import cn.qualator.app.model.bean.CommentSecond;
import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.model.bean.ShareInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.callback.CommunityView;
import cn.qualator.app.ui.home.adapter.ArticleSecondCommentAdapter;
import cn.qualator.app.ui.home.adapter.CommentListAdapter;
import cn.qualator.app.ui.mine.activity.LoginActivity;
import cn.qualator.app.ui.mine.activity.MerchantHomeActivity;
import cn.qualator.app.ui.mine.activity.PersonalMerchantActivity;
import cn.qualator.app.ui.mine.activity.UserInfoActivity;
import cn.qualator.app.ui.order.presenter.ArticleCommentPresenter;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章页
 */
public class ArticleActivity extends BaseActivity<ArticleCommentPresenter> implements CommunityView {

    /**
     * Read from the "articleId" extra in initView; it is 0 when the extra is missing. It is the id
     * used for every article and top-level comment request.
     */
    private int articleId;
    private String htmlContent;
    @BindView(R.id.edit_comment) EditText editComment;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.txt_title) TextView txtTitle;
    @BindView(R.id.txt_time) TextView txtTime;
    @BindView(R.id.txt_article_title) TextView txtArticleTitle;
    @BindView(R.id.txt_comment_count) TextView txtCommentCount;
    @BindView(R.id.webView) WebView webView;
    @BindView(R.id.img_right_1) ImageView imgRight1;
    @BindView(R.id.txt_message_num) TextView txtMessageNum;
    @BindView(R.id.txt_collect_num) TextView txtCollectNum;
    @BindView(R.id.txt_like_num) TextView txtLikeNum;
    @BindView(R.id.img_collect) ImageView imgCollect;
    @BindView(R.id.img_like) ImageView imgLike;
    @BindView(R.id.img_article_like) ImageView imgArticleLike;
    private ShareDialogBuilder shareDialog;
    private CommentListAdapter commentAdapter;
    private ArticleSecondCommentAdapter secondCommentAdapter;
    private Dialog commentDialog;
    private CustomRoundDialog deleteDialog;
    private Article article;
    /**
     * clickedPosition is the adapter index of the top-level comment last acted on, and
     * secondCommentPosition is the index inside secondCommentAdapter. The three counts copy the
     * article's numbers and are then changed locally after each successful action, not read back
     * from the server.
     */
    private int clickedPosition, commentCount, likeCount, collectCount, secondCommentPosition;
    /**
     * One of "article", "collect", "comment" or "SecondComment". It is set just before a praise or
     * collect request, and onPraiseToggled uses it to decide which item to flip.
     */
    private String pendingAction;
    /**
     * The send handler reads this to choose the request, and the keyboard-closed listener sets it
     * back to 1.
     */
    private int commentMode = 1;// 1评论 2回复（一级评论下面的评论） 3回复（二级评论下面的评论）
    /**
     * The reply that was tapped when commentMode is 3; its sender becomes the user the new reply
     * is addressed to.
     */
    private CommentSecond replyTarget;

    /**
     * Views whose keyboard is hidden after sending; it holds only editComment.
     */
    private List<View> inputViews = new ArrayList<>();

    // 发送评论之后需要分页加载评论数据
    private int pendingRefreshType = 0;
    /**
     * Builds the launch intent; initView reads the id back with a default of 0.
     */
    public static Intent createIntent(Context context, int articleId) {
        Intent intent = new Intent(context, ArticleActivity.class);
        intent.putExtra("articleId", articleId);
        return intent;
    }

    /**
     * Sets up the WebView that shows the article HTML. JavaScript is on, zoom is turned off, the
     * layout is single-column, caches and file access are off, and stored web data is wiped before
     * use.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @SuppressWarnings("deprecation")
    private void setupWebView() {
        WebSettings settings = webView.getSettings();
        webView.requestFocusFromTouch();
        webView.setHorizontalFadingEdgeEnabled(true);
        webView.setVerticalFadingEdgeEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//允许JS弹窗
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(true);
        settings.setLoadWithOverviewMode(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false); //隐藏缩放按钮
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 排版适应屏幕
        settings.supportMultipleWindows();
        settings.setSupportMultipleWindows(true);
        // Removes all web storage data held by the app's WebViews, so no state is left over from
        // an earlier page.
        WebStorage.getInstance().deleteAllData();
        settings.setDomStorageEnabled(false);
        settings.setDatabaseEnabled(false);
        settings.setAppCacheEnabled(false);
        settings.setAppCachePath(webView.getContext().getCacheDir().getAbsolutePath());
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setNeedInitialFocus(true);
        // Images load automatically only on KitKat and later; older versions start with automatic
        // image loading turned off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true);
        } else {
            settings.setLoadsImagesAutomatically(false);
        }
        // Mixed-content mode exists only from Lollipop on, so the call is guarded by the version
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.getSettings().setBlockNetworkImage(false);
        settings.setNeedInitialFocus(true);
        settings.setDefaultTextEncodingName("UTF-8");
        webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        settings.setJavaScriptEnabled(true);
        // Every link is loaded into this same WebView, and returning true stops the system from
        // passing the URL to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }
    /**
     * Sends a report on a comment. type and id come from the report dialog's caller, the reason is
     * the checked option, and an empty media list is sent. The dialog argument is not read.
     */
    private void submitReply(int type, int id, Dialog dialog, int reason, String reportText) {
        List<String> media = new ArrayList<>();
        presenter.reportContent(type, id, reason, reportText, media);
    }
    /**
     * The base URL and history URL are null, so the HTML is loaded as a standalone page in UTF-8.
     * It is called only after htmlContent has been set from the loaded article.
     */
    private void loadHtmlContent() {
        webView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
    }

    /**
     * Sets up sending from the keyboard. It also resets the reply mode when the keyboard closes,
     * so a later send goes back to commenting on the article unless a reply row is tapped again.
     */
    private void setupCommentInput() {
        inputViews.clear();
        inputViews.add(editComment);
        editComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // It reacts to the IME send action or a hardware Enter key. isClickAllowed
                // throttles repeated presses, and returning false lets any other action through.
                if (AppUtils.isClickAllowed() && (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    // A user who is not logged in is sent to login and the text stays in the box.
                    // True is returned, so the key is treated as handled.
                    if (!UserManager.isLoggedIn()) {
                        startActivity(LoginActivity.newIntent(ArticleActivity.this));
                        return true;
                    }
                    // 点击发送后隐藏键盘
                    AppUtils.hideKeyboardForViews(ArticleActivity.this, inputViews);
                    String content = editComment.getText().toString().trim();
                    // Blank or whitespace-only input shows a toast and sends nothing, but the
                    // keyboard has already been hidden.
                    if (TextUtils.isEmpty(content)) {
                        AppUtils.showToast("请输入评论内容");
                        return true;
                    }
                    // Mode 1 comments on the article. Mode 2 replies to the tapped top-level
                    // comment's author. Mode 3 still posts under that top-level comment, but
                    // addresses the reply to the sender of the tapped sub-reply.
                    if (commentMode == 1) {
                        presenter.postArticleComment(articleId, content);
                    } else if (commentMode == 2) {
                        Comment targetComment = commentAdapter.getItem(clickedPosition);
                        if (targetComment != null) {
                            Comment.UserInfo userInfo = targetComment.getUser_info();
                            if (userInfo != null) {
                                presenter.replyToComment(targetComment.getId(), userInfo.id, content);
                            }
                        }
                    } else if (commentMode == 3) {
                        // The top-level comment comes from clickedPosition, which the sub-comment
                        // click handler set together with replyTarget.
                        CommentSecond.UserInfo userInfo = replyTarget.getFrom_user_info();
                        if (userInfo != null) {
                            Comment targetComment = commentAdapter.getItem(clickedPosition);
                            presenter.replyToComment(targetComment.getId(), userInfo.getId(), content);
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        // Only the closed event does anything; the opened event is left empty.
        KeyboardHeightProvider.attach(this, new KeyboardHeightProvider.KeyboardHeightListener() {
            @Override
            public void onKeyboardOpened(int keyboardHeight) {
            }

            @Override
            public void onKeyboardClosed(int keyboardHeight) {
                // 键盘收起时恢复为评论文章
                commentMode = 1;
            }
        });
    }
    /**
     * The dialog is created once and reused, and its buttons are rebound on each call so the
     * latest id and type are used. Type 1 calls loadArticleDetail with the id, and any other type
     * calls deleteArticle. The dialog is dismissed right after the request is made, before any
     * reply arrives.
     */
    private void showDeleteCommentDialog(int id, int type) {
        if (deleteDialog == null) {
            deleteDialog = new CustomRoundDialog(this, 2);
        }
        deleteDialog.setTitleText("确定要删除评论吗？");
        deleteDialog.setTitleGravity(Gravity.LEFT);
        deleteDialog.setConfirmButton("删除", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 1) { // 1文章主评论，2子评论
                    presenter.loadArticleDetail(id);
                } else {
                    presenter.deleteArticle(id);
                }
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
    /**
     * Builds a new report dialog on each call and keeps it in commentDialog so onDestroy can
     * dismiss it. The report listener sends the id and type given here, with the chosen reason and
     * text, to submitReply.
     */
    private void showCommentDialog(int id, int type) {
        commentDialog = ReportDialog
                .create(this)
                .setOnReportListener((dialog, checkRadio, reportText) -> {
                    submitReply(type, id, dialog, checkRadio, reportText);
                })
                .build();
    }
    /**
     * A new share builder is made on each tap. Share info (title as both title and text, and a
     * link with the article id) is set only once the article has loaded; otherwise the dialog is
     * built without it.
     */
    private void showShareDialog() {
        shareDialog = ShareDialogBuilder.create(this, 4);
        if (article != null) {
            ShareInfo info = new ShareInfo();
            info.setTitle(article.getTitle());
            info.setContent(article.getTitle());
            info.setUrl("https://d.sample-host.example/share?article=" + article.getId());
            shareDialog.setShareInfo(info);
        }
        shareDialog.setListener((dialog, position) -> {

        }).buildDialog();
    }

    /**
     * Handles a successful comment post by clearing the input and reloading the first 100 replies
     * of the comment at clickedPosition. pendingRefreshType 1 tells onSubCommentsLoaded to add one
     * to the counters.
     */
    @Override
    public void onCommentPosted(BaseResponse response) {
        if (response.isSuccess()) {
            AppUtils.showToast("评论成功");
            editComment.setHint("快来评论吧～");
            editComment.setText("");
            pendingRefreshType = 1;
            // clickedPosition must point to a valid row here; the result of getItem is used
            // without a null check.
            Comment comment = commentAdapter.getItem(clickedPosition);
            // 重新加载该评论的回复
            presenter.loadSubComments(comment.getId(), 1, 100);
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    protected ArticleCommentPresenter createPresenter() {
        return new ArticleCommentPresenter(this);
    }

    /**
     * On success the article comment count goes up by one in both labels, and the whole comment
     * list is reloaded from the server rather than patched in place.
     */
    @Override
    public void onReplyPosted(BaseResponse response) {
        if (response.isSuccess()) {
            AppUtils.showToast("评论成功");
            editComment.setHint("快来评论吧～");
            editComment.setText("");
            commentCount ++;
            txtMessageNum.setText(commentCount + "");
            txtCommentCount.setText(getString(R.string.topic_comment_count, commentCount));
            // 重新加载评论
            presenter.loadComments(articleId);
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    /**
     * The refresh spinner is stopped whether or not the request worked. Only the first article in
     * the returned list is used, and an empty or null list leaves the screen unchanged.
     */
    @Override
    public void onArticleLoaded(BaseResponse<List<Article>> listBaseResponse) {
        refreshLayout.finishRefresh(); // 刷新完成
        if (listBaseResponse.isSuccess()) {
            List<Article> list = listBaseResponse.getData();
            if (list != null && list.size() > 0) {
                article = list.get(0);
                if (article != null) {
                    txtTitle.setText(article.getTitle());
                    txtArticleTitle.setText(article.getTitle());
                    // These local counters are the starting values that onPraiseToggled and the
                    // comment callbacks later add to and subtract from.
                    commentCount = article.getComments_num();
                    txtMessageNum.setText(commentCount + "");
                    txtCommentCount.setText(getString(R.string.topic_comment_count, commentCount));
                    collectCount = article.getCollect_num();
                    txtCollectNum.setText("" + collectCount);
                    likeCount = article.getPraise_num();
                    txtLikeNum.setText("" + likeCount);
                    htmlContent = article.getContent();
                    loadHtmlContent();
                    // The 'T' between date and time is replaced by a space before the text is
                    // parsed and reformatted through FormatUtils. An empty value leaves the time
                    // label as it was.
                    if (!TextUtils.isEmpty(article.getCreated_at())) {
                        txtTime.setText(FormatUtils.formatDate(FormatUtils.parseDate(
                                article.getCreated_at().replace("T", " "), 6), 3));
                    }
                    imgCollect.setImageResource(article.isCollected() ? R.drawable.icon_collect : R.drawable.icon_collect_cancel);
                    // Both like icons reflect the same praised flag, so the header icon and the
                    // bottom-bar icon stay in step.
                    imgArticleLike.setImageResource(article.isPraised() ? R.drawable.icon_attention : R.drawable.icon_attention_cancel);
                    imgLike.setImageResource(article.isPraised() ? R.drawable.icon_attention : R.drawable.icon_attention_cancel);
                }
            }
        }
    }

    /**
     * Removes the top-level comment at clickedPosition after a successful delete. clickedPosition
     * was set by onCommentRemoved before the dialog opened.
     */
    @Override
    public void onCommentDeleted(BaseResponse response) {
        if (response.isSuccess()) {
            AppUtils.showToast("删除成功");
            // 删除文章评论成功
            Comment comment = commentAdapter.getItem(clickedPosition);
            // The comment itself and its sub-comments are subtracted, and the result is clamped at
            // zero. For example, a count of 5 with 7 sub-comments gives -3, which is stored as 0.
            commentCount -= comment.getSub_comments_num() + 1;
            if (commentCount < 0) {
                commentCount = 0;
            }
            txtMessageNum.setText(commentCount + "");
            txtCommentCount.setText(getString(R.string.topic_comment_count, commentCount));
            // The row is removed only after its reply count has been read, because the removed
            // item can no longer be looked up by position.
            commentAdapter.remove(clickedPosition);
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    /**
     * Changes local state without fetching the item again. Each branch flips the flag and adjusts
     * the count by one; for example, an article with likeCount 8 that is praised becomes unpraised
     * with 7. The pendingAction set by the tap decides which item is changed.
     */
    @Override
    public void onPraiseToggled(BaseResponse response) {
        if (response.isSuccess()) {
            // pendingAction is non-null only after one of the tap handlers has run, so the equals
            // calls rely on that order.
            if (pendingAction.equals("article")) {
                if (article.isPraised()) {
                    article.setPraised(false);
                    likeCount --;
                    imgArticleLike.setImageResource(R.drawable.icon_attention_cancel);
                    imgLike.setImageResource(R.drawable.icon_attention_cancel);
                } else {
                    likeCount ++;
                    article.setPraised(true);
                    imgArticleLike.setImageResource(R.drawable.icon_attention);
                    imgLike.setImageResource(R.drawable.icon_attention);
                }
                txtLikeNum.setText(likeCount + "");
            } else if (pendingAction.equals("collect")) {
                if (article.isCollected()) {
                    article.setCollected(false);
                    collectCount --;
                    imgCollect.setImageResource(R.drawable.icon_collect_cancel);
                } else {
                    collectCount ++;
                    article.setCollected(true);
                    imgCollect.setImageResource(R.drawable.icon_collect);
                }
                txtCollectNum.setText(collectCount + "");
            } else if (pendingAction.equals("comment")) {
                Comment comment = commentAdapter.getItem(clickedPosition);
                int count = comment.getPraise_num();
                if (comment.isPraised()) {
                    count --;
                    comment.setPraised(false);
                } else {
                    count ++;
                    comment.setPraised(true);
                }
                comment.setPraise_num(count);
                // The comment object is passed as the payload so the adapter can update only that
                // row.
                commentAdapter.notifyItemChanged(clickedPosition, comment);
            } else if (pendingAction.equals("SecondComment")) {
                // secondCommentAdapter is set only by a sub-comment like tap or the sub-comment
                // action listener. If neither has happened, the result is ignored.
                if (secondCommentAdapter == null)
                    return;
                CommentSecond comment = secondCommentAdapter.getItem(secondCommentPosition);
                int count = comment.getPraise_num();
                if (comment.isPraised()) {
                    count --;
                    comment.setPraised(false);
                } else {
                    count ++;
                    comment.setPraised(true);
                }
                comment.setPraise_num(count);
                secondCommentAdapter.notifyItemChanged(secondCommentPosition, comment);
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_article;
    }

    /**
     * Two independent requests; the article and its comment list arrive through separate callbacks
     * in either order.
     */
    @Override
    public void initData() {
        super.initData();
        presenter.loadArticles(articleId);
        presenter.loadComments(articleId);
    }
    /**
     * Wires the refresh, comment-row, sub-comment and comment-action listeners. Each listener
     * stores the positions it needs in fields before calling the presenter, and the callbacks read
     * them later.
     */
    @Override
    public void initListener() {
        super.initListener();
        setupCommentInput();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads both the comments and the article; onArticleLoaded or
                // onError ends the refresh.
                presenter.loadComments(articleId);
                presenter.loadArticles(articleId);
            }
        });
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the switch, so every branch and every later callback works on this
                // row.
                clickedPosition = position;
                switch (view.getId()) {
                    case R.id.img_head:
                        Comment comment = commentAdapter.getItem(position);
                        if (comment != null) {
                            Comment.UserInfo userInfo = comment.getUser_info();
                            if (userInfo != null) {
                                // Which profile opens depends on certification_type. 1 opens the
                                // personal merchant page, 2 opens the merchant home only when a
                                // merchant with a positive id is attached and the user page
                                // otherwise, and 99 opens the user page. Any other value does
                                // nothing.
                                if (userInfo.certification_type == 1) {
                                    startActivity(PersonalMerchantActivity.createIntent(ArticleActivity.this, userInfo.id));
                                } else if (userInfo.certification_type == 2) {
                                    MerchantInfo merchantInfo = userInfo.merchant_info;
                                    if (merchantInfo == null || merchantInfo.getId() <= 0) {
                                        startActivity(UserInfoActivity.newIntent(ArticleActivity.this, userInfo.id));
                                    } else {
                                        startActivity(MerchantHomeActivity.createIntent(ArticleActivity.this, userInfo.id));
                                    }
                                } else if (userInfo.certification_type == 99) {
                                    startActivity(UserInfoActivity.newIntent(ArticleActivity.this, userInfo.id));
                                }
                            }
                        }
                        break;
                    case R.id.rl_parent_comment:
                        // 回复点击
                        Comment comment1 = commentAdapter.getItem(position);
                        if (comment1 != null) {
                            Comment.UserInfo userInfo = comment1.getUser_info();
                            if (userInfo != null) {
                                // Sets up a mode 2 reply. The hint names the merchant when a
                                // merchant with a positive id is attached, and the user's nickname
                                // otherwise.
                                commentMode = 2;
                                MerchantInfo merchantInfo = userInfo.merchant_info;
                                if (merchantInfo == null || merchantInfo.getId() <= 0) {
                                    editComment.setHint("回复 @ " + userInfo.nickname);
                                } else {
                                    editComment.setHint("回复 @ " + merchantInfo.getMerchant_name());
                                }
                                AppUtils.showKeyboard(ArticleActivity.this, editComment);
                            }
                        }
                        break;
                    case R.id.rl_more:
                        // 展开或收起更多回复
                        Comment comment2 = commentAdapter.getItem(position);
                        // A collapsed comment that already has a page loaded is reset: page goes
                        // to 0, the reply list is cleared, and the row is redrawn. In any other
                        // state the next page is requested; for example, page 0 asks for page 1
                        // with up to 100 items.
                        if (!comment2.isExpand() && comment2.getPage() > 0) {
                            comment2.setPage(0);
                            commentAdapter.setSubComments(new ArrayList<>());
                            commentAdapter.notifyItemChanged(clickedPosition, comment2);
                        } else {
                            int page = comment2.getPage();
                            presenter.loadSubComments(comment2.getId(), page + 1, 100);
                        }
                        break;
                    case R.id.txt_all_num:
                        // 全部评论
                        Comment comment3 = commentAdapter.getItem(position);
                        // Asks for the first page of replies with a page size of 3.
                        // onSubCommentsLoaded stores the result on the row at clickedPosition.
                        presenter.loadSubComments(comment3.getId(), 1, 3);
                        break;
                    case R.id.ll_like:
                        // 评论点赞
                        if (AppUtils.isClickAllowed()) {
                            Comment item = commentAdapter.getItem(position);
                            pendingAction = "comment";
                            if (item.isPraised()) {
                                // The first argument 1 is used for comment praise. The second is 2
                                // when the comment is already praised and 1 otherwise. The
                                // top-level comment id goes in the third slot and 0 in the fourth.
                                presenter.updateCommentState(1, 2, item.getId(), 0);
                            } else {
                                presenter.updateCommentState(1, 1, item.getId(), 0);
                            }
                        }
                        break;
                }
            }
        });
        commentAdapter.setChildClickListener(new CommentListAdapter.OnSubCommentClickListener() {
            @Override
            public void onSubCommentClick(ArticleSecondCommentAdapter adapter, int type, int position, int longClicked) {
                switch (type) {
                    case R.id.rl_parent_comment:
                        if (!AppUtils.isClickAllowed())
                            return;
                        // The parent row and the tapped reply are stored before a mode 3 reply
                        // starts, so the send handler can build the request.
                        clickedPosition = position;
                        replyTarget = adapter.getItem(longClicked);
                        CommentSecond.UserInfo replyUserInfo = replyTarget.getFrom_user_info();
                        if (replyUserInfo != null) {
                            commentMode = 3;
                            MerchantInfo merchantInfo = replyUserInfo.getMerchant_info();
                            if (merchantInfo == null || merchantInfo.getId() <= 0) {
                                editComment.setHint("回复 @ " + replyUserInfo.getNickname());
                            } else {
                                editComment.setHint("回复 @ " + merchantInfo.getMerchant_name());
                            }
                            AppUtils.showKeyboard(ArticleActivity.this, editComment);
                        }
                        break;
                    // Uses the same certification_type rules as the top-level avatar tap, but
                    // applied to the sender of the reply.
                    case R.id.img_head:
                        replyTarget = adapter.getItem(longClicked);
                        CommentSecond.UserInfo userInfo = replyTarget.getFrom_user_info();
                        if (userInfo != null) {
                            if (userInfo.getCertification_type() == 1) {
                                startActivity(PersonalMerchantActivity.createIntent(ArticleActivity.this, userInfo.getId()));
                            } else if (userInfo.getCertification_type() == 2) {
                                MerchantInfo merchantInfo = userInfo.getMerchant_info();
                                if (merchantInfo == null || merchantInfo.getId() <= 0) {
                                    startActivity(UserInfoActivity.newIntent(ArticleActivity.this, userInfo.getId()));
                                } else {
                                    startActivity(MerchantHomeActivity.createIntent(ArticleActivity.this, userInfo.getId()));
                                }
                            } else if (userInfo.getCertification_type() == 99) {
                                startActivity(UserInfoActivity.newIntent(ArticleActivity.this, userInfo.getId()));
                            }
                        }
                        break;
                    case R.id.ll_like:
                        // 子評論点赞
                        if (AppUtils.isClickAllowed()) {
                            // The sub-adapter and index are kept so onPraiseToggled can update
                            // this reply's row in place.
                            pendingAction = "SecondComment";
                            secondCommentPosition = longClicked;
                            secondCommentAdapter = adapter;
                            CommentSecond item = adapter.getItem(longClicked);
                            if (item.isPraised()) {
                                // For a reply, the top-level comment slot is 0 and the reply id
                                // goes in the last slot.
                                presenter.updateCommentState(1, 2, 0, item.getId());
                            } else {
                                presenter.updateCommentState(1, 1, 0, item.getId());
                            }
                        }
                        break;
                }
            }
        });
        commentAdapter.setActionListener(new CommentActionListener() {
            @Override
            public void onCommentReplyClicked(ArticleSecondCommentAdapter adapter, int id, int parentId, int pos) {
                if (!UserManager.isLoggedIn()) {
                    startActivity(LoginActivity.newIntent(ArticleActivity.this));
                    return;
                }
                secondCommentAdapter = adapter;
                clickedPosition = parentId;
                secondCommentPosition = pos; // 子评论下标
                showDeleteCommentDialog(id, 2);
            }

            // Opens the report dialog. The id is passed unchanged and position is used as the
            // report type.
            @Override
            public void onCommentRangeChanged(int id, int position) {
                if (!UserManager.isLoggedIn()) {
                    startActivity(LoginActivity.newIntent(ArticleActivity.this));
                    return;
                }
                showCommentDialog(id, position);
            }

            // Stores the row and opens the delete dialog with type 1, which leads to
            // onCommentDeleted removing that row.
            @Override
            public void onCommentRemoved(int commentId, int position) {
                if (!UserManager.isLoggedIn()) {
                    startActivity(LoginActivity.newIntent(ArticleActivity.this));
                    return;
                }
                clickedPosition = position;
                showDeleteCommentDialog(commentId, 1);
            }
        });
    }

    /**
     * The shared reply list is emptied before the new comments are set, so no row shows replies
     * from before the reload. A failed response leaves the list unchanged.
     */
    @Override
    public void onCommentsLoaded(BaseResponse<List<Comment>> commentResponse) {
        if (commentResponse.isSuccess()) {
            commentAdapter.setSubComments(new ArrayList<>());
            commentAdapter.setNewData(commentResponse.getData());
        }
    }

    /**
     * Reads the article id, creates the comment adapter that initListener needs, shows the share
     * icon, and configures the WebView before any content is loaded.
     */
    @Override
    public void initView() {
        super.initView();
        articleId = getIntent().getIntExtra("articleId", 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(this, 0, 0, 0, 0, 0));
        commentAdapter = new CommentListAdapter(this, 2);
        recyclerView.setAdapter(commentAdapter);
        imgRight1.setVisibility(View.VISIBLE);
        imgRight1.setImageResource(R.drawable.icon_share_black);
        setupWebView();
    }

    @Override
    public void onReportResult(BaseResponse response) {
        AppUtils.showToast(response.isSuccess() ? "举报成功" : response.getMsg());
    }

    /**
     * The article like button and the like row do the same thing. Collect uses first argument 2
     * instead of 1, with the same 1/2 choice based on the current flag.
     */
    @OnClick({R.id.img_back, R.id.rl_like, R.id.img_right_1, R.id.img_collect, R.id.img_article_like, R.id.txt_message_num})
    public void onClick(View view) {
        switch (view.getId()) {
            // If MainActivity is not running, it is started and this screen stays open. Otherwise
            // this screen is simply finished.
            case R.id.img_back:
                if (!AppUtils.isActivityRunning(ArticleActivity.this, MainActivity.class)) {
                    MainActivity.start(this, 0);
                } else {
                    finish();
                }
                break;
            // Shows the keyboard for whatever commentMode is currently set.
            case R.id.txt_message_num:
                AppUtils.showKeyboard(this, editComment);
                break;
            case R.id.img_right_1:
                showShareDialog();
                break;
            case R.id.img_article_like:
                if (UserManager.isLoggedIn()) {
                    if (AppUtils.isClickAllowed()) {
                        if (article != null) {
                            pendingAction = "article";
                            if (article.isPraised()) {
                                presenter.updateArticleState(1, 2, articleId);
                            } else {
                                presenter.updateArticleState(1, 1, articleId);
                            }
                        }
                    }
                } else {
                    startActivity(LoginActivity.newIntent(this));
                }
                break;
            case R.id.rl_like:
                if (UserManager.isLoggedIn()) {
                    if (AppUtils.isClickAllowed()) {
                        if (article != null) {
                            pendingAction = "article";
                            if (article.isPraised()) {
                                presenter.updateArticleState(1, 2, articleId);
                            } else {
                                presenter.updateArticleState(1, 1, articleId);
                            }
                        }
                    }
                } else {
                    startActivity(LoginActivity.newIntent(this));
                }
                break;
            case R.id.img_collect:
                if (UserManager.isLoggedIn()) {
                    if (AppUtils.isClickAllowed()) {
                        if (article != null) {
                            pendingAction = "collect";
                            if (article.isCollected()) {
                                presenter.updateArticleState(2, 2, articleId);
                            } else {
                                presenter.updateArticleState(2, 1, articleId);
                            }
                        }
                    }
                } else {
                    startActivity(LoginActivity.newIntent(this));
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views to this activity's layout after the base class has finished
        // its own onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialogs are dismissed and dropped, so they are not held past this activity.
        if (shareDialog != null) {
            shareDialog = null;
        }
        if (commentDialog != null) {
            commentDialog.dismiss();
            commentDialog = null;
        }
        if (deleteDialog != null) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
    }

    /**
     * Only stops the refresh spinner; no message is shown and the fields are left as they were.
     */
    @Override
    public void onError() {
        refreshLayout.finishRefresh();
    }

    /**
     * A back press starts MainActivity when it is not running, and the event is still passed on to
     * the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (!AppUtils.isActivityRunning(ArticleActivity.this, MainActivity.class)) {
                MainActivity.start(this, 0);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A successful reply delete sets pendingRefreshType 2 and reloads the first 100 replies of the
     * parent row. onSubCommentsLoaded then takes one off the counters.
     */
    @Override
    public void onSubCommentDeleted(BaseResponse response) {
        if (response.isSuccess()) {
            AppUtils.showToast("删除成功");
            pendingRefreshType = 2; // 1是评论后重新加载，2是删除评论后加载
            // 重新加载评论列表
            Comment comment = commentAdapter.getItem(clickedPosition);
            presenter.loadSubComments(comment.getId(), 1, 100);
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    /**
     * What this does depends on pendingRefreshType. 0 stores the page and replaces the replies of
     * the row at clickedPosition. 1 and 2 add or remove one reply from both counters, mark a
     * collapsed page-0 row as expanded, set its page to 1, then show the list. For example, after
     * a post with commentCount 10 and a row with 2 replies, the counts become 11 and 3. A failed
     * response leaves pendingRefreshType unchanged.
     */
    @Override
    public void onSubCommentsLoaded(BaseResponse<List<CommentSecond>> listBaseResponse, int page) {
        if (listBaseResponse.isSuccess()) {
            List<CommentSecond> list = listBaseResponse.getData();
            if (pendingRefreshType == 0) {
                Comment comment1 = commentAdapter.getItem(clickedPosition);
                comment1.setPage(page);
                commentAdapter.setSubComments(list);
                commentAdapter.notifyItemChanged(clickedPosition, comment1);
            } else if (pendingRefreshType == 1) {
                // It is reset first, so a later page load or expand is not counted as another new
                // comment.
                pendingRefreshType = 0;
                // 添加了评论，文章评论数+1
                commentCount ++;
                txtMessageNum.setText(commentCount + "");
                txtCommentCount.setText(getString(R.string.topic_comment_count, commentCount));
                Comment comment = commentAdapter.getItem(clickedPosition);
                if (!comment.isExpand() && comment.getPage() == 0) {
                    comment.setExpand(true);
                }
                comment.setPage(1);
                comment.setSub_comments_num(comment.getSub_comments_num() + 1);
                commentAdapter.setSubComments(list);
                commentAdapter.notifyItemChanged(clickedPosition, comment);
            } else if (pendingRefreshType == 2) {
                pendingRefreshType = 0;
                // Unlike onCommentDeleted, this decrement is not clamped at zero.
                commentCount --;
                txtMessageNum.setText(commentCount + "");
                txtCommentCount.setText(getString(R.string.topic_comment_count, commentCount));
                Comment comment = commentAdapter.getItem(clickedPosition);
                if (!comment.isExpand() && comment.getPage() == 0) {
                    comment.setExpand(true);
                }
                comment.setPage(1);
                comment.setSub_comments_num(comment.getSub_comments_num() - 1);
                commentAdapter.setSubComments(list);
                commentAdapter.notifyItemChanged(clickedPosition, comment);
            }
        }
    }

}
