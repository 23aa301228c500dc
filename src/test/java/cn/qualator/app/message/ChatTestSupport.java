package cn.qualator.app.message;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import cn.qualator.app.testing.AppTestBase;
import cn.qualator.app.ui.MainActivity;
import io.reactivex.plugins.RxJavaPlugins;

/** The chat account of a seed user (the app makes it and signs in with the user id and its fixed chat password). */
abstract class ChatTestSupport extends AppTestBase {

    static final String CHAT_PASSWORD = "CHAT_PASSWORD_PLACEHOLDER";

    /** An answer that crashes its screen goes to RxJava's error handler, not to the test: the test fails on it. */
    private final List<Throwable> crashes = new CopyOnWriteArrayList<>();

    @Before
    public void recordCrashes() {
        RxJavaPlugins.setErrorHandler(crashes::add);
    }

    @After
    public void noCrash() {
        RxJavaPlugins.setErrorHandler(null);
        if (!crashes.isEmpty()) throw new AssertionError("an answer crashed its screen", crashes.get(0));
    }

    /**
     * The chat account of the signed-in uid as the app makes it (the home tab, as it resumes), signed in with the
     * app's login secret; its conversations emptied and the chat client left signed out.
     */
    static void freshChatAccount(int uid) {
        EMClient client = EMClient.getInstance();
        client.logout(false);
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        int[] code = new int[1];
        waitOnServer(() -> {
            client.logout(false);
            client.login(String.valueOf(uid), CHAT_PASSWORD, new EMCallBack() {
                @Override
                public void onSuccess() {
                    code[0] = EMError.EM_NO_ERROR;
                }

                @Override
                public void onError(int error, String message) {
                    code[0] = error;
                }
            });
            return code[0] != EMError.USER_NOT_FOUND;
        });
        if (!String.valueOf(uid).equals(client.getCurrentUser())) throw new AssertionError("chat login failed: " + code[0]);
        for (String id : new ArrayList<>(client.chatManager().getAllConversations().keySet())) {
            client.chatManager().deleteConversation(id, true);
        }
        client.logout(false);
    }

    /** A text message from another user, delivered to the signed-in chat account. */
    static void receiveText(String from, String text) {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom(from);
        message.addBody(new EMTextMessageBody(text));
        EMClient.getInstance().chatManager().importMessages(Collections.singletonList(message));
    }

    /** The row views of a list, laid out at phone size. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static int count(ViewGroup list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** A tap on a view the app guards against double taps (AppUtils.isClickAllowed: one a second, app-wide). */
    static void guardedClick(View view) {
        pause(1000);
        click(view);
    }

    /** Waits for the stand-in's state only, without running the main looper (no answer reaches the screen). */
    static void waitOnServer(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("stand-in state not reached in 10 s");
            pause(10);
        }
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
