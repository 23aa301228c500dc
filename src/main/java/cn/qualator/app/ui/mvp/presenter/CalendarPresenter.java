/*
 * Requests the sign-in records of one calendar month and hands the response to the view unchanged.
 */
package cn.qualator.app.ui.mvp.presenter;

import app.net.api.ApiObserver;

import cn.qualator.app.model.bean.SignCalendar;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.mvp.view.CalendarView;

import java.util.List;

/**
 * 签到日历：某年某月每天的签到与积分
 */
public class CalendarPresenter extends BasePresenter<CalendarView> {

    public CalendarPresenter(CalendarView view) {
        super(view);
    }

    /**
     * Year and month are forwarded exactly as received. How months are numbered is left to the
     * caller and the model.
     */
    public void getSignCalendar(int year, int month) {
        subscribe(model.getSignCalendar(year, month), new ApiObserver<List<SignCalendar>>(context) {
            @Override
            protected void handleResult(BaseResponse<List<SignCalendar>> response) {
                view.onSignCalendarResult(response);
            }
        });
    }
}
