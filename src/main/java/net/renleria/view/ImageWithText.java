/*
 * A vertical LinearLayout that shows a TextView above an ImageView, both built in code. setText
 * and setBitmap each store the value, push it to the matching child and return it.
 */
package net.renleria.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ImageWithText extends LinearLayout {
	private ImageView imageViewbutton;
	private TextView textView;
	private Bitmap bit;
	private String text;

	public Bitmap setBitmap(Bitmap bitmap) {
		this.bit = bitmap;
		this.imageViewbutton.setImageBitmap(bit);
		return bit;
	}

	public String setText(String string) {
		this.text = string;
		this.textView.setText(text);
		return text;
	}

	public ImageWithText(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 动态添加图片资源
		this.imageViewbutton = new ImageView(context, attrs);
		this.imageViewbutton.setPadding(0, 0, 0, 0);
		// The bit and text fields are still null at this point, so the image and the label start
		// empty.
		this.imageViewbutton.setImageBitmap(bit);
		// 动态添加标题内容(text)
		this.textView = new TextView(context, attrs);
		this.textView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		this.textView.setPadding(0, 0, 0, 0);
		this.textView.setText(text);

		this.setClickable(false);

		this.setFocusable(false);

		// 设置按钮排列方式(垂直)
		this.setOrientation(LinearLayout.VERTICAL);
	
		// The text is added first, so it sits above the image in the vertical layout.
		this.addView(textView);
		this.addView(imageViewbutton);
	}

}
