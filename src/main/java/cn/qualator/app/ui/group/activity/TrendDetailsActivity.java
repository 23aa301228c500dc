/*
 * Shows one trend post with its media banner, text, topic tags, author, like and collect counters
 * and comment thread, and lets the user like, collect, follow, share, report, delete and reply.
 * Intent extras read in initView give the trend id, the jumpType and whether to scroll to the
 * comments; initData then asks the CommentPresenter for the trend and its comments, and results
 * come back through the TrendDetailsView callbacks. Before each presenter call, click handlers
 * store what the request is about in fields such as actionType, commentPosition,
 * secondCommentPosition, secondCommentAdapter, commentMode and pendingCommentAction. The matching
 * callback reads those fields to decide which counter or row to change, so each field must be set
 * before its request is sent. Typed text goes to the trend, to a comment or to a reply, depending
 * on commentMode.
 */
package cn.qualator.app.ui.group.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.account.UserManager;
import app.util.AppUtils;
import app.util.ImageUtils;
import app.util.FormatUtils;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.view.listener.OnDownloadClickListener;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.dialog.ReportDialog;
import cn.qualator.app.dialog.ShareDialogBuilder;
import cn.qualator.app.listener.CommentActionListener;
import cn.qualator.app.listener.KeyboardHeightProvider;
import cn.qualator.app.listener.UploadListener;
import cn.qualator.app.model.bean.BuriedPoint;
import cn.qualator.app.model.bean.Comment;
import cn.qualator.app.model.bean.CommentSecond;
import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.model.bean.ShareInfo;
import cn.qualator.app.model.bean.TopicList;
import cn.qualator.app.model.bean.TrendDetails;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.bean.UserInfo;
import cn.qualator.app.model.event.RefreshTrendEven;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.community.presenter.CommentPresenter;
import cn.qualator.app.ui.home.activity.ReportActivity;
import cn.qualator.app.ui.home.adapter.ArticleSecondCommentAdapter;
import cn.qualator.app.ui.home.adapter.CommentListAdapter;
import cn.qualator.app.ui.mine.activity.LoginActivity;
import cn.qualator.app.ui.mine.activity.MerchantHomeActivity;
import cn.qualator.app.ui.mine.activity.PersonalMerchantActivity;
import cn.qualator.app.ui.mine.activity.UserInfoActivity;
import cn.qualator.app.ui.social.view.TrendDetailsView;
import cn.qualator.app.utils.glide.GlideUtils;
import cn.qualator.app.widget.FlowLayout;
import cn.qualator.app.widget.SpaceItemDecoration;
import cn.qualator.app.widget.banner.GlideImageLoader;
import cn.qualator.app.widget.banner.IjkVideoLoader;
import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundTextView;
import com.jkdsking.banner.Banner;
import com.jkdsking.banner.listener.OnBannerListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen for a single trend, wired to CommentPresenter and answering its TrendDetailsView
 * callbacks; views are injected by ButterKnife in onCreate.
 */
public class TrendDetailsActivity extends BaseActivity<CommentPresenter> implements TrendDetailsView {

    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.txt_comment_count)
    TextView txtCommentCount;
    @BindView(R.id.edit_comment)
    EditText editComment;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.img_head)
    RoundImageView imgHead;
    @BindView(R.id.btn_attention)
    RoundTextView btnAttention;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.flowLayout)
    FlowLayout flowLayout;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_like_count)
    TextView txtLikeCount;
    @BindView(R.id.txt_collect_count)
    TextView txtCollectCount;
    @BindView(R.id.img_like)
    ImageView imgLike;
    @BindView(R.id.txt_img_count)
    RoundTextView txtImgCount;
    @BindView(R.id.rl_comment_title)
    RelativeLayout rlCommentTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.fl_banner)
    FrameLayout flBanner;

    /**
     * Id of the trend shown, read from the "trendId" extra with 0 as default; every trend-level
     * request and the share URL use it.
     */
    private int trendId;
    /**
     * Author of the trend, taken from the loaded TrendDetails; stays null until showTrendDetails
     * succeeds, which is why the follow and head clicks check it.
     */
    private UserInfo userInfo;
    /**
     * Most recently loaded trend; onSuccess flips its praised/collected flags and counts in place
     * instead of reloading it.
     */
    private TrendDetails trendDetails;
    private CommentListAdapter commentAdapter;
    /**
     * Tells onSuccess which toggle the pending response belongs to: "trend", "collect", "comment"
     * or "SecondComment"; it is set right before the matching presenter call.
     */
    private String actionType;
    /**
     * Read from the "jumpType" extra and handed back in RefreshTrendEven so listeners can tell
     * which list posted the like.
     */
    private int jumpType;
    /**
     * Views passed to hideKeyboardForViews when a comment is sent; rebuilt in initCommentInput so
     * it holds only editComment.
     */
    private final List<View> keyboardViews = new ArrayList<>();
    /**
     * Displayed comment total; starts from getComments_num and is moved up or down by one locally
     * after posting or deleting, without a reload.
     */
    private int commentCount;
    private ShareDialogBuilder shareDialog;
    /**
     * From the "isComment" extra; true makes the first successful trend load scroll to the comment
     * header, after which it is cleared.
     */
    private boolean scrollToComments;
    /**
     * Banner items in display order: the video URL first when there is one, then the photos; also
     * feeds the preview, the download and the "n/total" badge.
     */
    private final List<String> imageUrls = new ArrayList<>();
    private Dialog reportDialog;
    private CustomRoundDialog trendDeleteDialog;
    private CustomRoundDialog commentDeleteDialog;
    /**
     * Target of the next sent text: 1 comments on the trend, 2 replies to the comment at
     * commentPosition, 3 replies to secondComment under that comment.
     */
    private int commentMode = 1;
    /**
     * Index in commentAdapter of the top-level comment last clicked or acted on; callbacks that
     * update or remove a row read it.
     */
    private int commentPosition;
    /**
     * Index inside secondCommentAdapter of the reply last liked or chosen for deletion.
     */
    private int secondCommentPosition;
    /**
     * Reply whose author a mode-3 reply is addressed to; set when a reply's head or body is
     * tapped.
     */
    private CommentSecond secondComment;
    /**
     * Adapter of the reply list that contains secondCommentPosition; onSuccess skips the reply
     * toggle while it is null.
     */
    private ArticleSecondCommentAdapter secondCommentAdapter;
    /**
     * Tells showSecondComments why replies were reloaded: 0 plain viewing, 1 after a reply was
     * posted (add one), 2 after a reply was deleted (subtract one); reset to 0 once handled.
     */
    private int pendingCommentAction = 0;

    /**
     * Builds an intent without the "isComment" extra, so initView reads false and the page opens
     * at the top.
     */
    public static Intent buildIntent(Context context, int trendId, int jumpType) {
        Intent intent = new Intent(context, TrendDetailsActivity.class);
        intent.putExtra("trendId", trendId);
        intent.putExtra("jumpType", jumpType);
        return intent;
    }

    /**
     * Same as buildIntent plus "isComment"; passing true makes the page scroll to the comment
     * section once the trend loads.
     */
    public static Intent buildIntentWithComment(Context context, int trendId, int jumpType, boolean comment) {
        Intent intent = new Intent(context, TrendDetailsActivity.class);
        intent.putExtra("trendId", trendId);
        intent.putExtra("jumpType", jumpType);
        intent.putExtra("isComment", comment);
        return intent;
    }

    @Override
    protected CommentPresenter createPresenter() {
        // Presenter gets this activity as its view, so all results come back through the callbacks
        // below.
        return new CommentPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trend_details;
    }

    @Override
    public void initData() {
        super.initData();
        // The trend and the comment list are requested separately; their callbacks may arrive in
        // either order and each updates only its own views.
        presenter.loadTrends(trendId);
        presenter.loadComments(trendId);
        // Sends a tracking event for this trend with no extra BuriedPoint data; share clicks send
        // another event with a share channel filled in.
        presenter.trackEvent(1, 1, trendId, null);
    }

    /**
     * Configures the media banner: no autoplay, Glide for images, Ijk for the video, a page
     * listener for the count badge and a click that opens the full-screen preview.
     */
    private void initBanner() {
        banner.isAutoPlay(false);
        // Delay grows with the item count, 1500 ms each; with 4 items it is 6000 ms. It is set
        // again after every load, once imageUrls is filled.
        banner.setDelayTime(imageUrls.size() * 1500);
        banner.setImageLoader(new GlideImageLoader());
        banner.setVideoLoader(new IjkVideoLoader());
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //滑动数字角标
                txtImgCount.setText((position + 1) + "/" + imageUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Opens the preview at the tapped index over the whole imageUrls list;
                // isInterceptDownload returning true hands download taps to the onClick below
                // instead of the library.
                ImagePreview.getInstance().setContext(TrendDetailsActivity.this).setIndex(position).setShowDownButton(true).setDownloadClickListener(new OnDownloadClickListener() {
                    @Override
                    public boolean isInterceptDownload() {
                        return true;
                    }

                    @Override
                    public void onClick(final Activity activity, View view, int index) {
                        // Asks for the storage permission first; the save runs in onUploadStart,
                        // and the cancel and denied callbacks do nothing.
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},

                                new UploadListener() {
                                    @Override
                                    public void onUploadStart() {

                                        // Saves the item at the preview's current index with a
                                        // watermark carrying the author name currently shown in
                                        // txtName.
                                        ImageUtils.saveWatermarkedImage(activity, imageUrls.get(index),
                                                "", txtName.getText().toString(), 2);

                                    }

                                    @Override
                                    public void onUploadCancel() {

                                    }

                                    @Override
                                    public void onUploadFiles(String[] permissionList) {

                                    }
                                });
                    }
                }).setImageList(imageUrls).start();
            }
        });

    }

    /**
     * One handler for the header and action bar; branches that need another screen set intent, and
     * it is started once at the end, so a not-logged-in user goes to login via break.
     */
    @OnClick({
            R.id.btn_attention, R.id.img_back, R.id.img_more, R.id.rl_head,
            R.id.img_collect, R.id.img_like})
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.btn_attention:
                // Returns at once when AppUtils.isClickAllowed refuses, so rapid repeat taps don't
                // send duplicate requests.
                if (!AppUtils.isClickAllowed()) return;
                if (!UserManager.isLoggedIn()) {
                    intent = LoginActivity.newIntent(this);
                    break;
                }
                // Asks for the opposite of the current follow state. The button is left unchanged
                // here; the only code in this class that flips it and userInfo's followed flag is
                // onReportSuccess.
                if (trendDetails != null && userInfo != null) {
                    if (userInfo.isFollowed()) {
                        //取消关注
                        presenter.setFollow(trendDetails.getUser(), false);
                    } else {
                        //关注
                        presenter.setFollow(trendDetails.getUser(), true);
                    }
                }
                break;
            case R.id.rl_head:
                if (userInfo == null) return;
                // Author routing by certification type: 1 opens the personal merchant page, 2
                // opens the merchant home only if a merchant id above 0 exists (else the user
                // page), 99 opens the user page; any other type opens nothing.
                if (userInfo.getCertification_type() == 1) {
                    intent = PersonalMerchantActivity.createIntent(this, userInfo.getId());
                } else if (userInfo.getCertification_type() == 2) {
                    if (userInfo.getMerchant_info() != null && userInfo.getMerchant_info().getId() > 0) {
                        intent = MerchantHomeActivity.createIntent(this, userInfo.getId());
                    } else {
                        intent = UserInfoActivity.newIntent(this, userInfo.getId());
                    }
                } else if (userInfo.getCertification_type() == 99) {
                    intent = UserInfoActivity.newIntent(this, userInfo.getId());
                }
                break;
            //返回
            case R.id.img_back:
                // If the main screen is still in the back stack, closing is enough; otherwise the
                // main screen is started so the user isn't dropped out of the app.
                if (AppUtils.isActivityRunning(this, MainActivity.class)) {
                    finish();
                } else {
                    MainActivity.start(this, 0);
                }
                break;
            case R.id.img_more:
                if (!AppUtils.isClickAllowed()) return;
                UserBean userBean = UserManager.getUser();
                // The author viewing their own trend gets share dialog type 2, everyone else type
                // 1, including when not logged in or before the author has loaded.
                if (userBean != null && userInfo != null && userBean.getId() == userInfo.getId()) {
                    showShareDialog(2);
                } else {
                    showShareDialog(1);
                }

                break;
            //收藏
            case R.id.img_collect:
                if (!AppUtils.isClickAllowed()) return;
                if (!UserManager.isLoggedIn()) {
                    intent = LoginActivity.newIntent(this);
                    break;
                }
                if (trendDetails != null) {
                    // actionType is set before the request so onSuccess flips the collect state;
                    // the second argument is 2 when already collected and 1 otherwise.
                    actionType = "collect";
                    if (trendDetails.isCollected()) {
                        presenter.updateTrendState(2, 2, trendId);
                    } else {
                        presenter.updateTrendState(2, 1, trendId);
                    }
                }
                break;
            case R.id.img_like:
                if (!AppUtils.isClickAllowed()) return;
                if (!UserManager.isLoggedIn()) {
                    intent = LoginActivity.newIntent(this);
                    break;
                }
                if (trendDetails != null) {
                    // Same scheme for likes: first argument 1 instead of 2 for collect, second
                    // argument 2 to undo an existing like, 1 to add one.
                    actionType = "trend";
                    if (trendDetails.isPraised()) {
                        presenter.updateTrendState(1, 2, trendId);
                    } else {
                        presenter.updateTrendState(1, 1, trendId);
                    }
                }
                break;
        }
        if (intent != null) startActivity(intent);
    }

    @Override
    public void onError() {
        // Stops the pull-to-refresh spinner on a failed request; showTrendDetails stops it on
        // success.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onBlockSuccess(BaseResponse response) {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back from a deep-linked entry starts the main screen first; super.onKeyDown still runs,
        // so the normal back handling closes this page.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (!AppUtils.isActivityRunning(this, MainActivity.class)) {
                MainActivity.start(this, 0);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses any playing Jzvd video in the banner when the page leaves the foreground.
        Jzvd.goOnPlayOnPause();
    }

    /**
     * Applies a confirmed toggle locally instead of reloading. For example, a trend with 5 likes
     * not yet liked becomes liked with 6; the same tap again brings it back to 5.
     */
    @Override
    public void onSuccess(BaseResponse response) {
        if (response.isSuccess()) {
            if (actionType.equals("trend")) {
                int praiseCount = trendDetails.getPraise_num();
                if (trendDetails.isPraised()) {
                    praiseCount--;
                    trendDetails.setPraised(false);
                    imgLike.setImageResource(R.drawable.icon_attention_cancel);
                } else {
                    praiseCount++;
                    trendDetails.setPraised(true);
                    imgLike.setImageResource(R.drawable.icon_attention);
                }
                trendDetails.setPraise_num(praiseCount);
                txtLikeCount.setText("" + trendDetails.getPraise_num());
                // Only likes post a refresh event to the trend list with jumpType; collect changes
                // post nothing.
                EventBus.getDefault().post(new RefreshTrendEven(jumpType)); //刷新动态列表
            } else if (actionType.equals("collect")) {
                int collectCount = trendDetails.getCollect_num();
                if (trendDetails.isCollected()) {
                    collectCount--;
                    trendDetails.setCollected(false);
                    imgCollect.setImageResource(R.drawable.icon_collect_cancel);
                } else {
                    collectCount++;
                    trendDetails.setCollected(true);
                    imgCollect.setImageResource(R.drawable.icon_collect);
                }
                trendDetails.setCollect_num(collectCount);
                txtCollectCount.setText("" + trendDetails.getCollect_num());
            } else if (actionType.equals("comment")) {
                // Uses commentPosition, set by the comment's like click, to find the row whose
                // count changes.
                Comment comment = commentAdapter.getItem(commentPosition);
                int count = comment.getPraise_num();
                if (comment.isPraised()) {
                    count--;
                    comment.setPraised(false);
                } else {
                    count++;
                    comment.setPraised(true);
                }
                comment.setPraise_num(count);
                commentAdapter.notifyItemChanged(commentPosition, comment);
            } else if (actionType.equals("SecondComment")) {
                // The reply branch needs the adapter stored by the reply like click; without it
                // there is no row to update.
                if (secondCommentAdapter == null) return;
                CommentSecond secondComment = secondCommentAdapter.getItem(secondCommentPosition);
                int count = secondComment.getPraise_num();
                if (secondComment.isPraised()) {
                    count--;
                    secondComment.setPraised(false);
                } else {
                    count++;
                    secondComment.setPraised(true);
                }
                secondComment.setPraise_num(count);
                // Refreshes only the changed reply row inside the nested adapter, with the reply
                // as payload.
                secondCommentAdapter.notifyItemChanged(secondCommentPosition, secondComment);
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onLikeSuccess(BaseResponse response) {
        // On success shows "deleted", removes the row at commentPosition (set when the delete
        // dialog was opened for a top-level comment) and reloads the trend, which resets
        // commentCount from the server.
        if (response.isSuccess()) {
            AppUtils.showToast("删除成功");
            commentAdapter.remove(commentPosition);
            presenter.loadTrends(trendId);
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onFollowSuccess(BaseResponse response) {
        // After a reply is removed, reloads page 1 of the parent's replies with size 100;
        // pendingCommentAction 2 makes showSecondComments subtract one from both counts.
        if (response.isSuccess()) {
            AppUtils.showToast("删除成功");
            pendingCommentAction = 2;
            Comment comment = commentAdapter.getItem(commentPosition);
            presenter.loadSecondComments(comment.getId(), 1, 100);
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onCollectSuccess(BaseResponse response) {
        // Clears the input and restores the default hint, then reloads the parent's replies;
        // pendingCommentAction 1 makes showSecondComments add one to both counts.
        if (response.isSuccess()) {
            editComment.setHint("快来发表您的评论吧～");
            editComment.setText("");
            pendingCommentAction = 1;
            Comment comment = commentAdapter.getItem(commentPosition);
            presenter.loadSecondComments(comment.getId(), 1, 100);
        } else {
            AppUtils.showToast(response.getMsg());
        }

    }

    @Override
    public void onShareSuccess(BaseResponse response) {
        // Trend-level comment posted: the header count goes up by one locally, and the whole list
        // is reloaded so the new comment appears.
        if (response.isSuccess()) {
            AppUtils.showToast("评论成功");
            editComment.setHint("快来发表您的评论吧～");
            editComment.setText("");
            commentCount++;
            txtCommentCount.setText(getString(R.string.topic_comment_count, commentCount));
            presenter.loadComments(trendId);
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onDeleteSuccess(BaseResponse response) {
        // Returns RESULT_OK to the caller and closes, since the trend shown no longer exists after
        // deletion.
        if (response.isSuccess()) {
            setResult(RESULT_OK);
            finish();
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onReportSuccess(BaseResponse response) {
        // Flips the follow button between "follow" and "followed" and mirrors it in userInfo; the
        // color sets match the ones showTrendDetails uses for each state.
        if (response.isSuccess()) {
            if (userInfo.isFollowed()) {
                btnAttention.setStrokeColor(ContextCompat.getColor(this, R.color.color_88A3CC_15));
                btnAttention.setTextColor(ContextCompat.getColor(this, R.color.color_88A3CC));
                btnAttention.setBackgroundColor(ContextCompat.getColor(this, R.color.color_88A3CC_15));
                btnAttention.setText("关注");
                userInfo.setFollowed(false);
            } else {
                btnAttention.setStrokeColor(ContextCompat.getColor(this, R.color.color_9A9A9A));
                btnAttention.setTextColor(ContextCompat.getColor(this, R.color.color_676767));
                btnAttention.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                btnAttention.setText("已关注");
                userInfo.setFollowed(true);
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    /**
     * Reuses a single dialog and rebinds the confirm listener on each call so it captures the
     * current id and isOwner: true calls deleteComment, false calls cancelComment.
     */
    private void showDeleteCommentDialog(int id, boolean isOwner) {
        if (commentDeleteDialog == null) {
            commentDeleteDialog = new CustomRoundDialog(this, 2);
        }
        commentDeleteDialog.setTitleText("确定要删除评论吗？");
        commentDeleteDialog.setTitleGravity(Gravity.LEFT);
        commentDeleteDialog.setConfirmButton("删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOwner) {
                    presenter.deleteComment(id);
                } else {
                    presenter.cancelComment(id);
                }
                commentDeleteDialog.dismiss();
            }
        });
        commentDeleteDialog.setCancelButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentDeleteDialog.dismiss();
            }
        });
        commentDeleteDialog.show();
    }

    /**
     * Confirmation for deleting the whole trend; a successful delete lands in onDeleteSuccess,
     * which closes the page.
     */
    private void showDeleteTrendDialog() {
        if (trendDeleteDialog == null) {
            trendDeleteDialog = new CustomRoundDialog(this, 2);
        }
        trendDeleteDialog.setTitleText("确定要删除动态吗？");
        trendDeleteDialog.setTitleGravity(Gravity.LEFT);
        trendDeleteDialog.setConfirmButton("删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Integer> ids = new ArrayList<>();
                ids.add(trendId);
                // The delete call takes a list, so the single trendId is wrapped in a one-element
                // list.
                presenter.deleteComments(ids);
                trendDeleteDialog.dismiss();
            }
        });
        trendDeleteDialog.setCancelButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trendDeleteDialog.dismiss();
            }
        });
        trendDeleteDialog.show();
    }

    @Override
    public void showTrendDetails(BaseResponse<List<TrendDetails>> response) {
        smartRefreshLayout.finishRefresh();
        if (response.isSuccess()) {
            List<TrendDetails> list = response.getData();
            if (list != null && list.size() > 0) {
                TrendDetails itemData = list.get(0);
                trendDetails = itemData;
                if (itemData != null) {
                    userInfo = itemData.getUser_info();
                    if (userInfo != null) {
                        UserBean userBean = UserManager.getUser();
                        // Hides the follow button when the logged-in user is the author, since a
                        // user cannot follow themselves.
                        if (userBean != null && userBean.getId() == userInfo.getId()) {
                            btnAttention.setVisibility(View.GONE);
                        } else {
                            btnAttention.setVisibility(View.VISIBLE);
                        }
                        if (userInfo.isFollowed()) {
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
                        MerchantInfo merchantInfo = userInfo.getMerchant_info();
                        // A merchant author with a merchant id above 0 is shown by merchant name,
                        // anyone else by nickname.
                        if (merchantInfo != null && merchantInfo.getId() > 0) {
                            txtName.setText(merchantInfo.getMerchant_name());
                        } else {
                            txtName.setText(userInfo.getNickname());
                        }
                        GlideUtils.loadImageSimple(this, userInfo.getAvatar(), imgHead, R.drawable.icon_default_avatar);
                    }
                    // imageUrls is rebuilt on each load so a refresh does not append duplicates;
                    // the video goes first so it is page 1 of the banner.
                    imageUrls.clear();
                    if (!TextUtils.isEmpty(trendDetails.getVideo())) {
                        imageUrls.add(trendDetails.getVideo());
                    }
                    List<String> photos = trendDetails.getPhotos();
                    if (photos != null) imageUrls.addAll(photos);
                    // The badge is shown only when photos exist, but its total counts the video as
                    // well: a video with 3 photos shows "1/4".
                    if (photos != null && photos.size() > 0) {
                        txtImgCount.setVisibility(View.VISIBLE);
                        txtImgCount.setText("1" + "/" + imageUrls.size());
                    } else {
                        txtImgCount.setVisibility(View.GONE);
                    }
                    // Delay is reset for the new item count before the banner gets the rebuilt
                    // list.
                    banner.setDelayTime(imageUrls.size() * 1500);
                    banner.update(imageUrls);
                    addTopicTags(trendDetails.getTopic_names(), trendDetails.getTopics());
                    txtContent.setText(trendDetails.getContent());
                    // 当天零点的时间戳（毫秒）
                    Calendar calendar = Calendar.getInstance(Locale.CHINA);
                    calendar.get(Calendar.YEAR);
                    // Seconds elapsed today, e.g. at 14:30:15.250 this is 14*3600+30*60+15 =
                    // 52215.
                    long ns = calendar.get(Calendar.HOUR_OF_DAY) * 60 * 60 + calendar.get(Calendar.MINUTE) * 60 +
                            calendar.get(Calendar.SECOND);
                    // Subtracts 52215000 ms and the 250 ms from now, leaving today's midnight in
                    // milliseconds.
                    ns = calendar.getTimeInMillis() - ns * 1000 - calendar.get(Calendar.MILLISECOND);

                    // created_at has its "T" separator replaced by a space before parsing with
                    // FormatUtils pattern 6.
                    long shareDateMp = FormatUtils.parseDate(trendDetails.getCreated_at().replace("T", " "), 6);

                    // Three buckets: before yesterday's midnight shows the date in format 3,
                    // between yesterday's and today's midnight shows "yesterday" plus format 5,
                    // today shows format 5 alone.
                    if (shareDateMp < ns - 24L * 60 * 60 * 1000) {

                        txtTime.setText(FormatUtils.formatDate(shareDateMp, 3));

                    } else if (shareDateMp >= ns - 24L * 60 * 60 * 1000 && shareDateMp < ns) {
                        txtTime.setText("昨天" + FormatUtils.formatDate(shareDateMp, 5));

                    } else {
                        txtTime.setText(FormatUtils.formatDate(shareDateMp, 5));
                    }
                    txtAddress.setText(trendDetails.getLocation());

                    // Local comment count is reset from the server here, replacing any +1/-1
                    // adjustments made since the last load.
                    commentCount = trendDetails.getComments_num();
                    txtCommentCount.setText(getString(R.string.topic_comment_count, commentCount));
                    txtLikeCount.setText(trendDetails.getPraise_num() + "");
                    txtCollectCount.setText(trendDetails.getCollect_num() + "");

                    // Icons follow the server state, and onSuccess keeps them in step after each
                    // toggle.
                    if (trendDetails.isPraised()) {
                        imgLike.setImageResource(R.drawable.icon_attention);
                    } else {
                        imgLike.setImageResource(R.drawable.icon_attention_cancel);
                    }
                    if (trendDetails.isCollected()) {
                        imgCollect.setImageResource(R.drawable.icon_collect);
                    } else {
                        imgCollect.setImageResource(R.drawable.icon_collect_cancel);
                    }

                    // Top of the comment header is read now; the scroll itself is posted to the
                    // view's queue and runs after the current work.
                    int scrollY = rlCommentTitle.getTop();
                    if (scrollToComments) {
                        nestedScrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                nestedScrollView.fling(scrollY);
                                nestedScrollView.smoothScrollBy(0, scrollY);
                                // Flag is cleared after the first scroll so pull-to-refresh
                                // reloads do not jump to the comments again.
                                scrollToComments = false;
                            }
                        });
                    }
                }
            }
        }
    }


    @Override
    public void showComments(BaseResponse<List<Comment>> response) {
        if (response.isSuccess()) {
            commentAdapter.setSubComments(new ArrayList<>());
            commentAdapter.setNewData(response.getData());
        }
    }


    /**
     * Hooks the send action of the comment box and a keyboard listener that restores trend-comment
     * mode when the keyboard closes.
     */
    private void initCommentInput() {
        keyboardViews.clear();
        keyboardViews.add(editComment);
        editComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (!AppUtils.isClickAllowed()) return false;
                // Reacts to the IME send action or a hardware Enter; any other editor action
                // returns false so the system handles it.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (!UserManager.isLoggedIn()) {
                        startActivity(LoginActivity.newIntent(TrendDetailsActivity.this));
                        return true;
                    }
                    // The keyboard is hidden before validation, so it also closes when the text is
                    // empty and only the toast appears.
                    AppUtils.hideKeyboardForViews(TrendDetailsActivity.this, keyboardViews);
                    String commentText = editComment.getText().toString().trim();
                    if (TextUtils.isEmpty(commentText)) {
                        AppUtils.showToast("请输入评论内容");
                        return true;
                    }
                    if (commentMode == 1) {  //评论动态

                        // Nothing is sent before the trend has loaded; the text stays in the box.
                        if (trendDetails != null) {
                            presenter.publishMomentsComment(trendDetails.getId(), commentText);
                        }
                    } else if (commentMode == 2) { //回复评论
                        // Replies to the comment at commentPosition and addresses its author; a
                        // missing comment or author sends nothing.
                        Comment comment = commentAdapter.getItem(commentPosition);
                        if (comment != null) {
                            Comment.UserInfo replyUser = comment.getUser_info();
                            if (replyUser != null) {
                                presenter.replyToComment(comment.getId(), replyUser.id, commentText);
                            }

                        }
                    } else if (commentMode == 3) { //回复回复
                        // Replies under the parent comment at commentPosition, which the reply
                        // click set from parentCommentPosition, but addressed to the author of
                        // secondComment.
                        CommentSecond.UserInfo replyUser = secondComment.getFrom_user_info();
                        if (replyUser != null) {
                            Comment comment = commentAdapter.getItem(commentPosition);
                            presenter.replyToComment(comment.getId(), replyUser.getId(), commentText);
                        }
                    }

                    // Consuming the event keeps Enter from inserting a new line after a send
                    // attempt.
                    return true;
                }
                return false;
            }
        });
        // Only the close event matters: after any keyboard close the next text goes to the trend
        // again.
        KeyboardHeightProvider.attach(this, new KeyboardHeightProvider.KeyboardHeightListener() {
            @Override
            public void onKeyboardOpened(int keyboardHeight) {
            }

            @Override
            public void onKeyboardClosed(int keyboardHeight) {
                // Every time the keyboard closes, the mode goes back to commenting on the trend.
                commentMode = 1;
            }
        });
    }

    /**
     * 添加话题标签
     */
    private void addTopicTags(List<String> topicName, List<Integer> topicList) {
        // Pairs names with ids by index, so topicList must be at least as long as topicName. The
        // layout is cleared only when there are names, so a load without topics keeps the tags
        // already shown.
        if (topicName != null && topicName.size() > 0) {
            flowLayout.removeAllViews();
            for (int j = 0; j < topicName.size(); j++) {
                String s = topicName.get(j);

                final TopicList topic = new TopicList();
                topic.setId(topicList.get(j));
                topic.setName(s);

                TextView view = (TextView) LayoutInflater.from(this).inflate(R.layout.item_flow_topic_word,
                        flowLayout, false);
                // Each tag is shown with a "# " prefix and opens the topic's details page with the
                // id paired to it.
                view.setText("# " + s);
                view.setSelected(false);
                flowLayout.addView(view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //话题详情页面
                        startActivity(TopicDetailsActivity.getStartIntent(TrendDetailsActivity.this, topic.getId()));
                    }
                });
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        Intent intent = getIntent();
        // Missing extras fall back to 0, 0 and false, the same as buildIntent without the comment
        // flag.
        trendId = intent.getIntExtra("trendId", 0);
        jumpType = intent.getIntExtra("jumpType", 0);
        scrollToComments = intent.getBooleanExtra("isComment", false);
        ViewGroup.LayoutParams layoutParams = flBanner.getLayoutParams();
        // Makes the banner container square at full screen width, e.g. 1080 px wide gives 1080 x
        // 1080.
        layoutParams.width = AppUtils.getScreenWidth(this);
        layoutParams.height = AppUtils.getScreenWidth(this);
        flBanner.setLayoutParams(layoutParams);
        // Shows a zero count until showTrendDetails supplies the real one.
        txtCommentCount.setText(getString(R.string.topic_comment_count, 0));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(this, 0, 0, 0, 0, 0));
        commentAdapter = new CommentListAdapter(this, 1);
        recyclerView.setAdapter(commentAdapter);
        // Banner setup runs after the views are bound and sized; initListener later installs a
        // second page listener that checks for an empty list.
        initBanner();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Must run after initView, because the listeners below attach to commentAdapter, which
        // initView creates.
        initCommentInput();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads both the trend and the comments; showTrendDetails or
                // onError stops the spinner.
                presenter.loadTrends(trendId);
                presenter.loadComments(trendId);
            }
        });
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every child click records its row first, so later callbacks (like toggle, reply
                // send, reply reload) act on this comment.
                commentPosition = position;
                switch (view.getId()) {
                    case R.id.img_head:
                        Comment comment = commentAdapter.getItem(position);
                        if (comment != null) {
                            Comment.UserInfo userInfo = comment.getUser_info();
                            if (userInfo != null) {
                                // Same routing as the trend author's head: type 1 personal
                                // merchant, type 2 merchant home only with a merchant id above 0,
                                // type 99 user page.
                                if (userInfo.certification_type == 1) {
                                    startActivity(PersonalMerchantActivity.createIntent(TrendDetailsActivity.this, userInfo.id));
                                } else if (userInfo.certification_type == 2) {
                                    if (userInfo.merchant_info != null && userInfo.merchant_info.getId() > 0) {
                                        startActivity(MerchantHomeActivity.createIntent(TrendDetailsActivity.this, userInfo.id));
                                    } else {
                                        startActivity(UserInfoActivity.newIntent(TrendDetailsActivity.this, userInfo.id));
                                    }
                                } else if (userInfo.certification_type == 99) {
                                    startActivity(UserInfoActivity.newIntent(TrendDetailsActivity.this, userInfo.id));
                                }
                            }
                        }

                        break;
                    case R.id.txt_all_num:
                        Comment item = commentAdapter.getItem(position);
                        // "All replies" link loads page 1 with size 3; pendingCommentAction is
                        // normally 0 here, so showSecondComments only attaches the replies.
                        presenter.loadSecondComments(item.getId(), 1, 3);
                        break;
                    case R.id.ll_like:
                        // Marks a top-level comment toggle; the comment id goes in the third
                        // argument and 0 in the fourth, the reverse of a reply like.
                        if (!AppUtils.isClickAllowed()) return;
                        actionType = "comment";
                        if (UserManager.isLoggedIn()) {
                            Comment comment1 = commentAdapter.getItem(position);
                            if (comment1.isPraised()) {  //取消点赞
                                presenter.updateCommentState(1, 2, comment1.getId(), 0);
                            } else {//点赞
                                presenter.updateCommentState(1, 1, comment1.getId(), 0);
                            }
                        } else {
                            startActivity(LoginActivity.newIntent(TrendDetailsActivity.this));
                        }
                        break;
                    case R.id.rl_more:  //展开更多
                        Comment comment1 = commentAdapter.getItem(position);
                        // Expanded comments load the next page, e.g. page 2 requests page 3 with
                        // size 100. Collapsed comments with a page above 0 are folded back to page
                        // 0 with replies cleared; at page 0 they load page 1.
                        if (comment1.isExpand()) {
                            int loadPage = comment1.getPage() + 1;
                            presenter.loadSecondComments(comment1.getId(), loadPage, 100);
                        } else {
                            if (comment1.getPage() > 0) {
                                //取消展开
                                comment1.setPage(0);
                                commentAdapter.setSubComments(new ArrayList<>());
                                commentAdapter.notifyItemChanged(commentPosition, comment1);
                            } else {
                                int loadPage = comment1.getPage() + 1;
                                presenter.loadSecondComments(comment1.getId(), loadPage, 100);
                            }
                        }
                        break;
                    case R.id.rl_parent_comment:  //回复评论
                        if (!AppUtils.isClickAllowed()) return;
                        Comment comment2 = commentAdapter.getItem(position);
                        if (comment2 != null) {
                            Comment.UserInfo userInfo = comment2.getUser_info();
                            if (userInfo != null) {
                                // Mode 2 makes the next send reply to this comment; the hint names
                                // the merchant if there is one, else the nickname.
                                commentMode = 2;
                                if (userInfo.merchant_info != null && userInfo.merchant_info.getId() > 0) {
                                    editComment.setHint("回复 @ " + userInfo.merchant_info.getMerchant_name());
                                } else {
                                    editComment.setHint("回复 @ " + userInfo.nickname);
                                }
                                AppUtils.showKeyboard(TrendDetailsActivity.this, editComment);
                            }
                        }
                        break;
                }
            }
        });
        commentAdapter.setChildClickListener(new CommentListAdapter.OnSubCommentClickListener() {
            @Override
            public void onSubCommentClick(ArticleSecondCommentAdapter adapter, int id, int parentCommentPosition, int secondId) {
                Intent intent = null;
                switch (id) {
                    case R.id.ll_like:
                        if (!AppUtils.isClickAllowed()) return;
                        actionType = "SecondComment";
                        // Stores the index and adapter so onSuccess can find this reply; unlike
                        // the top-level like, no login check happens before the request.
                        secondCommentPosition = secondId;
                        secondCommentAdapter = adapter;
                        CommentSecond commentSecond = adapter.getItem(secondId);
                        if (commentSecond.isPraised()) {  //取消点赞
                            // The reply id goes in the fourth argument and 0 in the third, which
                            // is how a reply is told apart from a top-level comment.
                            presenter.updateCommentState(1, 2, 0, commentSecond.getId());
                        } else {//点赞
                            presenter.updateCommentState(1, 1, 0, commentSecond.getId());
                        }
                        break;
                    case R.id.img_head:  //用户头像
                        // Also records the reply as secondComment, the same field a later mode-3
                        // send reads.
                        secondComment = adapter.getItem(secondId);
                        CommentSecond.UserInfo userInfo = secondComment.getFrom_user_info();
                        if (userInfo != null) {
                            if (userInfo.getCertification_type() == 1) {
                                intent = PersonalMerchantActivity.createIntent(TrendDetailsActivity.this, userInfo.getId());
                            } else if (userInfo.getCertification_type() == 2) {
                                if (userInfo.getMerchant_info() != null && userInfo.getMerchant_info().getId() > 0) {
                                    intent = MerchantHomeActivity.createIntent(TrendDetailsActivity.this, userInfo.getId());
                                } else {
                                    intent = UserInfoActivity.newIntent(TrendDetailsActivity.this, userInfo.getId());
                                }
                            } else if (userInfo.getCertification_type() == 99) {
                                intent = UserInfoActivity.newIntent(TrendDetailsActivity.this, userInfo.getId());
                            }
                            if (intent != null) startActivity(intent);
                        }

                        break;
                    case R.id.rl_parent_comment:  //回复评论
                        // Mode 3 needs both the parent row and the reply: the send uses the
                        // parent's id with the reply author's id.
                        commentPosition = parentCommentPosition;
                        secondComment = adapter.getItem(secondId);
                        CommentSecond.UserInfo replyUser = secondComment.getFrom_user_info();
                        if (replyUser != null) {
                            commentMode = 3;
                            if (replyUser.getMerchant_info() != null && replyUser.getMerchant_info().getId() > 0) {
                                editComment.setHint("回复 @ " + replyUser.getMerchant_info().getMerchant_name());
                            } else {
                                editComment.setHint("回复 @ " + replyUser.getNickname());
                            }
                            AppUtils.showKeyboard(TrendDetailsActivity.this, editComment);
                        }
                        break;
                }
            }
        });
        commentAdapter.setActionListener(new CommentActionListener() {
            @Override
            public void onCommentReplyClicked(ArticleSecondCommentAdapter adapter, int commentId, int commentPosition, int position) {
                // Deleting a reply stores the nested adapter and both positions, then opens the
                // dialog with isOwner false, which calls cancelComment on confirm.
                if (UserManager.isLoggedIn()) {
                    secondCommentAdapter = adapter;
                    TrendDetailsActivity.this.commentPosition = commentPosition;
                    secondCommentPosition = position;
                    showDeleteCommentDialog(commentId, false);
                } else {
                    startActivity(LoginActivity.newIntent(TrendDetailsActivity.this));
                }
            }

            @Override
            public void onCommentRemoved(int commentId, int position) {
                if (UserManager.isLoggedIn()) {
                    // Deleting a top-level comment stores its row for onLikeSuccess to remove,
                    // then opens the dialog with isOwner true.
                    commentPosition = position;
                    showDeleteCommentDialog(commentId, true);
                } else {
                    startActivity(LoginActivity.newIntent(TrendDetailsActivity.this));
                }
            }

            @Override
            public void onCommentRangeChanged(int objType, int objId) {
                if (UserManager.isLoggedIn()) {
                    // Report options open only for logged-in users; others go to login.
                    showReportOptions(objType, objId);
                } else {
                    startActivity(LoginActivity.newIntent(TrendDetailsActivity.this));
                }

            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Badge update guarded against an empty list, so no "n/0" text appears.
                if (imageUrls != null && imageUrls.size() > 0) {
                    txtImgCount.setText((position + 1) + "/" + imageUrls.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void submitReport(int objId, int objType, Dialog dialog, int reportType, String reportStr) {
        // Forwards the target id and type with the chosen reason code and text, and an empty list
        // as the last argument.
        presenter.reportContent(objId, objType, reportType, reportStr, new ArrayList<>());
    }

    private void showReportOptions(int objType, int objId) {
        // The built dialog is kept in reportDialog so onDestroy can dismiss it.
        reportDialog = ReportDialog.create(this)
                .setOnReportListener((dialog, reportType, reportStr) -> submitReport(objId, objType, dialog, reportType, reportStr))
                .build();
    }

    private void showShareDialog(int type) {
        // A new builder is made on each tap; share details are attached only after the trend has
        // loaded, otherwise the dialog opens without them.
        shareDialog = ShareDialogBuilder.create(this, type);
        if (trendDetails != null) {

            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setTitle("示例应用");
            shareInfo.setContent(trendDetails.getContent());
            // Thumbnail: the first photo with a 150x150 resize query added unless it already has
            // one; for a video-only trend, a snapshot query on the video URL.
            if (trendDetails.getPhotos() != null && trendDetails.getPhotos().size() > 0) {
                String imgUrl = trendDetails.getPhotos().get(0);
                if (!imgUrl.contains("x-oss-process=image/resize")) {
                    imgUrl = imgUrl + "?x-oss-process=image/resize,w_150,h_150";
                }
                shareInfo.setImgUrl(imgUrl);
            } else if (!TextUtils.isEmpty(trendDetails.getVideo())) {
                String imgUrl = trendDetails.getVideo() + "?x-oss-process=video/snapshot,t_1000,f_jpg,w_0,h_0,m_fast,ar_auto";

                shareInfo.setImgUrl(imgUrl);
            }
            // Share link built from the loaded trend's id.
            shareInfo.setUrl("https://app.example/share?moment=" + trendDetails.getId());
            shareDialog.setShareInfo(shareInfo);
        }
        shareDialog.setListener((dialog, itemType) -> onShareItemClick(dialog, itemType)).buildDialog();
    }

    private void onShareItemClick(Dialog dialog, int type) {
        // Item type 2 asks to delete the trend, type 1 opens the report screen (or login), and any
        // type from 10 upward counts as a share to an outside platform.
        if (type == 2) {
            showDeleteTrendDialog();
        } else if (type == 1) {
            Intent intent;
            if (UserManager.isLoggedIn()) {
                intent = ReportActivity.createIntent(TrendDetailsActivity.this, 2, trendId);
            } else {
                intent = LoginActivity.newIntent(this);
            }
            startActivity(intent);
        } else if (type >= 10) {  //分享到平台
            if (UserManager.isLoggedIn()) {
                presenter.loadNotifications();
            }
            BuriedPoint point = new BuriedPoint();
            // Types 10 to 13 map to share_channel 1 to 4; a higher type sends the event with
            // share_channel left at its default.
            if (type == 10){
                point.share_channel = 1;
            }else if (type == 11){
                point.share_channel = 2;
            }else if (type == 12){
                point.share_channel = 3;

            }else if (type == 13){
                point.share_channel = 4;
            }
            presenter.trackEvent(2, 1,trendId,point);
        }
    }

    @Override
    public void showSecondComments(BaseResponse<List<CommentSecond>> response, int loadPage) {
        if (response.isSuccess()) {
            List<CommentSecond> comments = response.getData();
            if (pendingCommentAction == 0) { //查看评论
                Comment comment = commentAdapter.getItem(commentPosition);
                // Plain viewing stores the loaded page number on the comment so the next "more"
                // tap asks for the page after it.
                comment.setPage(loadPage);
                commentAdapter.setSubComments(comments);
                commentAdapter.notifyItemChanged(commentPosition, comment);
            } else if (pendingCommentAction == 1) { //新增评论
                pendingCommentAction = 0;
                commentCount++;
                txtCommentCount.setText(getString(R.string.topic_comment_count, commentCount));
                Comment comment = commentAdapter.getItem(commentPosition);
                // After a reply change, the comment is expanded if it was fully collapsed and set
                // to page 1, because the reload fetched page 1 with size 100.
                if (!comment.isExpand() && comment.getPage() == 0) {

                    comment.setExpand(true);
                }
                comment.setPage(1);
                // Adds one to the reply count, e.g. 4 replies become 5; commentCount in the header
                // also went up by one above.
                int count = comment.getSub_comments_num() + 1;
                comment.setSub_comments_num(count);
                commentAdapter.setSubComments(comments);
                commentAdapter.notifyItemChanged(commentPosition, comment);
            } else if (pendingCommentAction == 2) { //删除评论
                pendingCommentAction = 0;
                commentCount--;
                txtCommentCount.setText(getString(R.string.topic_comment_count, commentCount));
                Comment comment = commentAdapter.getItem(commentPosition);
                if (!comment.isExpand() && comment.getPage() == 0) {

                    comment.setExpand(true);
                }
                comment.setPage(1);
                // Mirror of the add case: the reply count and the header count each drop by one,
                // e.g. 5 becomes 4.
                int count = comment.getSub_comments_num() - 1;
                comment.setSub_comments_num(count);
                commentAdapter.setSubComments(comments);
                commentAdapter.notifyItemChanged(commentPosition, comment);
            }


        }

    }

    @Override
    public void onDeleteCommentSuccess(BaseResponse response) {
        if (response.isSuccess()) {
            // On success shows the "report succeeded" toast; otherwise the server message.
            AppUtils.showToast("举报成功");
        } else {
            AppUtils.showToast(response.getMsg());
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }


    @Override
    protected void onDestroy() {
        // Dismisses the dialogs still held so they do not outlive the activity window, and drops
        // the references.
        super.onDestroy();
        if (shareDialog != null) shareDialog = null;
        if (reportDialog != null) {
            reportDialog.dismiss();
            reportDialog = null;
        }
        if (trendDeleteDialog != null) {
            trendDeleteDialog.dismiss();
            trendDeleteDialog = null;
        }
        if (commentDeleteDialog != null) {
            commentDeleteDialog.dismiss();
            commentDeleteDialog = null;
        }
    }

}
