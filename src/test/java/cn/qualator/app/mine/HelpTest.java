/*
 * Exercises three help screens against the test server and its store: the feedback form, the
 * handbook list with its detail page, and the customer service page with its question tabs and
 * chat entry. Each test builds its screen with Robolectric and taps views through the shared click
 * helper. It then checks the latest toast, the next activity the screen started, or rows written
 * to the store. row lays a RecyclerView out by hand so that a given position has a bound view;
 * NewerScreensTest and PersonalContentTest reuse it.
 */
package cn.qualator.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.qualator.app.R;
import cn.qualator.app.testing.AppTestBase;
import cn.qualator.app.ui.mine.activity.CustomerServiceActivity;
import cn.qualator.app.ui.mine.activity.FeedbackActivity;
import cn.qualator.app.ui.mine.activity.ManualActivity;
import cn.qualator.app.ui.mine.activity.ManualDetailsActivity;
import cn.qualator.app.ui.mine.fragment.CustomerServiceFragment;

/**
 * Get help: send feedback (opened from Settings), the handbook and the customer service page with its
 * questions (other-version screens that nothing in this version starts).
 */
public class HelpTest extends AppTestBase {

    /** Lays the list out and returns the row at position. */
    static View row(RecyclerView list, int position) {
        // Width is fixed at 1080 px and height is capped at 20000 px, so rows far down the list
        // are laid out too.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        // Math.max keeps the layout height at least 1 px; a zero-height list would place no rows.
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 1));
        // Idling the main looper runs the pending binds. findViewHolderForAdapterPosition returns
        // null for a position that is not laid out, and the itemView access would then throw.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void sendsFeedback() {
        signIn(1001);
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class,
                FeedbackActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        click(screen.findViewById(R.id.txt_send));
        // With nothing typed, the screen itself refuses the send and only shows a toast.
        assertEquals("请输入您的意见", ShadowToast.getTextOfLatestToast());
        // blanks pass the screen's check; the server's refusal is shown and the screen stays
        ((EditText) screen.findViewById(R.id.edit_content)).setText("   ");
        click(screen.findViewById(R.id.txt_send));
        // This toast text comes from the server's refusal, so the wait lasts until the request has
        // answered.
        waitFor(() -> "请输入反馈内容".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        // No feedbacks row was stored for the blank text.
        assertEquals(0, server.store.table("feedbacks").size());
        ((EditText) screen.findViewById(R.id.edit_content)).setText("希望增加夜间模式");
        // The counter shows typed characters over the 500 limit; the eight-character text gives
        // 8/500.
        assertEquals("8/500", ((TextView) screen.findViewById(R.id.txt_num)).getText().toString());
        click(screen.findViewById(R.id.txt_send));
        // A successful send finishes the screen, which is what the wait keys on.
        waitFor(screen::isFinishing);
        assertEquals(1, server.store.table("feedbacks").size());
        assertEquals("希望增加夜间模式", server.store.table("feedbacks").get(0).get("desc"));
        // The user column is read through Number.intValue, so any numeric boxing compares equal to
        // 1001.
        assertEquals(1001, ((Number) server.store.table("feedbacks").get(0).get("user")).intValue());
    }

    @Test
    public void handbookEntryOpensItsPage() {
        ManualActivity manual = Robolectric.buildActivity(ManualActivity.class,
                ManualActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView entries = manual.findViewById(R.id.recyclerView);
        // only the handbook type (1) is listed, each entry under its category's name
        waitFor(() -> entries.getAdapter().getItemCount() == 1);
        View entry = row(entries, 0);
        assertEquals("新手入门", ((TextView) entry.findViewById(R.id.txt_title)).getText().toString());
        click(entry.findViewById(R.id.rl_item));
        // getNextStartedActivity pops the intent the tap started; nothing is launched, so the test
        // builds the details screen from it.
        Intent next = shadowOf(manual).getNextStartedActivity();
        assertEquals(ManualDetailsActivity.class.getName(), next.getComponent().getClassName());

        // The details screen gets the same intent and loads the entry's title on its own.
        ManualDetailsActivity details = Robolectric.buildActivity(ManualDetailsActivity.class, next).setup().get();
        TextView title = details.findViewById(R.id.txt_title);
        waitFor(() -> "如何发布宠物".equals(title.getText().toString()));
    }

    @Test
    public void customerServiceListsItsQuestionsAndOpensTheChat() {
        signIn(1001);
        CustomerServiceActivity service = Robolectric.buildActivity(CustomerServiceActivity.class,
                CustomerServiceActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        // The question fragment appears only after start-up; the wait ends once one has an
        // inflated view.
        waitFor(() -> {
            for (Fragment f : service.getSupportFragmentManager().getFragments()) {
                if (f instanceof CustomerServiceFragment && f.getView() != null) return true;
            }
            return false;
        });
        RecyclerView questions = null;
        for (Fragment f : service.getSupportFragmentManager().getFragments()) {
            // Takes the recycler view of the question fragment for the single category tab.
            if (f instanceof CustomerServiceFragment) questions = f.getView().findViewById(R.id.recyclerView);
        }
        // one tab per category of the customer service type (2), with its questions
        assertEquals(1, service.<androidx.viewpager.widget.ViewPager>findViewById(R.id.viewPager).getAdapter().getCount());
        View question = row(questions, 0);
        assertEquals("如何申请退款", ((TextView) question.findViewById(R.id.txt_name)).getText().toString());
        click(question);
        Intent next = shadowOf(service).getNextStartedActivity();
        assertEquals(ManualDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The id travels as a String extra, so it is compared as "1002" and not as a number.
        assertEquals("1002", next.getStringExtra("id"));

        click(service.findViewById(R.id.rl_customer_service));
        // The service row starts the chat SDK's conversation activity.
        assertEquals(MQConversationActivity.class.getName(), shadowOf(service).getNextStartedActivity().getComponent().getClassName());
    }
}
