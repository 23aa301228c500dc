/*
 * Shows a month grid of sign-in records and lets the user step to earlier or later months. Two
 * year/month pairs drive it: current is the last month that loaded successfully, and display is
 * the month being requested. A month tap moves display and asks the presenter.
 * onSignCalendarResult then either copies display into current and fills the adapter, or puts
 * display back to current. initData requests currentYear and currentMonth, which initView fills
 * from the clock, so initView has to run first.
 */
package cn.qualator.app.ui.mine.activity;

import app.util.StatusBarUtil;
import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.SignCalendar;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.adapter.CalendarDayAdapter;
import cn.qualator.app.ui.mvp.presenter.CalendarPresenter;
import cn.qualator.app.ui.mvp.view.CalendarView;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.StaggerGridItemDecoration;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 签到日历页
 */
public class CalendarActivity extends BaseActivity<CalendarPresenter> implements CalendarView {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_curr_date)
    TextView txtCurrDate;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.ll_last_month)
    LinearLayout llLastMonth;
    @BindView(R.id.ll_next_month)
    LinearLayout llNextMonth;



    private CalendarDayAdapter calendarAdapter;

    /**
     * Last month shown successfully, with months 1 to 12. These values change only on a non-empty
     * successful result, or from the clock in initView.
     */
    private int currentYear, currentMonth;
    /**
     * The month requested by the latest tap. It runs ahead of current until the answer arrives.
     */
    private int displayYear, displayMonth;

    public static Intent newIntent(Context context,String currMonth){
        Intent intent = new Intent(context, CalendarActivity.class);
        intent.putExtra("currMonth",currMonth);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calendar;
    }

    @Override
    protected CalendarPresenter createPresenter() {
        return new CalendarPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Before this call, initView must already have set currentYear and currentMonth, or the
        // request goes out with 0 and 0.
        presenter.getSignCalendar(currentYear, currentMonth);
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.addStatusBarPadding(this,flTitle);

        // Seven columns, so each row of the grid holds seven consecutive adapter items.
        recyclerView.setLayoutManager(new MyStaggerGridLayoutManger(this, 7, StaggeredGridLayoutManager.VERTICAL));
        StaggerGridItemDecoration decoration = new StaggerGridItemDecoration(this, 0, 0, 0, 0, 0, 7);
        recyclerView.addItemDecoration(decoration);
        calendarAdapter = new CalendarDayAdapter(this);
        recyclerView.setAdapter(calendarAdapter);
        // With nested scrolling off, the grid does not run its own nested scroll inside the page.
        recyclerView.setNestedScrollingEnabled(false);
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so the +1 stores the calendar's third month as 3.
        currentMonth = calendar.get(Calendar.MONTH)+1;
        displayYear = currentYear;
        displayMonth = currentMonth;
    }

    @OnClick({R.id.img_back, R.id.ll_last_month, R.id.ll_next_month})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_last_month:
                // When AppUtils.canClick() returns false, the tap is ignored and display is left
                // unchanged.
                if (!AppUtils.canClick()) {
                    return;
                }
                // Going back from month 1 wraps to month 12 of the previous year, so month 1 of
                // year Y becomes month 12 of Y - 1. Every other month just decreases by one.
                if (displayMonth == 1) {
                    displayYear = displayYear - 1;
                    displayMonth = 12;
                }else{
                    displayMonth = displayMonth - 1;
                }
                // display is advanced before the answer arrives, so a failed answer must restore
                // it, which onSignCalendarResult does.
                presenter.getSignCalendar(displayYear, displayMonth);
                break;
            case R.id.ll_next_month:
                if (!AppUtils.canClick()) {
                    return;
                }
                // Going forward from month 12 wraps to month 1 of the next year, so month 12 of
                // year Y becomes month 1 of Y + 1.
                if (displayMonth == 12) {
                    displayYear = displayYear + 1;
                    displayMonth = 1;
                }else{
                    displayMonth = displayMonth + 1;
                }
                presenter.getSignCalendar(displayYear, displayMonth);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onSignCalendarResult(BaseResponse<List<SignCalendar>> response) {
        if (response.isSuccess()) {
            List<SignCalendar> signCalendarList = response.getData();
            if (signCalendarList != null) {
                // Only a non-empty list commits the new month. A success with an empty or null
                // list falls through to the revert below.
                if (signCalendarList.size() > 0) {
                    calendarAdapter.setNewData(signCalendarList);
                    currentYear = displayYear;
                    currentMonth = displayMonth;
                    // The header is built as year, a dash, then the month with no zero padding, so
                    // month 7 appears as 7, not 07.
                    txtCurrDate.setText(displayYear + "-" + displayMonth);
                    return;
                }
            }
        }
        // A failed answer or an empty or missing list reverts to the last month that loaded, so
        // the next step starts from there.
        displayYear = currentYear;
        displayMonth = currentMonth;
        // The message is shown on every path that reaches here, including a success whose list was
        // empty.
        AppUtils.show(response.getMsg());
    }
}
