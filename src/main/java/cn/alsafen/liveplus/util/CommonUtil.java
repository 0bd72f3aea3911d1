/*
 * Gathers unrelated static helpers: appending RequestParams to a URL, clipping text to a pixel
 * width, reading the app label, dimming an activity window, building pressed/selected/checked
 * drawables, classifying how much of a view its clipping parents leave visible, and running a
 * pulsing scale animation. Each visibility check calls isUnInit first, then compares a visible
 * rectangle against the view's height or the window top. No state is kept between calls.
 */
package cn.alsafen.liveplus.util;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.WindowManager;

import cn.alsafen.liveplus.LiveSDK;

import com.loopj.android.http.RequestParams;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.concurrent.ConcurrentHashMap;

public class CommonUtil {

	/**
	 * 通过反射读取RequestParams中的urlParams，拼接到url后面
	 *
	 * @param url
	 * @param params
	 * @return
	 */
	public static String appendUrlParam(String url, RequestParams params) {
		// Reads the private urlParams map of RequestParams by reflection. Any failure here or
		// below, such as a missing field or a non-String key or value, is caught, and the URL is
		// returned with whatever pairs were appended before it.
		try {
			Field urlParamsField = params.getClass().getDeclaredField("urlParams");
			if (!urlParamsField.isAccessible()) {
				urlParamsField.setAccessible(true);
			}
			Object value = urlParamsField.get(params);
			// A field of any other type, or null, leaves the URL unchanged.
			if (!(value instanceof ConcurrentHashMap)) {
				return url;
			}
			ConcurrentHashMap<?, ?> urlParams = (ConcurrentHashMap<?, ?>) value;
			for (Object keyObject : urlParams.keySet()) {
				String key = (String) keyObject;
				String paramValue = (String) urlParams.get(key);
				if (!url.contains("?")) {
					url = url + "?" + URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(paramValue, "UTF-8");
					continue;
				}
				url = url + "&" + URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(paramValue, "UTF-8");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return url;
	}

	/**
	 * 文字超出最大宽度时截断并追加"..."
	 *
	 * @param text
	 * @param maxWidth
	 * @param textSize
	 * @return
	 */
	public static String clipText(String text, float maxWidth, int textSize) {
		// Null is treated as empty, so the result is never null.
		if (text == null) {
			text = "";
		}
		Paint paint = new Paint();
		paint.setTextSize(textSize);
		if (paint.measureText(text) <= maxWidth) {
			return text;
		}
		// Drops one trailing character at a time until the text plus the ellipsis fits or nothing
		// is left. If even "..." alone is wider than maxWidth, "..." is returned anyway.
		for (float width = paint.measureText(text + "..."); width > maxWidth && text.length() > 0;
				width = paint.measureText(text + "...")) {
			text = text.substring(0, text.length() - 1);
		}
		return text + "...";
	}

	/**
	 * 
	 * @param context
	 * @return
	 */
	public static String getAppName(Context context) {
		String pName = null;
		try {
			PackageManager pm = context.getPackageManager();
			ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			pName = pm.getApplicationLabel(ai).toString();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return pName;
	}
	
	
	public static void setBackgroundAlpha(Activity activity, float bgAlpha) {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = bgAlpha;
		// Exactly 1 removes the dim-behind flag, and any other value turns it on. The flags are
		// changed before setAttributes applies the new alpha.
		if (bgAlpha == 1) {
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		} else {
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}
		activity.getWindow().setAttributes(lp);
	}

    /**
     * 创建selector
     * @param standby
     * @param active
     * @return
     */
    public static StateListDrawable createSelector(int standby, int active) {
        // Resources come from LiveSDK.application, so that must be set before this is called.
        Resources res = LiveSDK.application.getResources();
        StateListDrawable bg = new StateListDrawable();
        // StateListDrawable uses the first state set that matches. The empty set matches
        // everything, so it must come last or the active drawable would never show.
        bg.addState(new int[]{android.R.attr.state_pressed}, res.getDrawable(active));
        bg.addState(new int[]{android.R.attr.state_selected}, res.getDrawable(active));
        bg.addState(new int[]{android.R.attr.state_checked}, res.getDrawable(active));
        bg.addState(new int[]{}, res.getDrawable(standby));
        return bg;
    }

	/**
	 * 根据当前window上的可见区域top和bottom与view的高度比较
	 *
	 * @param viewTemp 判断当前包裹的子控件是否全部消失
	 * @return true 当前包裹的控件全部消失
	 */
	public static boolean isUpAllHidden(View viewTemp) {
		// A view whose local visible rectangle is all zeros counts as hidden here.
		boolean isUnInit = isUnInit(viewTemp);
        if (isUnInit == true) {
            return true;
        }
		Rect rect = new Rect();
		viewTemp.getLocalVisibleRect(rect);
		int viewHeight = viewTemp.getHeight();
		int i = rect.bottom - rect.top;
		// A view wholly above sight keeps its full height, its top above the clipping parent's edge.
		if (i == viewHeight && rect.top < 0) {
			//如果完全不可见
			return true;
		}
		return false;
	}

	/**
	 * 是否未初始化(可见区域4个值都是0的情况)
	 *
	 * @param viewTmp
	 * @return true 未初始化
	 */
	public static boolean isUnInit(View viewTmp) {
		// A null view is reported as initialized.
		if (viewTmp == null) {
			return false;
		}
		Rect rect = new Rect();
		viewTmp.getLocalVisibleRect(rect);
		if (rect.left == 0 && rect.top == 0 && rect.right == 0 && rect.bottom == 0) {
			return true;
		}
		return false;
	}

	/**
	 * 根据当前window上的可见区域top和bottom与view的高度比较
	 *
	 * @param viewTemp 判断当前包裹的子控件是否全部消失
	 * @return true 当前包裹的控件全部消失
	 */
	public static boolean isDownAllHidden(View viewTemp) {
		boolean isUnInit = isUnInit(viewTemp);
        if (isUnInit == true) {
            return true;
        }
		Rect rect = new Rect();
		viewTemp.getLocalVisibleRect(rect);
		int viewHeight = viewTemp.getHeight();
		int i = rect.bottom - rect.top;
		// A fully shown view's local rect starts at 0; one wholly below sight keeps its full height
		// in the clipping parent's coordinates, its top past that parent's bottom edge.
		if (i == viewHeight && rect.top > 0) {
			//如果完全不可见
			return true;
		}
		return false;
	}

	/**
	 * 根据当前window上的可见区域top和bottom与view的高度比较
	 *
	 * @param viewTemp 判断当前包裹的子控件是否顶部被遮挡、底部显示
	 * @return true 当前包裹的子控件底部完整显示而顶部不可见；未初始化时为false
	 */
	public static boolean isUpShow(View viewTemp) {
		boolean isUnInit = isUnInit(viewTemp);
		// Unlike the hidden checks, an all-zero rectangle yields false here, as in isDownShow and
		// entireShow.
		if (isUnInit == true) {
			return false;
		}
		Rect rect = new Rect();
		viewTemp.getLocalVisibleRect(rect);
		int viewHeight = viewTemp.getHeight();
		// Top clipped, bottom edge visible: for a view 200 high, a visible rect from 50 to 200
		// gives true.
		if (rect.top > 0 && rect.bottom == viewHeight) {
			return true;
		}
		return false;
	}

	/**
	 * 根据当前window上的可见区域top和bottom与view的高度比较
	 *
	 * @param viewTemp 判断当前包裹的子控件是否顶部显示、底部被遮挡
	 * @return true 当前包裹的控件顶部显示而底部不可见
	 */
	public static boolean isDownShow(View viewTemp) {
		boolean isUnInit = isUnInit(viewTemp);
		if (isUnInit == true) {
			return false;
		}
		Rect rect = new Rect();
		viewTemp.getLocalVisibleRect(rect);
		int viewHeight = viewTemp.getHeight();
		// Top edge visible, bottom clipped: for a view 200 high, a rect from 0 to 120 gives true.
		if (rect.top == 0 && rect.bottom < viewHeight) {
			return true;
		}
		return false;
	}

	/**
	 * 根据当前window上的可见区域top和bottom与view的高度比较
	 *
	 * @param viewTemp 判断当前包裹的子控件是否全部显示
	 * @return true 当前包裹的控件全部显示
	 */
	public static boolean entireShow(View viewTemp) {
		boolean isUnInit = isUnInit(viewTemp);
		if (isUnInit == true) {
			return false;
		}
		Rect rect = new Rect();
		viewTemp.getLocalVisibleRect(rect);
		int viewHeight = viewTemp.getHeight();
		if (rect.top == 0 && rect.bottom == viewHeight) {
			//如果完全可见
			return true;
		}
		return false;
	}

	/**
	 * 根据当前window上的全局可见区域top判断
	 *
	 * @param viewTemp 判断当前包裹的子控件是否全部消失
	 * @return true 当前包裹的控件完全消失
	 */
	public static boolean entireHidden(View viewTemp) {
		boolean isUnInit = isUnInit(viewTemp);
        if (isUnInit == true) {
            return true;
        }
		Rect rect = new Rect();
		// Uses the global visible rectangle in root-view coordinates; a top at or above 0 counts
		// as hidden.
		viewTemp.getGlobalVisibleRect(rect);
		if (rect.top <= 0) {
			//如果完全不可见
			return true;
		}
		return false;
	}

	public static ObjectAnimator invokeAnimation(View view) {

		// Scale rises from 1 to 1.8 at 70% of each cycle, to 1.9 at 80% and 2 at 90%, then snaps
		// back to 1 at the end. X and Y share these keyframes, so the view keeps its proportions.
		PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe(
				"scaleX",
				Keyframe.ofFloat(0f, 1f),
				Keyframe.ofFloat(0.7f, 1.8f),
				Keyframe.ofFloat(0.8f, 1.9f),
				Keyframe.ofFloat(0.9f, 2f),
				Keyframe.ofFloat(1f, 1f)
		);
		PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe(
				"scaleY",
				Keyframe.ofFloat(0f, 1f),
				Keyframe.ofFloat(0.7f, 1.8f),
				Keyframe.ofFloat(0.8f, 1.9f),
				Keyframe.ofFloat(0.9f, 2f),
				Keyframe.ofFloat(1f, 1f)
		);


		ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view,scaleX, scaleY);
		objectAnimator.setDuration(1000);
		// Repeat count 2 plays the 1000 ms cycle three times, about 3 s in all. The started
		// animator is returned so the caller can cancel it.
		objectAnimator.setRepeatCount(2);
		objectAnimator.start();
		return objectAnimator;

	}

}
