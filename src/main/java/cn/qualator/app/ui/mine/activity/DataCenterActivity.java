/*
 * Shows a statistics screen with six line charts (moments, reads, likes, favorites, comments,
 * fans) and headline totals, switchable between a seven-day and a thirty-day range. During setup
 * it fills every series with seven zero points under the last seven calendar dates and draws all
 * six charts. initData then asks the presenter for seven days of data. Tapping a range tab stores
 * the range in rangeType before requesting that many days, and onStatisticsLoaded reads rangeType
 * to decide whether to plot every point or every fifth one. The date labels and the six value
 * lists are shared fields: the loader clears and refills them, and each draw method rebuilds one
 * chart from the shared dates plus its own series.
 */
package cn.qualator.app.ui.mine.activity;

import app.util.AppUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.StatisticsList;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mvp.presenter.DataCenterPresenter;
import cn.qualator.app.ui.mvp.view.DataCenterView;
import cn.qualator.app.widget.hellocharts.gesture.ContainerScrollType;
import cn.qualator.app.widget.hellocharts.model.Axis;
import cn.qualator.app.widget.hellocharts.model.AxisValue;
import cn.qualator.app.widget.hellocharts.model.Line;
import cn.qualator.app.widget.hellocharts.model.LineChartData;
import cn.qualator.app.widget.hellocharts.model.PointValue;
import cn.qualator.app.widget.hellocharts.model.ValueShape;
import cn.qualator.app.widget.hellocharts.model.Viewport;
import cn.qualator.app.widget.hellocharts.view.LineChartView;

import com.csdn.roundview.RoundRelativeLayout;
import com.view.text.view.TagTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * 类描述：数据中心页面
 */
public class DataCenterActivity extends BaseActivity<DataCenterPresenter> implements DataCenterView {

    /**
     * Six chart views, one per metric. Each draw method below renders into exactly one of them,
     * from lineView1 for moments through lineView6 for fans.
     */
    @BindView(R.id.lineView_1)
    LineChartView lineView1;
    @BindView(R.id.lineView_2)
    LineChartView lineView2;
    @BindView(R.id.lineView_3)
    LineChartView lineView3;
    @BindView(R.id.lineView_4)
    LineChartView lineView4;
    @BindView(R.id.lineView_5)
    LineChartView lineView5;
    @BindView(R.id.lineView_6)
    LineChartView lineView6;
    @BindView(R.id.img_blur)
    ImageView img_blur;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    /**
     * Underline markers under the two range tabs. onClick shows one and sets the other to
     * INVISIBLE, which keeps its layout space so the tabs do not shift.
     */
    @BindView(R.id.txt_seven_line)
    View txtSevenLine;
    @BindView(R.id.txt_month_line)
    View txtMonthLine;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    /**
     * Headline counters for comments, fans, likes and reads. Each is set to the metric's total
     * when that metric's statistics block arrives in onStatisticsLoaded.
     */
    @BindView(R.id.txt_comment)
    TextView txtComment;
    @BindView(R.id.txt_fans)
    TextView txtFans;
    @BindView(R.id.txt_praise)
    TextView txtPraise;
    @BindView(R.id.txt_read)
    TextView txtRead;
    /**
     * Per-metric summary lines such as "近7日新增阅读量 N". They are rewritten on every load with the
     * range prefix chosen by rangeType and the metric's total.
     */
    @BindView(R.id.txt_add_read)
    TextView txtAddRead;
    /**
     * Range captions under the counters. They change only when a tab is clicked, not when data
     * loads.
     */
    @BindView(R.id.txt_read_desc)
    TextView txtReadDesc;
    @BindView(R.id.txt_add_trend)
    TextView txtAddTrend;
    @BindView(R.id.txt_add_praise)
    TextView txtAddPraise;
    @BindView(R.id.txt_praise_desc)
    TextView txtPraiseDesc;
    @BindView(R.id.txt_add_collect)
    TextView txtAddCollect;
    @BindView(R.id.txt_add_comment)
    TextView txtAddComment;
    @BindView(R.id.txt_comment_desc)
    TextView txtCommentDesc;
    @BindView(R.id.txt_add_fans)
    TextView txtAddFans;
    @BindView(R.id.txt_fans_desc)
    TextView txtFansDesc;
    @BindView(R.id.rl_creation_grade)
    RoundRelativeLayout rl_creation_grade;

    @BindView(R.id.txt_creation_grade)
    TagTextView txt_creation_grade;
    /**
     * Selected range: 1 for the seven-day tab, 2 for the thirty-day tab. It starts at 1 to match
     * the seven-day request in initData. It must be set before loadStatistics so the response is
     * handled with the matching range.
     */
    private int rangeType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_center;
    }

    /**
     * The presenter is given this activity as its view, and it reports results back through
     * onStatisticsLoaded.
     */
    @Override
    protected DataCenterPresenter createPresenter() {
        return new DataCenterPresenter(this);
    }

    @Override
    public void initData() {
        // The default request is seven days, which matches rangeType's initial value of 1.
        presenter.loadStatistics(7);
    }


    /**
     * Draws zero-valued placeholder charts so each chart has axes and date labels before the first
     * response arrives.
     */
    @Override
    public void initView() {
        super.initView();
        // Hooks the first three charts to the enclosing ScrollView through
        // AppUtils.bindScrollParent.
        AppUtils.bindScrollParent(lineView1, scrollView);
        AppUtils.bindScrollParent(lineView2, scrollView);
        AppUtils.bindScrollParent(lineView3, scrollView);
        txtTitle.setText("数据中心");
        // A single boxed zero is reused for every placeholder entry in all six series.
        Integer zero = 0;
        // Builds labels from today backwards: i = 0 is today and i = 6 is six days earlier. The
        // placeholder axis therefore runs newest to oldest, seven entries per list.
        for (int i = 0; i < 7; i++) {
            // A fresh Calendar on each pass makes the -i offset count from now, not pile up on the
            // previous date.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, -i);
            // Calendar.MONTH is zero-based, so 1 is added. Both parts are zero-padded to two
            // digits; for example, March 7 becomes "03/07", which fits the axis's five-character
            // label limit.
            int month = (calendar.get(Calendar.MONTH) + 1);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            String mon = month < 10 ? "0" + month : month + "";
            String d = day < 10 ? "0" + day : day + "";
            dates.add(mon + "/" + d);
            momentSeries.add(zero);
            readSeries.add(zero);
            praiseSeries.add(zero);
            favoriteSeries.add(zero);
            commentSeries.add(zero);
            fansSeries.add(zero);
        }
        // Each draw method returns early on empty lists, so these calls work only because the loop
        // above has just added seven entries to every list.
        drawMomentsChart();
        drawReadChart();
        drawPraiseChart();
        drawFavoriteChart();
        drawCommentChart();
        drawFansChart();
    }

    @OnClick({R.id.img_back, R.id.rl_month, R.id.rl_seven_days})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back: {
                this.finish();
            }
            break;
            case R.id.rl_month: {
                // rangeType is switched before the request so onStatisticsLoaded takes the sampled
                // thirty-day branch when this response is handled.
                rangeType = 2;
                presenter.loadStatistics(30);
                txtSevenLine.setVisibility(View.INVISIBLE);
                txtMonthLine.setVisibility(View.VISIBLE);
                txtReadDesc.setText("30日阅读");
                txtPraiseDesc.setText("30日点赞");
                txtCommentDesc.setText("30日评论");
                txtFansDesc.setText("30日涨粉");
            }
            break;
            case R.id.rl_seven_days: {
                // Switching back sets rangeType to 1, so the next response is plotted in full with
                // no sampling.
                rangeType = 1;
                presenter.loadStatistics(7);
                txtSevenLine.setVisibility(View.VISIBLE);
                txtMonthLine.setVisibility(View.INVISIBLE);
                txtReadDesc.setText("7日阅读");
                txtPraiseDesc.setText("7日点赞");
                txtCommentDesc.setText("7日评论");
                txtFansDesc.setText("7日涨粉");
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind fills the @BindView fields and wires the @OnClick handler; the bound
        // fields stay null until it has run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }



    /**
     * X-axis labels shared by all six charts. Each draw method takes its point count from this
     * list's size and reads its own series at the same indices, so a series should hold at least
     * as many entries as there are dates.
     */
    private List<String> dates = new ArrayList<>();
    /**
     * Per-metric y values. Each list is cleared and refilled in onStatisticsLoaded and read only
     * by its matching draw method.
     */
    private List<Integer> momentSeries = new ArrayList<>();
    private List<Integer> readSeries = new ArrayList<>();
    private List<Integer> praiseSeries = new ArrayList<>();
    private List<Integer> favoriteSeries = new ArrayList<>();
    private List<Integer> commentSeries = new ArrayList<>();
    private List<Integer> fansSeries = new ArrayList<>();

    /**
     * Refills the shared lists from the first element of the response and redraws each metric that
     * is present. On failure it only shows the server message. If the data list is empty or its
     * first element is null, nothing changes and the previous charts remain.
     */
    @Override
    public void onStatisticsLoaded(BaseResponse<List<StatisticsList>> response) {
        if (response.isSuccess()) {
            List<StatisticsList> statisticsList = response.getData();
            // Only the first StatisticsList entry is used; any later entries are ignored.
            if (statisticsList != null && statisticsList.size() > 0) {
                StatisticsList data = statisticsList.get(0);
                if (data != null) {

                    StatisticsList.Statistics moments = data.getStatistics_moments();
                    StatisticsList.Statistics read = data.getStatistics_read();
                    StatisticsList.Statistics liked = data.getStatistics_liked();
                    StatisticsList.Statistics comment = data.getStatistics_comment();
                    StatisticsList.Statistics fans = data.getStatistics_fans();
                    StatisticsList.Statistics favorite = data.getStatistics_favorite();
                    // Every list is cleared before any metric is filled. A metric whose block is
                    // null keeps an empty list and is not redrawn, so its view keeps its previous
                    // chart. Dates come only from the moments block, so if that block is null
                    // every draw method returns early.
                    dates.clear();
                    momentSeries.clear();
                    readSeries.clear();
                    praiseSeries.clear();
                    favoriteSeries.clear();
                    commentSeries.clear();
                    fansSeries.clear();

                    if (moments != null) {
                        // Both days and series are reversed in place on the response objects,
                        // which keeps each label next to its value. The other metrics reverse only
                        // their series, because they reuse these dates.
                        Collections.reverse(moments.days);
                        Collections.reverse(moments.series);
                        // In the seven-day range every day and value is plotted as received, after
                        // the reversal.
                        if (rangeType == 1) {
                            txtAddTrend.setText("近7日新增动态数 " + moments.total);
                            dates.addAll(moments.days);
                            momentSeries.addAll(moments.series);
                        } else {
                            // In the thirty-day range, every fifth entry is taken, up to six.
                            // Indices 0, 5, 10, 15, 20 and 25 give six points for 30 days; a list
                            // of 12 entries gives only indices 0, 5 and 10.
                            txtAddTrend.setText("近30日新增动态数 " + moments.total);
                            if (moments.days != null && moments.days.size() > 0) {
                                for (int i = 0; i < 6; i++) {
                                    if (5 * i < moments.days.size()) {
                                        dates.add(moments.days.get(5 * i));
                                    }
                                }
                            }
                            // The values are sampled at the same indices as the dates above, so
                            // points and labels stay paired.
                            if (moments.series != null && moments.series.size() > 0) {
                                for (int i = 0; i < 6; i++) {
                                    if (5 * i < moments.series.size()) {
                                        momentSeries.add(moments.series.get(5 * i));
                                    }
                                }
                            }
                        }
                        drawMomentsChart();
                    }

                    // Reads do not write dates; their sampled indices line up with the moments
                    // labels only when both lists have the same length.
                    if (read != null) {
                        Collections.reverse(read.series);
                        // The headline counter shows the same total as the summary line, for
                        // either range.
                        txtRead.setText(read.total + "");
                        if (rangeType == 1) {
                            txtAddRead.setText("近7日新增阅读量 " + read.total);
                            readSeries.addAll(read.series);
                        } else {
                            txtAddRead.setText("近30日新增阅读量 " + read.total);
                            if (read.series != null && read.series.size() > 0) {
                                // The same sampling as for moments: every fifth value, up to six
                                // points.
                                for (int i = 0; i < 6; i++) {
                                    if (5 * i < read.series.size()) {
                                        readSeries.add(read.series.get(5 * i));
                                    }
                                }
                            }
                        }
                        drawReadChart();
                    }


                    // The likes block fills the likes series and counters and is drawn into
                    // lineView3.
                    if (liked != null) {
                        Collections.reverse(liked.series);
                        txtPraise.setText(liked.total + "");
                        if (rangeType == 1) {
                            txtAddPraise.setText("近7日新增点赞量 " + liked.total);
                            praiseSeries.addAll(liked.series);
                        } else {
                            txtAddPraise.setText("近30日新增点赞量 " + liked.total);
                            if (liked.series != null && liked.series.size() > 0) {
                                for (int i = 0; i < 6; i++) {
                                    if (5 * i < liked.series.size()) {
                                        praiseSeries.add(liked.series.get(5 * i));
                                    }
                                }
                            }
                        }
                        drawPraiseChart();
                    }

                    // Favorites have no headline counter; only the summary line and lineView4 are
                    // updated.
                    if (favorite != null) {
                        Collections.reverse(favorite.series);
                        if (rangeType == 1) {
                            txtAddCollect.setText("近7日新增收藏量 " + favorite.total);
                            favoriteSeries.addAll(favorite.series);
                        } else {
                            txtAddCollect.setText("近30日新增收藏量 " + favorite.total);
                            if (favorite.series != null && favorite.series.size() > 0) {
                                for (int i = 0; i < 6; i++) {
                                    if (5 * i < favorite.series.size()) {
                                        favoriteSeries.add(favorite.series.get(5 * i));
                                    }
                                }
                            }
                        }
                        drawFavoriteChart();
                    }

                    // The comments block fills commentSeries and its two text views, then redraws
                    // lineView5.
                    if (comment != null) {
                        Collections.reverse(comment.series);
                        txtComment.setText(comment.total + "");
                        if (rangeType == 1) {
                            txtAddComment.setText("近7日新增评论量 " + comment.total);
                            commentSeries.addAll(comment.series);
                        } else {
                            txtAddComment.setText("近30日新增评论量 " + comment.total);
                            if (comment.series != null && comment.series.size() > 0) {
                                for (int i = 0; i < 6; i++) {
                                    if (5 * i < comment.series.size()) {
                                        commentSeries.add(comment.series.get(5 * i));
                                    }
                                }
                            }
                        }
                        drawCommentChart();
                    }

                    // The fans block is the last one handled. It updates txtFans and its summary
                    // line, then redraws lineView6.
                    if (fans != null) {
                        Collections.reverse(fans.series);
                        txtFans.setText(fans.total + "");
                        if (rangeType == 1) {
                            txtAddFans.setText("近7日新增粉丝量 " + fans.total);
                            fansSeries.addAll(fans.series);
                        } else {
                            txtAddFans.setText("近30日新增粉丝量 " + fans.total);
                            if (fans.series != null && fans.series.size() > 0) {
                                for (int i = 0; i < 6; i++) {
                                    if (5 * i < fans.series.size()) {
                                        fansSeries.add(fans.series.get(5 * i));
                                    }
                                }
                            }
                        }
                        drawFansChart();
                    }
                }
            }
        } else {
            // On a failed response the lists and charts are left untouched; only a toast is shown.
            AppUtils.showToast(response.getMsg());
        }
    }


    //动态
    private void drawMomentsChart() {
        // Both the shared dates and this series must be non-empty; otherwise the chart in
        // lineView1 is left as it was.
        if (dates.size() == 0) return;
        if (momentSeries.size() == 0) return;

        // The scan starts from 0, so negative values never lower the maximum. The result only sets
        // the top of the y range.
        int maxValue = 0;
        for (Integer value : momentSeries) {
            if (value >= maxValue) {
                maxValue = value;
            }
        }

        int[] colors = new int[]{getResources().getColor(R.color.color_8FACD1),
                getResources().getColor(R.color.color_EA4F4F),
                getResources().getColor(R.color.color_7A869E),
        };
        // The chart has a single line, so only colors[0] is ever applied; the other two colors are
        // never read.
        int numberOfLines = 1;
        int days = dates.size();
        ValueShape shape = ValueShape.CIRCLE;
        List<PointValue> values;
        // Copies the integer series into floats, one row per line, for the PointValue constructor.
        float[][] randomNumbersTab = new float[numberOfLines][days];
        for (int i = 0; i < numberOfLines; ++i) {
            for (int j = 0; j < days; ++j) {
                randomNumbersTab[i][j] = momentSeries.get(j) * 1f;
            }
        }

        List<Line> lines = new ArrayList<>();
        List<AxisValue> axisValues = new ArrayList<>();

        for (int i = 0; i < numberOfLines; ++i) {

            values = new ArrayList<>();
            for (int j = 0; j < days; ++j) {
                // Each point's x is its index in dates, which matches the AxisValue positions
                // built below.
                values.add(new PointValue(j, randomNumbersTab[i][j]).setLabelColor(getResources().getColor(R.color.color_33)).setLabelTextsize(AppUtils.toPx(this, 14.0F)));
            }

            Line line = new Line(values);
            line.setColor(colors[i]);
            line.setShape(shape);
            line.setPointRadius(3);
            line.setStrokeWidth(1);
            line.setCubic(false);
            line.setFilled(false);
            // Point labels stay hidden unless a point is selected; selection is enabled on the
            // view below.
            line.setHasLabels(false);
            line.setHasLabelsOnlyForSelected(true);
            line.setHasLines(true);
            line.setHasPoints(true);
            line.setHasGradientToTransparent(true);

            lines.add(line);
        }
        LineChartData data = new LineChartData(lines);
        for (int i = 0; i < days; i++) {
            axisValues.add(new AxisValue(i).setLabel(dates.get(i)));
        }

        // Five characters fit an "MM/dd" label exactly. The labels are tilted so neighbouring
        // dates do not collide.
        Axis axisX = new Axis(axisValues).setMaxLabelChars(5);
        axisX.setTextColor(getResources().getColor(R.color.color_787C80)).setTextSize(12)
                .setLineColor(getResources().getColor(R.color.color_8FACD1))
                .setHasSeparationLineColor(getResources().getColor(R.color.color_8FACD1))
                .setHasTiltedLabels(true);
        data.setAxisXBottom(axisX);
        // The y axis draws grid lines, and its labels are limited to three characters.
        Axis axisY = new Axis().setHasLines(true).setHasSeparationLine(false).setMaxLabelChars(3);
        axisY.setTextColor(getResources().getColor(R.color.color_787C80));
        axisY.setTextSize(12);
        data.setAxisYLeft(axisY);
        data.setBaseValue(Float.NEGATIVE_INFINITY);
        lineView1.setZoomEnabled(false);
        lineView1.setScrollEnabled(true);
        lineView1.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        lineView1.setValueSelectionEnabled(true);
        lineView1.setLineChartData(data);
        // Automatic viewport fitting is turned off so the hand-set bounds below decide what is
        // shown.
        lineView1.setViewportCalculationEnabled(false);
        Viewport v = new Viewport(lineView1.getMaximumViewport());
        v.bottom = 0;
        // The top gets 5 units of headroom above the maximum, with a floor of 5. A maximum of 12
        // gives a top of 17; a maximum of 3 gives 5.
        v.top = maxValue > 5 ? maxValue + 5 : 5;
        // The x range runs half a unit past the last index. Seven points (indices 0 to 6) give a
        // right edge of 6.5.
        v.right = days - 1 + 0.5f;
        lineView1.setMaximumViewport(v);
        v.left = 0;
        // The visible window is at most 7 units wide, so longer series scroll horizontally. Seven
        // points give min(7, 6.5) = 6.5, and six sampled points give 5.5, so in both ranges every
        // point is visible.
        v.right = Math.min(7f, days - 1 + 0.5f);
        lineView1.setCurrentViewport(v);
    }

    //阅读
    private void drawReadChart() {
        // Builds the reads chart in lineView2 with the same steps as the moments chart. It returns
        // early if the dates or the reads list are empty.
        if (dates.size() == 0) return;
        if (readSeries.size() == 0) return;

        // The y-range maximum comes from readSeries alone, so each chart scales on its own.
        int maxValue = 0;
        for (Integer value : readSeries) {
            if (value >= maxValue) {
                maxValue = value;
            }
        }

        int[] colors = new int[]{getResources().getColor(R.color.color_8FACD1),
                getResources().getColor(R.color.color_EA4F4F),
                getResources().getColor(R.color.color_7A869E),
        };
        int numberOfLines = 1;
        int days = dates.size();
        ValueShape shape = ValueShape.CIRCLE;
        List<PointValue> values;
        float[][] randomNumbersTab = new float[numberOfLines][days];
        for (int i = 0; i < numberOfLines; ++i) {
            for (int j = 0; j < days; ++j) {
                // Values are read from readSeries at the indices of the shared dates.
                randomNumbersTab[i][j] = readSeries.get(j) * 1f;
            }
        }

        List<Line> lines = new ArrayList<>();
        List<AxisValue> axisValues = new ArrayList<>();

        for (int i = 0; i < numberOfLines; ++i) {

            values = new ArrayList<>();
            for (int j = 0; j < days; ++j) {
                values.add(new PointValue(j, randomNumbersTab[i][j]).setLabelColor(getResources().getColor(R.color.color_33)).setLabelTextsize(AppUtils.toPx(this, 14.0F)));
            }

            Line line = new Line(values);
            line.setColor(colors[i]);
            line.setShape(shape);
            line.setPointRadius(3);
            line.setStrokeWidth(1);
            line.setCubic(false);
            line.setFilled(false);
            line.setHasLabels(false);
            line.setHasLabelsOnlyForSelected(true);
            line.setHasLines(true);
            line.setHasPoints(true);
            line.setHasGradientToTransparent(true);

            lines.add(line);
        }
        LineChartData data = new LineChartData(lines);
        for (int i = 0; i < days; i++) {
            axisValues.add(new AxisValue(i).setLabel(dates.get(i)));
        }

        Axis axisX = new Axis(axisValues).setMaxLabelChars(5);
        axisX.setTextColor(getResources().getColor(R.color.color_787C80)).setTextSize(12)
                .setLineColor(getResources().getColor(R.color.color_8FACD1))
                .setHasSeparationLineColor(getResources().getColor(R.color.color_8FACD1))
                .setHasTiltedLabels(true);
        data.setAxisXBottom(axisX);
        Axis axisY = new Axis().setHasLines(true).setHasSeparationLine(false).setMaxLabelChars(3);
        axisY.setTextColor(getResources().getColor(R.color.color_787C80));
        axisY.setTextSize(12);
        data.setAxisYLeft(axisY);
        data.setBaseValue(Float.NEGATIVE_INFINITY);
        lineView2.setZoomEnabled(false);
        lineView2.setScrollEnabled(true);
        lineView2.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        lineView2.setValueSelectionEnabled(true);
        lineView2.setLineChartData(data);
        // Viewport fitting is disabled after the data is set, so the fixed bounds below apply to
        // this chart.
        lineView2.setViewportCalculationEnabled(false);
        Viewport v = new Viewport(lineView2.getMaximumViewport());
        v.bottom = 0;
        // For example, a reads maximum of 40 gives a top of 45.
        v.top = maxValue > 5 ? maxValue + 5 : 5;
        v.right = days - 1 + 0.5f;
        lineView2.setMaximumViewport(v);
        v.left = 0;
        v.right = Math.min(7f, days - 1 + 0.5f);
        lineView2.setCurrentViewport(v);
    }

    //点赞
    private void drawPraiseChart() {
        // Builds the likes chart in lineView3 from praiseSeries and the shared dates. It skips
        // drawing when either list is empty.
        if (dates.size() == 0) return;
        if (praiseSeries.size() == 0) return;

        int maxValue = 0;
        for (Integer value : praiseSeries) {
            if (value >= maxValue) {
                maxValue = value;
            }
        }

        int[] colors = new int[]{getResources().getColor(R.color.color_8FACD1),
                getResources().getColor(R.color.color_EA4F4F),
                getResources().getColor(R.color.color_7A869E),
        };
        int numberOfLines = 1;
        int days = dates.size();
        ValueShape shape = ValueShape.CIRCLE;
        List<PointValue> values;
        float[][] randomNumbersTab = new float[numberOfLines][days];
        for (int i = 0; i < numberOfLines; ++i) {
            for (int j = 0; j < days; ++j) {
                // Each like count becomes a float y value at its date index.
                randomNumbersTab[i][j] = praiseSeries.get(j) * 1f;
            }
        }

        List<Line> lines = new ArrayList<>();
        List<AxisValue> axisValues = new ArrayList<>();

        for (int i = 0; i < numberOfLines; ++i) {

            values = new ArrayList<>();
            for (int j = 0; j < days; ++j) {
                values.add(new PointValue(j, randomNumbersTab[i][j]).setLabelColor(getResources().getColor(R.color.color_33)).setLabelTextsize(AppUtils.toPx(this, 14.0F)));
            }

            Line line = new Line(values);
            line.setColor(colors[i]);
            line.setShape(shape);
            line.setPointRadius(3);
            line.setStrokeWidth(1);
            line.setCubic(false);
            line.setFilled(false);
            line.setHasLabels(false);
            line.setHasLabelsOnlyForSelected(true);
            line.setHasLines(true);
            line.setHasPoints(true);
            line.setHasGradientToTransparent(true);

            lines.add(line);
        }
        LineChartData data = new LineChartData(lines);
        for (int i = 0; i < days; i++) {
            axisValues.add(new AxisValue(i).setLabel(dates.get(i)));
        }

        Axis axisX = new Axis(axisValues).setMaxLabelChars(5);
        axisX.setTextColor(getResources().getColor(R.color.color_787C80)).setTextSize(12)
                .setLineColor(getResources().getColor(R.color.color_8FACD1))
                .setHasSeparationLineColor(getResources().getColor(R.color.color_8FACD1))
                .setHasTiltedLabels(true);
        data.setAxisXBottom(axisX);
        Axis axisY = new Axis().setHasLines(true).setHasSeparationLine(false).setMaxLabelChars(3);
        axisY.setTextColor(getResources().getColor(R.color.color_787C80));
        axisY.setTextSize(12);
        data.setAxisYLeft(axisY);
        data.setBaseValue(Float.NEGATIVE_INFINITY);
        lineView3.setZoomEnabled(false);
        lineView3.setScrollEnabled(true);
        lineView3.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        lineView3.setValueSelectionEnabled(true);
        lineView3.setLineChartData(data);
        lineView3.setViewportCalculationEnabled(false);
        Viewport v = new Viewport(lineView3.getMaximumViewport());
        v.bottom = 0;
        // A series that is all zeros gives a maximum of 0, and the floor still keeps a 0 to 5
        // range.
        v.top = maxValue > 5 ? maxValue + 5 : 5;
        v.right = days - 1 + 0.5f;
        lineView3.setMaximumViewport(v);
        v.left = 0;
        v.right = Math.min(7f, days - 1 + 0.5f);
        lineView3.setCurrentViewport(v);
    }

    //收藏
    private void drawFavoriteChart() {
        // Builds the favorites chart in lineView4 from favoriteSeries. As with the others, an
        // empty list leaves the view unchanged.
        if (dates.size() == 0) return;
        if (favoriteSeries.size() == 0) return;

        int maxValue = 0;
        for (Integer value : favoriteSeries) {
            if (value >= maxValue) {
                maxValue = value;
            }
        }

        int[] colors = new int[]{getResources().getColor(R.color.color_8FACD1),
                getResources().getColor(R.color.color_EA4F4F),
                getResources().getColor(R.color.color_7A869E),
        };
        int numberOfLines = 1;
        int days = dates.size();
        ValueShape shape = ValueShape.CIRCLE;
        List<PointValue> values;
        float[][] randomNumbersTab = new float[numberOfLines][days];
        for (int i = 0; i < numberOfLines; ++i) {
            for (int j = 0; j < days; ++j) {
                // The favorite counts are copied into floats at the indices of the shared dates.
                randomNumbersTab[i][j] = favoriteSeries.get(j) * 1f;
            }
        }

        List<Line> lines = new ArrayList<>();
        List<AxisValue> axisValues = new ArrayList<>();

        for (int i = 0; i < numberOfLines; ++i) {

            values = new ArrayList<>();
            for (int j = 0; j < days; ++j) {
                values.add(new PointValue(j, randomNumbersTab[i][j]).setLabelColor(getResources().getColor(R.color.color_33)).setLabelTextsize(AppUtils.toPx(this, 14.0F)));
            }

            Line line = new Line(values);
            line.setColor(colors[i]);
            line.setShape(shape);
            line.setPointRadius(3);
            line.setStrokeWidth(1);
            line.setCubic(false);
            line.setFilled(false);
            line.setHasLabels(false);
            line.setHasLabelsOnlyForSelected(true);
            line.setHasLines(true);
            line.setHasPoints(true);
            line.setHasGradientToTransparent(true);

            lines.add(line);
        }
        LineChartData data = new LineChartData(lines);
        for (int i = 0; i < days; i++) {
            axisValues.add(new AxisValue(i).setLabel(dates.get(i)));
        }

        Axis axisX = new Axis(axisValues).setMaxLabelChars(5);
        axisX.setTextColor(getResources().getColor(R.color.color_787C80)).setTextSize(12)
                .setLineColor(getResources().getColor(R.color.color_8FACD1))
                .setHasSeparationLineColor(getResources().getColor(R.color.color_8FACD1))
                .setHasTiltedLabels(true);
        data.setAxisXBottom(axisX);
        Axis axisY = new Axis().setHasLines(true).setHasSeparationLine(false).setMaxLabelChars(3);
        axisY.setTextColor(getResources().getColor(R.color.color_787C80));
        axisY.setTextSize(12);
        data.setAxisYLeft(axisY);
        data.setBaseValue(Float.NEGATIVE_INFINITY);
        lineView4.setZoomEnabled(false);
        lineView4.setScrollEnabled(true);
        lineView4.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        lineView4.setValueSelectionEnabled(true);
        lineView4.setLineChartData(data);
        lineView4.setViewportCalculationEnabled(false);
        Viewport v = new Viewport(lineView4.getMaximumViewport());
        v.bottom = 0;
        v.top = maxValue > 5 ? maxValue + 5 : 5;
        v.right = days - 1 + 0.5f;
        lineView4.setMaximumViewport(v);
        v.left = 0;
        // The same seven-unit window cap applies, so the view scrolls only when there are more
        // than eight points.
        v.right = Math.min(7f, days - 1 + 0.5f);
        lineView4.setCurrentViewport(v);
    }

    //评论
    private void drawCommentChart() {
        // Builds the comments chart in lineView5 from commentSeries and the shared date labels.
        if (dates.size() == 0) return;
        if (commentSeries.size() == 0) return;

        int maxValue = 0;
        for (Integer value : commentSeries) {
            if (value >= maxValue) {
                maxValue = value;
            }
        }

        int[] colors = new int[]{getResources().getColor(R.color.color_8FACD1),
                getResources().getColor(R.color.color_EA4F4F),
                getResources().getColor(R.color.color_7A869E),
        };
        int numberOfLines = 1;
        int days = dates.size();
        ValueShape shape = ValueShape.CIRCLE;
        List<PointValue> values;
        float[][] randomNumbersTab = new float[numberOfLines][days];
        for (int i = 0; i < numberOfLines; ++i) {
            for (int j = 0; j < days; ++j) {
                // Comment counts fill the single line's y values, one per date index.
                randomNumbersTab[i][j] = commentSeries.get(j) * 1f;
            }
        }

        List<Line> lines = new ArrayList<>();
        List<AxisValue> axisValues = new ArrayList<>();

        for (int i = 0; i < numberOfLines; ++i) {

            values = new ArrayList<>();
            for (int j = 0; j < days; ++j) {
                values.add(new PointValue(j, randomNumbersTab[i][j]).setLabelColor(getResources().getColor(R.color.color_33)).setLabelTextsize(AppUtils.toPx(this, 14.0F)));
            }

            Line line = new Line(values);
            line.setColor(colors[i]);
            line.setShape(shape);
            line.setPointRadius(3);
            line.setStrokeWidth(1);
            line.setCubic(false);
            line.setFilled(false);
            line.setHasLabels(false);
            line.setHasLabelsOnlyForSelected(true);
            line.setHasLines(true);
            line.setHasPoints(true);
            line.setHasGradientToTransparent(true);

            lines.add(line);
        }
        LineChartData data = new LineChartData(lines);
        for (int i = 0; i < days; i++) {
            axisValues.add(new AxisValue(i).setLabel(dates.get(i)));
        }

        Axis axisX = new Axis(axisValues).setMaxLabelChars(5);
        axisX.setTextColor(getResources().getColor(R.color.color_787C80)).setTextSize(12)
                .setLineColor(getResources().getColor(R.color.color_8FACD1))
                .setHasSeparationLineColor(getResources().getColor(R.color.color_8FACD1))
                .setHasTiltedLabels(true);
        data.setAxisXBottom(axisX);
        Axis axisY = new Axis().setHasLines(true).setHasSeparationLine(false).setMaxLabelChars(3);
        axisY.setTextColor(getResources().getColor(R.color.color_787C80));
        axisY.setTextSize(12);
        data.setAxisYLeft(axisY);
        data.setBaseValue(Float.NEGATIVE_INFINITY);
        lineView5.setZoomEnabled(false);
        lineView5.setScrollEnabled(true);
        lineView5.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        lineView5.setValueSelectionEnabled(true);
        lineView5.setLineChartData(data);
        lineView5.setViewportCalculationEnabled(false);
        Viewport v = new Viewport(lineView5.getMaximumViewport());
        v.bottom = 0;
        // The top bound comes from the largest comment count plus 5, or 5 when that count is 5 or
        // less.
        v.top = maxValue > 5 ? maxValue + 5 : 5;
        v.right = days - 1 + 0.5f;
        lineView5.setMaximumViewport(v);
        v.left = 0;
        v.right = Math.min(7f, days - 1 + 0.5f);
        lineView5.setCurrentViewport(v);
    }

    //涨粉
    private void drawFansChart() {
        // Builds the fans chart in lineView6 from fansSeries and the shared date labels. It is
        // skipped when either list is empty.
        if (dates.size() == 0) return;
        if (fansSeries.size() == 0) return;

        int maxValue = 0;
        for (Integer value : fansSeries) {
            if (value >= maxValue) {
                maxValue = value;
            }
        }

        int[] colors = new int[]{getResources().getColor(R.color.color_8FACD1),
                getResources().getColor(R.color.color_EA4F4F),
                getResources().getColor(R.color.color_7A869E),
        };
        int numberOfLines = 1;
        int days = dates.size();
        ValueShape shape = ValueShape.CIRCLE;
        List<PointValue> values;
        float[][] randomNumbersTab = new float[numberOfLines][days];
        for (int i = 0; i < numberOfLines; ++i) {
            for (int j = 0; j < days; ++j) {
                // The daily fan gains become the y values of the single line, indexed like dates.
                randomNumbersTab[i][j] = fansSeries.get(j) * 1f;
            }
        }

        List<Line> lines = new ArrayList<>();
        List<AxisValue> axisValues = new ArrayList<>();

        for (int i = 0; i < numberOfLines; ++i) {

            values = new ArrayList<>();
            for (int j = 0; j < days; ++j) {
                values.add(new PointValue(j, randomNumbersTab[i][j]).setLabelColor(getResources().getColor(R.color.color_33)).setLabelTextsize(AppUtils.toPx(this, 14.0F)));
            }

            Line line = new Line(values);
            line.setColor(colors[i]);
            line.setShape(shape);
            line.setPointRadius(3);
            line.setStrokeWidth(1);
            line.setCubic(false);
            line.setFilled(false);
            line.setHasLabels(false);
            line.setHasLabelsOnlyForSelected(true);
            line.setHasLines(true);
            line.setHasPoints(true);
            line.setHasGradientToTransparent(true);

            lines.add(line);
        }
        LineChartData data = new LineChartData(lines);
        for (int i = 0; i < days; i++) {
            axisValues.add(new AxisValue(i).setLabel(dates.get(i)));
        }

        Axis axisX = new Axis(axisValues).setMaxLabelChars(5);
        axisX.setTextColor(getResources().getColor(R.color.color_787C80)).setTextSize(12)
                .setLineColor(getResources().getColor(R.color.color_8FACD1))
                .setHasSeparationLineColor(getResources().getColor(R.color.color_8FACD1))
                .setHasTiltedLabels(true);
        data.setAxisXBottom(axisX);
        Axis axisY = new Axis().setHasLines(true).setHasSeparationLine(false).setMaxLabelChars(3);
        axisY.setTextColor(getResources().getColor(R.color.color_787C80));
        axisY.setTextSize(12);
        data.setAxisYLeft(axisY);
        data.setBaseValue(Float.NEGATIVE_INFINITY);
        // Zoom is off, but horizontal scrolling is on, so a window narrower than the data can
        // still be panned.
        lineView6.setZoomEnabled(false);
        lineView6.setScrollEnabled(true);
        lineView6.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        lineView6.setValueSelectionEnabled(true);
        lineView6.setLineChartData(data);
        lineView6.setViewportCalculationEnabled(false);
        Viewport v = new Viewport(lineView6.getMaximumViewport());
        v.bottom = 0;
        v.top = maxValue > 5 ? maxValue + 5 : 5;
        v.right = days - 1 + 0.5f;
        lineView6.setMaximumViewport(v);
        v.left = 0;
        // The left edge is reset to 0 before the current window is applied, so the chart opens at
        // the first date label.
        v.right = Math.min(7f, days - 1 + 0.5f);
        lineView6.setCurrentViewport(v);
    }

}
