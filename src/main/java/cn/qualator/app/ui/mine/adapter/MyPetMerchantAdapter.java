/*
 * Binds pet cards that show an avatar, a shortened name, a category and an age computed from the
 * birth date. A row flagged isAdd is an add placeholder: it shows the add image, hides the avatar
 * while keeping its space, blanks both texts and hides the age. formatAge turns the birth time
 * into years, months and days. It borrows from months and years when today's day or month is
 * earlier than the birth day or month.
 */
package cn.qualator.app.ui.mine.adapter;

import app.util.FormatUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.PetFile;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundImageView;

import java.util.Calendar;
import java.util.Date;

public class MyPetMerchantAdapter extends BaseQuickAdapter<PetFile, BaseViewHolder> {

    private Context context;

    public MyPetMerchantAdapter(Context context) {
        super(R.layout.item_my_pet_merchant,null);
        this.context = context;
    }

    /**
     * e.g. today is the 5th, the birth was on the 20th two months earlier, and the previous month
     * has 30 days. Days 5 - 20 = -15 become 15 after borrowing and months drop from 2 to 1, giving
     * "1个月15天".
     */
    private String formatAge(long millis) {
        // 创建 Calendar 实例，并设置为当前时间
        Calendar today = Calendar.getInstance();
        int todayYear = today.get(Calendar.YEAR);
        int todayMonth = today.get(Calendar.MONTH) + 1; // 月份是从0开始的
        int todayDay = today.get(Calendar.DAY_OF_MONTH);

        // 设置出生日期
        Calendar birth = Calendar.getInstance();
        birth.setTime(new Date(millis));
        int birthYear = birth.get(Calendar.YEAR);
        int birthMonth = birth.get(Calendar.MONTH) + 1; // 月份是从0开始的
        int birthDay = birth.get(Calendar.DAY_OF_MONTH);

        // 计算年龄
        int ageYears = todayYear - birthYear;
        int ageMonths = todayMonth - birthMonth;
        int ageDays = todayDay - birthDay;

        // 如果今天的天数小于出生的天数，需要从总天数中借一个月的天数
        if (ageDays < 0) {
            ageMonths--;
            today.add(Calendar.MONTH, -1); // 将今天调整到上个月
            // Adds the length of the month before the current one, but never less than birthDay,
            // so ageDays can't stay negative when that month is shorter, e.g. for a birth on the
            // 31st after a 30-day month.
            ageDays += Math.max(today.getActualMaximum(Calendar.DAY_OF_MONTH), birthDay); // 加上该月的天数
        }

        // 如果今天的月份小于出生月份，需要从总月数中借一年的月数
        if (ageMonths < 0) {
            // e.g. a month difference of -3 becomes 9, and a year is taken off.
            ageMonths += 12;
            ageMonths = ageMonths % 12;
            ageYears--;
        }

        StringBuilder stringBuilder = new StringBuilder();

        // Zero parts are skipped, e.g. 1 year, 0 months and 3 days prints "1岁3天".
        if(ageYears > 0){
            stringBuilder.append(ageYears + "岁");
        }

        if(ageMonths > 0){
            stringBuilder.append(ageMonths + "个月");
        }

        if(ageDays > 0){
            stringBuilder.append(ageDays + "天");
        }

        // A birth date of today gives "0天" instead of an empty string.
        if(ageYears == 0 && ageMonths == 0 && ageDays == 0){
            stringBuilder.append("0天");
        }

        return stringBuilder.toString();
    }

    @Override
    protected void convert(BaseViewHolder helper, PetFile item) {

        RoundImageView imgPet = helper.getView(R.id.img_pet);
        ImageView imgGrey = helper.getView(R.id.img_add);
        TextView txtAge = helper.getView(R.id.txt_pet_age);

        if(item.isAdd()){
            imgGrey.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the avatar's layout space, so the placeholder card keeps its size.
            imgPet.setVisibility(View.INVISIBLE);
            helper.setText(R.id.txt_pet_name, "");
            helper.setText(R.id.txt_category_name, "");
            txtAge.setVisibility(View.GONE);
        }
        else {

            imgGrey.setVisibility(View.INVISIBLE);
            imgPet.setVisibility(View.VISIBLE);

            imgPet.setStrokeColor(ContextCompat.getColor(this.context, R.color.color_E7E7E7));

            String petName = item.getName();

            // Names longer than 5 characters show their first 4 characters followed by "...";
            // names of 5 characters or fewer show in full.
            if(!TextUtils.isEmpty(item.getName()) && item.getName().length() > 5){
                petName = item.getName().substring(0,4) + "...";
            }

            helper.setText(R.id.txt_pet_name,petName);

            helper.setText(R.id.txt_category_name,item.getThirdCategoryName());

            ImageLoader.loadImage(this.context,item.getAvatar(),imgPet,0);

            if(!TextUtils.isEmpty(item.getBirthdate())){

                // Parses the birth date with FormatUtils pattern code 4 into milliseconds for
                // formatAge.
                long birthMillis = FormatUtils.parseDate(item.getBirthdate(),4);

                txtAge.setText(formatAge(birthMillis));
                txtAge.setVisibility(View.VISIBLE);
            }
            else{
                txtAge.setVisibility(View.GONE);
            }
        }
    }
}
