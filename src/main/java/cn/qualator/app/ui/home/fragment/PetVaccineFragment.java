/*
 * Shows a pet's vaccination list, deworming list and rabies status. It loads the same per-stage
 * data as the stage screen through PetAgePresenter. In showPetAges it flattens each page into the
 * vaccines and dewormList fields, which are rebuilt on every response and then copied into, or
 * appended to, two adapters. Paging works as on the sibling screens: onRefresh resets page to 1,
 * loadNextPage raises it, and a failed later page lowers it. The rabies check box is set
 * separately, through showRabiesStatus.
 */
package cn.qualator.app.ui.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.qualator.app.R;
import cn.qualator.app.listener.PairActionListener;
import cn.qualator.app.model.bean.Deworm;
import cn.qualator.app.model.bean.PetAge;
import cn.qualator.app.model.bean.PetDetails;
import cn.qualator.app.model.bean.Vaccine;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.home.adapter.DewormAdapter;
import cn.qualator.app.ui.home.adapter.VaccineInfoAdapter;
import cn.qualator.app.ui.mine.presenter.PetAgePresenter;
import cn.qualator.app.ui.view.PetAgeView;
import cn.qualator.app.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>档案-疫苗
 */

public class PetVaccineFragment extends BaseFragment<PetAgePresenter> implements PetAgeView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.checkbox_rabies_vaccine)
    CheckBox checkboxRabiesVaccine;
    @BindView(R.id.txt_rabies_vaccine)
    TextView txtRabiesVaccine;

    @BindView(R.id.dewormRecyclerView)
    RecyclerView dewormRecyclerView;
    @BindView(R.id.txt_vaccine)
    TextView txtVaccine;
    @BindView(R.id.txt_deworm)
    TextView txtDeworm;
    /**
     * One-based page of the last request; it is only decremented while above 1.
     */
    private int page = 1;
    private int petId;
    private PairActionListener refreshListener;
    private VaccineInfoAdapter vaccineAdapter;
    private DewormAdapter dewormAdapter;

    /**
     * Scratch lists refilled from each response, so they hold only the latest page's entries, not
     * everything on screen.
     */
    private List<Vaccine> vaccines = new ArrayList<>();
    private List<Deworm> dewormList = new ArrayList<>();

    public static PetVaccineFragment newInstance(int petId) {

        PetVaccineFragment fragment = new PetVaccineFragment();
        Bundle args = new Bundle();
        args.putInt("petId", petId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Makes up to two entries per stage, one for the inner and one for the external deworm, each
     * only when its name is non-empty, each tagged with its fixed type label. With three stages,
     * where the second has both named and the third only an external one, the list holds three
     * entries in that order.
     */
    private void buildDewormList(List<PetAge> petDiseases) {
        dewormList.clear();
        for (PetAge item : petDiseases) {
            if (item.getInner_deworm() != null && !TextUtils.isEmpty(item.getInner_deworm().getName())) {
                Deworm deworm = new Deworm();
                deworm.setVaccineType("体内驱虫");
                deworm.setVaccine(item.getInner_deworm());
                dewormList.add(deworm);
            }

            if (item.getExternal_deworm() != null && !TextUtils.isEmpty(item.getExternal_deworm().getName())) {
                Deworm deworm = new Deworm();
                deworm.setVaccineType("体外驱虫");
                deworm.setVaccine(item.getExternal_deworm());
                dewormList.add(deworm);
            }
        }

    }

    /**
     * Joins every stage's vaccination list in stage order; stages with a null or empty list add
     * nothing.
     */
    private void buildVaccineList(List<PetAge> petAges) {
        vaccines.clear();
        for (PetAge item : petAges) {
            if (item.getVaccination() != null && item.getVaccination().size() > 0) {
                vaccines.addAll(item.getVaccination());
            }

        }
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        if (getArguments() != null && getArguments().containsKey("petId")) {
            petId = getArguments().getInt("petId");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(getActivity(), 0, 0, 0, 12, 0));
        vaccineAdapter = new VaccineInfoAdapter(getActivity());
        recyclerView.setAdapter(vaccineAdapter);

        dewormRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        dewormRecyclerView.addItemDecoration(new SpaceItemDecoration(getActivity(), 0, 0, 0, 12, 0));
        dewormAdapter = new DewormAdapter(getActivity());
        dewormRecyclerView.setAdapter(dewormAdapter);
    }

    @Override
    protected void loadData() {
        // First load requests the current page, 20 stages at a time.
        presenter.fetchPetAges(petId, page, 20);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pet_vaccine;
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
    public void setRefreshListener(PairActionListener listener) {
        if (listener != null) {
            this.refreshListener = listener;
        }
    }

    /**
     * Called from outside with pet details, and returns when detached. A rabies_vaccine of exactly
     * 1 checks the box and sets one label; any other value unchecks it and sets the other. Null
     * details leave both views as they were.
     */
    public void showRabiesStatus(PetDetails details) {
        if (!isAdded()) return;
        if (details != null) {
            if (details.getRabies_vaccine() == 1) {
                checkboxRabiesVaccine.setChecked(true);
                txtRabiesVaccine.setText("已接种");
            } else {
                checkboxRabiesVaccine.setChecked(false);
                txtRabiesVaccine.setText("暂无");
            }
        }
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
            // Both lists are rebuilt from this page alone, before the page check below decides
            // whether to replace or append.
            buildVaccineList(petAges);
            buildDewormList(petAges);
            if (page == 1) {
                // Copies are handed over because vaccines and dewormList are cleared and refilled
                // on the next response.
                vaccineAdapter.setNewData(new ArrayList<>(vaccines));
                dewormAdapter.setNewData(new ArrayList<>(dewormList));
                // Each hint text shows when its own list ended up with no rows. For example,
                // stages with vaccinations but no named deworms show only the deworm hint.
                if (vaccineAdapter.getItemCount() == 0) {
                    txtVaccine.setVisibility(View.VISIBLE);
                } else {
                    txtVaccine.setVisibility(View.GONE);
                }
                if (dewormAdapter.getItemCount() == 0) {
                    txtDeworm.setVisibility(View.VISIBLE);
                } else {
                    txtDeworm.setVisibility(View.GONE);
                }
            } else {
                // Later pages append only this page's entries, skipping a list that came out
                // empty.
                if (vaccines != null && vaccines.size() > 0)
                    vaccineAdapter.addData(vaccines);
                if (dewormList != null && dewormList.size() > 0)
                    dewormAdapter.addData(dewormList);
            }
        } else if (page > 1) {
            // A failed later page is undone: if page 2 fails, page returns to 1.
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

    /**
     * Back to page 1, so the next response replaces both lists and rechecks both hint texts.
     */
    public void onRefresh() {
        if (!isAdded()) return;
        page = 1;
        presenter.fetchPetAges(petId, page, 20);
    }
}
