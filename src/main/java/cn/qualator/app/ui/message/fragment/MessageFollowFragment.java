/*
 * Shows a paged, pull-to-refresh list of follow messages and lets the user open the sender's
 * profile or follow and unfollow the sender. onResume and pull-to-refresh request page 1, and
 * load-more requests the next page. The presenter answers through showMessages or onError, which
 * use pageIndex to pick which indicator to close and whether to replace or extend the adapter
 * data. A follow tap records its row in selectedPosition and calls presenter.setFollow, either
 * directly or after the unfollow confirmation dialog. onDetailLoaded then flips that row's
 * followed flag.
 */
package cn.qualator.app.ui.message.fragment;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.model.bean.Message;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.message.adapter.FansMessageAdapter;
import cn.qualator.app.ui.message.presenter.FollowPresenter;
import cn.qualator.app.ui.message.view.MessageDetailView;
import cn.qualator.app.ui.mine.activity.MerchantHomeActivity;
import cn.qualator.app.ui.mine.activity.PersonalMerchantActivity;
import cn.qualator.app.ui.mine.activity.UserInfoActivity;
import cn.qualator.app.widget.SpaceItemDecoration;

import app.util.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MessageFollowFragment extends BaseFragment<FollowPresenter> implements MessageDetailView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in initViews. The list callbacks and the click listener both read rows from it by
     * position.
     */
    private FansMessageAdapter fansAdapter;
    /**
     * The 1-based page last requested. showMessages and onError compare it with 1 to tell a
     * refresh from a load-more.
     */
    private int pageIndex = 1;
    /**
     * Created on the first unfollow tap and reused after that, then dismissed and dropped in
     * onDestroy.
     */
    private CustomRoundDialog unfollowDialog;
    /**
     * The row of the last follow-button click. onDetailLoaded updates this row, so it must still
     * hold the same item when the response arrives.
     */
    private int selectedPosition;

    /**
     * Asks for confirmation before unfollowing. Nothing is sent until the confirm button is
     * pressed.
     */
    private void showUnfollowDialog(final int userId) {
        if (unfollowDialog == null) {
            unfollowDialog = new CustomRoundDialog(getActivity(), 2);
        }
        unfollowDialog.setTitleText("确定不再关注？");
        unfollowDialog.setTitleGravity(Gravity.START);
        // Both buttons are set again on every call, so the confirm listener sends this call's
        // userId and not the one from the first time the dialog was built.
        unfollowDialog.setConfirmButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.setFollow(userId, false);
                unfollowDialog.dismiss();
            }
        });
        unfollowDialog.setCancelButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unfollowDialog.dismiss();
            }
        });
        unfollowDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_follow;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(getActivity(), 0, 0, 0, 0, 0));
        fansAdapter = new FansMessageAdapter(getActivity());
        recyclerView.setAdapter(fansAdapter);
    }

    @Override
    public void onSuccess(BaseResponse response) {
    }

    @Override
    public void onDetailLoaded(BaseResponse response) {
        // A successful response is taken as the result of the last setFollow call and applied to
        // the row at selectedPosition. A failure only shows the server message.
        if (response.isSuccess()) {
            Message info = fansAdapter.getItem(selectedPosition);
            if (info != null) {
                Message.MessageUserInfo userInfo = info.getFrom_user_info();
                // Flips the local flag instead of reloading the list, so the button changes
                // without a new page request. For example, a followed row reads as not followed
                // after a successful unfollow.
                userInfo.followed = !userInfo.followed;
                // Passing info as payload asks the adapter to redraw only this row.
                fansAdapter.notifyItemChanged(selectedPosition, info);
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected FollowPresenter createPresenter() {
        return new FollowPresenter(this);
    }

    @Override
    public void showMessages(BaseResponse<List<Message>> response) {
        // Page 1 came from onResume or pull-to-refresh, and any higher page came from load-more,
        // so pageIndex decides which indicator to close.
        if (pageIndex == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (response.isSuccess()) {
            List<Message> detailInfos = response.getData();
            if (pageIndex == 1) {
                // A null or empty first page shows the empty layout, and a non-empty one hides it.
                layoutEmpty.setVisibility(detailInfos != null && detailInfos.size() > 0 ? View.GONE : View.VISIBLE);
                fansAdapter.setNewData(detailInfos);
            } else if (detailInfos != null && detailInfos.size() > 0) {
                fansAdapter.addData(detailInfos);
            }
        } else if (pageIndex > 1) {
            pageIndex -= 1;
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Resetting to 1 makes showMessages replace the adapter data instead of appending
                // to it.
                pageIndex = 1;
                // Only the page index varies between requests. The other three arguments are the
                // same constants in every call in this fragment.
                presenter.loadMessages(1, 6, pageIndex, 20);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Moves to the following page before requesting it; a failed request rolls
                // pageIndex back.
                pageIndex += 1;
                presenter.loadMessages(1, 6, pageIndex, 20);
            }
        });
        fansAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Message detailInfo = fansAdapter.getItem(position);
                // Tapping any child of an unread row also calls loadColumnArticles before the tap
                // itself is handled.
                if (detailInfo != null && !detailInfo.isHave_read()) {
                    presenter.loadColumnArticles(1, 6);
                }
                switch (view.getId()) {
                    case R.id.img_head: {
                        Message.MessageUserInfo userInfo = detailInfo.getFrom_user_info();
                        if (userInfo != null) {
                            MerchantInfo merchantInfo = userInfo.merchant_info;
                            Intent intent = null;
                            // certification_type chooses the screen. Type 1 opens
                            // PersonalMerchantActivity. Type 2 opens MerchantHomeActivity only
                            // when merchant info exists with a positive id, and UserInfoActivity
                            // otherwise. Type 99 opens UserInfoActivity.
                            switch (userInfo.certification_type) {
                                case 1:
                                    intent = PersonalMerchantActivity.createIntent(getActivity(), userInfo.id);
                                    break;
                                case 2:
                                    if (merchantInfo != null && merchantInfo.getId() > 0) {
                                        intent = MerchantHomeActivity.createIntent(getActivity(), userInfo.id);
                                    } else {
                                        intent = UserInfoActivity.newIntent(getActivity(), userInfo.id);
                                    }
                                    break;
                                case 99:
                                    intent = UserInfoActivity.newIntent(getActivity(), userInfo.id);
                                    break;
                            }
                            // Any other certification type leaves intent null, so the tap does
                            // nothing.
                            if (intent != null) {
                                startActivity(intent);
                            }
                        }
                        break;
                    }
                    case R.id.txt_attention: {
                        // Stored only for the follow tap so that its result lands on this row.
                        selectedPosition = position;
                        Message.MessageUserInfo userInfo = detailInfo.getFrom_user_info();
                        // A row with no sender info or a non-positive id ignores the tap, although
                        // selectedPosition has already been updated.
                        if (userInfo != null && userInfo.id > 0) {
                            // Unfollowing goes through the confirmation dialog, while following is
                            // sent at once.
                            if (userInfo.followed) {
                                showUnfollowDialog(userInfo.id);
                            } else {
                                presenter.setFollow(userInfo.id, true);
                            }
                        }
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void onError() {
        if (pageIndex == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            pageIndex -= 1;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing and dropping the dialog keeps it from outliving the fragment. The next
        // instance builds a new one.
        if (unfollowDialog != null) {
            unfollowDialog.dismiss();
            unfollowDialog = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches page 1 again each time the fragment comes back to the foreground, for example
        // after returning from a profile screen opened from img_head.
        pageIndex = 1;
        presenter.loadMessages(1, 6, pageIndex, 20);
    }
}
