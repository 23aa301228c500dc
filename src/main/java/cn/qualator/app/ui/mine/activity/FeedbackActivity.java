/*
 * Collects free-text feedback and submits it through FeedbackPresenter. A watcher keeps a
 * character counter current while the user types. The send button rejects an empty box and
 * otherwise passes the text, with an empty list, to the presenter. The reply comes back in
 * showResult, which closes the screen on success and otherwise shows the server's message.
 */
package cn.qualator.app.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.presenter.FeedbackPresenter;
import cn.qualator.app.ui.view.ResultPageView;

import java.util.ArrayList;

public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements ResultPageView {


    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.txt_num)
    TextView txtNum;

    /**
     * The intent carries no extras.
     */
    public static Intent createIntent(Context c) {
        return new Intent(c, FeedbackActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("意见反馈");
    }

    @Override
    public void initListener() {
        super.initListener();
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the raw character count against 500, so twelve typed characters give
                // "12/500". The counter only reports the count; this code does not cut the text.
                txtNum.setText(editContent.getText().length()+"/500");
            }
        });
    }

    @OnClick({R.id.img_back, R.id.txt_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_send:
                // Only a completely empty box is rejected, since the text is not trimmed, so input
                // of spaces alone is sent as is.
                if (TextUtils.isEmpty(editContent.getText().toString())) {
                    AppUtils.showToast("请输入您的意见");
                    break;
                }
                // The second argument is an empty list, so the feedback goes out with text only.
                presenter.submitFeedback(editContent.getText().toString(), new ArrayList<>());
                break;
        }
    }

    @Override
    protected FeedbackPresenter createPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    public void showResult(BaseResponse data) {
        if (data.isSuccess()) {
            AppUtils.showToast("已提交反馈");
            finish();
        } else {
            AppUtils.showToast(data.getMsg());
        }
    }
}
