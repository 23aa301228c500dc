/*
 * Shows a static violation-record screen: initView sets the title, no presenter is created, and
 * the back button closes the screen.
 */
package cn.qualator.app.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BasePresenter;

/**
 * Uses the raw BaseActivity type because createPresenter returns null, and the shown code makes no
 * presenter calls.
 */
public class ViolationRecordActivity extends BaseActivity {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    public static Intent newIntent(Context context) {
        return new Intent(context, ViolationRecordActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_violation_record;
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("违规记录");
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills txtTitle and layoutEmpty and routes the back click through
        // ViolationRecordActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
