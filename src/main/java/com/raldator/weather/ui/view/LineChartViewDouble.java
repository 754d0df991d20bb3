/*
 * Draws two 16-point temperature curves, one for day and one for night, on a shared vertical
 * scale, with the column at index 1 emphasised. The setters store the arrays and request a redraw.
 * On the first draw that has a height, onDraw fixes the column x positions; on every draw it maps
 * both series to y coordinates from their combined minimum and maximum, then calls drawTempCurve
 * once per series, which calls drawTempLabel for each point. A value of -1000 marks a missing
 * reading, and a column missing from either series becomes a gap in both curves. setSelectBg
 * rebuilds every paint through setup before redrawing.
 */
package com.raldator.weather.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import com.os5a.no72m.cl7.R;

public class LineChartViewDouble extends View {
    // 折线画笔
    public Paint linePaint;
    public Context context;
    public int screenWidth;//屏幕宽度
    // 密度系数
    public float density;
    // 折线颜色
    public int dayColor, nightColor;
    // 实际温度值
    public int[] dayTemps = new int[16], nightTemps = new int[16];
    // 连接点Y轴坐标
    public float[] dayYs = new float[16], nightYs = new float[16];
    // 温度文字尺寸
    public float textSize;
    // 冷暖点尺寸
    public float dotRadius;
    // 视图实际高度
    public int viewHeight;
    // 高亮点的半径
    public float highlightRadius;
    // 温度文字和数据点的间距
    public float labelOffset;
    // 数据点画笔
    public Paint dotPaint;
    /**
     * Set it through setSelectBg, because assigning the field alone leaves the existing paints
     * unchanged.
     */
    public boolean selectBg;

    // X轴坐标
    public float[] xPositions = new float[16];

    public LineChartViewDouble(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setup(context);

    }

    public LineChartViewDouble(Context context) {
        super(context);
        this.context = context;
        setup(context);
    }


    /**
     * Sizes come from dp/sp multiplied by density. The colours depend on selectBg at the moment
     * this runs, and they are read only here; setSelectBg runs it again.
     */
    public final void setup(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Screen width, not view width, sets the column spacing in onDraw, so the 16 columns span
        // about 2.7 screen widths.
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        // 初始化尺寸系数
        density = getResources().getDisplayMetrics().density;
        // scaledDensity makes the text follow the user's font scale, unlike the dp-based sizes
        // below.
        textSize = getResources().getDisplayMetrics().scaledDensity * 14;
        dotRadius = 2 * density;
        highlightRadius = 3 * density;
        padding = 3 * density;
        labelOffset = 10 * density;
        float lineWidth = 1 * density;

        // 颜色配置
        dayColor = getResources().getColor(selectBg ?R.color.fengli_s_80:R.color.fengli_s);

        // Both series resolve the same colour resource, so the curves are told apart only by where
        // their labels sit.
        nightColor = getResources().getColor(selectBg ?R.color.fengli_s_80:R.color.fengli_s);
        int textColor =  getResources().getColor(selectBg ?R.color.color_ffffff_50:R.color.color_ffffff_100);
        // 初始化画笔
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setStyle(Paint.Style.STROKE);
        // This corner effect stays on the paint only until drawTempCurve draws its first segment,
        // which replaces it with a dash effect or clears it.
        linePaint.setPathEffect(new CornerPathEffect(200));
        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public float padding;
    // 文字画笔
    public Paint textPaint;

    // 绘制一组温度（白天或夜晚）
    public final void drawTempCurve(Canvas canvas, int color, int[] temps, float[] ys,int temp) {
        // One pair of paints serves both series, so colour is reset at the start of each call and
        // alpha is reset per point.
        linePaint.setColor(color);
        dotPaint.setColor(color);

        // 绘制折线和冷暖点
        for (int i = 0; i < 16; i++) {
            // 跳过无效数据点
            if (ys[i] == -1000) continue;
            // 绘制折线（除最后一个点）
            if (i < 15 && ys[i + 1] != -1000) {
                // The segment from index 0 to index 1 is dashed at alpha 102 (40%), and every
                // later segment is solid; a segment is drawn only when both ends are valid, so a
                // -1000 on either side leaves a gap.
                if (i == 0) {
                    linePaint.setAlpha(102);
                    linePaint.setPathEffect(new DashPathEffect(new float[]{2 * density, 2 * density}, 0));
                    Path path = new Path();
                    path.moveTo(xPositions[i], ys[i]);
                    path.lineTo(xPositions[i + 1], ys[i + 1]);
                    canvas.drawPath(path, linePaint);
                } else {
                    // Alpha and effect are set again on each pass because the index-0 branch left
                    // the paint faint and dashed.
                    linePaint.setAlpha(255);
                    linePaint.setPathEffect(null);
                    canvas.drawLine(xPositions[i], ys[i], xPositions[i + 1], ys[i + 1], linePaint);
                }
            }
            // 绘制冷暖点（中间点高亮）
            // 绘制当前点
            dotPaint.setAlpha(255);
            // Index 1 gets highlightRadius (3dp) instead of dotRadius (2dp).
            if (i != 1) {
                canvas.drawCircle(xPositions[i], ys[i], dotRadius, dotPaint);
            } else {
                // 绘制高亮点
                canvas.drawCircle(xPositions[i], ys[i], highlightRadius, dotPaint);
            }
            // 绘制温度文字
            if (i != 1) {
                // Labels other than index 1 are drawn at 40% alpha; the length check guards a
                // temps array shorter than 16, since ys always has 16 entries.
                textPaint.setAlpha(102);
                if (i < temps.length) {
                    drawTempLabel(canvas, textPaint, i, temps, ys,temp);
                }
            } else {
                textPaint.setAlpha(255);
                drawTempLabel(canvas, textPaint, i, temps, ys,temp);
            }
        }

    }

    /**
     * 绘制温度文字
     */
    public final void drawTempLabel(Canvas canvas, Paint textPaint, int index, int[] temps, float[] ys, int temp) {
        String text;
        float x;
        float y;
        // temp selects placement: 0 puts the label above the dot, 1 below it, and any other value
        // draws nothing. Because drawText takes a baseline, the below case adds textSize. With
        // density and scaledDensity 3, a point at y 400 gets a day baseline at 400 - 6 - 30 = 364
        // and a night baseline at 400 + 30 + 42 = 472.
        switch (temp){
            case 0:
                text = temps[index] + "°";
                x = xPositions[index];
                y = ys[index] - dotRadius - labelOffset;
                break;
            case 1:
                text = temps[index] + "°";
                x = xPositions[index];
                y = ys[index] + labelOffset + textSize;
                break;
            default:
                return;

        }
        canvas.drawText(text, x, y, textPaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 初始化视图尺寸
        if (viewHeight == 0) {
            // Height and x positions are cached. If getHeight() is still 0, the block runs again
            // on the next draw, but a later size change is not picked up.
            viewHeight = getHeight();
            // 计算X轴坐标
            float step = screenWidth / 12;
            for (int i = 0; i < 16; i++) {
                xPositions[i] = step + i * step * 2;
            }

        }

        // 数据预处理：过滤无效数据（-1000为占位值）
        int minTemp = Integer.MAX_VALUE; // 初始化最小值
        int maxTemp = Integer.MIN_VALUE; // 初始化最大值
        // 遍历所有数据点，计算有效数据的极值
        for (int temp : dayTemps) {
            if (temp != -1000) {
                if (temp < minTemp) minTemp = temp;
                if (temp > maxTemp) maxTemp = temp;
            }
        }

        int minTemp2 = Integer.MAX_VALUE; // 初始化最小值
        int maxTemp2 = Integer.MIN_VALUE; // 初始化最大值
        // 遍历所有数据点，计算有效数据的极值
        for (int temp : nightTemps) {
            if (temp != -1000) {
                if (temp < minTemp2) minTemp2 = temp;
                if (temp > maxTemp2) maxTemp2 = temp;
            }
        }


        // Taking the extremes over both series puts day and night on one scale, so their points in
        // a column compare directly.
        minTemp = minTemp2 < minTemp ? minTemp2 : minTemp;
        maxTemp = maxTemp > maxTemp2 ? maxTemp : maxTemp2;
        int tempRange = maxTemp - minTemp;

        // 计算Y轴坐标（预留上下边距）
        float topMargin = padding + textSize + labelOffset + dotRadius;
        // Equal margins leave room for the labels above the highest point and below the lowest
        // one.
        float bottomMargin = topMargin;
        float usableHeight = viewHeight - (topMargin + bottomMargin);

        // 数据异常处理：所有点温度相同时垂直居中
        if (tempRange == 0) {
            for (int i = 0; i < 16; i++) {
                // 跳过没有数据的点
                if (dayTemps[i] != -1000 && nightTemps[i] != -1000) {
                    dayYs[i] = topMargin + usableHeight / 2;
                    nightYs[i] = topMargin + usableHeight / 2;
                } else {
                    dayYs[i] = -1000;
                    nightYs[i] = -1000;
                }
            }
        } else {
            // 计算每度温度对应的像素值
            float pixelPerDegree = usableHeight / tempRange;
            // 将温度值转换为Y轴坐标（温度越高Y值越小）
            for (int i = 0; i < 16 && i < dayTemps.length && i < nightTemps.length; i++) {
                if (dayTemps[i] != -1000 && nightTemps[i] != -1000) {
                    // Example: with viewHeight 600, margins of 100 and temperatures from 10 to 20,
                    // each degree is 40 px, so 20° lands at y 100 and 10° at y 500.
                    dayYs[i] = viewHeight - (dayTemps[i] - minTemp) * pixelPerDegree - bottomMargin;
                    nightYs[i] = viewHeight - (nightTemps[i] - minTemp) * pixelPerDegree - bottomMargin;
                } else {
                    dayYs[i] = -1000;
                    nightYs[i] = -1000;
                }

            }
        }

        // 分别绘制白天和夜晚数据
        drawTempCurve(canvas, dayColor, dayTemps, dayYs,0);
        // The last argument tells drawTempLabel to put day labels above their points and night
        // labels below.
        drawTempCurve(canvas, nightColor, nightTemps, nightYs,1);

    }

    public void setSelectBg(boolean selectBg) {
        // The flag must be set before setup runs, because setup reads it to pick colours.
        this.selectBg = selectBg;
        setup(getContext());
        invalidate();
    }


    public void setTempDay(int[] tempDay) {
        // The array is kept by reference, so later writes by the caller show on the next redraw;
        // it should hold 16 values, since the equal-range branch of onDraw reads that many.
        this.dayTemps = tempDay;
        invalidate();
    }

    public void setTempNight(int[] tempNight) {
        this.nightTemps = tempNight;
        invalidate();
    }
}
