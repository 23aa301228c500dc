/*
 * Shows a privacy settings page with one row for each device permission. Each tap asks
 * EasyPermissions whether the permission is granted. If it is, the page opens this app's system
 * details settings page, where the user can change it. If not, it requests the permission through
 * the two-argument requestPermissions helper, and the back row finishes the page.
 */
package cn.qualator.app.ui.mine.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.listener.UploadListener;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BasePresenter;

import pub.devrel.easypermissions.EasyPermissions;

public class PrivacyPermissionsActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;

    /**
     * No extras are needed, because the page reads nothing from its Intent.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, PrivacyPermissionsActivity.class);
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("隐私设置");

    }


    /**
     * Passes the permissions to the two-argument requestPermissions with an UploadListener whose
     * callbacks are all empty, so this page takes no further step when the request finishes.
     */
    private void requestPermissions(String[] perms) {
        requestPermissions(perms, new UploadListener() {
            @Override
            public void onUploadStart() {
            }

            @Override
            public void onUploadCancel() {
            }

            @Override
            public void onUploadFiles(String[] permissions) {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_permissions;
    }

    /**
     * The page makes no requests, so it has no presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds txtTitle and the click handlers listed in the onClick annotation to this
        // activity's views.
        ButterKnife.bind(this);

    }


    @OnClick({R.id.img_back, R.id.rl_location, R.id.rl_camera, R.id.rl_photo, R.id.rl_micro, R.id.rl_calendar})
    public void onClick(View view) {
        // Only a branch that finds its permission granted assigns intent and breaks; every other
        // path returns, so the code after the switch always has an Intent.
        Intent intent;
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                return;
            case R.id.rl_location:
                //位置信息
                if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                } else {
                    requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION});
                    return;
                }
                break;
            case R.id.rl_camera:
                //相机
                if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
                    intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

                } else {
                    requestPermissions(new String[]{Manifest.permission.CAMERA});
                    return;
                }
                break;
            case R.id.rl_photo:
                //照片
                if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                } else {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                    return;
                }
                break;
            case R.id.rl_micro:
                //麦克风
                if (EasyPermissions.hasPermissions(this, Manifest.permission.RECORD_AUDIO)) {
                    intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                } else {
                    requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO});
                    return;
                }
                break;
            case R.id.rl_calendar:
                //日历
                return;
            default:
                return;
        }
        // The package URI makes the details settings screen open for this app in particular.
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

}
