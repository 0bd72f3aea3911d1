/*
 * Shows an image inline in text, taken from Volley's ImageLoader memory cache or downloaded by
 * URL. getSize picks the drawable and keeps it in mDrawable, and draw paints that same object
 * centred vertically in the line. On a cache hit the drawable is a BitmapDrawable scaled to
 * imageHeight plus a small margin. On a miss it is a LevelListDrawable that shows a placeholder at
 * level 0 and switches to the downloaded bitmap at level 1 when the load returns. The attached
 * TextView's text is then set again, which triggers a new layout.
 */
package cn.alsafen.liveplus.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.style.ImageSpan;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alsafen.liveplus.util.DensityUtil;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import net.renleria.R;

public class ImageSpanNet extends ImageSpan {
	public String imageUrl;
	public Context context;
	public int imageHeight;
	public TextView textView;
	/**
	 * Set by getSize. draw uses it and calls getDrawable itself only when getSize has not run yet.
	 */
	private Drawable mDrawable;

	public void setTextView(TextView textView) {
		this.textView = textView;
	}

	public ImageSpanNet(Context context, Bitmap b) {
		super(context, b);
		this.context = context;
	}

	public ImageSpanNet(Context context, Bitmap b, int verticalAlignment) {
		super(context, b);
		this.context = context;
	}

	public ImageSpanNet(Context context, Drawable d, int verticalAlignment) {
		super(d);
		this.context = context;
	}

	/**
	 * This is the only constructor that stores a URL, a height and a TextView; with any other
	 * constructor imageUrl stays null and textView stays unset until setTextView.
	 */
	public ImageSpanNet(Context context, Drawable d, int verticalAlignment,
			String url, int imageTextSize,TextView textView) {
		super(d);
		this.context = context;
		this.imageUrl = url;
		this.imageHeight = imageTextSize;
		this.textView = textView;
	}

	public ImageSpanNet(Context context, int resourceId) {
		super(context, resourceId);
		this.context = context;
	}

	public ImageSpanNet(Context context, int resourceId, int verticalAlignment) {
		super(context, resourceId);
		this.context = context;
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end,
			float x, int top, int y, int bottom, Paint paint) {
		Drawable b = mDrawable != null ? mDrawable : getDrawable();
		canvas.save();
		int transY;
		// The bounds start at 0, so bounds.bottom is the drawable height; for example top 0,
		// bottom 60 and height 40 give transY = (60 - 0 - 40) / 2 + 0 = 10, leaving 10 px above
		// and below.
		transY = (bottom - top - b.getBounds().bottom) / 2 + top;
		canvas.translate(x, transY);
		b.draw(canvas);
		canvas.restore();
	}

	@Override
	public Drawable getDrawable() {
		// The key uses max size 0x0 and CENTER_INSIDE, the same values Volley uses for a request
		// without a size, so a bitmap already loaded by loadImage below is found here.
		String imageKey = ImageLoader.getCacheKey(imageUrl, 0, 0, ImageView.ScaleType.CENTER_INSIDE);
		ImageLoader loader = ImageLoader.getInstance();
		Bitmap bitmap = loader.getCache().getBitmap(imageKey);
		if (bitmap != null) {
			BitmapDrawable ret = new BitmapDrawable(bitmap);
			// Width is scaled to keep the aspect ratio, with truncating integer division; for
			// example a 100x50 bitmap at height 40 gets width 40 * 100 / 50 = 80.
			int height = imageHeight + DensityUtil.dip2px(2);
	        int width = ret.getIntrinsicWidth() * height / ret.getIntrinsicHeight();
	        ret.setBounds(0, 0, width, height);
	        return ret;
		} else {
			// This object is returned at once so the span has something to measure, and the
			// listener below later changes this same instance.
			final LevelListDrawable levelDrawable = new LevelListDrawable();
			Drawable empty = context.getResources().getDrawable(R.drawable.lp_chat_gift_default);
			levelDrawable.addLevel(0, 0, empty);
			// Until the download arrives, the span's size is the placeholder's intrinsic size.
			levelDrawable.setBounds(0, 0, empty.getIntrinsicWidth(), empty.getIntrinsicHeight());

			loader.loadImage(imageUrl, new ImageLoader.ImageListener() {
				
				@Override
				public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
					Bitmap bm = response.getBitmap();
					BitmapDrawable ret = new BitmapDrawable(context.getResources(), bm);
					int height = imageHeight + DensityUtil.dip2px(2);
			        int width = ret.getIntrinsicWidth() * height / ret.getIntrinsicHeight();
		            Drawable d = new BitmapDrawable(context.getResources(), bm);
		            // Adding level 1 and then switching to it replaces the placeholder without
		            // replacing the object, and the new bounds apply the scaled size worked out
		            // above.
		            levelDrawable.addLevel(1, 1, d);
		            levelDrawable.setBounds(0, 0, width, height);
		            levelDrawable.setLevel(1);
		            if (textView != null) {
		            	// Setting the same text again makes the TextView lay out again, so getSize
		            	// and draw run again and pick up the new bounds.
		            	textView.setText(textView.getText());
					}
				}
				
				// A failed load leaves the placeholder at level 0.
				@Override
				public void onErrorResponse(VolleyError error) {
				}
			});
			return levelDrawable;
		}
	}

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end,
			Paint.FontMetricsInt fm) {
		Drawable d = getDrawable();
		mDrawable = d;

		Rect rect = d.getBounds();

		if (fm != null) {
			Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
			int fontHeight = fmPaint.bottom - fmPaint.top;
			int drHeight = rect.bottom - rect.top;

			// Sets the line metrics so the line is centred on the image; for a 40 px image and a
			// 20 px font, top = 20 - 5 = 15 and bottom = 20 + 5 = 25, giving ascent -25 and
			// descent 15, so the line is 40 px tall.
			int top = drHeight / 2 - fontHeight / 4;
			int bottom = drHeight / 2 + fontHeight / 4;

			fm.ascent = -bottom;
			fm.top = -bottom;
			fm.bottom = top;
			fm.descent = top;
		}

		// Bounds start at 0, so right is the width the span takes in the text.
		return rect.right;
	}

}
