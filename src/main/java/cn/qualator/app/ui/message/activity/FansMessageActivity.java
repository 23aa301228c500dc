/*
 * Lists new-follower messages in a paged vertical list where each row can open the sender's
 * profile or toggle following them. ProfilePresenter sends follow changes, delivers pages to
 * showMessages and delivers follow results to onDetailLoaded. The refresh and load-more listeners
 * and onResume only adjust pageNum, which showMessages and onError read to pick the indicator to
 * stop and to replace or append rows. A follow tap records clickedPosition, and the success
 * callback flips that row's followed flag. Unfollowing first asks for confirmation in a reused
 * dialog.
 */
package cn.qualator.app.ui.message.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.model.bean.Message;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.message.adapter.FansMessageAdapter;
import cn.qualator.app.ui.message.presenter.ProfilePresenter;
import cn.qualator.app.ui.message.view.MessageStatusView;
import cn.qualator.app.ui.mine.activity.MerchantHomeActivity;
import cn.qualator.app.ui.mine.activity.PersonalMerchantActivity;
import cn.qualator.app.ui.mine.activity.UserInfoActivity;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class FansMessageActivity extends BaseActivity<ProfilePresenter> implements MessageStatusView {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    private FansMessageAdapter adapter;
    /**
     * 1-based page; a value of 1 means the next showMessages replaces the list rather than
     * appending to it.
     */
    private int pageNum = 1;
    /**
     * Row of the last follow-button click. onDetailLoaded updates this row, so it must still point at the
     * same item when the follow result arrives.
     */
    private int clickedPosition;
    /**
     * Created on the first unfollow request and reused afterwards; its buttons are rewired on
     * every show.
     */
    private CustomRoundDialog unfollowDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fans_message;
    }

    @Override
    public void initListener() {
        super.initListener();

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayoutItem) {
                // Only resets the page counter; the list is replaced when showMessages next runs
                // with pageNum 1.
                pageNum = 1;
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayoutItem) {
                pageNum++;
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                switch (id) {
                    case R.id.img_head:
                        // A null sender ignores the tap. Otherwise certification_type picks the
                        // screen: 1 opens PersonalMerchantActivity; 2 opens MerchantHomeActivity
                        // when merchant_info has a positive id, else UserInfoActivity; 99 opens
                        // UserInfoActivity; any other value does nothing.
                        Message.MessageUserInfo fansMessageUserInfo = FansMessageActivity.this.adapter.getItem(position).getFrom_user_info();
                        if (fansMessageUserInfo != null) {
                            MerchantInfo merchantInfo = fansMessageUserInfo.merchant_info;
                            int certification_type = fansMessageUserInfo.certification_type;
                            if (certification_type == 1) {
                                FansMessageActivity.this.startActivity(PersonalMerchantActivity.createIntent(FansMessageActivity.this, fansMessageUserInfo.id));
                            } else if (certification_type == 2) {
                                if (merchantInfo != null && merchantInfo.getId() > 0) {
                                    FansMessageActivity.this.startActivity(MerchantHomeActivity.createIntent(FansMessageActivity.this, fansMessageUserInfo.id));
                                } else {
                                    FansMessageActivity.this.startActivity(UserInfoActivity.newIntent(FansMessageActivity.this, fansMessageUserInfo.id));
                                }
                            } else if (certification_type == 99) {
                                FansMessageActivity.this.startActivity(UserInfoActivity.newIntent(FansMessageActivity.this, fansMessageUserInfo.id));
                            }
                        }
                        break;
                    case R.id.txt_attention:
                        // Recorded before the checks below, so it changes even when no follow
                        // request is sent.
                        clickedPosition = position;
                        Message.MessageUserInfo messageUserInfo = FansMessageActivity.this.adapter.getItem(position).getFrom_user_info();
                        // Rows whose sender is missing or has an id of 0 or less ignore the tap.
                        if (messageUserInfo != null && messageUserInfo.id > 0) {
                            if (messageUserInfo.followed) {
                                //关注中, 取消关注
                                showUnfollowDialog(messageUserInfo.id);
                            } else {
                                // 未关注状态, 添加关注
                                FansMessageActivity.this.presenter.setFollow(messageUserInfo.id, true);
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * Both buttons are set on each call so the confirm action captures the current userId. Without
     * this, a reused dialog would unfollow the user from an earlier tap.
     */
    private void showUnfollowDialog(final int userId) {
        if (unfollowDialog == null) {
            unfollowDialog = new CustomRoundDialog(FansMessageActivity.this, 2);
        }
        unfollowDialog.setTitleText("确定不再关注？");
        unfollowDialog.setTitleGravity(Gravity.START);
        unfollowDialog.setConfirmButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the unfollow request; the row is only updated when onDetailLoaded reports
                // success.
                presenter.setFollow(userId, false);
                unfollowDialog.dismiss();
            }
        });
        unfollowDialog.setCancelButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unfollowDialog.dismiss();
            }
        });

        unfollowDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen treats the next delivered page as the first, so it replaces the
        // list and recomputes the empty view.
        pageNum = 1;
    }

    @Override
    protected ProfilePresenter createPresenter() {
        return new ProfilePresenter(this);
    }

    @Override
    public void initView() {
        super.initView();

        txtTitle.setText("新增粉丝");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(FansMessageActivity.this, 0, 0, 0, 0, 0));
        adapter = new FansMessageAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }

    @Override
    public void showMessages(BaseResponse<List<Message>> response) {
        // pageNum picks which indicator to stop, so it must still hold the page this response
        // answers.
        if (pageNum == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }

        if (response.isSuccess()) {
            if (response.isSuccess()) {
                List<Message> messages = response.getData();
                if (pageNum == 1) {
                    // Only the first page decides the empty view: a null or empty list shows it.
                    if (messages != null && messages.size() > 0) {
                        layoutEmpty.setVisibility(View.GONE);
                    } else {
                        layoutEmpty.setVisibility(View.VISIBLE);
                    }
                    adapter.setNewData(messages);
                } else {
                    // Later pages append any non-null list; an empty one adds nothing and leaves
                    // the empty view unchanged.
                    if (messages != null) {
                        adapter.addData(messages);
                    }
                }
            }
        } else {
            // A failed page shows the server message, and pageNum is left as it is.
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onDetailLoaded(BaseResponse response) {
        if (response.isSuccess()) {
            // getItem returns null for a position outside the current data, for instance after a
            // refresh shortened the list, and then nothing changes.
            Message message = adapter.getItem(clickedPosition);
            if (message != null) {
                Message.MessageUserInfo messageUserInfo = message.getFrom_user_info();
                // Flips the flag instead of setting it from the request, so it relies on
                // clickedPosition and the shown state still matching the request. For example, a
                // row shown as followed becomes unfollowed once a confirmed unfollow succeeds.
                messageUserInfo.followed = !messageUserInfo.followed;
                // Passing the message as payload lets the adapter rebind just that row.
                adapter.notifyItemChanged(clickedPosition, message);
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onSuccess(BaseResponse response) {

    }

    @Override
    public void onError() {
        // Stops whichever indicator pageNum selects; the page number itself is not changed.
        if (pageNum == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }
}
