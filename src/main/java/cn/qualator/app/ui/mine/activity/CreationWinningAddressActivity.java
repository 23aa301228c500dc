/*
 * Runs a two-step flow for sending a prize delivery address. The launch intent carries an activity
 * id and a dynamic id. The button first opens the address manager through an activity-result
 * launcher. When an address returns, the step texts change to the final step and the same button
 * submits the address id with both ids. `onSubmitResult` closes the screen on success, or shows
 * the server message and stays open. A privacy-policy link in the hint text opens a web protocol
 * page.
 */
package cn.qualator.app.ui.mine.activity;

import app.util.StatusBarUtil;
import app.util.AppUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Address;
import cn.qualator.app.model.bean.AddressInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mvp.presenter.CreationWinningAddressPresenter;
import cn.qualator.app.ui.mvp.view.CreationWinningAddressView;
import cn.qualator.app.web.WebProtocolActivity;

import com.view.text.view.TagTextView;

import kotlin.Unit;

public class CreationWinningAddressActivity extends BaseActivity<CreationWinningAddressPresenter> implements CreationWinningAddressView {
    /**
     * The extra keys must match the ones read back in `initView`.
     */
    public static Intent newIntent(Context context, int activityId, String dynamicId) {
        Intent intent = new Intent(context, CreationWinningAddressActivity.class);
        intent.putExtra("activityId", activityId);
        intent.putExtra("dynamicId", dynamicId);
        return intent;
    }

    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.txt_step)
    TextView txt_step;
    @BindView(R.id.txt_step_hint)
    TextView txt_step_hint;
    @BindView(R.id.txt_hint)
    TagTextView txt_hint;
    @BindView(R.id.txt_btn)
    TextView txt_btn;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;

    private ActivityResultLauncher resultLauncher;
    /**
     * Stays null until an address is picked; whether it is null decides if the button picks an
     * address or submits one.
     */
    private AddressInfo addressInfo;
    private int activityId;
    private String dynamicId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creation_winning_address;
    }

    @Override
    protected CreationWinningAddressPresenter createPresenter() {
        return new CreationWinningAddressPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.addStatusBarPadding(this, flTitle);
        // A missing activity id defaults to 0, and a missing dynamic id leaves the field null.
        activityId = getIntent().getIntExtra("activityId", 0);
        dynamicId = getIntent().getStringExtra("dynamicId");
        txt_step_hint.setText(Html.fromHtml(getString(R.string.creation_winning_address_1), Html.FROM_HTML_MODE_LEGACY));
        // Colours the quoted policy name in the hint and routes taps on it to
        // `onPrivacyPolicyClick`.
        txt_hint.setSpecificTextColor(ContextCompat.getColor(this, R.color.color_8BA3C7), "《集宠区隐私政策》", true, false, this::onPrivacyPolicyClick);

        // The AndroidX Activity Result API requires registration before the activity is STARTED,
        // so the launcher is created during view setup rather than on click.
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult data) {
                        // data's result code is {@link Activity#RESULT_OK}
                        if (data.getData() != null && data.getResultCode() == Activity.RESULT_OK) {
                            // Runs only for `RESULT_OK` with a result intent, so a cancelled
                            // picker leaves state untouched. A missing "address" extra sets
                            // `addressInfo` to null, so the next tap opens the picker again even
                            // though the texts already show the final step.
                            Address picked = (Address) data.getData().getSerializableExtra("address");
                            addressInfo = picked == null ? null : AddressInfo.from(picked);
                            txt_step.setText("最后一步：");
                            txt_step_hint.setText(Html.fromHtml(getString(R.string.creation_winning_address_2), Html.FROM_HTML_MODE_LEGACY));
                            txt_btn.setText("确认提交");
                        }
                    }
                });
    }

    /**
     * Returns a Kotlin `Unit` so the method fits the function-type callback used by the tag text
     * view.
     */
    private Unit openProtocol() {
        startActivity(WebProtocolActivity.createIntent(this, 0, 2));
        return null;
    }

    public Unit onPrivacyPolicyClick() {
        openProtocol();
        return null;
    }

    @OnClick({R.id.img_back, R.id.txt_btn})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.txt_btn) {
            if (AppUtils.isNotFastClick()){
                if (null==addressInfo){
                    // With no address yet, the tap opens the address manager, whose result fills
                    // `addressInfo` in the launcher callback.
                    resultLauncher.launch(AddressManageActivity.createIntent(this,true,2));
                }else{
                    // Sends the picked address with both launch ids; the outcome returns through
                    // `onSubmitResult`.
                    presenter.submitAddress(addressInfo.getAddressId(),activityId,dynamicId);
                }
            }
        }
    }

    @Override
    public void onSubmitResult(BaseResponse response) {
        // On failure the screen stays open with the picked address kept, so pressing the button
        // again resubmits.
        if (response.isSuccess()){
            AppUtils.show("提交成功\n官方会在7个工作日内发放奖品");
            finish();
        }else{
            AppUtils.show(response.getMsg());
        }
    }
}
