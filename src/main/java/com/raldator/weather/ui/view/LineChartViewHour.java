/*
 * Draws a 24-hour temperature line with a dashed drop line from the bottom edge to each point,
 * labels above the points and a ringed highlight at index 1. On the first draw that has a height,
 * onDraw fixes the column x positions; on every draw it scales the temperatures between their own
 * minimum and maximum, draws segments, drop lines, dots and labels in one pass, and ends with the
 * bottom axis and the last drop line. A value of -1000 marks a missing hour: its dot, label and
 * drop line are skipped, and no segment touches it. initScreen runs before initPaints in both
 * constructors, and setSelectBg rebuilds the paints.
 */
package com.raldator.weather.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import com.raldator.weather.core.bean.WeatherModel;
import com.os5a.no72m.cl7.R;

import java.util.List;

public class LineChartViewHour extends View {

    public float density;
    public float textSize;
    public int lineColor;
    public float pointRadius;
    public float padding;
    /**
     * The value is in pixels, not dp; onDraw adds half of it (35 px) to each margin.
     */
    public int topMargin = 70; // 上下额外预留的高度
    public float columnWidth;
    public Paint linePaint; // 折线画笔
    public Paint axisPaint; // 坐标轴画笔
    public Paint textPaint; // 文字画笔
    public Paint gridPaint; // 竖线画笔
    public Paint dotPaint; // 数据点画笔
    public Paint highlightPaint; // 高亮点画笔
    public int viewHeight; // 视图高度
    // 数据相关
    public int minTemp;
    public int maxTemp;
    public float[] xPositions = new float[24]; // 每个时间点的x坐标
    public float[] yPositions = new float[24]; // 每个时间点的y坐标
    /**
     * Must hold at least 24 values, because onDraw reads indexes 0 to 23 without checking the
     * length.
     */
    public int[] temps = new int[24]; // 24小时气温数据
    public int gridColor;
    public boolean selectBg;
    public int textColor;
    public int highlightTextColor;
    public float labelOffset;
    public float dotRadius;
    public int screenWidth;

    public LineChartViewHour(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScreen(context);
        initPaints();
    }

    public LineChartViewHour(Context context) {
        super(context);
        initScreen(context);
        initPaints();
    }

    public void initScreen(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
    }

    public void initPaints() {
        // 初始化尺寸系数
        density = getResources().getDisplayMetrics().density;
        textSize = getResources().getDisplayMetrics().scaledDensity * 14;
        dotRadius = 3 * density;
        pointRadius = 2 * density;
        padding = 3 * density;
        labelOffset = 10 * density;
        float lineWidth = 1 * density;

        // 颜色配置
        lineColor = getResources().getColor(R.color.fengli_s);
        // Grid and label colours switch resources with selectBg, while lineColor stays the same in
        // both states.
        gridColor = getResources().getColor(selectBg? R.color.color_ffffff_100 : R.color.color_ffffff_50);
        // 温度文字
        textColor = getResources().getColor(selectBg? R.color.color_ffffff_100 : R.color.color_ffffff_50);
        highlightTextColor = getResources().getColor(selectBg? R.color.color_ffffff_100:R.color.color_ffffff_50);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setStyle(Paint.Style.STROKE);

        axisPaint = new Paint();
        axisPaint.setAntiAlias(true);
        axisPaint.setStrokeWidth(lineWidth);

        // 初始化竖线画笔
        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(lineWidth / 2);

        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        highlightPaint = new Paint();
        highlightPaint.setAntiAlias(true);
        highlightPaint.setColor(getResources().getColor(R.color.color_0e57ff_100));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 绘制温度文字
     */
    public final void drawTempLabel(Canvas canvas, Paint textPaint, int index, int[] temps, float[] ys) {
        canvas.drawText(temps[index] + "°", xPositions[index], ys[index] - pointRadius - labelOffset, textPaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 初始化视图尺寸
        if (viewHeight == 0) {
            viewHeight = getHeight();
            // This is integer division. For 1080 the column width is 67, so x runs 67, 201 and so
            // on up to 67 * 47 = 3149, about eight columns per screen width.
            columnWidth = screenWidth / 16;
            // 计算X轴坐标
            for (int i = 0; i < xPositions.length; i++) {
                xPositions[i] = 2 * i * columnWidth + columnWidth;
            }
        }
        // 数据预处理：过滤无效数据（-1000为占位值）
        minTemp = Integer.MAX_VALUE; // 初始化最小值
        maxTemp = Integer.MIN_VALUE; // 初始化最大值
        // 遍历所有数据点，计算有效数据的极值
        for (int temp : temps) {
            if (temp != -1000) {
                if (temp < minTemp) minTemp = temp;
                if (temp > maxTemp) maxTemp = temp;
            }
        }
        int tempRange = maxTemp - minTemp;
        // 计算Y轴坐标
        float topMargin = padding + textSize + labelOffset + pointRadius + (this.topMargin / 2);
        float bottomMargin = topMargin;
        float usableHeight = viewHeight - (topMargin + bottomMargin);
        // Equal temperatures (range 0) all sit on the bottom line.
        float pixelPerDegree = usableHeight / Math.max(tempRange, 1);
        // 将温度值转换为Y轴坐标（温度越高Y值越小）
        for (int i = 0; i < 24; i++) {
            // Missing hours also get a y here, computed from -1000, but the draw loop skips them,
            // so it is never used.
            yPositions[i] = viewHeight - (temps[i] - minTemp) * pixelPerDegree - bottomMargin;
        }
        // 绘制参数
        // 绘制折线和冷暖点
        linePaint.setColor(lineColor);
        dotPaint.setColor(lineColor);
        for (int i = 0; i < 24; i++) {
            // 跳过无效数据点
            if (temps[i] == -1000) continue;
            // 绘制折线（除最后一个点）
            if (i < 23) {
                // Index 23 has no following segment, so its drop line is drawn after the loop with
                // a 2dp dash instead of the 6dp dash used here.
                linePaint.setAlpha(255);
                linePaint.setPathEffect(null);
                if (temps[i + 1] != -1000)
                    canvas.drawLine(xPositions[i], yPositions[i], xPositions[i + 1], yPositions[i + 1], linePaint);
                // 绘制竖线
                gridPaint.setAlpha(255);
                gridPaint.setPathEffect(new DashPathEffect(new float[]{6 * density, 6 * density}, 0));
                // Index 1's drop line uses the opposite resource from gridColor, so it stands out
                // in either selectBg state.
                if (i != 1) {
                    gridPaint.setColor(gridColor);
                } else {
                    gridPaint.setColor(getResources().getColor(selectBg? R.color.color_ffffff_50: R.color.color_ffffff_100));
                }
                // The drop line runs from the bottom edge of the view up to the point.
                canvas.drawLine(xPositions[i], viewHeight, xPositions[i], yPositions[i], gridPaint);

            }
            // 绘制冷暖点（中间点高亮）
            dotPaint.setAlpha(255);
            if (i != 1) {
                canvas.drawCircle(xPositions[i], yPositions[i], pointRadius, dotPaint);
            } else {
                // 绘制高亮点
                canvas.drawCircle(xPositions[i], yPositions[i], dotRadius * 5 / 2, dotPaint);
                canvas.drawCircle(xPositions[i], yPositions[i], dotRadius * 3 / 2, highlightPaint);
            }
            // 绘制温度文字
            if (i != 1) {
                textPaint.setColor(textColor);
                drawTempLabel(canvas, textPaint, i, temps, yPositions);
            } else {
                textPaint.setColor(highlightTextColor);
                drawTempLabel(canvas, textPaint, i, temps, yPositions);
            }
        }
        axisPaint.setPathEffect(null);
        axisPaint.setColor(gridColor);
        // The axis runs along the bottom edge from the first column to four screen widths, past
        // the last column at about 2.9 screen widths.
        canvas.drawLine(columnWidth, viewHeight, screenWidth * 4, viewHeight, axisPaint);
        // 绘制竖线
        axisPaint.setPathEffect(new DashPathEffect(new float[]{2 * density, 2 * density}, 0));
        if (temps[23] != -1000)
            canvas.drawLine(xPositions[23], viewHeight, xPositions[23], yPositions[23], axisPaint);
    }

    public void setHourlyData(List<WeatherModel.HourlyForecastBean> list) {
        invalidate();
    }

    public void setSelectBg(boolean selectBg) {
        // The flag must be set before initPaints runs, because it reads the flag to pick colours.
        this.selectBg = selectBg;
        initPaints();
        invalidate();
    }

    public void setTempDay(int[] hourTemp) {
        // The array is kept by reference, so later writes by the caller show on the next redraw.
        this.temps = hourTemp;
        invalidate();
    }
}
