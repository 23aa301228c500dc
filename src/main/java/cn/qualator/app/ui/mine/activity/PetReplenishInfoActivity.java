/*
 * Collects supplementary pet health details: a description, up to nine photos plus one compressed
 * video, internal and external deworming date and brand, up to three vaccine dose rows with their
 * own photos, and a vaccine-card flag. Date and brand pickers write into the text views or into
 * the selected dose row. Each chosen file is uploaded on its own through the presenter, and
 * onPathsUploaded adds the returned URL to the media grid or to a dose row. Both grids end with an
 * add placeholder that is re-added only while there is room. Submitting gathers the filled-in
 * values into one presenter call whose result arrives in onRecordDone.
 */
package cn.qualator.app.ui.mine.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.AppUtils;
import app.util.VideoCompressor;
import app.util.VideoValidator;
import app.util.StoragePaths;

import cn.qualator.app.R;
import cn.qualator.app.dialog.LoadingDialogs;
import cn.qualator.app.dialog.PictureDialog;
import cn.qualator.app.listener.UploadListener;
import cn.qualator.app.listener.RequestCallback;
import cn.qualator.app.model.bean.UploadImage;
import cn.qualator.app.model.bean.UploadPath;
import cn.qualator.app.model.bean.Vaccine;
import cn.qualator.app.model.bean.VaccineList;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.callback.VaccineView;
import cn.qualator.app.ui.order.presenter.VaccinePresenter;
import cn.qualator.app.ui.publish.adapter.UploadVaccineImageAdapter;
import cn.qualator.app.ui.publish.adapter.VaccineCountAdapter;
import cn.qualator.app.ui.publish.adapter.VaccineImageAdapter;
import cn.qualator.app.utils.glide.GlideEngine;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.SpaceItemDecoration;
import cn.qualator.app.widget.StaggerGridItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PetReplenishInfoActivity extends BaseActivity<VaccinePresenter> implements VaccineView {


    @BindView(R.id.txt_age)
    TextView txtAge;

    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Backs the media grid: uploaded images have type 0, the video has type 1, and a trailing
     * UploadImage(true) entry, whose isShowAdd is true, is the add tile that is kept at the end.
     */
    private List<UploadImage> uploadImages = new ArrayList<>();

    /**
     * Read from the "parent" extra in initView and passed to every load call in initData.
     */
    private int parentId;
    private UploadVaccineImageAdapter uploadImageAdapter;
    /**
     * 内驱时间
     */
    @BindView(R.id.txt_internal_time)
    TextView txtInternalTime;

    /**
     * 内驱品牌
     */
    @BindView(R.id.txt_internal_brand)
    TextView txtInternalBrand;

    /**
     * 外驱时间
     */
    @BindView(R.id.txt_external_time)
    TextView txtExternalTime;
    /**
     * 外驱品牌
     */
    @BindView(R.id.txt_external_brand)
    TextView txtExternalBrand;

    @BindView(R.id.edit_content)
    EditText editContent;

    @BindView(R.id.txt_count)
    TextView txtCount;

    @BindView(R.id.btn_vaccine)
    ImageView btnVaccine;
    /**
     * 疫苗次数
     */
    @BindView(R.id.vaccineCountRecyclerView)
    RecyclerView vaccineCountRecyclerView;
    /**
     * Created in initView; initListener registers its click listeners on it, so initView must run
     * before initListener.
     */
    private VaccineCountAdapter vaccineCountAdapter;
    /**
     * The same list instance is handed to vaccineCountAdapter, so changes followed by setNewData
     * refresh the dose rows; it starts with one empty row.
     */
    private List<Vaccine> vaccines;

    /**
     * 品牌选择器
     */
    private OptionsPickerView<String> brandPicker;
    /**
     * Built once in initView by showTimePicker and reused; pickerTarget decides which field
     * receives the chosen date.
     */
    private TimePickerView timePicker;

    /**
     * 0：疫苗品牌，1：内驱品牌，2：外驱品牌
     */
    private int brandTarget;

    /**
     * 时间选择器应用在哪里
     * 1：内驱时间，2：外驱时间，3：疫苗日期
     */
    private int pickerTarget;

    /**
     * Read from intent extras in initView and sent with submitVaccine.
     */
    private int petId;

    /**
     * Row position of the dose whose brand or date picker is open; both picker callbacks write
     * into this row.
     */
    private int selectedVaccineIndex;
    /**
     * Row whose photo grid was tapped last; an upload response of type 2 appends its URL to this
     * row's photos.
     */
    private int clickedVaccineIndex;
    private Dialog pickTypeDialog;
    /**
     * Server URL of the uploaded video; cleared when no video tile remains, and passed as it is to
     * submitVaccine.
     */
    private String videoUrl;
    private String[] permissions = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Local file the compressor writes; it is uploaded and then deleted once the video upload
     * succeeds.
     */
    private String videoOutputPath;
    /**
     * Rebuilt by showBrandPicker from the list chosen by brandTarget; the picker's selected index
     * points into it.
     */
    private List<String> brandNames = new ArrayList<>();
    /**
     * Dose brand options set by onVaccinesLoaded; while null the brand picker has no options.
     */
    private List<VaccineList> vaccineNameList;
    /**
     * 内驱疫苗种类
     */
    private List<VaccineList> internalVaccineList;
    /**
     * 外驱疫苗种类
     */
    private List<VaccineList> externalVaccineList;

    /**
     * Set only once both external time and brand are filled in; otherwise it stays null and is
     * submitted as null.
     */
    private Vaccine externalVaccine;
    /**
     * Rebuilt from the type-0 tiles by collectImageUrls just before submitting.
     */
    private List<String> imageUrls = new ArrayList<>();
    private Vaccine internalVaccine;

    /**
     * vaccineStatus 是否使用疫苗卡(1=是;2=否)
     */
    private boolean vaccineSelected = false;
    /**
     * Kept in step with vaccineSelected by the btn_vaccine toggle; the starting value 2 matches
     * the unselected icon.
     */
    private int vaccineStatus = 2;
    /**
     * Filled by collectValidVaccines at submit time.
     */
    private List<Vaccine> validVaccines = new ArrayList<>();



    /**
     * 收集有效内容
     */
    private void collectValidVaccines() {
        // Cleared first so that pressing submit again does not add the same rows twice.
        validVaccines.clear();
        // A row is submitted only when both date and brand are set, e.g. a row with a date but no
        // brand is left out.
        List<Vaccine> data = vaccineCountAdapter.getData();
        if (data != null && data.size() > 0){
            for (Vaccine vaccine : data) {
                if (!TextUtils.isEmpty(vaccine.getDate()) && !TextUtils.isEmpty(vaccine.getName())) {
                    // Works on a copy so that stripping the "add" marker does not change the list
                    // the adapter is still showing.
                    List<String> photos = vaccine.getPhotos() == null ? null : new ArrayList<>(vaccine.getPhotos());
                    if (photos != null && photos.size() > 0){
                        // The photo edits in this class keep the "add" marker last, so only the
                        // final entry is checked, e.g. ["u1","u2","add"] becomes ["u1","u2"] and
                        // ["add"] becomes an empty list.
                        if (photos.get(photos.size() - 1).equals("add")) {
                            photos.remove(photos.size() - 1);
                        }
                    }
                    validVaccines.add(new Vaccine(vaccine.getDate(), vaccine.getName(), photos));
                }
            }
        }
    }




    /**
     * Once permissions are granted, opens the album limited to a single video. A clip that passes
     * validateDuration is compressed to videoOutputPath and uploaded with type 1; otherwise the
     * selection is dropped. The loading dialog stays up until onPathsUploaded or onError dismisses
     * it.
     */
    private void chooseVideo() {
        requestPermissions(permissions, new UploadListener() {
            @Override
            public void onUploadStart() {
                com.huantansheng.easyphotos.EasyPhotos.createAlbum(PetReplenishInfoActivity.this, true, GlideEngine.getInstance())
                        .enableSystemCamera(false)
                        .setCount(1)
                        .filter(com.huantansheng.easyphotos.constant.Type.video())
                        .start(new com.huantansheng.easyphotos.callback.SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> resultPhotos, ArrayList<String> paths, boolean selectedOriginal) {
                                if (paths == null || paths.size() == 0) {
                                    return;
                                }
                                String videoUrl = paths.get(0);
                                String dir = StoragePaths.videoDir;
                                File file = new File(dir);
                                // Creates the output directory so the compressor has somewhere to
                                // write.
                                if (!file.exists()) {
                                    file.mkdirs();
                                }
                                // The file name is fixed, so each compression overwrites the
                                // previous output.
                                videoOutputPath = dir + "out.mp4";
                                if (VideoValidator.validateDuration(videoUrl)) {
                                    LoadingDialogs.showLoadingAnimation(PetReplenishInfoActivity.this);
                                    // The task id is kept so onDestroy can cancel compression that
                                    // is still running.
                                    compressTaskId = VideoCompressor.compress(PetReplenishInfoActivity.this, videoUrl, videoOutputPath, new RequestCallback() {
                                        @Override
                                        public void onFailure() {
                                            // On failure only the loading dialog is dismissed;
                                            // nothing is uploaded.
                                            LoadingDialogs.dismissLoading();
                                        }

                                        @Override
                                        public void onSuccess() {
                                            presenter.uploadVideo(videoOutputPath, 1);
                                        }
                                    });
                                }
                            }
                        });
            }

            @Override
            public void onUploadFiles(String[] filePaths) {

            }

            @Override
            public void onUploadCancel() {

            }
        });
    }

    /**
     * Builds the launch intent; initView reads both values back under the same keys, so the keys
     * must stay in step.
     */
    public static Intent newIntent(Context context, int petId, int parentId) {
        Intent intent = new Intent(context, PetReplenishInfoActivity.class);
        intent.putExtra("", petId);
        intent.putExtra("parent", parentId);
        return intent;
    }

    /**
     * Formats as four-digit year, two-digit month and two-digit day joined by hyphens; a new
     * formatter is made on each call.
     */
    private String formatDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }



    /**
     * Rebuilds the brand picker on every call from the list that brandTarget selects. Callers set
     * brandTarget, and selectedVaccineIndex for dose rows, before calling it, and call show()
     * afterwards.
     */
    private void showBrandPicker() {
        brandNames.clear();
        if (brandTarget == 0){
            if (vaccineNameList != null) {
                for (VaccineList vaccineList : vaccineNameList) {
                    brandNames.add(vaccineList.getName());
                }
            }
        } else if (brandTarget == 1){
            if (internalVaccineList != null) {
                for (VaccineList vaccineList : internalVaccineList) {
                    brandNames.add(vaccineList.getName());
                }
            }
        } else if (brandTarget == 2){
            if (externalVaccineList != null) {
                for (VaccineList vaccineList : externalVaccineList) {
                    brandNames.add(vaccineList.getName());
                }
            }
        }
        // options1 indexes brandNames; when the list is empty the chosen brand stays blank.
        OnOptionsSelectListener listener = (options1, options2, options3, v) -> {
            String brand = "";
            if (brandNames.size() > 0){
                brand = brandNames.get(options1);
            }
            // Target 0 writes into the dose row at selectedVaccineIndex and refreshes only that
            // row.
            if (brandTarget == 0) {
                Vaccine vaccine = vaccineCountAdapter.getItem(selectedVaccineIndex);
                vaccine.setName(brand);
                vaccineCountAdapter.notifyItemChanged(selectedVaccineIndex, vaccine);
            } else if (brandTarget == 1) {
                txtInternalBrand.setText(brand);
                // The deworm record is rebuilt only when both its time and brand are set; the time
                // picker makes the same check, so the record forms whichever is chosen second.
                if (!TextUtils.isEmpty(txtInternalTime.getText().toString()) && !TextUtils.isEmpty(txtInternalBrand.getText().toString())) {
                    internalVaccine = new Vaccine(txtInternalTime.getText().toString(), txtInternalBrand.getText().toString());
                }
            } else if (brandTarget == 2){
                txtExternalBrand.setText(brand);
                if (!TextUtils.isEmpty(txtExternalTime.getText().toString()) && !TextUtils.isEmpty(txtExternalBrand.getText().toString())) {
                    externalVaccine = new Vaccine(txtExternalTime.getText().toString(), txtExternalBrand.getText().toString());
                }
            }
        };
        // The custom layout's confirm button calls returnData, which fires the listener, and then
        // dismisses; cancel only dismisses.
        brandPicker = new OptionsPickerBuilder(this, listener)
                .isDialog(true)
                .setItemVisibleCount(7)
                .setTextColorCenter(ContextCompat.getColor(this, R.color.color_88A3CC))
                .setTextColorOut(ContextCompat.getColor(this, R.color.color_66))
                .setDividerColor(ContextCompat.getColor(this, R.color.color_E6E6E6))
                .setLineSpacingMultiplier(2f)
                .setContentTextSize(14)
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView txtCancel = (TextView) v.findViewById(R.id.txt_cancel);
                        TextView txtConfirm = (TextView) v.findViewById(R.id.txt_confirm);
                        txtConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                brandPicker.returnData();
                                brandPicker.dismiss();
                            }
                        });
                        txtCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                brandPicker.dismiss();
                            }
                        });
                    }
                })
                .setOutSideCancelable(true)
                .build();
        // Feeds the freshly collected names into the newly built picker.
        brandPicker.setPicker(brandNames);
    }


    /**
     * Builds the shared date picker. The month argument to Calendar.set is zero-based, so 1 - 1
     * means January. The latest selectable day is the day the picker was built, because
     * selectedDate serves as both the initial date and the range end.
     */
    private void showTimePicker() {
        Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1990, 1 - 1, 1);
        // Chooses where the date goes by pickerTarget: 1 internal deworm, 2 external deworm, 3 the
        // dose row at selectedVaccineIndex.
        timePicker = new TimePickerBuilder(this, (date, v) -> {
            if (pickerTarget == 1) {
                txtInternalTime.setText(formatDate(date));
                if (!TextUtils.isEmpty(txtInternalTime.getText().toString()) && !TextUtils.isEmpty(txtInternalBrand.getText().toString())) {
                    internalVaccine = new Vaccine(txtInternalTime.getText().toString(), txtInternalBrand.getText().toString());
                }
            } else if (pickerTarget == 2) {
                txtExternalTime.setText(formatDate(date));
                if (!TextUtils.isEmpty(txtExternalTime.getText().toString()) && !TextUtils.isEmpty(txtExternalBrand.getText().toString())) {
                    externalVaccine = new Vaccine(txtExternalTime.getText().toString(), txtExternalBrand.getText().toString());
                }
            } else if (pickerTarget == 3) {
                Vaccine vaccine = vaccineCountAdapter.getItem(selectedVaccineIndex);
                vaccine.setDate(formatDate(date));
                vaccineCountAdapter.notifyItemChanged(selectedVaccineIndex, vaccine);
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
                        TextView txtCancel = (TextView) v.findViewById(R.id.txt_cancel);
                        TextView txtConfirm = (TextView) v.findViewById(R.id.txt_confirm);
                        txtConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePicker.returnData();
                                timePicker.dismiss();
                            }
                        });
                        txtCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePicker.dismiss();
                            }
                        });
                    }
                })
                .isDialog(true)
                .setContentTextSize(14)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setLineSpacingMultiplier(2f)
                .setTextXOffset(0, 0, 0, 0, 0, -40)
                .isCenterLabel(false)
                .build();
    }

    /**
     * True when any real tile, not the add placeholder, has type 1; used to allow only one video
     * and to decide on the add tile once nine images are present.
     */
    private boolean hasVideo() {
        if (uploadImages != null && uploadImages.size() > 0){
            for (int i = 0; i < uploadImages.size(); i++) {
                UploadImage uploadImage = uploadImages.get(i);
                if (!uploadImage.isShowAdd() && uploadImage.getType() == 1){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * which == 1 picks images and anything else picks a video. countUploadedImages runs first so
     * pickImages checks the limit against the current count.
     */
    private void showPickTypeDialog() {
        pickTypeDialog = PictureDialog.create(this)
                .setListener((dialog, which) -> {
                    countUploadedImages();
                    //1：图片，其他：视频
                    if (which == 1) {
                        pickImages(0);
                    } else {
                        if (hasVideo()){
                            AppUtils.showToast("只能添加一个视频");
                        } else {
                            chooseVideo();
                        }
                    }
                })
                .build();
    }

    /**
     * type 0 adds to the media grid and type 2 adds to the dose row at clickedVaccineIndex. The
     * caller must refresh the matching count first. An oversized selection is rejected as a whole,
     * not trimmed, e.g. 7 uploaded plus 3 chosen makes 10, which is over 9. Otherwise each path is
     * uploaded separately, and each response arrives in onPathsUploaded with the same type.
     */
    private void pickImages(int type) {
        requestPermissions(permissions, new UploadListener() {
            @Override
            public void onUploadStart() {
                com.huantansheng.easyphotos.EasyPhotos.createAlbum(PetReplenishInfoActivity.this, true, GlideEngine.getInstance())
                        .setCount(9)
                        .setPuzzleMenu(false)
                        .setCleanMenu(true)
                        .setGif(false)
                        .enableSingleCheckedBack(false)
                        .start(new com.huantansheng.easyphotos.callback.SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> resultPhotos, ArrayList<String> paths, boolean selectedOriginal) {
                                if (paths == null || paths.size() == 0) {
                                    return;
                                }
                                if (type == 0){
                                    if (paths.size() + uploadedImageCount > 9){
                                        AppUtils.showToast("最多添加9张图片");
                                        return;
                                    }
                                }else if (type == 2){
                                    if (paths.size() + vaccinePhotoCount > 9) {
                                        AppUtils.showToast("最多添加9张图片");
                                        return;
                                    }
                                }
                                    for (int i = 0; i < paths.size(); i++) {
                                        String s = paths.get(i);
                                        presenter.uploadVideo(s, type);
                                }
                            }
                        });
            }

            @Override
            public void onUploadFiles(String[] filePaths) {

            }

            @Override
            public void onUploadCancel() {

            }
        });
    }

    /**
     * 上传的图片数量
     */

    private int uploadedImageCount = 0;
    /**
     * 疫苗图片数量
     */
    private int vaccinePhotoCount = 0;


    /**
     * Stays -1 until a compression starts; onDestroy passes it to cancel in every case.
     */
    private long compressTaskId = -1;

    /**
     * Counts every entry except the "add" marker, e.g. ["u1","add"] gives 1.
     */
    private void countVaccinePhotos(List<String> photos) {
        vaccinePhotoCount = 0;
        if (photos != null && photos.size() > 0){
            for (int i = 0; i < photos.size(); i++) {
                if (!photos.get(i).equals("add")){
                    vaccinePhotoCount++;
                }
            }
        }
    }

    /**
     * Counts only type-0 tiles, so the video does not count toward the nine-image limit.
     */
    private void countUploadedImages() {
        uploadedImageCount = 0;
        if (uploadImages != null && uploadImages.size() > 0){
            for (int i = 0; i < uploadImages.size(); i++) {
                UploadImage uploadImage = uploadImages.get(i);
                if(!uploadImage.isShowAdd() && uploadImage.getType() == 0){
                    uploadedImageCount += 1;
                }
            }
        }
    }

    /**
     * Gathers URLs of type-0 tiles only; the video URL is sent separately as videoUrl.
     */
    private void collectImageUrls() {
        if (uploadImages != null && uploadImages.size() > 0){
            imageUrls.clear();
            for (UploadImage uploadImage : uploadImages) {
                if (!uploadImage.isShowAdd() && uploadImage.getType() == 0){
                    imageUrls.add(uploadImage.getUrl());
                }
            }
        }
    }

    /**
     * Stores the dose brand options; a failed response leaves the previous list in place.
     */
    @Override
    public void onVaccinesLoaded(BaseResponse<List<VaccineList>> response) {
        if (response.isSuccess()) {
            vaccineNameList = response.getData();
        }
    }

    @Override
    protected VaccinePresenter createPresenter() {
        return new VaccinePresenter(this);
    }

    /**
     * Success closes the screen; otherwise the server message is shown and the form stays open for
     * another try.
     */
    @Override
    public void onRecordDone(BaseResponse response) {
        if (response.isSuccess()) {
            AppUtils.showToast("补充信息完成");
            finish();
        }else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pet_add_age;
    }

    /**
     * Handles one uploaded file. type selects where the URL goes: 0 a grid image, 1 the video, 2 a
     * dose row photo. Each branch removes the trailing placeholder, appends the new entry and
     * re-adds the placeholder only while there is room.
     */
    @Override
    public void onPathsUploaded(BaseResponse<List<UploadPath>> response, int type) {
        LoadingDialogs.dismissLoading();
        if (response.isSuccess()) {
            List<UploadPath> uploadPaths = response.getData();
            if (uploadPaths != null && uploadPaths.size() > 0) {
                String fileUrl = uploadPaths.get(0).getFile_url();
                // E.g. with 8 images and the add tile, the ninth image replaces the tile; the
                // count is then 9, and the tile comes back only if there is no video, leaving room
                // to add one.
                if (type == 0){
                    if (uploadImages.get(uploadImages.size() - 1).isShowAdd()){
                        uploadImages.remove(uploadImages.size() - 1);
                    }
                    uploadImages.add(new UploadImage(false, 0, fileUrl));
                    uploadImageAdapter.setNewData(uploadImages);
                    countUploadedImages();
                    if (uploadedImageCount < 9) {
                        uploadImages.add(new UploadImage(true));
                        uploadImageAdapter.setNewData(uploadImages);
                    } else if (uploadedImageCount == 9) {
                        if (!hasVideo()) {
                            uploadImages.add(new UploadImage(true));
                            uploadImageAdapter.setNewData(uploadImages);
                        }
                    }
                } else if (type == 1) {
                    // After the video tile is added, the placeholder returns while fewer than nine
                    // images exist, and the local compressed file is deleted.
                    videoUrl = fileUrl;
                    if (uploadImages.get(uploadImages.size() - 1).isShowAdd()){
                        uploadImages.remove(uploadImages.size() - 1);
                    }
                    uploadImages.add(new UploadImage(false, 1, fileUrl));
                    uploadImageAdapter.setNewData(uploadImages);
                    countUploadedImages();
                    if (uploadedImageCount < 9) {
                        uploadImages.add(new UploadImage(true));
                        uploadImageAdapter.setNewData(uploadImages);
                    }
                    StoragePaths.deleteFile(videoOutputPath);
                } else if (type == 2){
                    // Dose photos are capped at nine: after the append, "add" is put back only
                    // while the list is shorter than 9, e.g. the ninth photo leaves no marker.
                    Vaccine vaccine = vaccineCountAdapter.getItem(clickedVaccineIndex);
                    List<String> photos = vaccine.getPhotos();
                    if (photos.get(photos.size() - 1).equals("add")){
                        photos.remove(photos.size() - 1);
                    }
                    photos.add(fileUrl);
                    vaccine.setPhotos(photos);
                    if (photos.size() < 9){
                        photos.add("add");
                        vaccine.setPhotos(photos);
                    }
                    vaccineCountAdapter.notifyItemChanged(clickedVaccineIndex, vaccine);
                }
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }


    /**
     * The two loadDeworm calls differ only in their last argument, 1 and 2, the values
     * onVaccinePageLoaded uses to choose the internal or external brand list.
     */
    @Override
    public void initData() {
        super.initData();
        presenter.loadDewormRecords(1, parentId, 0);
        presenter.loadDeworm(2, parentId, 1);
        presenter.loadDeworm(2, parentId, 2);
    }

    @Override
    public void initListener() {
        super.initListener();
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 500; this watcher displays the count but does
                // not cut the text.
                txtCount.setText(editContent.getText().length() + "/500");
            }
        });
        uploadImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.img_cancel) {
                    // Removes the tapped tile, and if no video remains, clears videoUrl so the
                    // removed video is not submitted.
                    uploadImages.remove(position);
                    if (!hasVideo()) {
                        videoUrl = null;
                    }
                    UploadImage uploadImage = uploadImages.get(uploadImages.size() - 1);
                    // When the grid was full and had no add tile, removing an entry brings the add
                    // tile back at the end.
                    if (!uploadImage.isShowAdd()) {
                        uploadImages.add(new UploadImage(true));
                    }
                    uploadImageAdapter.setNewData(uploadImages);
                } else if (id == R.id.rl_add_img) {
                    // isClickAllowed throttles repeated taps so the type dialog is not built
                    // several times.
                    if (AppUtils.isClickAllowed()) {
                        showPickTypeDialog();
                    }
                }
            }
        });
        vaccineCountAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Each tap rebuilds the brand picker for this row with brandTarget 0.
                if (id == R.id.txt_brand) {
                    brandTarget = 0;
                    selectedVaccineIndex = position;
                    showBrandPicker();
                    brandPicker.show();
                } else if (id == R.id.txt_time) {
                    selectedVaccineIndex = position;
                    pickerTarget = 3;
                    // Reuses the picker built in initView; target 3 sends the date to this row.
                    timePicker.show();
                } else if (id == R.id.txt_delete) {
                    // Removes the row from the shared list and rebinds the adapter.
                    vaccines.remove(position);
                    vaccineCountAdapter.setNewData(vaccines);
                }
            }
        });
        vaccineCountAdapter.setChildClickListener(new VaccineCountAdapter.OnVaccineImageChildClickListener() {
            @Override
            public void onChildClick(VaccineImageAdapter adapter, View view, int position, int childPosition) {
                // Stored for both branches; the type-2 upload response later uses it to find the
                // row.
                clickedVaccineIndex = position;
                int id = view.getId();
                if (id == R.id.img_cancel) {
                    Vaccine vaccine = vaccineCountAdapter.getItem(position);
                    List<String> photos = vaccine.getPhotos();
                    // After a photo is removed, the "add" marker is restored at the end if it was
                    // missing, e.g. nine photos become eight plus the marker.
                    photos.remove(childPosition);
                    if(!photos.get(photos.size() - 1).equals("add")){
                        photos.add("add");
                    }
                    vaccine.setPhotos(photos);
                    vaccineCountAdapter.notifyItemChanged(position, vaccine);
                } else if (id == R.id.rl_add_img) {
                    if (AppUtils.isClickAllowed()) {
                        Vaccine vaccine = vaccineCountAdapter.getItem(position);
                        List<String> photos = vaccine.getPhotos();
                        // Refreshes this row's photo count so pickImages(2) checks the nine-photo
                        // limit for this row.
                        countVaccinePhotos(photos);
                        pickImages(2);
                    }
                }
            }
        });
    }

    /**
     * Reads the extras and sets up both grids: a three-column media grid holding only the add
     * tile, and one empty dose row whose photo list is just ["add"]. It ends by building the
     * shared date picker, which the click handlers later show.
     */
    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("");
        petId = getIntent().getIntExtra("", 0);
        parentId = getIntent().getIntExtra("parent", 0);
        recyclerView.setLayoutManager(new MyStaggerGridLayoutManger(this, 3, LinearLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new StaggerGridItemDecoration(this, 0, 10, 0, 5, 0, 3));
        uploadImages.add(new UploadImage(true));
        uploadImageAdapter = new UploadVaccineImageAdapter(this, 2);
        recyclerView.setAdapter(uploadImageAdapter);
        uploadImageAdapter.setNewData(uploadImages);
       //疫苗信息
        vaccineCountRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        vaccineCountRecyclerView.addItemDecoration(new SpaceItemDecoration(this, 0, 0, 0, 0, 0));
        vaccineCountAdapter = new VaccineCountAdapter(this);
        vaccineCountRecyclerView.setAdapter(vaccineCountAdapter);
        List<String> photoList = new ArrayList<>();
        photoList.add("add");
        vaccines = new ArrayList<>();
        vaccines.add(new Vaccine("","", photoList));
        vaccineCountAdapter.setNewData(vaccines);
        showTimePicker();
    }

    /**
     * Dispatches the form's click targets by view id.
     */
    @OnClick({R.id.img_back, R.id.btn_vaccine,R.id.txt_internal_time, R.id.txt_internal_brand,R.id.txt_external_time, R.id.txt_external_brand,R.id.txt_add_vaccine, 2131363543, R.id.txt_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Flips the vaccine-card flag, its status code and its icon together.
            case R.id.btn_vaccine:
                //是否使用疫苗卡
                if (vaccineSelected){
                    vaccineSelected = false;
                    vaccineStatus = 2;
                    btnVaccine.setImageResource(R.drawable.icon_unselected);
                }else {
                    vaccineSelected = true;
                    vaccineStatus = 1;
                    btnVaccine.setImageResource(R.drawable.icon_selected);
                }
                break;
            case R.id.txt_internal_time://内驱时间
                pickerTarget = 1;
                timePicker.show();
                break;
            case R.id.txt_internal_brand://内驱品牌
                brandTarget = 1;
                showBrandPicker();
                brandPicker.show();
                break;
            case R.id.txt_external_time://外驱时间
                pickerTarget = 2;
                timePicker.show();
                break;
            case R.id.txt_external_brand://外驱品牌
                brandTarget = 2;
                showBrandPicker();
                brandPicker.show();
                break;
            // Adds an empty dose row, each with its own photo list holding only "add", until there
            // are three rows.
            case R.id.txt_add_vaccine://添加疫苗次数
                List<String> photoList = new ArrayList<>();
                photoList.add("add");
                if (this.vaccines.size() == 1){
                    vaccines.add(new Vaccine("","", photoList));
                }else if (vaccines.size() == 2){
                    vaccines.add(new Vaccine("", "", photoList));
                }
                vaccineCountAdapter.setNewData(vaccines);
                break;
            // Submits only when the description is non-empty and at least one image or a video is
            // present; the lists are collected just before the call, and the result arrives in
            // onRecordDone.
            case R.id.txt_next:
                if (TextUtils.isEmpty(editContent.getText().toString())) {
                   AppUtils.showToast("");
                } else {
                    countUploadedImages();
                    if (uploadedImageCount != 0 || hasVideo()) {
                        collectImageUrls();
                        collectValidVaccines();
                        presenter.submitVaccine(petId, editContent.getText().toString(), videoUrl, imageUrls, internalVaccine, externalVaccine, validVaccines, vaccineStatus);
                    } else {
                        AppUtils.showToast("");
                    }
                }
                break;
        }
    }


    /**
     * Binds the annotated views after the superclass has set up the activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Cancels any running compression and dismisses the loading and type dialogs so their windows
     * do not outlive the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        VideoCompressor.cancel(compressTaskId);
        LoadingDialogs.dismissLoading();
        if (pickTypeDialog != null){
            pickTypeDialog.dismiss();
            pickTypeDialog = null;
        }
    }

    /**
     * Failed requests only dismiss the loading dialog, so the screen is not left blocked.
     */
    @Override
    public void onError() {
        LoadingDialogs.dismissLoading();
    }


    /**
     * type 1 fills the internal deworm brands and any other type the external ones; failed
     * responses change nothing.
     */
    @Override
    public void onVaccinePageLoaded(BaseResponse<List<VaccineList>> response, int type) {
        if (response.isSuccess()) {
            List<VaccineList> vaccineLists = response.getData();
            if (type == 1) {
                internalVaccineList = vaccineLists;
            } else {
                externalVaccineList = vaccineLists;
            }
        }
    }

}
