/*
 * Shows a paged list of coupon records for one chosen month, with that month's expense and income
 * totals above it. initView builds the list and the month picker; showTimePicker also sets year
 * and month to the current month, and initData loads page 1 for them. Picking a month, pulling to
 * refresh and loading more all call the presenter with year, month, page and a page size of 20.
 * The presenter answers through showPublishCoupons or onError, which stop the matching refresh
 * indicator and roll page back when a later page fails.
 */
package cn.qualator.app.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.PublishCouponList;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.presenter.PublishCouponPresenter;
import cn.qualator.app.ui.mine.adapter.CouponDetailsAdapter;
import cn.qualator.app.ui.view.CouponView;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PublishCouponDetailsActivity extends BaseActivity<PublishCouponPresenter> implements CouponView {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_expend)
    TextView txtExpend;
    @BindView(R.id.txt_income)
    TextView txtIncome;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    /**
     * Built once in showTimePicker and reused by every txt_time click, so it stays null until
     * initView has run.
     */
    private TimePickerView pickerView;

    private CouponDetailsAdapter adapter;
    /**
     * Month filter sent with every request, as 1 to 12; year and month stay 0 until showTimePicker
     * sets them to the current month.
     */
    private int year;
    private int month;
    /**
     * Page number starting at 1; load more raises it before the request, and a failed or
     * unsuccessful later page lowers it back.
     */
    private int page=1;

    public static Intent newIntent(Context context) {
        return new Intent(context, PublishCouponDetailsActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_coupon_details;
    }

    /**
     * 格式化时间
     */
    private String formatDate(Date date) {
        // MM pads to two digits, so the ninth month prints as 09; a new SimpleDateFormat is made
        // on each call.
        String pattern = "yyyy年MM月";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    private void showTimePicker() {
        // calendar is final so the select listener can reuse it to split a picked date;
        // selectedDate is now and serves as both the initial wheel value and the latest selectable
        // month.
        final Calendar calendar = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Until the user picks, the label shows the current month, which matches the year and
        // month set just below.
        txtTime.setText(formatDate(selectedDate.getTime()));
        year = calendar.get(Calendar.YEAR);//获取年
        month = calendar.get(Calendar.MONTH) + 1;//获取月（月份从0开始的要 + 1）

        // Months are 0-based here too, so 0 is the first month of the start year; the setType
        // array further down shows only the year and month wheels.
        startDate.set(1990, 0, 1);//起始时间
        // 时间选择器
        pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                calendar.setTime(date);
                year = calendar.get(Calendar.YEAR);//获取年
                month = calendar.get(Calendar.MONTH) + 1;//获取月（月份从0开始的要 + 1）
                txtTime.setText(formatDate(date));

                // A new month restarts at page 1, so showPublishCoupons replaces the list and
                // totals instead of appending to them.
                page = 1;
                presenter.fetchPublishCoupons(year, month, page, 20);
            }
        }).setDate(selectedDate).isAlphaGradient(true).setItemVisibleCount(7).setTextColorCenter(ContextCompat.getColor(this, R.color.color_88A3CC))
                .setTextColorOut(ContextCompat.getColor(this, R.color.color_66)).setDividerColor(ContextCompat.getColor(this, R.color.color_E6E6E6))
                .setRangDate(startDate, selectedDate)
                .setLayoutRes(R.layout.dialog_select_time, new CustomListener() {
                    @Override
                    public void customLayout(View view) {
                        TextView txtCancel = (TextView) view.findViewById(R.id.txt_cancel);
                        TextView txtConfirm = (TextView) view.findViewById(R.id.txt_confirm);
                        txtConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData passes the wheel's value to onTimeSelect, which
                                // reloads the list, and only then is the dialog closed; cancel
                                // just closes it and keeps the old month.
                                pickerView.returnData();
                                pickerView.dismiss();
                            }
                        });
                        txtCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pickerView.dismiss();
                            }
                        });
                    }
                }).isDialog(true).setContentTextSize(14).setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "时", "分", "秒")
                .setLineSpacingMultiplier(2f).setTextXOffset(0, 0, 0, 0, 0, -40).isCenterLabel(false)
                .build();
    }

    @Override
    public void initData() {
        super.initData();
        // Uses the year and month that showTimePicker filled in, so it relies on initView having
        // run first.
        presenter.fetchPublishCoupons(year, month, page, 20);
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // 加载更多
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // From page 2 this requests page 3; if that request fails, onError puts page back
                // to 2, so the next load more asks for page 3 again.
                page++;
                presenter.fetchPublishCoupons(year, month, page, 20);
            }

            // 刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the reply replace the list and refresh the totals.
                page = 1;
                presenter.fetchPublishCoupons(year, month, page, 20);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("明细");

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(this, 0, 0, 0, 0, 0));
        adapter = new CouponDetailsAdapter(this);
        recyclerView.setAdapter(adapter);

        // Besides building the dialog, this is where year, month and the time label get their
        // first values.
        showTimePicker();
    }

    @OnClick({R.id.img_back, R.id.txt_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_time:
                pickerView.show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fills the bound view fields and click handlers through
        // PublishCouponDetailsActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected PublishCouponPresenter createPresenter() {
        return new PublishCouponPresenter(this);
    }

    @Override
    public void onError() {
        // page tells which request failed: page 1 only stops the refresh spinner, while a later
        // page stops load more and undoes the increment.
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            page--;
        }
    }

    @Override
    public void showPublishCoupons(BaseResponse<List<PublishCouponList>> response) {
        // The indicator is stopped before the success check, so it ends even when the response
        // reports a failure.
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (response.isSuccess()) {
            // Only page 1 updates the totals and the empty view and replaces the adapter data;
            // later pages only append to it.
            if (page == 1) {
                txtExpend.setText("支出：" + response.consume_total + "张");
                txtIncome.setText("收入：" + response.income_total + "张");

                List<PublishCouponList> list = response.getData();
                // A null or empty first page shows the empty layout, and setNewData still receives
                // that list.
                if (list != null && list.size() > 0) {
                    layoutEmpty.setVisibility(View.GONE);
                } else {
                    layoutEmpty.setVisibility(View.VISIBLE);
                }
                adapter.setNewData(list);
            } else {
                adapter.addData(response.getData());
            }


        } else if (page > 1) {
            // An unsuccessful later page undoes the increment just as onError does, while a failed
            // page 1 keeps page at 1.
            page--;
        }
    }
}
