/*
 * Lets a RecyclerView grow with its content but never beyond a height set in XML. That height is
 * read from the view's styleable attribute at construction. onMeasure then replaces the parent's
 * height spec with an at-most spec of that size whenever the value is positive.
 */
package net.renleria.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import net.renleria.R;

public class MaxHeightRecyclerView extends RecyclerView {

    public int maxHeight;

    /**
     * Built in code, maxHeight stays 0 and the view measures without a limit.
     */
    public MaxHeightRecyclerView(final Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public MaxHeightRecyclerView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(final Context context, final AttributeSet attrs) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // If the attribute is absent, the current 0 is kept. match_parent and wrap_content give
        // negative values, which also leave the height unlimited.
        maxHeight = typedArray.getLayoutDimension(0, maxHeight);
        typedArray.recycle();
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The parent's spec is replaced even when it was exact, so an exact height larger than
        // maxHeight is cut down.
        super.onMeasure(widthMeasureSpec, maxHeight > 0 ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) : heightMeasureSpec);
    }

}
