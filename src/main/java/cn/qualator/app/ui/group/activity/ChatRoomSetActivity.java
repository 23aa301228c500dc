/*
 * Runs the settings screen for one group chat, whose id comes from the intent's groupId extra. It
 * requests the group's details, the current user's pin and mute status, a few member avatars, and
 * two follow lists through the presenter; the ChatRoomSetView callbacks store each result in
 * fields and update the views. Taps on the pin and mute rows send a setting update, and a
 * successful update reloads the status, so the icons change only after the server answers. The
 * share sheet can send an invite link to WeChat or QQ, copy the link, or open a member picker that
 * sends an invite card into a private chat. initData and onResume both read groupId, which
 * initView fills from the intent.
 */
package cn.qualator.app.ui.group.activity;

import app.util.AnalyticsParams;
import app.util.AppInstallChecker;
import app.util.WeChatShare;
import app.util.AppUtils;
import app.account.UserManager;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.dialog.DialogBuilder;
import cn.qualator.app.model.bean.Attention;
import cn.qualator.app.model.bean.CommunityInfo;
import cn.qualator.app.model.bean.CommunityMemberInfo;
import cn.qualator.app.model.bean.GroupChatStatus;
import cn.qualator.app.model.bean.ShareInfo;
import cn.qualator.app.model.bean.UserBasicInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.group.adapter.GroupAttentionUserAdapter;
import cn.qualator.app.ui.home.activity.ReportActivity;
import cn.qualator.app.ui.groupchat.presenter.ChatRoomSetPresenter;
import cn.qualator.app.ui.groupchat.view.ChatRoomSetView;
import cn.qualator.app.ui.mine.activity.ChatActivity;
import cn.qualator.app.utils.glide.ImageLoader;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.csdn.roundview.RoundImageView;
import com.hyphenate.easeui.model.EaseMessageShare;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Screen controller and presenter callback target in one. Every load starts on the presenter and
 * returns through one of the on...Loaded methods, and most views change only inside those
 * callbacks.
 */
public class ChatRoomSetActivity extends BaseActivity<ChatRoomSetPresenter> implements ChatRoomSetView {

    @BindView(R.id.img_chat_top)
    ImageView imgChatTop;
    @BindView(R.id.img_head)
    RoundImageView imgHead;
    @BindView(R.id.img_message_not_disturb)
    ImageView imgMessageNotDisturb;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_exit_group_chat)
    TextView txtExitGroupChat;
    @BindView(R.id.txt_group_member_count)
    TextView txtGroupMemberCount;
    @BindView(R.id.txt_group_name)
    TextView txtGroupName;
    /**
     * The group leader from the last successful info load. It is also the avatar fallback for
     * invite cards when no member avatars have loaded.
     */
    private CommunityInfo.CommunityUser leader;
    /**
     * Keeps its earlier value, 0 at start, whenever a loaded group has no leader.
     */
    private int leaderId;
    /**
     * Last status loaded from the server. It is null until the first successful load, and the
     * toggle handlers treat null as off.
     */
    private GroupChatStatus chatStatus;
    /**
     * Read from the intent in initView. It is 0 when the extra is absent.
     */
    private int groupId;
    /**
     * First entry of the last successful info response. All share and invite paths check it for
     * null before using it.
     */
    private CommunityInfo communityInfo;
    private Dialog shareDialog;
    /**
     * Created on the first exit request and reused after that. Its buttons and text are set again
     * on every show.
     */
    private CustomRoundDialog exitDialog;
    /**
     * Created in initView. Both WeChat share paths use it.
     */
    private WeChatShare shareHelper;

    /**
     * Builds the invite link from the group id and the current user's id and copies it to the
     * clipboard. It does nothing while the user info or the group info is missing. The view
     * parameter exists only to fit the click lambda.
     */
    private void copyInviteLink(View view) {
        UserBasicInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null && communityInfo != null) {
            String url = "https://d.app.example/share?chat_room=" + communityInfo.getGroupId() + "&user_id=" + userInfo.getUserId();
            AppUtils.copyText(this, url);
        }
    }

    private void dismissShareDialog(View view) {
        // Reached only from the cancel button inside the sheet, which is wired after shareDialog
        // is assigned, so the field is set by the time this runs.
        shareDialog.dismiss();
    }

    /**
     * Every call inflates a fresh bottom sheet and builds new adapters, replacing the fields. The
     * adapters start from the cached follow lists, so whatever initData or an earlier search
     * loaded appears at once. Later results reach the adapters through onAttentionsLoaded.
     */
    private void showMemberSelectDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_group_select_share_member, null);
        // Stored in a field so onDestroy can dismiss it. The share sheet does not keep a handle to
        // this dialog.
        memberSelectDialog = DialogBuilder.create(this).setCancelable(true).setWidthRatio(1.f).setDimAmount(0.6f).setCanceledOnTouchOutside(true).setGravity(Gravity.BOTTOM).show(view);
        EditText searchEdit = (EditText) view.findViewById(R.id.edit_search);
        RecyclerView mutualRecycler = (RecyclerView) view.findViewById(R.id.mutualRecyclerView);
        RecyclerView attentionRecycler = (RecyclerView) view.findViewById(R.id.attentionRecyclerView);
        mutualRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        attentionRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mutualAdapter = new GroupAttentionUserAdapter(this, 2);
        attentionAdapter = new GroupAttentionUserAdapter(this, 2);
        mutualRecycler.setAdapter(mutualAdapter);
        attentionRecycler.setAdapter(attentionAdapter);
        mutualAdapter.setNewData(mutualUsers);
        attentionAdapter.setNewData(attentionUsers);
        // Each edit fires two requests, one per list, each for page 1 with up to 100 entries. The
        // lists refresh when the responses arrive, not here.
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A non-empty query filters both lists. Clearing the box asks again with an empty
                // query, which brings back the same unfiltered lists that initData loads.
                if (!TextUtils.isEmpty(searchEdit.getText().toString())) {
                    presenter.loadUsers(UserManager.getUserId(), true, searchEdit.getText().toString(), 1, 100);
                    presenter.loadUsers(UserManager.getUserId(), false, searchEdit.getText().toString(), 1, 100);
                } else {
                    presenter.loadUsers(UserManager.getUserId(), true, "", 1, 100);
                    presenter.loadUsers(UserManager.getUserId(), false, "", 1, 100);
                }
            }
        });
        // Tapping a row's share button opens a private chat with that user and passes an invite
        // card along. The card takes its avatars from memberAvatars, its deep link from the group
        // id, and its description only when user info is available.
        mutualAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.txt_share) {
                    Attention attention = mutualAdapter.getItem(position);
                    if (communityInfo != null && AppUtils.checkLogin()) {
                        // Fall back to the leader's avatar when no member avatars are loaded
                        if (memberAvatars != null && memberAvatars.size() == 0) {
                            if (leader != null) {
                                // This writes into the shared list, so later cards also carry the
                                // leader's avatar until onMembersLoaded clears and refills it.
                                memberAvatars.add(leader.avatar);
                            }
                        }
                        EaseMessageShare easeMessageShare = new EaseMessageShare();
                        easeMessageShare.setEaseTitle("邀请你加入群聊");
                        easeMessageShare.setEaseAvatar(memberAvatars);
                        UserBasicInfo userInfo = UserManager.getUserInfo();
                        if (userInfo != null) {
                            easeMessageShare.setEaseDesc("“" + userInfo.getNickname() + "”邀请你加入“" + communityInfo.getGroupName() + "”，进入可查看…");
                        }
                        easeMessageShare.setMessageBodyEvent("MessageShareCommon");
                        easeMessageShare.setEaseJumpUrl("app://d.app.example/community/home?paramId=" + communityInfo.getGroupId());
                        // attention.getUserId() is turned into a string because startWithShare
                        // takes the target user as text.
                        ChatActivity.startWithShare(ChatRoomSetActivity.this, communityInfo.getGroupId(), communityInfo.getGroupName(), communityInfo.getChatQuantity(), String.valueOf(attention.getUserId()), 1, easeMessageShare);
                    }
                }
            }
        });
        // Same card-building path as the mutual list, reading the row from the other adapter.
        attentionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.txt_share) {
                    Attention attention = attentionAdapter.getItem(position);
                    if (communityInfo != null && AppUtils.checkLogin()) {
                        if (memberAvatars != null && memberAvatars.size() == 0) {
                            if (leader != null) {
                                memberAvatars.add(leader.avatar);
                            }
                        }
                        EaseMessageShare easeMessageShare = new EaseMessageShare();
                        easeMessageShare.setEaseTitle("邀请你加入群聊");
                        easeMessageShare.setEaseAvatar(memberAvatars);
                        UserBasicInfo userInfo = UserManager.getUserInfo();
                        if (userInfo != null) {
                            easeMessageShare.setEaseDesc("“" + userInfo.getNickname() + "”邀请你加入“" + communityInfo.getGroupName() + "”，进入可查看…");
                        }
                        easeMessageShare.setMessageBodyEvent("MessageShareCommon");
                        easeMessageShare.setEaseJumpUrl("app://d.app.example/community/home?paramId=" + communityInfo.getGroupId());
                        ChatActivity.startWithShare(ChatRoomSetActivity.this, communityInfo.getGroupId(), communityInfo.getGroupName(), communityInfo.getChatQuantity(), String.valueOf(attention.getUserId()), 1, easeMessageShare);
                    }
                }
            }
        });
    }

    /**
     * Each call builds a new bottom sheet and overwrites shareDialog. Touching outside does not
     * close it; only back or the cancel row does. Every row hands its view to a method that
     * ignores it.
     */
    private void showShareDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_group_chat_share, null);
        shareDialog = DialogBuilder.create(this).setCancelable(true).setWidthRatio(1.f).setCanceledOnTouchOutside(false).setGravity(Gravity.BOTTOM).show(view);
        RelativeLayout wechat = (RelativeLayout) view.findViewById(R.id.rl_wechat);
        RelativeLayout friend = (RelativeLayout) view.findViewById(R.id.rl_friend);
        RelativeLayout qq = (RelativeLayout) view.findViewById(R.id.rl_qq);
        RelativeLayout privateLetter = (RelativeLayout) view.findViewById(R.id.rl_private_letter);
        RelativeLayout link = (RelativeLayout) view.findViewById(R.id.rl_link);
        TextView cancel = (TextView) view.findViewById(R.id.txt_cancel);
        wechat.setOnClickListener(v -> shareToWeChat(v));
        friend.setOnClickListener(v -> shareToWeChatMoments(v));
        qq.setOnClickListener(v -> shareToQq(v));
        privateLetter.setOnClickListener(v -> showShareMemberSelect(v));
        link.setOnClickListener(v -> copyInviteLink(v));
        cancel.setOnClickListener(v -> dismissShareDialog(v));
    }

    /**
     * Each tracking helper sends an analytics event keyed by groupId under "id". The toggle
     * helpers add 1 when a setting is being turned on and 0 when it is being turned off.
     */
    private void trackInviteEvent() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", groupId);
        MobclickAgent.onEventObject(this, "forest.community.chatroom.invite", AnalyticsParams.build(jsonObject));
    }

    /**
     * Called with 0 only, when the user confirms leaving the group.
     */
    private void trackJoinEvent(int state) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", groupId);
        jsonObject.put("toggle", state);
        MobclickAgent.onEventObject(this, "forest.community.join.chatroom", AnalyticsParams.build(jsonObject));
    }

    private void trackMuteEvent(int state) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", groupId);
        jsonObject.put("toggle", state);
        MobclickAgent.onEventObject(this, "forest.community.chatroom.mute", AnalyticsParams.build(jsonObject));
    }

    /**
     * The channel value is 1 for a WeChat chat and 2 for WeChat Moments. The QQ path does not call
     * this.
     */
    private void trackShareEvent(int type) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", groupId);
        jsonObject.put("share_channel", type);
        MobclickAgent.onEventObject(this, "forest.community.chatroom.share", AnalyticsParams.build(jsonObject));
    }

    private void trackTopEvent(int state) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", groupId);
        jsonObject.put("toggle", state);
        MobclickAgent.onEventObject(this, "forest.community.chatroom.top", AnalyticsParams.build(jsonObject));
    }

    /**
     * Confirming records the leave event, asks the presenter to leave, and closes the dialog at
     * once. The outcome arrives in onLeaveGroupResult, which either finishes the screen or shows
     * the server message.
     */
    private void showExitDialog() {
        if (exitDialog == null) {
            exitDialog = new CustomRoundDialog(this, 2);
        }
        exitDialog.setContentText("确定要退出此群聊？\n您将无法再接收群消息");
        exitDialog.setTitleGravity(Gravity.LEFT);
        exitDialog.setConfirmButton("退出", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trackJoinEvent(0);
                presenter.leaveGroup(groupId);
                exitDialog.dismiss();
            }
        });

        exitDialog.setCancelButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitDialog.dismiss();
            }
        });

        exitDialog.show();
    }

    /**
     * The "groupId" key must match the one initView reads. If they differ, the screen loads group
     * 0.
     */
    public static Intent newIntent(Context context, int groupId) {
        Intent intent = new Intent(context, ChatRoomSetActivity.class);
        intent.putExtra("groupId", groupId);
        return intent;
    }

    /**
     * Works only when WeChat is installed. It shares a webpage card into a WeChat chat, titled
     * with the group name and showing the group avatar. If user info is missing, the text falls
     * back to an empty nickname in front of the fixed invitation phrase.
     */
    private void shareToWeChat(View view) {
        if (AppInstallChecker.isWeChatInstalled()) {
            ShareInfo shareInfo = new ShareInfo();
            UserBasicInfo userInfo = UserManager.getUserInfo();
            if (communityInfo != null) {
                String nickName = "";
                if (userInfo != null) {
                    nickName = userInfo.getNickname();
                }
                shareInfo.setTitle(communityInfo.getGroupName());
                shareInfo.setContent(nickName + "邀请你参与群聊讨论");
                shareInfo.setImgUrl(communityInfo.getAvatarUrl());
                shareInfo.setUrl("https://d.app.example/share?chat_room=" + communityInfo.getGroupId() + "&user_id=" + UserManager.getUserId());
                shareHelper.shareWebpage(SendMessageToWX.Req.WXSceneSession, shareInfo);
            }
            // The event sits outside the communityInfo check, so it is recorded whenever WeChat is
            // installed, even if nothing was shared.
            trackShareEvent(1);
        } else {
            AppUtils.showToast("您尚未安装微信");
        }
    }

    /**
     * Same link and avatar as the chat share, but aimed at the Moments timeline. The group name
     * serves as both the title and the body.
     */
    private void shareToWeChatMoments(View view) {
        if (AppInstallChecker.isWeChatInstalled()) {
            ShareInfo shareInfo = new ShareInfo();
            UserBasicInfo userInfo = UserManager.getUserInfo();
            if (communityInfo != null) {
                shareInfo.setTitle(communityInfo.getGroupName());
                shareInfo.setContent(communityInfo.getGroupName());
                shareInfo.setImgUrl(communityInfo.getAvatarUrl());
                shareInfo.setUrl("https://d.app.example/share?chat_room=" + communityInfo.getGroupId() + "&user_id=" + UserManager.getUserId());
                shareHelper.shareWebpage(SendMessageToWX.Req.WXSceneTimeline, shareInfo);
            }
            trackShareEvent(2);
        } else {
            AppUtils.showToast("您尚未安装微信");
        }
    }

    /**
     * Shares the same invite link to QQ through JShare. Completion, error and cancel all close the
     * share sheet, so the sheet stays open until QQ reports back.
     */
    private void shareToQq(View view) {
        if (AppInstallChecker.isQqInstalled()) {
            ShareParams params = new ShareParams();
            UserBasicInfo userInfo = UserManager.getUserInfo();
            if (communityInfo != null) {
                String nickName = "";
                if (userInfo != null) {
                    nickName = userInfo.getNickname();
                }
                params.setTitle(communityInfo.getGroupName());
                params.setText(nickName + "邀请你参与群聊讨论");
                // The share-type value is passed through unchanged to JShare.
                params.setShareType(3);
                params.setUrl("https://d.app.example/share?chat_room=" + communityInfo.getGroupId() + "&user_id=" + UserManager.getUserId());
                params.setImageUrl(communityInfo.getAvatarUrl());
                JShareInterface.share(QQ.Name, params, new PlatActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        if (shareDialog != null) {
                            shareDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Platform platform, int i, int i1, Throwable throwable) {
                        if (shareDialog != null) {
                            shareDialog.dismiss();
                        }
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        if (shareDialog != null) {
                            shareDialog.dismiss();
                        }
                    }
                });
            }
        } else {
            AppUtils.showToast("您尚未安装QQ");
        }
    }

    /**
     * Opens a fresh member picker each time. The share sheet stays open beneath it.
     */
    private void showShareMemberSelect(View view) {
        showMemberSelectDialog();
    }

    /**
     * Avatar URLs for invite cards, filled from the members response. It stays empty until that
     * response succeeds.
     */
    private List<String> memberAvatars = new ArrayList<>();

    /**
     * isMutual decides which cached list the response replaces. Both adapters are then reset, so
     * the other list is simply set again. Before the picker has been opened the adapters are null
     * and only the caches change. A failed response is ignored without a message.
     */
    @Override
    public void onAttentionsLoaded(BaseResponse<List<Attention>> attentions, boolean isMutual) {
        if (attentions.isSuccess()) {
            List<Attention> users = attentions.getData();
            if (isMutual) {
                this.mutualUsers = users;
            } else {
                this.attentionUsers = users;
            }
            if (mutualAdapter != null) {
                mutualAdapter.setNewData(this.mutualUsers);
            }
            if (attentionAdapter != null) {
                attentionAdapter.setNewData(this.attentionUsers);
            }
        }
    }

    /**
     * On success the avatar list is cleared and refilled, skipping null entries; an empty or null
     * data list leaves it empty. On failure the old avatars stay.
     */
    @Override
    public void onMembersLoaded(BaseResponse<List<CommunityMemberInfo>> members) {
        if (members.isSuccess()) {
            List<CommunityMemberInfo> memberInfos = members.getData();
            memberAvatars.clear();
            if (memberInfos != null && memberInfos.size() > 0) {
                for (CommunityMemberInfo memberInfo : memberInfos) {
                    if (memberInfo != null) {
                        memberAvatars.add(memberInfo.getAvatar());
                    }
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_group_set;
    }

    /**
     * Uses only the first entry. The member count is shown as the number followed by the members
     * label, so a chatQuantity of 12 shows as "12群成员". Failures leave the earlier info and views
     * unchanged.
     */
    @Override
    public void onCommunityInfoLoaded(BaseResponse<List<CommunityInfo>> communityInfos) {
        if (communityInfos.isSuccess()) {
            List<CommunityInfo> infos = communityInfos.getData();
            if (infos != null && infos.size() > 0) {
                communityInfo = infos.get(0);
                if (communityInfo != null) {
                    ImageLoader.load(this, communityInfo.getAvatarUrl(), imgHead, 0);
                    txtGroupMemberCount.setText(communityInfo.getChatQuantity() + "群成员");
                    txtGroupName.setText(communityInfo.getGroupName());
                    leader = communityInfo.getLeader();
                    // With no leader, the exit row keeps its visibility and leaderId keeps its
                    // earlier value, which starts at 0.
                    if (leader != null) {
                        leaderId = leader.userId;
                        // The group leader cannot leave the group
                        if (leaderId == UserManager.getUserId()) {
                            txtExitGroupChat.setVisibility(View.GONE);
                        } else {
                            txtExitGroupChat.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the group details and both unfiltered follow lists (page 1, up to 100 entries each),
     * so the picker has data as soon as it opens. Status and members load in onResume instead.
     */
    @Override
    public void initData() {
        super.initData();
        presenter.loadCommunityInfo(groupId);
        presenter.loadUsers(UserManager.getUserId(), true, "", 1, 100);
        presenter.loadUsers(UserManager.getUserId(), false, "", 1, 100);
    }

    @Override
    public void initView() {
        super.initView();
        groupId = getIntent().getIntExtra("groupId", 0);
        txtTitle.setText("群聊设置");
        shareHelper = new WeChatShare(this);
    }

    /**
     * A single handler for all bound clicks. Cases that open another screen set intent, which is
     * started after the switch, and the others act directly. Without login, the member and report
     * cases leave intent null and nothing opens.
     */
    @OnClick({2131362473, 2131364313, 2131364648, 2131364268, 2131364265, 2131362623, 2131362494, 2131364599,
            2131364199})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_share_chat:
                showShareDialog();
                break;
            case R.id.txt_group_member:
                if (AppUtils.checkLogin()) {
                    // Passes communityInfo as it stands, which is null before the first successful
                    // info load.
                    intent = GroupMemberActivity.newIntent(this, communityInfo);
                }
                break;
            case R.id.txt_invite:
                trackInviteEvent();
                intent = GroupChatInviteActivity.newIntent(this, groupId);
                break;
            case R.id.img_chat_top:
                // Sends the opposite of the current pin state and null for mute, so only one
                // setting changes. For example, if status shows pinned, this records 0 and sends
                // false. With no status loaded, it records 1 and sends true. The icon updates only
                // after onSettingUpdated reloads the status.
                if (chatStatus != null && chatStatus.isTopped()) {
                    trackTopEvent(0);
                    presenter.updateChatSetting(groupId, false, null);
                } else {
                    trackTopEvent(1);
                    presenter.updateChatSetting(groupId, true, null);
                }
                break;
            case R.id.img_message_not_disturb:
                // Mirrors the pin toggle for do-not-disturb, leaving the pin argument null.
                if (chatStatus != null && chatStatus.isDisturbed()) {
                    trackMuteEvent(0);
                    presenter.updateChatSetting(groupId, null, false);
                } else {
                    trackMuteEvent(1);
                    presenter.updateChatSetting(groupId, null, true);
                }
                break;
            case R.id.txt_exit_group_chat:
                showExitDialog();
                break;
            case R.id.txt_report:
                if (AppUtils.checkLogin()) {
                    // Report type 3 is sent with the group id.
                    intent = ReportActivity.createIntent(this, 3, groupId);
                }
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this binds them.
        ButterKnife.bind(this);
    }

    /**
     * The dialogs are dismissed, and their references are cleared here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }

        if (memberSelectDialog != null) {
            memberSelectDialog.dismiss();
            memberSelectDialog = null;
        }

        if (exitDialog != null) {
            exitDialog.dismiss();
            exitDialog = null;
        }
    }

    /**
     * Runs on every return to the screen, so the toggles and invite-card avatars follow the server
     * after other screens change them. Members are requested with the arguments 1 and 4.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadChatStatus(groupId);
        presenter.loadMembers(groupId, true, 1, 4);
    }

    /**
     * The adapters and the picker dialog are null until the picker is first opened. Both cached
     * lists are null until their first successful load.
     */
    private GroupAttentionUserAdapter attentionAdapter;
    private GroupAttentionUserAdapter mutualAdapter;
    private Dialog memberSelectDialog;
    private List<Attention> attentionUsers;
    private List<Attention> mutualUsers;

    /**
     * Uses the first entry and sets each icon to selected or unselected. This is the only loader
     * here that shows the server message on failure.
     */
    @Override
    public void onChatStatusLoaded(BaseResponse<List<GroupChatStatus>> chatStatus) {
        if (chatStatus.isSuccess()) {
            List<GroupChatStatus> chatStatuses = chatStatus.getData();
            if (chatStatuses != null && chatStatuses.size() > 0) {
                ChatRoomSetActivity.this.chatStatus = chatStatuses.get(0);
                if (ChatRoomSetActivity.this.chatStatus != null) {
                    if (ChatRoomSetActivity.this.chatStatus.isTopped()) {
                        imgChatTop.setImageResource(R.drawable.icon_selected);
                    } else {
                        imgChatTop.setImageResource(R.drawable.icon_unselected);
                    }

                    if (ChatRoomSetActivity.this.chatStatus.isDisturbed()) {
                        imgMessageNotDisturb.setImageResource(R.drawable.icon_selected);
                    } else {
                        imgMessageNotDisturb.setImageResource(R.drawable.icon_unselected);
                    }
                }
            }
        } else {
            AppUtils.showToast(chatStatus.getMsg());
        }
    }

    @Override
    protected ChatRoomSetPresenter createPresenter() {
        return new ChatRoomSetPresenter(this);
    }

    /**
     * On success, returns RESULT_OK to the caller and closes the screen. On failure, the screen
     * stays open and shows the server message.
     */
    @Override
    public void onLeaveGroupResult(BaseResponse response) {
        if (response.isSuccess()) {
            setResult(RESULT_OK);
            finish();
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    /**
     * After a pin or mute change succeeds, reloads both group info and status. The reloaded status
     * redraws the toggle icons through onChatStatusLoaded.
     */
    @Override
    public void onSettingUpdated(BaseResponse response) {
        if (response.isSuccess()) {
            presenter.loadCommunityInfo(groupId);
            presenter.loadChatStatus(groupId);
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }
}
