/*
 * One callback takes the sign-in calendar response, whose data is a list of calendar entries.
 */
package cn.qualator.app.ui.mvp.view;

import cn.qualator.app.model.bean.SignCalendar;
import cn.qualator.app.model.response.BaseResponse;

import java.util.List;

/**
 * 签到日历：某年某月每天的签到与积分
 */
public interface CalendarView {

    void onSignCalendarResult(BaseResponse<List<SignCalendar>> response);
}
