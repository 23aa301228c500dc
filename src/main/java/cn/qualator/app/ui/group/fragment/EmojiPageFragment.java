/*
 * Shows a fixed list of emoji strings from EmojiData in a seven-column vertical grid and passes
 * the tapped string to an EmojiSelectListener. initViews loads the list, builds the adapter and
 * fills it. The click handler in initListener uses adapter directly, so it relies on initViews
 * having run first. The fragment sends no requests and has no presenter.
 */
package cn.qualator.app.ui.group.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import cn.qualator.app.R;
import cn.qualator.app.emoji.EmojiData;
import cn.qualator.app.listener.EmojiSelectListener;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.group.adapter.EmojiAdapter;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.StaggerGridItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 表情
 */
public class EmojiPageFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private EmojiAdapter adapter;
    private List<String> emojis;
    private EmojiSelectListener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_emoji_page;
    }

    /**
     * This may be set at any time; while it is null, taps are ignored.
     */
    public void setListener(EmojiSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    // The position is valid only while the adapter data is still the emojis list
                    // set in initViews.
                    String emoji = emojis.get(position);
                    listener.onEmojiSelected(emoji);
                }
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // The fragment sends no requests, so it supplies no presenter.
        return null;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // The list is kept in a field because the click handler looks up the tapped string in it
        // by position.
        emojis = EmojiData.getEmojiList();
        recyclerView.setLayoutManager(new MyStaggerGridLayoutManger(activity, 7, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new StaggerGridItemDecoration(activity,0, 0, 0, 18, 10, 7));
        adapter = new EmojiAdapter(activity, true);
        recyclerView.setAdapter(adapter);
        // The grid does not take part in nested scrolling with a scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setNewData(emojis);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void loadData() {
    }
}
