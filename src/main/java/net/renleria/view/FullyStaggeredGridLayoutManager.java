/*
 * Lets a StaggeredGridLayoutManager size its RecyclerView to its content when it is not given an
 * exact width and height. onMeasure collects each item's size, either through measureItem or from
 * a fixed childSize cached in measuredSize. It records per-item heights in itemHeights and deals
 * them onto the currently shortest span. In vertical orientation, the tallest span sets the
 * height. setChildSize, clearChildSize and setOrientation reset the shared measuredSize cache, and
 * initMeasureCache reseeds it on the next measure. Reflection on mInsetsDirty makes decoration
 * insets recompute for every measured child.
 */
package net.renleria.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.MeasureSpec;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.lang.reflect.Field;

public class FullyStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    private static final int DEFAULT_CHILD_SIZE = 100;
    private static final int FLAG_OFF = 0;
    private static final int FLAG_ON = 1;
    /**
     * Static, so after one reflection failure it stays off for every instance in the process.
     */
    private static boolean useReflection = true;
    private static Field insetsDirtyField;
    /**
     * Slot 0 is width and slot 1 is height, for the last measured item or the childSize seed;
     * {0,0} means the cache is unset.
     */
    private final int[] measuredSize = new int[2];
    private final Rect decorInsets = new Rect();
    private int[] itemHeights;
    /**
     * When true, onMeasure skips per-item measurement and gives every item the cached
     * measuredSize.
     */
    private boolean childSizeFixed;
    private int spanCount;
    private int childSize;

    public FullyStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
        this.childSize = DEFAULT_CHILD_SIZE;
        this.spanCount = 0;
        this.spanCount = spanCount;
    }

    /**
     * spanCount is read after super has applied the XML attributes, so it matches the inflated
     * span count.
     */
    public FullyStaggeredGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.childSize = DEFAULT_CHILD_SIZE;
        this.spanCount = getSpanCount();
    }

    /**
     * Looks up the private mInsetsDirty field once and caches it, then sets it to true so
     * calculateItemDecorationsForChild recomputes the insets instead of reusing cached ones.
     */
    private static void markInsetsDirty(RecyclerView.LayoutParams layoutParams) {
        if (!useReflection) {
            return;
        }
        try {
            if (insetsDirtyField == null) {
                insetsDirtyField = RecyclerView.LayoutParams.class.getDeclaredField("mInsetsDirty");
                insetsDirtyField.setAccessible(true);
            }
            insetsDirtyField.set(layoutParams, true);
        } catch (NoSuchFieldException ex) {
            disableReflection();
        } catch (IllegalAccessException ex) {
            disableReflection();
        }
    }

    private static void disableReflection() {
        useReflection = false;
    }

    public static int makeUnspecifiedSpec() {
        return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    /**
     * Seeds the cache only when both slots are zero; for example, vertical with widthSize 1080 and
     * childSize 120 gives {1080,120}.
     */
    private void initMeasureCache(int widthSize, int heightSize, boolean isVertical) {
        if (this.measuredSize[0] != 0 || this.measuredSize[1] != 0) {
            return;
        }
        if (isVertical) {
            this.measuredSize[0] = widthSize;
            this.measuredSize[1] = this.childSize;
        }
        else {
            this.measuredSize[0] = this.childSize;
            this.measuredSize[1] = heightSize;
        }
    }

    private void skipItem(int index) {
    }

    /**
     * Goes through setChildSize to reset the cache to 100, then clears the fixed flag so real
     * per-item measurement resumes.
     */
    public void clearChildSize() {
        this.setChildSize(DEFAULT_CHILD_SIZE);
        this.childSizeFixed = false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthMeasureSpec,
                          int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        final boolean hasWidthHint = widthMode != MeasureSpec.UNSPECIFIED;
        final boolean hasHeightHint = heightMode != MeasureSpec.UNSPECIFIED;
        final boolean exactWidth = widthMode == MeasureSpec.EXACTLY;
        final boolean exactHeight = heightMode == MeasureSpec.EXACTLY;
        final int unspecified = makeUnspecifiedSpec();
        // With both sides exact, nothing depends on content, so the superclass measures normally.
        if (exactWidth && exactHeight) {
            super.onMeasure(recycler, state, widthMeasureSpec, heightMeasureSpec);
            return;
        }
        final boolean vertical = this.getOrientation() == 1;
        this.initMeasureCache(widthSize, heightSize, vertical);
        recycler.clear();
        int stateItemCount = state.getItemCount();
        int adapterItemCount = this.getItemCount();
        this.itemHeights = new int[adapterItemCount];
        int totalSize = 0;
        int totalMainSize = 0;
        // Vertical keeps the cross-axis width from item 0; horizontal sums item widths and stops
        // once they reach the width hint.
        for (int i = 0; i < adapterItemCount; ++i) {
            if (vertical) {
                if (!this.childSizeFixed) {
                    if (i < stateItemCount) {
                        this.measureItem(recycler, i, widthSize, unspecified, this.measuredSize);
                    }
                    else {
                        this.skipItem(i);
                    }
                }
                this.itemHeights[i] = this.measuredSize[1];
                if (i == 0) {
                    totalSize = this.measuredSize[0];
                }
                if (hasHeightHint && totalMainSize >= heightSize) {
                    break;
                }
            }
            else {
                if (!this.childSizeFixed) {
                    if (i < stateItemCount) {
                        this.measureItem(recycler, i, unspecified, heightSize, this.measuredSize);
                    }
                    else {
                        this.skipItem(i);
                    }
                }
                totalSize += this.measuredSize[0];
                if (i == 0) {
                    totalMainSize = this.measuredSize[1];
                }
                if (hasWidthHint && totalSize >= widthSize) {
                    break;
                }
            }
        }
        // Distribute item heights over the spans, always filling the shortest span
        int[] maxArr = new int[this.spanCount];
        for (int j = 0; j < adapterItemCount; ++j) {
            int remainder = j % this.spanCount;
            if (j < this.spanCount) {
                maxArr[remainder] += this.itemHeights[j];
            }
            else if (remainder < this.spanCount) {
                int minIndex = 0;
                int min = maxArr[0];
                for (int k = 0; k < this.spanCount; ++k) {
                    if (min > maxArr[k]) {
                        min = maxArr[k];
                        minIndex = k;
                    }
                }
                maxArr[minIndex] += this.itemHeights[j];
            }
        }
        // Sort span heights descending so the tallest one comes first
        for (int pass = 0; pass < this.spanCount; pass++) {

            for (int index = 0; index < this.spanCount - pass - 1; index++) {

                if (maxArr[index] < maxArr[index + 1]) {
                    int tempValue = maxArr[index];
                    maxArr[index] = maxArr[index + 1];
                    maxArr[index + 1] = tempValue;
                }
            }
        }
        if (vertical) {
            totalMainSize = maxArr[0];
        }
        // Content plus padding, capped by an AT_MOST hint; for example, 160 + 20 with a 150 hint
        // gives 150.
        if (!exactWidth) {
            int width = totalSize + (this.getPaddingLeft() + this.getPaddingRight());
            if (hasWidthHint) {
                width = Math.min(width, widthSize);
            }
            widthSize = width;
        }
        if (!exactHeight) {
            int height = totalMainSize + (this.getPaddingTop() + this.getPaddingBottom());
            if (hasHeightHint) {
                height = Math.min(height, heightSize);
            }
            heightSize = height;
        }
        this.setMeasuredDimension(widthSize, heightSize);
    }

    private void measureItem(RecyclerView.Recycler recycler, int position, int widthSize, int heightSize, int[] measuredDimension) {
        View view;
        try {
            view = recycler.getViewForPosition(position);
        }
        catch (IndexOutOfBoundsException e) {
            return;
        }
        final RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
        final int hPadding = this.getPaddingLeft() + this.getPaddingRight();
        final int vPadding = this.getPaddingTop() + this.getPaddingBottom();
        final int hMargin = p.leftMargin + p.rightMargin;
        final int vMargin = p.topMargin + p.bottomMargin;
        markInsetsDirty(p);
        this.calculateItemDecorationsForChild(view, this.decorInsets);
        final int hDecoration = this.getRightDecorationWidth(view) + this.getLeftDecorationWidth(view);
        final int vDecoration = this.getTopDecorationHeight(view) + this.getBottomDecorationHeight(view);
        // Padding, margins and decoration insets are subtracted from the available size before the
        // child spec is built, and the stored result adds the margins back.
        final int widthSpec = getChildMeasureSpec(widthSize, hPadding + hMargin + hDecoration, p.width, this.canScrollHorizontally());
        final int heightSpec = getChildMeasureSpec(heightSize, vPadding + vMargin + vDecoration, p.height, this.canScrollVertically());
        view.measure(widthSpec, heightSpec);
        measuredDimension[0] = this.getDecoratedMeasuredWidth(view) + p.leftMargin + p.rightMargin;
        measuredDimension[1] = this.getDecoratedMeasuredHeight(view) + p.bottomMargin + p.topMargin;
        markInsetsDirty(p);
        // The view returns to the recycler pool, so measuring does not leave attached children
        // behind.
        recycler.recycleView(view);
    }

    public void setChildSize(int childSize) {
        // The fixed flag is set even when the size is unchanged, but the cache is only reset and a
        // relayout requested on a real change.
        this.childSizeFixed = true;
        if (this.childSize != childSize) {
            this.childSize = childSize;
            this.measuredSize[0] = 0;
            this.measuredSize[1] = 0;
            this.requestLayout();
        }
    }

    @Override
    public void setOrientation(int orientation) {
        // The null check covers a call from the superclass constructor, which runs before this
        // class's field initializers assign measuredSize.
        if (this.measuredSize != null && this.getOrientation() != orientation) {
            final int[] measuredSize = this.measuredSize;
            measuredSize[0] = 0;
            measuredSize[1] = 0;
        }
        super.setOrientation(orientation);
    }

}
