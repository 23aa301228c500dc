/*
 * Drives ChatActivity under Robolectric through the one-time notice, sending and receiving text,
 * share cards, received user cards, the report entry for a pet chat and reporting while signed
 * out. Most tests sign in a seed user, reset that user's chat account with freshChatAccount, log
 * the chat client in and set the chat-tip flag before opening the screen, because the flag decides
 * whether the notice dialog appears. freshChatAccount leaves the client signed out, so the
 * explicit login that follows it is what gives the screen a current chat user. open records each
 * controller in the chat field so closeChat can destroy the screen after the test.
 */
package cn.qualator.app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.EaseGlobal;
import com.hyphenate.easeui.model.EaseMessageShare;
import com.hyphenate.easeui.model.EaseUserBean;
import com.hyphenate.easeui.modules.chat.EaseChatPrimaryMenu;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.account.UserManager;
import cn.qualator.app.R;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.home.activity.ReportActivity;
import cn.qualator.app.ui.mine.activity.ChatActivity;
import cn.qualator.app.ui.mine.activity.LoginActivity;
import cn.qualator.app.ui.mine.fragment.ChatFragment;

/** Chat with a user, the anti-fraud notice, report, and sending a share card. */
public class ChatTest extends ChatTestSupport {

    /**
     * Controller of the screen opened last through open. It is null until a test opens one, and
     * only closeChat reads it.
     */
    private ActivityController<ChatActivity> chat;

    /**
     * setup runs create, start and resume, and the controller is kept for teardown. A screen built
     * directly with Robolectric instead of through here would stay open after the test and keep
     * receiving messages.
     */
    private ActivityController<ChatActivity> open(Intent intent) {
        chat = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        return chat;
    }

    /** A chat screen left open keeps listening and would read the messages later tests deliver. */
    @After
    public void closeChat() {
        // Nothing is torn down when the test opened no screen. The calls go pause, then stop, then
        // destroy, in lifecycle order.
        if (chat != null) chat.pause().stop().destroy();
    }

    /**
     * Launch intent for a chat whose conversation id is the given peer id. chatType is 1 in every
     * test here, and the pet test passes "pet_2" as the id.
     */
    private static Intent chatWith(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("conversationId", id).putExtra("chatType", 1);
    }

    /**
     * The steps run in order: notice, sent text, received text, then report. The conversation
     * counts grow from 1 to 2 only because freshChatAccount emptied the conversations first.
     */
    @Test
    public void chatShowsNoticeOnceSendsAndReceivesAndReports() {
        signIn(1);
        freshChatAccount(1);
        EMClient.getInstance().login("1", CHAT_PASSWORD, null);
        // With the flag cleared the screen opens the notice, so the latest dialog is that notice.
        // Confirming it must set the flag back to true.
        UserManager.setChatTipShown(false);
        ActivityController<ChatActivity> chat = open(chatWith("2"));

        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) notice.findViewById(R.id.dialog_content)).getText().toString().contains("诈骗"));
        click(notice.findViewById(R.id.txt_confirm));
        assertTrue(UserManager.hasShownChatTip());

        // The input menu is reached as the first child of the grandparent of the report item.
        // Moving either view in the layout breaks this lookup.
        EaseChatPrimaryMenu input = (EaseChatPrimaryMenu) ((android.view.ViewGroup) chat.get().findViewById(R.id.extend_item_report).getParent().getParent()).getChildAt(0);
        EditText text = input.getEditText();
        text.setText("狗狗还在吗？");
        click(input.getSendButton());
        // The conversation is keyed by the peer id "2". One sent message gives a count of 1 with
        // SEND direction.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("2");
        assertEquals(1, conversation.getAllMsgCount());
        assertEquals(EMMessage.Direct.SEND, conversation.getLastMessage().direct());

        // The received text joins the same conversation, making the count 2. The open screen is
        // expected to mark it read, so the test waits for the unread count to reach 0 rather than
        // asserting at once.
        receiveText("2", "在的");
        assertEquals(2, conversation.getAllMsgCount());
        waitFor(() -> conversation.getUnreadMsgCount() == 0);

        // With a signed-in user the report item opens ReportActivity. In
        // reportingFromChatNeedsLogin no one is signed in and LoginActivity opens instead.
        click(chat.get().findViewById(R.id.extend_item_report));
        Intent report = shadowOf(chat.get()).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
    }

    /**
     * The tip flag is true, so no notice dialog is shown. The share travels through the intent
     * that startWithShare starts from a host screen, and that intent is replayed into
     * ChatActivity.
     */
    @Test
    public void shareCardIsSentOnceAsCustomMessage() {
        signIn(1);
        freshChatAccount(1);
        EMClient.getInstance().login("1", CHAT_PASSWORD, null);
        UserManager.setChatTipShown(true);
        EaseMessageShare share = new EaseMessageShare();
        share.setEaseTitle("邀请你加入群聊");
        // Two empty avatar strings. The card's ext stores this list as the JSON text ["",""],
        // which is checked below.
        share.setEaseAvatar(Arrays.asList("", ""));
        share.setMessageBodyEvent("MessageShareCommon");
        share.setEaseJumpUrl("app://d.app.example/community/home?paramId=1");
        // as QuestionDetailsActivity shares a question with a followed user
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The started intent is read from the host's shadow; the host itself does not open
        // ChatActivity here.
        ChatActivity.startWithShare(host, "2", 1, share);
        Intent started = shadowOf(host).getNextStartedActivity();

        ActivityController<ChatActivity> chat = open(started);
        // recreate rebuilds the activity from the same intent. The count staying at 1 shows the
        // share is not sent a second time.
        chat.recreate();
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("2");
        assertEquals(1, conversation.getAllMsgCount());
        EMMessage card = conversation.getLastMessage();
        assertEquals(EMMessage.Type.CUSTOM, card.getType());
        // The custom body's event equals the share's messageBodyEvent. The title and avatars go to
        // the ext keys easeTitle and easeAvatar.
        assertEquals("MessageShareCommon", ((EMCustomMessageBody) card.getBody()).event());
        assertEquals("邀请你加入群聊", card.ext().get("easeTitle"));
        assertEquals("[\"\",\"\"]", card.ext().get("easeAvatar"));

        // the card shows in the share row
        TextView title = chat.get().findViewById(R.id.user_title);
        assertEquals("邀请你加入群聊", title.getText().toString());
        // The title's grandparent must be a chat row, so the card is drawn inside the message
        // list.
        assertTrue(title.getParent().getParent() instanceof EaseChatRow);
    }

    /**
     * A custom message with event "userCard" and a nickname param is imported as received from
     * "2". waitFor is needed because the card's row appears only after the screen reacts to the
     * import.
     */
    @Test
    public void receivedUserCardShowsTheUsersName() {
        signIn(1);
        freshChatAccount(1);
        EMClient.getInstance().login("1", CHAT_PASSWORD, null);
        UserManager.setChatTipShown(true);
        ActivityController<ChatActivity> chat = open(chatWith("2"));
        EMMessage card = EMMessage.createReceiveMessage(EMMessage.Type.CUSTOM);
        card.setFrom("2");
        EMCustomMessageBody body = new EMCustomMessageBody("userCard");
        body.setParams(Collections.singletonMap("nickname", "橘子"));
        card.addBody(body);
        EMClient.getInstance().chatManager().importMessages(Collections.singletonList(card));
        waitFor(() -> chat.get().findViewById(R.id.user_nick_name) != null);
        assertEquals("橘子", ((TextView) chat.get().findViewById(R.id.user_nick_name)).getText().toString());
    }

    /**
     * This test does no chat account reset or chat login. Reporting the conversation "pet_2" must
     * start a screen with obj_id 2, and the avatar click must open user 2.
     */
    @Test
    public void aPetChatReportsAndOpensItsPartnerAsTheUser() {
        signIn(1);
        UserManager.setChatTipShown(true);
        ActivityController<ChatActivity> chat = open(chatWith("pet_2"));
        click(chat.get().findViewById(R.id.extend_item_report));
        assertEquals(2, shadowOf(chat.get()).getNextStartedActivity().getIntExtra("obj_id", 0));
        // the Message tab caches the partner under user id 2 with the chat's id as its name
        EaseUserBean partner = new EaseUserBean();
        partner.setUsername("pet_2");
        partner.setCertification_type(99);
        // The cached bean is keyed 2 and carries the chat id "pet_2" as its username. The avatar
        // click is asked about "pet_2", and the assertion expects it to resolve to key 2.
        EaseGlobal.memberList.put(2, partner);
        // Every attached ChatFragment gets the click. getNextStartedActivity then returns the
        // start that follows the report intent already consumed above.
        for (Fragment f : chat.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof ChatFragment) ((ChatFragment) f).onUserAvatarClick("pet_2");
        }
        assertEquals(2, shadowOf(chat.get()).getNextStartedActivity().getIntExtra("userId", 0));
    }

    /**
     * There is no signIn, so reporting must send the user to LoginActivity instead of opening the
     * report screen.
     */
    @Test
    public void reportingFromChatNeedsLogin() {
        UserManager.setChatTipShown(true);
        ActivityController<ChatActivity> chat = open(chatWith("2"));
        click(chat.get().findViewById(R.id.extend_item_report));
        Intent next = shadowOf(chat.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
