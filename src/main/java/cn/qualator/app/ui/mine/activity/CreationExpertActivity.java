/*
 * Shows a screen with a fixed title whose button opens CreationExpertApplyActivity for a result,
 * and it closes itself when that screen reports success. initView adjusts the status bar, sets the
 * title and registers the result launcher, so launcher exists only after initView has run, and
 * onClick relies on this when the button is tapped. The back image closes the screen at once.
 */
package cn.qualator.app.ui.mine.activity;

import app.util.StatusBarUtil;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BasePresenter;

public class CreationExpertActivity extends BaseActivity {

    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.txt_title)
    TextView txt_title;

    /**
     * Assigned in initView and used only by onClick for R.id.btn.
     */
    private ActivityResultLauncher launcher;

    public static Intent newIntent(Context context) {
        return new Intent(context, CreationExpertActivity.class);
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter, so the base class receives null.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creation_expert;
    }

    @Override
    public void initView() {
        super.initView();

        StatusBarUtil.setTranslucentStatus(this);
        // Pads the title bar after making the status bar translucent, so the title is not drawn
        // under the status bar.
        StatusBarUtil.setTitlePadding(this, flTitle);

        txt_title.setText("集宠区App宠区达人");

        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Needs both a non-null data Intent and RESULT_OK; a cancel, or an OK returned
                // without data, leaves this screen open.
                if (result.getData() != null && result.getResultCode() == RESULT_OK) {
                    finish();
                }
            }
        });
    }


    @OnClick({R.id.btn, R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn:
                launcher.launch(CreationExpertApplyActivity.createIntent(this));
                break;
        }
    }
}
