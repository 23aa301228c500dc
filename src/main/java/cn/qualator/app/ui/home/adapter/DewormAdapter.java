/*
 * Shows deworming records as item_deworm rows. Each row pairs a checkbox, labelled with the
 * record's type, with the date and name of the record's nested Vaccine. The library reuses row
 * views when it calls convert, so both branches set every text view again.
 */
package cn.qualator.app.ui.home.adapter;

import android.content.Context;
import android.widget.CheckBox;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Deworm;
import cn.qualator.app.model.bean.Vaccine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DewormAdapter extends BaseQuickAdapter<Deworm, BaseViewHolder> {

    private Context context;

    public DewormAdapter(Context context) {
        super(R.layout.item_deworm, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, Deworm vaccine) {
        CheckBox checkBox = holder.getView(R.id.checkbox_deworming);
        // Every row is shown ticked; the record itself never sets the checkbox.
        checkBox.setChecked(true);
        checkBox.setText(vaccine.getVaccineType());
        // Date and name are set only when the nested Vaccine exists; otherwise those views are
        // cleared.
        Vaccine vaccineDate = vaccine.getVaccine();
        if (vaccineDate != null) {
            holder.setText(R.id.txt_stitch_time, vaccineDate.getDate());
            holder.setText(R.id.txt_name, vaccineDate.getName());
        } else {
            holder.setText(R.id.txt_stitch_time, "");
            holder.setText(R.id.txt_name, "");
        }
    }
}
