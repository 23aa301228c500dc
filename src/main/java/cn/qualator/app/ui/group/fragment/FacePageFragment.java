/*
 * Shows EmojiFace items, passed in through the "faceList" argument, in a six-column vertical grid
 * and reports the tapped face's URL to an EmojiSelectListener. initViews reads the argument and
 * fills the adapter. The click handler in initListener reads the face at the same position from
 * that list. No presenter is used.
 */
package cn.qualator.app.ui.group.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import cn.qualator.app.R;
import cn.qualator.app.listener.EmojiSelectListener;
import cn.qualator.app.model.bean.EmojiFace;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.group.adapter.FacePageAdapter;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 表情
 */
public class FacePageFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private FacePageAdapter adapter;
    private List<EmojiFace> faces;
    private EmojiSelectListener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_face_page;
    }

    /**
     * While this is null, taps are ignored.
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
                    EmojiFace emoji = faces.get(position);
                    // Only the URL is passed on, through onFaceSelected rather than
                    // onEmojiSelected.
                    listener.onFaceSelected(emoji.getFaceUrl());
                }
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // Arguments must be set before this runs. A missing "faceList" key gives null, and the
        // adapter then gets no data. The cast is unchecked.
        faces = (List<EmojiFace>) getArguments().getSerializable("faceList");
        recyclerView.setLayoutManager(new MyStaggerGridLayoutManger(activity, 6, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new SpaceItemDecoration(activity, 0, 0, 0, 16, 0));
        adapter = new FacePageAdapter(activity);
        recyclerView.setAdapter(adapter);
        // The grid does not take part in nested scrolling with a scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        if (faces != null) {
            adapter.setNewData(faces);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected void loadData() {
    }
}
