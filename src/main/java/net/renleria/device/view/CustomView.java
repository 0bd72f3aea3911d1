/*
 * Draws a background image with a dashed centre cross and a closed outline through four draggable
 * corner points, with a marker bitmap above each point. The corners start at fixed pixel
 * positions. setCourtInfo parses JSON corners given on a 0..8191 scale, scales them to a width and
 * height, and replaces the drawn corners. A touch that starts near a corner drags it, clamped to
 * the view. On release, the corner's pixel position is copied into that corner's public list.
 * onSizeChanged must run before onDraw or a touch move, because bgRect is only created there.
 */
package net.renleria.device.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.device.entry.DeviceCourtInfoResponse;

import cn.alsafen.liveplus.util.LogUtil;
import net.renleria.util.CollectionUtil;
import net.renleria.util.GsonUtil;
import net.renleria.util.StringUtil;

public class CustomView extends View {
    /**
     * Top of the device coordinate scale: setCourtInfo maps a value v to v * size / 8191, so with
     * width 1920, x = 4096 becomes about 960.1 and 8191 becomes 1920.
     */
    public static final int maxCoord = 8191;
    private Paint linePaint;
    private Paint dashPaint;
    private List<PointF> cornerPoints;
    /**
     * Drawn radius in raw pixels, unlike touchRadius, which is converted from dp.
     */
    private int pointRadius = 5;
    /**
     * Safe to call getResources here because field initializers run after the View super
     * constructor.
     */
    private int touchRadius = dpToPx(20);
    /**
     * Points at an element of cornerPoints itself, so set() on it moves that corner in place.
     */
    private PointF draggingPoint = null;
    /**
     * Each list holds [x, y] in view pixels once its corner is released, and is empty before that;
     * setCourtInfo replaces these lists with the ones from the parsed response.
     */
    public List<Float> leftTopValues = new ArrayList<>();
    public List<Float> rightTopValues = new ArrayList<>();
    public List<Float> leftBottomValues = new ArrayList<>();
    public List<Float> rightBottomValues = new ArrayList<>();

    private Bitmap backgroundBitmap,locationBitmap;
    private Rect bgRect;
    private TouchCallback callback;
    private int bgWidth, bgHeight;
    private String courtJson;
    /**
     * Truncates: 20 dp at density 2.75 gives 55 px.
     */
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_advert_large_default);
        locationBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_location_orange);
        // 创建画笔对象
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(Color.parseColor("#FF6221")); // 设置画笔颜色为橙色
        linePaint.setStrokeWidth(5f); // 设置画笔线条宽度
        // 创建虚线画笔
        dashPaint = new Paint();
        dashPaint.setColor(Color.parseColor("#80FFFFFF"));
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(5);
        dashPaint.setPathEffect(new DashPathEffect(new float[]{15, 10}, 0));

        // 初始化四个角的坐标值（可根据实际需求进行调整）
        cornerPoints = new ArrayList<>();
        cornerPoints.add(new PointF(50, 50)); // 左上角
        cornerPoints.add(new PointF(500, 50)); // 右上角
        cornerPoints.add(new PointF(500, 500)); // 右下角
        cornerPoints.add(new PointF(50, 500)); // 左下角
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 在画布上绘制背景图片
        canvas.drawBitmap(backgroundBitmap, null, bgRect, linePaint);

        // 绘制虚线
        float centerX = bgRect.centerX();
        float centerY = bgRect.centerY();
        canvas.drawLine(bgRect.left, centerY, bgRect.right, centerY, dashPaint);
        canvas.drawLine(centerX, bgRect.top, centerX, bgRect.bottom, dashPaint);

        // 绘制四个角点连接线和点
        for (int i = 0; i < cornerPoints.size(); i++) {
            PointF startPoint = cornerPoints.get(i);
            // The modulo closes the outline: at i = 3 the line runs back to point 0.
            PointF endPoint = cornerPoints.get((i + 1) % cornerPoints.size());
            canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, linePaint);
        }
        for (PointF point : cornerPoints) {
            canvas.drawCircle(point.x, point.y, pointRadius, linePaint);
            // Centres the marker horizontally on the point and places its bottom edge at the top
            // of the dot: left = x - w / 2, top = y - radius - h, where w / 2 is integer division.
            canvas.drawBitmap(locationBitmap,
                    point.x - locationBitmap.getWidth() / 2,
                    point.y - pointRadius - locationBitmap.getHeight(),
                    linePaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 调整背景图片的位置和大小
        bgRect = new Rect(0, 0, w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // When corners overlap, the first one in list order within reach wins.
                for (PointF point : cornerPoints) {
                    if (isNearPoint(event, point)) {
                        draggingPoint = point;
                        Log.d("zzz", "开始拖动点: " + getCornerName(cornerPoints.indexOf(draggingPoint)));
                        if (null != callback) {
                            callback.onDownTouch();
                        }
                        return true;
                    }
                }
                // A down away from every corner still reaches the final return true, so the
                // gesture is consumed but nothing is dragged.
                break;
            case MotionEvent.ACTION_MOVE:
                if (draggingPoint != null) {
                    float currentX = event.getX();
                    float currentY = event.getY();
                    // Clamps to the view bounds: on a 1080-wide view, x = -30 becomes 0 and x =
                    // 1200 becomes 1080.
                    float newX = Math.max(bgRect.left, Math.min(currentX, bgRect.right));
                    float newY = Math.max(bgRect.top, Math.min(currentY, bgRect.bottom));

                    // 更新拖动点的坐标
                    draggingPoint.set(newX, newY);

                    // 输出拖动点的坐标
                    Log.d("zzz", "拖动点的坐标: x=" + newX + ", y=" + newY);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (draggingPoint != null) {
                    int cornerIndex = cornerPoints.indexOf(draggingPoint);
                    String cornerName = getCornerName(cornerIndex);
                    // Must run before draggingPoint is cleared below, since saveCornerPoint reads
                    // its coordinates.
                    saveCornerPoint(cornerName);
                    Log.d("zzz", "停止拖动点: " + cornerName);
                }
                // Cleared on every release, so move events in a later gesture do nothing until a
                // new down lands on a corner.
                draggingPoint = null;
                break;
        }
        return true;
    }

    private boolean isNearPoint(MotionEvent event, PointF point) {
        float x = event.getX() - point.x;
        float y = event.getY() - point.y;
        // Straight-line distance, strictly less than touchRadius.
        return Math.sqrt(Math.pow(x, 2.0) + Math.pow(y, 2.0)) < touchRadius;
    }

    /**
     * These strings also act as the keys matched in saveCornerPoint, so both must change together.
     */
    private String getCornerName(int index) {
        switch (index) {
            case 0:
                return "左上角";
            case 1:
                return "右上角";
            case 2:
                return "右下角";
            case 3:
                return "左下角";
            default:
                return "未知";
        }
    }

    // 在保存角点数值时，根据具体逻辑进行相应的处理
    private void saveCornerPoint(String cornerName) {
        switch (cornerName) {
            case "左上角": // 左上角
                leftTopValues.clear();
                leftTopValues.add(draggingPoint.x);
                leftTopValues.add(draggingPoint.y);
                break;
            case "右上角": // 右上角
                rightTopValues.clear();
                rightTopValues.add(draggingPoint.x);
                rightTopValues.add(draggingPoint.y);
                break;
            case "左下角": // 左下角
                leftBottomValues.clear();
                leftBottomValues.add(draggingPoint.x);
                leftBottomValues.add(draggingPoint.y);
                break;
            case "右下角": // 右下角
                rightBottomValues.clear();
                rightBottomValues.add(draggingPoint.x);
                rightBottomValues.add(draggingPoint.y);
                break;
        }
    }

    public List<Float> getPointLeftTop() {
        return leftTopValues;
    }

    public List<Float> getPointRightTop() {
        return rightTopValues;
    }

    public List<Float> getPointLeftBottom() {
        return leftBottomValues;
    }

    public List<Float> getPointRightBottom() {
        return rightBottomValues;
    }

    /**
     * Each corner list from the JSON needs at least two entries, since indexes 0 and 1 are read.
     * Their values are scaled in place, so the response's lists and the public fields become the
     * same objects.
     */
    public void setCourtInfo(int width, int height, String json) {
        bgWidth = width;
        bgHeight = height;
        courtJson = json;
        LogUtil.e("zzz", "图片宽=" + width);
        LogUtil.e("zzz", "图片高=" + height);
        LogUtil.e("zzz", "四个点的定位=" + json);
        if (StringUtil.isNotEmpty(json)) {
            DeviceCourtInfoResponse response = GsonUtil.toDomain(json, DeviceCourtInfoResponse.class);
            if (null != response) {
                //由于获取的是8191的坐标，需要转换位实际图片上的坐标
                leftTopValues = response.getLeftTop();
                Stream.of(leftTopValues).forEach(f -> LogUtil.e("zzz", "leftTop=" + f));
                rightTopValues = response.getRightTop();
                Stream.of(rightTopValues).forEach(f -> LogUtil.e("zzz", "rightTop=" + f));
                leftBottomValues = response.getLeftBottom();
                Stream.of(leftBottomValues).forEach(f -> LogUtil.e("zzz", "leftBottom=" + f));
                rightBottomValues = response.getRightBottom();
                Stream.of(rightBottomValues).forEach(f -> LogUtil.e("zzz", "rightBottom=" + f));
                // Scales only when all four lists are non-empty; otherwise the fields keep the
                // unscaled values and the drawn corners stay as they were.
                if (!CollectionUtil.isEmpty(leftTopValues) && !CollectionUtil.isEmpty(rightTopValues) && !CollectionUtil.isEmpty(leftBottomValues) && !CollectionUtil.isEmpty(rightBottomValues)) {
                    leftTopValues.set(0, (leftTopValues.get(0) * width) / maxCoord);
                    leftTopValues.set(1, (leftTopValues.get(1) * height) / maxCoord);
                    rightTopValues.set(0, (rightTopValues.get(0) * width) / maxCoord);
                    rightTopValues.set(1, (rightTopValues.get(1) * height) / maxCoord);
                    leftBottomValues.set(0, (leftBottomValues.get(0) * width) / maxCoord);
                    leftBottomValues.set(1, (leftBottomValues.get(1) * height) / maxCoord);
                    rightBottomValues.set(0, (rightBottomValues.get(0) * width) / maxCoord);
                    rightBottomValues.set(1, (rightBottomValues.get(1) * height) / maxCoord);


                    // Rebuilt in the clockwise order onDraw relies on: the bottom-right corner
                    // comes before the bottom-left one.
                    cornerPoints.clear();
                    cornerPoints.add(new PointF(leftTopValues.get(0), leftTopValues.get(1))); // 左上角
                    cornerPoints.add(new PointF(rightTopValues.get(0), rightTopValues.get(1))); // 右上角
                    cornerPoints.add(new PointF(rightBottomValues.get(0), rightBottomValues.get(1))); // 右下角
                    cornerPoints.add(new PointF(leftBottomValues.get(0), leftBottomValues.get(1))); // 左下角
                    invalidate();
                }
            }
        }
    }

    /**
     * Returns the width given to setCourtInfo, not the view's width; a pixel x maps back to the
     * device scale as x * 8191 / width.
     */
    public int getBgWidth() {
        return bgWidth;
    }

    public int getBgHeight() {
        return bgHeight;
    }

    public void setOnCallback(TouchCallback callback) {
        this.callback = callback;
    }

    /**
     * Called only when a down event lands on a corner.
     */
    public interface TouchCallback {
        void onDownTouch();
    }

    /**
     * Swaps the image drawn into bgRect; the corners are left unchanged.
     */
    public void updateBackgroundImage(Bitmap bitmap) {
        backgroundBitmap = bitmap;
        invalidate();
    }
}
