/*
 * Shows one user's collected pets in a two-column staggered grid, loaded 20 items per page. The
 * user id is put into the arguments bundle by newInstance and read back in initViews. A refresh
 * starts from loadData, from a CollectListRefreshEvent or from a host call to onRefresh; a
 * CollectListLoadEvent or a call to loadMore fetches the next page. Both paths call the presenter,
 * which answers through onCollectPetsLoaded or onError. The page field links a request to its
 * callback: the callback reads it to choose between replacing and appending items, and to tell the
 * optional RefreshCallback which gesture to finish.
 */
package cn.qualator.app.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import cn.qualator.app.R;
import cn.qualator.app.listener.RefreshCallback;
import cn.qualator.app.model.bean.CollectInfo;
import cn.qualator.app.model.event.CollectListLoadEvent;
import cn.qualator.app.model.event.CollectListRefreshEvent;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.home.activity.PetDetailsActivity;
import cn.qualator.app.ui.mine.adapter.CenterCollectPetAdapter;
import cn.qualator.app.ui.n.a.CenterCollectPetPresenter;
import cn.qualator.app.ui.n.b.CenterCollectPetView;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.StaggerGridItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CenterCollectPetFragment extends BaseFragment<CenterCollectPetPresenter> implements CenterCollectPetView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    private CenterCollectPetAdapter adapter;
    /**
     * page starts at 0 and means nothing until onRefresh sets it to 1. userId stays 0 when the
     * arguments have no "userId" key.
     */
    private int userId, page;
    private RefreshCallback listener;

    /**
     * Stores uid under the "userId" key that initViews reads back. Because it travels in the
     * arguments bundle, the id is still there when Android re-creates the fragment.
     */
    public static CenterCollectPetFragment newInstance(int uid) {
        CenterCollectPetFragment fragment = new CenterCollectPetFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("userId", uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_center_collect_pet;
    }

    @Override
    protected CenterCollectPetPresenter createPresenter() {
        return new CenterCollectPetPresenter(this);
    }

    @Override
    protected void loadData() {
        onRefresh();
    }

    /**
     * isAdded drops events or host calls that arrive while the fragment is detached. Every request
     * from this fragment passes the constant 1 as its second argument, with a page size of 20.
     */
    public void onRefresh() {
        if(isAdded()) {
            page = 1;
            presenter.getCollectList(userId, 1, page, 20);
        }
    }

    /**
     * page is advanced before the request so the callback sees the new number. If the request
     * fails, the callback steps page back. For example, page 3 fails and returns to 2, so the next
     * loadMore asks for page 3 again.
     */
    public void loadMore() {
        if (isAdded()) {
            page = page + 1;
            presenter.getCollectList(userId, 1, page, 20);
        }
    }

    /**
     * A null argument is ignored, so this method cannot clear a listener once one is set.
     */
    public void setListener(RefreshCallback listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        // Registers the @Subscribe handlers below for events; onDestroy undoes this with
        // unregister.
        register(this);
        if (getArguments() != null && getArguments().containsKey("userId")) {
            userId = getArguments().getInt("userId", 0);
        }
        recyclerView.setLayoutManager(new MyStaggerGridLayoutManger(activity,2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new StaggerGridItemDecoration(getContext(),5,5,0,10,10,2));
        adapter = new CenterCollectPetAdapter(getContext());
        recyclerView.setAdapter(adapter);
        imgEmpty.setImageResource(R.drawable.icon_collect_empty);
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter helper, View view, int position) {
                CollectInfo info = adapter.getItem(position);
                startActivity(PetDetailsActivity.createIntent(getActivity(), info.getObjectId()));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregister(this);
    }

    /**
     * Only jumpType 3 refreshes this list. The product list in this package reacts to 2 on the
     * same event type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCollectListEvent(CollectListRefreshEvent event) {
        if (event.jumpType == 3) {
            onRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadCollectListEvent(CollectListLoadEvent event) {
        if (event.jumpType == 3) {
            loadMore();
        }
    }

    /**
     * The host's pull gesture is finished first, whether the request succeeded or not, and page
     * picks refresh or load-more. On success, page 1 replaces the data and shows the empty layout
     * when the list is null or empty; later pages are appended. A failed later page rolls page
     * back so it is requested again.
     */
    @Override
    public void onCollectPetsLoaded(BaseResponse<List<CollectInfo>> response) {
        if (listener != null) {
            if (page == 1) {
                listener.finishRefresh();
            } else {
                listener.finishLoadMore();
            }
        }
        if (response.isSuccess()) {
            List<CollectInfo> infos = response.getData();
            if (page == 1) {
                layoutEmpty.setVisibility(infos != null && infos.size() > 0 ? View.GONE : View.VISIBLE);
                adapter.setNewData(infos);
            } else {
                adapter.addData(infos);
            }
        } else if (page > 1) {
            page = page - 1;
        }
    }

    /**
     * Finishes the gesture and rolls back a later page, the same way as a failed response does,
     * for the presenter's error path.
     */
    @Override
    public void onError() {
        if (listener != null) {
            if (page == 1) {
                listener.finishRefresh();
            } else {
                listener.finishLoadMore();
            }
        }
        if (page > 1) {
            page = page - 1;
        }
    }
}
