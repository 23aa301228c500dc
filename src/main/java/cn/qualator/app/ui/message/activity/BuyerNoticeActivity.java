/*
 * Shows one category's buyer notices, chosen by the categoryId intent extra, as a paged list of 20
 * items per request, with pull-to-refresh and load-more. pageNum is the state shared by every
 * path: onResume and refresh set it to 1, load-more raises it, and the result callbacks read it to
 * choose between replacing and appending and which refresh animation to stop. Tapping a notice
 * asks the presenter to mark it read and, when it has extras, to fetch its order. A successful
 * order response opens the service order screen. Leaving by the back arrow or the back key reports
 * the whole category as read.
 */
package cn.qualator.app.ui.message.activity;

import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.MessageDetails;
import cn.qualator.app.model.bean.MessageInfo;
import cn.qualator.app.model.bean.ServerOrderDetails;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.center.activity.ServiceOrderDetailsActivity;
import cn.qualator.app.ui.msg.presenter.BuyerNoticePresenter;
import cn.qualator.app.ui.msg.view.BuyerNoticeView;
import cn.qualator.app.ui.message.adapter.BuyerNoticeAdapter;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class BuyerNoticeActivity extends BaseActivity<BuyerNoticePresenter> implements BuyerNoticeView {

    /**
     * Builds the intent that opens this screen. initView reads categoryId back and falls back to 0
     * when the extra is absent.
     */
    public static Intent getBuyerNoticeIntent(Context context, int categoryId){
        Intent intent = new Intent(context, BuyerNoticeActivity.class);
        intent.putExtra("categoryId", categoryId);
        return intent;
    }

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;

    private BuyerNoticeAdapter adapter;
    /**
     * Holds the 1-based page of the latest list request. The callbacks compare it with 1 to decide
     * between replacing and appending.
     */
    private int pageNum = 1;
    /**
     * The tapped row's position and item are kept so that onReadStateUpdated, which receives only
     * a response, can update that row.
     */
    private int selectedPosition;
    private MessageInfo selectedMessage;
    /**
     * Kept for onOrderDetailsLoaded, which opens the details screen with this number rather than
     * anything read from the response.
     */
    private String subOrderNo;
    private int categoryId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buyer_notice;
    }

    @Override
    protected BuyerNoticePresenter createPresenter() {
        return new BuyerNoticePresenter(this);
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                // Going back to page 1 makes onMessagesLoaded replace the whole list instead of
                // appending to it.
                presenter.getMessageList(categoryId, pageNum, 20);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request is sent. For example, with page 2 shown, load-more
                // asks for page 3, and if that fails the callbacks put pageNum back to 2 so the
                // next load-more asks for page 3 again.
                pageNum++;
                presenter.getMessageList(categoryId, pageNum, 20);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are ignored whenever AppUtils.canClick() returns false.
                if(!AppUtils.canClick()){
                    return;
                }
                selectedPosition = position;
                selectedMessage = BuyerNoticeActivity.this.adapter.getItem(position);
                if(selectedMessage!=null){
                    // A single message id with a null list marks one message read, while the back
                    // handlers pass a null id with a category list.
                    presenter.readMessage(selectedMessage.getMessageNotificationId(),null);
                    MessageDetails messageDetails = selectedMessage.getExtras();
                    if(messageDetails!=null){
                        // Stored before the request because the response handler reads the field,
                        // not the response data.
                        subOrderNo = messageDetails.getSubOrderNo();
                        presenter.getOrderDetails(subOrderNo);
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        categoryId = getIntent().getIntExtra("categoryId", 0);
        txtTitle.setText("买手通知");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(this, 0, 0, 0, 0, 0));
        // The adapter has to exist before initListener attaches its item click listener.
        adapter = new BuyerNoticeAdapter(this);
        recyclerView.setAdapter(adapter);
        imgEmpty.setImageResource(R.drawable.icon_appraisal_empty);
    }

    @Override
    public void onMessagesLoaded(BaseResponse<List<MessageInfo>> response) {
        if (pageNum == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // On failure the list stays as it is, and a failed later page steps pageNum back.
        if (response.isSuccess()) {
            List<MessageInfo> messages = response.getData();
            if (pageNum == 1) {
                // A null or empty first page shows the empty layout and still replaces the
                // adapter's data.
                layoutEmpty.setVisibility(messages != null && messages.size() > 0 ? View.GONE : View.VISIBLE);
                adapter.setNewData(messages);
            } else {
                if (messages != null && messages.size() > 0) {
                    // An empty later page leaves both the list and pageNum unchanged.
                    adapter.addData(messages);
                }
            }
        } else if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void onError() {
        // Uses the same split as onMessagesLoaded and steps a failed later page back.
        if(pageNum==1){
            refreshLayout.finishRefresh();
        }else{
            refreshLayout.finishLoadMore();
            pageNum--;
        }
    }

    @Override
    public void onOrderDetailsLoaded(BaseResponse<List<ServerOrderDetails>> response) {
        if(response.isSuccess()){
            // Only success is checked here, and the returned order details themselves go unused.
            startActivity(ServiceOrderDetailsActivity.newIntent(this,subOrderNo));
        }else{
            AppUtils.show(response.getMsg());
        }
    }

    @Override
    public void onReadStateUpdated(BaseResponse response) {
        if(response.isSuccess()){
            // Depends on selectedMessage from the latest tap. Passing it as the payload to
            // notifyItemChanged lets the adapter update just that row.
            selectedMessage.setReadState(true);
            adapter.notifyItemChanged(selectedPosition,selectedMessage);
        }
    }

    // Reports the whole category as read before leaving
    @OnClick(R.id.img_back)
    public void onClick() {
        // The list holds only this screen's categoryId, so the read report covers the whole
        // category.
        List<Integer> ids = new ArrayList<>();
        ids.add(categoryId);
        presenter.readMessage(null, ids);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and connects the back-arrow click to onClick.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground reloads page 1, so read states changed on other screens
        // show up here.
        pageNum = 1;
        presenter.getMessageList(categoryId,pageNum,20);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sends the read report but does not consume the event, so the default back handling still
        // runs through the super call.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            List<Integer> ids = new ArrayList<>();
            ids.add(categoryId);
            presenter.readMessage(null, ids);
        }
        return super.onKeyDown(keyCode, event);
    }

}
