/*
 * Shows a data dashboard with a fans line chart, an interaction line chart with like, collect and
 * comment tabs, and a creation bar chart. The presenter is asked for each statistic, and each
 * callback on this view replaces one pair of label and value lists, then redraws its chart through
 * the shared axis, line and bar builders. initView seeds the lists with zero placeholders so every
 * chart draws before any response arrives. The two range fields, the current interaction tab and
 * the popup slot are read both when requests are made and when results come back, so clicks must
 * set them before calling the presenter.
 */
package cn.qualator.app.ui.mine.activity;

import app.popup.TimeRangePopup;
import app.util.ImageUtils;
import app.util.StatusBarUtil;
import app.util.AppUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.StatisticsData;
import cn.qualator.app.model.bean.StatisticsDataEquity;
import cn.qualator.app.model.bean.StatisticsInteraction;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mvp.presenter.DataCenterPresenter;
import cn.qualator.app.ui.mvp.view.DataCenterView;
import cn.qualator.app.widget.MyLineScrollview;

import com.beiing.leafchart.LeafSquareChart;
import com.beiing.leafchart.SlideSelectLineChart;
import com.beiing.leafchart.bean.Axis;
import com.beiing.leafchart.bean.AxisValue;
import com.beiing.leafchart.bean.Line;
import com.beiing.leafchart.bean.PointValue;
import com.beiing.leafchart.bean.SlideLine;
import com.beiing.leafchart.bean.Square;
import com.csdn.roundview.RoundRelativeLayout;
import com.view.text.view.TagTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DataCenterNewActivity extends BaseActivity<DataCenterPresenter> implements DataCenterView {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.rl_praise)
    RelativeLayout rl_praise; // 点赞
    @BindView(R.id.rl_collect)
    RelativeLayout rl_collect; // 收藏
    @BindView(R.id.rl_comment)
    RelativeLayout rl_comment; // 评论
    @BindView(R.id.view_praise)
    View view_praise;
    @BindView(R.id.view_collect)
    View view_collect;
    @BindView(R.id.view_comment)
    View view_comment;
    @BindView(R.id.txt_praise_num)
    TextView txt_praise_num;
    @BindView(R.id.txt_collect_num)
    TextView txt_collect_num;
    @BindView(R.id.txt_comment_num)
    TextView txt_comment_num;
    @BindView(R.id.txt_time_1)
    TextView txt_time_1;
    @BindView(R.id.txt_time_2)
    TextView txt_time_2;
    @BindView(R.id.leaf_square_chart)
    LeafSquareChart leafSquareChart;
    @BindView(R.id.chartView1)
    SlideSelectLineChart chartView1; // 粉丝
    @BindView(R.id.chartView2)
    SlideSelectLineChart chartView2; // 互动
    @BindView(R.id.rl_creation_grade)
    RoundRelativeLayout rl_creation_grade;
    @BindView(R.id.img_blur)
    ImageView img_blur;
    @BindView(R.id.txt_creation_grade)
    TagTextView txt_creation_grade;
    @BindView(R.id.scrollView)
    MyLineScrollview scrollView;

    /**
     * Each chart keeps a label list and a value list that must stay index-aligned, because the
     * point builders read labels.get(i) for every value. initView seeds them, and the load
     * callbacks clear and refill them before redrawing.
     */
    private List<String> praiseAxisLabels = new ArrayList<>();
    private List<String> interactionAxisLabels = new ArrayList<>();
    private List<String> creationAxisLabels = new ArrayList<>();
    private List<Integer> praiseValues = new ArrayList<>();
    private List<Integer> interactionValues = new ArrayList<>();
    private List<Integer> creationValues = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_center_new;
    }

    @Override
    protected DataCenterPresenter createPresenter() {
        return new DataCenterPresenter(this);
    }

    /** 粉丝：1-近30天，其他-近7天 */
    private int praiseRangeType = 2;
    /** 互动：1-近30天，其他-近7天 */
    private int interactionRangeType = 2;
    /** 当前弹出的时间选择：1-粉丝，2-互动 */
    private int selectedRangeSlot = 0;
    /**
     * Selects which of the three series in an interaction response is charted and which tooltip
     * prefix is used. onClick sets it to "LIKED", "COLLECTED" or "REVIEWED" before reloading.
     */
    private String interactionType = "LIKED";
    /**
     * A fresh popup is built on every open; the selection listener dismisses it through this
     * field.
     */
    private TimeRangePopup timePopup;
    /**
     * Height of the time label, measured after layout in initView; the popup is shown this far
     * upward so it overlaps its anchor instead of opening below it.
     */
    private int dropdownOffset;

    /**
     * Reads selectedRangeSlot only when the user picks an entry, so onClick must set the slot
     * before calling this. Position 1 means a 30-day label and a request for 31 days; any other
     * position means 7 days. The chart is redrawn later, when the presenter's callback arrives.
     */
    private void showTimeRangePicker(View anchor, int selectedPosition) {
        timePopup = new TimeRangePopup(this);
        timePopup.setOnRangeSelectListener(new TimeRangePopup.OnRangeSelectListener() {
            @Override
            public void onRangeSelected(int position) {
                if (selectedRangeSlot == 1) {
                    praiseRangeType = position;
                    if (praiseRangeType == 1) {
                        txt_time_1.setText("近30天");
                    } else {
                        txt_time_1.setText("近7天");
                    }
                    presenter.loadPraiseStats(praiseRangeType == 1 ? 31 : 7);
                } else {
                    interactionRangeType = position;
                    if (interactionRangeType == 1) {
                        txt_time_2.setText("近30天");
                    } else {
                        txt_time_2.setText("近7天");
                    }
                    presenter.loadInteractionStats(interactionRangeType == 1 ? 31 : 7);
                }
                timePopup.getPopupWindow().dismiss();
            }
        });
        timePopup.setSelectedPosition(selectedPosition);
        timePopup.getPopupWindow().showAsDropDown(anchor, 0, -dropdownOffset);
    }

    /**
     * Wraps each label string in an AxisValue, keeping order, so X-axis ticks follow the order of
     * the label list.
     */
    private List<AxisValue> buildAxisLabels(List<String> labels) {
        List<AxisValue> labelList = new ArrayList<>();
        for (int i = 0; i < labels.size(); i++) {
            AxisValue labelData = new AxisValue();
            labelData.setLabel(labels.get(i));
            labelList.add(labelData);
        }
        return labelList;
    }

    /**
     * Produces five evenly spaced Y labels from 0 to maxValue using integer division. Callers pass
     * a multiple of 4, so the steps are exact; for example, 12 gives 0, 3, 6, 9, 12.
     */
    private List<AxisValue> buildYAxisLabels(int maxValue) {
        List<AxisValue> labelList = new ArrayList<>();
        for (int j = 0; j < 5; j++) {
            AxisValue labelData = new AxisValue();
            labelData.setLabel(String.valueOf(maxValue * j / 4));
            labelList.add(labelData);
        }
        return labelList;
    }

    /**
     * Maps each value to a point normalised to the 0..1 range: x is its index over (count - 1),
     * and y is the value over lineNum. With 7 values and lineNum 12, the value 6 at index 3 lands
     * at x = 0.5, y = 0.5. A null value is plotted as 0. labels must hold at least as many entries
     * as values.
     */
    private Line buildLineChartData(String prefix, int lineNum, List<Integer> values, List<String> labels) {
        List<PointValue> lineValueList = new ArrayList<>();
        for (int i = 1; i <= values.size(); i++) {
            PointValue pointData = new PointValue();
            pointData.setX((i - 1) / (values.size() - 1.0f));
            int integer = values.get(i - 1) == null ? 0 : values.get(i - 1);
            String text = labels.get(i - 1);
            // The tooltip text is the prefix joined with the number, and the axis label carries
            // the date for the slide-select line.
            pointData.setLabel(prefix + integer);
            pointData.setAxisLabel(text);
            pointData.setY(integer / (lineNum * 1.0f));
            lineValueList.add(pointData);
        }

        Line lineData = new Line(lineValueList);
        lineData.setLineColor(Color.parseColor("#90B2E5"))
                .setLineWidth(1.5f)
                .setPointColor(Color.parseColor("#90B2E5"))
                .setCubic(true)
                .setPointRadius(0)
                .setFill(true)
                .setHasPoints(true)
                .setFillColor(Color.parseColor("#90B2E5"))
                .setLabelColor(Color.parseColor("#90B2E5"))
                .setHasLabels( true);
        return lineData;
    }

    /**
     * Only the target class is set on the intent; no extras are passed, and the page loads
     * everything itself.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, DataCenterNewActivity.class);
        return intent;
    }

    @Override
    public void initData() {
        super.initData();
        presenter.loadPraiseStats(praiseRangeType == 1 ? 31 : 7);
        presenter.loadInteractionStats(interactionRangeType == 1 ? 31 : 7);
        presenter.loadCreationStats(31);
        presenter.loadEquity("CZSJ");
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("数据中心");

        // Builds seven "MM/dd" labels counting back from today, with index 0 as today. Each label
        // gets a zero value so the two line charts have a full placeholder series.
        int i;
        for (i = 0; i < 7; i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, -i);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DATE);
            String monthStr = month < 10 ? "0" + month : "" + month;
            String dayStr = day < 10 ? "0" + day : "" + day;

            praiseAxisLabels.add(monthStr + "/" + dayStr);
            interactionAxisLabels.add(monthStr + "/" + dayStr);
            praiseValues.add(0);
            interactionValues.add(0);
        }

        // The bar chart starts with five zero bars labelled "暂无", the same minimum that
        // onCreationStatsLoaded pads to.
        creationValues.add(0);
        creationValues.add(0);
        creationValues.add(0);
        creationValues.add(0);
        creationValues.add(0);

        creationAxisLabels.add("暂无");
        creationAxisLabels.add("暂无");
        creationAxisLabels.add("暂无");
        creationAxisLabels.add("暂无");
        creationAxisLabels.add("暂无");

        // Length 0 is passed because the placeholders cover seven days, matching what the
        // callbacks pass for the 7-day range.
        refreshPraiseChart(0);
        refreshInteractionChart(0);
        refreshCreationChart();

        // The label has no height until layout finishes, so the measurement is posted to run after
        // the first layout pass.
        txt_time_1.post(new Runnable() {
            @Override
            public void run() {
                dropdownOffset = txt_time_1.getHeight();
            }
        });
    }

    /**
     * A new slide line is built for each redraw, using the same colour for the line and its point.
     */
    private SlideLine buildSlideSelectLine() {
        SlideLine slideSelectLine = new SlideLine();
        slideSelectLine.setSlideLineColor(getResources().getColor(R.color.color_8BA3C7))
                .setSlidePointColor(getResources().getColor(R.color.color_8BA3C7))
                .setSlidePointRadius(3);
        return slideSelectLine;
    }

    /**
     * Uses the same x and y normalisation as buildLineChartData, with the number shown above each
     * bar. The label background is fully transparent, and the bar names come only from the X axis.
     */
    private Square buildLeafChartData(int lineNum, List<Integer> values, List<String> labels) {
        List<PointValue> lineValueList = new ArrayList<>();
        for (int i = 1; i <= values.size(); i++) {
            PointValue pointData = new PointValue();
            pointData.setX((i - 1) / (values.size() - 1.0f));
            int integer = values.get(i - 1) == null ? 0 : values.get(i - 1);
            pointData.setLabel(String.valueOf(integer));
            pointData.setY(integer / (lineNum * 1.0f));
            pointData.setShowLabel(true);
            lineValueList.add(pointData);
        }

        Square lineData = new Square(lineValueList);
        lineData.setSquareColor(Color.parseColor("#90B2E5"))
                .setWidth(24)
                .setFill(true)
                .setHasLabels( true)
                .setLabelTextColor(Color.parseColor("#C2C2C2"))
                .setLabelColor(Color.parseColor("#00000000"));
        return lineData;
    }

    /**
     * Returns the largest non-null value, or 0 when the list is empty, all null or all
     * non-positive. The scale rule in the refresh methods then raises any result up to 4 at least.
     */
    private int maxValue(List<Integer> values) {
        int max = 0;
        for (Integer value : values) {
            if (value != null && value > max) {
                max = value;
            }
        }
        return max;
    }

    private void refreshPraiseChart(int length) {
        // An empty series leaves the chart as it was last drawn.
        if (praiseValues != null && praiseValues.size() > 0) {
            // Rounds the maximum up to the next multiple of 4, with a minimum of 4, so the five Y
            // labels divide evenly. Max 10 gives 10 / 4 = 2, then (2 + 1) * 4 = 12; max 8 stays 8;
            // max 3 becomes 4.
            int lineNum = maxValue(praiseValues);
            lineNum = lineNum > 4 ? (lineNum % 4 == 0 ? lineNum : (Math.round(lineNum / 4) + 1) * 4) : 4;
            // The left padding is the measured width of the largest Y label at text size 10, plus
            // 15 dp from AppUtils.dp2px, so the widest number fits.
            Paint paint = new Paint();
            paint.setTextSize(10);
            float transactionWidth = paint.measureText(String.valueOf(lineNum));
            float offset = AppUtils.dp2px(this, 15);
            chartView1.setLeftPadding((int) (transactionWidth + offset));

            Axis axisX = new Axis(buildAxisLabels(praiseAxisLabels));
            axisX.setAxisColor(Color.parseColor("#e6e6e6"))
                    .setTextColor(Color.parseColor("#888888"))
                    .setHasLines( true)
                    .setShowText( true);
            axisX.setTextSize(10);
            axisX.setAxisLineWidth(0.5f);
            Axis axisY = new Axis(buildYAxisLabels(lineNum));
            axisY.setAxisColor(Color.parseColor("#e6e6e6"))
                    .setTextColor(Color.parseColor("#888888"))
                    .setHasLines( false)
                    .setShowText( false);
            axisY.setTextSize(10);

            chartView1.setAxisX(axisX);
            chartView1.setAxisY(axisY);
            // Callers pass 6 for the 30-day range and 0 otherwise.
            chartView1.setBottomIntervalNum(length);
            chartView1.setSlideLine(buildSlideSelectLine());
            chartView1.setChartData(buildLineChartData("粉丝：", lineNum, praiseValues, praiseAxisLabels));
            chartView1.show();
        }
    }

    private void refreshInteractionChart(int length) {
        // Uses the same scale, padding and axis steps as the fans chart; only the data lists and
        // the tooltip prefix differ.
        if (interactionValues != null && interactionValues.size() > 0) {
            int lineNum = maxValue(interactionValues);
            lineNum = lineNum > 4 ? (lineNum % 4 == 0 ? lineNum : (Math.round(lineNum / 4) + 1) * 4) : 4;
            Paint paint = new Paint();
            paint.setTextSize(10);
            float transactionWidth = paint.measureText(String.valueOf(lineNum));
            float offset = AppUtils.dp2px(this, 15);
            chartView2.setLeftPadding((int) (transactionWidth + offset));

            Axis axisX = new Axis(buildAxisLabels(interactionAxisLabels));
            axisX.setAxisColor(Color.parseColor("#e6e6e6"))
                    .setTextColor(Color.parseColor("#888888"))
                    .setHasLines( true)
                    .setShowText( true);
            axisX.setTextSize(10);
            axisX.setAxisLineWidth(0.5f);
            Axis axisY = new Axis(buildYAxisLabels(lineNum));
            axisY.setAxisColor(Color.parseColor("#e6e6e6"))
                    .setTextColor(Color.parseColor("#888888"))
                    .setHasLines( false)
                    .setShowText( false);
            axisY.setTextSize(10);

            chartView2.setAxisX(axisX);
            chartView2.setAxisY(axisY);
            chartView2.setBottomIntervalNum(length);
            chartView2.setSlideLine(buildSlideSelectLine());

            // An unrecognised interactionType leaves the prefix empty, so the tooltip shows only
            // the number.
            String prefix = "";
            if ("LIKED".equals(interactionType)) {
                prefix = "点赞：";
            } else if ("COLLECTED".equals(interactionType)) {
                prefix = "收藏：";
            } else if ("REVIEWED".equals(interactionType)) {
                prefix = "评论：";
            }
            chartView2.setChartData(buildLineChartData(prefix, lineNum, interactionValues, interactionAxisLabels));
            chartView2.show();
        }
    }

    private void refreshCreationChart() {
        // Same scale and axis setup as the line charts, but it draws bars on the square chart,
        // with no bottom interval or slide line.
        if (creationValues != null && creationValues.size() > 0) {
            int lineNum = maxValue(creationValues);
            lineNum = lineNum > 4 ? (lineNum % 4 == 0 ? lineNum : (Math.round(lineNum / 4) + 1) * 4) : 4;

            Paint paint = new Paint();
            paint.setTextSize(10);
            float transactionWidth = paint.measureText(String.valueOf(lineNum));
            float offset = AppUtils.dp2px(this, 15);
            leafSquareChart.setLeftPadding((int) (transactionWidth + offset));

            Axis axisX = new Axis(buildAxisLabels(creationAxisLabels));
            axisX.setAxisColor(Color.parseColor("#e6e6e6"))
                    .setTextColor(Color.parseColor("#888888"))
                    .setHasLines( true)
                    .setShowText( true);
            axisX.setTextSize(10);
            axisX.setAxisLineWidth(0.5f);
            Axis axisY = new Axis(buildYAxisLabels(lineNum));
            axisY.setAxisColor(Color.parseColor("#e6e6e6"))
                    .setTextColor(Color.parseColor("#888888"))
                    .setHasLines( false)
                    .setShowText( false);
            axisY.setTextSize(10);

            leafSquareChart.setSquare(true);
            leafSquareChart.setAxisX(axisX);
            leafSquareChart.setAxisY(axisY);
            leafSquareChart.setChartData(buildLeafChartData(lineNum, creationValues, creationAxisLabels));
        }
    }

    @OnClick({R.id.img_back, R.id.rl_praise, R.id.rl_collect, R.id.rl_comment, R.id.txt_more, R.id.txt_time_1, R.id.txt_time_2})
    public void onClick(View view) {
        // The three interaction tabs highlight themselves, show their own marker view and hide the
        // other two. They then reload interaction stats with the current range; the chart changes
        // only when onInteractionStatsLoaded reads the new interactionType.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_praise:
                rl_praise.setBackgroundColor(ContextCompat.getColor(this, R.color.color_F4F8FF));
                rl_collect.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                rl_comment.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                view_praise.setVisibility(View.VISIBLE);
                view_collect.setVisibility(View.GONE);
                view_comment.setVisibility(View.GONE);
                interactionType = "LIKED";
                presenter.loadInteractionStats(interactionRangeType == 1 ? 31 : 7);
                break;
            case R.id.rl_collect:
                rl_praise.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                rl_collect.setBackgroundColor(ContextCompat.getColor(this, R.color.color_F4F8FF));
                rl_comment.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                view_praise.setVisibility(View.GONE);
                view_collect.setVisibility(View.VISIBLE);
                view_comment.setVisibility(View.GONE);
                interactionType = "COLLECTED";
                presenter.loadInteractionStats(interactionRangeType == 1 ? 31 : 7);
                break;
            case R.id.rl_comment:
                rl_praise.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                rl_collect.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                rl_comment.setBackgroundColor(ContextCompat.getColor(this, R.color.color_F4F8FF));
                view_praise.setVisibility(View.GONE);
                view_collect.setVisibility(View.GONE);
                view_comment.setVisibility(View.VISIBLE);
                interactionType = "REVIEWED";
                presenter.loadInteractionStats(interactionRangeType == 1 ? 31 : 7);
                break;
            case R.id.txt_more:
                // The creation center opens only when AppUtils.isClickAllowed returns true.
                if (AppUtils.isClickAllowed()) {
                    startActivity(CreationCenterActivity.newIntent(this));
                }
                break;
            case R.id.txt_time_1:
                // The slot must be set before the picker opens, because the popup's listener uses
                // it to choose which chart's range and label to update.
                selectedRangeSlot = 1;
                showTimeRangePicker(txt_time_1, praiseRangeType);
                break;
            case R.id.txt_time_2:
                selectedRangeSlot = 2;
                showTimeRangePicker(txt_time_2, interactionRangeType);
                break;
            default:
                break;
        }
    }

    /**
     * Public entry point that opens CreationGrowingActivity through the private method below; it
     * returns null as its Unit result.
     */
    public kotlin.Unit openGrowingActivityWrapper() {
        openGrowingActivity();
        return null;
    }

    private kotlin.Unit openGrowingActivity() {
        startActivity(CreationGrowingActivity.createIntent(this));
        return null;
    }

    /**
     * 截取当前页面（去掉顶部 100dp）作为模糊背景的原图
     */
    public Bitmap captureBlurredBackground(Activity _activity) {
        // Builds the decor view's drawing cache and crops it, starting 100 dp from the top, to the
        // full screen width. For example, with an offset of 300 px and a 1080×2340 screen, the
        // crop is 1080×2040 starting at y = 300. The crop is taken before the cache is destroyed.
        View rootView = _activity.getWindow().getDecorView();
        rootView.setDrawingCacheEnabled(true);
        rootView.buildDrawingCache();
        Bitmap bmpRoot = rootView.getDrawingCache();
        StatusBarUtil.setStatusBarTransparent(_activity);
        int offset = AppUtils.dp2px(this, 100);
        Bitmap bl = Bitmap.createBitmap(bmpRoot, 0, offset, AppUtils.getScreenWidth(_activity), AppUtils.getScreenHeight(_activity) - offset);
        rootView.destroyDrawingCache();
        return bl;
    }

    @Override
    public void onPraiseStatsLoaded(BaseResponse<List<StatisticsData>> response) {
        if (response.isSuccess()) {
            // A successful praise load hides the creation-grade overlay unless the blurred lock view is shown.
            if (img_blur.getVisibility() != View.VISIBLE) {
                rl_creation_grade.setVisibility(View.GONE);
            }
            // Only the first element of the response is used. The lists are cleared only when data
            // is non-empty; if that element or its axis or datas is null, they stay empty and the
            // redraw is skipped.
            List<StatisticsData> data = response.getData();
            if (data != null && data.size() > 0) {
                praiseAxisLabels.clear();
                praiseValues.clear();
                StatisticsData itemData = data.get(0);
                if (itemData != null) {
                    List<String> axis = itemData.getAxis();
                    List<Integer> integers = itemData.getDatas();
                    if (integers != null && axis != null) {
                        praiseAxisLabels.addAll(axis);
                        praiseValues.addAll(integers);
                    }
                }
                // Callers of refreshPraiseChart pass 6 for the 30-day range and 0 otherwise,
                // matching the range the request was made with.
                refreshPraiseChart(praiseRangeType == 1 ? 6 : 0);
            }
        }
    }

    @Override
    public void onInteractionStatsLoaded(BaseResponse<List<StatisticsInteraction>> response) {
        if (response.isSuccess()) {
            List<StatisticsInteraction> data = response.getData();
            if (data != null && data.size() > 0) {
                // Only the series that matches the current tab goes into the chart lists. The
                // three total counters, by contrast, are updated from whichever series are
                // non-null.
                StatisticsInteraction itemData = data.get(0);
                if (itemData != null) {
                    interactionAxisLabels.clear();
                    interactionValues.clear();

                    List<String> axis;
                    List<Integer> integers;

                    StatisticsData likedData = itemData.getLikedData();
                    StatisticsData collectedData = itemData.getCollectedData();
                    StatisticsData reviewedData = itemData.getReviewedData();

                    if ("LIKED".equals(interactionType)) {
                        if (likedData != null) {
                            axis = likedData.getAxis();
                            integers = likedData.getDatas();
                            if (integers != null && axis != null) {
                                interactionAxisLabels.addAll(axis);
                                interactionValues.addAll(integers);
                            }
                        }
                    } else if ("COLLECTED".equals(interactionType)) {
                        if (collectedData != null) {
                            axis = collectedData.getAxis();
                            integers = collectedData.getDatas();
                            if (integers != null && axis != null) {
                                interactionAxisLabels.addAll(axis);
                                interactionValues.addAll(integers);
                            }
                        }
                    } else if ("REVIEWED".equals(interactionType)) {
                        if (reviewedData != null) {
                            axis = reviewedData.getAxis();
                            integers = reviewedData.getDatas();
                            if (integers != null && axis != null) {
                                interactionAxisLabels.addAll(axis);
                                interactionValues.addAll(integers);
                            }
                        }
                    }

                    if (likedData != null) {
                        txt_praise_num.setText(String.valueOf(likedData.getTotality()));
                    }
                    if (collectedData != null) {
                        txt_collect_num.setText(String.valueOf(collectedData.getTotality()));
                    }
                    if (reviewedData != null) {
                        txt_comment_num.setText(String.valueOf(reviewedData.getTotality()));
                    }
                }
                // Runs even when the first element is null; in that case the lists were not
                // cleared, so the previous series is drawn again.
                refreshInteractionChart(interactionRangeType == 1 ? 6 : 0);
            }
        }
    }

    @Override
    public void onEquityLoaded(BaseResponse<List<StatisticsDataEquity>> response) {
        if (response.isSuccess()) {
            List<StatisticsDataEquity> dataEquities = response.getData();
            // The overlay is hidden first, so a response that is enabled and not disabled, or that
            // is empty, leaves the page unobscured.
            img_blur.setVisibility(View.GONE);
            rl_creation_grade.setVisibility(View.GONE);
            if (dataEquities != null && dataEquities.size() > 0) {
                StatisticsDataEquity itemData = dataEquities.get(0);
                if (itemData != null) {
                    // When the first item is not enabled, the page is captured, blurred and placed
                    // behind a grade message. The "查看详情 >" span is coloured and clickable through
                    // GrowingClickListener.
                    if (!itemData.isEnable()) {
                        img_blur.setImageBitmap(ImageUtils.blur(this, captureBlurredBackground(this)));
                        img_blur.setVisibility(View.VISIBLE);
                        rl_creation_grade.setVisibility(View.VISIBLE);
                        txt_creation_grade.setText("创作等级到达" + itemData.getGradeName() + "时解锁前往创作者成长中心  查看详情 >");
                        txt_creation_grade.setSpecificTextColor(ContextCompat.getColor(DataCenterNewActivity.this, R.color.color_8BA3C7), "查看详情 >", true, false, new GrowingClickListener(DataCenterNewActivity.this));
                    } else {
                        // When the item is enabled but marked disabled, the same blurred overlay
                        // is shown with a fixed message and no clickable span.
                        if (itemData.isDisabled()) {
                            img_blur.setImageBitmap(ImageUtils.blur(this, captureBlurredBackground(this)));
                            img_blur.setVisibility(View.VISIBLE);
                            rl_creation_grade.setVisibility(View.VISIBLE);
                            txt_creation_grade.setText("您的权益已被禁用\n请自行联系客服询问详情");
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onCreationStatsLoaded(BaseResponse<List<StatisticsData>> response) {
        // Unlike the other callbacks, this one does not check isSuccess, so any response that
        // carries data is used.
        List<StatisticsData> data = response.getData();
        if (data != null && data.size() > 0) {
            creationAxisLabels.clear();
            creationValues.clear();
            StatisticsData itemData = data.get(0);
            if (itemData != null) {
                List<String> axis = itemData.getAxis();
                List<Integer> integers = itemData.getDatas();
                if (axis != null)
                    creationAxisLabels.addAll(axis);
                if (integers != null)
                    creationValues.addAll(integers);
            }
            // Pads the series to at least five bars, based on the label count. With 3 labels, diff
            // is 2, so two zero values and two "暂无" labels are appended.
            int diff = 5 - creationAxisLabels.size();
            if (diff > 0) {
                for (int i = 0; i < diff; i++) {
                    creationValues.add(0);
                    creationAxisLabels.add("暂无");
                }
            }
            refreshCreationChart();
        }
    }
}
