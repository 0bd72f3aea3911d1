/*
 * A ViewPager whose child-scroll check lets nested horizontally scrollable views keep a drag
 * before the pager claims it. canScroll walks down through the views under the touch point and
 * asks each one whether it can move against the drag. Below API 14, a nested pager of this type is
 * judged by canScrollHorizontallyCustom. That method reads the private offset fields that
 * initOffsetFields resolves in each constructor.
 */
package cn.alsafen.liveplus.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/** 支持嵌套滑动判断的ViewPager */
public class NestViewPager extends ViewPager {
	/** 仅在4.0以下通过反射获取 */
	public Field firstOffsetField;
	/**
	 * Like firstOffsetField, this stays null on API 14 and above, or when the lookup fails.
	 */
	public Field lastOffsetField;

	public NestViewPager(Context context) {
		super(context);
		initOffsetFields(); // 为firstOffsetField、lastOffsetField赋值反射字段
	}

	public NestViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		initOffsetFields(); // 为firstOffsetField、lastOffsetField赋值反射字段
	}

	private void initOffsetFields() {
		if (Build.VERSION.SDK_INT < 14) { // 如果是低于4.0时
			try {
				firstOffsetField = ViewPager.class.getDeclaredField("mFirstOffset");
				firstOffsetField.setAccessible(true); // 私有属性 反射后开启访问控制
				lastOffsetField = ViewPager.class.getDeclaredField("mLastOffset");
				lastOffsetField.setAccessible(true); // 私有属性 反射后开启访问控制
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
		if (v instanceof ViewGroup) { // 先判断 子视图 是否可以滚动
			ViewGroup group = (ViewGroup) v;
			int scrollX = v.getScrollX();
			int scrollY = v.getScrollY();
			final int count = group.getChildCount();
			// Children are checked from the last index down, so the views drawn on top are asked
			// first. The touch point is moved into child coordinates: with x 50, scrollX 100 and
			// child left 120, the child sees x 30.
			for (int i = count - 1; i >= 0; i--) {
				final View child = group.getChildAt(i);
				if (x + scrollX >= child.getLeft()
						&& x + scrollX < child.getRight()
						&& y + scrollY >= child.getTop()
						&& y + scrollY < child.getBottom()
						&& canScroll(child, true, dx, x + scrollX
								- child.getLeft(), y + scrollY - child.getTop())) {
					return true;
				}
			}
		}

		if (Build.VERSION.SDK_INT >= 14) { // 对4.0以上做了兼容处理
			// ViewPager passes checkV false for itself, so only descendants can block the pager.
			// -dx turns the drag distance into the scroll direction being asked about.
			return checkV && ViewCompat.canScrollHorizontally(v, -dx);
		} else if (v instanceof NestViewPager) {
			return checkV && canScrollHorizontallyCustom((NestViewPager) v, -dx);
		} else {
			return checkV && ViewCompat.canScrollHorizontally(v, -dx);
		}
	}

	// 4.0以下通过反射读取的偏移量判断是否可以水平滚动
	public boolean canScrollHorizontallyCustom(NestViewPager pager, int direction) {
		final PagerAdapter adapter = pager.getAdapter();
		if (adapter == null) { // 如果没有适配器显然不用继续滚动了
			return false;
		}
		// The offsets are multiplied by this width, so they count in pages. With width 1000 and
		// lastOffset 2.0, scrolling toward later pages is allowed until scrollX reaches 2000.
		int width = pager.getMeasuredWidth() - pager.getPaddingLeft()
				- pager.getPaddingRight(); // 有效宽度
		int scrollX = pager.getScrollX();
		if (direction < 0) { // 右滑
			float firstOffset = 0.0F;
			try {
				// If the field is null or unreadable, the exception is caught and the offset stays
				// 0, so scrolling back is reported whenever scrollX is above 0.
				firstOffset = firstOffsetField.getFloat(pager);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return scrollX > (int) (width * firstOffset);
		} else if (direction > 0) { // 左滑
			float lastOffset = 0.0F;
			try {
				lastOffset = lastOffsetField.getFloat(pager);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return scrollX < (int) (width * lastOffset);
		}
		// A zero direction never counts as scrollable.
		return false;
	}

}
