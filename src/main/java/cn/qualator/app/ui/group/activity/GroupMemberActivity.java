/*
 * Shows a group's members in a scrolling list with the group owner in a collapsing header, lets
 * the owner remove members, and filters the list by nickname. The community passed through
 * newIntent supplies the group id, the starting member count and the owner. The presenter loads
 * members in pages of 50 and reports back through onMembersLoaded, onRemoveMember and onError.
 * Successful pages are appended to the members cache, and search builds searchResults from that
 * cache, so the adapter shows one list or the other. The shared page counter ties refresh,
 * load-more, automatic follow-up pages and error rollback together.
 */
package cn.qualator.app.ui.group.activity;

import app.account.UserManager;
import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.model.bean.CommunityInfo;
import cn.qualator.app.model.bean.CommunityMemberInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.community.presenter.GroupMemberPresenter;
import cn.qualator.app.ui.community.view.GroupMemberView;
import cn.qualator.app.ui.group.adapter.GroupMembersAdapter;
import cn.qualator.app.ui.mine.activity.MerchantHomeActivity;
import cn.qualator.app.utils.glide.ImageLoader;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.csdn.roundview.RoundImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 群成员
 */
public class GroupMemberActivity extends BaseActivity<GroupMemberPresenter> implements GroupMemberView {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_owner)
    RoundImageView imgOwner;
    @BindView(R.id.txt_owner_name)
    TextView txtOwnerName;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collpasing_toolbar_layout)
    CollapsingToolbarLayout collpasingToolbarLayout;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.txt_group_member)
    TextView txtGroupMember;

    /**
     * Group whose members are loaded and removed; it stays 0 when no community extra was passed.
     */
    private int groupId;
    /**
     * Shown in both titles; starts from the community's chat quantity and drops by one per
     * successful removal, e.g. 30 becomes 29.
     */
    private int memberCount;
    /**
     * One-based number of the page last requested. Load-more and the automatic follow-up increment
     * it before requesting, and a failed later page steps it back so the same number is asked for
     * again next time.
     */
    private int page = 1;
    private GroupMembersAdapter memberAdapter;
    /**
     * These are the views handed to AppUtils.hideKeyboard. setupSearch rebuilds the list so it
     * holds only the search box.
     */
    private List<View> inputViews = new ArrayList<>();
    /**
     * Every member loaded so far, in page order; it is cleared when a page-1 response arrives.
     */
    private List<CommunityMemberInfo> members = new ArrayList<>();
    /**
     * Filter output reused across searches: it is cleared and refilled in place, then handed to
     * the adapter.
     */
    private List<CommunityMemberInfo> searchResults= new ArrayList<>();
    /**
     * Created on first use and then reused; showRemoveDialog sets fresh button listeners each
     * time.
     */
    private CustomRoundDialog removeDialog;
    private CommunityInfo community;
    /**
     * Group leader from the community. When it is null, the header is left unfilled, avatar clicks
     * do nothing and adapter editing stays off.
     */
    private CommunityInfo.CommunityUser owner;
    /**
     * Adapter position of the last child click, read back in onRemoveMember to drop that row once
     * the server confirms.
     */
    private int clickedPosition;

    /**
     * Carries the community as a serializable extra under the same key that initView reads back.
     */
    public static Intent newIntent(Context context, CommunityInfo community) {
        Intent intent = new Intent(context, GroupMemberActivity.class);
        intent.putExtra("community", community);
        return intent;
    }

    /**
     * Asks for confirmation before removing the given user ids; only the confirm button calls the
     * presenter, whose answer arrives in onRemoveMember.
     */
    private void showRemoveDialog(final List<Integer> userIds) {
        if (removeDialog == null) {
            removeDialog = new CustomRoundDialog(this, 2);
        }
        removeDialog.setContentText("确认移除此群成员？");
        removeDialog.setContentGravity(Gravity.LEFT);
        // Listeners are set on every call so that confirm captures this call's userIds and not
        // those from an earlier opening of the reused dialog.
        removeDialog.setConfirmButton("移除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.removeMembers(groupId, userIds);
                removeDialog.dismiss();
            }
        });
        removeDialog.setCancelButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeDialog.dismiss();
            }
        });
        removeDialog.show();
    }

    /**
     * Handles the keyboard's search action by hiding the keyboard and filtering with the trimmed
     * keyword. Example: typing "ab " makes the text watcher filter for "ab " with its space, and
     * pressing search then filters again for "ab".
     */
    private void setupSearch() {
        inputViews.clear();
        inputViews.add(editSearch);
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts both the IME search action and an Enter key event; event can be null for
                // IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    AppUtils.hideKeyboard(GroupMemberActivity.this, inputViews); //关闭软键盘
                    String keyword = editSearch.getText().toString().trim();
                    // A blank keyword consumes the action without changing the list; the text
                    // watcher is what restores the full list when the box is emptied.
                    if (TextUtils.isEmpty(keyword)) {
                        return true;
                    }
                    searchResults.clear();
                    for (CommunityMemberInfo user : members) {
                        // String.contains makes this a case-sensitive substring match on the
                        // nickname.
                        if (user.getNickname().contains(keyword)) {
                            searchResults.add(user);
                        }
                    }
                    memberAdapter.setNewData(searchResults);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onRemoveMember(BaseResponse response) {
        if (response.isSuccess()) {
            // Fetched before the adapter removal so the same object can then be dropped from the
            // cache as well.
            CommunityMemberInfo removed = memberAdapter.getItem(clickedPosition);
            memberAdapter.remove(clickedPosition);
            // The adapter may be showing the search results, so the cached list drops the member too.
            members.remove(removed);
            memberCount--;
            txtTitle.setText("群成员（" + memberCount + "）");
            txtGroupMember.setText("群成员（" + memberCount + "）");
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onMembersLoaded(BaseResponse<List<CommunityMemberInfo>> response) {
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (!response.isSuccess()) {
            // A failed later page is retried under the same number next time; page 1 is never
            // decremented.
            if (page > 1) {
                page--;
            }
            return;
        }
        List<CommunityMemberInfo> newData = response.getData();
        // A first page replaces the cache, as after a pull-to-refresh.
        if (page == 1) {
            members.clear();
        }
        if (newData != null && newData.size() > 0) {
            members.addAll(newData);
            // Pointing the adapter at the full cache also replaces any search results on screen
            // whenever a non-empty page arrives.
            memberAdapter.setNewData(members != null && members.size() > 0 ? members : new ArrayList<>());
        }
        // Requests pages of 50 until the cache reaches the server total or a page comes back
        // empty. For example, a total of 120 loads pages 1, 2 and 3 with no scrolling.
        if (newData != null && newData.size() > 0 && members.size() < response.getTotal()) {
            presenter.loadMembers(groupId, true, ++page, 50);
        }
    }

    @Override
    protected GroupMemberPresenter createPresenter() {
        return new GroupMemberPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_member;
    }

    @Override
    public void initData() {
        super.initData();
        // Starts the chain at page 1; onMembersLoaded then requests the following pages by itself.
        presenter.loadMembers(groupId, true, page, 50);
    }

    @Override
    public void initListener() {
        super.initListener();
        setupSearch();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, and that page's response clears the cache.
                page = 1;
                presenter.loadMembers(groupId, true, page, 50);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pre-increments page; onMembersLoaded or onError steps it back if this page
                // fails.
                presenter.loadMembers(groupId, true, ++page, 50);
            }
        });
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, untrimmed: an empty box shows the full cache again, and any
                // other text rebuilds searchResults from the cache.
                String keyword = editSearch.getText().toString();
                if (TextUtils.isEmpty(keyword)) {
                    memberAdapter.setNewData(members);
                } else {
                    searchResults.clear();
                    for (CommunityMemberInfo user : members) {
                        if (user.getNickname().contains(keyword)) {
                            searchResults.add(user);
                        }
                    }
                    memberAdapter.setNewData(searchResults);
                }
            }
        });
        memberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored on every child click, before the id check, because onRemoveMember later
                // removes the row at this position.
                clickedPosition = position;
                // Only the remove button acts here; it targets a single user, so the id list holds
                // exactly one entry.
                if (view.getId() == R.id.txt_remove) {
                    CommunityMemberInfo user = memberAdapter.getItem(position);
                    if (user != null) {
                        List<Integer> userIds = new ArrayList<>();
                        userIds.add(user.getUserId());
                        showRemoveDialog(userIds);
                    }
                }
            }
        });
        memberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row opens that member's home page by user id.
                CommunityMemberInfo user = memberAdapter.getItem(position);
                if (user != null) {
                    startActivity(MerchantHomeActivity.createIntent(GroupMemberActivity.this, user.getUserId()));
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // Read with the key newIntent uses; without it, groupId stays 0 and the counts and owner
        // header are not filled.
        community = (CommunityInfo) getIntent().getSerializableExtra("community");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(this, 0, 0, 0, 20, 16));
        memberAdapter = new GroupMembersAdapter(this);
        recyclerView.setAdapter(memberAdapter);
        if (community != null) {
            groupId = community.getGroupId();
            memberCount = community.getChatQuantity();
            txtTitle.setText("群成员（" + memberCount + "）");
            txtGroupMember.setText("群成员（" + memberCount + "）");
            owner = community.getLeader();
            if (owner != null) {
                txtOwnerName.setText(owner.nickname);
                ImageLoader.loadImage(this, owner.avatar, imgOwner, R.drawable.icon_default_avatar);
                // Adapter editing is switched on only when the logged-in user's id equals the
                // leader's id.
                if (UserManager.getUserId() == owner.userId) {
                    memberAdapter.setEditable(true);
                }
            }
        }
        // setOutlineProvider exists from API 21. Clearing the app bar's outline stops it casting
        // an elevation shadow, and the collapsing toolbar uses its own bounds as its outline
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            appBarLayout.setOutlineProvider(null);
            collpasingToolbarLayout.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        }
    }

    /**
     * Back closes the screen; tapping the owner's avatar opens the owner's home page when an owner
     * is known.
     */
    @OnClick({R.id.img_back, R.id.img_owner})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_owner:
                if (owner != null) {
                    startActivity(MerchantHomeActivity.createIntent(this, owner.userId));
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers to this activity's views once
        // super.onCreate has returned.
        ButterKnife.bind(this);
    }

    /**
     * Stops whichever spinner page points to and steps a failed later page back. The list is left
     * unchanged.
     */
    @Override
    public void onError() {
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            page--;
        }
    }
}
