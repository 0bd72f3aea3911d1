/*
 * Settings for an arrow bubble, built by chaining setters that each return the same instance;
 * build also returns it unchanged, so later edits still reach every holder of the object. Arrow
 * width and height start at 0 and the background radius at its default until set.
 */
package cn.alsafen.liveplus.view.window;

import cn.alsafen.liveplus.util.DensityUtil;

public class LPWOptions {

    /**
     * ARGB black with alpha 0x88, about half opaque.
     */
    public static final int DEFAULT_BG_COLOR = 0x88000000;

    /**
     * Orientation codes for the orientation field; setOrientation stores any int without checking
     * it against these.
     */
    public static final int ORIENTATION_TOP = 1;
    public static final int ORIENTATION_BOTTOM = 2;
    public static final int ORIENTATION_LEFT = 3;
    public static final int ORIENTATION_RIGHT = 4;

    /**
     * Size codes accepted by setArrowSize; they are not pixel sizes.
     */
    public static final int ARROW_SIZE_SMALL = 10;
    public static final int ARROW_SIZE_MEDIUM = 11;
    public static final int ARROW_SIZE_LARGE = 12;

    public final int defaultMargin = DensityUtil.dip2px(12);
    public final int defaultArrowSpacing = DensityUtil.dip2px(18);
    public final int defaultBgRadius = DensityUtil.dip2px(4);

    /**
     * 尖角宽度
     */
    public int arrowWidth = 0;

    /**
     * 尖角高度
     */
    public int arrowHeight = 0;

    /**
     * 背景颜色
     */
    public int bgColor = DEFAULT_BG_COLOR;

    /**
     * 方向
     */
    public int orientation = ORIENTATION_TOP;

    /**
     * 与容器的左间距
     */
    public int marginLeft = 0;

    /**
     * 与容器的上间距
     */
    public int marginTop = 0;

    /**
     * 与容器的右间距
     */
    public int marginRight = 0;

    /**
     * 与容器的下间距
     */
    public int marginBottom = 0;

    /**
     * 背景圆角
     */
    public int bgRadius = defaultBgRadius;

    /**
     * 尖角偏移量(指与主视图参考视图在正中心时距离)
     */
    public int arrowOffset = 0;

    /**
     * Each known code sets width and height in a 3:2 ratio through DensityUtil.dip2px, and any
     * other value leaves both unchanged: setArrowSize(11) gives dip2px(12) by dip2px(8), while
     * setArrowSize(5) changes nothing.
     */
    public LPWOptions setArrowSize(int size) {
        switch (size) {
        case ARROW_SIZE_SMALL:
            arrowWidth = DensityUtil.dip2px(6);
            arrowHeight = DensityUtil.dip2px(4);
            break;
        case ARROW_SIZE_MEDIUM:
            arrowWidth = DensityUtil.dip2px(12);
            arrowHeight = DensityUtil.dip2px(8);
            break;
        case ARROW_SIZE_LARGE:
            arrowWidth = DensityUtil.dip2px(18);
            arrowHeight = DensityUtil.dip2px(12);
            break;
        }
        return this;
    }

    /**
     * Stores the value as given, without passing it through DensityUtil.dip2px as setArrowSize
     * does.
     */
    public LPWOptions setArrowH(int h) {
        arrowHeight = h;
        return this;
    }

    public LPWOptions setArrowOffset(int offset) {
        arrowOffset = offset;
        return this;
    }

    public LPWOptions setArrowW(int w) {
        arrowWidth = w;
        return this;
    }

    public LPWOptions setBgColor(int color) {
        bgColor = color;
        return this;
    }

    public LPWOptions setBgRadius(int value) {
        bgRadius = value;
        return this;
    }

    public LPWOptions setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
        return this;
    }

    public LPWOptions setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
        return this;
    }

    public LPWOptions setMarginRight(int marginRight) {
        this.marginRight = marginRight;
        return this;
    }

    public LPWOptions setMarginTop(int marginTop) {
        this.marginTop = marginTop;
        return this;
    }

    public LPWOptions setOrientation(int value) {
        orientation = value;
        return this;
    }

    public LPWOptions build() {
        return this;
    }
}
