/*
 * Shows a community's profile and a paged list of its members. The intent's communityId drives two
 * presenter loads in initData, the community details and page 1 of members at 20 per page;
 * pull-to-refresh repeats both from page 1 and load-more asks for the next page. Results return
 * through the CommunityMemberView callbacks, which fill the header, replace or append list items
 * and close the spinner, stepping the page back when a later page fails. Tapping a member or the
 * leader row loads that user, and showUsers opens a screen chosen by the user's certification
 * type.
 */
package cn.qualator.app.ui.group.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Community;
import cn.qualator.app.model.bean.CommunityLeader;
import cn.qualator.app.model.bean.CommunityMember;
import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.group.adapter.CommunityMembersAdapter;
import cn.qualator.app.ui.community.presenter.CommunityPresenter;
import cn.qualator.app.ui.social.view.CommunityMemberView;
import cn.qualator.app.ui.mine.activity.MerchantHomeActivity;
import cn.qualator.app.ui.mine.activity.PersonalMerchantActivity;
import cn.qualator.app.ui.mine.activity.UserInfoActivity;
import cn.qualator.app.utils.glide.GlideUtils;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.csdn.roundview.RoundImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CommunityInfoActivity extends BaseActivity<CommunityPresenter> implements CommunityMemberView {

    /**
     * Latest page requested, starting at 1; raised before each load-more and lowered again when
     * that page fails, so the next load-more retries it.
     */
    private int page = 1;
    private CommunityMembersAdapter membersAdapter;
    /**
     * Read in initView, which runs before initData uses it; 0 when the extra is missing.
     */
    private int communityId;
    @BindView(R.id.img_title)
    RoundImageView imgTitle;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_join_count)
    TextView txtJoinCount;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_mayor)
    RoundImageView imgMayor;
    @BindView(R.id.txt_mayor_name)
    TextView txtMayorName;
    @BindView(R.id.txt_sign)
    TextView txtSign;
    @BindView(R.id.txt_trend_count)
    TextView txtTrendCount;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    /**
     * First community from the last successful showCommunities; the leader row does nothing while
     * this is null.
     */
    private Community community;

    /**
     * 社区资料页面跳转
     *
     * @param context Context上下文
     * @return Intent
     */
    public static Intent newCommunityInfoIntent(Context context,int communityId) {
        Intent intent = new Intent(context, CommunityInfoActivity.class);
        intent.putExtra("communityId",communityId);
        return intent;
    }

    @Override
    protected CommunityPresenter createPresenter() {
        return new CommunityPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_info;
    }

    @Override
    public void initData() {
        super.initData();

        // onCreate runs initView before initData, so communityId and the adapter are ready here.
        presenter.loadCommunities(communityId);
        presenter.loadCommunityMembers(communityId,page,20);


    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // 加载更多
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request: if page 3 fails, onError or an unsuccessful response
                // returns it to 2 so the next load-more asks for 3 again.
                page+=1;
                presenter.loadCommunityMembers(communityId,page,20);
            }

            // 下拉刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadCommunities(communityId);
                // Reset before the members request so showCommunityMembers sees page 1 and
                // replaces the list instead of appending.
                page = 1;
                presenter.loadCommunityMembers(communityId,page,20);
            }
        });

        // The adapter is created in initView, which runs before initListener, so it is set here.
        membersAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Loads the tapped member's user record; showUsers picks the destination when it
                // arrives, and a member without member info does nothing.
                CommunityMember communityMember = membersAdapter.getItem(position);

                CommunityMember.MemberInfo member = communityMember.getMember();
                if (member != null) {
                    presenter.loadUsers(member.id);
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        communityId = getIntent().getIntExtra("communityId", 0);

        txtTitle.setText("社区资料");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(this, 0, 0, 0, 20, 16);
        recyclerView.addItemDecoration(spaceItemDecoration);
        membersAdapter = new CommunityMembersAdapter(this);
        recyclerView.setAdapter(membersAdapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onError() {
        // Page 1 belongs to a first load or a refresh, so only the refresh spinner is closed; a
        // later page closes load-more and steps back.
        if (page == 1) {
            refreshLayout.finishRefresh();
        }else {
            refreshLayout.finishLoadMore();
            page-=1;
        }
    }

    @Override
    public void showCommunities(BaseResponse<List<Community>> response) {

        if (response.isSuccess()){
            List<Community> data = response.getData();
            // Only the first community in the response is shown.
            if (data!=null&&data.size()>0){

                community = data.get(0);
                if (community !=null){
                    GlideUtils.loadImageSimple(this,community.getLogo_url(),imgTitle,0);
                    txtName.setText(community.getName_cn());
                    // Count followed by 人加入, so 128 shows 128人加入.
                    txtJoinCount.setText(community.getMember_count()+"人加入");
                    txtDesc.setText(community.getDesc());

                    CommunityLeader leaderInfo = community.getLeader_info();
                    if (leaderInfo!=null){
                        txtMayorName.setText(leaderInfo.getNickname());
                        txtSign.setText(leaderInfo.getDesc());
                        // 动态 followed by the leader's moments count, so 5 shows 动态5.
                        txtTrendCount.setText("动态"+leaderInfo.getMoments_count());
                        GlideUtils.loadImageSimple(this,leaderInfo.getAvatar(),imgMayor,R.drawable.icon_default_avatar);
                    }
                }
            }
         }
    }

    @Override
    public void showCommunityMembers(BaseResponse<List<CommunityMember>> response) {
        // The spinner is closed before the success check, so a failed response also ends it.
        if (page == 1) {
            refreshLayout.finishRefresh();
        }else {
            refreshLayout.finishLoadMore();
        }
        if (response.isSuccess()){
            List<CommunityMember> members = response.getData();
            // Page 1 replaces the list, with an empty list when nothing came back so members from
            // before a refresh disappear; later pages append, and a null page adds nothing.
            if (page==1){
                if (members!=null&&members.size()>0){
                    membersAdapter.setNewData(members);
                }else {
                    membersAdapter.setNewData(new ArrayList<>());
                }
            }else if (members!=null){
                membersAdapter.addData(members);
            }
        }else if (page>1){
            page-=1;
        }
    }


    @Override
    public void showUsers(BaseResponse<List<UserBean>> response) {

        if (response.isSuccess()) {
            List<UserBean> data = response.getData();
            if (data!=null&&data.size()>0){
                UserBean userBean = data.get(0);
                if (userBean!=null){
                    Intent intent =null;
                    MerchantInfo merchantInfo = userBean.getMerchant_info();

                    // Type 1 opens the personal-merchant page; 2 opens the merchant home when
                    // merchant info has a positive id, else the user page; 99 opens the user page;
                    // any other type returns without navigating.
                    if (userBean.getCertification_type() == 1) {
                        //个人商家
                        intent = PersonalMerchantActivity.createIntent(this, userBean.getId());
                    } else if (userBean.getCertification_type() == 2) {
                        if (merchantInfo != null && merchantInfo.getId()>0) {
                            //企业商家
                            intent = MerchantHomeActivity.createIntent(this, userBean.getId());
                        } else {
                            intent = UserInfoActivity.newIntent(this, userBean.getId());
                        }
                    }else if (userBean.getCertification_type() == 99) {
                        intent = UserInfoActivity.newIntent(this, userBean.getId());

                    }else {
                        return;
                    }
                    startActivity(intent);
                }
            }

        }
    }

    @OnClick({R.id.img_back,  R.id.rl_mayor})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_mayor:
                // Needs a loaded community with leader info; the leader's id then takes the same
                // loadUsers path as a member tap.
                if (community!=null){
                    CommunityLeader leader = community.getLeader_info();
                    if (leader!=null){

                        presenter.loadUsers(leader.getId());
                    }
                }
                break;

        }
    }
}
