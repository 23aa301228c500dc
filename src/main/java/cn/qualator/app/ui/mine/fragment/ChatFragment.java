/*
 * Extends the chat library's chat fragment with the app's own look and actions. initView styles
 * the message list and replaces the attachment menu with picture, camera, video, file and report
 * entries. initData shows a warning dialog until the user has confirmed it. Tapping the partner's
 * avatar opens a profile page chosen by the partner's certification type, and the report entry
 * sends logged-in users to the report screen for this conversation. The dialog is created once,
 * reused, and dismissed when the fragment is destroyed.
 */
package cn.qualator.app.ui.mine.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.account.UserManager;

import cn.qualator.app.R;
import cn.qualator.app.ui.chat.ChatRowProvider;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.ui.home.activity.ReportActivity;
import cn.qualator.app.ui.mine.activity.LoginActivity;
import cn.qualator.app.ui.mine.activity.MerchantHomeActivity;
import cn.qualator.app.ui.mine.activity.PersonalMerchantActivity;
import cn.qualator.app.ui.mine.activity.UserInfoActivity;

import com.hyphenate.easeui.model.EaseGlobal;
import com.hyphenate.easeui.model.EaseUserBean;
import com.hyphenate.easeui.modules.chat.EaseChatFragment;
import com.hyphenate.easeui.modules.chat.EaseChatMessageListLayout;
import com.hyphenate.easeui.modules.chat.interfaces.IChatExtendMenu;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.Map;

public class ChatFragment extends EaseChatFragment {
    /**
     * Created lazily on first display and released in onDestroy.
     */
    private CustomRoundDialog tipDialog;

    private void showFraudWarning() {
        if (tipDialog == null) {
            // The dialog is reused on later calls, so its text and button are set again each time
            // it is shown.
            tipDialog = new CustomRoundDialog(getActivity(), 1);
        }
        tipDialog.setTitleText("温馨提示");
        tipDialog.setContentText("如果有买家私聊谎称平台无法下单，发送链接公众号、短信让您联系虚假”客服”缴纳保证金，这都是诈骗套路，请擦亮双眼谨防被骗，请不要线下交易，线下交易平台不参与任何保证。");
        tipDialog.setContentAlignment(3);
        // The shown flag is set only in this handler, so the warning keeps appearing in later
        // chats until the user confirms it.
        tipDialog.setConfirmButton("确认", view -> {
            UserManager.setChatTipShown(true);
            tipDialog.dismiss();
            UserManager.setChatTipShown(true);
        });
        tipDialog.show();
    }

    private void initExtendMenu() {
        IChatExtendMenu extendMenu = chatLayout.getChatInputMenu().getChatExtendMenu();
        // Clearing first drops the library's default entries, so only the five below appear, in
        // this order.
        extendMenu.clear();
        extendMenu.registerMenuItem(R.string.attach_picture, R.drawable.ease_chat_image_selector, R.id.extend_item_picture);
        extendMenu.registerMenuItem(R.string.attach_take_pic, R.drawable.ease_chat_takepic_selector, R.id.extend_item_take_picture);
        extendMenu.registerMenuItem(R.string.attach_video, R.drawable.em_chat_video_selector, R.id.extend_item_video);
        extendMenu.registerMenuItem(R.string.attach_file, R.drawable.em_chat_file_selector, R.id.extend_item_file);
        // This item id is what onChatExtendMenuItemClick matches to start a report.
        extendMenu.registerMenuItem("举报", R.drawable.em_chat_report_selector, R.id.extend_item_report);
    }

    private void initMessageList() {
        EaseChatMessageListLayout messageListLayout = chatLayout.getChatMessageListLayout();

        //Modify UI attributes dynamically
        messageListLayout.setBackground(new ColorDrawable(Color.parseColor("#F2F2F2")));
        messageListLayout.setAvatarDefaultSrc(ContextCompat.getDrawable(mContext, R.drawable.icon_default_avatar));
        messageListLayout.setAvatarShapeType(1);
        // Sizes are given in sp and converted to pixels for the current screen density.
        messageListLayout.setItemTextSize((int) EaseCommonUtils.sp2px(mContext, 16));
        messageListLayout.setTimeTextSize((int) EaseCommonUtils.sp2px(mContext, 16));
        messageListLayout.showNickname(true);
        messageListLayout.setCustomChatRowProvider(new ChatRowProvider(mContext));
        chatLayout.getChatInputMenu().getPrimaryMenu();
    }

    @Override
    public void initData() {
        super.initData();
        if (!UserManager.hasShownChatTip()) {
            showFraudWarning();
        }
    }


    @Override
    public void initView() {
        super.initView();
        // Runs after the library's own view setup, so these settings replace its defaults.
        initMessageList();
        initExtendMenu();
    }


    @Override
    public void onChatExtendMenuItemClick(View view, int itemId) {
        // The library's handler runs first for every item; only the report id gets extra handling
        // here.
        super.onChatExtendMenuItemClick(view, itemId);
        // Reporting needs a login. conversationId, stripped of "pet_", is parsed as an int here.
        if (itemId == R.id.extend_item_report) {
            if (UserManager.isLogin()) {
                // For a conversation id of "pet_123", the report screen gets 123.
                startActivity(ReportActivity.createIntent(getActivity(), 7, Integer.parseInt(conversationId.replace("pet_", ""))));
            } else {
                // Logged-out users are sent to login instead, and no report is started.
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the fragment's window.
        if (tipDialog != null) {
            tipDialog.dismiss();
            tipDialog = null;
        }
    }

    @Override
    public void onUserAvatarClick(String username) {
        super.onUserAvatarClick(username);
        for (Map.Entry<Integer, EaseUserBean> entry : EaseGlobal.memberList.entrySet()) {
            EaseUserBean bean = entry.getValue();
            // Only the chat partner's avatar opens a profile, so tapping one's own avatar does
            // nothing. The member's key is its user id.
            if (bean.getUsername().equals(conversationId) && bean.getUsername().equals(username)) {
                // Type 1 opens a personal merchant page, and type 2 opens a merchant home or a
                // plain user page depending on isMerchant. Type 99 opens a user page, and any
                // other type opens nothing.
                if (bean.getCertification_type() == 1) {
                    startActivity(PersonalMerchantActivity.createIntent(getActivity(), entry.getKey()));
                } else if (bean.getCertification_type() == 2) {
                    if (bean.isMerchant()) {
                        startActivity(MerchantHomeActivity.createIntent(getActivity(), entry.getKey()));
                    } else {
                        startActivity(UserInfoActivity.newIntent(getActivity(), entry.getKey()));
                    }
                } else if (bean.getCertification_type() == 99) {
                    startActivity(UserInfoActivity.newIntent(getActivity(), entry.getKey()));
                }
                // The search stops at the first matching member.
                break;
            }
        }
    }
}
