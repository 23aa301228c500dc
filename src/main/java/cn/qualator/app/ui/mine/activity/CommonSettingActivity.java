/*
 * Shows a static settings page: it sets the title and closes when the back button is tapped. It
 * needs no presenter, so createPresenter returns null.
 */
package cn.qualator.app.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BasePresenter;

/**
 * 通用设置
 */
public class CommonSettingActivity extends BaseActivity {

    /**
     * Carries no extras; the context only identifies where to start this activity from.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, CommonSettingActivity.class);
        return intent;
    }

    @BindView(R.id.txt_title)
    TextView txtTitle;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_setting;
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("通用设置");
    }

    /**
     * Only img_back is handled; any other id passes through the switch with no action.
     */
    @OnClick({R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
}
