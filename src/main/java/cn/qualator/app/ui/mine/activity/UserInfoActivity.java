/*
 * Shows another user's profile page: a header filled from the homepage record and a paged list of
 * that user's trends, with follow, praise, share and private-message actions. Requests go through
 * the presenter, and answers come back through the TrendView callbacks, which update the views and
 * the fields homepage, praisedTrend, attentions, pageNo and loadingMore. initView reads the user
 * id and builds the adapter, initListener wires refresh, paging and row clicks to that adapter,
 * and initData loads page one plus the profile. onResume loads the signed-in user's following
 * list, which feeds the chat member cache and the contact picker opened from the share dialog.
 */
package cn.qualator.app.ui.mine.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.account.UserManager;
import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.dialog.ShareDialogBuilder;
import cn.qualator.app.dialog.ShareUserDialog;
import cn.qualator.app.model.bean.Attention;
import cn.qualator.app.model.bean.Homepage;
import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.model.bean.ShareInfo;
import cn.qualator.app.model.bean.Trend;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.group.activity.PlayerActivity;
import cn.qualator.app.ui.group.activity.TrendDetailsActivity;
import cn.qualator.app.ui.group.adapter.AttentionAdapter;
import cn.qualator.app.ui.mine.presenter.TrendPresenter;
import cn.qualator.app.ui.view.TrendView;
import cn.qualator.app.utils.glide.GlideUtils;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hyphenate.easeui.model.EaseGlobal;
import com.hyphenate.easeui.model.EaseUserBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter answers arrive through the TrendView methods below. Each one only changes views and
 * local state, so the order of requests is set by the listeners and lifecycle methods.
 */
public class UserInfoActivity extends BaseActivity<TrendPresenter> implements TrendView {

    @BindView(R.id.btn_attention)
    RoundTextView btnAttention;

    @BindView(R.id.img_head)
    RoundImageView imgHead;

    @BindView(R.id.img_right_1)
    ImageView imgRight1;

    @BindView(R.id.img_right_2)
    ImageView imgRight2;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.txt_address)
    TextView txtAddress;

    @BindView(R.id.txt_attention)
    TextView txtAttention;

    @BindView(R.id.txt_content)
    TextView txtContent;

    @BindView(R.id.txt_fans)
    TextView txtFans;

    @BindView(R.id.txt_liked)
    TextView txtLiked;

    @BindView(R.id.txt_member)
    RoundTextView txtMember;

    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.collpasing_toolbar_layout)
    CollapsingToolbarLayout collpasingToolbarLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    /**
     * Kept so onDestroy can release it; a new one is built on every tap of the more button.
     */
    private ShareDialogBuilder shareDialog;
    /**
     * The contact picker built from attentions; onDestroy dismisses it if it is still held.
     */
    private Dialog attentionDialog;
    /**
     * Profile owner's id from the launching intent, 0 when the extra is absent; used by every load
     * and every follow request.
     */
    private int userId;
    /**
     * Latest profile record, null until showHomepages succeeds. The share text and the follow
     * button both need it and do nothing while it is null.
     */
    private Homepage homepage;
    /**
     * True when the viewer may edit this profile; it swaps the follow button for the edit icon.
     */
    private boolean canEdit;


    /**
     * Uses whatever attentions holds at tap time, so the list is only as fresh as the last
     * onResume load. Picking an entry goes to onAttentionSelected.
     */
    private void showAttentionDialog() {
        attentionDialog = ShareUserDialog.create(this, attentions)
                .setListener((dialog, attention) -> {
                    onAttentionSelected(dialog, attention);
                })
                .createDialog();
    }

    /**
     * Share info is attached only when homepage is loaded, so before the profile arrives the
     * dialog opens without it. The private-letter entry is turned on so that option 6 can reach
     * the contact picker.
     */
    private void showShareDialog() {
        shareDialog = ShareDialogBuilder.create(this, 4);
        shareDialog.setPrivateLetterVisible(true);
        if (homepage != null) {
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setTitle(homepage.getNickname());
            shareInfo.setType("user");
            shareInfo.setContent("@" + homepage.getNickname() + "的主页，快来点开看看吧！快来和@" + homepage.getNickname() + "一起分享宠物动态，示例平台#全类别宠物交易平台");
            shareInfo.setImgUrl(homepage.getAvatar());
            // The link carries the profile owner's id taken from the intent.
            String url = "https://app.example/share?user=" + userId + "&certification_type=99";

            shareInfo.setUrl(url);
            shareDialog.setShareInfo(shareInfo);
        }
        shareDialog.setListener((dialog, type) -> onShareOptionSelected(dialog, type)).buildDialog();

    }

    /**
     * Builds the launch intent; the "userId" key must match the one initView reads.
     */
    public static Intent newIntent(Context context, int userId) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra("userId", userId);
        return intent;
    }


    /**
     * Opens a chat keyed by the chosen contact's id as a string; the dialog is not dismissed here.
     */
    private void onAttentionSelected(Dialog dialog, Attention attention) {
        ChatActivity.start(this, String.valueOf(attention.getId()), 1);
    }

    /**
     * Only option 6 is acted on, opening the contact picker; every other share option has no
     * effect in this method.
     */
    private void onShareOptionSelected(Dialog dialog, int type) {

        switch (type) {
            case 6:
                showAttentionDialog();
                break;
        }

    }

    /**
     * Page currently requested or shown, starting at 1. It is advanced before a load-more request
     * and stepped back if that request fails, so the next attempt asks for the same page again.
     */
    private int pageNo = 1;
    /**
     * Set only by onLoadMore, so a failed refresh never decrements pageNo.
     */
    private boolean loadingMore;

    /**
     * pageNo already holds the page this answer is for, so 1 means the answer is for a refresh and
     * anything else for a load-more. Example: from page 1, onLoadMore sets pageNo to 2 and
     * loadingMore to true; a failed reply stops the load-more spinner and puts pageNo back to 1.
     */
    @Override
    public void showTrends(BaseResponse<List<Trend>> response) {
        if (pageNo == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
        if (response.isSuccess()) {
            List<Trend> trends = response.getData();
            // Page 1 replaces the list, so a pull-to-refresh discards older rows; later pages
            // append.
            if (pageNo == 1) {
                adapter.setNewData(trends);
            } else {
                adapter.addData(trends);
            }
        } else if (loadingMore) {
            pageNo--;
        }
        loadingMore = false;
    }

    @Override
    public void showHomepages(BaseResponse<List<Homepage>> response) {
        // Only the first record is used. An empty or failed reply leaves the header showing its
        // previous values.
        if (response.isSuccess()) {
            List<Homepage> homepages = response.getData();
            if (homepages != null && homepages.size() > 0) {
                homepage = homepages.get(0);
                if (homepage != null) {
                    GlideUtils.loadImageSimple(this, homepage.getAvatar(), imgHead, R.drawable.icon_default_avatar);
                    if (TextUtils.isEmpty(homepage.getNickname())) {
                        // With no nickname, the name falls back to a fixed prefix plus the masked
                        // mobile number.
                        txtName.setText("user" + AppUtils.maskPhone(homepage.getMobile()));
                    } else {
                        txtName.setText(homepage.getNickname());
                    }
                    txtContent.setText(homepage.getDesc());
                    // Joined with an empty string because TextView.setText(int) would treat a bare
                    // int as a string resource id.
                    txtAttention.setText("" + homepage.getFollowing_num());
                    txtFans.setText("" + homepage.getFollower_num());
                    txtLiked.setText("" + homepage.getPraise_num());
                    // That fixed fragment is removed from the region text before display, and the
                    // rest is left unchanged.
                    if (homepage.getRegion().contains("市辖区")) {
                        txtAddress.setText(homepage.getRegion().replace("市辖区", ""));
                    } else {
                        txtAddress.setText(homepage.getRegion());
                    }
                    canEdit = homepage.isCan_edit();
                    // There are two follow button styles: followed is gray text on white, and not
                    // followed is the tinted style. showTrendResult switches between the same two.
                    if (homepage.isIs_following()) {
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
                    // Editable profiles hide the follow button and show the edit icon in the
                    // second right slot, which the click handler sends to EditUserInfoActivity.
                    if (canEdit) {
                        btnAttention.setVisibility(View.GONE);
                        imgRight2.setVisibility(View.VISIBLE);
                        imgRight2.setImageResource(R.drawable.icon_edit);
                    } else {
                        btnAttention.setVisibility(View.VISIBLE);
                        imgRight2.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Trend of the last praise tap. showTrendAction updates it and refreshes its current row.
     */
    private Trend praisedTrend;

    /**
     * Handles the reply to a praise toggle. On success the stored trend is flipped locally without
     * a reload: praised with 5 becomes not praised with 4, and not praised with 5 becomes praised
     * with 6.
     */
    @Override
    public void showTrendAction(BaseResponse response) {
        if (response.isSuccess()) {
            Trend trend = praisedTrend;
            if (trend == null) {
                return;
            }
            int num = trend.getPraise_num();
            if (trend.isPraised()) {
                num--;
                trend.setPraise_num(num);
                trend.setPraised(false);
            } else {
                num++;
                trend.setPraise_num(num);
                trend.setPraised(true);
            }
            // indexOf looks up this trend object. If a refresh has replaced the list, it may be
            // absent and no row is redrawn. The trend is passed as the change payload so that only
            // that row updates.
            int position = adapter.getData().indexOf(trend);
            if (position >= 0) {
                adapter.notifyItemChanged(position, trend);
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    /**
     * Handles the reply to a follow toggle. On success it flips homepage's following flag and
     * restyles the button to match; on failure the button stays as it was and the server message
     * is shown.
     */
    @Override
    public void showTrendResult(BaseResponse response) {
        if (response.isSuccess()) {
            if (homepage != null) {
                if (homepage.isIs_following()) {
                    btnAttention.setStrokeColor(ContextCompat.getColor(this, R.color.color_88A3CC_15));
                    btnAttention.setTextColor(ContextCompat.getColor(this, R.color.color_88A3CC));
                    btnAttention.setBackgroundColor(ContextCompat.getColor(this, R.color.color_88A3CC_15));
                    homepage.setIs_following(false);
                    btnAttention.setText("关注");
                } else {
                    btnAttention.setStrokeColor(ContextCompat.getColor(this, R.color.color_9A9A9A));
                    btnAttention.setTextColor(ContextCompat.getColor(this, R.color.color_676767));
                    btnAttention.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                    homepage.setIs_following(true);
                    btnAttention.setText("已关注");
                }
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    /**
     * Binds the annotated views after the superclass setup; the view fields stay null until this
     * runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Starts from page 1 with pages of 20 trends and also requests the profile. The two answers
     * arrive independently through showTrends and showHomepages.
     */
    @Override
    public void initData() {
        super.initData();
        pageNo = 1;
        presenter.loadTrends(userId, pageNo, 20);
        presenter.loadHomepage(userId);

    }

    /**
     * Relies on the adapter created in initView; if this ran first, the adapter would still be
     * null.
     */
    @Override
    public void initListener() {
        super.initListener();
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh resets paging and also reloads the profile, so the counts and follow
                // state are current.
                pageNo = 1;
                presenter.loadTrends(userId, pageNo, 20);
                presenter.loadHomepage(userId);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; showTrends or onError roll it back on
                // failure.
                pageNo++;
                loadingMore = true;
                presenter.loadTrends(userId, pageNo, 20);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the activity's adapter field rather than the callback argument. Rows
                // with a video go to the player, and others go to the detail page.
                Trend data = UserInfoActivity.this.adapter.getItem(position);
                if (data != null && !TextUtils.isEmpty(data.getVideo())) {
                    startActivity(PlayerActivity.newIntent(UserInfoActivity.this, data.getId() + "", 0));
                } else {
                    startActivity(TrendDetailsActivity.buildIntent(UserInfoActivity.this, data.getId(), 9));
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_message:
                        Trend data = UserInfoActivity.this.adapter.getItem(position);
                        if (data != null && !TextUtils.isEmpty(data.getVideo())) {
                            startActivity(PlayerActivity.newIntent(UserInfoActivity.this, data.getId() + "", 0));
                        } else {
                            // Same routing as a row tap, but the detail page is opened with its
                            // comment flag set.
                            startActivity(TrendDetailsActivity.buildIntentWithComment(UserInfoActivity.this, data.getId(), 9, true));
                        }
                        break;
                    case R.id.img_praised:
                        // Signed-out users are sent to login instead of praising.
                        if (UserManager.isLoggedIn()) {
                            Trend data1 = UserInfoActivity.this.adapter.getItem(position);
                            if (data1 != null) {
                                // Remembered so showTrendAction can update this row once the
                                // server answers. Only the last tap is kept, so with overlapping
                                // taps only the latest trend is updated.
                                praisedTrend = data1;
                                // The second argument is 2 when the trend is already praised and 1
                                // when it is not, so each tap asks for the opposite state.
                                if (data1.isPraised()) {
                                    presenter.updateMoment(1, 2, data1.getId());
                                } else {
                                    presenter.updateMoment(1, 1, data1.getId());
                                }
                            }
                        } else {
                            startActivity(LoginActivity.newIntent(UserInfoActivity.this));
                        }
                        break;
                    case R.id.img_video:
                        Trend data2 = UserInfoActivity.this.adapter.getItem(position);
                        startActivity(PlayerActivity.newIntent(UserInfoActivity.this, data2.getId() + "", 0));
                        break;
                }
            }
        });
    }


    /**
     * List adapter for the trends; it is created in initView and used by all list callbacks.
     */
    private AttentionAdapter adapter;

    @Override
    public void initView() {
        super.initView();
        // Read here so it is set before initData issues its first loads.
        userId = getIntent().getIntExtra("userId", 0);
        imgRight1.setVisibility(View.VISIBLE);
        imgRight1.setImageResource(R.drawable.icon_more);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(this, 0, 0, 0, 0, 0));
        adapter = new AttentionAdapter(UserInfoActivity.this, "merchant_trend");
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
        // View outlines exist from API 21. The app bar gets no outline, so it casts no elevation
        // shadow, while the collapsing toolbar uses its bounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            appBarLayout.setOutlineProvider(null);
            collpasingToolbarLayout.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        }

    }

    /**
     * Following list of the signed-in user, null until showAttentions succeeds; the contact picker
     * is built from it.
     */
    private List<Attention> attentions;

    /**
     * Each followed user is cached in EaseGlobal.memberList under their id for the chat screens.
     * Merchants whose check status is 2 are shown by merchant name, and everyone else by nickname.
     * A null list is treated as empty.
     */
    @Override
    public void showAttentions(BaseResponse<List<Attention>> response) {
        if (response.isSuccess()) {
            attentions = response.getData();
            for (Attention attention : attentions != null ? attentions : new ArrayList<Attention>()) {
                EaseUserBean userBean = new EaseUserBean();
                userBean.setUsername(String.valueOf(attention.getId()));
                userBean.setAvatar(attention.getAvatar());
                userBean.setCertification_type(attention.getCertification_type());
                MerchantInfo merchant_info = attention.getMerchant_info();
                if (merchant_info != null && merchant_info.getCheck_status() == 2) {
                    userBean.setMerchant(true);
                    userBean.setNickname(merchant_info.getMerchant_name());
                } else {
                    userBean.setMerchant(false);
                    userBean.setNickname(attention.getNickname());
                }
                EaseGlobal.memberList.put(attention.getId(), userBean);
            }
        }
    }

    @OnClick({R.id.img_back, R.id.img_right_2, R.id.img_right_1, R.id.btn_attention})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.img_back:
                // Back leads to the main screen: it starts MainActivity when none is running, and
                // otherwise just finishes this page.
                if (!AppUtils.isActivityRunning(this, MainActivity.class)) {
                    MainActivity.start(this, 0);
                } else {
                    finish();
                }
                break;
            case R.id.img_right_1:
                showShareDialog();
                break;
            case R.id.img_right_2:
                startActivity(EditUserInfoActivity.createIntent(this));
                break;
            case R.id.btn_attention:
                // Taps are dropped while isClickAllowed reports false, so rapid taps do not each
                // send a follow request.
                if (!AppUtils.isClickAllowed()) {
                    return;
                }
                if (UserManager.isLoggedIn()) {
                    // Requests the opposite of the current following state; the button changes
                    // only when showTrendResult reports success. Nothing is sent before the
                    // profile has loaded.
                    if (homepage != null) {
                        if (homepage.isIs_following()) {
                            presenter.updateFollow(userId, false);
                        } else {
                            presenter.updateFollow(userId, true);
                        }
                    }
                } else {
                    intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Mirrors the bookkeeping in showTrends for a failed request: the matching spinner is stopped,
     * and a failed load-more puts pageNo back one page.
     */
    @Override
    public void onError() {
        if (pageNo == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
        if (loadingMore) {
            pageNo--;
            loadingMore = false;
        }
    }

    /**
     * The share builder reference is only cleared, while the contact picker is dismissed before
     * its reference is cleared.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (shareDialog != null) {
            shareDialog = null;
        }
        if (attentionDialog != null) {
            attentionDialog.dismiss();
            attentionDialog = null;
        }
    }

    @Override
    protected TrendPresenter createPresenter() {
        return new TrendPresenter(this);
    }

    /**
     * While signed in, reloads up to 200 followed users on each resume, so the contact picker and
     * chat cache reflect follows made on other screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (UserManager.isLoggedIn()) {
            UserBean user = UserManager.getUser();
            presenter.loadAttentions(user.getId(), "following", 1, 200);
        }
    }

    /**
     * On back, starts MainActivity if none is running, then still passes the event to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int keyaction = event.getKeyCode();
        if (keyaction == KeyEvent.KEYCODE_BACK) {
            if (!AppUtils.isActivityRunning(this, MainActivity.class)) {
                MainActivity.start(this, 0);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
