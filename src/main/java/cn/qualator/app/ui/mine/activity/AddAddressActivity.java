/*
 * Lets the user enter a new delivery address, or edit or delete one passed in through newIntent,
 * and sends the result to AddressPresenter. initView reads the intent extras, fills the form when
 * an address is given, and posts message 1 to messageHandler. That message starts one background
 * thread that parses the area JSON asset and posts message 2 back, which stores the provinces and
 * sets areaDataLoaded so showAreaPicker can open. Picking a region stores names and ids that the
 * save click sends once every input passes its check. Presenter results arrive through the three
 * ResultView callbacks, which close the screen on success.
 */
package cn.qualator.app.ui.mine.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.AppUtils;
import app.util.AreaJsonParser;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.dialog.SelectAddressDialog;
import cn.qualator.app.model.bean.Address;
import cn.qualator.app.model.bean.NewAreaBean;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.presenter.AddressPresenter;
import cn.qualator.app.ui.view.ResultView;

import java.util.ArrayList;
import java.util.List;

public class AddAddressActivity extends BaseActivity<AddressPresenter> implements ResultView {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_detail_address)
    EditText editDetailAddress;
    @BindView(R.id.txt_select_address)
    TextView txtSelectAddress;
    @BindView(R.id.img_default)
    ImageView imgDefault;
    @BindView(R.id.txt_right_title)
    TextView txtRightTitle;
    /**
     * Null when adding. When set from the "address" extra, the title changes, the delete action is
     * shown and save calls updateAddress instead of addAddress.
     */
    private Address editingAddress;
    private List<NewAreaBean> provinces = new ArrayList<>();
    /**
     * Filled by loadAreaData on the worker thread with one list per province, holding that
     * province's cities in asset order. areaLists adds one more level: the areas of each city.
     */
    private ArrayList<ArrayList<NewAreaBean.CityBean>> cityLists = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<NewAreaBean.CityBean.Area>>> areaLists = new ArrayList<>();
    /**
     * Written only by message 2 on the handler's thread. showAreaPicker returns early while it is
     * false.
     */
    private boolean areaDataLoaded = false;
    private int selectedIndex = 0;
    private boolean isDefault = false;
    /**
     * Names and ids of the picked region, set only by onAreaPicked and passed as they are to
     * addAddress or updateAddress. Before any pick they are null and 0.
     */
    private String provinceName, cityName, areaName;
    private long provinceId, cityId, areaId;
    /**
     * Read from the intent in initView, defaulting to 1, and passed unchanged to the presenter.
     */
    private int category;
    private CustomRoundDialog deleteDialog;
    private Thread areaLoadThread;
    private Dialog areaPickerDialog;
    /**
     * Created with the activity on the main thread, so messages are handled there. Message 1
     * starts the loader thread at most once, because areaLoadThread is checked for null. Message 2
     * carries the parsed province list back from that thread.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    if (areaLoadThread == null) {
                        areaLoadThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                loadAreaData();
                            }
                        });
                        areaLoadThread.start();
                    }
                    break;
                }
                case 2: {
                    // Assigning here, on the handler's thread, means the picker only reads
                    // provinces after parsing has finished.
                    provinces = (List<NewAreaBean>) msg.obj;
                    areaDataLoaded = true;
                    break;
                }
                default:
                    break;
            }
        }
    };

    private void showDeleteDialog() {
        // The dialog is built once and reused. Both listeners are set again on each show, and the
        // confirm listener reads editingAddress at click time.
        if (deleteDialog == null) {
            deleteDialog = new CustomRoundDialog(this, 2);
        }
        deleteDialog.setTitleText("确定要删除该地址吗？");
        deleteDialog.setTitleGravity(3);
        deleteDialog.setConfirmButton("删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm sends the delete only in edit mode, and the dialog closes either way.
                // The outcome comes back through showFirstResult.
                if (editingAddress != null) {
                    presenter.deleteAddress(editingAddress.getId());
                }
                deleteDialog.dismiss();
            }
        });
        deleteDialog.setCancelButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }

    /**
     * A null address opens the screen in add mode. The category is handed back to the presenter on
     * save.
     */
    public static Intent newIntent(Context context, Address address, int category) {
        Intent intent = new Intent(context, AddAddressActivity.class);
        intent.putExtra("address", address);
        intent.putExtra("category", category);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText(R.string.mine_add_receipt_address);
        // 1 is used when the caller passed no category.
        category = getIntent().getIntExtra("category", 1);
        editingAddress = (Address) getIntent().getSerializableExtra("address");
        // Area loading starts in both add and edit mode, before the form is filled.
        messageHandler.sendEmptyMessage(1);
        if (editingAddress != null) {
            txtTitle.setText(R.string.mine_edit_receipt_address);
            txtRightTitle.setText("删除");
            txtRightTitle.setVisibility(View.VISIBLE);
            editName.setText(editingAddress.getContact());
            editPhone.setText(editingAddress.getMobile());
            // Joins the three names with single spaces, the same format as onAreaPicked, so the
            // non-empty region check on save passes for an existing address.
            txtSelectAddress.setText(editingAddress.getProvince_name() + " " + editingAddress.getCity_name() + " " + editingAddress.getArea_name());
            editDetailAddress.setText(editingAddress.getDetail_address());
            // Keeps the flag in step with the icon, so a later tap flips from the stored value.
            isDefault = editingAddress.isIs_default();
            imgDefault.setImageResource(editingAddress.isIs_default() ? R.drawable.icon_selected : R.drawable.icon_unselected);
        } else {
            txtTitle.setText(R.string.mine_add_receipt_address);
        }
    }

    @OnClick({R.id.img_back, R.id.txt_select_address, R.id.img_default, R.id.txt_right_title, R.id.txt_save_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_select_address:
                showAreaPicker();
                break;
            case R.id.img_default:
                isDefault = !isDefault;
                imgDefault.setImageResource(isDefault ? R.drawable.icon_selected : R.drawable.icon_unselected);
                break;
            case R.id.txt_right_title:
                showDeleteDialog();
                break;
            case R.id.txt_save_address:
                // Checks run in order and only the first failure is toasted. The phone must be
                // exactly 11 characters, so "1380013800" (10) is rejected like an empty field.
                // Name and detail are checked before trimming but sent trimmed.
                if (TextUtils.isEmpty(editName.getText().toString())) {
                    AppUtils.showToast("请输入姓名");
                } else if (TextUtils.isEmpty(editPhone.getText().toString()) || editPhone.getText().toString().length() != 11) {
                    AppUtils.showToast("请输入手机号");
                } else if (TextUtils.isEmpty(txtSelectAddress.getText().toString())) {
                    AppUtils.showToast("请选择所在区域");
                } else if (TextUtils.isEmpty(editDetailAddress.getText().toString())) {
                    AppUtils.showToast("请填写详细地址");
                } else {
                    // The region values sent here are those stored by the latest onAreaPicked
                    // call. The phone is sent untrimmed.
                    if (editingAddress == null) {
                        presenter.addAddress(category, editName.getText().toString().trim(), editPhone.getText().toString(), provinceId, provinceName,
                                cityId, cityName, areaId, areaName, editDetailAddress.getText().toString().trim(), isDefault, "");
                    } else {
                        presenter.updateAddress(category, editingAddress.getId(), editName.getText().toString().trim(),
                                editPhone.getText().toString(), provinceId, provinceName, cityId, cityName, areaId, areaName,
                                editDetailAddress.getText().toString().trim(), isDefault, "");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // AddAddressActivity_ViewBinding, after super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the picker keeps its window from outliving the destroyed activity.
        if (areaPickerDialog != null) {
            areaPickerDialog.dismiss();
            areaPickerDialog = null;
        }
        // Clearing the field does not stop a load in progress. Removing queued messages below
        // keeps a pending message 1 or 2 from being handled after destroy.
        if (areaLoadThread != null) {
            areaLoadThread = null;
        }
        messageHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Runs on the worker thread. It parses the asset into provinces, then copies each province's
     * cities and each city's areas, so the areas of province i, city j are
     * areaLists.get(i).get(j). The provinces field is not touched here; the list goes to the main
     * thread in message 2.
     */
    private void loadAreaData() {
        AreaJsonParser parser = new AreaJsonParser();
        List<NewAreaBean> list = parser.parseAreas(parser.readJsonFromAssets(AddAddressActivity.this, "area_format_user.json"));
        ArrayList<NewAreaBean.CityBean> cityBeans;
        ArrayList<ArrayList<NewAreaBean.CityBean.Area>> areaBeans;
        List<NewAreaBean.CityBean> cities;
        for (int i=0;i<list.size();i++) {
            cityBeans = new ArrayList<>();
            areaBeans = new ArrayList<>();
            cities = list.get(i).getChilds();
            for (int j=0;j<cities.size();j++) {
                cityBeans.add(cities.get(j));
                ArrayList<NewAreaBean.CityBean.Area> areas = new ArrayList<>();
                areas.addAll(list.get(i).getChilds().get(j).getChilds());
                areaBeans.add(areas);
            }
            cityLists.add(cityBeans);
            areaLists.add(areaBeans);
        }
        // obtainMessage puts the list in msg.obj, which case 2 casts back.
        messageHandler.obtainMessage(2, list).sendToTarget();
    }

    /**
     * The dialog argument is not used. The names are joined with spaces into the label that the
     * save check requires to be non-empty.
     */
    private void onAreaPicked(Dialog dialog, NewAreaBean province, NewAreaBean.CityBean city, NewAreaBean.CityBean.Area area) {
        provinceName = province.getExt_name();
        provinceId = province.getId();
        cityName = city.getExt_name();
        cityId = city.getId();
        areaName = area.getExt_name();
        areaId = area.getId();
        txtSelectAddress.setText(provinceName + " " + cityName + " " + areaName);
    }

    private void showAreaPicker() {
        // Does nothing until the area data has loaded. A new dialog is built on each
        // click, and only the latest is kept.
        if (!areaDataLoaded) {
            return;
        }
        // The listener forwards the three selected levels to onAreaPicked.
        areaPickerDialog = SelectAddressDialog.create(this, provinces)
                .setOnSelectListener((dialog, province, city, area) -> onAreaPicked(dialog, province, city, area))
                .build();
    }

    @Override
    public void showFirstResult(BaseResponse response) {
        // Result of a delete. Success shows a toast and closes the screen; failure shows the
        // server's message and keeps the screen.
        if (response.isSuccess()) {
            AppUtils.showToast("删除成功");
            finish();
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void showSecondResult(BaseResponse response) {
        // Success closes the screen. Failure shows the server's message and keeps the form so the
        // user can retry.
        if (response.isSuccess()) {
            finish();
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    protected AddressPresenter createPresenter() {
        // The presenter receives this activity as its ResultView.
        return new AddressPresenter(this);
    }

    @Override
    public void showThirdResult(BaseResponse response) {
        // Same handling as showSecondResult: close on success, otherwise toast the server's
        // message.
        if (response.isSuccess()) {
            finish();
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }
}
