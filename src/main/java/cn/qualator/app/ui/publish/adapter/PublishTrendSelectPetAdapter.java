package cn.qualator.app.ui.publish.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.util.FormatUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.ProductPet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Calendar;
import java.util.Date;

public class PublishTrendSelectPetAdapter extends BaseQuickAdapter<ProductPet, BaseViewHolder> {
    private Context context;
    /**
     * -1 means no row is selected.
     */
    private int selectedPosition = -1;//选中的位置

    public PublishTrendSelectPetAdapter(Context context) {
        super(R.layout.item_pubish_trend_select_pet, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProductPet item) {
        ProductPet.PetCategory category = item.getCategory();
        // Descriptions longer than 9 characters show their first 9 plus "...", so a 12-character
        // description becomes 9 characters and "...".
        helper.setText(R.id.txt_pet_name, !TextUtils.isEmpty(item.getDesc()) && item.getDesc().length() > 9 ? item.getDesc().substring(0, 9) + "..." : item.getDesc());
        //爱宠年龄
        String petBirthdate = item.getBirthdate();
        // Pets without a birth date show "--".
        String age = !TextUtils.isEmpty(petBirthdate) ? formatAge(FormatUtils.parseDate(petBirthdate, 4)) : "--";
        helper.setText(R.id.txt_time, age);
        if (category != null) {
            helper.setText(R.id.txt_pet_type, category.name);
        } else {
            helper.setText(R.id.txt_pet_type, "");
        }
        //选中图标
        ImageView imgCheck = helper.getView(R.id.img_check);
        // Binding writes the select flag into the item; setSelectedPosition also updates the flag
        // of every item, bound or not.
        if (selectedPosition == helper.getLayoutPosition()) {// 选中位置显示选中图标
            imgCheck.setVisibility(View.VISIBLE);
            item.setSelect(true);
        } else {
            imgCheck.setVisibility(View.INVISIBLE);
            item.setSelect(false);
        }
    }

    /**
     * 根据出生日期计算年龄
     */
    private String formatAge(long mills) {
        // Borrows a month when the day difference is negative, and a year when the month
        // difference is. Example: born on the 20th, today the 5th: dd is -15, mm drops by one, and
        // dd gains the day count of the month before the current month, so 31 gives 16.
        final Calendar now = Calendar.getInstance();
        int nowY = now.get(Calendar.YEAR);
        int nowM = now.get(Calendar.MONTH) + 1;
        int nowD = now.get(Calendar.DAY_OF_MONTH);
        Date birthDate = new Date(mills);
        now.setTime(birthDate);
        int birY = now.get(Calendar.YEAR);
        int birM = now.get(Calendar.MONTH) + 1;
        int birD = now.get(Calendar.DAY_OF_MONTH);

        int dd = nowD - birD;
        int mm = nowM - birM;
        int yy = nowY - birY;
        if (dd < 0) {
            mm = mm - 1;
            // now is moved to the month before the current month, so the days added are that
            // month's length, or the birth day when it is larger.
            now.set(nowY, nowM - 2, 1);
            dd = dd + Math.max(now.getActualMaximum(Calendar.DAY_OF_MONTH), birD);
        }
        // Example: birth month 10 and current month 3 give mm -7, shown as 5 months with one year
        // fewer.
        if (mm < 0) {
            mm = (mm + 12) % 12;
            yy--;
        }
        StringBuilder sb = new StringBuilder();
        if (yy > 0) {
            sb.append(yy + "岁");
        }
        if (mm > 0) {
            sb.append(mm + "个月");
        }
        if (dd > 0) {
            sb.append(dd + "天");
        }
        // When every part is zero or less, such as a birth date of today, the text is "1天".
        if (TextUtils.isEmpty(sb.toString())) {
            return "1天";
        } else {
            return sb.toString();
        }
    }

    //设置选中的位置
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setSelect(i + getHeaderLayoutCount() == position);
        }
        // Rebinds all rows so the old selection clears.
        notifyDataSetChanged();
    }


}
