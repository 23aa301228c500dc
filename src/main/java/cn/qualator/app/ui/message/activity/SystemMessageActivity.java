/*
 * Lists one column's messages in pages and marks a tapped message read locally while opening its
 * detail screen. A top-right button, like the back button, calls presenter.loadColumnArticles for
 * the column. The column comes from the intent in initView and is passed to every presenter call.
 * onResume reloads page 1 each time the screen becomes visible, so returning from
 * MessageDetailActivity refreshes the list. pageIndex is shared with the refresh listener,
 * showMessages and onError, which move it back on failure.
 */
package cn.qualator.app.ui.message.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Message;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.message.presenter.ProfilePresenter;
import cn.qualator.app.ui.message.adapter.SystemMessageAdapter;
import cn.qualator.app.ui.message.view.MessageStatusView;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class SystemMessageActivity extends BaseActivity<ProfilePresenter> implements MessageStatusView {


    @BindView(R.id.txt_right_title)
    TextView txtRightTitle;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private SystemMessageAdapter adapter;
    private int column;
    /**
     * Starts at 1, goes up for load-more and comes back down when that page fails, for example
     * from 4 back to 3.
     */
    private int pageIndex = 1;

    public static Intent createIntent(Context context, int column) {
        Intent intent = new Intent(context, SystemMessageActivity.class);
        intent.putExtra("column", column);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_message;
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshItem) {
                pageIndex = 1;
                presenter.loadMessages(column, 0, pageIndex, 20);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshItem) {
                pageIndex++;
                presenter.loadMessages(column, 0, pageIndex, 20);
            }
        });
        // Opens the detail screen with the message id and this column. It then sets have_read on
        // the item and redraws only that row, passing the message as payload.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Message message = SystemMessageActivity.this.adapter.getItem(position);
                startActivity(MessageDetailActivity.createIntent(SystemMessageActivity.this, message.getId(), column));
                message.setHave_read(true);
                SystemMessageActivity.this.adapter.notifyItemChanged(position, message);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // Defaults to 1 when the extra is missing; only 3 and 4 change the title.
        column = getIntent().getIntExtra("column", 1);
        if (column == 3) {
            txtTitle.setText("集宠区公告");
        } else if (column == 4) {
            txtTitle.setText("官方通知");
        }
        // The right-hand title is styled as a small text button; its click goes to onClick.
        txtRightTitle.setText("全部已读");
        txtRightTitle.setTextColor(ContextCompat.getColor(this, R.color.color_33));
        txtRightTitle.setTextSize(12);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(this, 0, 0, 0, 0, 0));
        adapter = new SystemMessageAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected ProfilePresenter createPresenter() {
        return new ProfilePresenter(this);
    }

    @OnClick({R.id.img_back, R.id.txt_right_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Back runs the column call before finishing; the right-hand button runs the same
                // call and stays on the screen.
                presenter.loadColumnArticles(column, 0);
                finish();
                break;
            case R.id.txt_right_title:
                presenter.loadColumnArticles(column, 0);
                break;
        }
    }

    @Override
    public void onSuccess(BaseResponse response) {
        response.isSuccess();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, including the first, so any further pages already
        // loaded are replaced.
        pageIndex = 1;
        presenter.loadMessages(column, 0, pageIndex, 20);
    }

    @Override
    public void showMessages(BaseResponse<List<Message>> response) {
        if (pageIndex == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (response.isSuccess()) {
            List<Message> messageList = response.getData();
            if (pageIndex == 1) {
                // Only page 1 decides whether the empty view shows. A later page appends any
                // non-null list, even an empty one.
                layoutEmpty.setVisibility((messageList != null && messageList.size() > 0) ? View.GONE : View.VISIBLE);
                adapter.setNewData(messageList);
            } else if (messageList != null) {
                adapter.addData(messageList);
            }
        } else if (pageIndex > 1) {
            pageIndex--;
        }
    }

    @Override
    public void onError() {
        if (pageIndex == 1) {
            refreshLayout.finishRefresh();
        } else {
            // A failure during load-more lowers pageIndex again, for example from 3 to 2.
            pageIndex--;
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // The back key runs the same column call as the back button before the default
            // handling.
            presenter.loadColumnArticles(column, 0);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDetailLoaded(BaseResponse response) {

    }
}
