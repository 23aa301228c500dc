/*
 * Lets the user edit their profile: avatar, nickname, region and a description. On start it asks
 * the presenter for the current profile, and through the handler it parses the bundled region list
 * on a background thread; the region picker only opens once that parse has posted back to the main
 * thread. Picking a photo goes through a permission request and a single-photo album, then the
 * file is uploaded, and the returned URL becomes the avatar that confirm submits with the other
 * fields. Three text watchers keep confirm enabled only while nickname, region and description are
 * all non-blank, and a successful save closes the screen.
 */
package cn.qualator.app.ui.mine.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.AreaJsonParser;
import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.dialog.PhotoSelectDialog;
import cn.qualator.app.listener.UploadListener;
import cn.qualator.app.model.bean.NewAreaBean;
import cn.qualator.app.model.bean.UploadPath;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.presenter.ProfilePresenter;
import cn.qualator.app.ui.view.UploadUserView;
import cn.qualator.app.utils.glide.GlideEngine;
import cn.qualator.app.utils.glide.ImageLoader;

import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundTextView;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.huantansheng.easyphotos.callback.SelectCallback;

import java.util.ArrayList;
import java.util.List;

public class EditUserInfoActivity extends BaseActivity<ProfilePresenter> implements UploadUserView {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.edit_nickname)
    EditText editNickname;
    @BindView(R.id.txt_confirm)
    RoundTextView txtConfirm;
    @BindView(R.id.txt_area)
    TextView txtArea;
    @BindView(R.id.edit_profile)
    EditText editProfile;
    @BindView(R.id.img_head)
    RoundImageView imgHead;
    /**
     * Camera and storage permissions requested by pickPhoto before the album is opened.
     */
    private String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * URL of the avatar to save. It is seeded from the loaded profile in showUsers and replaced by
     * the upload result in showUploadPaths; confirm refuses to submit while it is empty.
     */
    private String avatarUrl;
    /**
     * Parsed provinces, filled by loadAreaData on the background thread; index i here matches
     * index i in provinceNames, cityBeans and cityNames.
     */
    private List<NewAreaBean> provinces = new ArrayList<>();
    private List<String> provinceNames = new ArrayList<>();
    /**
     * Per-province city lists: cityBeans.get(p).get(c) is city c of province p, and its name sits
     * at cityNames.get(p).get(c).
     */
    private ArrayList<ArrayList<NewAreaBean.CityBean>> cityBeans = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    /**
     * Per-province, per-city district lists; areaNames has the same shape, but loadAreaData leaves
     * its innermost lists empty.
     */
    private ArrayList<ArrayList<ArrayList<NewAreaBean.CityBean.Area>>> areaBeans = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areaNames = new ArrayList<>();

    private OptionsPickerView areaPicker;
    /**
     * Set on the main thread by handler message 2 once loadAreaData has finished; the region field
     * ignores taps until then.
     */
    private boolean areaLoaded = false;
    /**
     * Paths from the latest album result; only the first entry is used.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();
    private String selectedPath;


    /**
     * The intent carries no extras; everything shown is loaded by the screen itself.
     */
    public static Intent createIntent(Context c) {
        return new Intent(c, EditUserInfoActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_user_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the onClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText(R.string.group_edit_info);
        // Message 1 starts the background parse of the region list; see the handler below.
        handler.sendEmptyMessage(1);
        // Confirm starts disabled. It is enabled by the text watchers or by showUsers.
        txtConfirm.setBackgroundColor(ContextCompat.getColor(this, R.color.color_00_50));
        txtConfirm.setEnabled(false);
    }

    @Override
    public void initListener() {
        super.initListener();
        editNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Confirm is enabled only when all three fields are non-empty after trimming, so a
                // nickname of just spaces disables it. The avatar is not part of this check. The
                // same rule sits in all three watchers so an edit to any field re-evaluates all of
                // them.
                if (!TextUtils.isEmpty(editNickname.getText().toString().trim())
                        && !TextUtils.isEmpty(txtArea.getText().toString().trim())
                        && !TextUtils.isEmpty(editProfile.getText().toString().trim())) {
                    txtConfirm.setBackgroundColor(ContextCompat.getColor(EditUserInfoActivity.this, R.color.black));
                    txtConfirm.setEnabled(true);
                } else {
                    txtConfirm.setBackgroundColor(ContextCompat.getColor(EditUserInfoActivity.this, R.color.color_00_50));
                    txtConfirm.setEnabled(false);
                }
            }
        });

        txtArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same three-field check; it also fires when the picker writes the region text and
                // when showUsers sets it.
                if (!TextUtils.isEmpty(editNickname.getText().toString().trim())
                        && !TextUtils.isEmpty(txtArea.getText().toString().trim())
                        && !TextUtils.isEmpty(editProfile.getText().toString().trim())) {
                    txtConfirm.setBackgroundColor(ContextCompat.getColor(EditUserInfoActivity.this, R.color.black));
                    txtConfirm.setEnabled(true);
                } else {
                    txtConfirm.setBackgroundColor(ContextCompat.getColor(EditUserInfoActivity.this, R.color.color_00_50));
                    txtConfirm.setEnabled(false);
                }
            }
        });

        editProfile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same check again, run on edits to the description.
                if (!TextUtils.isEmpty(editNickname.getText().toString().trim())
                        && !TextUtils.isEmpty(txtArea.getText().toString().trim())
                        && !TextUtils.isEmpty(editProfile.getText().toString().trim())) {
                    txtConfirm.setBackgroundColor(ContextCompat.getColor(EditUserInfoActivity.this, R.color.black));
                    txtConfirm.setEnabled(true);
                } else {
                    txtConfirm.setBackgroundColor(ContextCompat.getColor(EditUserInfoActivity.this, R.color.color_00_50));
                    txtConfirm.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The result arrives in showUsers, which fills the fields and enables confirm.
        presenter.fetchUsers();
    }

    @OnClick({R.id.img_back, R.id.txt_confirm, R.id.txt_area, R.id.img_head})
    public void onClick(View view) {
        // Message for the first failed check; stays empty when every check passes.
        String msg = "";
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_confirm:
                // Checks run in order and only the first failure is shown. For example, with no
                // avatar URL the avatar message appears even if nickname and region are also
                // empty. The description is not required here.
                if (TextUtils.isEmpty(avatarUrl)) {
                    msg = "请上传头像";
                } else if (TextUtils.isEmpty(editNickname.getText().toString())) {
                    msg = "请填写昵称";
                } else if (TextUtils.isEmpty(txtArea.getText().toString())) {
                    msg = "请选择地区";
                } else {
                    // All checks passed: submits the trimmed nickname plus region and description
                    // as shown, and the result comes back in showUploadResult. This break skips
                    // the toast below.
                    presenter.updateProfile(avatarUrl, editNickname.getText().toString().trim(), txtArea.getText().toString(), editProfile.getText().toString());
                    break;
                }
                AppUtils.showToast(msg);
                break;
            case R.id.txt_area:
                // Taps that arrive before the region list has finished parsing do nothing.
                if (areaLoaded) {
                    showAreaPicker();
                    AppUtils.hideKeyboard(this);
                }
                break;
            case R.id.img_head:
                showAvatarDialog();
                break;
        }
    }

    @Override
    protected ProfilePresenter createPresenter() {
        return new ProfilePresenter(this);
    }

    /**
     * Thread running loadAreaData. It is non-null after the first message 1, so a repeated message
     * 1 starts no second thread.
     */
    private Thread loadThread;
    // what 1: start loading the area data in the background; what 2: area data is ready
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (loadThread == null) {
                        loadThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                loadAreaData();
                            }
                        });
                        loadThread.start();
                    }
                    break;
                case 2:
                    areaLoaded = true;
                    break;
            }
        }
    };

    /**
     * Reads area_format_user.json from assets, parses it into provinces and flattens it into the
     * parallel lists the picker uses. It runs on loadThread, so it touches no views and ends by
     * posting message 2. Example: if province 0 has three cities, one entry each is appended to
     * provinceNames, cityNames (three names), cityBeans (three beans), areaBeans (three district
     * lists) and areaNames (three empty lists).
     */
    private void loadAreaData() {
        AreaJsonParser ff = new AreaJsonParser();
        ArrayList<NewAreaBean> strings = ff.parseAreas(ff.readJsonFromAssets(this, "area_format_user.json"));
        // provinces is replaced outright, while every other list is appended to.
        provinces = strings;
        for (int index = 0; index < strings.size(); index++) {
            provinceNames.add(strings.get(index).getName()); // 遍历省份
            ArrayList<NewAreaBean.CityBean> cityList = new ArrayList<>(); // 该省的城市列表（第二级）
            ArrayList<String> city_names = new ArrayList<>();
            ArrayList<ArrayList<NewAreaBean.CityBean.Area>> areaList = new ArrayList<>(); // 该城市的所有地区列表
            ArrayList<ArrayList<String>> areaList02 = new ArrayList<>();
            List<NewAreaBean.CityBean> childs = strings.get(index).getChilds();
            for (int c = 0; c < childs.size(); c++) {//遍历该省份的所有城市
                city_names.add(childs.get(c).getName());
                cityList.add(childs.get(c));
                ArrayList<NewAreaBean.CityBean.Area> city_test = new ArrayList<>();
                ArrayList<String> city_test02 = new ArrayList<>();
                // Puts this city's districts into a new list, so areaBeans does not hold the
                // bean's own child list.
                city_test.addAll(strings.get(index).getChilds().get(c).getChilds());
                areaList.add(city_test);
                // Added in step with areaList so both keep one entry per city, though no names go
                // into it.
                areaList02.add(city_test02);
            }
            cityNames.add(city_names);
            cityBeans.add(cityList);
            areaBeans.add(areaList);
            areaNames.add(areaList02);
        }
        // Hands control back to the main thread, where message 2 sets areaLoaded.
        handler.sendEmptyMessage(2);
    }

    /**
     * Builds a new picker on every tap and writes the chosen province and city into the region
     * field, which in turn fires that field's watcher.
     */
    private void showAreaPicker() {
        //获取区域
        areaPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes provinces and options2 indexes that province's cities, matching
                // the lists given to setPicker; the size checks yield an empty name when a level
                // has no entries.
                String opt1Name = provinces.size() > 0 ? provinces.get(options1).getName() : "";
                String opt2Name = cityBeans.size() > 0
                        && cityBeans.get(options1).size() > 0 ?
                        cityBeans.get(options1).get(options2).getName() : "";
                // When the city name equals the province name only one is shown; otherwise both
                // are joined by a space, so province "A" and city "B" give "A B".
                if (opt1Name.equals(opt2Name)) {
                    txtArea.setText(opt1Name);
                } else {
                    txtArea.setText(opt1Name + " " + opt2Name);
                }
            }
        })
                .setTitleText("城市选择")
                .setTextColorCenter(ContextCompat.getColor(this, R.color.color_88A3CC))
                .setTextColorOut(ContextCompat.getColor(this, R.color.color_66))
                .setDividerColor(ContextCompat.getColor(this, R.color.color_E6E6E6))
                .setLineSpacingMultiplier(2f)
                .setOutSideCancelable(false)
                .setContentTextSize(14)
                .build();
        // Only province and city names are passed, so the picker has two columns.
        areaPicker.setPicker(provinceNames, cityNames);
        areaPicker.show();
    }

    /**
     * Opens the photo source dialog; its listener leads through onTakePhoto to pickPhoto.
     */
    private void showAvatarDialog() {
        PhotoSelectDialog.create(this)
                .setListener(dialog -> {
                    onTakePhoto(dialog);
                })
                .build();
    }

    private void onTakePhoto(Dialog dialog) {
        pickPhoto();
    }

    /**
     * Receives the album result. Only the first path is uploaded, and an empty result returns with
     * avatarUrl unchanged.
     */
    private SelectCallback photoCallback = new SelectCallback() {
        @Override
        public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean selectedOriginal) {
            selectedPaths.clear();
            selectedPaths.addAll(paths);
            if (selectedPaths == null || selectedPaths.size() == 0) return;
            selectedPath = selectedPaths.get(0);
            // The upload result arrives in showUploadPaths. avatarUrl stays unchanged until then.
            if (!TextUtils.isEmpty(selectedPath)) presenter.uploadAvatarFile(selectedPath);
        }
    };

    /**
     * The album opens only from onUploadStart, after the permission request; setCount(1) limits
     * the choice to one photo. Cancelling or denying permission does nothing.
     */
    private void pickPhoto() {//拍照
        requestPermissions(permissions, new UploadListener() {
            @Override
            public void onUploadStart() {
                com.huantansheng.easyphotos.EasyPhotos.createAlbum(EditUserInfoActivity.this, true, GlideEngine.getInstance())
                        .setCount(1)
                        .setPuzzleMenu(false)
                        .setCleanMenu(true)
                        .setGif(false)
                        .enableSingleCheckedBack(false)
                        .start(photoCallback);
            }

            @Override
            public void onUploadCancel() {

            }

            @Override
            public void onUploadFiles(String[] deniedPermissions) {

            }
        });
    }

    @Override
    public void showUsers(BaseResponse<List<UserBean>> data) {
        if (data.isSuccess()) {
            List<UserBean> da = data.getData();
            if (da != null && da.size() > 0) {
                UserBean userBean = da.get(0);
                if (userBean != null) {
                    // Seeding avatarUrl lets confirm succeed without a new upload.
                    avatarUrl = userBean.getAvatar();
                    txtArea.setText(userBean.getRegion());
                    editNickname.setText(userBean.getNickname());
                    editProfile.setText(userBean.getDesc());
                    ImageLoader.loadImage(this, avatarUrl, imgHead, R.drawable.icon_default_avatar);
                    txtConfirm.setBackgroundColor(ContextCompat.getColor(EditUserInfoActivity.this, R.color.black));
                    txtConfirm.setEnabled(true);
                }
            }
        }
    }

    @Override
    public void showUploadResult(BaseResponse data) {
        if (data.isSuccess()) {
            finish();
        }
    }

    @Override
    public void showUploadPaths(BaseResponse<List<UploadPath>> data) {
        if (data.isSuccess()) {
            List<UploadPath> info = data.getData();
            if (info != null && info.size() > 0) {
                avatarUrl = info.get(0).getFile_url();
                ImageLoader.loadImage(this, avatarUrl, imgHead, R.drawable.icon_default_avatar);
            }
        } else {
            AppUtils.showToast(data.getMsg());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (areaPicker != null) {
            areaPicker = null;
        }
        if (loadThread != null) {
            loadThread = null;
        }
        // Removes queued handler messages so a pending message 1 or 2 is not handled after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
