/*
 * Shows a content view in a PopupWindow framed by a bubble background whose arrow points at an
 * anchor view. addContentView must run first: it sizes the arrow from the content's measured size,
 * places the content in the inflated layout with an arrowHeight margin on the arrow side, sizes
 * the bubble once after the first layout and builds the PopupWindow. show then picks a placement
 * from options.orientation (1 to 4). When a centred popup would cross a screen edge, it stores the
 * overflow as a margin in the shared options and shifts the popup by that amount, so the style can
 * move the arrow back under the anchor.
 */
package cn.alsafen.liveplus.view.window;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import cn.alsafen.liveplus.util.DensityUtil;
import cn.alsafen.liveplus.util.LogUtil;

import net.renleria.R;

public class LPopupWindow {
	/**
	 * Created only in addContentView, so it stays null until then; dismiss, isShowing and
	 * setOnDismissListener check for that.
	 */
	public PopupWindow popupWindow;
	// 以下是弹出窗口的最外层布局,内部包含popupwindow_parent,popupwindow_bgview
	public FrameLayout rootLayout;
	//气泡背景视图，画边框和箭头
	public LArrowBubble arrowBubble;
	public View contentView;
	
	/**
	 * Set on the first global layout of the content's parent so the bubble is sized only once;
	 * nothing here clears it, so the listener's later calls do nothing.
	 */
	public boolean laidOut = false;
	public Context context;
	/**
	 * The object the style returned; the show methods write edge margins into it, so those margins
	 * persist across shows and are shared with the style.
	 */
	public LPWOptions options;
	
	public LPopupWindow(Context context) {
		this.context = context;
		initView();
	}
	
	/**
	 * Inflated with no parent, so the root's own layout size attributes are not applied; the
	 * PopupWindow's WRAP_CONTENT sizes take their place.
	 */
	private void initView(){
		rootLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.lp_popupwindow_layout, null);
		arrowBubble = (LArrowBubble) rootLayout.findViewById(R.id.popupwindow_bgview);
	}
	
	public void addContentView(View contentView,final IWidowStyle style) {
		// A view can have only one parent, so it is detached first; otherwise addView below would
		// throw.
		if (contentView.getParent() != null) {
			((ViewGroup)contentView.getParent()).removeView(contentView);
		}
		this.contentView = contentView;
		options = style.getOptions();
		// Also measures the content with unspecified specs if it has no size yet, which the layout
		// params below rely on.
		computeOptimalArrow(contentView, options);
		
		final FrameLayout popupwindow_parent = (FrameLayout) rootLayout.findViewById(R.id.popupwindow_parent);
		// The slot is exactly the content's measured size, plus an arrowHeight margin on the arrow
		// side (1 left, 2 top, 3 right, 4 bottom) for the style to draw the arrow into.
		FrameLayout.LayoutParams pwParentParam = new FrameLayout.LayoutParams(contentView.getMeasuredWidth(), 
				contentView.getMeasuredHeight());
		pwParentParam.gravity = Gravity.LEFT;
		//偏移1个箭头高度
		pwParentParam.leftMargin       = options.orientation == 1 ? options.arrowHeight: 0;
		pwParentParam.topMargin        = options.orientation == 2 ? options.arrowHeight: 0;
		pwParentParam.rightMargin      = options.orientation == 3 ? options.arrowHeight: 0;
		pwParentParam.bottomMargin     = options.orientation == 4 ? options.arrowHeight: 0;
		popupwindow_parent.addView(contentView, pwParentParam);
		// The parent's size is only known after layout, so the bubble is matched to it here, and
		// the style is set at the same time so it draws at the real size.
		popupwindow_parent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			
			@Override
			public void onGlobalLayout() {
				if (!laidOut) {
					//为气泡背景视图添加适当参数
					laidOut = true;
					FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) arrowBubble.getLayoutParams();
					lp.width = popupwindow_parent.getMeasuredWidth();
					lp.height = popupwindow_parent.getMeasuredHeight();
					arrowBubble.setStyle(style);
					arrowBubble.setLayoutParams(lp);
				}
			}
		});
		popupWindow = new PopupWindow(rootLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setTouchable(true);
		if (options.orientation == 4) {
			popupWindow.setAnimationStyle(R.style.WindowSlideBottomAnim);  // 设置动画
		} else {
			popupWindow.setAnimationStyle(R.style.PopupWindowAnim);  // 设置动画
		}
		// A transparent drawable keeps the window's own background invisible, so only the bubble
		// shows.
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Measuring with 0, 0 (unspecified specs) fills in the measured size that the show methods
		// read as pw and ph before the window is ever laid out.
		popupWindow.getContentView().measure(0, 0);
	}
	
	/**
	 * Requires addContentView first, since it reads options and popupWindow; orientations outside
	 * 1 to 4 show nothing.
	 */
	public void show(View anchorView){
		switch (options.orientation) {
			case 1:
				showAtCenter(anchorView);
				break;
			case 2:
				showDropDown(anchorView);
				break;
			case 3:
				showOnLeft(anchorView);
				break;
			case 4:
				showAbove(anchorView);
				break;
			default:
				break;
		}
	}
	
	// 只测量尺寸和位置，不显示弹窗
	private void showAtCenter(View anchor){
		int pw = popupWindow.getContentView().getMeasuredWidth();
		int ph = popupWindow.getContentView().getMeasuredHeight();
		int[] location = new int[2];
		anchor.getLocationOnScreen(location);
	}
	
	/**
	 * 显示在anchor的上方
	 * @param anchor
	 */
	private void showAbove(View anchor){
		int pw = popupWindow.getContentView().getMeasuredWidth();
		int ph = popupWindow.getContentView().getMeasuredHeight();
		int[] location = new int[2];
		anchor.getLocationOnScreen(location);
		// Screen width in portrait, screen height otherwise.
		int totalWidth = (int) (isScreenOriatationPortrait() ? DensityUtil.screenWidth: DensityUtil.screenHeight);
		// How far a popup centred on the anchor reaches left of the anchor's left edge. Example:
		// pw 200, anchor 40 wide gives 80.
		int arrorHalfL = pw/2 - anchor.getMeasuredWidth()/2;
		// The popup would start left of the screen, so the overflow becomes marginLeft and the
		// popup moves right by it; anchor at x 30 with 80 gives marginLeft 50 and x = 30 - 80 + 50
		// = 0. In every branch y puts the popup's bottom arrowOffset above the anchor's top.
		if (arrorHalfL > location[0]) {
			options.setMarginLeft(arrorHalfL - location[0]);
			arrowBubble.invalidate();
			popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - (pw/2 - anchor.getMeasuredWidth()/2) + options.marginLeft, 
					location[1] - ph - options.arrowOffset);
			return;
		}
		// Space right of the anchor is compared with the overhang plus any marginRight left from
		// an earlier show; screen 1080 and anchor at 1020, 40 wide, leave 20, so 80 gives
		// marginRight 60 and x = 1020 - 80 - 60 = 880, ending at 1080.
		int arrorHalfW = pw/2 - anchor.getMeasuredWidth()/2 + options.marginRight;
		if (arrorHalfW > totalWidth - (location[0] + anchor.getMeasuredWidth())) {
			options.setMarginRight(arrorHalfW - (totalWidth - (location[0] + anchor.getMeasuredWidth())));
			arrowBubble.invalidate();
			popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - (pw/2 - anchor.getMeasuredWidth()/2) - options.marginRight, 
					location[1] - ph - options.arrowOffset);
			return;
		}
		// Fits on both sides, so margins stored by an earlier show still apply, with marginRight
		// winning when both are set, keeping the popup where the arrow is drawn.
		int offsetX = options.marginLeft != 0 ? options.marginLeft: 0;;
		offsetX = options.marginRight != 0 ? -options.marginRight: offsetX;
		popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - (pw/2 - anchor.getMeasuredWidth()/2) + offsetX, 
				location[1] - ph - options.arrowOffset);
		return;
	}
	
	/**
	 * 显示在anchor的左侧
	 * @param anchor
	 */
	private void showOnLeft(View anchor){
		int pw = popupWindow.getContentView().getMeasuredWidth();
		int ph = popupWindow.getContentView().getMeasuredHeight();
		int[] location = new int[2];
		anchor.getLocationOnScreen(location);
		// The same edge logic as showAbove, applied vertically; x puts the popup's right edge
		// arrowOffset left of the anchor.
		int totalHeight = (int) (isScreenOriatationPortrait() ? DensityUtil.screenHeight: DensityUtil.screenWidth);
		int arrowHalfT = ph/2 - anchor.getMeasuredHeight()/2 + options.marginTop;
		int arrowHalfB = ph/2 - anchor.getMeasuredHeight()/2 + options.marginBottom;
		// With ph 300 and an anchor 60 high the overhang is 120; at y 50 with no earlier margin,
		// marginTop becomes 70 and y = 50 + 30 - 150 + 70 = 0, the screen top.
		if (arrowHalfT > location[1]) {
			options.setMarginTop(arrowHalfT - location[1]);
			arrowBubble.invalidate();
			popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - pw - options.arrowOffset, 
					location[1] + anchor.getMeasuredHeight()/2 - ph/2 + options.marginTop);
			return;
		}
		if (arrowHalfB > totalHeight - (location[1] + anchor.getMeasuredHeight())) {
			options.setMarginBottom(arrowHalfB - (totalHeight - (location[1] + anchor.getMeasuredHeight())));
			arrowBubble.invalidate();
			popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - pw - options.arrowOffset, 
					location[1] + anchor.getMeasuredHeight()/2 - ph/2 - options.marginBottom);
			return;
		}
		// Fallback as in showAbove: a stored marginBottom overrides marginTop.
		int offsetY = options.marginTop != 0 ? options.marginTop: 0;;
		offsetY = options.marginBottom != 0 ? -options.marginBottom: offsetY;
		popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - pw - options.arrowOffset, 
				location[1] + anchor.getMeasuredHeight()/2 - ph/2 + offsetY);
		return;
	}
	
	/**
	 * 显示在anchor的下方
	 * @param anchor
	 */
	private void showDropDown(View anchor) {
		int pw = popupWindow.getContentView().getMeasuredWidth();
		int ph = popupWindow.getContentView().getMeasuredHeight();
		int[] location = new int[2];
		anchor.getLocationOnScreen(location);
		int totalWidth = (int) (isScreenOriatationPortrait() ? DensityUtil.screenWidth: DensityUtil.screenHeight);
		int arrorHalfR = pw/2 - anchor.getMeasuredWidth()/2 + options.marginRight;
		int arrorHalfL = pw/2 - anchor.getMeasuredWidth()/2 + options.marginLeft;
		// showAsDropDown offsets from the anchor's bottom-left, so -(pw/2 - aw/2) centres the
		// popup and arrowOffset drops it below the anchor; margins are handled as in showAbove.
		if (arrorHalfL > location[0]) {
			options.setMarginLeft(arrorHalfL - location[0]);
			arrowBubble.invalidate();
			popupWindow.showAsDropDown(anchor, -(pw/2 - anchor.getMeasuredWidth()/2) + options.marginLeft, 0 + options.arrowOffset);
		} else if(arrorHalfR > totalWidth - (location[0] + anchor.getMeasuredWidth())){
			options.setMarginRight(arrorHalfR - (totalWidth - (location[0] + anchor.getMeasuredWidth())));
			arrowBubble.invalidate();
			popupWindow.showAsDropDown(anchor, -(pw/2 - anchor.getMeasuredWidth()/2) - options.marginRight, 0 + options.arrowOffset);
		} else {
			int offsetX = options.marginLeft != 0 ? options.marginLeft: 0;;
			offsetX = options.marginRight != 0 ? -options.marginRight: offsetX;
			popupWindow.showAsDropDown(anchor, -(pw/2 - anchor.getMeasuredWidth()/2) + offsetX, 0 + options.arrowOffset);
		}
	}
	/**
	 * 计算合适的arrow宽和高
	 * */
	public void computeOptimalArrow(View anchor,LPWOptions config){
		// Measures only when both sizes are zero.
		if (anchor.getMeasuredWidth() == 0 && anchor.getMeasuredHeight() == 0) {
			anchor.measure(0, 0);
		}
		//设置了指示器的宽高就不用计算了
		if(config.arrowWidth > 0 && config.arrowHeight > 0){
			return;
		}
		switch (config.orientation) {
			case 2:
			case 4: {
				LogUtil.infoTag("0129", "w = "+ anchor.getMeasuredWidth());
				LogUtil.infoTag("0129", "h = "+ anchor.getMeasuredHeight());
				// With no width, the fixed size 11 is passed to setArrowSize.
				if (anchor.getMeasuredWidth() <=0) {
					config.setArrowSize(11);
					return;
				}
				// Width 200, height 100 and bgRadius 8 is wider than tall, so arrowWidth = 216 / 8
				// = 27 and arrowHeight = 54 / 3 = 18.
				if (anchor.getMeasuredWidth() <= anchor.getMeasuredHeight()) {
					config.arrowWidth = (anchor.getMeasuredWidth()+2*config.bgRadius)/6;
					LogUtil.infoTag("0129", "3 arrowW = "+ config.arrowWidth);
					config.arrowHeight =  2 * config.arrowWidth/3;
					LogUtil.infoTag("0129", "3 arrowH = "+ config.arrowHeight);
				} else {
					config.arrowWidth = (anchor.getMeasuredWidth()+2*config.bgRadius)/8;
					LogUtil.infoTag("0129", "4 arrowW = "+ config.arrowWidth);
					config.arrowHeight =  2 * config.arrowWidth/3;
					LogUtil.infoTag("0129", "4 arrowH = "+ config.arrowHeight);
				}
				break;
			}
			case 1:
			case 3: {
				LogUtil.infoTag("0129", "h = "+ anchor.getMeasuredHeight());
				LogUtil.infoTag("0129", "w = "+ anchor.getMeasuredWidth());
				// Falls back to size 12 when the width is not positive.
				if (anchor.getMeasuredWidth() <=0) {
					config.setArrowSize(12);
					return;
				}
				// Width 100, height 300 and bgRadius 8 is taller, so arrowWidth = 316 / 8 = 39 and
				// arrowHeight = 78 / 3 = 26.
				if (anchor.getMeasuredWidth() <= anchor.getMeasuredHeight()) {
					config.arrowWidth = (anchor.getMeasuredHeight()+2*config.bgRadius)/8;
					LogUtil.infoTag("0129", "1 arrowW = "+ config.arrowWidth);
					config.arrowHeight =  2 * config.arrowWidth/3;
					LogUtil.infoTag("0129", "1 arrowH = "+ config.arrowHeight);
				} else {
					config.arrowWidth = (anchor.getMeasuredHeight()+2*config.bgRadius)/6;
					LogUtil.infoTag("0129", "2 arrowW = "+ config.arrowWidth);
					config.arrowHeight =  2 * config.arrowWidth/3;
					LogUtil.infoTag("0129", "2 arrowH = "+ config.arrowHeight);
				}
				break;
			}
			default:
				break;
		}
	}
	
	public void dismiss(){
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}
	
	public boolean isShowing(){
		if (popupWindow != null && popupWindow.isShowing()) {
			return true;
		}
		return false;
	}
	
	/**
	 * Dropped silently if called before addContentView, since the window does not exist yet.
	 */
	public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
		if (popupWindow != null) {
			popupWindow.setOnDismissListener(onDismissListener);
		}
	}
	
	/**
	 * Reads the current configuration on each call, so it follows rotation.
	 */
	public boolean isScreenOriatationPortrait() {
		return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
	}
}
