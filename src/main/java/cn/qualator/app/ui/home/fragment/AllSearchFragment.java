/*
 * Shows one combined search result as four sections: two two-column pet grids and two
 * single-column merchant lists. Each section has a total-count label and a "more" link.
 * setSearchList stores the result and redraws it only while the fragment is attached.
 * updateSearchList copies at most two entries per section into the fragment's own lists, sets the
 * labels and visibility, and hands the lists to the adapters built in initViews. initListener
 * sends item taps to a detail screen per section, and onClick turns each "more" link into a
 * numeric position for the listener given to setMoreClickListener.
 */
package cn.qualator.app.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.SearchList;
import cn.qualator.app.model.bean.SearchMerchant;
import cn.qualator.app.model.bean.SearchPet;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.home.activity.PetDetailsActivity;
import cn.qualator.app.ui.home.adapter.PlayerPetAdapter;
import cn.qualator.app.ui.home.adapter.SearchMerchantAdapter;
import cn.qualator.app.ui.mine.activity.MerchantHomeActivity;
import cn.qualator.app.ui.mine.activity.PersonalMerchantActivity;
import cn.qualator.app.ui.callback.ArticleMarker;
import cn.qualator.app.ui.order.presenter.ArticlePresenter;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.SpaceItemDecoration;
import cn.qualator.app.widget.StaggerGridItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.csdn.roundview.RoundRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class AllSearchFragment extends BaseFragment<ArticlePresenter> implements ArticleMarker {

    @BindView(R.id.txt_player_pet_record)
    TextView txtPlayerPetRecord;
    @BindView(R.id.txt_player_pet_more)
    TextView txtPlayerPetMore;
    @BindView(R.id.playerPetRecyclerView)
    RecyclerView playerPetRecyclerView;
    @BindView(R.id.txt_personal_merchant_record)
    TextView txtPersonalMerchantRecord;
    @BindView(R.id.txt_personal_merchant_more)
    TextView txtPersonalMerchantMore;
    @BindView(R.id.personalMerchantRecyclerView)
    RecyclerView personalMerchantRecyclerView;
    @BindView(R.id.txt_praise_pet_record)
    TextView txtPraisePetRecord;
    @BindView(R.id.txt_praise_pet_more)
    TextView txtPraisePetMore;
    @BindView(R.id.praisePetRecyclerView)
    RecyclerView praisePetRecyclerView;
    @BindView(R.id.txt_breed_merchant_record)
    TextView txtBreedMerchantRecord;
    @BindView(R.id.txt_breed_merchant_more)
    TextView txtBreedMerchantMore;
    @BindView(R.id.breedMerchantRecyclerView)
    RecyclerView breedMerchantRecyclerView;
    @BindView(R.id.rl_personal_merchant)
    RoundRelativeLayout rlPersonalMerchant;
    @BindView(R.id.rl_breed_merchant)
    RoundRelativeLayout rlBreedMerchant;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.ll_player_pet)
    LinearLayout llPlayerPet;
    @BindView(R.id.ll_personal_merchant)
    LinearLayout llPersonalMerchant;
    @BindView(R.id.ll_praise_pet)
    LinearLayout llPraisePet;
    @BindView(R.id.ll_breed_merchant)
    LinearLayout llBreedMerchant;

    /**
     * Both pet sections use the same adapter type and both merchant sections share another; the
     * merchant adapters are told apart only by the verified type set in updateSearchList.
     */
    private PlayerPetAdapter playerPetAdapter;
    private PlayerPetAdapter praisePetAdapter;
    private SearchMerchantAdapter personalMerchantAdapter;
    private SearchMerchantAdapter breedMerchantAdapter;


    /**
     * These lists belong to the fragment and are reused across updates: each update clears and
     * refills them rather than replacing them.
     */
    private List<SearchPet> playerPets = new ArrayList<>();
    private List<SearchPet> praisePets = new ArrayList<>();
    private List<SearchMerchant> personalMerchants = new ArrayList<>();
    private List<SearchMerchant> breedMerchants = new ArrayList<>();

    /**
     * Set only through setMoreClickListener, which ignores null, so once set it cannot be cleared.
     */
    private MoreClickListener moreClickListener;
    /**
     * Holds the latest result given to setSearchList, whether or not the fragment was attached
     * when it arrived.
     */
    private SearchList searchList;

    /**
     * onClick passes 1 for player pets, 2 for personal merchants, 3 for praise pets and 4 for
     * breed merchants.
     */
    public interface MoreClickListener{
        void onMoreClick(int position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_search;
    }

    @Override
    protected ArticlePresenter createPresenter() {
        return new ArticlePresenter(this);
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // The praise-pet grid below gets the same two-column staggered layout and decoration, so
        // both pet sections look alike.
        playerPetRecyclerView.setLayoutManager(new MyStaggerGridLayoutManger(activity, 2, StaggeredGridLayoutManager.VERTICAL));
        playerPetRecyclerView.addItemDecoration(new StaggerGridItemDecoration(getContext(), 5, 5, 0, 0, 0, 2));
        playerPetAdapter = new PlayerPetAdapter(getContext());
        playerPetRecyclerView.setAdapter(playerPetAdapter);


        praisePetRecyclerView.setLayoutManager(new MyStaggerGridLayoutManger(activity, 2, StaggeredGridLayoutManager.VERTICAL));
        praisePetRecyclerView.addItemDecoration(new StaggerGridItemDecoration(getContext(), 5, 5, 0, 0, 0, 2));
        praisePetAdapter = new PlayerPetAdapter(getContext());
        praisePetRecyclerView.setAdapter(praisePetAdapter);

        // The merchant sections use plain vertical lists instead of grids.
        personalMerchantRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        personalMerchantRecyclerView.addItemDecoration(new SpaceItemDecoration(getActivity(), 0, 0, 0, 0, 0));
        personalMerchantAdapter = new SearchMerchantAdapter(getContext());
        personalMerchantRecyclerView.setAdapter(personalMerchantAdapter);

        breedMerchantRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        breedMerchantRecyclerView.addItemDecoration(new SpaceItemDecoration(getActivity(), 0, 0, 0, 0, 0));
        breedMerchantAdapter = new SearchMerchantAdapter(getContext());
        breedMerchantRecyclerView.setAdapter(breedMerchantAdapter);
    }


    /**
     * No request is made here; content reaches this fragment only through setSearchList.
     */
    @Override
    protected void loadData() {

    }

    /**
     * A null argument keeps whatever listener was set before.
     */
    public void setMoreClickListener(MoreClickListener moreClickListener) {
        if (moreClickListener != null) {
            this.moreClickListener = moreClickListener;
        }
    }

    /**
     * Views and adapters are touched only while the fragment is attached; otherwise the result is
     * just stored.
     */
    public void setSearchList(SearchList searchList) {
        this.searchList = searchList;
        if (isAdded()) {
            updateSearchList(this.searchList);
        }
    }

    // Each section shows at most two entries; "more" appears when the total exceeds that.
    private void updateSearchList(SearchList searchList) {
        // With a null result none of the lists is cleared, so the visibility checks below run on
        // the previous contents and the old entries stay on screen.
        if (searchList != null) {
            // Each section follows the same steps: clear the local list, copy at most two entries,
            // then set the label and the "more" link from the separate total count. For example, 5
            // returned items with a count of 12 show 2 items, the label reads 12, and "more" is
            // visible.
            List<SearchPet> playerPetBeans = searchList.getPlayer_pets();
            playerPets.clear();
            if (playerPetBeans != null && playerPetBeans.size() > 0) {
                for (int i = 0; i < playerPetBeans.size(); i++) {
                    // Only indices 0 and 1 are copied, so a longer list still shows two entries.
                    if (i >= 2 ) break;
                    playerPets.add(playerPetBeans.get(i));
                }

                if (searchList.getPlayer_pets_count() > 2) {
                    txtPlayerPetMore.setVisibility(View.VISIBLE);
                } else {
                    txtPlayerPetMore.setVisibility(View.GONE);
                }
                // The label shows the count field, not the list size, because the list may hold
                // only a page of the total.
                txtPlayerPetRecord.setText("共" + searchList.getPlayer_pets_count() + "条记录");
            } else {
                // An empty or null list sets the label to 0 without touching the "more" link,
                // which keeps its previous visibility.
                txtPlayerPetRecord.setText("共0条记录");
            }
            // merchant_pets feed the praise-pet section, not a merchant section.
            List<SearchPet> praisePetBeans = searchList.getMerchant_pets();
            praisePets.clear();
            if (praisePetBeans != null && praisePetBeans.size() > 0) {
                for (int i = 0; i < praisePetBeans.size(); i++) {
                    if (i >= 2 ) break;
                    praisePets.add(praisePetBeans.get(i));
                }
                if (searchList.getMerchant_pets_count() > 2) {
                    txtPraisePetMore.setVisibility(View.VISIBLE);
                } else {
                    txtPraisePetMore.setVisibility(View.GONE);
                }
                txtPraisePetRecord.setText("共" + searchList.getMerchant_pets_count() + "条记录");
            } else {
                txtPraisePetRecord.setText("共0条记录");
            }
            // players feed the personal-merchant section and merchants feed the breed-merchant
            // section.
            List<SearchMerchant> personalMerchantBeans = searchList.getPlayers();

            personalMerchants.clear();
            if (personalMerchantBeans != null && personalMerchantBeans.size() > 0) {
                for (int i = 0; i < personalMerchantBeans.size(); i++) {
                    if (i >= 2 ) break;
                    personalMerchants.add(personalMerchantBeans.get(i));
                }
                if (searchList.getPlayers_count() > 2) {
                    txtPersonalMerchantMore.setVisibility(View.VISIBLE);
                } else {
                    txtPersonalMerchantMore.setVisibility(View.GONE);
                }
                txtPersonalMerchantRecord.setText("共" + searchList.getPlayers_count() + "条记录");
            } else {
                txtPersonalMerchantRecord.setText("共0条记录");
            }
            List<SearchMerchant> breedMerchantBeans = searchList.getMerchants();
            breedMerchants.clear();
            if (breedMerchantBeans != null && breedMerchantBeans.size() > 0) {
                for (int i = 0; i < breedMerchantBeans.size(); i++) {
                    if (i >= 2 ) break;
                    breedMerchants.add(breedMerchantBeans.get(i));
                }
                if (searchList.getMerchants_count() > 2) {
                    txtBreedMerchantMore.setVisibility(View.VISIBLE);
                } else {
                    txtBreedMerchantMore.setVisibility(View.GONE);
                }
                txtBreedMerchantRecord.setText("共" + searchList.getMerchants_count() + "条记录");
            } else {
                txtBreedMerchantRecord.setText("共0条记录");
            }
        }
        // A section's whole block is hidden when its list received no entries, whatever the count
        // field says.
        if(playerPets != null && playerPets.size() > 0){
            llPlayerPet.setVisibility(View.VISIBLE);
        }else{
            llPlayerPet.setVisibility(View.GONE);
        }
        playerPetAdapter.setNewData(playerPets);

        if(praisePets != null && praisePets.size() > 0){
            llPraisePet.setVisibility(View.VISIBLE);
        }else{
            llPraisePet.setVisibility(View.GONE);
        }
        praisePetAdapter.setNewData(praisePets);

        if(personalMerchants != null && personalMerchants.size() > 0){
            llPersonalMerchant.setVisibility(View.VISIBLE);
        }else{
            llPersonalMerchant.setVisibility(View.GONE);
        }
        // The verified type is set before the new data so that rows bound by setNewData already
        // see it; the breed section uses 2.
        personalMerchantAdapter.setVerifiedType(1);
        personalMerchantAdapter.setNewData(personalMerchants);


        if(breedMerchants != null && breedMerchants.size() > 0){
            llBreedMerchant.setVisibility(View.VISIBLE);
        }else{
            llBreedMerchant.setVisibility(View.GONE);
        }
        breedMerchantAdapter.setVerifiedType(2);
        breedMerchantAdapter.setNewData(breedMerchants);
        // The empty layout appears only when all four sections are empty.
        if(playerPets.size() == 0 &&praisePets.size() == 0
                && personalMerchants.size() == 0 && breedMerchants.size() == 0  ){
            layoutEmpty.setVisibility(View.VISIBLE);
        }else{
            layoutEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Each tap reads the tapped item from the adapter by position and opens the pet detail
        // screen with its id; the praise-pet grid leads to the same screen.
        playerPetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchPet petBean = playerPetAdapter.getItem(position);
                startActivity(PetDetailsActivity.createIntent(getActivity(), petBean.getId()));
            }
        });

        praisePetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchPet petBean = praisePetAdapter.getItem(position);
                startActivity(PetDetailsActivity.createIntent(getActivity(), petBean.getId()));
            }
        });

        // Personal merchants open the personal merchant screen, while breed merchants open the
        // merchant home screen.
        personalMerchantAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchMerchant merchant = personalMerchantAdapter.getItem(position);
                startActivity(PersonalMerchantActivity.createIntent(getActivity(),merchant.getId()));
            }
        });

        breedMerchantAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchMerchant merchant = breedMerchantAdapter.getItem(position);
                startActivity(MerchantHomeActivity.createIntent(getActivity(),merchant.getId()));
            }
        });
    }

    /**
     * The positions do not follow layout order: personal merchants are 2 and praise pets are 3.
     * Any other id returns without calling the listener.
     */
    @OnClick({R.id.txt_player_pet_more, R.id.txt_praise_pet_more, R.id.txt_personal_merchant_more, R.id.txt_breed_merchant_more})
    public void onClick(View view) {
        int position;
        switch (view.getId()) {
            case R.id.txt_player_pet_more:
                position = 1;
                break;
            case R.id.txt_personal_merchant_more:
                position = 2;
                break;
            case R.id.txt_praise_pet_more:
                position = 3;
                break;
            case R.id.txt_breed_merchant_more:
                position = 4;
                break;
            default:
                return;
        }
        // The listener is called with no null check, so setMoreClickListener has to be given a
        // listener before any "more" link is tapped.
        moreClickListener.onMoreClick(position);
    }
}
