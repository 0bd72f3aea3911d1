/*
 * Draws a radar chart that compares two data series: a legend, an outlined background polygon with
 * a label at each vertex, optional inner rings, spokes from the centre, and then the blue and
 * orange polygons filled semi-transparently, with orange on top. Every onDraw recomputes the
 * centre and radius from the view size and stores them in fields that every point helper reads, so
 * those helpers give usable points only during or after a draw. Vertex i lies at angle
 * i·2π/pointCount from straight up and moves counter-clockwise on screen. Each data value scales
 * its vertex's distance as a fraction of the radius. pointCount follows the size of whichever list
 * was set last, so both lists and the labels need at least that many entries.
 */
package net.renleria.mvp.userInfo.myData.unused.league;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.model.DataPair;
import net.renleria.util.CollectionUtil;
import net.renleria.util.DisplayUtil;
import net.renleria.util.StringUtil;

public class EnergyView extends View {
    /**
     * Values are fractions of the radius, so 0.5 lands halfway along its spoke; the names in this
     * list also label the vertices.
     */
    public List<DataPair> orangeData;
    public List<DataPair> blueData;
    /**
     * Colours are read from resources once, at construction; reassigning a field changes what the
     * next draw uses.
     */
    public int orangeColor = getResources().getColor(R.color.cl_renleria_orange);
    public int blueColor = getResources().getColor(R.color.un_bind_phone);
    public int lineColor = getResources().getColor(R.color.line_cfcfcf);
    public int textColor = getResources().getColor(R.color.text_gray);
    /**
     * Replaced by the list size on every setData or setBlueData call.
     */
    public int pointCount = 8; //顶点数
    /**
     * With the default of 1 the inner-ring loop draws nothing; a value of 4 adds rings at 0.25,
     * 0.5 and 0.75 of the radius.
     */
    public int ringCount = 1; //网格层数，包括边界
    public Point center = new Point(); //中心点
    /**
     * Written in onDraw before any point helper runs; it stays 0 until the first draw.
     */
    public int radius; //半径
    public int backgroundColor = getResources().getColor(R.color.cl_main_bg);
    public Context context;

    /**
     * Selects which fixed label offsets drawLabels applies.
     */
    public boolean is3v3;

    public EnergyView(Context context) {
        super(context);
        this.context = context;
    }

    public EnergyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int h = getHeight();
        int w = getWidth();
        // Example: a 720×500 view gives radius (int)(250 × 0.65) = 162 and centre (360, 250),
        // which leaves room for labels placed at 1.25 × radius.
        radius = (int) ((h / 2f) * 0.65);
        center.set((int) (w / 2f), (int) (h / 2f));
        // Later layers paint over earlier ones, so the orange polygon ends up above the blue one
        // and both sit above the grid and spokes.
        drawLegend(canvas, h, w);
        drawChart(canvas, orangeData);
        drawPolygon(canvas, blueColor);
        drawPolygon(canvas, orangeColor);
    }

    //网格、短线连接中心点
    public void drawChart(Canvas canvas, List<DataPair> labels) {
        Paint mainPaint = new Paint();
        mainPaint.setColor(backgroundColor);
        mainPaint.setAntiAlias(true);

        Paint driverPaint = new Paint();
        driverPaint.setColor(lineColor);
        driverPaint.setStyle(Paint.Style.STROKE);
        driverPaint.setStrokeWidth(2f);
        driverPaint.setAntiAlias(true);

        Paint mesPaint = new Paint();
        mesPaint.setColor(lineColor);
        mesPaint.setStyle(Paint.Style.STROKE);
        mesPaint.setAntiAlias(true);

        Paint linePaint = new Paint();
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(2f);

        Paint tvPaint = new Paint();
        tvPaint.setAntiAlias(true);
        tvPaint.setColor(textColor);
        tvPaint.setStyle(Paint.Style.FILL);
        tvPaint.setTypeface(Typeface.SERIF);
        tvPaint.setStrokeWidth(2f);
        tvPaint.setTextSize(25f);

        // drawLabels traces the outer outline into this path while it draws the labels; with null
        // labels the path stays empty and no background is drawn.
        Path path = new Path();
        //画背景
        List<PointF> pointFS = getRingPoints(1.0f);
        // Label anchors sit on a larger ring, 1.25 times the radius, so the text lands outside the
        // outline.
        List<PointF> tempPointFS = getLabelPoints(1.25f);
        drawLabels(canvas, tvPaint, path, pointFS, tempPointFS, labels);
        path.close();
        // The fill is drawn first and the outline second, so the fill cannot cover the border.
        canvas.drawPath(path, mainPaint);
        canvas.drawPath(path, driverPaint);
        //画网格
        for (int i = 1; i < ringCount; i++) {
            Path p = new Path();
            // Ring i sits at i/ringCount of the radius; for example, ringCount 4 and i 2 gives
            // 0.5.
            float ringValue = i * 1.0f / ringCount;
            List<PointF> tempPS = getRingPoints(ringValue);
            for (int j = 0; j < tempPS.size(); j++) {
                PointF temP = tempPS.get(j);
                if (j == 0) {
                    p.moveTo(temP.x, temP.y);
                } else {
                    p.lineTo(temP.x, temP.y);
                }
            }
            p.close();
            canvas.drawPath(p, mesPaint);
        }
        //画line
        for (int i = 0; i < pointFS.size(); i++) {
            PointF temP = pointFS.get(i);
            canvas.drawLine(center.x, center.y, temP.x, temP.y, linePaint);
        }
    }

    private void drawPolygon(Canvas canvas, int fillColor) {
        Paint mainPaint = new Paint();
        mainPaint.setColor(fillColor);
        mainPaint.setStyle(Paint.Style.FILL);
        mainPaint.setAntiAlias(true);
        // Alpha 150 of 255 keeps each fill partly transparent, so the grid and the other series
        // stay visible beneath it.
        mainPaint.setAlpha(150);

        Paint driverPaint = new Paint();
        driverPaint.setColor(fillColor);
        driverPaint.setStyle(Paint.Style.STROKE);
        driverPaint.setStrokeWidth(1f);
        driverPaint.setAntiAlias(true);

        Path path = new Path();
        // The fill colour decides which series is traced: orangeColor picks the orange data and
        // any other colour picks the blue data.
        List<PointF> pointFS = (fillColor == orangeColor) ? getOrangePoints() : getBluePoints();
        // A series that produced no points draws nothing.
        if (!CollectionUtil.isEmpty(pointFS)) {
            for (int i = 0; i < pointFS.size(); i++) {
                PointF temP = pointFS.get(i);
                if (i == 0) {
                    path.moveTo(temP.x, temP.y);
                } else {
                    path.lineTo(temP.x, temP.y);
                }
            }
            path.close();
            canvas.drawPath(path, mainPaint);
            canvas.drawPath(path, driverPaint);
        }
    }

    private void drawLabels(Canvas canvas, Paint tvPaint, Path path, List<PointF> pointFS,
                            List<PointF> tempPointFS, List<DataPair> labels) {
        // Returning here also skips tracing the outline into the shared path.
        if (labels == null) {
            return;
        }
        // The outline and the labels share the index, so labels must hold at least pointCount
        // entries.
        for (int i = 0; i < pointFS.size(); i++) {
            PointF temP = pointFS.get(i);
            if (i == 0) {
                path.moveTo(temP.x, temP.y);
            } else {
                path.lineTo(temP.x, temP.y);
            }
            temP = tempPointFS.get(i);
            // drawText anchors at the left edge of the text by default, so subtracting pixels
            // moves a label left; in 3v3 mode indices 0, 3 and 4 move by 14, 70 and 50 px.
            if (is3v3) {
                if (i == 0) {
                    canvas.drawText(labels.get(i).name, temP.x - 14.0f, temP.y, tvPaint);
                } else if (i == 3) {
                    canvas.drawText(labels.get(i).name, temP.x - 70.0f, temP.y, tvPaint);
                } else if (i == 4) {
                    canvas.drawText(labels.get(i).name, temP.x - 50.0f, temP.y, tvPaint);
                } else {
                    canvas.drawText(labels.get(i).name, temP.x, temP.y, tvPaint);
                }
            } else {
                if (i == 0 || i == 4) {
                    canvas.drawText(labels.get(i).name, temP.x - 14.0f, temP.y, tvPaint);
                } else if (i == 2) {
                    canvas.drawText(labels.get(i).name, temP.x - 14.0f, temP.y, tvPaint);
                } else {
                    canvas.drawText(labels.get(i).name, temP.x, temP.y, tvPaint);
                }
            }
        }
    }

    /**
     * 多边形
     *
     * @return 按数据比例计算的多边形顶点
     */
    public List<PointF> getOrangePoints() {
        List<PointF> pointFS = new ArrayList<>();
        if (!CollectionUtil.isEmpty(orangeData)) {
            // The loop reads orangeData.get(i) pointCount times, so orangeData must hold at least
            // pointCount entries even after setBlueData has changed the count.
            for (int i = 0; i < pointCount; i++) {
                PointF pointF = new PointF();
                // Example: value 0.5 with radius 162 places vertex 2 of 8 (angle π/2) 81 px left
                // of centre, on the centre's row.
                float tempV = orangeData.get(i).value * radius;
                pointF.set((float) (center.x - tempV * Math.sin(i * 2 * Math.PI / pointCount)),
                        (float) (center.y - tempV * Math.cos(i * 2 * Math.PI / pointCount)));
                pointFS.add(pointF);
            }
        }
        return pointFS;
    }

    private List<PointF> getBluePoints() {
        List<PointF> pointFS = new ArrayList<>();
        if (!CollectionUtil.isEmpty(blueData)) {
            // The same rule applies here: blueData needs at least pointCount entries.
            for (int i = 0; i < pointCount; i++) {
                PointF pointF = new PointF();
                float tempV = blueData.get(i).value * radius;
                pointF.set((float) (center.x - tempV * Math.sin(i * 2 * Math.PI / pointCount)),
                        (float) (center.y - tempV * Math.cos(i * 2 * Math.PI / pointCount)));
                pointFS.add(pointF);
            }
        }
        return pointFS;
    }

    private void drawLegend(Canvas canvas, int h, int w) {
        Paint legendStroke = new Paint();
        legendStroke.reset();
        legendStroke.setColor(orangeColor);
        legendStroke.setStyle(Paint.Style.FILL);
        legendStroke.setAntiAlias(true);
        // The 5 dp stroke width gives the short legend line its swatch thickness.
        legendStroke.setStrokeWidth(DisplayUtil.dip2px(context, 5f));

        // Positions are fractions of the view size computed in int arithmetic before widening. A
        // 720×500 view gives a swatch from x 500 to 528 at y 460, with text starting at x 538 on
        // baseline 466.
        float x1 = w * 250 / 360;
        float y1 = h * 230f / 250;
        float x2 = x1 + w * 14 / 360;
        float y2 = y1;
        float x3 = w * 269 / 360;
        float y3 = h * 233f / 250;
        canvas.drawLine(x1, y1, x2, y2, legendStroke);

        Paint legendTextP = new Paint();
        setGrayText(legendTextP);
        canvas.drawText(StringUtil.getStringId(R.string.league), x3, y3, legendTextP);

        // The reset clears the orange settings before the paint is reconfigured for the blue
        // swatch.
        legendStroke.reset();
        legendStroke.setColor(blueColor);
        legendStroke.setStyle(Paint.Style.FILL);
        legendStroke.setAntiAlias(true);
        legendStroke.setStrokeWidth(DisplayUtil.dip2px(context, 5f));
        x1 = w * 307 / 360;
        y1 = h * 230f / 250;
        x2 = w * 321 / 360;
        y2 = y1;
        x3 = w * 326 / 360;
        y3 = h * 233f / 250;
        canvas.drawLine(x1, y1, x2, y2, legendStroke);
        setGrayText(legendTextP);
        canvas.drawText(StringUtil.getStringId(R.string.person), x3, y3, legendTextP);
    }

    private void setGrayText(Paint tvPaint) {
        // The reset drops any earlier settings, so only the gray text style applies.
        tvPaint.reset();
        tvPaint.setColor(textColor);
        tvPaint.setStyle(Paint.Style.FILL);
        tvPaint.setAntiAlias(true);
        tvPaint.setTextSize(25f);
    }

    /**
     * @param percent 百分比
     * @return 返回按照比例绘制的网格点
     */
    public List<PointF> getRingPoints(float percent) {
        List<PointF> pointFS = new ArrayList<>();

        for (int i = 0; i < pointCount; i++) {
            PointF pointF = new PointF();
            pointF.set((float) (center.x - radius * percent * Math.sin(i * 2 * Math.PI / pointCount)),
                    (float) (center.y - radius * percent * Math.cos(i * 2 * Math.PI / pointCount)));
            pointFS.add(pointF);
        }

        return pointFS;
    }

    /**
     * @param percent 百分比
     * @return 返回绘制项目名的点
     */
    public List<PointF> getLabelPoints(float percent) {
        List<PointF> pointFS = new ArrayList<>();
        // Labels are anchored around a centre moved 20 px left and 10 px down, and the radius is
        // truncated to int: 1.25 × 162 gives 202.
        Point mCenter = new Point(center.x - 20, center.y + 10);
        int temR = (int) (radius * percent);
        for (int i = 0; i < pointCount; i++) {
            PointF pointF = new PointF();
            pointF.set((float) (mCenter.x - temR * Math.sin(i * 2 * Math.PI / pointCount)),
                    (float) (mCenter.y - temR * Math.cos(i * 2 * Math.PI / pointCount)));
            pointFS.add(pointF);
        }

        return pointFS;
    }

    public List<DataPair> getData() {
        return orangeData;
    }

    public void setData(List<DataPair> data) {
        this.orangeData = data;
        // size() needs a non-null list. The vertex count now follows this list and overrides any
        // count set by setBlueData. postInvalidate schedules a redraw and may be called off the UI
        // thread.
        pointCount = this.orangeData.size();
        postInvalidate();
    }

    public void setBlueData(List<DataPair> data) {
        this.blueData = data;
        pointCount = this.blueData.size();
        postInvalidate();
    }

    public void set3V3(boolean is3V3) {
        // No redraw is requested here, so the new label offsets appear only at the next draw.
        this.is3v3 = is3V3;
    }
}
