/*
 * ViewGroup that lays children out left to right and wraps to a new row when the next child would
 * overflow its width, like a tag cloud. onMeasure sizes every child against this view's own size
 * minus its margins, then onLayout groups children into rows and places them row by row. rows and
 * rowHeights are rebuilt on every layout pass. All child LayoutParams are MarginLayoutParams via
 * the generateLayoutParams overrides, and the view's own LayoutParams from its parent must be
 * MarginLayoutParams too. A Scroller drives scrolling through computeScroll.
 */
package net.renleria.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：标签流 自适应
 */
public class AutoLinefeedView extends ViewGroup {

    /**
     * One list of children per row, in child order; filled only by onLayout.
     */
    public List<List<View>> rows;
    /**
     * Height of each row, at the same index as rows: the tallest child in the row, margins
     * included.
     */
    public List<Integer> rowHeights;
    public Scroller scroller;

    public AutoLinefeedView(Context context) {
        super(context);
        init(context);
    }

    public AutoLinefeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        if (rows == null)
            rows = new ArrayList<>();
        if (rowHeights == null)
            rowHeights = new ArrayList<>();
        if (scroller == null)
            scroller = new Scroller(context);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // While the scroller is still animating, scroll to its current offset and ask for another
        // frame; computeScroll keeps this loop running until computeScrollOffset returns false.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        //防止onLayout重复添加
        rows.clear();
        rowHeights.clear();
        //当前ViewGroup的宽度
        int width = getWidth();
        //每行的高度
        int lineHeight = 0;
        //每行已经占用的宽度
        int lineWidth = 0;
        //子控件个数
        int childCount = getChildCount();
        //记录每行包含的控件
        List<View> lineViews = new ArrayList<>();
        //分析每个控件的宽度和高度，将控件放到每行中
        for (int i = 0; i < childCount; i++) {
            //获取子控件
            View childView = getChildAt(i);

            // The generateLayoutParams overrides below give every child MarginLayoutParams.
            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) childView.getLayoutParams();
            //获取控件占用的宽度和高度
            int childWidth = childView.getMeasuredWidth() + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
            int childHeight = childView.getMeasuredHeight() + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
            //是否换行
            if (lineWidth + childWidth > width) {
                rowHeights.add(lineHeight);
                rows.add(lineViews);
                //新的一行
                lineWidth = 0;
                lineHeight = 0;
                lineViews = new ArrayList<>();
            }
            //累计到当前宽
            lineWidth += childWidth;
            //计算行高
            lineHeight = Math.max(childHeight, lineHeight);
            //当前控件添加到改行的view集合中
            lineViews.add(childView);
        }
        //最后一行保存
        rowHeights.add(lineHeight);
        rows.add(lineViews);
        //everything is ok now,具体布局了
        if (rows != null && rows.size() > 0) {
            int left = 0;
            int top = 0;
            for (int i = 0; i < rows.size(); i++) {
                //每一行的所有控件view
                List<View> lv = rows.get(i);
                //每一行的高
                int rowHeight = rowHeights.get(i);
                for (int j = 0; j < lv.size(); j++) {
                    View childView = lv.get(j);
                    // GONE children were already counted in the row grouping above, but they are
                    // neither placed nor advance left.
                    if (childView.getVisibility() == GONE) {
                        continue;
                    }
                    MarginLayoutParams lp = (MarginLayoutParams) childView.getLayoutParams();
                    int cc = childView.getMeasuredWidth();
                    int ch = childView.getMeasuredHeight();
                    int cl = left + lp.leftMargin;
                    int cr = cl + cc;
                    int ct = top + lp.topMargin;
                    int cb = ct + ch;
                    childView.layout(cl, ct, cr, cb);
                    // left moves by the full margin box, so the next child's left margin starts
                    // where this child's right margin ends.
                    left += cc + lp.leftMargin + lp.rightMargin;
                }
                //开始下一行
                top += rowHeight;
                //重置left==0
                left = 0;
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The later setMeasuredDimension call replaces the size the super call computed.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Casts this view's own LayoutParams, so the parent must give it margins; its margins are
        // subtracted from the space offered to the children.
        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) getLayoutParams();
        measureChildren(MeasureSpec.makeMeasureSpec(sizeWidth - (marginLayoutParams.leftMargin + marginLayoutParams.rightMargin), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(sizeHeight - (marginLayoutParams.topMargin + marginLayoutParams.bottomMargin), MeasureSpec.EXACTLY));
        // Reports the raw spec sizes, so the view takes all offered space whatever its children
        // need; wrap_content does not shrink it to its rows.
        setMeasuredDimension(sizeWidth, sizeHeight);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

}
