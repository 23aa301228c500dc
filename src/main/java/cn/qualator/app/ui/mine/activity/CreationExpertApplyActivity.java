/*
 * Shows a creator's profile and their progress toward the expert-application conditions, and lets
 * them submit an application. initView sets up the title bar and the condition text with its
 * tappable link and trailing arrow, and initData asks the presenter to load the expert record. The
 * presenter answers through onCreatorExpertLoaded, which fills in the profile, sets the condition
 * icons and either enables or greys out the submit button. A tap on the button calls the presenter
 * to apply, and onApplyResult then shows a bottom success dialog or a toast with the server
 * message. The loaded expertCondition is shared state that the click handler checks again, so a
 * tap before loading or with unmet conditions sends nothing.
 */
package cn.qualator.app.ui.mine.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.StatusBarUtil;
import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.dialog.DialogBuilder;
import cn.qualator.app.model.bean.CreatorExpert;
import cn.qualator.app.model.bean.CreatorExpertCondition;
import cn.qualator.app.model.bean.CreatorGrade;
import cn.qualator.app.model.bean.CreatorGradeStyle;
import cn.qualator.app.model.bean.CreatorUserInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mvp.presenter.CreationExpertApplyPresenter;
import cn.qualator.app.ui.mvp.view.CreationExpertApplyView;
import cn.qualator.app.utils.glide.GlideUtils;
import cn.qualator.app.web.WebViewNoTitleActivity;

import com.csdn.roundview.RoundTextView;
import com.view.text.config.Type;
import com.view.text.config.TagConfig;
import com.view.text.view.TagTextView;

import java.util.List;

import kotlin.Unit;

public class CreationExpertApplyActivity extends BaseActivity<CreationExpertApplyPresenter> implements CreationExpertApplyView {

    /**
     * Builds a plain intent with no extras; nothing in this screen reads intent data.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, CreationExpertApplyActivity.class);
    }

    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.txt_title)
    TextView txt_title;

    @BindView(R.id.img_avatar)
    ImageView img_avatar;
    @BindView(R.id.txt_nickname)
    TextView txt_nickname;
    @BindView(R.id.txt_num_1)
    TextView txt_num_1;
    @BindView(R.id.txt_num_2)
    TextView txt_num_2;
    @BindView(R.id.txt_num_3)
    TextView txt_num_3;
    @BindView(R.id.txt_condition)
    TagTextView txt_condition;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_avatar_condition)
    ImageView img_avatar_condition;
    @BindView(R.id.img_nickname_condition)
    ImageView img_nickname_condition;
    @BindView(R.id.img_grade_condition)
    ImageView img_grade_condition;
    @BindView(R.id.img_grade)
    ImageView img_grade;
    @BindView(R.id.txt_grade)
    TextView txt_grade;
    @BindView(R.id.btn)
    RoundTextView btn;

    /**
     * First entry of the last successful load; stays null until such a load arrives.
     */
    private CreatorExpert creatorExpert;
    /**
     * Application conditions of creatorExpert. onClick checks this before sending an apply
     * request, so while it is null no request is sent.
     */
    private CreatorExpertCondition expertCondition;

    /**
     * Each show call replaces these references with a new dialog, and the dismiss handlers below
     * act on whichever dialog the field holds at that moment.
     */
    private Dialog applySuccessDialog;
    private Dialog hintDialog;

    /**
     * Confirm in the success dialog sets RESULT_OK for the caller that started this screen, then
     * closes only the dialog; the activity stays open.
     */
    private void onApplySuccessConfirm(View view) {
        setResult(RESULT_OK);
        applySuccessDialog.dismiss();
    }

    /**
     * Closes the success dialog without setting any result.
     */
    private void onApplySuccessCancel(View view) {
        applySuccessDialog.dismiss();
    }

    private void onHintDialogClose(View view) {
        hintDialog.dismiss();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_creation_expert_apply;
    }

    @Override
    protected CreationExpertApplyPresenter createPresenter() {
        return new CreationExpertApplyPresenter(this);
    }

    /**
     * Inflates a new layout on every call and shows it as a full-width dialog at the bottom, which
     * is cancelable and also closes on an outside touch. Its confirm button and close icon go to
     * the two handlers above.
     */
    public void showApplySuccessDialog() {
        View view = LayoutInflater.from(CreationExpertApplyActivity.this).inflate(R.layout.dialog_creation_expert_apply, null);
        applySuccessDialog = DialogBuilder.create(CreationExpertApplyActivity.this)
                .setCancelable(true)
                .setWidthRatio(1.0F)
                .setCanceledOnTouchOutside(true)
                .setGravity(Gravity.BOTTOM)
                .show(view);
        TextView btn = view.findViewById(R.id.btn);
        ImageView img_cancel = view.findViewById(R.id.img_cancel);
        btn.setOnClickListener(v -> {
            onApplySuccessConfirm(v);
        });
        img_cancel.setOnClickListener(v -> {
            onApplySuccessCancel(v);
        });
    }

    /**
     * Shows a centered dialog at 0.8 of the width with a fixed title and explanation text, closed
     * by its cancel icon, an outside touch or cancel.
     */
    public void showConditionHintDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_creation_expert_hint, null);
        hintDialog = DialogBuilder.create(this)
                .setCancelable(true)
                .setWidthRatio(0.8f)
                .setCanceledOnTouchOutside(true)
                .setGravity(Gravity.CENTER)
                .show(view);
        ImageView img_cancel = view.findViewById(R.id.img_cancel);
        TextView txt_title = view.findViewById(R.id.txt_title);
        TextView txt_content = view.findViewById(R.id.txt_content);
        txt_title.setText("条件说明");
        txt_content.setText("垂直度占比为在30天发布在该标签下的内容与30天内总发布量的占比，并总发布量不少于30");
        img_cancel.setOnClickListener(v -> {
            onHintDialogClose(v);
        });
    }

    /**
     * Presenter callback. It does nothing unless the response succeeds and carries a non-empty
     * list. Only the first element is used, and a null first element leaves the screen unchanged;
     * for example, a list of two experts shows the first and ignores the second.
     */
    @Override
    public void onCreatorExpertLoaded(BaseResponse<List<CreatorExpert>> response) {
        if (response.isSuccess()) {
            List<CreatorExpert> experts = response.getData();
            if (experts != null && experts.size() > 0) {
                creatorExpert = experts.get(0);
                if (creatorExpert != null) {
                    CreatorUserInfo userInfo = creatorExpert.getUserInfo();
                    if (userInfo != null) {
                        GlideUtils.loadImageSimple(this, userInfo.getAvatar(), img_avatar, R.drawable.icon_default_avatar);
                        txt_nickname.setText(userInfo.getNickname());
                        // Each count is joined directly to its label text, so a value of 12 is
                        // shown as 12 followed by the label with no space.
                        txt_num_1.setText(userInfo.getDynamicTotality() + "条动态");
                        txt_num_2.setText(userInfo.getFansQuantity() + "粉丝");
                        txt_num_3.setText(userInfo.getLikedQuantity() + "获赞");
                        CreatorGrade grade = userInfo.getGrade();
                        if (grade != null) {
                            CreatorGradeStyle style = grade.getPictureStyle();
                            if (style != null) {
                                GlideUtils.loadImageSimple(this, style.getGradeTagUrl(), img_grade, 0);
                            }
                        }
                    }
                    // The three requirement icons are each set to the satisfied or unsatisfied
                    // drawable on their own, separately from the button state below.
                    expertCondition = creatorExpert.getApplyCondition();
                    if (expertCondition != null) {
                        if (expertCondition.isUpdatedAvatar()) {
                            img_avatar_condition.setImageResource(R.drawable.icon_satisfied);
                        } else {
                            img_avatar_condition.setImageResource(R.drawable.icon_unsatisfied);
                        }
                        if (expertCondition.isUpdatedNickname()) {
                            img_nickname_condition.setImageResource(R.drawable.icon_satisfied);
                        } else {
                            img_nickname_condition.setImageResource(R.drawable.icon_unsatisfied);
                        }
                        if (expertCondition.isReceived()) {
                            img_grade_condition.setImageResource(R.drawable.icon_satisfied);
                        } else {
                            img_grade_condition.setImageResource(R.drawable.icon_unsatisfied);
                        }
                        txt_grade.setText("创作者等级达到" + expertCondition.getGradeName());
                    }
                    // The button is enabled only when the conditions exist and isEnabled is true.
                    // A missing condition object also falls into the grey branch, which replaces
                    // the drawable background with a flat color.
                    if (expertCondition != null && expertCondition.isEnabled()) {
                        btn.setClickable(true);
                        btn.setBackgroundResource(R.drawable.btn_shape);
                    } else {
                        btn.setBackgroundColor(ContextCompat.getColor(CreationExpertApplyActivity.this, R.color.color_C4C8CD));
                        btn.setClickable(false);
                    }
                }
            }
        }
    }


    /**
     * Starts the single load for this screen; the result comes back through onCreatorExpertLoaded.
     */
    @Override
    public void initData() {
        super.initData();
        presenter.loadCreatorExpert();
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setTitleBarPadding(CreationExpertApplyActivity.this, flTitle);
        txt_title.setText("宠区达人站内申请");
        // Colors the link phrase inside the condition text and makes it tappable, with the tap
        // running onMasterDescClick. The callback returns Unit, which is why the two handlers
        // below return Unit.
        txt_condition.setSpecificTextColor(ContextCompat.getColor(this, R.color.color_8BA3C7), "更多说明", true, false, () -> onMasterDescClick());
        // Appends an arrow icon after the condition text
        TagConfig imageConfig = new TagConfig(Type.IMAGE);
        imageConfig.setImageResource(R.drawable.icon_arrow_right_blue);
        imageConfig.setPosition(txt_condition.length());
        txt_condition.addTag(imageConfig);
    }

    /**
     * Entry point for the link tap; it delegates to openMasterDesc.
     */
    public Unit onMasterDescClick() {
        openMasterDesc();
        return null;
    }

    /**
     * Opens the description page in WebViewNoTitleActivity, passing 0 as the last argument.
     */
    private Unit openMasterDesc() {
        startActivity(WebViewNoTitleActivity.createIntent(CreationExpertApplyActivity.this, "https://help.example/masterDesc", 0));
        return null;
    }

    /**
     * Handles the three views bound in the binding class. Attaching a click listener already makes
     * btn clickable before any data loads, so the apply branch checks the condition again and
     * ignores early taps.
     */
    @OnClick({R.id.btn, R.id.img_back, R.id.txt_classify_hint})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn:
                if (expertCondition != null && expertCondition.isEnabled()) {
                    presenter.applyCreatorExpert(null);
                }
                break;
            case R.id.txt_classify_hint:
                showConditionHintDialog();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The base class teardown runs first, and the dialogs are cleaned up after it.
        super.onDestroy();
        // The dialogs are dismissed and their references cleared, after the base class has finished its own teardown.
        if (applySuccessDialog != null) {
            applySuccessDialog.dismiss();
            applySuccessDialog = null;
        }
        if (hintDialog != null) {
            hintDialog.dismiss();
            hintDialog = null;
        }
    }

    /**
     * On failure the screen stays as it is and the server message is shown through AppUtils.show.
     * On success the bottom dialog opens, and its confirm button sets RESULT_OK.
     */
    @Override
    public void onApplyResult(BaseResponse baseResponse) {
        if (baseResponse.isSuccess()) {
            showApplySuccessDialog();
        } else {
            AppUtils.show(baseResponse.getMsg());
        }
    }
}
