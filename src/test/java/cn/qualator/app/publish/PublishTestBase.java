package cn.qualator.app.publish;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;

import cn.qualator.app.R;
import cn.qualator.app.testing.AppTestBase;

/** Shared steps of publish & verification tests. */
public abstract class PublishTestBase extends AppTestBase {

    /** Lays the list out in a tall frame and returns the row at position. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 1));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position + " of " + count(list) + " (" + list.getMeasuredWidth() + "x" + list.getMeasuredHeight() + ", children " + list.getChildCount() + ")");
        return holder.itemView;
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The screens throttle taps to one a second (AppUtils.isClickAllowed). */
    protected static void pause() {
        waitOutClickGuard();
    }

    protected static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) throw new AssertionError("no dialog showing");
        return dialog;
    }

    protected static Intent nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) throw new AssertionError("nothing started");
        return intent;
    }

    /** A tap on the row at position, as a finger gives it (the drag lists take taps from touch events). */
    protected static void tap(RecyclerView list, int position) {
        View child = row(list, position);
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Adds to the trend being written the one topic that the topic sheet finds by this name. */
    protected static void addTopic(Activity screen, String name) {
        pause();
        click(screen.findViewById(R.id.txt_add_topic));
        Dialog topics = latestDialog();
        ((EditText) topics.findViewById(R.id.edit_search)).setText(name);
        RecyclerView found = topics.findViewById(R.id.recyclerView);
        waitFor(() -> count(found) == 1);
        click(row(found, 0));
    }

    protected static int num(Object o) {
        return ((Number) o).intValue();
    }
}
