/*
 * Shows a paged, pull-to-refresh list of messages that NoticePresenter loads and hands back
 * through the MessageSummaryView callbacks. The page field is the shared state. onResume and a
 * pull to refresh reset it to 1, and load more increments it. showMessages and onError read it to
 * decide which refresh indicator to stop and whether to roll the increment back. The first page
 * replaces the adapter contents and toggles the empty layout, while later pages are appended.
 * Tapping an avatar opens a profile screen chosen by the sender's certification type, and tapping
 * a row opens the referenced article, product or moments item.
 */
package cn.qualator.app.ui.message.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.model.bean.Message;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.group.activity.PlayerActivity;
import cn.qualator.app.ui.group.activity.TrendDetailsActivity;
import cn.qualator.app.ui.home.activity.ArticleActivity;
import cn.qualator.app.ui.home.activity.PetDetailsActivity;
import cn.qualator.app.ui.message.presenter.NoticePresenter;
import cn.qualator.app.ui.message.view.MessageSummaryView;
import cn.qualator.app.ui.message.adapter.LikeCollectAdapter;
import cn.qualator.app.ui.mine.activity.MerchantHomeActivity;
import cn.qualator.app.ui.mine.activity.PersonalMerchantActivity;
import cn.qualator.app.ui.mine.activity.UserInfoActivity;
import cn.qualator.app.widget.SpaceItemDecoration;

import app.util.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MessageLikeCollectFragment extends BaseFragment<NoticePresenter> implements MessageSummaryView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in initViews; initListener registers its click listeners on it, so it must exist
     * before initListener runs.
     */
    private LikeCollectAdapter adapter;

    /**
     * 1-based number of the page last requested. It is advanced before the request is sent, so a
     * failed load steps it back to the last page actually shown.
     */
    private int page = 1;

    @Override
    protected NoticePresenter createPresenter() {
        return new NoticePresenter(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(getActivity(),0,0,0,0,0));
        adapter = new LikeCollectAdapter(getActivity());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_like_collect;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void showMessages(BaseResponse<List<Message>> response) {
        // page still holds the value the request was sent with, so it tells whether the refresh or
        // the load-more indicator is running.
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }

        // A failed load more undoes the increment from onLoadMore, so the next attempt asks for
        // the same page again. For example, if page 3 fails, page drops back to 2 and the next
        // load more requests 3 again.
        if (!response.isSuccess() && page > 1) {
            page--;
        }

        if (response.isSuccess()) {
            List<Message> list = response.getData();
            // On the first page, a null or empty list shows the empty layout and is still passed
            // to setNewData, which clears the old rows. On later pages an empty result is ignored
            // and the existing rows stay.
            if (page == 1) {
                layoutEmpty.setVisibility(list != null && list.size() > 0 ? View.GONE : View.VISIBLE);
                adapter.setNewData(list);
            } else {
                if (list != null && list.size() > 0) {
                    adapter.addData(list);
                }
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.loadMessages(1, 3, page, 20);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                presenter.loadMessages(1, 3, page, 20);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the avatar child is handled. The item is read through the fragment's own
                // adapter field, because the callback parameter of the same name shadows it.
                if (view.getId() == R.id.img_avatar) {
                    Message message = MessageLikeCollectFragment.this.adapter.getItem(position);

                    Message.MessageUserInfo userInfo = message.getFrom_user_info();
                    if (userInfo == null) return;

                    MerchantInfo merchantInfo = userInfo.merchant_info;
                    int certType = userInfo.certification_type;
                    // Type 1 opens the personal merchant page. Type 2 opens the merchant home only
                    // when a merchant record with a positive id is attached, and otherwise the
                    // plain user page. Type 99 opens the user page, and any other value does
                    // nothing.
                    if (certType == 1) {
                        startActivity(PersonalMerchantActivity
                                .createIntent(getActivity(), userInfo.id));
                    } else if (certType == 2) {
                        if (merchantInfo == null || merchantInfo.getId() <= 0) {
                            startActivity(UserInfoActivity.newIntent(getActivity(), userInfo.id));
                        } else {
                            startActivity(MerchantHomeActivity
                                    .createIntent(getActivity(), userInfo.id));
                        }
                    } else if (certType == 99) {
                        startActivity(UserInfoActivity
                                .newIntent(getActivity(), userInfo.id));
                    }
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Message msg = MessageLikeCollectFragment.this.adapter.getItem(position);
                // An unread message triggers presenter.loadColumnArticles(1, 3) before any
                // navigation, even when the message has no refer type.
                if (msg != null && !msg.isHave_read()) {
                    presenter.loadColumnArticles(1,3);
                }
                if (msg == null || msg.getRefer_type() == null) {
                    return;
                }
                // Each branch opens its screen only when the referenced info is present, marked
                // valid and has a positive id. Missing or invalid info shows a toast, a valid item
                // whose id is 0 or less does nothing, and unknown refer types fall through
                // silently.
                switch (msg.getRefer_type()){
                    case "article":
                        Message.MessageArticle messageArticle = msg.getArticle_info();
                        if (messageArticle != null && messageArticle.is_valid) {
                            if (messageArticle.id > 0) {
                                startActivity(ArticleActivity.createIntent(getActivity(), messageArticle.id));
                            }
                        }else {
                            AppUtils.showToast("相关内容已删除");
                        }
                        break;
                    case "product":
                        Message.MessagePetProduct messagePetProduct = msg.getPet_product_info();
                        if (messagePetProduct != null && messagePetProduct.is_valid) {
                            if (messagePetProduct.id > 0) {
                                startActivity(PetDetailsActivity.createIntent(getActivity(), messagePetProduct.id));
                            }
                        }else {
                            AppUtils.showToast("相关内容已删除");
                        }
                        break;
                    case "moments":
                        Message.MessageMoments messageMoments = msg.getMoments_info();
                        if (messageMoments != null && messageMoments.is_valid) {
                            if (messageMoments.id > 0) {
                                // A moments item with a non-empty video goes to the player with
                                // its id passed as a string; otherwise it opens the detail screen.
                                if (!TextUtils.isEmpty(messageMoments.video)) {
                                    startActivity(PlayerActivity.newIntent(getActivity(), String.valueOf(messageMoments.id), 0));
                                } else {
                                    startActivity(TrendDetailsActivity.buildIntent(getActivity(), messageMoments.id, 0));
                                }
                            }
                        }else {
                            AppUtils.showToast("相关内容已删除");
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onError() {
        // Unlike the failure path in showMessages, this rolls page back only for a load more, so a
        // failed first page keeps page at 1.
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            page--;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment reloads from the first page, so the list is rebuilt through
        // the page == 1 branch of showMessages.
        page = 1;
        presenter.loadMessages(1, 3, page, 20);
    }
}
