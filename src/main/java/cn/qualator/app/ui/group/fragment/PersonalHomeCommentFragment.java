/*
 * Shows one user's comment orders in a vertical list, fetched twenty at a time through
 * CommentOrderPresenter with the type "sell". newInstance puts the user id into the arguments, and
 * initViews reads it back and builds the list. loadData, onRefresh and loadNextPage each request a
 * page, and the reply arrives in showCommentOrders, or in onError if the request fails. The shared
 * page field decides two things: whether a reply replaces the list (page 1) or is appended to it,
 * and whether the listener gets onSecondaryAction (first page) or onPrimaryAction (later pages).
 */
package cn.qualator.app.ui.group.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.qualator.app.R;
import cn.qualator.app.listener.PairActionListener;
import cn.qualator.app.model.bean.CommentOrderList;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.home.adapter.PetCommentAdapter;
import cn.qualator.app.ui.mine.presenter.CommentOrderPresenter;
import cn.qualator.app.ui.view.CommentOrderView;
import cn.qualator.app.widget.SpaceItemDecoration;

import java.util.List;

public class PersonalHomeCommentFragment extends BaseFragment<CommentOrderPresenter>
        implements CommentOrderView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    private PetCommentAdapter adapter;
    private PairActionListener listener;
    /**
     * Stays 0 when the arguments carry no "userId", and requests are then sent with 0.
     */
    private int userId;
    /**
     * Page 1 is the first page; loadNextPage pre-increments this before sending.
     */
    private int page = 1;

    public static PersonalHomeCommentFragment newInstance(int userId) {
        PersonalHomeCommentFragment fragment = new PersonalHomeCommentFragment();
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        if (getArguments() != null && getArguments().containsKey("userId"))
            userId = getArguments().getInt("userId");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,
                false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(getActivity(),
                0, 0, 0, 0, 0));
        adapter = new PetCommentAdapter(getActivity());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // Uses the current page, which is 1 on first creation, so the first reply replaces the
        // list.
        presenter.fetchCommentOrders(userId, "sell", page, 20);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_home_comment;
    }

    @Override
    protected CommentOrderPresenter createPresenter() {
        return new CommentOrderPresenter(this);
    }

    /**
     * The page number advances before the request is sent, and onError moves it back on failure.
     */
    public void loadNextPage() {
        presenter.fetchCommentOrders(userId, "sell", ++page, 20);
    }

    public void setLoadListener(PairActionListener listListener) {
        // A null argument is ignored, so an earlier listener is kept rather than cleared.
        if (listListener != null)
            listener = listListener;
    }

    @Override
    public void onError() {
        if (listener != null) {
            // The listener is told which kind of load ended before page is stepped back, so it
            // sees the page that was requested.
            if (page == 1)
                listener.onSecondaryAction();
            else
                listener.onPrimaryAction();
        }
        // Page 1 never drops below 1. For example, if page 3 fails, page goes back to 2, and the
        // next loadNextPage asks for 3 again.
        if (page > 1)
            page--;
    }

    public void onRefresh() {
        // Resetting before the request makes showCommentOrders treat the reply as a first page, so
        // it replaces the list.
        page = 1;
        presenter.fetchCommentOrders(userId, "sell", page, 20);
    }

    @Override
    public void showCommentOrders(BaseResponse<List<CommentOrderList>> response) {
        if (listener != null) {
            if (page == 1)
                listener.onSecondaryAction();
            else
                listener.onPrimaryAction();
        }
        if (response.isSuccess()) {
            List<CommentOrderList> list = response.getData();
            if (page == 1) {
                // The empty view is only decided on the first page; an empty later page leaves
                // both the list and the empty view as they were.
                layoutEmpty.setVisibility(list == null || list.size() <= 0 ? View.VISIBLE : View.GONE);
                adapter.setNewData(list);
            } else {
                // An empty later page adds nothing, and page is not stepped back, so the next
                // loadNextPage asks for the page after it.
                if (list != null && list.size() > 0)
                    adapter.addData(list);
            }
        } else if (page > 1) {
            // An unsuccessful later page steps back the same way onError does; an unsuccessful
            // first page changes nothing.
            page--;
        }
    }
}
