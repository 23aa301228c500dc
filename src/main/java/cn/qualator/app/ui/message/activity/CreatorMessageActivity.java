/*
 * Shows one category's creator-assistant messages, chosen by the categoryId intent extra, as a
 * paged list of 20 per request, with pull-to-refresh and load-more. As with the buyer notice
 * screen, pageNum is shared state: onResume and refresh set it to 1, load-more raises it, and the
 * result callbacks use it to choose between replacing and appending and to step back after a
 * failed later page. Only a tap on a row's details child view acts. That tap marks the message
 * read and opens the message's jump URL through AdvertClickRouter when one is present. Leaving by
 * the back arrow or the back key reports the whole category as read.
 */
package cn.qualator.app.ui.message.activity;

import app.util.AdvertClickRouter;
import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.MessageDetails;
import cn.qualator.app.model.bean.MessageInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.msg.presenter.CreatorMessagePresenter;
import cn.qualator.app.ui.msg.view.CreatorMessageView;
import cn.qualator.app.ui.message.adapter.CreatorMessageAdapter;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CreatorMessageActivity extends BaseActivity<CreatorMessagePresenter> implements CreatorMessageView{

    /**
     * Builds the intent that opens this screen. initView reads categoryId back and falls back to 0
     * when the extra is absent.
     */
    public static Intent getCreatorMessageIntent(Context context, int categoryId){
        Intent intent = new Intent(context, CreatorMessageActivity.class);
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

    private CreatorMessageAdapter adapter;
    private int pageNum = 1;
    /**
     * These remember the tapped row so onReadStateUpdated can mark that item read and refresh only
     * its position.
     */
    private int selectedPosition;
    private MessageInfo selectedMessage;
    private int categoryId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creator_message;
    }

    @Override
    protected CreatorMessagePresenter createPresenter() {
        return new CreatorMessagePresenter(this);
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                presenter.getMessageList(categoryId,pageNum,20);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request. A failed later page is stepped back in
                // onMessagesLoaded or onError, so a retry asks for the same page.
                pageNum++;
                presenter.getMessageList(categoryId,pageNum,20);
            }
        });
        // Child-view clicks are used instead of whole-row clicks, so taps elsewhere on a row do
        // nothing.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.txt_details:
                        // A tap is dropped when AppUtils.canClick() returns false, and nothing is
                        // recorded for it.
                        if(!AppUtils.canClick()){
                            return;
                        }
                        selectedPosition = position;
                        selectedMessage = CreatorMessageActivity.this.adapter.getItem(position);
                        if(selectedMessage!=null){
                            // The read request goes out whether or not the message has a jump URL.
                            presenter.readMessage(selectedMessage.getMessageNotificationId(),null);
                            MessageDetails messageDetails = selectedMessage.getExtras();
                            // A missing extras object or an empty URL leaves the user on this
                            // screen with only the read request sent.
                            if(messageDetails!=null&&!TextUtils.isEmpty(messageDetails.getJumpUrl())){
                                AdvertClickRouter.open(CreatorMessageActivity.this,messageDetails.getJumpUrl());
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        categoryId = getIntent().getIntExtra("categoryId", 0);
        txtTitle.setText("创作助手");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(this, 0, 0, 0, 0, 0));
        // The adapter must be created here before initListener attaches its child click listener.
        adapter = new CreatorMessageAdapter(this);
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
        if (response.isSuccess()) {
            List<MessageInfo> messages = response.getData();
            // Page 1 replaces the list and shows the empty layout for null or empty data. Later
            // pages only append, and a failed later page steps pageNum back so it is asked for again.
            if (pageNum == 1) {
                layoutEmpty.setVisibility(messages != null && messages.size() > 0 ? View.GONE : View.VISIBLE);
                adapter.setNewData(messages);
            } else {
                if (messages != null && messages.size() > 0) {
                    // An empty later page changes neither the list nor pageNum.
                    adapter.addData(messages);
                }
            }
        } else if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void onReadStateUpdated(BaseResponse response) {
        if(response.isSuccess()){
            // Depends on selectedMessage from the latest details tap, and the payload lets the
            // adapter rebind just that row.
            selectedMessage.setReadState(true);
            adapter.notifyItemChanged(selectedPosition,selectedMessage);
        }
    }

    @Override
    public void onError() {
        // Uses the same split as onMessagesLoaded and steps pageNum back after a failed later page.
        if(pageNum==1){
            refreshLayout.finishRefresh();
        }else{
            refreshLayout.finishLoadMore();
            pageNum--;
        }
    }

    // Reports the whole category as read before leaving
    @OnClick(R.id.img_back)
    public void onClick() {
        // The single-element list carries this screen's categoryId, so the presenter marks the
        // whole category as read.
        List<Integer> ids = new ArrayList<>();
        ids.add(categoryId);
        presenter.readMessage(null, ids);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key sends the read report. Returning the super result keeps the default
        // back behaviour.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            List<Integer> ids = new ArrayList<>();
            ids.add(categoryId);
            presenter.readMessage(null, ids);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground reloads page 1, for example after coming back from a page
        // opened through a jump URL.
        pageNum = 1;
        presenter.getMessageList(categoryId,pageNum,20);
    }
}
