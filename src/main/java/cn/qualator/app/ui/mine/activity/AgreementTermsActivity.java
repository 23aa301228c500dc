/*
 * Shows a fixed list of legal documents with no presenter. A tap on a row opens
 * WebProtocolActivity with a numeric type chosen for that row, and the back icon finishes the
 * screen.
 */
package cn.qualator.app.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.web.WebProtocolActivity;

public class AgreementTermsActivity extends BaseActivity {
    @BindView(R.id.txt_title)
    TextView txtTitle;

    /**
     * The returned intent carries no extras because this screen takes no input.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, AgreementTermsActivity.class);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, and nothing in this class uses one.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement_terms;
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("协议与条款");
    }

    @OnClick({R.id.img_back, R.id.txt_disclaimer, R.id.txt_minor_user_agreement, R.id.txt_community_convention, R.id.txt_community_norms, R.id.txt_privacy_agreement, R.id.txt_user_agreement})
    public void onClick(View view) {
        // Each document row sets its own type and then starts WebProtocolActivity with 0 as the
        // second argument. An id with no case, such as img_back, starts nothing.
        int type;
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_community_convention:
                type = 19;
                startActivity(WebProtocolActivity.createIntent(this, 0, type));
                break;
            case R.id.txt_community_norms:
                type = 18;
                startActivity(WebProtocolActivity.createIntent(this, 0, type));
                break;
            case R.id.txt_disclaimer:
                type = 21;
                startActivity(WebProtocolActivity.createIntent(this, 0, type));
                break;
            case R.id.txt_minor_user_agreement:
                type = 20;
                startActivity(WebProtocolActivity.createIntent(this, 0, type));
                break;
            case R.id.txt_privacy_agreement:
                type = 2;
                startActivity(WebProtocolActivity.createIntent(this, 0, type));
                break;
            case R.id.txt_user_agreement:
                type = 1;
                startActivity(WebProtocolActivity.createIntent(this, 0, type));
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks up views in the activity's window, so it runs after
        // super.onCreate. The Unbinder it returns is not kept.
        ButterKnife.bind(this);
    }
}
