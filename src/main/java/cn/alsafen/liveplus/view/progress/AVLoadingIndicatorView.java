/*
 * Custom view that shows one of three animated loading indicators, chosen by the indicator type
 * read from the styled attributes. Every constructor funnels into initAttributes, which reads the
 * type and color, builds a filled anti-aliased paint and hands the view to a controller as its
 * target. The controller owns the animation state and the drawing: onLayout starts its animation
 * once the view has a size, onDetachedFromWindow asks it to stop, and onDraw passes it the canvas
 * and the shared paint.
 */
package cn.alsafen.liveplus.view.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import net.renleria.R;

public class AVLoadingIndicatorView extends View {

    public static final int BallSpinFadeLoader = 0;
    public static final int BallTrianglePathLive = 1;
    public static final int BlueBallTrianglePathLive = 2;
    public static final int DEFAULT_SIZE = 25;

    public int indicatorType;
    public int indicatorColor;
    public Paint paint;
    public BaseIndicatorController indicatorController;
    public boolean animationStarted;

    public AVLoadingIndicatorView(Context context) {
        super(context);
        initAttributes(null, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs, defStyleAttr);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        // defStyleRes goes only to the attribute lookup; the view constructor called here takes
        // three arguments.
        initAttributes(attrs, defStyleAttr, defStyleRes);
    }

    private void initAttributes(AttributeSet attrs, int defStyleAttr) {
        initAttributes(attrs, defStyleAttr, 0);
    }

    private void initAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.LiveTvAVLoadingIndicatorView, defStyleAttr, defStyleRes);

        // Index 0 is the type, defaulting to 1 (BallTrianglePathLive); index 1 is the color,
        // defaulting to -1, which as an ARGB int is opaque white.
        indicatorType = typedArray.getInt(0, 1);
        indicatorColor = typedArray.getColor(1, -1);

        // The TypedArray must be recycled once its values are copied out; nothing reads it
        // afterwards.
        typedArray.recycle();

        paint = new Paint();
        paint.setColor(indicatorColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        createIndicator();
    }

    private void createIndicator() {
        // indicatorType must be one of the three constants, since setTarget below is called on
        // whatever controller this switch assigned.
        switch (indicatorType) {
            case BallSpinFadeLoader:
                indicatorController = new BallSpinFadeLoaderIndicator();
                break;
            case BallTrianglePathLive:
                indicatorController = new BallTrianglePathIndicatorLive(BallTrianglePathIndicatorLive.typeWhite);
                break;
            case BlueBallTrianglePathLive:
                indicatorController = new BallTrianglePathIndicatorLive(BallTrianglePathIndicatorLive.typeBlue);
                break;
        }
        indicatorController.setTarget(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach after the first layout starts animating, paired with the cancel in onDetachedFromWindow.
        if (animationStarted) {
            startIndicator();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        indicatorController.destroyAnimation();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawIndicator(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Animation starts at the first layout rather than at construction because controllers
        // read the view's width and height when they build their animators; the flag keeps later
        // layouts from restarting it.
        if (!animationStarted) {
            animationStarted = true;
            startIndicator();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureSize(dpToPx(DEFAULT_SIZE), widthMeasureSpec);
        int height = measureSize(dpToPx(DEFAULT_SIZE), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * EXACTLY takes the parent's size, AT_MOST caps the default at it, and UNSPECIFIED keeps the
     * default; at density 2.0 the default is 50 px, so an AT_MOST spec of 40 gives 40.
     */
    private int measureSize(int defaultSize, int measureSpec) {
        int result = defaultSize;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(defaultSize, specSize);
        }

        return result;
    }

    public void drawIndicator(Canvas canvas) {
        indicatorController.draw(canvas, paint);
    }

    public void startIndicator() {
        indicatorController.createAnimation();
    }

    //convert dp to value px
    private int dpToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // The cast truncates: at density 1.5, 25 dp gives 37.5 and becomes 37.
        return (int) (density * dp);
    }
}
