/*
 * Shows a community's knowledge items grouped by tag, with a horizontal strip of tags above a
 * vertical list of items. initData asks the presenter for the tags, and showKnowledgeTags selects
 * the first tag and requests page 1 for it. Tag clicks, onRefresh and loadMore then request pages
 * of 20 items for the selected tag. Results come back through showKnowledge or onError, which read
 * the same pageNum as the request methods to decide whether to replace or append data and to step
 * the page back after a failed load. A PairActionListener set by the host is told when a
 * first-page load or a later-page load ends.
 */
package cn.qualator.app.ui.group.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.qualator.app.R;
import cn.qualator.app.dialog.ShareDialogBuilder;
import cn.qualator.app.listener.PairActionListener;
import cn.qualator.app.model.bean.Knowledge;
import cn.qualator.app.model.bean.KnowledgeTag;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.community.presenter.KnowledgePresenter;
import cn.qualator.app.ui.social.view.KnowledgeView;
import cn.qualator.app.ui.group.activity.KnowledgeDetailsActivity;
import cn.qualator.app.ui.group.adapter.KnowledgeAdapter;
import cn.qualator.app.ui.group.adapter.KnowledgeTitleAdapter;
import cn.qualator.app.widget.SpaceItemDecoration;
import cn.qualator.app.widget.SpaceItemHorizontalDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class FameKnowledgeFragment extends BaseFragment<KnowledgePresenter> implements KnowledgeView {
    @BindView(R.id.titleRecyclerView)
    RecyclerView titleRecyclerView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    private KnowledgeTitleAdapter titleAdapter;
    private KnowledgeAdapter knowledgeAdapter;

    /**
     * Stays 0 unless the arguments carry "communityId", as newInstance sets them.
     */
    private int communityId;
    /**
     * Page last requested, starting at 1; loadMore raises it before asking and a failed later page
     * lowers it again, so it tracks the page the list has reached.
     */
    private int pageNum = 1;
    /**
     * Null until tags arrive or a tag is clicked; while it is null, onRefresh and loadMore send no
     * request.
     */
    private KnowledgeTag selectedTag;

    private Dialog unusedDialog;
    private Dialog tagDialog;
    /**
     * Stays null until setLoadListener gets a non-null listener; passing null keeps the listener
     * already set.
     */
    private PairActionListener loadListener;

    public FameKnowledgeFragment() {
    }

    /**
     * The id goes through the arguments bundle, which the system restores when it recreates the
     * fragment, rather than through a field.
     */
    public static FameKnowledgeFragment newInstance(int communityId) {
        FameKnowledgeFragment fragment = new FameKnowledgeFragment();
        Bundle args = new Bundle();
        args.putInt("communityId", communityId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The built dialog is kept in tagDialog so that onDestroy can dismiss it.
     */
    private void showShareDialog() {
        tagDialog  = ShareDialogBuilder.create(getActivity(), 0)
                .setListener((dialog, which) -> {

                })
                .buildDialog();
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // The key check leaves communityId at 0 when the fragment was created without newInstance.
        if (getArguments() != null && getArguments().containsKey("communityId")) {
            communityId = getArguments().getInt("communityId", 0);
        }

        titleRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        titleRecyclerView.addItemDecoration(new SpaceItemHorizontalDecoration(getContext(), 0, 12, 0, 0, 16));
        titleAdapter = new KnowledgeTitleAdapter(getContext());
        titleRecyclerView.setAdapter(titleAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(getContext(), 0, 0, 0, 0, 0));
        knowledgeAdapter = new KnowledgeAdapter(getContext());
        recyclerView.setAdapter(knowledgeAdapter);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fame_knowledge;
    }

    @Override
    protected KnowledgePresenter createPresenter() {
        return new KnowledgePresenter(this);
    }

    /**
     * Example: with page 2 shown, this sets pageNum to 3 and requests page 3; showKnowledge
     * appends those items, or a failed response or onError puts pageNum back to 2.
     */
    public void loadMore() {
        if (isAdded()) {
            pageNum++;
            if (selectedTag != null) {
                presenter.loadKnowledge(communityId, selectedTag.getId(), pageNum, 20);
            }
        }
    }

    public void setLoadListener(PairActionListener listener) {
        if (listener == null) {
            return;
        }
        loadListener = listener;
    }

    @Override
    public void initData() {
        super.initData();

        // Only the tags are requested here; the first page of items is requested from
        // showKnowledgeTags once the tags arrive.
        presenter.loadKnowledgeTags(communityId);
    }

    @Override
    public void initListener() {
        super.initListener();
        titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // pageNum goes back to 1 so that showKnowledge replaces the list for the new tag
                // instead of appending to it.
                titleAdapter.setSelectedPosition(position);
                selectedTag = titleAdapter.getItem(position);
                pageNum = 1;
                if (selectedTag != null) {
                    presenter.loadKnowledge(communityId, selectedTag.getId(), pageNum, 20);
                }
            }
        });

        knowledgeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes knowledgeAdapter's data, so the id opened is that of the
                // clicked item.
                startActivity(KnowledgeDetailsActivity.createIntent(getActivity(), knowledgeAdapter.getItem(position).getId()));
            }
        });
        knowledgeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_share: {
                        showShareDialog();
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void showKnowledgeTags(BaseResponse<List<KnowledgeTag>> response) {
        if (response.isSuccess()) {
            List<KnowledgeTag> dataList = response.getData();
            // With no tags the strip is hidden and no item request goes out, so the item list and
            // empty layout keep their current state.
            if (dataList == null || dataList.size() <= 0) {
                titleRecyclerView.setVisibility(View.GONE);
            } else {
                selectedTag = dataList.get(0);
                if (selectedTag != null) {
                    pageNum = 1;
                    presenter.loadKnowledge(communityId, selectedTag.getId(), pageNum, 20);
                }
                titleRecyclerView.setVisibility(View.VISIBLE);
            }
            // Selection is reset to 0 in both branches, matching the first tag chosen above,
            // before the new tag list is set.
            titleAdapter.setSelectedPosition(0);
            titleAdapter.setNewData(dataList);
        }
    }

    @Override
    public void showKnowledge(BaseResponse<List<Knowledge>> response) {
        // The listener is called whether or not the response succeeded: page 1 triggers
        // onSecondaryAction and later pages trigger onPrimaryAction.
        if (loadListener != null) {
            if (pageNum == 1) {
                loadListener.onSecondaryAction();
            } else {
                loadListener.onPrimaryAction();
            }
        }
        if (response.isSuccess()) {
            List<Knowledge> dataList = response.getData();
            // Page 1 replaces the list and shows the empty layout only when it has no items; later
            // pages are appended, and an empty later page leaves the list as it is.
            if (pageNum == 1) {
                if (dataList == null || dataList.size() <= 0) {
                    layoutEmpty.setVisibility(View.VISIBLE);
                } else {
                    layoutEmpty.setVisibility(View.GONE);
                }
                knowledgeAdapter.setNewData(dataList);
            } else if (dataList != null && dataList.size() > 0) {
                knowledgeAdapter.addData(dataList);
            }
        } else if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unusedDialog != null){
            unusedDialog.dismiss();
            unusedDialog = null;
        }
        if (tagDialog != null){
            tagDialog.dismiss();
            tagDialog = null;
        }
    }

    @Override
    public void onError() {
        if (loadListener != null) {
            if (pageNum == 1) {
                loadListener.onSecondaryAction();
            } else {
                loadListener.onPrimaryAction();
            }
        }
        if (pageNum > 1) {
            pageNum--;
        }
    }

    /**
     * Skips the request while the fragment is not added, so a host call at that time leaves
     * pageNum and the presenter untouched.
     */
    public void onRefresh() {
        if (isAdded()) {
            pageNum = 1;
            if (selectedTag != null) {
                presenter.loadKnowledge(communityId, selectedTag.getId(), pageNum, 20);
            }
        }
    }
}
