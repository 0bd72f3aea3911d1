package cn.alsafen.liveplus.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * Image span whose drawable is centred on the text line instead of sitting on the baseline.
 */
public class ImageSpanCenter extends ImageSpan {

	public ImageSpanCenter(Context context, Drawable d, int verticalAlignment) {
		super(d, verticalAlignment);
	}

	public ImageSpanCenter(Context context, int resourceId, int verticalAlignment) {
		super(context, resourceId, verticalAlignment);
	}

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end,
			Paint.FontMetricsInt fm) {
		Rect rect = getDrawable().getBounds();
		if (fm != null) {
			Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
			int fontHeight = fmPaint.descent - fmPaint.ascent;
			int drHeight = rect.bottom - rect.top;
			// The line keeps the font's centre and grows to the drawable's height when it is taller.
			int centerY = fmPaint.ascent + fontHeight / 2;
			int half = Math.max(fontHeight, drHeight) / 2;
			fm.ascent = centerY - half;
			fm.top = fm.ascent;
			fm.descent = centerY + half;
			fm.bottom = fm.descent;
		}
		return rect.right;
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end,
			float x, int top, int y, int bottom, Paint paint) {
		Drawable b = getDrawable();
		canvas.save();
		Paint.FontMetricsInt fm = paint.getFontMetricsInt();
		// The middle of the text is y + (ascent + descent) / 2; the drawable's middle goes there.
		int transY = y + (fm.descent + fm.ascent) / 2 - b.getBounds().bottom / 2;
		canvas.translate(x, transY);
		b.draw(canvas);
		canvas.restore();
	}
}
