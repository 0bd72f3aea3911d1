/*
 * Draws a radar (spider) chart. onDraw derives the center and radius from the view size, then
 * draws the grid first and the data polygon over it. Every vertex uses the same trigonometry: axis
 * i sits at angle 2πi/longitudeNum, with x = cx − r·sin and y = cy − r·cos. Axis 0 therefore
 * points straight up and later axes go counter-clockwise on screen. Each data value scales the
 * radius, so a value of 1 reaches the outer ring. setData keeps longitudeNum equal to the list
 * size, which getDataPoints and the label loop rely on when they index data by axis.
 */
package net.renleria.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.model.DataPair;

public class AbilityView extends View {

    /**
     * Recomputed on every onDraw from the height; it is 0 before the first draw, so the point
     * getters then return the center for every axis.
     */
    private int radius;// 最大半径
    /**
     * Selects which table of per-index pixel nudges drawGrid applies to the labels.
     */
    private boolean show3V3;

    /**
     * Values are multiplied by radius, so values from 0 to 1 stay inside the outer ring.
     */
    public List<DataPair> data;// index代表轴的index，name代表维度名字，value代表属性值
    public int fillColor = getResources().getColor(R.color.cl_renleria_orange);// 填充色
    public int textColor = getResources().getColor(R.color.text_black);// 维度字体颜色
    /**
     * Overwritten by setData with the list size; it also drives the spokes and rings when data is
     * null.
     */
    public int longitudeNum = 8;// 经度（轴）的数量，默认8

    public boolean displayLatitude = true;// 展示纬度，默认true

    /**
     * With the default 1, the latitude loop does not run and no inner rings are drawn, only the
     * outer polygon.
     */
    public int latitudeNum = 1;// 纬度数量，默认1
    public int latitudeColor = getResources().getColor(R.color.cl_bility);// 纬度颜色
    public int backgroundColor = getResources().getColor(R.color.cl_main_bg);// 背景色
    /**
     * Filled in by onDraw before any drawing, and shared by every point calculation.
     */
    private Point center = new Point();// 中心
    private String tag = "AbilityView";

    public AbilityView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AbilityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbilityView(Context context) {
        super(context);
    }

    /**
     * Draws a dot of radius 12 at each vertex inside the loop. It then fills the closed path at
     * alpha 50 and draws a 6 px outline of the same path, so the outline is drawn over the dots.
     */
    public void drawDataShape(Canvas canvas) {

        if (data != null) {
            Paint mPaint = new Paint();
            mPaint.setColor(fillColor);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setAntiAlias(true);
            mPaint.setAlpha(50); // 透明度

            Paint strokeLinePaint = new Paint();
            strokeLinePaint.setColor(fillColor);
            strokeLinePaint.setStyle(Paint.Style.STROKE);
            strokeLinePaint.setStrokeWidth(6);// 线框宽度
            strokeLinePaint.setAntiAlias(true);

            Paint pointBgPaint = new Paint();
            pointBgPaint.setColor(Color.WHITE);

            Paint pointPaint = new Paint();
            pointPaint.setColor(fillColor);

            Path mPath = new Path();
            // Requires data.size() to be at least longitudeNum, because getDataPoints reads
            // data.get(i) for every axis.
            List<PointF> dataPoints = getDataPoints();
            for (int i = 0; i < dataPoints.size(); i++) {
                PointF point = dataPoints.get(i);
                if (i == 0) {
                    mPath.moveTo(point.x, point.y);
                } else {
                    mPath.lineTo(point.x, point.y);
                }
                canvas.drawCircle(point.x, point.y, 12, pointPaint);
            }
            mPath.close();
            canvas.drawPath(mPath, mPaint);
            canvas.drawPath(mPath, strokeLinePaint);
        }
    }

    /**
     * Draws the background polygon, its outline, the axis labels, the inner latitude rings and the
     * spokes, in that order.
     */
    public void drawGrid(Canvas canvas) {
        Paint mPaint = new Paint();
        mPaint.setColor(backgroundColor);
        mPaint.setAntiAlias(true);

        Paint polygonPaint = new Paint();
        polygonPaint.setColor(latitudeColor);
        polygonPaint.setStyle(Paint.Style.STROKE);
        polygonPaint.setStrokeWidth(3);
        polygonPaint.setAntiAlias(true);

        Paint latitudePaint = new Paint();
        latitudePaint.setColor(latitudeColor);
        latitudePaint.setStyle(Paint.Style.STROKE);
        latitudePaint.setAntiAlias(true);

        Paint mLinePaint = new Paint();// 画经纬度直线
        mLinePaint.setColor(latitudeColor);
        mLinePaint.setStrokeWidth(3);

        Paint labelTextPaint = new Paint();
        // 这里一定要抗锯齿
        labelTextPaint.setAntiAlias(true);
        labelTextPaint.setColor(textColor);
        // 注意一定要设置此属性，不然绘制出来的text是空心字体
        labelTextPaint.setStyle(Paint.Style.FILL);
        labelTextPaint.setTypeface(Typeface.SERIF);
        labelTextPaint.setStrokeWidth(2);
        // 字体大小
        labelTextPaint.setTextSize(33);

        Path mPath = new Path();
        // Scale 1 gives the outer ring, and labels sit further out at 1.25 times the radius.
        List<PointF> scaledPoints = getScaledPoints(1);
        List<PointF> labelPoints = getLabelPoints(1.25f);

        // Without data, the outer path stays empty and no labels are drawn, but rings and spokes
        // are still drawn for longitudeNum axes.
        if (data != null) {
            for (int i = 0; i < scaledPoints.size(); i++) {
                PointF point = scaledPoints.get(i);
                if(i == 0)
                    mPath.moveTo(point.x, point.y);
                else
                    mPath.lineTo(point.x, point.y);
                // PointF.x表示String 文本原点的x坐标，PointF.y表示String 文本基线的y坐标
                PointF labelPoint = labelPoints.get(i);

                // Fixed pixel shifts pull certain labels left so they clear the polygon, e.g. in
                // this mode index 3 moves 70 px left and index 4 moves 50 px left.
                if(show3V3) {
                    if(i == 0)
                        canvas.drawText(data.get(i).name, labelPoint.x - 14, labelPoint.y, labelTextPaint);
                    else if(i == 3)
                        canvas.drawText(data.get(i).name, labelPoint.x - 70, labelPoint.y, labelTextPaint);
                    else if(i == 4)
                        canvas.drawText(data.get(i).name, labelPoint.x - 50, labelPoint.y, labelTextPaint);
                    else
                        canvas.drawText(data.get(i).name, labelPoint.x, labelPoint.y, labelTextPaint);

                }else {
                    if(i == 0 || i == 4)
                        canvas.drawText(data.get(i).name, labelPoint.x - 14, labelPoint.y, labelTextPaint);
                    else if(i == 2)
                        canvas.drawText(data.get(i).name, labelPoint.x - 14, labelPoint.y, labelTextPaint);
                    else
                        canvas.drawText(data.get(i).name, labelPoint.x, labelPoint.y, labelTextPaint);

                }
            }
        }
        mPath.close();
        // Fills the outer polygon with the background color first, then strokes its outline in the
        // latitude color.
        canvas.drawPath(mPath, mPaint);
        canvas.drawPath(mPath, polygonPaint);

        // 绘制纬度
        for (int i = 1; displayLatitude && i < latitudeNum; i++) {
            Path latitudePath = new Path();
            List<PointF> scaledPoints2 = getScaledPoints((i * 1.0f) / latitudeNum);
            for (int j = 0; j < scaledPoints2.size(); j++) {
                PointF point = scaledPoints2.get(j);
                if (j == 0) {
                    latitudePath.moveTo(point.x, point.y);
                } else {
                    latitudePath.lineTo(point.x, point.y);
                }
            }
            latitudePath.close();
            canvas.drawPath(latitudePath, latitudePaint);
        }
        // 绘制经度
        for (int i = 0; i < scaledPoints.size(); i++) {
            PointF point = scaledPoints.get(i);
            canvas.drawLine(center.x, center.y, point.x, point.y, mLinePaint);
        }

    }

    /**
     * 根据放大比率，以略微偏移的中心点，<br>
     * 利用三角函数算出多边形各顶点外侧文字的座标<br>
     *
     * @param scale 放大比率
     * @return 多边形点数组
     */

    public List<PointF> getLabelPoints(float scale) {

        List<PointF> point = new ArrayList<PointF>();

        // Shifts the label origin 20 px left and 10 px down. For radius 100 and scale 1.25, label
        // 0 lands at (cx − 20, cy + 10 − 125).
        Point center2 = new Point(center.x - 20, center.y + 10);
        // The scaled radius is truncated to whole pixels.
        int r = (int) (radius * scale);

        for (int i = 0; i < longitudeNum; i++) {
            PointF mPointF = new PointF();
            mPointF.set(
                    (float) (center2.x - r * Math.sin((i * 2 * Math.PI) / longitudeNum)),
                    (float) (center2.y - r * Math.cos((i * 2 * Math.PI) / longitudeNum)));
            point.add(mPointF);
        }
        return point;
    }

    public List<PointF> getScaledPoints(float scale) {

        List<PointF> point = new ArrayList<PointF>();

        for (int i = 0; i < longitudeNum; i++) {
            PointF mPointF = new PointF();
            // Same formula as getLabelPoints, but around the true center with no shift and no
            // rounding of the radius.
            mPointF.set((float) (center.x - radius * scale * Math.sin((i * 2 * Math.PI) / longitudeNum)),
                    (float) (center.y - radius * scale * Math.cos((i * 2 * Math.PI) / longitudeNum)));
            point.add(mPointF);
        }
        return point;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The radius depends only on the height: a height of 600 gives cy 300 and radius 210, and
        // the width only sets cx.
        float cy = super.getHeight() / 2.0F;
        radius = (int) (cy * 0.7);
        int cx = (int) (super.getWidth() / 2.0F);
        center.set(cx, (int) cy);

        // 绘制蜘蛛网和维度字体
        drawGrid(canvas);

        //绘制内容形状
        drawDataShape(canvas);
    }

    public void set3V3(boolean is3V3){

        show3V3 = is3V3;
    }

    /**
     * The list must be non-null, since its size sets the axis count; postInvalidate schedules a
     * redraw and may be called off the UI thread.
     */
    public void setData(List<DataPair> data) {
        this.data = data;
        longitudeNum = data.size();
        postInvalidate();
    }

    public List<DataPair> getData() {
        return data;
    }

    public boolean isDisplayLatitude() {
        return displayLatitude;
    }

    public void setDisplayLatitude(boolean displayLatitude) {
        this.displayLatitude = displayLatitude;
    }

    public int getLatitudeNum() {
        return latitudeNum;
    }

    /**
     * Unlike setData, this and the other setters do not invalidate, so changes show only on the
     * next draw.
     */
    public void setLatitudeNum(int latitudeNum) {
        this.latitudeNum = latitudeNum;
    }

    public int getLatitudeColor() {
        return latitudeColor;
    }

    public void setLatitudeColor(int latitudeColor) {
        this.latitudeColor = latitudeColor;
    }

    public int getLongitudeNum() {
        return longitudeNum;
    }

    public void setLongitudeNum(int longitudeNum) {
        this.longitudeNum = longitudeNum;
    }

    /**
     * Each vertex lies value × radius from the center, e.g. value 0.5 with radius 210 puts axis i
     * 105 px out.
     */
    public List<PointF> getDataPoints() {

        List<PointF> point = new ArrayList<PointF>();

        for (int i = 0; i < longitudeNum; i++) {
            PointF mPointF = new PointF();
            float value = data.get(i).value * radius;
            mPointF.set((float) (center.x - value * Math.sin((i * 2 * Math.PI) / longitudeNum)), (float) (center.y - value
                    * Math.cos((i * 2 * Math.PI) / longitudeNum)));
            point.add(mPointF);
        }
        return point;
    }

}
