/*
 * Shows a list of messages of one type, chosen through the "type" argument, and reacts to taps
 * inside each row. A head tap opens the sender's profile screen, a content tap opens a moment's
 * details, and a follow tap either follows the sender or asks for confirmation before unfollowing.
 * The presenter reports a follow result back through onDetailLoaded, which flips the follow flag
 * on the row saved in clickedPosition and redraws only that row. The shared page counter decides
 * whether showMessages and onError end the pull-to-refresh or the load-more indicator, and whether
 * a result replaces the list or is appended to it.
 */
package cn.qualator.app.ui.message.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.model.bean.Message;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.group.activity.TrendDetailsActivity;
import cn.qualator.app.ui.message.presenter.ProfilePresenter;
import cn.qualator.app.ui.message.adapter.CommentMessageAdapter;
import cn.qualator.app.ui.message.view.MessageStatusView;
import cn.qualator.app.ui.mine.activity.MerchantHomeActivity;
import cn.qualator.app.ui.mine.activity.PersonalMerchantActivity;
import cn.qualator.app.ui.mine.activity.UserInfoActivity;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class CommentMessageFragment extends BaseFragment<ProfilePresenter> implements MessageStatusView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    /**
     * 1 means the first page. onRefresh sets it back to 1 and onLoadMore increments it.
     */
    private int page = 1;
    /**
     * Read from the "type" argument in initViews and passed to the adapter. It stays 0 when the
     * argument is absent.
     */
    private int messageType;
    /**
     * Row of the last follow tap. onDetailLoaded writes the follow result back to this row.
     */
    private int clickedPosition;
    private CommentMessageAdapter adapter;
    /**
     * Created on the first unfollow tap and reused after that. onDestroy dismisses it and drops
     * the reference.
     */
    private CustomRoundDialog dialog;

    /**
     * 显示取关的提示信息
     */
    private void showUnfollowDialog(int userId) {
        // The dialog is built once, but the title and both buttons are set again on every call so
        // the confirm listener captures the current userId rather than the id from an earlier tap.
        if (dialog == null) {
            dialog = new CustomRoundDialog(getActivity(), 2);
        }
        dialog.setTitleText("确定不再关注？");
        dialog.setTitleGravity(Gravity.START);
        dialog.setConfirmButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result of this call comes back through onDetailLoaded. That method flips the
                // follow flag of the row stored in clickedPosition, which the follow tap set
                // before opening this dialog.
                presenter.setFollow(userId,false);
                dialog.dismiss();
            }
        });
        dialog.setCancelButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The type is stored under the "type" key, which initViews reads back. A fragment created
     * without this factory ends up with messageType 0.
     */
    public static CommentMessageFragment newInstance(int type) {
        CommentMessageFragment fragment = new CommentMessageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        if (getArguments() != null && getArguments().containsKey("type")) {
            messageType = getArguments().getInt("type");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(getActivity(), 0, 0, 0, 10, 0));
        // The adapter is created only after messageType has been read, so it receives the type
        // from the arguments rather than the default.
        adapter = new CommentMessageAdapter(getActivity(),messageType);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comment_message;
    }

    @Override
    protected ProfilePresenter createPresenter() {
        return new ProfilePresenter(this);
    }

    @Override
    public void onSuccess(BaseResponse response) {
    }

    @Override
    public void onDetailLoaded(BaseResponse response) {
        // The new follow state is not read from the response. The local flag is inverted instead,
        // so a row showing followed=true becomes false after a confirmed unfollow.
        // notifyItemChanged with a payload then rebinds only that row.
        if (response.isSuccess()) {
            Message message = adapter.getItem(clickedPosition);
            if (message != null) {
                // The follow tap calls the presenter only when this sender info is non-null with a
                // positive id, so the row at clickedPosition had sender info when the request was
                // made.
                Message.MessageUserInfo userInfo = message.getFrom_user_info();
                userInfo.followed = !userInfo.followed;
                adapter.notifyItemChanged(clickedPosition,message);
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void showMessages(BaseResponse<List<Message>> response) {
        // finish the refresh on the first page, the load-more otherwise
        if(page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (response.isSuccess()) {
            if (response.isSuccess()) {
                List<Message> beanList = response.getData();
                if (page == 1) {
                    // On the first page, a null or empty list shows the empty layout and clears
                    // the adapter through setNewData. On later pages, only a non-empty list is
                    // appended, so an empty later page leaves the shown rows unchanged.
                    layoutEmpty.setVisibility(beanList != null && beanList.size() > 0 ? View.GONE : View.VISIBLE);
                    adapter.setNewData(beanList);
                } else {
                    if (beanList != null && beanList.size() > 0) adapter.addData(beanList);
                }
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // pull to refresh
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                page = 1;
            }

            // load more
            @Override
            public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                page++;
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                switch (id) {
                    case R.id.img_head://用户头像
                    {
                        // The item is read from the fragment's adapter field, not from the
                        // listener's adapter parameter.
                        Message message = CommentMessageFragment.this.adapter.getItem(position);
                        Message.MessageUserInfo userInfo = message.getFrom_user_info();
                        if (userInfo == null) break;
                        MerchantInfo merchantInfo = userInfo.merchant_info;
                        int certification_type = userInfo.certification_type;
                        Intent intent;
                        // The sender's certification_type picks the target screen: 99 opens
                        // UserInfoActivity, 1 opens PersonalMerchantActivity, and 2 opens
                        // MerchantHomeActivity. Any other value opens nothing.
                        switch (certification_type) {
                            case 99:
                                intent = UserInfoActivity.newIntent(getActivity(),userInfo.id);
                                startActivity(intent);
                                break;
                            case 1:
                                intent = PersonalMerchantActivity.createIntent(getActivity(),userInfo.id);
                                startActivity(intent);
                                break;
                            case 2:
                                // For type 2, the merchant home screen is opened only when
                                // merchant_info is present with a positive id. Otherwise the plain
                                // user screen is opened.
                                if(merchantInfo != null && merchantInfo.getId() > 0) {
                                    intent = MerchantHomeActivity.createIntent(getActivity(), userInfo.id);
                                    startActivity(intent);
                                } else {
                                    intent = UserInfoActivity.newIntent(getActivity(),userInfo.id);
                                    startActivity(intent);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                        break;
                    case R.id.rl_content://打开内容
                        Message message = CommentMessageFragment.this.adapter.getItem(position);
                        String referType = message.getRefer_type();
                        // Only the "moments" refer type opens a screen. Content taps on rows of
                        // any other refer type do nothing.
                        if("moments".equals(referType)) {//打开动态详情
                            Message.MessageMoments momentsInfo = message.getMoments_info();
                            if (momentsInfo == null) return;
                            Intent intent = TrendDetailsActivity.buildIntent(getActivity(), momentsInfo.id, -1);
                            startActivity(intent);
                        }
                        break;
                    case R.id.txt_attention://关注
                        // Stored only for the follow tap so the asynchronous follow result can
                        // find this row.
                        clickedPosition = position;
                        message = CommentMessageFragment.this.adapter.getItem(position);
                        Message.MessageUserInfo userInfo = message.getFrom_user_info();
                        // A sender with no info or a non-positive id is ignored. An already
                        // followed sender gets a confirmation dialog first, while an unfollowed
                        // one is followed at once.
                        if (userInfo != null && userInfo.id > 0) {
                            if (userInfo.followed) {//已关注
                                showUnfollowDialog(userInfo.id);
                            } else {//未关注
                                presenter.setFollow(userInfo.id, true);
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The reused dialog is dismissed here so it does not stay on screen after the fragment is
        // destroyed.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onError() {
        // Ends whichever indicator matches the current page, just as showMessages does.
        if(page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }
}
