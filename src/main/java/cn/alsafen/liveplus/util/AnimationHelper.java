package cn.alsafen.liveplus.util;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * Animation Helper Class 常用组合方式
 */
public class AnimationHelper {

	/**
	 * 淡入淡出动画 
	 * 
	 * @param from_value
	 * @param to_value
	 * @param duration
	 * @param fillAfter
	 * @param aniListener
	 */
	public static void alphaView(View view, float from_value,
			float to_value, long duration, Boolean fillAfter,
			Animation.AnimationListener aniListener) {
		// A null view returns before any animation is built, so the listener is never called.
		if (view == null) {
			return;
		}
		AlphaAnimation alpha = new AlphaAnimation(from_value, to_value);
		alpha.setDuration(duration);
		// fillAfter is a boxed Boolean, so passing null throws NullPointerException on unboxing.
		alpha.setFillAfter(fillAfter);
		alpha.setAnimationListener(aniListener);
		// startAnimation replaces any view animation already running on this view.
		view.startAnimation(alpha);
	}

	/**
	 * 旋转动画
	 * 
	 * @param view
	 * @param from_value
	 * @param to_value
	 * @param duration
	 * @param fillAfter
	 * @param aniListener
	 */
	public static void rotateView(View view, float from_value,
			float to_value, long duration, Boolean fillAfter,
			Animation.AnimationListener aniListener) {
		if (view == null) {
			return;
		}
		// Without pivot arguments the rotation turns around the view's top-left corner (0, 0).
		RotateAnimation rotate = new RotateAnimation(from_value, to_value);
		rotate.setDuration(duration);
		rotate.setFillAfter(fillAfter);
		rotate.setAnimationListener(aniListener);
		view.startAnimation(rotate);
	}

	/**
	 * 缩放(中点缩放)动画
	 * 
	 * @param view
	 * @param from_x_value
	 * @param to_x_value
	 * @param from_y_value
	 * @param to_y_value
	 * @param duration
	 * @param fillAfter
	 * @param aniListener
	 */
	public static void scaleView(View view, float from_x_value,
			float to_x_value, float from_y_value, float to_y_value,
			long duration, Boolean fillAfter, Animation.AnimationListener aniListener) {
		if (view == null) {
			return;
		}
		// Pivot types RELATIVE_TO_SELF with 0.5f put the pivot at half the view's width and
		// height, so it scales around its center rather than its top-left corner.
		ScaleAnimation scale = new ScaleAnimation(from_x_value, to_x_value,
				from_y_value, to_y_value, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		scale.setDuration(duration);
		scale.setFillAfter(fillAfter);
		scale.setAnimationListener(aniListener);
		view.startAnimation(scale);
	}

	/**
	 * 移动(位移)动画
	 * 
	 * @param view
	 * @param fromXType
	 * @param from_x_value
	 * @param toXType
	 * @param to_x_value
	 * @param fromYType
	 * @param from_y_value
	 * @param toYType
	 * @param to_y_value
	 * @param duration
	 * @param fillAfter
	 * @param aniListener
	 */
	public static void translateView(View view, int fromXType,
			float from_x_value, int toXType, float to_x_value, int fromYType,
			float from_y_value, int toYType, float to_y_value, long duration,
			Boolean fillAfter, Animation.AnimationListener aniListener) {
		if (view == null) {
			return;
		}
		TranslateAnimation ta = new TranslateAnimation(fromXType, from_x_value,
				toXType, to_x_value, fromYType, from_y_value, toYType,
				to_y_value);
		ta.setDuration(duration);
		ta.setFillAfter(fillAfter);
		ta.setAnimationListener(aniListener);
		view.startAnimation(ta);
	}

	/**
	 * 旋转中心点动画
	 * 
	 * @param view
	 * @param from_value
	 * @param to_value
	 * @param pivotX
	 * @param pivotY
	 * @param duration
	 * @param fillAfter
	 * @param aniListener
	 */
	public static void rotateView(View view, float from_value,
			float to_value, float pivotX, float pivotY, long duration,
			Boolean fillAfter, Animation.AnimationListener aniListener) {
		if (view == null) {
			return;
		}
		// pivotX and pivotY are absolute pixel offsets from the view's left and top edges here,
		// not fractions.
		RotateAnimation rotate = new RotateAnimation(from_value, to_value,
				pivotX, pivotY);
		rotate.setDuration(duration);
		rotate.setFillAfter(fillAfter);
		rotate.setAnimationListener(aniListener);
		view.startAnimation(rotate);
	}

	/**
	 * 移动绝对位移动画
	 * 
	 * @param view
	 * @param from_x_value
	 * @param to_x_value
	 * @param from_y_value
	 * @param to_y_value
	 * @param duration
	 * @param fillAfter
	 * @param aniListener
	 */
	public static void translateView(View view, float from_x_value,
			float to_x_value, float from_y_value, float to_y_value,
			long duration, Boolean fillAfter, Animation.AnimationListener aniListener) {
		if (view == null) {
			return;
		}
		// All four values are absolute pixel offsets from the view's laid-out position, e.g.
		// from_x 0 to to_x 100 slides it 100 px right.
		TranslateAnimation ta = new TranslateAnimation(from_x_value,
				to_x_value, from_y_value, to_y_value);
		ta.setDuration(duration);
		ta.setFillAfter(fillAfter);
		ta.setAnimationListener(aniListener);
		view.startAnimation(ta);
	}

	/**
	 * 旋转动画<br>
	 * 
	 * 旋转的方式是：<br>
	 * Animation.ABSOLUTE 绝对参考 (左边界为0)<br>
	 * Animation.RELATIVE_TO_SELF 相对自己参考 (左边界为负)<br>
	 * Animation .RELATIVE_TO_PARENT 相对父参考 (左边界为负)<br>
	 * 
	 * @param view
	 * @param from_value
	 * @param to_value
	 * @param pivotXType
	 * @param pivotXValue
	 * @param pivotYType
	 * @param pivotYValue
	 * @param duration
	 * @param fillAfter
	 * @param aniListener
	 */
	public static void rotateView(View view, float from_value,
			float to_value, int pivotXType, float pivotXValue, int pivotYType,
			float pivotYValue, long duration, Boolean fillAfter,
			Animation.AnimationListener aniListener) {
		if (view == null) {
			return;
		}
		// With Animation.ABSOLUTE the pivot value is in pixels; with RELATIVE_TO_SELF or
		// RELATIVE_TO_PARENT it is a fraction of that size, so 0.5f gives the center.
		RotateAnimation rotate = new RotateAnimation(from_value, to_value,
				pivotXType, pivotXValue, pivotYType, pivotYValue);
		rotate.setDuration(duration);
		rotate.setFillAfter(fillAfter);
		rotate.setAnimationListener(aniListener);
		view.startAnimation(rotate);
	}
}
