/*
 * Draws a filled bubble background: a rounded rectangle plus a triangular arrow on the side given
 * by options.orientation, both painted with one anti-aliased fill in bgColor so they form one
 * shape. The rectangle leaves an arrowHeight strip on the arrow side for the triangle. The arrow
 * tip is moved along that side by the edge margins LPopupWindow stores in the shared options, so
 * it keeps pointing at the anchor after the popup is shifted.
 */
package cn.alsafen.liveplus.view.window;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import cn.alsafen.liveplus.util.LogUtil;

/**
 * 用于画气泡样式的指示器的一个方法。
 * */
public class SimpleWindowStyle implements IWidowStyle{
	
	/**
	 * Its colour is fixed at construction from bgColor, so later changes to options.bgColor are
	 * not picked up.
	 */
	public Paint paint;
	public LPWOptions options;
	
	public SimpleWindowStyle(LPWOptions options){
		this.options = options;
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(this.options.bgColor);
	}
	
	@Override
	public LPWOptions getOptions() {
		return options;
	}
	
	@Override
	public void onDrawBackground(Canvas canvas, int width, int height) {
		// Both shapes use the same paint, so the arrow's base blends into the rectangle's edge.
		canvas.drawPath(createArrowPath(width, height), paint);
		
		RectF rect = createBackgroundRect(width, height);
		//画矩形框
		canvas.drawRoundRect(rect, options.bgRadius, options.bgRadius, paint);
	}
	
	@Override
	public void onDrawBackgroundBorder(Canvas canvas, int width, int height) {
		
	}
	
	/**
	 * 
	 * @param width 绘制区域宽度
	 * @param height 绘制区域高度
	 * */
	private Path createArrowPath(int width,int height){
		// Orientations 1 to 4 put the tip on the left, top, right or bottom edge; any other value
		// returns an empty path.
		Path path = new Path();
		switch (options.orientation) {
			case 1:{
				//如果为负值,取正
				boolean attachToRight = Math.abs(options.marginTop) >= Math.abs(options.marginBottom) ? true : false;
				path.moveTo(0,attachToRight ? height / 2 - options.marginTop : height / 2 + options.marginBottom);
					int yD = height / 2 - options.arrowWidth / 2;
					if (attachToRight) {
						yD -= options.marginTop;
					} else {
						yD += options.marginBottom;
					}
					// The base is clamped to the straight part of the edge between the corner
					// radii; the tip itself is not clamped.
					if (yD < options.bgRadius) {
						yD = options.bgRadius;
					}
				path.lineTo(options.arrowHeight, yD);
					int yE = height / 2 -options.arrowWidth / 2 + options.arrowWidth;
					if (attachToRight) {
						yE -= options.marginTop;
					} else {
						yE += options.marginBottom;
					}
					if (yE > height - options.bgRadius) {
						yE = height - options.bgRadius;
					}
				path.lineTo(options.arrowHeight, yE);
				path.close();
				break;
			}
			case 2:{
				boolean attachToRight = Math.abs(options.marginLeft) >= Math.abs(options.marginRight) ? true : false;
				// With width 200, arrowWidth 20 and marginLeft 50, the tip is at x 50 and the base
				// runs from 40 to 60 at y arrowHeight, matching a popup moved 50 right.
				path.moveTo(attachToRight ? width / 2 - options.marginLeft : width / 2 + options.marginRight, 0);
					int xF = width / 2 + options.arrowWidth / 2;
					if (attachToRight) {
						xF -= options.marginLeft;
					} else {
						xF += options.marginRight;
					}
					if (xF > width - options.bgRadius) {
						xF = width - options.bgRadius;
					}
				path.lineTo(xF, options.arrowHeight);
					int xG = width / 2 - options.arrowWidth / 2;
					if (attachToRight) {
						xG -= options.marginLeft;
					} else {
						xG += options.marginRight;
					}
					// With marginLeft 95 and bgRadius 8, xG would be -5 and becomes 8, while the
					// tip sits at 5.
					if (xG < options.bgRadius) {
						xG = options.bgRadius;
					}
				path.lineTo(xG, options.arrowHeight);
				path.close();
				break;
			}
			case 3:{
				
				boolean attachToRight = Math.abs(options.marginTop) >= Math.abs(options.marginBottom) ? true : false;
				// Mirror of case 1: the tip is on the right edge at x = width and the base lies
				// arrowHeight inside it, matching the shift showOnLeft applies.
				path.moveTo(width, attachToRight ? height / 2 - options.marginTop : height / 2 + options.marginBottom);
					int yD = height / 2 - options.arrowWidth / 2;
					if (attachToRight) {
						yD -= options.marginTop;
					} else {
						yD += options.marginBottom;
					}
					if (yD < options.bgRadius) {
						yD = options.bgRadius;
					}
				path.lineTo(width - options.arrowHeight, yD);
					int yE = height / 2 - options.arrowWidth / 2 + options.arrowWidth;
					if (attachToRight) {
						yE -= options.marginTop;
					} else {
						yE += options.marginBottom;
					}
					if (yE > height - options.bgRadius) {
						yE = height - options.bgRadius;
					}
				path.lineTo(width - options.arrowHeight, yE);
				path.close();
				break;
			}
			case 4:{
				LogUtil.infoTag("0128", "mOptions.marginLeft = "+options.marginLeft);
				LogUtil.infoTag("0128", "mOptions.marginRight = "+options.marginRight);
				boolean attachToRight = Math.abs(options.marginLeft) >= Math.abs(options.marginRight) ? true : false;
				// The tip is on the bottom edge at y = height and the base lies arrowHeight above
				// it, shifted as in case 2.
				path.moveTo(attachToRight ? width / 2 - options.marginLeft : width / 2 + options.marginRight, height);
					int xF = width / 2 + options.arrowWidth / 2;
					if (attachToRight) {
						xF -= options.marginLeft;
					} else {
						xF += options.marginRight;
					}
					if (xF > width - options.bgRadius) {
						xF = width - options.bgRadius;
					}
				path.lineTo(xF, height - options.arrowHeight);
					int xG = width / 2 - options.arrowWidth / 2;
					if (attachToRight) {
						xG -= options.marginLeft;
					} else {
						xG += options.marginRight;
					}
					if (xG < options.bgRadius) {
						xG = options.bgRadius;
					}
				path.lineTo(xG, height - options.arrowHeight);
				//箭头向下画
				path.close();
				break;
			}
			default:
				break;
		}
		return path;
	}
	
	/**
	 * 根据位置创建背景矩形
	 * @param width 
	 * @param height
	 * */
	private RectF createBackgroundRect(int width,int height){
		// The rectangle stops arrowHeight short of the arrow side, the same strip LPopupWindow
		// reserves by margin; other orientations leave it null.
		RectF rect = null;
		switch (options.orientation) {
			case 1:{
				rect = new RectF(options.arrowHeight, 0, width, height);
				break;
			}
			case 2: {
				rect = new RectF(0, options.arrowHeight, width, height);
				break;
			}
			case 3:{
				rect = new RectF(0, 0, width - options.arrowHeight, height);
				break;
			}
			case 4:{
				rect = new RectF(0, 0, width, height - options.arrowHeight);
				break;
			}
			default:
				break;
		}
		return rect;
	}

	
}
