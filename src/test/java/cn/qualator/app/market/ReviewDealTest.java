/*
 * Drives the deal-review flow in Robolectric for orders that the inherited helpers create and read
 * back. A buyer opens the completed-deal screen, taps the appraisal button, and the review screen
 * is built from the intent that tap started. Ratings and text are submitted, and the order row is
 * then read back to check the saved comment. The second test checks that a submission is refused
 * while the deal is unfinished and, once the row is set to status 5, refused for empty text.
 */
package cn.qualator.app.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.qualator.app.R;
import cn.qualator.app.ui.mine.activity.OrderCompletedActivity;
import cn.qualator.app.ui.mine.activity.PostCommentActivity;

/** A finished pet deal is reviewed from the deal-completed screen; the stand-in keeps the review. */
public class ReviewDealTest extends PetOrderTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void buyerReviewsAFinishedDeal() {
        // The second argument is the order status, and 5 is the finished state: the second test is
        // refused at 4 and passes that check only after the row is set to 5.
        int id = order(501, 5);
        signIn(BUYER);
        OrderCompletedActivity done = Robolectric.buildActivity(OrderCompletedActivity.class,
                OrderCompletedActivity.createIntent(RuntimeEnvironment.getApplication(), details(id))).setup().get();
        click(done.findViewById(R.id.txt_appraisal));
        // The completed screen starts the review for a result, so the intent is taken from that
        // queue rather than built here, and it carries the order details on.
        Intent review = shadowOf(done).getNextStartedActivityForResult().intent;
        assertEquals(PostCommentActivity.class.getName(), review.getComponent().getClassName());

        PostCommentActivity screen = Robolectric.buildActivity(PostCommentActivity.class, review).setup().get();
        // The title comes from the order details passed along in the intent, not from a new
        // request.
        assertEquals("蓝双布偶妹妹", ((TextView) screen.findViewById(R.id.txt_content)).getText().toString());
        ((RatingBar) screen.findViewById(R.id.rb_star_1)).setRating(5);
        ((RatingBar) screen.findViewById(R.id.rb_star_2)).setRating(4);
        ((RatingBar) screen.findViewById(R.id.rb_star_3)).setRating(5);
        ((EditText) screen.findViewById(R.id.edit_content)).setText("猫咪很健康，卖家很耐心");
        click(screen.findViewById(R.id.txt_comment));
        // The screen only finishes after the server accepts the review, so waiting for isFinishing
        // keeps the row from being read before the request returns.
        waitFor(screen::isFinishing);

        Map<String, Object> comment = (Map<String, Object>) orderRow(id).get("comment_info");
        assertEquals("猫咪很健康，卖家很耐心", comment.get("content"));
        // Only the second bar was rated 4 and the others 5, so a stored 4.0 pins server_score to
        // that bar.
        assertEquals(4.0, ((Number) comment.get("server_score")).doubleValue(), 0.01);
    }

    @Test
    public void aReviewNeedsTextAndAFinishedDeal() {
        int open = order(501, 4);
        signIn(BUYER);
        PostCommentActivity screen = Robolectric.buildActivity(PostCommentActivity.class,
                PostCommentActivity.newIntent(RuntimeEnvironment.getApplication(), details(open))).setup().get();
        ((EditText) screen.findViewById(R.id.edit_content)).setText("还没收到就想评价");
        click(screen.findViewById(R.id.txt_comment));
        // The refusal arrives as a toast after a round trip, and the null comment_info that
        // follows shows nothing was stored.
        waitFor(() -> "交易完成后才能评价".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(orderRow(open).get("comment_info"));

        // Changing the stored row directly finishes the deal without another screen, so the next
        // tap gets past the status check and reaches the empty-text check.
        server.store.get("pet_orders", open).put("status", 5L);
        ((EditText) screen.findViewById(R.id.edit_content)).setText("");
        click(screen.findViewById(R.id.txt_comment));
        waitFor(() -> "请输入评价内容".equals(ShadowToast.getTextOfLatestToast()));
        // A refused submission leaves the screen open.
        assertTrue(!screen.isFinishing());
    }
}
