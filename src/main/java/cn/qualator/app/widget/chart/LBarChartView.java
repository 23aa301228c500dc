/*
 * Hosts a BarChart child and paints a vertical axis, its tick labels and an optional centered
 * title over it, all sized from styled attributes read once at construction. The child gets left,
 * top and right margins plus matching draw paddings, so the axis drawn here lines up with the plot
 * area it leaves free. setDatas must run before any tick labels other than 0 appear: it rounds the
 * data maximum up to a multiple of 4, requests a redraw and passes the data on to the chart.
 * dispatchDraw uses the width and height stored by onMeasure.
 */
package cn.qualator.app.widget.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.qualator.app.R;
import app.util.AppUtils;

/**
 * 坐标图
 */
public class LBarChartView extends FrameLayout {
    protected int lineColor = Color.argb(255, 217, 217, 217); // 坐标线颜色
    protected int titleColor = Color.argb(255, 217, 217, 217); // 标题颜色
    protected int titleSize = 42; // 标题字号
    protected int axisTextSize = 20; // y轴字号
    protected int axisColor; // 坐标颜色
    private Paint axisPaint; //坐标画笔
    private Paint titlePaint;
    protected String title;
    // 坐标图绘制左边宽度
    private int paddingLeft;
    // 下边宽度
    private int paddingBottom;
    private int paddingTop;
    protected Paint linePaint;
    // 图表横幅
    private int viewWidth;
    private int viewHeight;
    private Double maxValue;
    private List<Double> datas;
    private BarChart chart;


    public LBarChartView(@NonNull Context context) {
        super(context);
        initView(context,null);
    }

    public LBarChartView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public LBarChartView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    private Paint createPaint(){
        Paint paint =new Paint();
        paint.setAntiAlias(true);
        return paint;
    }

    private void initView(Context context,@Nullable AttributeSet attrs){
        datas=new ArrayList<>();
        // The numeric indexes select entries of R.styleable.barCharts, and every read must come
        // before recycle().
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.barCharts);
        lineColor = typedArray.getColor(1,lineColor);
        // The title color falls back to gray, not to the value titleColor was initialized with.
        titleColor = typedArray.getColor(13,Color.GRAY);
        titleSize = (int) typedArray.getDimension(14,titleSize);
        axisTextSize = (int) typedArray.getDimension(9,axisTextSize);
        axisColor = typedArray.getColor(8,Color.GRAY);
        paddingLeft = (int) typedArray.getDimension(10,30);
        paddingBottom = (int) typedArray.getDimension(2,30);
        paddingTop  =(int) typedArray.getDimension(15,20);
        title = typedArray.getString(12);
        typedArray.recycle();

        linePaint = createPaint();
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(AppUtils.dpToPx(context,1));
        axisPaint =createPaint();
        axisPaint.setColor(axisColor);
        axisPaint.setTextSize(axisTextSize);
        titlePaint=createPaint();
        titlePaint.setColor(titleColor);
        titlePaint.setTextSize(titleSize);

        // The child is built from the same attribute set, so it sees the same XML attributes as
        // this container.
        chart = new BarChart(context,attrs);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        params.setMargins(paddingLeft,paddingTop,paddingLeft,0);
        chart.setLayoutParams(params); // 图表左右与顶部留出坐标轴的边距
        chart.setBootomDrawPadding(paddingBottom); // 底部留白
        chart.setLeftDrawPadding(paddingLeft);  // 左边留白
        chart.setTopDrawPadding(paddingTop);  // 顶部留白
        addView(chart);
    }

    /**
     * Rounds the scale top up so the four ticks get whole-numbered steps. For example, 13 gives
     * floor(3.25)+1 = 4, so the top is 16. A maximum of 2.5 is raised to 4, and 8 stays 8. An
     * empty list makes Collections.max throw NoSuchElementException.
     */
    private void adjustMaxValue(){
        //确定最大值是否符合刻度4的整数倍
        maxValue = Collections.max(datas);
        if(maxValue<4){
            maxValue=4D;
        }
        if(maxValue%4!=0){
            maxValue=(Math.floor(maxValue/4)+1)*4;
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The child chart is drawn first, so the title and axis paint on top of it.
        super.dispatchDraw(canvas);
        // 绘制图表标题
        if(title != null){
            // The baseline lies titleSize below the top edge, so the whole title shows at the
            // top.
            canvas.drawText(title,viewWidth/2-titlePaint.measureText(title)/2,titleSize,titlePaint);
        }
        // 平移坐标轴 原点为长轴投影在x轴上的点
        //绘制坐标系label
        canvas.translate(paddingLeft,viewHeight-paddingBottom);
        // After the translate, the origin is the bottom-left of the plot, and negative y points
        // up. The line rises by viewHeight minus both vertical paddings, which ends it paddingTop
        // below the view's top.
        canvas.drawLine(0,0,0,-viewHeight+paddingTop +paddingBottom,linePaint);

        // Each axis label is right-aligned with a 2 dp gap left of the axis line. It is measured
        // by text width and drawn at a negative x.
        canvas.drawText(String.valueOf("0"),(-axisPaint.measureText("0")-AppUtils.dpToPx(getContext(),2)),0,axisPaint);//轴坐标0数字
        if(maxValue == null){
            return;
        }

        // maxValue is unboxed here, so the tick labels wait until setDatas has run. Ticks sit at
        // quarter heights; with a max of 12 they read 3, 6, 9 and 12. Their positions use integer
        // division.
        canvas.drawText(String.valueOf(Math.round(maxValue/4)),
                (-axisPaint.measureText(String.valueOf(Math.round(maxValue/4)))-AppUtils.dpToPx(getContext(),2)),
                (-viewHeight+paddingBottom+paddingTop)/4,axisPaint);//轴坐标4分之1最大值

        canvas.drawText(String.valueOf(Math.round(maxValue/2)),
                (-axisPaint.measureText(String.valueOf(Math.round(maxValue/2)))-AppUtils.dpToPx(getContext(),2)),
                (-viewHeight+paddingBottom+paddingTop)/2,axisPaint);//轴坐标2分之1最大值

        canvas.drawText(String.valueOf(Math.round(maxValue*3/4)),
                (-axisPaint.measureText(String.valueOf(Math.round(maxValue*3/4)))-AppUtils.dpToPx(getContext(),2)),
                (-viewHeight+paddingBottom+paddingTop)*3/4,axisPaint);//轴坐标4分之3最大值

        canvas.drawText(String.valueOf(Math.round(maxValue)),
                (-axisPaint.measureText(String.valueOf(Math.round(maxValue)))-AppUtils.dpToPx(getContext(),2)),
                (-viewHeight+paddingBottom+paddingTop),axisPaint);//轴坐标最大值
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured size is cached for dispatchDraw. Until the first measure pass both values
        // are 0.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    public void setDatas(List<Double> datas, List<String> labelDatas, boolean isAni) {
        // The caller's list is stored by reference, not copied. adjustMaxValue runs before the
        // chart receives the data, so the axis scale is set first.
        this.datas = datas;
        adjustMaxValue();
        chart.setDatas(datas, labelDatas,isAni);
    }

    public void setDragInerfaces(DragListener dragInerfaces) {
        chart.setDragInerfaces(dragInerfaces);
    }
}
