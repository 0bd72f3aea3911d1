/*
 * Moves three balls around a triangle inside the view, one starting at each corner, so they chase
 * each other along the same path on a two-second loop. createAnimation builds an X and a Y
 * animator per ball from the view's current size and stores their values in translateX and
 * translateY; draw translates to those points and paints each ball. The white and blue types
 * recolor the paint passed in, while the multi type draws with three paints of its own.
 */
package cn.alsafen.liveplus.view.progress;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

public class BallTrianglePathIndicatorLive extends BaseIndicatorController {

    public static int typeWhite = 0;
    public static int typeBlue = typeWhite + 1;
    public static int typeMulti = typeBlue + 1;
    public static int whiteColor = Color.parseColor("#FFFFFFFF");
    public static int blueColor = Color.parseColor("#FF118AE6");

    public int type;// 颜色类型

    public float[] translateX = new float[3];
    public float[] translateY = new float[3];
    public List<Paint> paints = new ArrayList<>(3);

    public ValueAnimator animatorX;
    public ValueAnimator animatorY;

    private final List<ValueAnimator> animators = new ArrayList<>(6);

    /**
     * Only typeMulti fills paints, one per ball in index order; other types leave the list empty
     * and rely on the paint given to draw.
     */
    public BallTrianglePathIndicatorLive(int type) {

        this.type = type;
        if (this.type == typeMulti) {
            int[] colors = new int[]{Color.parseColor("#FF65C5E4"), Color.parseColor("#FFBA1A72"), Color.parseColor("#FFF3ED55")};
            for (int i = 0; i < colors.length; i++) {
                Paint targetPaint = new Paint();
                targetPaint.setColor(colors[i]);
                targetPaint.setStyle(Paint.Style.FILL);
                targetPaint.setAntiAlias(true);
                paints.add(targetPaint);
            }
        }
    }

    @Override
    public void createAnimation() {
        // Cancels the animators left by a previous call.
        for (ValueAnimator animator : animators) {
            animator.cancel();
        }
        animators.clear();
        if (animatorX != null) {
            animatorX.cancel();
        }
        if (animatorY != null) {
            animatorY.cancel();
        }
        // Both paddings come from the width, so the inset is the same horizontally and vertically;
        // with a 100 by 100 view the padding is 20 and the corners are (50, 20), (80, 80) and (20,
        // 80).
        final float paddingX = getWidth() / 5;
        final float paddingY = getWidth() / 5;

        for (int i = 0; i < 3; i++) {
            final int pointIndex = i;
            // Four values with a linear interpolator place the three corner-to-corner moves at
            // equal thirds of the 2000 ms loop; ball 0 runs top, bottom right, bottom left, top,
            // and balls 1 and 2 start one and two corners further along.
            animatorX = ValueAnimator.ofFloat(getWidth()/2, getWidth() - paddingX, paddingX, getWidth()/2);
            if (i == 1) {
                animatorX = ValueAnimator.ofFloat(getWidth() - paddingX, paddingX, getWidth()/2, getWidth() - paddingX);
            } else if (i == 2) {
                animatorX = ValueAnimator.ofFloat(paddingX, getWidth()/2, getWidth() - paddingX, paddingX);
            }
            // Y keyframes pair with the X keyframes of the same index, so each step of both
            // animators lands on one triangle corner.
            animatorY = ValueAnimator.ofFloat(paddingY, getHeight() - paddingY, getHeight() - paddingY, paddingY);
            if (i == 1) {
                animatorY = ValueAnimator.ofFloat(getHeight() - paddingY, getHeight() - paddingY, paddingY, getHeight() - paddingY);
            } else if (i == 2) {
                animatorY = ValueAnimator.ofFloat(getHeight() - paddingY, paddingY, getHeight() - paddingY, getHeight() - paddingY);
            }

            animatorX.setDuration(2000);
            animatorX.setInterpolator(new LinearInterpolator());
            animatorX.setRepeatCount(-1);
            final ValueAnimator currentAnimatorX = animatorX;
            currentAnimatorX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator updatedAnimation) {
                    translateX[pointIndex] = (Float) updatedAnimation.getAnimatedValue();
                    // Once the target has no handler the animator cancels itself, which is how
                    // these loops stop after the view detaches.
                    if (!postInvalidate()) {
                        currentAnimatorX.cancel();
                    }
                }
            });

            animatorX.start();
            animators.add(currentAnimatorX);

            animatorY.setDuration(2000);
            animatorY.setInterpolator(new LinearInterpolator());
            animatorY.setRepeatCount(-1);
            final ValueAnimator currentAnimatorY = animatorY;
            currentAnimatorY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator updatedAnimation) {
                    translateY[pointIndex] = (Float) updatedAnimation.getAnimatedValue();
                    if (!postInvalidate()) {
                        currentAnimatorY.cancel();
                    }
                }
            });

            animatorY.start();
            animators.add(currentAnimatorY);
        }
    }

    @Override
    public void destroyAnimation() {

    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // The shared paint's color is overwritten on each draw, so white and blue ignore the color
        // the view configured.
        paint.setStyle(Paint.Style.FILL);
        if(this.type == typeWhite){
            paint.setColor(whiteColor);
        }else if(this.type == typeBlue) {
            paint.setColor(blueColor);
        }
        for (int i = 0; i < 3; i++) {
            canvas.save();
            canvas.translate(translateX[i], translateY[i]);
            if(this.type == typeMulti) {
                // Ball radius is a tenth of the width, and balls sit at the origin until their
                // animators first update, since the arrays start at zero.
                canvas.drawCircle(0, 0, getWidth() / 10, paints.get(i));
            }else{
                canvas.drawCircle(0, 0, getWidth() / 10, paint);
            }
            canvas.restore();
        }
    }
}
