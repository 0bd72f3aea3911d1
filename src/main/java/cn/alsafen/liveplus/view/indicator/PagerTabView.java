/*
 * Abstract view that splits its width into tabCount equal tabs and delegates painting to four
 * hooks, which onDraw calls in a fixed order: updateHighlightOffset, drawBackground, drawDots,
 * drawTabs. The setters store texts, icons, colors and counts, and several of them reset tabWidth
 * to zero. That reset makes the next onDraw recompute the tab width, text baseline and icon bounds
 * once and cache them. A single tap is turned into a tab index by dividing its x by tabWidth, and
 * the index goes to the OnTabClickListener. setTabIndecatorPosition stores the swipe position and
 * fraction, then requests a redraw.
 */
package cn.alsafen.liveplus.view.indicator;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import cn.alsafen.liveplus.util.DensityUtil;
import cn.alsafen.liveplus.util.LLog;

/**
 * Tab标签容器. Tab标签带滑动效果 Tab标签支持选中文本颜色渐变显示
 */
public abstract class PagerTabView extends View {

    /**
     * Gap in pixels between an icon's right edge and its text. onDraw uses it when centering each
     * icon-and-text block, and drawTab uses it to place the text.
     */
    public static final int drawablePadding = DensityUtil.dip2px(4.0F);// 图标和文字间隔

    public int textSize; // 字体大小
    public Paint paint; // 画笔
    public int textColorNormal; // 文本未选中颜色
    public int textColorSelected; // 文本选中后颜色

    public CharSequence[] tabTexts; // 标签文字

    public Drawable[] normalDrawables; // 未选中时图标
    public Drawable[] selectedDrawables; // 选中时图标

    public float textBaseline; // 文字基线
    public int iconHeight; // 图标高度
    /**
     * Written by updateHighlightOffset at the start of each draw, then read by drawDots and
     * drawTabs in the same pass.
     */
    public float highlightOffset; // 高亮显示偏移量

    public int tabCount;
    /**
     * Zero marks the cached layout as stale, which makes onDraw recompute it from getWidth() /
     * tabCount.
     */
    public float tabWidth; // 每个Tab的宽度
    public int height; // view高度

    public int indicatorPosition; // 滑动条位置
    public float indicatorOffset; // 滑动条的偏移量

    public OnTabClickListener tabClickListener;

    public PagerTabView(Context context) {
        this(context, null);
    }

    public PagerTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerTabView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        textSize = DensityUtil.sp2px(14.0F);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        final GestureDetector gestureDetector =
                new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        // The tab index is tap x divided by tabWidth, truncated: with tabWidth
                        // 120, x 250 gives tab 2.
                        if (tabClickListener != null)
                            tabClickListener.onClick((int) (e.getX() / tabWidth));
                        return true;
                    }
                });
        setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                // Consuming every event lets the detector see the full gesture, including the up
                // event that onSingleTapUp needs.
                return true;
            }
        });
    }

    /**
     * 设置标签间滑动距离（相对于带偏移滑动条情况，不适用于梯度滑动文字变色）
     * 
     * @param position 偏移到第几个滑块
     * @param offset 滑块相对于 position的偏移量
     * */
    public void setTabIndecatorPosition(int position, float offset) {
        indicatorPosition = position;
        indicatorOffset = offset;
        invalidate();
    }

    /**
     * 标签点击监听事件
     * @param onTabClickListener 参数范围[0~count-1]
     */
    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.tabClickListener = onTabClickListener;
    }

    /**
     * 设置未选中，选中图标，权必须为相等
     * 
     */
    public void setTabDrawables(int[] normalDrawables, int[] selectedDrawables) {
        // Missing or mismatched arrays are only logged, and the previous icons and count stay as
        // they were.
        if (selectedDrawables == null || normalDrawables == null
                || normalDrawables.length != selectedDrawables.length) {
            LLog.e("参数错误!!!!!!!!!!!!!!!!!!!");
            return;
        }
        this.tabWidth = 0.0f;
        int len = normalDrawables.length;
        this.normalDrawables = new Drawable[len];
        this.selectedDrawables = new Drawable[len];
        Resources resources = this.getContext().getResources();
        for (int i = 0; i < len; i++) {
            this.normalDrawables[i] = resources.getDrawable(normalDrawables[i]);
            this.selectedDrawables[i] = resources.getDrawable(selectedDrawables[i]);
        }
        // The count now follows the icon array, replacing any count from setTabTextArray. onDraw
        // indexes tabTexts over this same range whenever texts are set.
        tabCount = normalDrawables.length;
    }

    /**
     * 设置标签数量（相对于带偏移滑动条情况，不适用于梯度滑动文字变色）
     */
    public void setTabSize(int size) {
        tabWidth = 0.0f;
        tabCount = size;
    }

    /**
     * 设置未选中，选中图标，权必须为相等
     * 
     */
    public void setTabDrawables(Drawable[] normalDrawables, Drawable[] selectedDrawables) {
        if (selectedDrawables == null || normalDrawables == null
                || normalDrawables.length != selectedDrawables.length) {
            LLog.e("参数错误!!!!!!!!!!!!!!!!!!!");
            return;
        }
        this.tabWidth = 0.0f;
        this.normalDrawables = normalDrawables;
        this.selectedDrawables = selectedDrawables;

        tabCount = normalDrawables.length;
    }

    /**
     * 设置标签文字
     * 
     * @param titles (标签内容，标签数量)
     */
    public void setTabTextArray(CharSequence[] titles) {
        tabWidth = 0.0f;
        this.tabTexts = titles;
        // A null array gives zero tabs, so onDraw returns without drawing.
        tabCount = titles == null ? 0 : titles.length;
    }

    public int getTabSize(){
    	return tabCount;
    }
    /**
     * 设置字体大小
     * 
     * @param size
     */
    public void setTabTextFont(int size) {
        // Takes effect only at the next layout recompute, because paint.setTextSize runs in onDraw
        // only while tabWidth is zero.
        this.textSize = size;
    }


    /**
     * 设置文本颜色.
     * 
     * @param normalColor
     * @param activeColor
     */
    public void setTabTextColor(int normalColor, int activeColor) {
        this.textColorNormal = normalColor;
        this.textColorSelected = activeColor;
    }

    /**
     * 根据标签位移动,y轴不变
     * */
    public abstract void updateHighlightOffset(Canvas canvas, float tabWidth, int height,
            int position, float offset);

    /** 绘制标签 */
    public abstract void drawTabs(Canvas canvas, float tabWidth, int height, int position,
            int tabCount);

    /**
     * 绘制下划线、梯度渐变模式下分割线
     * 
     * @param highlightOffset 偏移量
     * */
    public abstract void drawDots(Canvas canvas, float tabWidth, int height,
            float highlightOffset);

    /** 绘制背景色 */
    public abstract void drawBackground(Canvas canvas, float tabWidth, int height);

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Forces the next onDraw to recompute the tab width and icon bounds for the new size.
        tabWidth = 0.0f;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (tabCount <= 0) return;
        if (tabWidth == 0.0f) {
            tabWidth = (float) getWidth() / tabCount;
            height = getHeight();
            iconHeight = (int) (height * 0.56f);

            // 设置图表位置
            paint.setTextSize(textSize);
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // Centers text vertically as half the height plus half of (ascent magnitude minus
            // descent). For example, height 40, ascent -14 and descent 4 give 20 + 5 = 25.
            textBaseline = height / 2 + (Math.abs(fontMetrics.ascent) - fontMetrics.descent) / 2;

            if (normalDrawables != null && selectedDrawables != null) {
                for (int i = 0; i < tabCount; i++) {
                    int top = (height - iconHeight) / 2;
                    int bottom = top + iconHeight;
                    // Without texts, spaceLen becomes 0 and each icon is centered on its own.
                    CharSequence text = tabTexts == null ? "" : tabTexts[i];
                    int textWidth = (int) paint.measureText(text, 0, text.length());
                    int spaceLen = textWidth == 0 ? 0 : textWidth + drawablePadding;
                    // Scales the selected drawable's aspect ratio to iconHeight, which is 56% of
                    // the view height. Height 50 gives iconHeight 28, and a 64x32 image then gets
                    // width 56.
                    int iconWidth =
                            (int) (1.0f * selectedDrawables[i].getIntrinsicWidth()
                                    / selectedDrawables[i].getIntrinsicHeight() * iconHeight);
                    // An icon wider than its tab is shrunk to the tab width, its height is
                    // recomputed from the same ratio, and it is re-centered vertically.
                    if (iconWidth > tabWidth) {
                        iconWidth = (int) tabWidth;
                        int myIconHeight =
                                (int) (1.0f * selectedDrawables[i].getIntrinsicHeight()
                                        / selectedDrawables[i].getIntrinsicWidth() * iconWidth);
                        top = (height - myIconHeight) / 2;
                        bottom = top + myIconHeight;
                    }

                    // Icon, padding and text are centered as one block inside tab i; drawTab then
                    // starts the text right after the icon bounds.
                    int offsetX = (int) ((int) ((tabWidth - (iconWidth + spaceLen)) / 2) + i * tabWidth);
                    // Both states share the same bounds, so the selected icon covers the normal
                    // one exactly inside the highlight clip.
                    normalDrawables[i].setBounds(offsetX, top, offsetX + iconWidth, bottom);
                    selectedDrawables[i].setBounds(offsetX, top, offsetX + iconWidth, bottom);
                }
            }
        }
        // The order matters: highlightOffset must be updated before drawDots and drawTabs read it.
        updateHighlightOffset(canvas, tabWidth, height, indicatorPosition, indicatorOffset);
        drawBackground(canvas, getWidth(), getHeight());
        drawDots(canvas, tabWidth, height, highlightOffset);
        drawTabs(canvas, tabWidth, height, indicatorPosition, tabCount);
    }

    public static interface OnTabClickListener {
        public void onClick(int position);
    }


}
