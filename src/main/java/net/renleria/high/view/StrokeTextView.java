/*
 * A text view that paints an outline under its own text. A hidden TextView built from the same
 * attributes supplies a paint set to stroke style. onDraw draws the text with that paint first,
 * then lets the normal fill draw over it. Measure and layout copy text, bounds and layout params
 * onto the hidden view so the two stay in step.
 */
package net.renleria.high.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import net.renleria.R;
import net.renleria.util.AppUtils;
import net.renleria.util.DisplayUtil;
import net.renleria.util.TypefaceUtil;

public class StrokeTextView extends AppCompatTextView {

    public TextView mTextView;
    public TextPaint mPaint;
    public boolean italic = false;

    public StrokeTextView(Context context) {
        super(context);
        mTextView = new TextView(context);
        initStroke(context);
    }

    public StrokeTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public StrokeTextView(Context context, AttributeSet attributeSet, int textAppearanceId) {
        super(context, attributeSet, textAppearanceId);

        TypedArray textAppearance = context.obtainStyledAttributes(attributeSet, R.styleable.StrokeTextView, textAppearanceId, 0);
        // Index 0 of the StrokeTextView styleable is read as the italic flag. It must be read
        // before initStroke, which checks it to choose the typeface.
        italic = textAppearance.getBoolean(0, false);
        textAppearance.recycle();
        mTextView = new TextView(context, attributeSet, textAppearanceId);
        initStroke(context);
    }

    private void initStroke(Context context) {
        // The paint belongs to the hidden view, so setting its typeface through mTextView also
        // changes the outline's glyphs.
        mPaint = mTextView.getPaint();

        mPaint.setStrokeWidth(DisplayUtil.dip2px(context, 0.25f));
        mPaint.setStyle(Paint.Style.STROKE);
        mTextView.setTextColor(AppUtils.getColor(R.color.color_50black));
        if (italic) {
            mTextView.setTypeface(TypefaceUtil.get(context, "italic_black_bold.ttf"));
        }
        mTextView.setGravity(this.getGravity());
    }

    @Override
    public void onDraw(Canvas canvas) {
        String text = getText().toString();
        float textWidth = mPaint.measureText(text);
        // The outline is centred on the full view width, ignoring padding and gravity. For
        // example, width 200 and text width 80 give x = 60, on the same baseline as the filled
        // text.
        float textX = (getWidth() - textWidth) / 2;
        int textY = getBaseline();
        canvas.drawText(text, textX, textY, mPaint);
        // super draws the fill after the stroke, so the fill covers the inner half of the outline
        // and only the outer edge shows.
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mTextView.layout(left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        CharSequence tp = mTextView.getText();
        // The hidden view gets the text only when it is missing or differs, and postInvalidate
        // then requests a fresh draw.
        if (tp == null || !tp.equals(this.getText())) {
            mTextView.setText(getText());
            postInvalidate();
        }
        mTextView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        mTextView.setLayoutParams(params);
    }
}
