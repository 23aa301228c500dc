/*
 * Lists either the users a given user follows (type 0) or that user's followers (type 1), 20 per
 * page, through AttentionPresenter.loadAttentions, with pages arriving in showAttentions. The
 * follow button on a row either opens a reusable confirm dialog to unfollow or follows at once.
 * showAttentionResult applies the outcome to the row index saved in position when the button was
 * tapped. page is shared by refresh, load-more and the callbacks, and is rolled back when a
 * load-more fails.
 */
package cn.qualator.app.ui.group.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.model.bean.Attention;
import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.group.adapter.AttentionUserAdapter;
import cn.qualator.app.ui.mine.activity.MerchantHomeActivity;
import cn.qualator.app.ui.mine.activity.PersonalMerchantActivity;
import cn.qualator.app.ui.mine.activity.UserInfoActivity;
import cn.qualator.app.ui.mine.presenter.AttentionPresenter;
import cn.qualator.app.ui.view.AttentionView;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * @Description 关注用户列表（粉丝、关注）
 */
public class AttentionUserFragment extends BaseFragment<AttentionPresenter> implements AttentionView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private AttentionUserAdapter adapter;

    /**
     * 0 lists the users that userId follows and 1 lists userId's followers; any other value sends
     * no request.
     */
    private int type;
    private int userId;
    /**
     * Row index of the last follow-button tap. showAttentionResult removes or redraws this row, so
     * it has to point at the same row when the response arrives.
     */
    private int position;
    private int page = 1;

    /**
     * Created on first use and reused. Its title, buttons and listeners are reset on every show,
     * and onDestroy dismisses and drops it.
     */
    private CustomRoundDialog dialog;

    private void showUnfollowDialog(int followUserId) {

        if (dialog == null) {
            dialog = new CustomRoundDialog(getActivity(), 2);
        }
        dialog.setTitleText("确定不再关注？");
        dialog.setTitleGravity(GravityCompat.START);
        // Confirm sends an unfollow for the user id captured in this call, then closes the dialog;
        // cancel only closes it.
        dialog.setConfirmButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.follow(followUserId, false);
                dialog.dismiss();
            }
        });

        dialog.setCancelButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    public static AttentionUserFragment newInstance(int type, int userId) {

        AttentionUserFragment fragment = new AttentionUserFragment();

        Bundle args = new Bundle();
        // Both values are read back in initViews.
        args.putInt("type", type);
        args.putInt("userId", userId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);

        if (getArguments() != null) {
            if (getArguments().containsKey("type")) {
                // userId is read only when type is present; without arguments both stay 0.
                type = getArguments().getInt("type", 0);
                userId = getArguments().getInt("userId", 0);
            }
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(getContext(), 0, 0, 0, 0, 0));
        adapter = new AttentionUserAdapter(getContext(), type);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Left empty because initData sends the first request.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attention_list;
    }

    @Override
    protected AttentionPresenter createPresenter() {
        return new AttentionPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();

        // The first page is requested with "following" for the following list and an empty string
        // for the followers list.
        if (type == 0) { //关注
            presenter.loadAttentions(userId, "following", page, 20);
        } else if (type == 1) { //粉丝
            presenter.loadAttentions(userId, "", page, 20);
        }
    }

    @Override
    public void initListener() {
        super.initListener();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Attention attention = AttentionUserFragment.this.adapter.getItem(position);
                // Certification type 1 opens the personal merchant page. Type 2 opens the merchant
                // home when merchant info has an id above 0, otherwise the member page. Type 99
                // opens the member page, and any other type opens nothing.
                int certificationType = attention.getCertification_type();

                Intent intent;
                switch (certificationType) {
                    case 1: //个人主页
                        intent = PersonalMerchantActivity.createIntent(getActivity(), AttentionUserFragment.this.adapter.getItem(position).getId());
                        startActivity(intent);
                        break;
                    case 2:
                        MerchantInfo merchantInfo = attention.getMerchant_info();
                        if (merchantInfo != null && merchantInfo.getId() > 0) {
                            intent = MerchantHomeActivity.createIntent(getActivity(), AttentionUserFragment.this.adapter.getItem(position).getId());
                            startActivity(intent);
                        } else {
                            intent = UserInfoActivity.newIntent(getActivity(), AttentionUserFragment.this.adapter.getItem(position).getId());
                            startActivity(intent);
                        }
                        break;
                    case 99:
                        intent = UserInfoActivity.newIntent(getActivity(), AttentionUserFragment.this.adapter.getItem(position).getId());
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Saved before the switch so that showAttentionResult knows which row the response
                // refers to.
                AttentionUserFragment.this.position = position;

                switch (view.getId()) {
                    case R.id.txt_attention: {

                        // In the following list the button always means unfollow after
                        // confirmation. In the followers list a followed user also gets the
                        // dialog, while an unfollowed one is followed at once with no dialog.
                        if (type == 0) { //关注
                            showUnfollowDialog(AttentionUserFragment.this.adapter.getItem(position).getId());
                        } else if (type == 1) { //粉丝
                            Attention item = AttentionUserFragment.this.adapter.getItem(position);
                            if (item.isFollowed()) {
                                showUnfollowDialog(item.getId());
                            } else {
                                presenter.follow(item.getId(), true);
                            }
                        }
                    }
                    break;
                }
            }
        });


        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            /**
             * 刷新
             */
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // A refresh restarts from page 1 and sends the same request as initData.
                page = 1;

                if (type == 0) { //关注
                    presenter.loadAttentions(userId, "following", page, 20);
                } else if (type == 1) { //粉丝
                    presenter.loadAttentions(userId, "", page, 20);
                }
            }

            /**
             * 加载更多
             */
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // page is advanced before the request and rolled back by onError or a failed
                // showAttentions.
                page++;
                if (type == 0) { //关注
                    presenter.loadAttentions(userId, "following", page, 20);
                } else if (type == 1) { //粉丝
                    presenter.loadAttentions(userId, "", page, 20);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismissing here keeps the dialog window from outliving the fragment.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onError() {

        // Ends the indicator that the failed request started. For a load-more, page is stepped
        // back so the same page is requested again next time.
        if (page == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
            page--;
        }
    }

    @Override
    public void showAttentionResult(BaseResponse response) {

        if (response.isSuccess()) {
            // In the following list the only action is an unfollow, so the row is removed. In the
            // followers list the followed flag is toggled and the row is redrawn with the item as
            // payload.
            if (type == 0) { //关注
                adapter.remove(position);
            } else if (type == 1) { //粉丝
                Attention attention = adapter.getItem(position);
                if (attention.isFollowed()) {
                    attention.setFollowed(false);
                } else {
                    attention.setFollowed(true);
                }
                adapter.notifyItemChanged(position, attention);
            }

            // The empty layout is shown once the last row is removed; this method never hides it.
            if (adapter.getItemCount() == 0) {
                layoutEmpty.setVisibility(View.VISIBLE);
            }

        } else {
            AppUtils.showToast(response.getMsg());
        }

    }

    @Override
    public void showAttentions(BaseResponse<List<Attention>> response) {

        // The indicator to stop is chosen by page, the page of the request now being answered.
        if (page == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }

        if (response.isSuccess()) {
            List<Attention> attentionList = response.getData();

            // On page 1 the empty layout follows whether any user came back, and the list is
            // replaced even with null. Later pages append any non-null list without
            // de-duplication.
            if (page == 1) {
                if (attentionList != null && attentionList.size() > 0) {
                    layoutEmpty.setVisibility(View.GONE);
                } else {
                    layoutEmpty.setVisibility(View.VISIBLE);
                }

                adapter.setNewData(attentionList);
            } else if (attentionList != null) {
                adapter.addData(attentionList);
            }
        } else if (page > 1) {
            // A failed load-more rolls page back; a failed page 1 leaves the list unchanged.
            page--;
        }
    }
}
