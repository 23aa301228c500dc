/*
 * A horizontal RecyclerView that snaps one full-width page at a time and can auto-advance. Page
 * views are inflated here but filled by OnSwitchListener. current tracks the shown page and is
 * updated both by the timer and by user swipes that settle. Each update goes through select, which
 * reports it to OnPageChangeListener2.
 */
package cn.qualator.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.qualator.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向翻页的卡片轮播：每页由 OnSwitchListener 填充（图片 img、名称 txt_name），播放时每 3 秒翻到下一页，
 * 停在哪页告诉 OnPageChangeListener2。
 */
public class RecyclerViewBanner extends FrameLayout {

    public interface OnSwitchListener {
        void switchRvBanner(int position, View view);
    }

    public interface OnPageChangeListener2 {
        void onPageSelected(int position);
    }

    private static final long INTERVAL = 3000;

    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final List<Object> data = new ArrayList<>();
    private OnSwitchListener switchListener;
    private OnPageChangeListener2 pageChangeListener;
    private int current;

    /**
     * Self-rescheduling tick. With two or more items it advances with wrap-around: three items at
     * page 2 go to 0 and smooth-scroll back. With zero or one item it only reposts itself, so
     * playback carries on once more data arrives.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (data.size() > 1) {
                select((current + 1) % data.size());
                recyclerView.smoothScrollToPosition(current);
            }
            postDelayed(this, INTERVAL);
        }
    };

    public RecyclerViewBanner(Context context) {
        this(context, null);
    }

    public RecyclerViewBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new PageAdapter());
        // PagerSnapHelper makes every fling settle on a single page, which lets the idle-state
        // check below read one fully visible item.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int state) {
                int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                // Only settled scrolls with a fully visible page are reported, and only when the
                // page differs from current, so the timer's own scroll, which already called
                // select, is not reported twice.
                if (state == RecyclerView.SCROLL_STATE_IDLE && position != RecyclerView.NO_POSITION && position != current) {
                    select(position);
                }
            }
        });
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setRvBannerData(List<?> items) {
        data.clear();
        data.addAll(items);
        // Resets to the first page without notifying the page listener.
        current = 0;
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scrollToPosition(0);
    }

    public void setOnSwitchRvBannerListener(OnSwitchListener listener) {
        this.switchListener = listener;
        // Needed because getItemCount returns 0 until a switch listener exists.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    public void setOnPageChangeListener(OnPageChangeListener2 listener) {
        this.pageChangeListener = listener;
    }

    public void setPlaying(boolean playing) {
        // Removing first keeps repeated calls from stacking several timers.
        removeCallbacks(next);
        if (playing) {
            postDelayed(next, INTERVAL);
        }
    }

    private void select(int position) {
        current = position;
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer so the posted runnable does not keep running for a detached view.
        removeCallbacks(next);
    }

    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View page = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_item_standard_product, parent, false);
            // Each page takes the RecyclerView's current width so one page fills the banner;
            // before the first layout the width is 0, and MATCH_PARENT is used instead.
            page.setLayoutParams(new RecyclerView.LayoutParams(parent.getWidth() > 0 ? parent.getWidth()
                    : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(page) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (switchListener != null) {
                switchListener.switchRvBanner(position, holder.itemView);
            }
        }

        @Override
        public int getItemCount() {
            return switchListener == null ? 0 : data.size();
        }
    }
}
