/*
 * Adds spacing around RecyclerView items and paints it in one colour. A subclass decides, per
 * position, which of the four sides get space. getItemOffsets reserves half of itemSpace on the
 * left and right and all of it on the top and bottom. onDraw asks the same question for each
 * visible child and fills a strip on each chosen side. Both work from one itemSpace in pixels,
 * converted from the dp value given to the constructor.
 */
package net.renleria.fragment.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GridItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Fill paint shared by every divider; it is anti-aliased and its colour is set once, in the
     * constructor.
     */
    public Paint paint;

    /**
     * Divider thickness in pixels, used for both the reserved offsets and the drawn strips.
     */
    public int itemSpace;

    public GridItemDecoration(Context context, float space, @ColorInt int color) {
        // Converts dp to pixels using the display density, and the cast truncates the result. For
        // example, 1.5dp at density 2.75 is 4.125px, stored as 4.
        this.itemSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, space, context.getResources().getDisplayMetrics());
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Lets whole-number dp values be passed without a cast; they convert exactly as in the float
     * form.
     */
    public GridItemDecoration(Context context, int space, @ColorInt int color) {
        this(context, (float) space, color);
    }

    /**
     * 当前的 item 是否要绘制分割线
     */
    public abstract boolean[] getItemSidesIsHaveOffsets(int position);

    /**
     * Strip itemSpace high just above the child's top margin. It is widened by itemSpace on both
     * sides, so it also covers the corners next to the side strips.
     */
    private void drawTopDivider(View child, Canvas canvas, RecyclerView parent) {
        //获得child的布局信息
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        final int left = child.getLeft() - params.leftMargin - itemSpace;
        final int right = child.getRight() + params.rightMargin + itemSpace;
        final int bottom = child.getTop() - params.topMargin;
        canvas.drawRect(left, bottom - itemSpace, right, bottom, paint);
    }
    /**
     * Strip itemSpace wide just left of the child's left margin, extended by itemSpace above and
     * below. It spans a full itemSpace, while getItemOffsets reserves only half of that on this
     * side, so it reaches into the neighbour's half of the gap.
     */
    private void drawLeftDivider(View child, Canvas canvas, RecyclerView parent) {
        //获得child的布局信息
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        final int top = child.getTop() - params.topMargin - itemSpace;
        final int bottom = child.getBottom() + params.bottomMargin + itemSpace;
        final int right = child.getLeft() - params.leftMargin;
        canvas.drawRect(right - itemSpace, top, right, bottom, paint);
    }
    /**
     * Mirror of the left strip: itemSpace wide, starting at the child's right margin and extended
     * by itemSpace above and below.
     */
    private void drawRightDivider(View child, Canvas canvas, RecyclerView parent) {
        //获得child的布局信息
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        final int top = child.getTop() - params.topMargin - itemSpace;
        final int bottom = child.getBottom() + params.bottomMargin + itemSpace;
        final int left = child.getRight() + params.rightMargin;
        canvas.drawRect(left, top, left + itemSpace, bottom, paint);
    }
    /**
     * Mirror of the top strip: itemSpace high below the bottom margin, widened by itemSpace on
     * both sides.
     */
    private void drawBottomDivider(View child, Canvas canvas, RecyclerView parent) {
        //获得child的布局信息
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        final int left = child.getLeft() - params.leftMargin - itemSpace;
        final int right = child.getRight() + params.rightMargin + itemSpace;
        final int top = child.getBottom() + params.bottomMargin;
        canvas.drawRect(left, top, right, top + itemSpace, paint);
    }

    /**
     * The array order is left, top, right, bottom, and it must have at least four entries for
     * every position. Left and right get itemSpace / 2 by integer division, so two side-by-side
     * neighbours that both flag their shared side are itemSpace apart; for example, itemSpace 9
     * gives 4 + 4 = 8. Top and bottom each reserve the full value, so stacked neighbours that both
     * flag their shared edge are 2 × itemSpace apart.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Uses the layout position rather than the adapter position, so the offsets follow where
        // the view currently sits.
        final int position = params.getViewLayoutPosition();
        boolean[] itemOffsets = getItemSidesIsHaveOffsets(position);

        outRect.set(
                itemOffsets[0] ? itemSpace / 2 : 0,
                itemOffsets[1] ? itemSpace : 0,
                itemOffsets[2] ? itemSpace / 2: 0,
                itemOffsets[3] ? itemSpace : 0
        );
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are visited. ItemDecoration.onDraw runs before the children draw,
        // so the strips sit under the item content.
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int position = params.getViewLayoutPosition();
            // Same per-position answer as getItemOffsets, so a strip is painted on each side that
            // was given space.
            boolean[] itemOffsets = getItemSidesIsHaveOffsets(position);

            //绘制左面的那条分割线
            if (itemOffsets[0]) {
                drawLeftDivider(child, c, parent);
            }

            //绘制顶部分布线
            if (itemOffsets[1]) {
                drawTopDivider(child, c, parent);
            }
            //绘制右面的分割线
            if (itemOffsets[2]) {
                drawRightDivider(child, c, parent);
            }
            //绘制底部的分割线
            if (itemOffsets[3]) {
                drawBottomDivider(child, c, parent);
            }
        }
    }
}
