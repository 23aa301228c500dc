/*
 * A screen with a title, a back button and a confirm button. Confirm opens a customer chat for the
 * stored user through the chat launcher helper, and back closes the screen.
 */
package cn.qualator.app.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.account.UserManager;
import app.util.MeiqiaLauncher;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BasePresenter;

public class AccountCancellationActivity extends BaseActivity {
    @BindView(R.id.txt_title)
    TextView txtTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated title view and the click handler to this activity.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("注销申请");
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen runs no presenter, so null is returned.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_cancellation;
    }

    @OnClick({
            R.id.img_back,
            R.id.txt_confirm
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_confirm:
                UserBean user = UserManager.getUser();
                // If no user is stored, the confirm tap is ignored.
                if (user != null) {
                    MeiqiaLauncher.startChat(this,user);
                }
                break;
        }
    }
}
