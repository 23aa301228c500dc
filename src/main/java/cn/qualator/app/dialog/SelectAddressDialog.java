/*
 * Shows a bottom sheet, full width and half height, for picking a province, then a city in it,
 * then an area in that city, from the NewAreaBean list passed to create. One RecyclerView and
 * adapter serve all three steps: level records which step the list shows, and each item click
 * loads the next level's names. A third click reports all three picks to the listener and
 * dismisses. The province and city tabs in the header step back and drop the deeper picks. The
 * constructor fills the list with province names at once, and build shows the dialog before
 * binding the handlers.
 */
package cn.qualator.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.NewAreaBean;
import cn.qualator.app.ui.mine.adapter.SelectAddressAdapter;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地址弹窗
 */
public class SelectAddressDialog implements View.OnClickListener {

    private Dialog dialog;
    private Context context;
    private View view;
    private TextView cancelButton;
    private RelativeLayout provinceLayout;
    private RelativeLayout cityLayout;
    private RelativeLayout areaLayout;
    private TextView provinceText;
    private TextView cityText;
    private TextView areaText;
    private View provinceLine;
    private View cityLine;
    private View areaLine;
    private RecyclerView addressList;
    private SelectAddressAdapter adapter;
    private OnAddressSelectListener listener;

    /**
     * Item positions index this list and its child lists directly, so the name lists must keep the
     * same order as the beans they came from.
     */
    private List<NewAreaBean> provinces;
    private List<String> provinceNames = new ArrayList<>();
    /**
     * cityNames and areaNames are filled as picks are made and emptied when a header tab steps
     * back; their positions match the children of province and city.
     */
    private List<String> cityNames = new ArrayList<>();
    private List<String> areaNames = new ArrayList<>();
    private int level = 1;  //1:选择省  2:选择市  3:选择地区
    /**
     * Positions picked at each level, kept so a header tap can re-highlight and scroll to the
     * earlier choice.
     */
    private int provinceIndex, cityIndex, areaIndex;
    private NewAreaBean.CityBean.Area area;
    private NewAreaBean.CityBean city;
    private NewAreaBean province;

    private SelectAddressDialog(Context context, List<NewAreaBean> provinces) {
        this.context = context;
        this.provinces = provinces;
        this.view = LayoutInflater.from(context).inflate(R.layout.dialog_select_address, null);
        this.cancelButton = (TextView) view.findViewById(R.id.txt_cancel);
        this.provinceLayout = (RelativeLayout) view.findViewById(R.id.rl_province);
        this.cityLayout = (RelativeLayout) view.findViewById(R.id.rl_city);
        this.areaLayout = (RelativeLayout) view.findViewById(R.id.rl_area);
        this.provinceText = (TextView) view.findViewById(R.id.txt_province);
        this.cityText = (TextView) view.findViewById(R.id.txt_city);
        this.areaText = (TextView) view.findViewById(R.id.txt_area);
        this.provinceLine = view.findViewById(R.id.province_line);
        this.cityLine = view.findViewById(R.id.city_line);
        this.areaLine = view.findViewById(R.id.area_line);
        this.addressList = (RecyclerView) view.findViewById(R.id.recyclerView);
        this.addressList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        this.addressList.addItemDecoration(new SpaceItemDecoration(context, 0, 0, 0, 0, 0));
        this.adapter = new SelectAddressAdapter(context);
        this.adapter.setHasStableIds(true);
        this.addressList.setAdapter(this.adapter);
        // Names are copied in list order, so a clicked position maps straight back to
        // provinces.get(position); tapping row 2 selects the third bean.
        for (NewAreaBean bean : this.provinces) {
            this.provinceNames.add(bean.getExt_name());
        }
        this.adapter.setNewData(this.provinceNames);
    }

    public static SelectAddressDialog create(Context context, List<NewAreaBean> provinces) {
        return new SelectAddressDialog(context, provinces);
    }

    private void bindClickListeners() {
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        this.provinceLayout.setOnClickListener(this);
        this.cityLayout.setOnClickListener(this);
        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // At level 1 the position picks from provinces; position 0, for example, sets
                // province to the first bean, shows the city tab and fills cityNames with that
                // province's children.
                if (level == 1) {     //当前选择省级数据
                    level = 2;
                    provinceIndex = position;
                    cityLayout.setVisibility(View.VISIBLE);
                    provinceLine.setVisibility(View.GONE);
                    province = provinces.get(position);
                    provinceText.setText(province.getExt_name());
                    // Appends without clearing. Level 1 is only reached at start, when the list is
                    // empty, or through the province tab, which clears it, so the list holds one
                    // province's cities.
                    for (NewAreaBean.CityBean areaBean : province.getChilds()) {
                        cityNames.add(areaBean.getExt_name());
                    }
                    // Passes the new level and -1 for both positions, whereas the header taps pass
                    // the saved provinceIndex or cityIndex.
                    SelectAddressDialog.this.adapter.setSelection(level, -1, -1);
                    SelectAddressDialog.this.adapter.setNewData(cityNames);
                } else if (level == 2) {        //当前选择市级数据
                    level = 3;
                    cityIndex = position;
                    areaLayout.setVisibility(View.VISIBLE);
                    cityLine.setVisibility(View.GONE);
                    city = province.getChilds().get(position);
                    cityText.setText(city.getExt_name());
                    for (NewAreaBean.CityBean.Area area : city.getChilds()) {
                        areaNames.add(area.getExt_name());
                    }
                    SelectAddressDialog.this.adapter.setSelection(level, -1, -1);
                    SelectAddressDialog.this.adapter.setNewData(areaNames);
                } else if (level == 3) {  //当前选择地区数据
                    level = 3;
                    areaIndex = position;
                    areaLine.setVisibility(View.GONE);
                    area = city.getChilds().get(position);
                    areaText.setText(area.getExt_name());
                    listener.onSelect(dialog, province, city, area);
                    dialog.dismiss();
                }
            }
        });
    }

    public SelectAddressDialog setOnSelectListener(OnAddressSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_province: //点击省
                // Going back to provinces shows the province list again with provinceIndex
                // highlighted and scrolled into view, and resets the city tab to its prompt while
                // dropping city and area. province itself stays until a new pick replaces it.
                level = 1;
                if (provinceNames != null && provinceNames.size() > 0) {
                    adapter.setSelection(level, provinceIndex, -1);
                    adapter.setNewData(provinceNames);
                    addressList.scrollToPosition(provinceIndex);
                }
                cityLayout.setVisibility(View.VISIBLE);
                cityLine.setVisibility(View.VISIBLE);
                cityText.setText("请选择");
                areaLayout.setVisibility(View.GONE);
                city = null;
                area = null;
                cityNames.clear();
                areaNames.clear();
                break;
            case R.id.rl_city://点击市
                // cityNames is never null. It is empty while no province is picked, and then
                // nothing changes.
                if (cityNames == null || cityNames.size() == 0) {
                    break;
                }
                // Returning to cities shows cityNames again, with cityIndex passed as
                // setSelection's third argument rather than the second used for provinces, and
                // resets only the area step.
                level = 2;
                if (cityNames != null && cityNames.size() > 0) {
                    adapter.setSelection(level, -1, cityIndex);
                    adapter.setNewData(cityNames);
                    addressList.scrollToPosition(cityIndex);
                }
                areaLayout.setVisibility(View.VISIBLE);
                areaLine.setVisibility(View.VISIBLE);
                areaText.setText("请选择");
                area = null;
                areaNames.clear();
                break;
        }
    }

    public Dialog build() {
        dialog = DialogBuilder.create(context)
                .setCancelable(true)
                .setWidthRatio(1f)
                .setHeightRatio(0.5f)
                .setCanceledOnTouchOutside(false)
                .setGravity(Gravity.BOTTOM)
                .show(view);
        bindClickListeners();
        return dialog;
    }

    /**
     * Receives the dialog and the three chosen beans; each was assigned from its list at the level
     * the user passed through on the way to this call.
     */
    public interface OnAddressSelectListener {
        void onSelect(Dialog dialog, NewAreaBean province, NewAreaBean.CityBean city, NewAreaBean.CityBean.Area area);
    }
}
