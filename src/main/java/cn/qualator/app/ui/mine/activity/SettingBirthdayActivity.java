/*
 * Lets the user edit a birthday, choose whether it is shown, and choose whether age or zodiac sign
 * is displayed, then sends all three to the presenter. initView fills the screen from the
 * UserProfile extra and builds a year-month-day wheel dialog once. Tapping the birthday row
 * reloads that dialog with the current text date, and the wheel's change listener keeps
 * selectedDate and the dialog's zodiac label in step. Confirm copies selectedDate into
 * txt_birth_date as yyyy-MM-dd, and save reads that text back, so the text view is the only record
 * of the chosen date. onSaveResult closes the screen only on success.
 */
package cn.qualator.app.ui.mine.activity;

import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.UserProfile;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mvp.presenter.SettingBirthdayPresenter;
import cn.qualator.app.ui.mvp.view.SettingBirthdayView;

import com.csdn.roundview.RoundLinearLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SettingBirthdayActivity extends BaseActivity<SettingBirthdayPresenter> implements SettingBirthdayView {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_right_title)
    TextView txt_right_title;
    @BindView(R.id.txt_birth_date)
    TextView txt_birth_date;
    @BindView(R.id.img_choose_1)
    ImageView img_choose_1;
    @BindView(R.id.img_choose_2)
    ImageView img_choose_2;
    @BindView(R.id.ll_choose)
    RoundLinearLayout ll_choose;
    @BindView(R.id.img_select)
    ImageView img_select;

    /**
     * Built once by initPicker and reused for every opening; the confirm and cancel handlers in
     * its custom layout refer back to this field.
     */
    private TimePickerView timePicker;
    /**
     * Last date reported by the wheel's change listener. It is reset to null each time the dialog
     * opens, so confirm only overwrites the shown date after the wheels have reported a date for
     * that opening.
     */
    private Date selectedDate;

    /**
     * Zodiac label inside the dialog's custom layout, assigned when that layout is inflated during
     * build; it stays null until then, which the change listener checks.
     */
    private TextView constellationText;
    /**
     * Whether the birthday is public; it defaults to true when no profile is passed and also
     * decides whether the age/zodiac choice row is visible.
     */
    private boolean birthdayShown=true;
    /**
     * 1 means age is shown and 2 means zodiac sign is shown; save turns it into two booleans, so
     * exactly one of them is true. It keeps the default 1 when the profile shows neither.
     */
    private int displayType=1;

    /**
     * Packs the profile as a Serializable extra under the key "userProfile", the same key initView
     * reads back.
     */
    public static Intent newBirthdayIntent(Context ctx, UserProfile userProfile) {
        Intent intent = new Intent(ctx, SettingBirthdayActivity.class);
        intent.putExtra("userProfile", userProfile);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_birthday;
    }

    @Override
    protected SettingBirthdayPresenter createPresenter() {
        return new SettingBirthdayPresenter(this);
    }

    /**
     * Formats with the pattern yyyy-MM-dd, so 15 June 1995 becomes "1995-06-15", the shape the
     * birthday row's click handler splits on '-'.
     */
    private String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("编辑生日");
        txt_right_title.setText("保存");
        txt_right_title.setTextColor(ContextCompat.getColor(this, R.color.color_6C90C7));
        txt_right_title.setVisibility(View.VISIBLE);
        // Without a profile, the views keep their layout defaults while birthdayShown stays true
        // and displayType stays 1.
        UserProfile profile=(UserProfile)getIntent().getSerializableExtra("userProfile");
        if(profile!=null) {
            txt_birth_date.setText(profile.getBirthday());
            birthdayShown=profile.isBirthdayShowed();
            if(birthdayShown){
                img_select.setImageResource(R.drawable.icon_selected);
                ll_choose.setVisibility(View.VISIBLE);
            }else{
                img_select.setImageResource(R.drawable.icon_unselected);
                ll_choose.setVisibility(View.GONE);
            }
            // Age takes precedence: if both flags are set, displayType becomes 1. If neither is
            // set, displayType keeps its default 1 and the check marks keep the layout's
            // visibility.
            if(profile.isAgeShowed()){
                displayType=1;
                img_choose_1.setVisibility(View.VISIBLE);
                img_choose_2.setVisibility(View.GONE);
            }else if(profile.isStarShowed()){
                displayType=2;
                img_choose_1.setVisibility(View.GONE);
                img_choose_2.setVisibility(View.VISIBLE);
            }
        }

        // Runs after the fields above are set; the picker is only built here, not shown.
        initPicker();

    }

    /**
     * Configures a dialog with only year, month and day wheels (the six-element type array hides
     * hour, minute and second) and a custom layout holding cancel, confirm and the zodiac label.
     */
    private void initPicker() {
        Calendar startDate = Calendar.getInstance();
        // 假设我们的日期控件初始值为 2000-01-01
        startDate.set(2000, 0, 1);

        Calendar endDate = Calendar.getInstance();
        endDate = Calendar.getInstance();
        endDate.set(1990, 0, 1);
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
            }
        })
                .setDate(startDate)
                .isAlphaGradient(true)
                .setItemVisibleCount(7)
                .setTextColorCenter(ContextCompat.getColor(this, R.color.color_33))
                .setTextColorOut(ContextCompat.getColor(this, R.color.color_99))
                .setDividerColor(ContextCompat.getColor(this, R.color.color_f7f7f7))
                .setLayoutRes(R.layout.dialog_birthday_edit, new CustomListener() {
                    @Override
                    public void customLayout(View view) {

                        ImageView txt_cancel = view.findViewById(R.id.img_cancel);
                        constellationText = view.findViewById(R.id.txt_constellation);
                        // 设置确认按钮点击事件
                        TextView txt_confirm = view.findViewById(R.id.txt_confirm);
                        // Confirm writes selectedDate, when one has been reported, into the row
                        // text; cancel dismisses and leaves the row text untouched.
                        txt_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (selectedDate != null) {
                                    txt_birth_date.setText(formatDate(selectedDate));
                                }
                                timePicker.returnData();
                                timePicker.dismiss();
                            }
                        });
                        txt_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePicker.dismiss();
                            }});

                    }
                })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    // Fires as the wheels move. It is the only place selectedDate and the zodiac
                    // label are updated, so a date is recorded only once the wheels report one.
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        selectedDate=date;
                        if(constellationText!=null&&date!=null){

                            setConstellation(date,constellationText);
                        }
                    }
                })
                .setContentTextSize(16)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2f)
                .setTextXOffset(0, 0, 0, 0, 0, -40)
                .isCenterLabel(false)
                .build();

    }

    // 星座判断方法
    private void setConstellation(Date date, TextView textView) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // Calendar.MONTH is zero-based, hence +1 so the cases read 1 to 12. Each month splits at a
        // fixed cut-off day: 25 March gives month 3, day 25, which is past 20 and takes the second
        // label of case 3.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        switch (month) {
            case 1: // 1月
                if (day >= 1 && day <= 19) { // 摩羯座
                    textView.setText("摩羯座");
                } else { // 1月20日以后 - 水瓶座
                    textView.setText("水瓶座");
                }
                break;
            case 2: // 2月
                if (day >= 1 && day <= 18) { // 水瓶座
                    textView.setText("水瓶座");
                } else { // 2月19日以后 - 双鱼座
                    textView.setText("双鱼座");
                }
                break;
            case 3: // 3月
                if (day >= 1 && day <= 20) { // 双鱼座
                    textView.setText("双鱼座");
                } else { // 3月21日以后 - 白羊座
                    textView.setText("白羊座");
                }
                break;
            case 4: // 4月
                if (day >= 1 && day <= 19) { // 白羊座
                    textView.setText("白羊座");
                } else { // 4月20日以后 - 金牛座
                    textView.setText("金牛座");
                }
                break;
            case 5: // 5月
                if (day >= 1 && day <= 20) { // 金牛座
                    textView.setText("金牛座");
                } else { // 5月21日以后 - 双子座
                    textView.setText("双子座");
                }
                break;
            case 6: // 6月
                if (day >= 1 && day <= 21) { // 双子座
                    textView.setText("双子座");
                } else { // 6月22日以后 - 巨蟹座
                    textView.setText("巨蟹座");
                }
                break;
            case 7: // 7月
                if (day >= 1 && day <= 22) { // 巨蟹座
                    textView.setText("巨蟹座");
                } else { // 7月23日以后 - 狮子座
                    textView.setText("狮子座");
                }
                break;
            case 8: // 8月
                if (day >= 1 && day <= 22) { // 狮子座
                    textView.setText("狮子座");
                } else { // 8月23日以后 - 处女座
                    textView.setText("处女座");
                }
                break;
            case 9: // 9月
                if (day >= 1 && day <= 22) { // 处女座
                    textView.setText("处女座");
                } else { // 9月23日以后 - 天秤座
                    textView.setText("天秤座");
                }
                break;
            case 10: // 10月
                if (day >= 1 && day <= 23) { // 天秤座
                    textView.setText("天秤座");
                } else { // 10月24日以后 - 天蝎座
                    textView.setText("天蝎座");
                }
                break;
            case 11: // 11月
                if (day >= 1 && day <= 22) { // 天蝎座
                    textView.setText("天蝎座");
                } else { // 11月23日以后 - 射手座
                    textView.setText("射手座");
                }
                break;
            // December's second label and January's first label are the same, so the sign wraps
            // across the year end.
            case 12: // 12月
                if (day >= 1 && day <= 21) { // 射手座
                    textView.setText("射手座");
                } else { // 12月22日以后 - 摩羯座
                    textView.setText("摩羯座");
                }
                break;
        }
    }


    /**
     * One handler for all bound clicks, dispatched on the view id.
     */
    @OnClick({R.id.img_back, R.id.txt_right_title,
            R.id.rl_birth, R.id.rl_choose_1, R.id.rl_choose_2, R.id.img_select})
    public void onClick(View view) {
        // 点击事件的处理逻辑
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Sends the row text as the birthday plus the two display flags derived from
            // displayType, only when AppUtils.canClick() allows it. The result arrives later in
            // onSaveResult.
            case R.id.txt_right_title:
                // 保存按钮点击逻辑
                if(AppUtils.canClick())
                    presenter.saveBirthday(txt_birth_date.getText().toString(),birthdayShown,this.displayType==1,this.displayType==2);
                break;
            case R.id.rl_birth:
                // This local Calendar shadows the selectedDate field, which is why the field is
                // reached through this below. It starts at the current date and is overwritten
                // only when the row text splits into exactly three parts.
                Calendar selectedDate = Calendar.getInstance();
                // 将用户已选择的日期传递给 selectedDate
                if(!TextUtils.isEmpty(txt_birth_date.getText().toString())) {
                    String[] dates = txt_birth_date.getText().toString().split("-");
                    if (dates != null && dates.length == 3) {
                        // The month is converted back to Calendar's zero-based form, so
                        // "1995-06-15" sets year 1995, month 5, day 15. Each part must parse as an
                        // integer.
                        selectedDate.set(Integer.parseInt(dates[0]), Integer.parseInt(dates[1]) - 1, Integer.parseInt(dates[2]));

                    }
                }
                // Cleared before showing, so a confirm without a new wheel report keeps the
                // current row text rather than a date from an earlier opening.
                this.selectedDate = null;
                // Moves the wheels to the row's date, or to today, each time the dialog opens.
                timePicker.setDate(selectedDate);
                timePicker.returnData();
                timePicker.show();
                break;
            case R.id.rl_choose_1:
                this.displayType=1;
                // 点击后显示选中，未选中的隐藏
                img_choose_1.setVisibility(View.VISIBLE);
                img_choose_2.setVisibility(View.GONE);

                break;
            case R.id.rl_choose_2:
                this.displayType=2;
                // 点击后显示选中，未选中的隐藏
                img_choose_1.setVisibility(View.GONE);
                img_choose_2.setVisibility(View.VISIBLE);
                break;
            // Hiding the birthday also hides the age/zodiac row, but displayType is kept and still
            // sent on save.
            case R.id.img_select:
                if(birthdayShown){
                    birthdayShown=false;
                    img_select.setImageResource(R.drawable.icon_unselected);
                    ll_choose.setVisibility(View.GONE);
                }else{
                    birthdayShown=true;
                    img_select.setImageResource(R.drawable.icon_selected);
                    ll_choose.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Success shows a toast and closes the screen; failure shows the response message and keeps
     * the screen open for another try.
     */
    @Override
    public void onSaveResult(BaseResponse resp) {
        if(resp.isSuccess()){
            AppUtils.show("保存成功");
            finish();
        }else{
            AppUtils.show(resp.getMsg());
        }
    }
}
