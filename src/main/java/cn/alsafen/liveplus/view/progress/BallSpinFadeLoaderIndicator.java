/*
 * Draws eight balls evenly spaced on a ring, each shrinking and fading and then recovering on a
 * one-second loop. createAnimation starts two repeating animators per ball that write into the
 * scaleFactors and alphas arrays by ball index and request a redraw; draw reads those arrays to
 * scale and tint each ball. Staggered start delays offset the balls' cycles so the fade travels
 * around the ring.
 */
package cn.alsafen.liveplus.view.progress;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.nineoldandroids.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;

public class BallSpinFadeLoaderIndicator extends BaseIndicatorController {

    public static final float DEFAULT_SCALE = 1.0f;
    public static final int MAX_ALPHA = 255;
    public float[] scaleFactors = new float[]{DEFAULT_SCALE, DEFAULT_SCALE, DEFAULT_SCALE, DEFAULT_SCALE, DEFAULT_SCALE, DEFAULT_SCALE, DEFAULT_SCALE, DEFAULT_SCALE};
    public int[] alphas = new int[]{MAX_ALPHA, MAX_ALPHA, MAX_ALPHA, MAX_ALPHA, MAX_ALPHA, MAX_ALPHA, MAX_ALPHA, MAX_ALPHA};
    public List<ValueAnimator> animators = new ArrayList<>();

    public final class Point {
        public float posX;
        public float posY;

        public Point(float x, float y) {
            this.posX = x;
            this.posY = y;
        }
    }

    /**
     * Returns the point at the given angle in radians on a circle of radius around the view's
     * center; the halves use integer division, so a width of 101 centers at 50.
     */
    public Point circlePoint(int viewWidth, int viewHeight, float radius, double angle) {
        float x = (float) (viewWidth / 2 + radius * Math.cos(angle));
        float y = (float) (viewHeight / 2 + radius * Math.sin(angle));
        return new Point(x, y);
    }

    @Override
    public void createAnimation() {
        // Cancels the animators from an earlier call so repeated starts do not stack.
        destroyAnimation();

        final int[] delays = new int[]{0, 120, 240, 360, 480, 600, 720, 780, 840};
        for (int i = 0; i < 8; i++) {
            final int ballIndex = i;
            final ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.4f, 1);
            scaleAnim.setDuration(1000);
            scaleAnim.setRepeatCount(-1);
            scaleAnim.setStartDelay(delays[i]);
            scaleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator updatedAnimation) {
                    scaleFactors[ballIndex] = (Float) updatedAnimation.getAnimatedValue();
                    // No handler means the target is detached, so the animator stops itself
                    // instead of looping unseen.
                    if (!postInvalidate()) {
                        scaleAnim.cancel();
                    }
                }
            });
            scaleAnim.start();


            final ValueAnimator alphaAnim = ValueAnimator.ofInt(255, 77, 255);
            alphaAnim.setDuration(1000);
            alphaAnim.setRepeatCount(-1);
            alphaAnim.setStartDelay(delays[i]);
            alphaAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    alphas[ballIndex] = (Integer) animation.getAnimatedValue();
                    if (!postInvalidate()) {
                        alphaAnim.cancel();
                    }
                }
            });
            alphaAnim.start();

            animators.add(scaleAnim);
            animators.add(alphaAnim);
        }
    }

    @Override
    public void destroyAnimation() {
        for (int i = 0, len = animators.size(); i < len; i++) {
            if (animators.get(i) != null) {
                animators.get(i).cancel();
            }
        }
        animators.clear();
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // Integer division: width 100 gives ball radius 10 and ring radius 40, so the ball at
        // angle 0 centers at x 90 and its edge reaches 100, the view's right side.
        float ballRadius = getWidth() / 10;
        float radius = getWidth() / 2 - ballRadius;
        int count = 8;

        for (int index = 0; index < count; index++) {
            canvas.save();
            Point point = circlePoint(getWidth(), getHeight(), radius, Math.PI / 4 * index);
            canvas.translate(point.posX, point.posY);
            // Scaling after the translate shrinks the ball about its own center; save and restore
            // keep each ball's transform from carrying into the next.
            canvas.scale(scaleFactors[index], scaleFactors[index]);
            paint.setAlpha(alphas[index]);
            canvas.drawCircle(0, 0, ballRadius, paint);
            canvas.restore();
        }
    }
}
