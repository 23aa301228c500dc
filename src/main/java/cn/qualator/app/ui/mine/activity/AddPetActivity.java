/*
 * Screen for adding a new pet or editing an existing one; the mode depends on whether a PetFile
 * arrives in the launching Intent. initView fills the form in edit mode and registers the category
 * picker callback. The click handlers open the date picker, the photo album, the category screen
 * or the delete dialog. The form state lives in fields (avatarUrl, petSex, categoryId, weight),
 * which the confirm click checks in a fixed order before asking PetPresenter to create or update
 * the pet. The presenter answers through the UploadView callbacks, which close the screen on
 * success or show the server message.
 */
package cn.qualator.app.ui.mine.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.listener.UploadListener;
import cn.qualator.app.model.bean.PetCategory;
import cn.qualator.app.model.bean.PetCategoryList;
import cn.qualator.app.model.bean.PetCategoryType;
import cn.qualator.app.model.bean.PetFile;
import cn.qualator.app.model.bean.UploadPath;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.home.activity.PetCategoryActivity;
import cn.qualator.app.ui.mine.presenter.PetPresenter;
import cn.qualator.app.ui.view.UploadView;
import cn.qualator.app.utils.glide.GlideEngine;
import cn.qualator.app.utils.glide.GlideUtils;
import cn.qualator.app.widget.DecimalInputFilter;
import cn.qualator.app.widget.DecimalScaleRulerView;

import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundTextView;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AddPetActivity extends BaseActivity<PetPresenter> implements UploadView {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.button_male)
    Button buttonMale;
    @BindView(R.id.button_female)
    Button buttonFemale;
    @BindView(R.id.button_unknown)
    Button buttonUnknown;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.txt_time)
    TextView txtTime;
    private TimePickerView timePicker;
    @BindView(R.id.txt_right_title)
    TextView txtRightTitle;
    private CustomRoundDialog deleteDialog;

    /**
     * Sex code sent to the presenter: 0 means nothing picked yet and is rejected on confirm;
     * onClickOptions sets 1 for female, 2 for male and 3 for unknown.
     */
    private int petSex;
    @BindView(R.id.img_head)
    RoundImageView imgHead;
    private String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * URL of the avatar image. It comes from the edited pet or from showUploadPaths, and it must
     * be non-empty for confirm to pass.
     */
    private String avatarUrl;
    @BindView(R.id.txt_pet_type)
    TextView txtPetType;
    @BindView(R.id.txt_confirm)
    RoundTextView txtConfirm;
    /**
     * Id of the innermost category level picked on the category screen; 0 means none chosen and
     * blocks confirm.
     */
    private int categoryId;

    private ActivityResultLauncher petTypeLauncher;
    @BindView(R.id.edit_weight)
    EditText editWeight;
    @BindView(R.id.ruler_weight)
    DecimalScaleRulerView rulerWeight;

    /**
     * Current weight, shared by the ruler listener, the text watcher and the confirm check; 0
     * counts as not entered.
     */
    private float weight = 0;
    // 防止递归调用, 标记是否正在从 Ruler 更新
    private boolean updatingFromRuler = false;
    /**
     * Pet being edited, or null when adding. It decides the title, whether delete is visible, and
     * whether confirm updates or creates.
     */
    private PetFile petFile;

    /**
     * Produces a four-digit year, a two-digit month and a two-digit day joined by hyphens; a new
     * formatter is built on each call.
     */
    private String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * Builds the picker once. It is only shown later from the rl_time click, so this must have run
     * before that click can work.
     */
    private void showTimePicker() {
        // Only the year, month and day columns are enabled, so the hour, minute and second labels
        // set below belong to hidden columns.
        boolean[] type = new boolean[]{true, true, true, false, false, false};
        Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();

        // Calendar months are zero-based, so month 0 is January. Together with setRangDate, the
        // picker spans from the first day of that year up to today, and today is also preselected.
        startDate.set(1990, 0, 1);
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Called when returnData runs from the custom confirm button. It writes the chosen
                // date into txtTime, which confirm later requires to be non-empty.
                txtTime.setText(formatDate(date));
            }
        })
                .setDate(selectedDate)
                .isAlphaGradient(true)
                .setItemVisibleCount(7)
                .setTextColorCenter(ContextCompat.getColor(this, R.color.color_88A3CC))
                .setTextColorOut(ContextCompat.getColor(this, R.color.color_66))
                .setDividerColor(ContextCompat.getColor(this, R.color.color_E6E6E6))
                .setRangDate(startDate, selectedDate)
                .setLayoutRes(R.layout.dialog_select_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own buttons, so they are wired here.
                        // returnData is what delivers the selection to onTimeSelect; cancel only
                        // dismisses.
                        final TextView btnCancel = (TextView) v.findViewById(R.id.txt_cancel);
                        final TextView ivSubmit = (TextView) v.findViewById(R.id.txt_confirm);

                        ivSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                timePicker.returnData();
                                timePicker.dismiss();
                            }
                        });
                        //取消按钮
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePicker.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(14)
                .setType(type)
                .setLabel("", "", "", "时", "分", "秒")
                .setLineSpacingMultiplier(2F)
                .setTextXOffset(0, 0, 0, 0, 0, -40)
                .isCenterLabel(false)
                .build();
    }

    private void pickAvatar() {
        // Permission handling goes through BaseActivity.requestPermissions. Only onUploadStart
        // acts, by opening the album; the other two callbacks do nothing.
        requestPermissions(permissions, new UploadListener() {

            @Override
            public void onUploadFiles(String[] compressedPath) {

            }

            @Override
            public void onUploadStart() {
                // The album allows one photo with GIFs excluded. Only the first returned path is
                // uploaded, and a null or empty result does nothing.
                com.huantansheng.easyphotos.EasyPhotos.createAlbum(AddPetActivity.this, true, GlideEngine.getInstance())
                        .setCount(1)
                        .setPuzzleMenu(false)
                        .setCleanMenu(true)
                        .setGif(false)
                        .enableSingleCheckedBack(false)
                        .start(new com.huantansheng.easyphotos.callback.SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                                if (paths != null && paths.size() > 0) {
                                    String path = paths.get(0);
                                    presenter.uploadAvatar(path);
                                }

                            }
                        });
            }

            @Override
            public void onUploadCancel() {

            }
        });
    }

    /**
     * The dialog is created once and reused; the title and both button listeners are set again on
     * every show. The delete request is sent only when a pet is being edited, and the dialog
     * closes either way.
     */
    private void showDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = new CustomRoundDialog(this, 2);
        }
        deleteDialog.setTitleText("确定要删除该宠物吗？");
        deleteDialog.setTitleGravity(Gravity.LEFT);
        deleteDialog.setConfirmButton("删除", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (petFile != null) {
                    presenter.deletePet(petFile.getId());
                }
                deleteDialog.dismiss();
            }
        });
        deleteDialog.setCancelButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }

    /**
     * Intent for add mode: it carries no "petFile" extra, so initView leaves petFile null.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, AddPetActivity.class);
        return intent;
    }

    /**
     * Intent for edit mode. The "petFile" key must match the one initView reads with
     * getSerializableExtra.
     */
    public static Intent createEditIntent(Context context, PetFile petFile) {
        Intent intent = new Intent(context, AddPetActivity.class);
        intent.putExtra("petFile", petFile);
        return intent;
    }

    /**
     * This callback and the next two share one rule: a successful response closes the screen, and
     * a failed one shows the server message and keeps the form open.
     */
    @Override
    public void showUploadStart(BaseResponse response) {
        if (response.isSuccess()) {
            finish();
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }


    @Override
    public void showUploadProgress(BaseResponse response) {
        if (response.isSuccess()) {
            finish();
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void showUploadDone(BaseResponse response) {
        if (response.isSuccess()) {
            finish();
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    /**
     * Takes the first returned entry's file_url as the avatar and displays it. A null or empty
     * list keeps the previous avatar.
     */
    @Override
    public void showUploadPaths(BaseResponse<List<UploadPath>> response) {
        if (response.isSuccess()) {
            if (response.isSuccess()) {
                List<UploadPath> uploadPaths = response.getData();
                if (uploadPaths != null && uploadPaths.size() > 0) {
                    avatarUrl = uploadPaths.get(0).getFile_url();
                    GlideUtils.loadImageDataStrategy(this, avatarUrl, imgHead, 0);
                }
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_pet;
    }

    @Override
    protected PetPresenter createPresenter() {
        return new PetPresenter(this);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Ruler drags write the value into the text field. The flag is raised around setText
        // because the text watcher fires during that call; without the flag, the watcher would
        // push the value back into the ruler.
        rulerWeight.setValueChangeListener(new DecimalScaleRulerView.ValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                updatingFromRuler = true;
                weight = value;
                editWeight.setText(weight + "");
                updatingFromRuler = false;

            }
        });


        editWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text, or text starting with ".", resets weight to 0 and stops. For
                // example, ".5" counts as no weight until a leading digit is typed.
                if (TextUtils.isEmpty(editWeight.getText().toString()) || editWeight.getText().toString().substring(0, 1).equals(".")) {
                    weight = 0;
                    return;
                }
                // Clamps the weight at 100. Typing 150 sets weight to 100 and rewrites the text as
                // "100.0". That setText re-enters this watcher, where 100.0 is not above 100, so
                // the ruler moves to 100.
                if (!TextUtils.isEmpty(editWeight.getText().toString()) && Float.parseFloat(editWeight.getText().toString()) > 100) {
                    weight = 100;
                    editWeight.setText(weight + "");
                }
                // Only typed changes move the ruler; text that came from the ruler has already set
                // weight.
                if (!updatingFromRuler) {
                    if (!TextUtils.isEmpty(editWeight.getText().toString())) {
                        weight = Float.parseFloat(editWeight.getText().toString());
                        //更新尺子的位置
                        rulerWeight.setValue(weight, 0, 100f, 1);
                    }
                }
            }
        });
    }


    @Override
    public void initView() {
        super.initView();
        petFile = (PetFile) getIntent().getSerializableExtra("petFile");


        editWeight.setFilters(new InputFilter[]{new DecimalInputFilter(1, 1000.0)});
        // The ruler's drawing sizes are converted from dp and sp so they scale with screen
        // density, and the ruler starts at the default weight of 0.
        rulerWeight.setParam(AppUtils.dpToPx(this, 5), AppUtils.dpToPx(this, 16), AppUtils.dpToPx(this, 16), AppUtils.dpToPx(this, 8), AppUtils.dpToPx(this, 5), AppUtils.spToPx(this, 10));
        rulerWeight.setValue(weight, 0, 100f, 1);

        // Edit mode copies the stored pet into the form. The stored weight must be a numeric
        // string, because Float.parseFloat throws NumberFormatException otherwise.
        if (petFile != null) {
            avatarUrl = petFile.getAvatar();
            if (!TextUtils.isEmpty(petFile.getWeight())) {
                weight = Float.parseFloat(petFile.getWeight());
            }
            PetFile.PetCategory petCategory = petFile.getCategory();
            if (petCategory != null) {
                categoryId = petCategory.id;
                txtPetType.setText(petCategory.name);
            }
            GlideUtils.loadImageDataStrategy(this, avatarUrl, imgHead, 0);
            editName.setText(petFile.getName());
            txtTime.setText(petFile.getBirthdate());
            // Setting the text also fires the watcher, which already moves the ruler; the setValue
            // after it sets the same position.
            editWeight.setText(weight + "");
            rulerWeight.setValue(weight, 0, 100f, 1);

            // Any stored code other than 1 or 2 shows the unknown button as selected, while petSex
            // keeps the stored value.
            petSex = petFile.getSex();
            if (petSex == 1) {
                buttonFemale.setSelected(true);
            } else if (petSex == 2) {
                buttonMale.setSelected(true);
            } else {
                buttonUnknown.setSelected(true);
            }

            txtRightTitle.setVisibility(View.VISIBLE);
            txtTitle.setText("修改宠物");
        } else {
            txtRightTitle.setVisibility(View.GONE);
            txtTitle.setText("添加宠物");

        }
        // The delete action is styled in both modes but is only visible when editing.
        txtRightTitle.setText("删除");
        txtRightTitle.setTextSize(12);
        txtRightTitle.setTextColor(ContextCompat.getColor(this, R.color.color_33));

        // The ActivityResult API requires this registration before the activity reaches STARTED.
        // The callback accepts only result code 100 with data. Three index extras, each defaulting
        // to 0, pick a top-level category, a type inside it and an entry inside that type, and the
        // innermost entry's id becomes categoryId. For example, names "A", "B" and "C" are shown
        // as "A-B-C".
        petTypeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getData() != null && result.getResultCode() == 100) {
                    Intent intent = result.getData();
                    List<PetCategory> petCategoryList = (List<PetCategory>) intent.getSerializableExtra("petCategoryList");
                    int categoryTitlePosition = intent.getIntExtra("categoryTitlePosition", 0);
                    int categoryLeftPosition = intent.getIntExtra("categoryLeftPosition", 0);
                    int categoryRightPosition = intent.getIntExtra("categoryRightPosition", 0);

                    if (petCategoryList != null && petCategoryList.size() > 0) {
                        PetCategory petCategory = petCategoryList.get(categoryTitlePosition);
                        if (petCategory != null) {
                            PetCategoryType petCategoryType = petCategory.getItems_list().get(categoryLeftPosition);
                            PetCategoryList petCategoryS = petCategoryType.getItems_list().get(categoryRightPosition);
                            categoryId = petCategoryS.getId();
                            txtPetType.setText(petCategory.getName() + "-" + petCategoryType.getName() + "-" + petCategoryS.getName());
                        }
                    }
                }
            }
        });


        // Built here so that the rl_time click finds a picker ready to show.
        showTimePicker();


    }

    /**
     * Keeps the three buttons mutually exclusive and stores the matching code: 2 for male, 1 for
     * female, 3 for unknown.
     */
    @OnClick({R.id.button_male, R.id.button_female, R.id.button_unknown})
    public void onClickOptions(View view) {
        switch (view.getId()) {
            case R.id.button_male:
                buttonMale.setSelected(true);
                buttonFemale.setSelected(false);
                buttonUnknown.setSelected(false);
                petSex = 2;
                break;
            case R.id.button_female:
                buttonMale.setSelected(false);
                buttonFemale.setSelected(true);
                buttonUnknown.setSelected(false);
                petSex = 1;
                break;
            case R.id.button_unknown:
                buttonMale.setSelected(false);
                buttonFemale.setSelected(false);
                buttonUnknown.setSelected(true);
                petSex = 3;
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.img_back, R.id.rl_time, R.id.txt_right_title, R.id.img_head, R.id.rl_pet_type, R.id.txt_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_time:
                timePicker.show();
                break;
            case R.id.txt_right_title:
                showDeleteDialog();
                break;
            case R.id.img_head:
                pickAvatar();
                break;
            case R.id.rl_pet_type:
                // The category screen's answer comes back through the callback registered in
                // initView.
                petTypeLauncher.launch(PetCategoryActivity.newIntentWithResult(this, true, 100));
                break;
            case R.id.txt_confirm:
                // The checks run in order, and only the first failing one sets a message. For
                // example, with an avatar and a name but no sex, only the sex prompt appears even
                // if the category is also missing. When every check passes, msg stays null, so no
                // message is shown and the outcome arrives through the UploadView callbacks.
                String msg = null;
                if (TextUtils.isEmpty(avatarUrl)) {
                    msg = "请添加图片";
                } else if (TextUtils.isEmpty(editName.getText().toString())) {
                    msg = "请输入宠物名称";
                } else if (petSex == 0) {
                    msg = "请选择性别";
                } else if (categoryId == 0) {
                    msg = "请选择宠物种类";
                } else if (TextUtils.isEmpty(txtTime.getText().toString())) {
                    msg = "请选择宠物生日";
                } else if (weight == 0) {
                    msg = "请输入体重";
                } else if (petFile != null) {
                    presenter.updatePet(petFile.getId(), avatarUrl, editName.getText().toString(), petSex, categoryId, txtTime.getText().toString(), String.valueOf(weight));
                } else {
                    presenter.createPet(avatarUrl, editName.getText().toString(), petSex, categoryId, txtTime.getText().toString(), String.valueOf(weight));
                }
                if (!TextUtils.isEmpty(msg)) {
                    AppUtils.showToast(msg);
                }
                break;
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields annotated with @BindView, and the click handlers, stay unset until this call
        // returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog keeps its window from outliving the activity; the picker reference
        // is dropped as well.
        if (deleteDialog != null) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
        if (timePicker != null) {
            timePicker = null;
        }
    }
}
