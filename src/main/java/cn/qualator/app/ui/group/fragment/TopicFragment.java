/*
 * Shows the posts of one topic as a two-column staggered grid, loaded 20 per page through
 * presenter.loadTopicDetails with the topicId and type from the fragment arguments. onResume and
 * onRefresh load page 1, and loadMore loads the next page. showTopicDetails replaces the list on
 * page 1 and appends on later pages. It and onError call the optional PairActionListener:
 * onSecondaryAction when page is 1, onPrimaryAction otherwise. A tap on the praise icon asks the
 * presenter to toggle favorite, and onSuccess flips the flag on the remembered item.
 */
package cn.qualator.app.ui.group.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import app.account.UserManager;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.listener.PairActionListener;
import cn.qualator.app.model.bean.Dynamic;
import cn.qualator.app.model.bean.TopicDetails;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.community.presenter.TopicInteractionPresenter;
import cn.qualator.app.ui.group.activity.PlayerActivity;
import cn.qualator.app.ui.group.activity.TrendDetailsActivity;
import cn.qualator.app.ui.group.adapter.GroupDynamicListAdapter;
import cn.qualator.app.ui.mine.activity.LoginActivity;
import cn.qualator.app.ui.social.view.TopicDetailsActionView;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.StaggerGridItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class TopicFragment extends BaseFragment<TopicInteractionPresenter> implements TopicDetailsActionView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private int page = 1;
    private GroupDynamicListAdapter adapter;
    /**
     * Optional host callback. setActionListener ignores null, so once set it cannot be cleared
     * through that method.
     */
    private PairActionListener listener;
    /**
     * Item whose praise icon was tapped last. onSuccess toggles this object.
     */
    private Dynamic clickedDynamic;
    /**
     * topicId and type stay 0 when the arguments lack the key, and 0 is then sent to
     * loadTopicDetails.
     */
    private int topicId;
    private int type;

    public TopicFragment() {
    }

    /**
     * The values go into the arguments Bundle, which the framework keeps when it recreates the
     * fragment.
     */
    public static TopicFragment newInstance(int topicId, int type) {
        TopicFragment fragment = new TopicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("topicId", topicId);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic;
    }

    @Override
    protected TopicInteractionPresenter createPresenter() {
        return new TopicInteractionPresenter(this);
    }


    @Override
    public void initViews(View view) {
        super.initViews(view);
        if (getArguments() != null && getArguments().containsKey("topicId")) {
            topicId = getArguments().getInt("topicId");
        }
        if (getArguments() != null && getArguments().containsKey("type")) {
            type = getArguments().getInt("type");
        }
        recyclerView.setLayoutManager(new MyStaggerGridLayoutManger(getActivity(), 2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new StaggerGridItemDecoration(getActivity(), 0, 0, 0, 0, 12, 2));
        adapter = new GroupDynamicListAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        int margin = AppUtils.dpToPx(getActivity(), 8.0F);
        // RecyclerView adds up the offsets of every decoration, so this spacing is added to that
        // of the StaggerGridItemDecoration above. With margin = 24px, the first column gets left
        // 24 and right 12, the second gets left 12 and right 24, and every item gets bottom 24.
        // The outer edges therefore get a full margin, and the gap between columns is 12 + 12 =
        // 24.
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The span index comes from the StaggeredGridLayoutManager layout params. Index 0
                // is the first column.
                int spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
                outRect.top = 0;
                outRect.bottom = margin;
                if (spanIndex == 0) {
                    outRect.left = margin;
                    outRect.right = margin / 2;
                } else {
                    outRect.right = margin;
                    outRect.left = margin / 2;
                }
            }
        };
        recyclerView.addItemDecoration(itemDecoration);
    }


    @Override
    public void initListener() {
        super.initListener();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Dynamic dynamic = TopicFragment.this.adapter.getItem(position);
                //跳转
                if (dynamic != null) {
                    Intent intent = null;
                    // Items with a non-empty video value open PlayerActivity with the id as a
                    // string. All others open TrendDetailsActivity with the numeric id.
                    if (!TextUtils.isEmpty(dynamic.getVideo())) {
                        intent = PlayerActivity.newIntent(getActivity(), String.valueOf(TopicFragment.this.adapter.getItem(position).getId()), 0);
                    } else {
                        intent = TrendDetailsActivity.buildIntent(getActivity(), TopicFragment.this.adapter.getItem(position).getId(), 0);
                    }
                    startActivity(intent);
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.img_praised) {
                    Dynamic dynamic = TopicFragment.this.adapter.getItem(position);
                    // The item is remembered before the login check, so it is replaced even when
                    // the user is sent to LoginActivity.
                    clickedDynamic = dynamic;
                    if (UserManager.isLoggedIn()) {
                        // Sends 2 when the item is already a favorite and 1 otherwise. The local
                        // flag is changed only in onSuccess.
                        if (dynamic.isFavorite()) {
                            presenter.updateInteractionState(1, 2, dynamic.getId(), 0, 0, 0, 0, 0);
                        } else {
                            presenter.updateInteractionState(1, 1, dynamic.getId(), 0, 0, 0, 0, 0);
                        }
                    } else {
                        startActivity(LoginActivity.newIntent(getActivity()));
                    }
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Uses the current page without resetting it, unlike onRefresh and onResume.
        presenter.loadTopicDetails(topicId, type, page, 20);
    }

    public void onRefresh() {
        if (isAdded()) {
            page = 1;
            presenter.loadTopicDetails(topicId, type, page, 20);
        }
    }

    public void loadMore() {
        if (isAdded()) {
            // Raised before the request. A failure in onError or showTopicDetails lowers it back.
            // For example, a failed page 3 returns page to 2, so the next loadMore asks for 3
            // again.
            page++;
            presenter.loadTopicDetails(topicId, type, page, 20);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1, so returning from a post screen replaces the list.
        page = 1;
        presenter.loadTopicDetails(topicId, type, page, 20);
    }

    public void setActionListener(PairActionListener listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        if (baseResponse.isSuccess()) {
            Dynamic dynamic = clickedDynamic;
            if (dynamic == null) {
                return;
            }
            // Toggled only after the server reports success. The item is then redrawn with itself
            // as the payload, if it is still in the adapter's data.
            dynamic.setFavorite(!dynamic.isFavorite());
            int position = adapter.getData().indexOf(dynamic);
            if (position >= 0) {
                adapter.notifyItemChanged(position, dynamic);
            }
        } else {
            AppUtils.showToast(baseResponse.getMsg());
        }
    }

    @Override
    public void onError() {
        // The listener gets the same page-1 or later-page call as in showTopicDetails, so the host
        // is told the load ended even on error.
        if (listener != null) {
            if (page == 1) {
                listener.onSecondaryAction();
            } else {
                listener.onPrimaryAction();
            }
        }
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void showTopicDetails(BaseResponse<List<TopicDetails>> baseResponse) {
        // The host is notified before the success check, so failed responses notify it too.
        if (listener != null) {
            if (page == 1) {
                listener.onSecondaryAction();
            } else {
                listener.onPrimaryAction();
            }
        }
        if (baseResponse.isSuccess()) {
            List<TopicDetails> detailses = baseResponse.getData();
            if (detailses != null && detailses.size() > 0) {
                TopicDetails details = detailses.get(0);
                if (details != null) {
                    List<Dynamic> dynamics = details.getMoments();
                    // On page 1, an empty moments list leaves the previous data on screen. The
                    // topic label is set from the details name only when posts are present.
                    if (page == 1) {
                        if (dynamics != null && dynamics.size() > 0) {
                            adapter.setTopicLabel(details.getName());
                            adapter.setNewData(dynamics);
                        }
                    } else {
                        if (dynamics != null && dynamics.size() > 0) {
                            adapter.addData(dynamics);
                        }
                    }
                }


            }
        } else if (page > 1) {
            page--;
        }
    }
}
