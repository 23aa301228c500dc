/*
 * Shows one user's collected products in a two-column staggered grid, loaded 20 items per page.
 * The user id is put into the arguments bundle by newInstance and read back in initViews. A
 * refresh starts from loadData, from a CollectListRefreshEvent with jumpType 2 or from a host
 * call; a matching CollectListLoadEvent or loadMore fetches the next page. The presenter answers
 * through onCollectProductsLoaded or onError. Both callbacks read the shared page field to choose
 * between replacing and appending items, and to tell the optional RefreshCallback whether a
 * refresh or a load-more has ended.
 */
package cn.qualator.app.ui.mine.fragment;

import app.util.AppUtils;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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
import cn.qualator.app.ui.mall.activity.ProductDetailsActivity;
import cn.qualator.app.ui.mine.adapter.CollectGoodsAdapter;
import cn.qualator.app.ui.n.a.CollectProductPresenter;
import cn.qualator.app.ui.n.b.CollectProductView;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.StaggerGridItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CenterCollectProductFragment extends BaseFragment<CollectProductPresenter> implements CollectProductView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    private CollectGoodsAdapter adapter;
    /**
     * page starts at 1, but only onRefresh and loadMore set it for a request. userId stays 0 when
     * the arguments have no "userId" key.
     */
    private int userId, page = 1;
    private RefreshCallback listener;

    public static CenterCollectProductFragment newInstance(int uid) {
        CenterCollectProductFragment fragment = new CenterCollectProductFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("userId", uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_center_collect_product;
    }

    @Override
    protected CollectProductPresenter createPresenter() {
        return new CollectProductPresenter(this);
    }

    @Override
    protected void loadData() {
        onRefresh();
    }

    /**
     * isAdded drops calls made while the fragment is detached. Every request from this fragment
     * passes 2 as its second argument, with a page size of 20.
     */
    public void onRefresh() {
        if(isAdded()) {
            page = 1;
            presenter.getCollectList(userId, 2, page, 20);
        }
    }

    /**
     * page is advanced before the request. If the request fails, the callbacks step it back, so a
     * repeated loadMore asks for the same page again.
     */
    public void loadMore() {
        if (isAdded()) {
            page = page + 1;
            presenter.getCollectList(userId, 2, page, 20);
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
        recyclerView.addItemDecoration(new StaggerGridItemDecoration(activity,0,0,0,0,8,2));
        adapter = new CollectGoodsAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // spacing is 8dp in pixels. At a density of 2 that is 16px: a left-column item gets 16px
        // left, 8px right and 16px bottom, and a right-column item gets the mirror. Two 8px halves
        // meet between the columns, so the middle gap equals the 16px outer margins.
        final int spacing = AppUtils.dp2px(getActivity(), 8.0F);
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // getSpanIndex gives the column the staggered layout put the item in, not its
                // adapter position, so the offsets follow the real column. RecyclerView adds these
                // offsets to those of the decoration set above.
                int spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
                outRect.bottom = spacing;
                if (spanIndex == 0) { //left
                    outRect.left = spacing;
                    outRect.right = spacing / 2;
                } else {
                    outRect.right = spacing;
                    outRect.left = spacing / 2;
                }
            }
        };
        recyclerView.addItemDecoration(itemDecoration);
        imgEmpty.setImageResource(R.drawable.icon_collect_empty);
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter helper, View view, int position) {
                // The item at the clicked position opens the product details screen by its object
                // id.
                CollectInfo info = adapter.getItem(position);
                startActivity(ProductDetailsActivity.createIntent(getActivity(), info.getObjectId()));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregister(this);
    }

    /**
     * Only jumpType 2 refreshes this list. The pet list reacts to 3 on the same event type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCollectListEvent(CollectListRefreshEvent event) {
        if (event.jumpType == 2) {
            onRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadCollectListEvent(CollectListLoadEvent event) {
        if (event.jumpType == 2) {
            loadMore();
        }
    }

    /**
     * The gesture is finished first, whatever the outcome, and page picks refresh or load-more. On
     * success, page 1 replaces the data and shows the empty layout when the list is null or empty;
     * later pages are appended. A failed later page rolls page back by one.
     */
    @Override
    public void onCollectProductsLoaded(BaseResponse<List<CollectInfo>> response) {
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
     * Ends the gesture and rolls back a later page on the presenter's error path, matching what a
     * failed response does.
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
