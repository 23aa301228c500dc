/*
 * Shows a paged, pull-to-refresh feed of posts loaded through CirclePresenter, where
 * showCircleCategories replaces the list for page 1 and appends a de-duplicated page for later
 * pages. The page counter and the orderBy cursor are shared by refresh, load-more, the event-bus
 * reload and the result callbacks. page is reset to 1 before every fresh load and stepped back
 * when a load-more fails. A praise tap stores the tapped post in praisedTopic, so that onSuccess
 * can toggle its praise state once the response succeeds. When type is 1 and nobody is logged in,
 * the list is cleared and the empty layout is shown.
 */
package cn.qualator.app.ui.group.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.account.UserManager;
import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.CircleCategory;
import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.model.bean.Trend;
import cn.qualator.app.model.event.RefreshTrendEven;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.community.presenter.CirclePresenter;
import cn.qualator.app.ui.social.view.CircleCategoryView;
import cn.qualator.app.ui.group.activity.PlayerActivity;
import cn.qualator.app.ui.group.activity.TrendDetailsActivity;
import cn.qualator.app.ui.group.adapter.AttentionAdapter;
import cn.qualator.app.ui.mine.activity.LoginActivity;
import cn.qualator.app.ui.mine.activity.MerchantHomeActivity;
import cn.qualator.app.ui.mine.activity.PersonalMerchantActivity;
import cn.qualator.app.ui.mine.activity.UserInfoActivity;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 关注
 */
public class AttentionFragment extends BaseFragment<CirclePresenter> implements CircleCategoryView {

    /**
     * These three views are assigned by AttentionFragment_ViewBinding from the layout ids and set
     * back to null by its unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    private AttentionAdapter adapter;

    /**
     * 1-based number of the last requested page. onError and a failed showCircleCategories step it
     * back after a load-more, so the next load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Feed kind taken from the arguments (0 when absent). The value 1 is the one where a
     * logged-out user gets an empty list and the empty layout.
     */
    private int type;
    /**
     * Post of the last praise tap; onSuccess flips its praise and redraws its current row.
     */
    private Trend praisedTopic;
    /**
     * Ordering cursor taken from each response's order_by and sent back with the next load-more.
     * It is reset to an empty string before every page-1 request.
     */
    private String orderBy;

    /**
     * @param postList 列表数据
     * @Description 移除list中已有的数据
     */
    private void removeExisting(List<Trend> postList) {

        // Edits the incoming page in place. For each post already shown, the first incoming post
        // with the same id is dropped, so addData does not add it twice. Example: shown ids {5,6}
        // and incoming ids {6,7} leave {7}.
        List<Trend> trends = adapter.getData();
        for (Trend item : trends) {
            for (int i = 0; i < postList.size(); i++) {
                if (postList.get(i).getId() == item.getId()) {
                    postList.remove(i);
                    break;
                }
            }

        }
    }

    /**
     * type is stored with putSerializable as a boxed Integer; initViews reads it back with getInt.
     */
    public static AttentionFragment newInstance(int type) {

        AttentionFragment fragment = new AttentionFragment();

        Bundle args = new Bundle();
        args.putSerializable("type", type);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);

        // Reloads page 1 each time the base class reports the fragment as visible.
        if (isVisible) {
            refreshData();
        }

    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);

        // Paired with unregister(this) in onDestroy; the @Subscribe handler below depends on this
        // registration.
        register(this);

        if (getArguments() != null) {
            if (getArguments().containsKey("type")) {
                type = getArguments().getInt("type");
            }
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(getContext(), 0, 0, 0, 0, 0));
        // Every callback below reads this adapter, so it must exist before any listener fires or
        // any load result arrives.
        adapter = new AttentionAdapter(getContext(), "attention");
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {

        // The first load uses the same page-1 path as a visibility change.
        refreshData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attention;
    }

    @Override
    public void onSuccess(BaseResponse response) {

        // On success, the post stored by the last praise tap is toggled locally instead of
        // reloading the feed. Example: a praised post with 10 praises becomes unpraised with 9; an
        // unpraised post with 10 becomes praised with 11.
        if (response.isSuccess()) {
            Trend topic = praisedTopic;
            if (topic == null) {
                return;
            }
            int praises = topic.getPraise_num();
            if (topic.isPraised()) {
                praises--;
                topic.setPraise_num(praises);
                topic.setPraised(false);
            } else {
                topic.setPraise_num(praises + 1);
                topic.setPraised(true);
            }
            // The row is looked up again because a refresh may have replaced or shifted the list
            // since the tap. -1 means the post is no longer shown and nothing is redrawn. The post
            // passed as payload lets the adapter rebind that row partially.
            int position = adapter.getData().indexOf(topic);
            if (position >= 0) {
                adapter.notifyItemChanged(position, topic);
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    protected CirclePresenter createPresenter() {
        return new CirclePresenter(this);
    }

    public void refreshData() {

        // This method is public and is also called on visibility changes; a fragment that is not
        // added returns without loading.
        if (!isAdded()) {
            return;
        }

        page = 1;
        orderBy = "";
        presenter.loadCircleCategories(type, 0, orderBy, page, 20);

        // The page-1 request above is still sent. Its result passes through showCircleCategories,
        // which again sets the list and the empty layout.
        if (!UserManager.isLoggedIn()) {

            if (type == 1) {
                layoutEmpty.setVisibility(View.VISIBLE);
                adapter.setNewData(new ArrayList<>());
            }
        }
    }

    public void refreshAndScrollTop() {

        if (!isAdded()) {
            return;
        }

        // autoRefresh plays the refresh animation and calls onRefresh below, which reloads page 1;
        // the list then jumps to its first row.
        refreshLayout.autoRefresh();
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void initListener() {
        super.initListener();

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            /**
             * 刷新
             */
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                if (type == 1) { //关注时查看是否登录

                    if (!UserManager.isLoggedIn()) {
                        layoutEmpty.setVisibility(View.VISIBLE);
                        adapter.setNewData(new ArrayList<>());
                    }
                }

                // A pull-to-refresh always restarts from page 1 with an empty cursor.
                page = 1;
                orderBy = "";
                presenter.loadCircleCategories(type, 0, orderBy, page, 20);
            }

            /**
             * 加载更多
             */
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is advanced before the request and rolled back by onError or a failed
                // showCircleCategories.
                page++;
                presenter.loadCircleCategories(type, 0, orderBy, page, 20);
            }

        });


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Trend postList = AttentionFragment.this.adapter.getItem(position);
                // A post with a video opens the player; any other post opens its detail screen.
                if (postList != null && !TextUtils.isEmpty(postList.getVideo())) {
                    startActivity(PlayerActivity.newIntent(getActivity(), postList.getId() + "", 0));
                    return;
                }

                startActivity(TrendDetailsActivity.buildIntent(getActivity(), postList.getId(), 1));
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent;
                switch (view.getId()) {
                    case R.id.rl_user_title: //点击头像进入个人主页

                        if (UserManager.isLoggedIn()) {
                            Trend topic = AttentionFragment.this.adapter.getItem(position);

                            if (topic != null) {

                                Trend.UserInfo userInfo = topic.getUser_info();

                                if (userInfo != null) {
                                    MerchantInfo merchantInfo = userInfo.getMerchant_info();
                                    // Certification type 1 opens the personal merchant page. Type
                                    // 2 opens the merchant home only when merchant info exists
                                    // with an id above 0. Every other case, including type 2
                                    // without merchant info, opens the ordinary member page.
                                    if (userInfo.getCertification_type() == 1) {
                                        intent = PersonalMerchantActivity.createIntent(getActivity(), userInfo.getId());
                                        startActivity(intent);
                                    } else if (userInfo.getCertification_type() == 2 && merchantInfo != null && merchantInfo.getId() > 0) {
                                        intent = MerchantHomeActivity.createIntent(getActivity(), userInfo.getId());
                                        startActivity(intent);
                                    } else {
                                        //普通会员主页
                                        intent = UserInfoActivity.newIntent(getActivity(), userInfo.getId());
                                        startActivity(intent);
                                    }
                                }
                            }
                        } else {
                            intent = LoginActivity.newIntent(getActivity());
                            startActivity(intent);
                        }
                        break;

                    case R.id.img_video: {

                        Trend video = AttentionFragment.this.adapter.getItem(position);
                        startActivity(PlayerActivity.newIntent(getActivity(), video.getId() + "", 0));
                    }
                    break;

                    case R.id.img_praised: //点赞
                        if (UserManager.isLoggedIn()) {
                            Trend topic = AttentionFragment.this.adapter.getItem(position);
                            if (topic != null) {
                                // The tapped post is remembered for onSuccess. A second tap before
                                // the response arrives replaces it.
                                praisedTopic = topic;
                                int praiseType = 1;
                                // praiseType is 1 for a post not yet praised and 2 for one already
                                // praised.
                                if (topic.isPraised()) {
                                    praiseType = 2;
                                }
                                presenter.updateUserActions(1, praiseType, topic.getId(), 0, 0, 0, 0, 0);
                            }
                        } else {
                            startActivity(LoginActivity.newIntent(getActivity()));
                        }
                        break;

                    case R.id.img_message: {

                        Trend video = AttentionFragment.this.adapter.getItem(position);
                        // As on a row tap, a video post opens the player. Any other post opens its
                        // detail screen with the comment flag set to true.
                        if (video != null && !TextUtils.isEmpty(video.getVideo())) {
                            startActivity(PlayerActivity.newIntent(getActivity(), video.getId() + "", 0));
                            return;
                        }

                        intent = TrendDetailsActivity.buildIntentWithComment(getActivity(), video.getId(), 1, true);
                        startActivity(intent);
                    }
                    break;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event-bus delivery that was started by register(this) in initViews.
        unregister(this);
    }

    @Override
    public void onError() {

        // Ends the indicator that the failed request started. For a load-more, page is stepped
        // back first. Example: a failed load of page 3 sets page to 2, so the next load-more asks
        // for page 3 again.
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            page--;
            refreshLayout.finishLoadMore();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshGroupAttentionEven(RefreshTrendEven even) {
        // Only jumpType 1 triggers a reload. Unlike refreshData, this reload skips the isAdded and
        // login checks.
        if (even.jumpType == 1) {
            page = 1;
            orderBy = "";
            presenter.loadCircleCategories(type, 0, orderBy, page, 20);
        }
    }

    @Override
    public void showCircleCategories(BaseResponse<List<CircleCategory>> response) {

        // The indicator to stop is chosen by page, the page of the request now being answered.
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }

        if (response.isSuccess()) {
            List<Trend> postList = null;
            List<CircleCategory> datas = response.getData();
            if (datas != null && datas.size() > 0) {
                // Only the first CircleCategory in the response is read. Its order_by becomes the
                // next cursor and its data becomes the posts.
                CircleCategory model = datas.get(0);
                if (model != null) {
                    orderBy = model.getOrder_by();
                    postList = model.getData();
                    // Page 1 replaces the list, even with a null or empty list. Later pages append
                    // only non-empty lists, after removeExisting has dropped posts already shown.
                    if (page == 1) {
                        adapter.setNewData(postList);
                    } else if (postList != null && postList.size() > 0) {
                        removeExisting(postList);
                        adapter.addData(postList);
                    }
                }
            }

            // The empty layout is decided on page 1 only. It is shown when the first page yields
            // no posts (null data, an empty category list, or an empty post list) and hidden
            // otherwise.
            if (page == 1) {
                if (postList != null && postList.size() > 0) {
                    layoutEmpty.setVisibility(View.GONE);
                } else {
                    layoutEmpty.setVisibility(View.VISIBLE);
                }
            }

        } else if (page > 1) {
            // A failed load-more rolls page back so it is requested again. A failed page 1 leaves
            // the list unchanged.
            page--;
        }
    }
}
