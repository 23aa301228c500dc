/*
 * Searches users by keyword into a paged vertical list, and swaps in a horizontal row of
 * recommended users when the first page comes back empty. Both lists open a merchant home screen
 * on tap and have a follow button. Follow and unfollow calls go through the presenter, and
 * onFollowResult flips the followed flag on the item that was last acted on, chosen by
 * isRecommendClicked and the stored position. The page counter is shared by searchKeyword,
 * refresh, load-more and the callbacks, at 20 users per request. Unfollowing first asks for
 * confirmation in a dialog that is built once and then reused.
 */
package cn.qualator.app.ui.home.fragment;

import app.account.UserManager;
import app.util.LoginNavigator;
import app.util.AppUtils;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.model.bean.SearchUser;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.home.adapter.SearchUserAdapter;
import cn.qualator.app.ui.home.adapter.SearchUserRecommendAdapter;
import cn.qualator.app.ui.mine.activity.MerchantHomeActivity;
import cn.qualator.app.ui.usersearch.presenter.SearchUserPresenter;
import cn.qualator.app.ui.usersearch.contract.SearchUserView;
import cn.qualator.app.widget.SpaceItemDecoration;
import cn.qualator.app.widget.SpaceItemHorizontalDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class SearchUserFragment extends BaseFragment<SearchUserPresenter> implements SearchUserView{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recommendRV)
    RecyclerView recommendRV;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    private int page = 1;
    private SearchUserAdapter userAdapter;
    private SearchUserRecommendAdapter recommendAdapter;

    private String keyword;
    /**
     * Position of the last follow-button tap in the search list; onFollowResult reads it.
     */
    private int clickedPosition;
    /**
     * Tells onFollowResult which adapter the pending follow call belongs to. It is set only when a
     * logged-in user taps follow.
     */
    private boolean isRecommendClicked=false;
    private int clickedRecommendPosition;
    private CustomRoundDialog unfollowDialog;

    public static SearchUserFragment newInstance(){
        return new SearchUserFragment();
    }

    @Override
    public void onUserListLoaded(BaseResponse<List<SearchUser>> response) {
        // As in the other paged lists, the page that was sent decides whether a refresh or a
        // load-more spinner is stopped.
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        if(response.isSuccess() ){
            List<SearchUser> data = response.getData();
            // Non-empty results show the list and hide the recommendations, so a new search after
            // an empty one swaps the views back.
            if (data != null && data.size() > 0) {
                if (page == 1) {
                    recyclerView.setVisibility(View.VISIBLE);
                    llRecommend.setVisibility(View.GONE);
                    userAdapter.setNewData(data);
                } else {
                    if (data.size() > 0) {
                        userAdapter.addData(data);
                    }
                }
            } else {
                // An empty first page hides the list, shows the recommendation row and loads its
                // first 20 users. An empty later page only means there are no more results, and
                // nothing changes.
                if(page == 1){
                    recyclerView.setVisibility(View.GONE);
                    llRecommend.setVisibility(View.VISIBLE);
                    presenter.loadRecommendUsers(1,20);
                }
            }
        }else if (page > 1) {
            // A failed later page rolls back the load-more increment so that the same page is
            // requested again.
            page--;
        }
    }

    @Override
    public void onRecommendLoaded(BaseResponse<List<SearchUser>> response) {
        if(response.isSuccess()){
            List<SearchUser> data = response.getData();
            // The row is replaced only when recommendations are non-empty; an empty answer leaves
            // the previous row in place.
            if(data!=null && data.size()>0){
                recommendAdapter.setNewData(data);
            }
        }
    }
    @Override
    public void onError() {
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            // Only a load-more rolls page back; page 1 stays as it is.
            page--;
        }
    }


    @Override
    public void onFollowResult(BaseResponse response) {
        // On success the local flag is toggled instead of reloading, and notifyItemChanged with
        // the item as payload redraws just that row.
        if(response.isSuccess()){
            //关注或者取消关注成功
            if(isRecommendClicked){
                SearchUser info =  recommendAdapter.getItem(clickedRecommendPosition);
                if(info.isFollowed()){
                    info.setFollowed(false);
                }else{
                    info.setFollowed(true);
                }
                recommendAdapter.notifyItemChanged(clickedRecommendPosition,info);
            }else{
                SearchUser info = userAdapter.getItem(clickedPosition);
                if(info.isFollowed()){
                    info.setFollowed(false);
                }else{
                    info.setFollowed(true);
                }
                userAdapter.notifyItemChanged(clickedPosition,info);

            }

        }else{
            // On failure the server message is shown and the flag stays unchanged.
            AppUtils.show(response.getMsg());
        }
    }

    /**
     * The presenter receives this fragment as its view, so its results arrive through the
     * callbacks above.
     */
    @Override
    protected SearchUserPresenter createPresenter() {
        return new SearchUserPresenter(this);
    }


    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


    public void searchKeyword(String keyword) {
        this.keyword = keyword;
        //执行搜索
        if(isAdded() && !TextUtils.isEmpty(keyword)){
            // The existing comment covers the reset; like the pet search, this runs only when
            // attached and the keyword is non-empty.
            page=1; //重置防止上一次搜索上拉加载进入了搜索
            presenter.searchUsers(this.keyword , page,20);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Refresh restarts at page 1 and load-more advances page before the request, so the
        // callbacks see the page being loaded.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                //加载用户列表
                presenter.searchUsers(keyword,page,20);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                //加载用户
                presenter.searchUsers(keyword,page,20);
            }
        });

        userAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //显示商家
                SearchUser user = userAdapter.getItem(position);
                startActivity(MerchantHomeActivity.createIntent(getActivity(),user.getUserId()));
            }
        });

        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //显示商家
                SearchUser user = recommendAdapter.getItem(position);
                startActivity(MerchantHomeActivity.createIntent(getActivity(),user.getUserId()));
            }
        });

        userAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is stored before the login check, while isRecommendClicked is set
                // only for a logged-in user.
                clickedPosition = position;
                if (view.getId() == R.id.txt_attention) {
                    if(UserManager.isLoggedIn()){
                        isRecommendClicked=false;
                        //关注
                        SearchUser userInfo = userAdapter.getItem(position);
                        //取消关注或者关注
                        if(userInfo.isFollowed()){
                            // A user who is already followed goes through the confirmation dialog;
                            // anyone else is followed straight away.
                            showUnfollowDialog(userAdapter.getItem(position).getUserId());
                        }else{
                            presenter.follow(userInfo.getUserId());
                        }
                    }else{
                        // Without a login, this goes to the login screen and the presenter is not
                        // called.
                        LoginNavigator.getInstance().toLogin(getActivity());
                    }
                }
            }
        });

        recommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Mirrors the search-list handler but marks the recommendation row as the target
                // of the pending result.
                clickedRecommendPosition = position;
                if (view.getId() == R.id.txt_attention) {
                    if(UserManager.isLoggedIn()){
                        isRecommendClicked=true;
                        //关注
                        SearchUser userInfo = recommendAdapter.getItem(position);
                        //取消关注或者关注
                        if(userInfo.isFollowed()){
                            showUnfollowDialog(recommendAdapter.getItem(position).getUserId());
                        }else{
                            presenter.follow(userInfo.getUserId());
                        }
                    }else{
                        LoginNavigator.getInstance().toLogin(getActivity());
                    }
                }
            }
        });
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // The search results scroll vertically, with zero spacing in every direction.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(getContext(), 0, 0, 0, 0, 0));
        userAdapter = new SearchUserAdapter(getActivity());
        recyclerView.setAdapter(userAdapter);

        // Recommendations scroll horizontally; both adapters are created here, and initListener
        // needs them to exist before it runs.
        recommendRV.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recommendRV.addItemDecoration(new SpaceItemHorizontalDecoration(getContext(), 0, 16, 0, 0, 16));
        recommendAdapter = new SearchUserRecommendAdapter(getContext());
        recommendRV.setAdapter(recommendAdapter);
    }

    @Override
    protected void loadData() {
        // Uses the stored page and does nothing until a keyword is set.
        if (!TextUtils.isEmpty(keyword)) {
            presenter.searchUsers(keyword,page,20);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_user;
    }

    /**
     * The dialog is created once and reused. Its button listeners are set again on each call, so
     * confirm uses the current userId.
     */
    private void showUnfollowDialog(final int userId) {
        if(unfollowDialog == null ){
            unfollowDialog = new CustomRoundDialog(getActivity(), 2);
        }
        unfollowDialog.setContentText("确定不再关注？");
        unfollowDialog.setContentGravity(Gravity.START);
        unfollowDialog.setConfirmButton("确定", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The flag itself is flipped later in onFollowResult, using the position stored
                // when the button was tapped.
                presenter.unfollow(userId);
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
}
