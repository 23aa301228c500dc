/*
 * Shows the user's browsed pets as a two-column staggered grid of date headers and entries, with
 * paging, pull-to-refresh and deletion of checked entries. Responses reach onFootprintListLoaded,
 * where buildFootprintList turns the dated groups into flat rows; these replace footprints on page
 * 1 and are appended on later pages. The adapter's child-click listener flips check marks on the
 * very objects held in footprints, which lets the delete button's onClick gather their footmark
 * ids into selectedIds for the confirm dialog. After a successful delete the selection is reset
 * and page 1 is fetched again. adapter is created in initViews and used in initListener, so that
 * order is required.
 */
package cn.qualator.app.ui.mine.fragment;

import app.util.AppUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.model.bean.FootprintNew;
import cn.qualator.app.model.bean.FootprintNewList;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.home.activity.PetDetailsActivity;
import cn.qualator.app.ui.mine.adapter.FootprintPetAdapter;
import cn.qualator.app.ui.mvp.presenter.FootprintPetPresenter;
import cn.qualator.app.ui.mvp.view.FootprintPetView;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.StaggerGridItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.csdn.roundview.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class FootprintPetFragment extends BaseFragment<FootprintPetPresenter> implements FootprintPetView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private FootprintPetAdapter adapter;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Current page. Load more increments it before the request and any failure of a later page
     * decrements it, so page numbers stay in step with what was actually loaded.
     */
    private int pageIndex = 1;
    /**
     * Displayed rows in order. The entry objects are the same ones the adapter holds, so checks
     * toggled there are visible to onClick.
     */
    private List<FootprintNew> footprints = new ArrayList<>();
    /**
     * Rows built from the most recent response only; buildFootprintList empties it first.
     */
    private List<FootprintNew> newFootprints = new ArrayList<>();
    /**
     * Ids gathered by onClick and sent later by the dialog's confirm button.
     */
    private List<Integer> selectedIds = new ArrayList<>();
    /**
     * Count of checked entries. It is reset to 0 on each page-1 reload, because rebuilt rows start
     * unchecked.
     */
    private int selectedCount;

    @BindView(R.id.ll_delete)
    RelativeLayout llDelete;
    @BindView(R.id.txt_delete)
    RoundTextView txtDelete;

    private boolean editMode;
    private CustomRoundDialog deleteDialog;

    @Override
    protected FootprintPetPresenter createPresenter() {
        return new FootprintPetPresenter(this);
    }

    /**
     * Requires bound views because llDelete is used directly. If the adapter is still null, the
     * stored flag is handed to it later by initViews.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        llDelete.setVisibility(editMode ? View.VISIBLE : View.GONE);

        if (adapter != null) {
            adapter.setEditMode(editMode);
        }
    }

    @Override
    public void initListener() {
        super.initListener();

        // Requests here use the type code 1 found in every presenter call of this fragment.
        // pageIndex decides afterwards whether finishRefresh or finishLoadMore is called.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                presenter.getFootprintList(1, pageIndex, 5);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                presenter.getFootprintList(1, pageIndex, 5);
            }
        });

        // Needs the adapter built in initViews.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            private FootprintNew item;

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_select:
                        item = (FootprintNew) adapter.getItem(position);
                        // Flips the check on the shared row object and adjusts selectedCount by
                        // one, then redraws that single row and the button label.
                        if (item.isCheck()) {
                            item.setCheck(false);
                            selectedCount--;
                        } else {
                            item.setCheck(true);
                            selectedCount++;
                        }
                        adapter.notifyItemChanged(position, item);
                        txtDelete.setText("删除已选" + selectedCount);
                        break;
                    case R.id.ll_view:
                        item = (FootprintNew) adapter.getItem(position);
                        // Opens the pet details page for the tapped row's object id.
                        startActivity(PetDetailsActivity.createIntent(getActivity(), item.getObjectId()));
                        break;
                }
            }
        });
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        recyclerView.setLayoutManager(new MyStaggerGridLayoutManger(getActivity(), 2, RecyclerView.VERTICAL));
        recyclerView.addItemDecoration(new StaggerGridItemDecoration(getActivity(), 5, 5, 0, 10, 0, 2));
        adapter = new FootprintPetAdapter(getActivity(), editMode);
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);

        imgEmpty.setImageResource(R.drawable.icon_footprint_empty);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_footprint_pet;
    }

    @Override
    protected void loadData() {
        presenter.getFootprintList(1, pageIndex, 5);
    }

    @Override
    public void onFootprintListLoaded(BaseResponse<List<FootprintNewList>> response) {
        // A page-1 response ends a refresh and a later page ends a load more.
        if (pageIndex == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }

        if (response.isSuccess()) {
            buildFootprintList(response.getData());
            if (pageIndex == 1) {

                // A first page resets the rows, the selection count and label, and the empty view.
                // The empty view appears only when the response produced no rows at all.
                footprints.clear();
                footprints.addAll(newFootprints);
                selectedCount = 0;
                txtDelete.setText("删除已选" + selectedCount);

                if (footprints != null && footprints.size() > 0) {
                    layoutEmpty.setVisibility(View.GONE);
                } else {
                    layoutEmpty.setVisibility(View.VISIBLE);
                }

                // A fresh list of the same row objects is handed to the adapter, so the two lists
                // grow independently but share check state.
                adapter.setNewData(new ArrayList<>(footprints));
            } else {
                // An empty later page adds nothing to either list.
                if (newFootprints != null && newFootprints.size() > 0) {
                    footprints.addAll(newFootprints);
                    adapter.addData(newFootprints);
                }
            }
        } else if (pageIndex > 1) {
            pageIndex--;
        }
    }

    @Override
    public void onError() {
        // Matches the indicator handling of a normal response; the page rolls back only for load
        // more.
        if (pageIndex == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            pageIndex--;
        }
    }

    @Override
    public void onDeleteResult(BaseResponse response) {
        // On success the selection is cleared and the first page is requested again to rebuild the
        // grid; on failure the server message is shown.
        if (response.isSuccess()) {
            txtDelete.setText("删除已选0");
            selectedCount = 0;
            pageIndex = 1;
            presenter.getFootprintList(1, pageIndex, 5);
        } else {
            AppUtils.show(response.getMsg());
        }
    }

    @OnClick(R.id.txt_delete)
    public void onClick() {
        // Returns early when no rows are loaded.
        if (footprints == null || footprints.size() == 0) {
            return;
        }
        selectedIds.clear();
        for (int i = 0; i < footprints.size(); i++) {
            FootprintNew item = footprints.get(i);
            // Header rows are excluded by requiring type 0. For example, [header, P1 checked, P2
            // checked] yields selectedIds [P1's id, P2's id].
            if (item.getItemType() == 0) {
                if (item.isCheck()) {
                    selectedIds.add(item.getFootmarkId());
                }
            }
        }

        // With no checked entries, a toast replaces the dialog.
        if (selectedIds.size() == 0) {
            AppUtils.show("请勾选需要清空的宠物");
            return;
        }
        showDeleteDialog();
    }

    /**
     * Skips the check marks altogether. It does nothing when the fragment is detached or empty,
     * and otherwise sends the delete request with selectedIds cleared to an empty list.
     */
    public void deleteAllFootprints() {
        if (!isAdded()) {
            return;
        }
        if (footprints == null || footprints.size() == 0) {
            return;
        }
        selectedIds.clear();
        presenter.deleteFootprints(1, selectedIds);

    }

    /**
     * Builds one unchecked header per non-null group and then the group's entries, each unchecked,
     * typed 0 and stamped with the group's date. For example, one group dated D with 2 entries
     * gives [header D with title count 2, entry with date D, entry with date D].
     */
    private void buildFootprintList(List<FootprintNewList> list) {
        newFootprints.clear();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                FootprintNewList item = list.get(i);
                if (item == null) {
                    continue;
                }
                // The header is built from the group's date and never set to type 0, so onClick
                // skips it.
                FootprintNew userFootprintDate = new FootprintNew(1, item.getFootDate());
                userFootprintDate.setCheck(false);

                List<FootprintNew> items = item.getUserFootmarks();

                if (items != null && items.size() > 0) {
                    // An empty or null entry list leaves the header's title count unset.
                    userFootprintDate.setTitleItemCount(items.size());
                }
                newFootprints.add(userFootprintDate);

                if (items != null) {
                    for (FootprintNew it : items) {
                        it.setItemType(0);
                        it.setCheck(false);
                        it.setDate(item.getFootDate());
                        newFootprints.add(it);
                    }
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is kept across uses, so it is dismissed here to keep it from outliving the
        // fragment.
        if (deleteDialog != null) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
    }

    /**
     * Builds the dialog on first use only and resets both listeners on every call. Confirm sends
     * the selectedIds that onClick just collected, and the outcome comes back through
     * onDeleteResult.
     */
    private void showDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = new CustomRoundDialog(getActivity(), 2);
        }
        deleteDialog.setContentText("确定删除浏览足迹吗？");
        deleteDialog.setTitleGravity(3);
        deleteDialog.setConfirmButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.deleteFootprints(1, selectedIds);
                deleteDialog.dismiss();
            }
        });
        deleteDialog.setCancelButton("再想想", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }
}
