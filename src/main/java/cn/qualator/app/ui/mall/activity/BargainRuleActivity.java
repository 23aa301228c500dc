/*
 * Shows a bargain rule text screen. A caller builds the launching Intent with newIntent, which
 * stores the rule text as the activityRule extra. initView sets up the status bar and title, then
 * reads that extra into txt_rule. Only the back button is handled, and it closes the screen.
 */
package cn.qualator.app.ui.mall.activity;

import app.util.StatusBarUtil;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BasePresenter;

/**
 * 砍价规则
 */
public class BargainRuleActivity extends BaseActivity  {

    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.txt_rule)
    TextView txt_rule;

    /**
     * The extra key written here must match the one initView reads back.
     */
    public static Intent newIntent(Context context,String activityRule) {
        Intent intent = new Intent(context, BargainRuleActivity.class);
        intent.putExtra("activityRule",activityRule);
        return intent;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bargain_rule;
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.initStatusBar(this);
        StatusBarUtil.fitTitleBar(this, flTitle);

        txt_title.setText("砍价规则");

        // If the caller passed no extra this is null, and TextView treats a null text as empty.
        String activityRule = getIntent().getStringExtra("activityRule");
        txt_rule.setText(activityRule);
    }

    @OnClick({R.id.img_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
}
