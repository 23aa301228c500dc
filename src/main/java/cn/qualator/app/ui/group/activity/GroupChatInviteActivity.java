/*
 * Lets the user pick people they follow and sends each of them a group-chat invitation card. On
 * start it asks ChatRoomSetPresenter for the group's info, a batch of members and the user's
 * follow list. The answers arrive through the ChatRoomSetView callbacks and fill communityInfo,
 * memberAvatars and the adapter. Confirming builds one EaseMessageShare from that state, sends it
 * to every selected user through ChatActivity.sendShareMessage, then closes the screen. Until the
 * group info has arrived, confirming does nothing.
 */
package cn.qualator.app.ui.group.activity;

import app.account.UserManager;
import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Attention;
import cn.qualator.app.model.bean.CommunityInfo;
import cn.qualator.app.model.bean.CommunityMemberInfo;
import cn.qualator.app.model.bean.GroupChatStatus;
import cn.qualator.app.model.bean.UserBasicInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.group.adapter.GroupAttentionUserAdapter;
import cn.qualator.app.ui.groupchat.presenter.ChatRoomSetPresenter;
import cn.qualator.app.ui.groupchat.view.ChatRoomSetView;
import cn.qualator.app.ui.mine.activity.ChatActivity;

import com.hyphenate.easeui.model.EaseMessageShare;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请好友入群：列出我关注的用户（可多选），给选中的每人发出群聊邀请卡片，卡片链接打开群主页加入。
 * Opened from the "invite" row of ChatRoomSetActivity; it loads through the settings screen's presenter.
 */
public class GroupChatInviteActivity extends BaseActivity<ChatRoomSetPresenter> implements ChatRoomSetView {

    /**
     * Read from the groupId extra set by newIntent; 0 when the extra is absent.
     */
    private int groupId;
    /**
     * Stays null until onCommunityInfoLoaded gets a non-empty successful response; invite depends
     * on it for the card's group name, link and fallback avatar.
     */
    private CommunityInfo communityInfo;
    /**
     * Avatars shown on the card, replaced by each successful member load.
     */
    private final List<String> memberAvatars = new ArrayList<>();
    private GroupAttentionUserAdapter adapter;

    public static Intent newIntent(Context context, int groupId) {
        Intent intent = new Intent(context, GroupChatInviteActivity.class);
        intent.putExtra("groupId", groupId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_chat_invite;
    }

    @Override
    protected ChatRoomSetPresenter createPresenter() {
        return new ChatRoomSetPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        groupId = getIntent().getIntExtra("groupId", 0);
        ((TextView) findViewById(R.id.txt_title)).setText("邀请好友");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // 1: rows with the select toggle
        adapter = new GroupAttentionUserAdapter(this, 1);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.img_back).setOnClickListener(view -> finish());
        findViewById(R.id.txt_confirm).setOnClickListener(view -> invite());
    }

    @Override
    public void initData() {
        super.initData();
        // The three requests are independent and their responses can arrive in any order, so
        // invite checks communityInfo rather than assuming it is set.
        presenter.loadCommunityInfo(groupId);
        presenter.loadMembers(groupId, true, 1, 4);
        presenter.loadUsers(UserManager.getUserId(), false, "", 1, 100);
    }

    private void invite() {
        // If the user is not logged in or the group info has not arrived, the tap is ignored
        // without a message.
        if (!AppUtils.checkLogin() || communityInfo == null) {
            return;
        }
        List<Attention> selected = new ArrayList<>();
        for (Attention attention : adapter.getData()) {
            if (attention.isSelected()) {
                selected.add(attention);
            }
        }
        // With nothing selected, the screen stays open after the toast.
        if (selected.isEmpty()) {
            AppUtils.showToast("请选择要邀请的好友");
            return;
        }
        // the same card as the settings screen's private-letter invite
        CommunityInfo.CommunityUser leader = communityInfo.getLeader();
        // If no member avatars arrived, the leader's avatar is added so the card shows at least
        // one; because it goes into the field, it stays there for later taps.
        if (memberAvatars.size() == 0 && leader != null) {
            memberAvatars.add(leader.avatar);
        }
        EaseMessageShare easeMessageShare = new EaseMessageShare();
        easeMessageShare.setEaseTitle("邀请你加入群聊");
        easeMessageShare.setEaseAvatar(memberAvatars);
        UserBasicInfo userInfo = UserManager.getUserInfo();
        // Without cached user info, the card is sent with no description.
        if (userInfo != null) {
            easeMessageShare.setEaseDesc("“" + userInfo.getNickname() + "”邀请你加入“" + communityInfo.getGroupName() + "”，进入可查看…");
        }
        easeMessageShare.setMessageBodyEvent("MessageShareCommon");
        // The link uses the id from the loaded CommunityInfo, not the intent extra.
        easeMessageShare.setEaseJumpUrl("app://d.app.example/community/home?paramId=" + communityInfo.getGroupId());
        // One message goes to each selected user, and all of them share the same card object.
        for (Attention attention : selected) {
            ChatActivity.sendShareMessage(String.valueOf(attention.getUserId()), 1, easeMessageShare);
        }
        AppUtils.showToast("邀请已发送");
        finish();
    }

    @Override
    public void onAttentionsLoaded(BaseResponse<List<Attention>> attentions, boolean isMutual) {
        // A failure leaves the list as it was; isMutual is not used here.
        if (attentions.isSuccess()) {
            adapter.setNewData(attentions.getData());
        }
    }

    @Override
    public void onMembersLoaded(BaseResponse<List<CommunityMemberInfo>> members) {
        // The list is cleared only when new data came back, so a failed load keeps the earlier
        // avatars, or none.
        if (members.isSuccess() && members.getData() != null) {
            memberAvatars.clear();
            for (CommunityMemberInfo memberInfo : members.getData()) {
                memberAvatars.add(memberInfo.getAvatar());
            }
        }
    }

    @Override
    public void onCommunityInfoLoaded(BaseResponse<List<CommunityInfo>> communityInfos) {
        // Only the first entry of a non-empty successful list is kept.
        if (communityInfos.isSuccess() && communityInfos.getData() != null && communityInfos.getData().size() > 0) {
            communityInfo = communityInfos.getData().get(0);
        }
    }

    // pin, mute and leaving belong to the settings screen
    @Override
    public void onChatStatusLoaded(BaseResponse<List<GroupChatStatus>> chatStatus) {
    }

    @Override
    public void onLeaveGroupResult(BaseResponse response) {
    }

    @Override
    public void onSettingUpdated(BaseResponse response) {
    }
}
