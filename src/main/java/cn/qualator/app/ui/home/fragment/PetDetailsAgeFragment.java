/*
 * Shows a pet's stage entries in a paged list below a fixed description text, loading 20 entries
 * per page through PetAgePresenter, which answers in showPetAges or onError. The page counter
 * moves the same way on every path: onRefresh resets it to 1, loadNextPage raises it, and a failed
 * later page lowers it again. Each response and error is also reported to the optional refresh
 * listener.
 */
package cn.qualator.app.ui.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.qualator.app.R;
import cn.qualator.app.listener.PairActionListener;
import cn.qualator.app.model.bean.PetAge;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.home.adapter.PetAgeAdapter;
import cn.qualator.app.ui.mine.presenter.PetAgePresenter;
import cn.qualator.app.ui.view.PetAgeView;
import cn.qualator.app.widget.SpaceItemDecoration;
import cn.jzvd.Jzvd;

import java.util.List;

/**
 * 档案-各阶段
 *
 */

public class PetDetailsAgeFragment extends BaseFragment<PetAgePresenter> implements PetAgeView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.txt_content)
    TextView txtContent;

    private PetAgeAdapter adapter;
    private int page = 1;
    private int petId;
    /**
     * Description from the "petDesc" argument; it stays null when absent, which leaves the text
     * view empty.
     */
    private String desc;
    private PairActionListener refreshListener;

    /**
     * Stores both values in the arguments bundle, and initViews reads them back.
     */
    public static PetDetailsAgeFragment newInstance(int petId, String desc) {

        PetDetailsAgeFragment fragment = new PetDetailsAgeFragment();
        Bundle args = new Bundle();
        args.putInt("petId", petId);
        args.putString("petDesc", desc);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        if (getArguments() != null && getArguments().containsKey("petId")) {
            petId = getArguments().getInt("petId");
        }
        if (getArguments() != null && getArguments().containsKey("petDesc")) {
            desc = getArguments().getString("petDesc");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(getActivity(), 0, 0, 0, 0, 0));
        adapter = new PetAgeAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // Set once here; later page responses never change it.
        txtContent.setText(desc);
    }

    @Override
    protected void loadData() {
        // First load requests the current page, which is 1 unless something changed it earlier.
        presenter.fetchPetAges(petId, page, 20);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pet_details_age;
    }

    @Override
    protected PetAgePresenter createPresenter() {
        return new PetAgePresenter(this);
    }

    /**
     * Skipped when detached so page is not raised for a request that is never sent.
     */
    public void loadNextPage() {
        if (!isAdded()) return;
        ++page;
        presenter.fetchPetAges(petId, page, 20);
    }

    /**
     * Null is ignored, keeping any listener already set.
     */
    public void setRefreshListener(PairActionListener refreshListener) {
        if (refreshListener != null)
            this.refreshListener = refreshListener;
    }

    @Override
    public void showPetAges(BaseResponse<List<PetAge>> response) {
        // The listener hears back even on failure: the secondary action for page 1, the primary
        // action for later pages.
        if (refreshListener != null) {
            if (page == 1)
                refreshListener.onSecondaryAction();
            else
                refreshListener.onPrimaryAction();
        }
        if (response.isSuccess()) {
            List<PetAge> petAges = response.getData();
            // Page 1 replaces the list even with null or empty data; later pages append only
            // non-empty data.
            if (page == 1) {
                adapter.setNewData(petAges);
            } else if (petAges != null && petAges.size() > 0) {
                adapter.addData(petAges);
            }
        } else if (page > 1) {
            page--;
        }
    }

    @Override
    public void onError() {
        if (refreshListener != null) {
            if (page == 1)
                refreshListener.onSecondaryAction();
            else
                refreshListener.onPrimaryAction();
        }
        // Same rollback as a failed response in showPetAges.
        if (page > 1) page--;
    }
    @Override
    public void onPause() {
        super.onPause();
        // Pauses the video player when the fragment leaves the foreground.
        Jzvd.goOnPlayOnPause();
    }

    public void onRefresh() {
        if (!isAdded()) return;
        page = 1;
        presenter.fetchPetAges(petId, page, 20);
    }
}
