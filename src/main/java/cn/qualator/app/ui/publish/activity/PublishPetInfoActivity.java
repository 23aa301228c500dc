/*
 * Collects the health and appearance details of a pet listing (sex, sterilization, body size,
 * birth date, parent photos, deworming records and up to three vaccine rows) and writes each
 * choice into the PublishPet received through the launching Intent. One date picker and one option
 * picker are shared by several fields, so the integer fields pickerTarget and brandTarget must be
 * set before show() to route the next selection. Photos go up through the presenter, and
 * onUploadPaths uses the same target numbers to decide where the returned URL goes. Vaccine photo
 * lists end in the literal "add" entry, which is the add-image cell. On the next button the form
 * is validated and vaccine rows are compacted into the pet; alter mode then calls createPet
 * directly, while a new listing first shows a cost confirmation dialog that calls updatePet.
 */
package cn.qualator.app.ui.publish.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.account.UserManager;
import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.dialog.DialogBuilder;
import cn.qualator.app.listener.UploadListener;
import cn.qualator.app.model.bean.PublishPet;
import cn.qualator.app.model.bean.UploadPath;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.bean.Vaccine;
import cn.qualator.app.model.bean.VaccineList;
import cn.qualator.app.model.event.RefreshMineEvent;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.callback2.PetCareView;
import cn.qualator.app.ui.main.presenter.PetPublishPresenter;
import cn.qualator.app.ui.publish.adapter.VaccineCountAdapter;
import cn.qualator.app.ui.publish.adapter.VaccineImageAdapter;
import cn.qualator.app.utils.glide.GlideEngine;
import cn.qualator.app.utils.glide.GlideUtils;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundLinearLayout;
import com.csdn.roundview.RoundTextView;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as the PetCareView for PetPublishPresenter, which reports upload, list, user-info and
 * submit results back through the on* callbacks below.
 */
public class PublishPetInfoActivity extends BaseActivity<PetPublishPresenter> implements PetCareView {

    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.button_male)
    Button buttonMale;
    @BindView(R.id.button_female)
    Button buttonFemale;

    @BindView(R.id.button_yes)
    Button buttonYes;
    @BindView(R.id.button_no)
    Button buttonNo;
    @BindView(R.id.button_uncertain)
    Button buttonUncertain;

    @BindView(R.id.button_body_small)
    Button buttonBodySmall;
    @BindView(R.id.button_body_middle)
    Button buttonBodyMiddle;
    @BindView(R.id.button_body_big)
    Button buttonBodyBig;

    @BindView(R.id.txt_birth_date)
    TextView txtBirthDate;

    @BindView(R.id.img_lineage_1)
    RoundImageView imgLineage1;
    @BindView(R.id.rl_add_lineage_1)
    RelativeLayout rlAddLineage1;
    @BindView(R.id.img_cancel_1)
    ImageView imgCancel1;


    @BindView(R.id.img_lineage_2)
    RoundImageView imgLineage2;
    @BindView(R.id.rl_add_lineage_2)
    RelativeLayout rlAddLineage2;
    @BindView(R.id.img_cancel_2)
    ImageView imgCancel2;

    @BindView(R.id.txt_no_deworming)
    RoundTextView txtNoDeworming;
    @BindView(R.id.txt_deworming)
    RoundTextView txtDeworming;

    @BindView(R.id.txt_external_time)
    TextView txtExternalTime;
    @BindView(R.id.txt_external_brand)
    TextView txtExternalBrand;

    @BindView(R.id.txt_internal_time)
    TextView txtInternalTime;
    @BindView(R.id.txt_internal_brand)
    TextView txtInternalBrand;

    @BindView(R.id.txt_no_vaccine)
    RoundTextView txtNoVaccine;
    @BindView(R.id.txt_vaccine)
    RoundTextView txtVaccine;
    @BindView(R.id.btn_vaccine)
    ImageView btnVaccine;

    @BindView(R.id.vaccineCountRecyclerView)
    RecyclerView vaccineCountRecyclerView;

    @BindView(R.id.ll_vaccine_info)
    RoundLinearLayout llVaccineInfo;

    @BindView(R.id.ll_add_deworming)
    LinearLayout llAddDeworming;

    @BindView(R.id.ll_deworming_info)
    RoundLinearLayout llDewormingInfo;


    /**
     * Confirmation dialog shown before a new listing is sent; kept in a field so the confirm and
     * cancel handlers and onDestroy can dismiss it.
     */
    private Dialog integralDialog;

    /**
     * Names offered when brandTarget is 0, that is, for a vaccine row's name; assigned only by a
     * successful onVaccineList, and while still null the picker opens with no options.
     */
    private List<VaccineList> vaccineTypes;

    /**
     * Rebuilt on every showBrandPicker call, so its options always match the current brandTarget;
     * datePicker is built only once, in initView.
     */
    private OptionsPickerView<String> brandPicker;
    private TimePickerView datePicker;

    /**
     * Decides which field a confirmed date goes to: 0 birth date, 1 internal deworming time, 2
     * external deworming time, 3 the date of vaccine row selectedVaccineIndex.
     */
    private int pickerTarget;
    /**
     * Decides which list fills the option picker and where the choice goes: 0 vaccine row name
     * from vaccineTypes, 1 internal brand from vaccineListOne, 2 external brand from
     * vaccineListTwo.
     */
    private int brandTarget;

    /**
     * score and publicTickets come from onUserInfo, which is requested on every onResume; both
     * stay 0 until a successful reply.
     */
    private int score;
    private int publicTickets;
    /**
     * Copied from the pet in initView; 1 makes the dialog show points, and any other value makes
     * it show tickets.
     */
    private int consumeState;

    private int selectedVaccineIndex;

    /**
     * Read from the "isAlter" extra; when true the deworming and vaccine sections are hidden,
     * their validation is skipped, and submit calls createPet without the dialog.
     */
    private boolean alterMode;

    /**
     * The same list instance is handed to the picker, so it is cleared and refilled in place, and
     * the selection callback indexes into it with options1.
     */
    private List<String> optionNames = new ArrayList<>();

    private PublishPet pet;

    /**
     * Set by parent photo uploads (targets 1 and 2) and reset to "" when cancelled; copied into
     * the pet only when the next button passes validation.
     */
    private String fatherPhotoUrl;
    private String motherPhotoUrl;

    private VaccineCountAdapter vaccineAdapter;
    /**
     * Backing list for the vaccine rows; add and delete change this list and then pass it to
     * setNewData again.
     */
    private List<Vaccine> vaccineItems;


    /**
     * Requested before either photo album opens; the album is launched from the onUploadStart
     * callback.
     */
    private String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Row whose image area was last tapped; an upload with target 3 appends its URL to this row,
     * so the value must still point to that row when the upload returns.
     */
    private int currentAdapterPosition;

    /**
     * Starts false, so the first tap on btn_vaccine marks the rabies vaccine as given (value 1).
     */
    private boolean rabiesVaccineChecked;

    /**
     * Rebuilt by saveVaccinationRecords and set on the pet as its vaccination list; the next
     * button checks its size.
     */
    private List<Vaccine> validVaccines = new ArrayList<>();

    /**
     * Number of real (non-"add") photos in the tapped row, computed before the album opens so the
     * album callback can enforce the nine-photo cap.
     */
    private int photoCount;

    /**
     * Both start true, so a new listing must hold deworming and vaccine data unless the user taps
     * the matching "no" option.
     */
    private boolean dewormingChecked = true;

    private boolean vaccineChecked = true;

    /**
     * Filled by onVaccineListPage: target 1 goes to vaccineListOne (internal brands), any other
     * target to vaccineListTwo (external brands).
     */
    private List<VaccineList> vaccineListOne;
    private List<VaccineList> vaccineListTwo;

    /**
     * 保存有效的疫苗
     */
    private void saveVaccinationRecords() {
        // Cleared first so that tapping next more than once does not pile up duplicate records.
        validVaccines.clear();
        List<Vaccine> vaccines = vaccineAdapter.getData();
        // With "no vaccine" chosen, no row is kept.
        if (vaccineChecked && vaccines != null && vaccines.size() > 0) {
            for (Vaccine vaccine : vaccines) {
                // Only rows with both a date and a name are kept; with three rows where the second
                // has no name, two records are saved.
                if (!TextUtils.isEmpty(vaccine.getDate()) && !TextUtils.isEmpty(vaccine.getName())) {
                    // Copies the photo list so that dropping the placeholder below does not change
                    // the list the adapter still shows.
                    List<String> vaccinePaths = vaccine.getPhotos() == null ? null : new ArrayList<>(vaccine.getPhotos());
                    if (vaccinePaths != null && vaccinePaths.size() > 0) {
                        // The trailing placeholder is removed: ["u1","add"] becomes ["u1"], while
                        // a full row of nine photos has no placeholder and keeps all nine.
                        if (vaccinePaths.get(vaccinePaths.size() - 1).equals("add")) {
                            vaccinePaths.remove(vaccinePaths.size() - 1);
                        }
                    }
                    validVaccines.add(new Vaccine(vaccine.getDate(), vaccine.getName(), vaccinePaths));
                }
            }
        }

        // Set even when the list is empty, so choosing "no vaccine" sends an empty vaccination
        // list.
        pet.setVaccination(validVaccines);
    }

    /**
     * Builds the launch Intent; the keys "publishPet" and "isAlter" must match what initView reads
     * back, and the pet is read back with getSerializableExtra.
     */
    public static Intent newIntent(Context context, PublishPet pet, boolean isAlter) {
        Intent intent = new Intent(context, PublishPetInfoActivity.class);
        intent.putExtra("publishPet", pet);
        intent.putExtra("isAlter", isAlter);
        return intent;
    }

    /**
     * A new formatter per call gives a zero-padded year-month-day string, for example year 2021,
     * month 3, day 5 gives "2021-03-05".
     */
    private String formatDate(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }

    /**
     * Fills optionNames from the list chosen by brandTarget, then builds a new picker over it;
     * callers set brandTarget first and call show() afterwards.
     */
    private void showBrandPicker() {
        optionNames.clear();

        if (brandTarget == 0 && vaccineTypes != null) {
            for (VaccineList vaccineList : vaccineTypes) {
                optionNames.add(vaccineList.getName());
            }
        } else if (brandTarget == 1 && vaccineListOne != null) {
            for (VaccineList vaccineList : vaccineListOne) {
                optionNames.add(vaccineList.getName());
            }
        } else if (brandTarget == 2 && vaccineListTwo != null) {
            for (VaccineList vaccineList : vaccineListTwo) {
                optionNames.add(vaccineList.getName());
            }
        }

        brandPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // With no options loaded the confirmed value stays "", so a vaccine row gets an
                // empty name, and a deworming record is not created because its brand is empty.
                String content = "";
                if (optionNames.size() > 0) {
                    content = optionNames.get(options1);
                }

                if (brandTarget == 0) {
                    // selectedVaccineIndex was set by the row click listener just before the
                    // picker opened; the row object is changed in place and redrawn with a
                    // payload.
                    Vaccine vaccine = vaccineAdapter.getItem(selectedVaccineIndex);
                    vaccine.setName(content);
                    vaccineAdapter.notifyItemChanged(selectedVaccineIndex, vaccine);
                } else if (brandTarget == 1) {
                    txtInternalBrand.setText(content);
                    // The internal record is built only when both its time and brand are filled;
                    // the date callback does the same check, so whichever of the two is confirmed
                    // last creates the record.
                    if (!TextUtils.isEmpty(txtInternalTime.getText().toString()) && !TextUtils.isEmpty(txtInternalBrand.getText().toString())) {
                        pet.setInner_deworm(new Vaccine(txtInternalTime.getText().toString(), txtInternalBrand.getText().toString()));
                    }
                } else if (brandTarget == 2) {
                    txtExternalBrand.setText(content);
                    if (!TextUtils.isEmpty(txtExternalTime.getText().toString()) && !TextUtils.isEmpty(txtExternalBrand.getText().toString())) {
                        pet.setExternal_deworm(new Vaccine(txtExternalTime.getText().toString(), txtExternalBrand.getText().toString()));
                    }
                }
            }
        })
                .isDialog(true)
                .setItemVisibleCount(7)
                .setTextColorCenter(ContextCompat.getColor(this, R.color.color_88A3CC))
                .setTextColorOut(ContextCompat.getColor(this, R.color.color_66))
                .setDividerColor(ContextCompat.getColor(this, R.color.color_E6E6E6))
                .setLineSpacingMultiplier(2.0f)
                .setContentTextSize(14)
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView txtCancel = (TextView) v.findViewById(R.id.txt_cancel);
                        final TextView txtConfirm = (TextView) v.findViewById(R.id.txt_confirm);

                        txtConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData fires the selection listener with the wheel's current
                                // position before the dialog closes; cancel only closes it.
                                brandPicker.returnData();
                                brandPicker.dismiss();
                            }
                        });

                        txtCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                brandPicker.dismiss();
                            }
                        });
                    }
                })
                .setOutSideCancelable(true)
                .build();
        brandPicker.setPicker(optionNames);
    }

    /**
     * Built once in initView; the range starts from the fixed startDate (month index 0 is January
     * in Calendar) and ends at the current time, which is also the initial selection, so future
     * dates cannot be picked.
     */
    private void showDatePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1990, 0, 1);

        datePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // Routes the confirmed date by pickerTarget; the birth date goes both to the pet
                // and to txtBirthDate, and the next button checks the text.
                if (pickerTarget == 0) {
                    pet.setBirthdate(formatDate(date));
                    txtBirthDate.setText(formatDate(date));
                } else if (pickerTarget == 1) {
                    txtInternalTime.setText(formatDate(date));
                    if (!TextUtils.isEmpty(txtInternalTime.getText().toString()) && !TextUtils.isEmpty(txtInternalBrand.getText().toString())) {
                        pet.setInner_deworm(new Vaccine(txtInternalTime.getText().toString(), txtInternalBrand.getText().toString()));
                    }
                } else if (pickerTarget == 2) {
                    txtExternalTime.setText(formatDate(date));
                    if (!TextUtils.isEmpty(txtExternalTime.getText().toString()) && !TextUtils.isEmpty(txtExternalBrand.getText().toString())) {
                        pet.setExternal_deworm(new Vaccine(txtExternalTime.getText().toString(), txtExternalBrand.getText().toString()));
                    }
                } else if (pickerTarget == 3) {
                    Vaccine vaccine = vaccineAdapter.getItem(selectedVaccineIndex);
                    vaccine.setDate(formatDate(date));
                    vaccineAdapter.notifyItemChanged(selectedVaccineIndex, vaccine);
                }
            }
        })
                .setDate(endDate)
                .isAlphaGradient(true)
                .setItemVisibleCount(7)
                .setTextColorCenter(ContextCompat.getColor(this, R.color.color_88A3CC))
                .setTextColorOut(ContextCompat.getColor(this, R.color.color_66))
                .setDividerColor(ContextCompat.getColor(this, R.color.color_E6E6E6))
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.dialog_select_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView txtCancel = (TextView) v.findViewById(R.id.txt_cancel);
                        final TextView txtConfirm = (TextView) v.findViewById(R.id.txt_confirm);

                        txtConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                datePicker.returnData();
                                datePicker.dismiss();
                            }
                        });

                        txtCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                datePicker.dismiss();
                            }
                        });
                    }
                })
                .isDialog(true)
                .setContentTextSize(14)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "时", "分", "秒")
                .setLineSpacingMultiplier(2.0f)
                .setTextXOffset(0, 0, 0, 0, 0, -40)
                .isCenterLabel(false)
                .build();
    }

    /**
     * Counts the entries that are not the placeholder, for example ["a","b","add"] gives 2; a null
     * or empty list gives 0 because the count is reset first.
     */
    private void countUploadedPhotos(List<String> vaccinePaths) {
        photoCount = 0;
        if (vaccinePaths != null && vaccinePaths.size() > 0) {
            for (int i = 0; i < vaccinePaths.size(); i++) {
                String path = vaccinePaths.get(i);
                if (!path.equals("add")) {
                    photoCount++;
                }
            }
        }
    }

    /**
     * Once permissions are granted, opens the album for one image and uploads it with target 1 or
     * 2; the result comes back in onUploadPaths.
     */
    private void pickLineagePhoto(int target) {
        requestPermissions(permissions, new UploadListener() {
            @Override
            public void onUploadStart() {
                com.huantansheng.easyphotos.EasyPhotos.createAlbum(
                        PublishPetInfoActivity.this,
                        true,
                        GlideEngine.getInstance())
                        .setCount(1)
                        .setPuzzleMenu(false)
                        .setCleanMenu(true)
                        .setGif(true)
                        .enableSingleCheckedBack(false)
                        .start(new com.huantansheng.easyphotos.callback.SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean selectedOriginal) {
                                if (paths == null || paths.size() == 0) {
                                    return;
                                }

                                for (int i = 0; i < paths.size(); i++) {
                                    String path = paths.get(i);
                                    presenter.uploadPhoto(path, target);
                                }
                            }
                        });
            }

            @Override
            public void onUploadCancel() {

            }

            @Override
            public void onUploadFiles(String[] result) {

            }
        });
    }

    /**
     * Opens the album for up to nine images and uploads each path separately with target 3, so
     * each reply appends one URL to row currentAdapterPosition.
     */
    private void pickVaccinePhotos() {
        requestPermissions(permissions, new UploadListener() {
            @Override
            public void onUploadStart() {
                com.huantansheng.easyphotos.EasyPhotos.createAlbum(
                        PublishPetInfoActivity.this,
                        true,
                        GlideEngine.getInstance())
                        .setCount(9)
                        .setPuzzleMenu(false)
                        .setCleanMenu(true)
                        .setGif(true)
                        .enableSingleCheckedBack(false)
                        .start(new com.huantansheng.easyphotos.callback.SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean selectedOriginal) {
                                if (paths == null || paths.size() == 0) {
                                    return;
                                }

                                // The whole selection is rejected if it would pass nine photos: 6
                                // existing plus 4 chosen is 10, which shows the toast and uploads
                                // nothing, while 6 plus 3 goes ahead.
                                if (paths.size() + photoCount > 9) {
                                    AppUtils.showToast("最多添加9张图片");
                                    return;
                                }

                                for (int i = 0; i < paths.size(); i++) {
                                    String path = paths.get(i);
                                    presenter.uploadPhoto(path, 3);
                                }
                            }
                        });
            }

            @Override
            public void onUploadCancel() {

            }

            @Override
            public void onUploadFiles(String[] result) {

            }
        });
    }

    @Override
    protected PetPublishPresenter createPresenter() {
        return new PetPublishPresenter(this);
    }

    /**
     * Only the first returned URL is used; targets 1 and 2 fill the father or mother photo and
     * load it into the matching image view, and target 3 adds to a vaccine row.
     */
    @Override
    public void onUploadPaths(BaseResponse<List<UploadPath>> response, int target) {
        if (response.isSuccess()) {
            List<UploadPath> paths = response.getData();
            if (paths != null && paths.size() > 0) {
                String url = paths.get(0).getFile_url();
                // Default view; it is replaced in each branch that reaches the image load below.
                RoundImageView inImageView = imgLineage1;
                if (target == 1) {
                    fatherPhotoUrl = url;
                    rlAddLineage1.setVisibility(View.GONE);
                    imgCancel1.setVisibility(View.VISIBLE);
                    inImageView = imgLineage1;
                } else if (target == 2) {
                    motherPhotoUrl = url;
                    rlAddLineage2.setVisibility(View.GONE);
                    imgCancel2.setVisibility(View.VISIBLE);
                    inImageView = imgLineage2;
                } else {
                    if (target == 3) {
                        Vaccine vaccine = vaccineAdapter.getItem(currentAdapterPosition);
                        List<String> vaccinePaths = vaccine.getPhotos();
                        // The placeholder is taken off, the URL added, and the placeholder put
                        // back only below nine entries: ["a","add"] becomes ["a","u","add"], and
                        // an eighth real photo plus one more gives nine with no add cell.
                        if (vaccinePaths.get(vaccinePaths.size() - 1).equals("add")) {
                            vaccinePaths.remove(vaccinePaths.size() - 1);
                        }

                        vaccinePaths.add(url);
                        vaccine.setPhotos(vaccinePaths);

                        if (vaccinePaths.size() < 9) {
                            vaccinePaths.add("add");
                            vaccine.setPhotos(vaccinePaths);
                        }

                        vaccineAdapter.notifyItemChanged(currentAdapterPosition, vaccine);
                    }
                    // Returns before the Glide load, because vaccine images are drawn by the row
                    // adapter rather than a lineage image view.
                    return;
                }
                GlideUtils.loadImageDataStrategy(this, url, inImageView, 0);
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onStringList(BaseResponse<List<String>> response, int target) {

    }

    @Override
    public void onCategoryTypes(BaseResponse response) {

    }

    @Override
    public void onVaccineList(BaseResponse<List<VaccineList>> response) {
        if (response.isSuccess()) {
            // Only a successful reply replaces the list, so a failure keeps the earlier value,
            // which is null at first.
            vaccineTypes = response.getData();
        }
    }

    @Override
    public void onVaccineListPage(BaseResponse<List<VaccineList>> response, int target) {
        if (response.isSuccess()) {
            List<VaccineList> vaccineLists = response.getData();
            if(target == 1) {
                vaccineListOne = vaccineLists;
            }else{
                vaccineListTwo = vaccineLists;
            }
        }
    }

    /**
     * Confirmation before a new listing is sent; the shown balance is whatever onUserInfo last
     * stored, and confirm calls updatePet with the pet as built by the next button.
     */
    public void showIntegralDialog() {

        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_publish_integral, null);
        integralDialog = DialogBuilder.create(this)
                .setCancelable(true)
                .setWidthRatio(0.8f)
                .setCanceledOnTouchOutside(false)
                .setGravity(Gravity.CENTER)
                .show(dialogView);

        final TextView txtTitle = dialogView.findViewById(R.id.txt_title);
        final TextView txtIntegral = dialogView.findViewById(R.id.txt_integral);
        final TextView txtCancel = dialogView.findViewById(R.id.txt_cancel);
        final TextView txtConfirm = dialogView.findViewById(R.id.txt_confirm);

        // consumeState 1 shows the point cost and score; any other value shows the ticket cost and
        // ticket count.
        if (consumeState == 1) {
            txtTitle.setText("发布宠物将消耗5积分/次");
            txtIntegral.setText("当前积分：" + score);
        } else {
            txtTitle.setText("发布宠物将消耗发布券1张");
            txtIntegral.setText("当前发布券：" + publicTickets);
        }

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                integralDialog.dismiss();
            }
        });

        txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.updatePet(pet, true);
                integralDialog.dismiss();
            }
        });
    }

    @Override
    public void onUserInfo(BaseResponse<List<UserBean>> response) {
        if (response.isSuccess()) {
            List<UserBean> users = response.getData();
            if (users == null || users.size() <= 0) {
                return;
            }
            // Only the first user in the list is read; an empty or missing list leaves score and
            // tickets unchanged.
            UserBean bean = users.get(0);
            if (bean != null) {
                score = bean.getScore();
                publicTickets = bean.getPublic_tickets();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_pet_info;
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText(R.string.publish_tab_text);

        // The pet and mode come from the extras written by newIntent; the rest of the activity
        // writes its choices into this pet object.
        pet = (PublishPet) getIntent().getSerializableExtra("publishPet");
        alterMode = getIntent().getBooleanExtra("isAlter", false);
        if (pet != null) {
            consumeState = pet.getConsume_state();
        }

        if (alterMode) {
            llDewormingInfo.setVisibility(View.GONE);
            llVaccineInfo.setVisibility(View.GONE);
        }

        vaccineCountRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        vaccineCountRecyclerView.addItemDecoration(new SpaceItemDecoration(this, 0, 0, 0, 0, 0));

        vaccineAdapter = new VaccineCountAdapter(this);
        vaccineCountRecyclerView.setAdapter(vaccineAdapter);

        // The first row starts with only the placeholder, so its add-image cell is shown right
        // away.
        List<String> photos = new ArrayList<>();
        photos.add("add");

        vaccineItems = new ArrayList<>();
        vaccineItems.add(new Vaccine("", "", photos));
        vaccineAdapter.setNewData(vaccineItems);

        // The date picker is built here once, so every later datePicker.show() relies on initView
        // having run.
        showDatePicker();
    }

    @Override
    public void initListener() {
        super.initListener();

        // Row-level clicks: brand and time record the row in selectedVaccineIndex and open the
        // shared pickers with target 0 or 3, and delete removes the row.
        vaccineAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.txt_brand:
                        selectedVaccineIndex = position;
                        brandTarget = 0;
                        showBrandPicker();
                        brandPicker.show();
                        break;
                    case R.id.txt_delete:
                        // There is no minimum, so every row can be deleted, and then the
                        // add-vaccine button adds nothing because it only adds to one or two rows.
                        vaccineItems.remove(position);
                        vaccineAdapter.setNewData(vaccineItems);
                        break;
                    case R.id.txt_time:
                        selectedVaccineIndex = position;
                        pickerTarget = 3;
                        datePicker.show();
                        break;
                }
            }
        });

        vaccineAdapter.setChildClickListener(new VaccineCountAdapter.OnVaccineImageChildClickListener() {
            @Override
            public void onChildClick(VaccineImageAdapter imageAdapter, View view, int position, int imgPosition) {
                // Stored for every image click so that a later upload callback knows which row to
                // append to.
                currentAdapterPosition = position;
                switch (view.getId()) {
                    case R.id.img_cancel:
                        Vaccine vaccine = vaccineAdapter.getItem(position);
                        List<String> imgs = vaccine.getPhotos();
                        // After removing an image a placeholder is appended if the last entry is
                        // not one, so a full row of nine with one removed becomes eight plus
                        // "add".
                        imgs.remove(imgPosition);
                        if (!imgs.get(imgs.size() - 1).equals("add")) {
                            imgs.add("add");
                        }
                        vaccine.setPhotos(imgs);
                        vaccineAdapter.notifyItemChanged(position, vaccine);
                        break;
                    case R.id.rl_add_img:
                        // Repeated taps are ignored while isClickAllowed returns false, so the
                        // album is not opened twice.
                        if (!AppUtils.isClickAllowed()) {
                            return;
                        }
                        Vaccine vaccineItem = vaccineAdapter.getItem(position);
                        List<String> vaccinePaths = vaccineItem.getPhotos();
                        // Counted before the album opens because the album callback checks its
                        // selection against photoCount.
                        countUploadedPhotos(vaccinePaths);
                        pickVaccinePhotos();
                        break;
                }
            }
        });
    }

    /**
     * On success sets result code 1, refreshes the user with updateUser(null), posts
     * RefreshMineEvent so listeners can refresh, and closes; otherwise shows the server message.
     */
    @Override
    public void onCommitResult(BaseResponse response) {
        if (response.isSuccess()) {
            setResult(1);
            AppUtils.showToast("发布成功");
            UserManager.updateUser(null);
            EventBus.getDefault().post(new RefreshMineEvent());
            finish();
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onDeleteResult(BaseResponse response) {
        if (response.isSuccess()) {
            setResult(1);
            finish();
            UserManager.updateUser(null);
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    /**
     * Needs a non-null pet; the two list requests differ only in their last argument, 1 and 2, the
     * same values onVaccineListPage uses to choose between vaccineListOne and vaccineListTwo.
     */
    @Override
    public void initData() {
        super.initData();
        presenter.loadDewormDetail(1, pet.getMasterCategoryId(), 0);
        presenter.loadDewormList(2, pet.getMasterCategoryId(), 1);
        presenter.loadDewormList(2, pet.getMasterCategoryId(), 2);
    }

    /**
     * Each group behaves like a radio group: the tapped button is selected and its siblings
     * cleared. Codes: male 2, female 1; sterilized yes 1, no 2, uncertain 3; body small 1, middle
     * 2, big 3; 0 means unset and is rejected by the next button.
     */
    @OnClick({R.id.button_body_big, R.id.button_body_middle, R.id.button_body_small, R.id.button_female,
            R.id.button_male, R.id.button_no, R.id.button_uncertain, R.id.button_yes})
    public void onClickOptions(View view) {
        switch (view.getId()) {
            case R.id.button_male:
                buttonMale.setSelected(true);
                buttonFemale.setSelected(false);
                pet.setSex(2);
                break;
            case R.id.button_female:
                buttonMale.setSelected(false);
                buttonFemale.setSelected(true);
                pet.setSex(1);
                break;
            case R.id.button_yes:
                buttonYes.setSelected(true);
                buttonNo.setSelected(false);
                buttonUncertain.setSelected(false);
                pet.setSterilization(1);
                break;
            case R.id.button_no:
                buttonYes.setSelected(false);
                buttonNo.setSelected(true);
                buttonUncertain.setSelected(false);
                pet.setSterilization(2);
                break;
            case R.id.button_uncertain:
                buttonYes.setSelected(false);
                buttonNo.setSelected(false);
                buttonUncertain.setSelected(true);
                pet.setSterilization(3);
                break;
            case R.id.button_body_small:
                buttonBodySmall.setSelected(true);
                buttonBodyMiddle.setSelected(false);
                buttonBodyBig.setSelected(false);
                pet.setBody(1);
                break;
            case R.id.button_body_middle:
                buttonBodySmall.setSelected(false);
                buttonBodyMiddle.setSelected(true);
                buttonBodyBig.setSelected(false);
                pet.setBody(2);
                break;
            case R.id.button_body_big:
                buttonBodySmall.setSelected(false);
                buttonBodyMiddle.setSelected(false);
                buttonBodyBig.setSelected(true);
                pet.setBody(3);
                break;
        }
    }

    /**
     * Add areas open the album with target 1 or 2; cancel clears the image, shows the add area
     * again and sets the URL to "" rather than null.
     */
    @OnClick({R.id.img_cancel_1, R.id.img_cancel_2, R.id.rl_add_lineage_1, R.id.rl_add_lineage_2})
    public void onClickLineage(View view) {
        switch (view.getId()) {
            case R.id.rl_add_lineage_1:
                pickLineagePhoto(1);
                break;
            case R.id.rl_add_lineage_2:
                pickLineagePhoto(2);
                break;
            case R.id.img_cancel_1:
                rlAddLineage1.setVisibility(View.VISIBLE);
                imgCancel1.setVisibility(View.GONE);
                imgLineage1.setImageResource(0);
                fatherPhotoUrl = "";
                break;
            case R.id.img_cancel_2:
                rlAddLineage2.setVisibility(View.VISIBLE);
                imgCancel2.setVisibility(View.GONE);
                imgLineage2.setImageResource(0);
                motherPhotoUrl = "";
                break;
        }
    }

    @OnClick({R.id.btn_vaccine, R.id.img_back, R.id.txt_add_vaccine, R.id.txt_birth_date, R.id.txt_deworming,
            R.id.txt_external_brand, R.id.txt_external_time, R.id.txt_internal_brand, R.id.txt_internal_time,
            R.id.txt_next, R.id.txt_no_deworming, R.id.txt_no_vaccine, R.id.txt_vaccine})
    public void onClick(View view) {
        switch (view.getId()) {
            // "No deworming" clears both deworming records on the pet and hides their inputs; the
            // two options then swap their highlighted and plain colours.
            case R.id.txt_no_deworming:
                dewormingChecked = false;
                pet.setInner_deworm(null);
                pet.setExternal_deworm(null);
                llAddDeworming.setVisibility(View.GONE);

                txtNoDeworming.setStrokeColor(ContextCompat.getColor(this, R.color.color_88A3CC));
                txtNoDeworming.setBackgroundColor(ContextCompat.getColor(this, R.color.color_88A3CC));
                txtNoDeworming.setTextColor(ContextCompat.getColor(this, R.color.white));

                txtDeworming.setStrokeColor(ContextCompat.getColor(this, R.color.color_9A9A9A));
                txtDeworming.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                txtDeworming.setTextColor(ContextCompat.getColor(this, R.color.color_9A9A9A));
                break;
            // Showing the inputs again does not restore the cleared records, even though the text
            // fields still hold their text, so a time or brand must be confirmed again before
            // validation passes.
            case R.id.txt_deworming:
                dewormingChecked = true;
                llAddDeworming.setVisibility(View.VISIBLE);

                txtDeworming.setStrokeColor(ContextCompat.getColor(this, R.color.color_88A3CC));
                txtDeworming.setBackgroundColor(ContextCompat.getColor(this, R.color.color_88A3CC));
                txtDeworming.setTextColor(ContextCompat.getColor(this, R.color.white));

                txtNoDeworming.setStrokeColor(ContextCompat.getColor(this, R.color.color_9A9A9A));
                txtNoDeworming.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                txtNoDeworming.setTextColor(ContextCompat.getColor(this, R.color.color_9A9A9A));
                break;
            case R.id.btn_vaccine:
                // Toggles between 1 (given) and 2 (not given); until the first tap the pet keeps
                // whatever value it arrived with.
                if (rabiesVaccineChecked) {
                    rabiesVaccineChecked = false;
                    pet.setRabies_vaccine(2);
                    btnVaccine.setImageResource(R.drawable.icon_unselected);
                } else {
                    rabiesVaccineChecked = true;
                    pet.setRabies_vaccine(1);
                    btnVaccine.setImageResource(R.drawable.icon_selected);
                }
                break;
            case R.id.txt_add_vaccine:
                List<String> photos = new ArrayList<>();
                photos.add("add");

                // A row is added only when there are one or two, so the list is capped at three
                // rows; each new row gets its own new placeholder list.
                if (vaccineItems.size() == 1) {
                    vaccineItems.add(new Vaccine("", "", photos));
                } else if (vaccineItems.size() == 2) {
                    vaccineItems.add(new Vaccine("", "", photos));
                }
                vaccineAdapter.setNewData(vaccineItems);
                break;
            case R.id.txt_no_vaccine:
                // Rows are hidden but kept, and saveVaccinationRecords then saves nothing while
                // vaccineChecked is false.
                vaccineChecked = false;
                validVaccines.clear();
                vaccineCountRecyclerView.setVisibility(View.GONE);

                txtNoVaccine.setStrokeColor(ContextCompat.getColor(this, R.color.color_88A3CC));
                txtNoVaccine.setBackgroundColor(ContextCompat.getColor(this, R.color.color_88A3CC));
                txtNoVaccine.setTextColor(ContextCompat.getColor(this, R.color.white));

                txtVaccine.setStrokeColor(ContextCompat.getColor(this, R.color.color_9A9A9A));
                txtVaccine.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                txtVaccine.setTextColor(ContextCompat.getColor(this, R.color.color_9A9A9A));
                break;
            case R.id.txt_vaccine:
                vaccineChecked = true;
                vaccineCountRecyclerView.setVisibility(View.VISIBLE);

                txtVaccine.setStrokeColor(ContextCompat.getColor(this, R.color.color_88A3CC));
                txtVaccine.setBackgroundColor(ContextCompat.getColor(this, R.color.color_88A3CC));
                txtVaccine.setTextColor(ContextCompat.getColor(this, R.color.white));

                txtNoVaccine.setStrokeColor(ContextCompat.getColor(this, R.color.color_9A9A9A));
                txtNoVaccine.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                txtNoVaccine.setTextColor(ContextCompat.getColor(this, R.color.color_9A9A9A));
                break;
            // The three date fields share datePicker; pickerTarget selects which one the confirmed
            // date fills.
            case R.id.txt_birth_date:
                pickerTarget = 0;
                datePicker.show();
                break;
            case R.id.txt_internal_time:
                pickerTarget = 1;
                datePicker.show();
                break;
            case R.id.txt_external_time:
                pickerTarget = 2;
                datePicker.show();
                break;
            // The brand picker is rebuilt for brandTarget before show(), so the internal and
            // external fields each get their own list.
            case R.id.txt_internal_brand:
                brandTarget = 1;
                showBrandPicker();
                brandPicker.show();
                break;
            case R.id.txt_external_brand:
                brandTarget = 2;
                showBrandPicker();
                brandPicker.show();
                break;
            case R.id.txt_next:
                String error = "";

                // Checks run in order (sex, sterilization, body, birth date, then deworming and
                // vaccines) and only the first failure is shown.
                if (pet.getSex() == 0) {
                    error = "请选择宠物性别";
                } else if (pet.getSterilization() == 0) {
                    error = "请选择是否绝育";
                } else if (pet.getBody() == 0) {
                    error = "请选择体型";
                } else if (TextUtils.isEmpty(txtBirthDate.getText().toString())) {
                    error = "请选择出生日期";
                } else {
                    // Runs before the vaccine check because it rebuilds validVaccines from the
                    // current rows.
                    saveVaccinationRecords();

                    // One of the two deworming records is enough; in alter mode neither the
                    // deworming nor the vaccine check applies.
                    if (dewormingChecked && (pet.getExternal_deworm() == null) && (pet.getInner_deworm() == null) && !alterMode) {
                        error = "请填写驱虫信息";
                    } else if (vaccineChecked && validVaccines.size() == 0 && !alterMode) {
                        error = "请填写疫苗信息";
                    }
                }

                if (!TextUtils.isEmpty(error)) {
                    AppUtils.showToast(error);
                    return;
                }

                if (pet != null) {
                    // Photo URLs are copied only now, so a photo uploaded and then cancelled is
                    // sent as "" and one never uploaded as null.
                    pet.setFather_photo(fatherPhotoUrl);
                    pet.setMother_photo(motherPhotoUrl);
                    if (alterMode) {
                        presenter.createPet(pet, pet.getId(), true);
                    } else {
                        showIntegralDialog();
                    }
                }
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定注解
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The references to the pickers are dropped here; the dialog is dismissed first.
        if (datePicker != null) {
            datePicker = null;
        }

        if (brandPicker != null) {
            brandPicker = null;
        }

        // Only the confirmation dialog is dismissed; the two pickers just lose their references.
        if (integralDialog != null) {
            integralDialog.dismiss();
            integralDialog = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //查询最新的用户信息
        presenter.loadUsers();
    }

    @Override
    public void onError() {

    }
}
