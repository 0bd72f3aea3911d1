/*
 * Shows a list of avatar URL strings as a row-wrapping strip of image views, in which each avatar
 * overlaps its neighbour by spWidth pixels. setUrls and setOneUrls append to the url list, and
 * clear empties it. Each of them then rebuilds every child through refreshViews, which inflates
 * one of two item layouts chosen by isGame and loads the image with LogoGlide. onMeasure sizes the
 * strip from the children's margin boxes less the overlaps, and onLayout splits the children into
 * rows again and places them, reversing each row when reverseOrder is set. setSource, setSpWidth
 * and setFlag only store a value, which takes effect at the next rebuild, measure or layout.
 */
package net.renleria.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.renleria.R;

import net.renleria.util.LogoGlide;

/**
 * 动态加载头像库
 */
public class HeadFlowLayout extends ViewGroup {
    /**
     * Avatar URLs in display order. Entries are only appended or cleared, never replaced, so the
     * setters add to what is already shown, and a duplicate URL gives a second avatar.
     */
    private List<String> urls = new ArrayList<>();
    /**
     * When true, each row is placed last child first; see onLayout.
     */
    private boolean reverseOrder = true;            //是否逆序
    private boolean isGame = false;                   //是否是在比赛中使用该HeadFlowLayout
    /**
     * Taken off each child's horizontal advance, so neighbouring avatars overlap by this many
     * pixels; 0 places them edge to edge.
     */
    private int spWidth = 20;           //重叠的宽度，px
    /**
     * Kept so refreshViews can use LayoutInflater.
     */
    private Context context;

    /**
     * Each constructor stores the context that is later used to inflate avatar items.
     */
    public HeadFlowLayout(Context context, AttributeSet attrs){
        super(context,attrs);
        this.context = context;
    }

    public HeadFlowLayout(Context context) {
        super(context);
        this.context = context;
    }

    public HeadFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        this.context = context;
    }

    //每一个元素都是一行
    private List<List<View>> rows = new ArrayList<>();
    //存储每一行的高度
    private List<Integer> rowHeights = new ArrayList<>();


    //刷新listview的内容
    private void refreshViews(){
        // Every child is discarded and inflated again, so each URL change reloads all images, not
        // just the new one.
        this.removeAllViews();
        for (int i = 0; i < urls.size(); i++) {
            // Inflating with this view as parent but not attached makes the item's params come
            // from generateLayoutParams, which onMeasure and onLayout rely on. The root of both
            // item layouts must be an ImageView, or the cast fails.
            ImageView item = (ImageView) LayoutInflater.from(context)
                    .inflate(isGame? R.layout.item_game_superposition:R.layout.item_superposition,this,false);
            LogoGlide.user(urls.get(i)).into(item);
            addView(item);
        }
    }

    /**
     * 清空所有头像
     */
    public void clear(){
        // Clearing the list alone would leave the old children in place; refreshViews removes
        // them.
        urls.clear();
        refreshViews();
    }

    /**
     * MarginLayoutParams keeps the margins from the item XML. onMeasure and onLayout cast every
     * child's params to this type, so a child added with other params would throw
     * ClassCastException there.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(),attrs);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows are rebuilt from scratch on every pass, because the children or spWidth may have
        // changed since the last one.
        rows.clear();
        rowHeights.clear();
        //得到当前ViewGroup的宽度
        int width = getWidth();
        //叠加宽度
        int rowWidth = 0;
        //行高
        int rowHeight = 0;
        List<View> lineViews = new ArrayList<>();
        int cCount = getChildCount();

        //遍历所有的孩子
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            //获得孩子的宽和高
            int cWidth = child.getMeasuredWidth();
            int cHeight = child.getMeasuredHeight();
            //获得child的lp
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            //如果需要换行
            if (cWidth + lp.leftMargin + lp.rightMargin + rowWidth
                    > width - getPaddingRight()-getPaddingLeft()) {
                //记录行高
                rowHeights.add(rowHeight);
                //记录这一行的views
                rows.add(lineViews);
                //重置行的宽高
                rowWidth = 0;
                // The new row starts at this child's full height. If the very first child is
                // already too wide, the wrap fires with no views collected yet, so an empty row of
                // height 0 is stored ahead of it.
                rowHeight = lp.topMargin + cHeight + lp.bottomMargin;
                //重置行的view集合
                lineViews = new ArrayList<>();
            }


            // The advance already subtracts the overlap. With an inner width of 100, 40px avatars,
            // no margins and spWidth 20, rowWidth goes 20, 40, 60, 80, and the fifth avatar (40 +
            // 80 > 100) starts a new row, so four fit per row.
            rowWidth += cWidth + lp.leftMargin + lp.rightMargin - spWidth;
            rowHeight = Math.max(rowHeight, cHeight + lp.topMargin + lp.bottomMargin);
            lineViews.add(child);

        }
        //记录最后一行
        rowHeights.add(rowHeight);
        // No wrap closes the last row, so it is stored here together with the height added just
        // before. With no children this is an empty row of height 0.
        rows.add(lineViews);

        //设置子view位置
        int left = getPaddingLeft();
        int top = getPaddingTop();

        //行数
        int lineNum = rows.size();

        for (int i = 0; i < lineNum; i++) {
            lineViews = rows.get(i);
            rowHeight = rowHeights.get(i);
            // Reverses the stored row list in place. rows is rebuilt on every pass, so the order
            // does not flip back and forth. In the default drawing order later children are drawn
            // over earlier ones, so reversing puts each avatar on top of the one to its right
            // instead of the one to its left.
            if (reverseOrder)
                Collections.reverse(lineViews);
            //遍历当前行所有view
            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);
                // GONE children are skipped and take no horizontal space in the row.
                if (child.getVisibility() == GONE)
                    continue;
                MarginLayoutParams lp = (MarginLayoutParams) child
                        .getLayoutParams();
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();

                child.layout(lc, tc, rc, bc);
                // The next child starts spWidth pixels before this one's margin edge. With 40px
                // avatars, no margins, zero padding and spWidth 20, the left edges are 0, 20, 40,
                // 60.
                left += child.getMeasuredWidth() + lp.leftMargin
                        + lp.rightMargin -spWidth;
            }
            // Each row starts again at the left padding, one row height lower.
            left = getPaddingLeft();
            top += rowHeight;
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The default size set by this call is replaced by setMeasuredDimension below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        //如果是wrap_content,设置为我们计算的值
        //否则直接设置为父容器计算的值
        int width = 0;
        int height = 0;
        //记录每一行的宽度，width不断取最大宽度
        int lineWidth = 0;
        //每一行的高度，累加至height
        int lineHeight = 0;
        //当前行内的重叠宽度
        int lineOverlap = 0;

        int cCount = getChildCount();

        // Each child's margin box decides whether it wraps. The wrap test uses full widths without
        // the overlap, and lineOverlap adds spWidth once for each child after the first in the
        // current row.
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            //测量子view的宽和高
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            //得到layoutparams
            MarginLayoutParams lp = (MarginLayoutParams) child
                    .getLayoutParams();
            //子view占据的宽度
            int childWidth = child.getMeasuredWidth() + lp.leftMargin
                    + lp.rightMargin;
            //子view占据的高度
            int childHeight = child.getMeasuredHeight() + lp.topMargin
                    + lp.bottomMargin;
            //换行时候
            if (lineWidth + childWidth > sizeWidth -getPaddingLeft()-getPaddingRight()) {
                //对比得到最大的宽度
                width = Math.max(width, lineWidth - lineOverlap);
                lineOverlap = 0;
                //重新开启新行，开始记录
                lineWidth = childWidth;
                //记录行高
                height += lineHeight;
                lineHeight = childHeight;
            } else { //没有换行
                lineWidth += childWidth;
                // The i > 0 guard keeps the very first child from adding overlap. The first child
                // of every later row comes through the wrap branch, which resets lineOverlap to 0.
                if (i > 0)
                    lineOverlap += spWidth;
                //取最大的高度
                lineHeight = Math.max(lineHeight, childHeight);
            }
            //处理最后一个子view的情况
            if (i == cCount - 1) {
                width = Math.max(lineWidth - lineOverlap, width);
                height += lineHeight;
            }
        }

        // For wrap_content the overlap is taken off once per child after the first in each row.
        // Three 40px avatars in one row with spWidth 20 give 120 - 40 = 80.
        setMeasuredDimension(
                modeWidth == MeasureSpec.EXACTLY ? sizeWidth : width,
                modeHeight == MeasureSpec.EXACTLY ? sizeHeight : height);
    }

    /**
     * 设置item是否需要逆序
     *
     * @param flag true:逆序
     */
    public void setFlag(boolean flag) {
        // Read only in onLayout, so the new order shows at the next layout pass; this setter
        // requests none.
        this.reverseOrder = flag;
    }

    /**
     * 添加一个头像
     *
     * @param urls 头像url
     */
    public void setOneUrls(String urls) {
        // Appends one URL and rebuilds every child, so three calls in a row inflate 1 + 2 + 3 = 6
        // items in total.
        this.urls.add(urls);
        refreshViews();
    }

    /**
     * 设置来源
     *
     * @param isGame 是否是Game中的head
     */
    public void setSource(boolean isGame) {
        // Read only by refreshViews, so avatars already shown keep their old layout until the next
        // add or clear.
        this.isGame = isGame;
    }

    /**
     * 设置重叠的宽度
     *
     * @param spWidth 重叠的像素
     */
    public void setSpWidth(int spWidth) {
        // Used by the next measure and layout pass; nothing here triggers one.
        this.spWidth = spWidth;
    }

    /**
     * 使用集合类型来初始化
     *
     * @param urls 头像url集合
     */
    public void setUrls(List<String> urls) {
        // Appends rather than replaces, so call clear first to show only the new list. A null list
        // makes addAll throw.
        this.urls.addAll(urls);
        refreshViews();
    }

}
