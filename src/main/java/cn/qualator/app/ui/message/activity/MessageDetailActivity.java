/*
 * Shows one message's title, time and content, fetched by id through the presenter. initView reads
 * the column and message id from the intent built by createIntent, and sets the header title for
 * columns 3 and 4. initData then asks the presenter for that id, and showMessageList fills the
 * text views from the first message in the reply.
 */
package cn.qualator.app.ui.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.FormatUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Message;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.message.presenter.InboxPresenter;
import cn.qualator.app.ui.message.view.MessageListView;

import java.util.List;

public class MessageDetailActivity extends BaseActivity<InboxPresenter> implements MessageListView {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_message_title)
    TextView txtMessageTitle;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_content)
    TextView txtContent;

    private int column;
    private int messageId;

    /**
     * Stores contentType under "column" and messageId under "id"; initView reads them back with
     * defaults of 1 and 0.
     */
    public static Intent createIntent(Context context, int messageId, int contentType) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra("column", contentType);
        intent.putExtra("id", messageId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        // messageId is set in initView, so that must have run first; otherwise the field's default
        // of 0 is requested.
        presenter.loadInbox(messageId);
    }

    @Override
    public void initView() {
        super.initView();
        column = getIntent().getIntExtra("column", 1);
        messageId = getIntent().getIntExtra("id", 0);
        // Other columns keep the title from the layout; the return changes nothing.
        if (column == 3) {
            txtTitle.setText("集宠区公告");
        } else if (column == 4) {
            txtTitle.setText("官方通知");
        } else {
            return;
        }
    }

    @Override
    protected InboxPresenter createPresenter() {
        return new InboxPresenter(this);
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }

    @Override
    public void showMessageList(BaseResponse<List<Message>> response) {
        if (response.isSuccess()) {
            List<Message> messageList = response.getData();
            // A failed reply or an empty list leaves the views as they are.
            if (messageList != null && messageList.size() > 0) {
                Message message = messageList.get(0);
                txtMessageTitle.setText(message.getTitle());
                if (!TextUtils.isEmpty(message.getCreated_at())) {
                    // The "T" between date and time is replaced with a space before parsing. The
                    // time view is left untouched when created_at is empty.
                    txtTime.setText(FormatUtils.formatDate(FormatUtils.parseDate(message.getCreated_at().replace("T", " "), 6), 3));
                }
                txtContent.setText(message.getContent());
            }
        }
    }
}
