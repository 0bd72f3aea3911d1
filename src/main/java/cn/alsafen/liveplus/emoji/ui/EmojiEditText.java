/*
 * Renders emoji codes typed or inserted into the edit box as inline images. Each text change
 * compares the inserted run with every emoji code in the shared group list; on an exact match the
 * group's image is loaded, scaled to the current line height and attached as an image span over
 * that run. Text size changes recompute that line height so later emoji match the new size.
 */
package cn.alsafen.liveplus.emoji.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import cn.alsafen.liveplus.emoji.EmojiGroup;
import cn.alsafen.liveplus.emoji.EmojiInfo;
import cn.alsafen.liveplus.emoji.EmojiUtil;

import com.android.volley.toolbox.ImageLoader;

import java.util.List;

/**
 * 带Emoji的EditText
 *
 */
public class EmojiEditText extends EditText {

    /**
     * Target drawable height in pixels, recomputed from the paint's font metrics at construction
     * and after each text size change; emoji images are scaled to it.
     */
    public int textHeight;

    public EmojiEditText(Context context) {
        this(context, null);
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Runs after super so the paint already reflects any text size applied from the
        // attributes.
        updateTextHeight();
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore,
            int lengthAfter) {
        // Deletions need no span. Only the inserted run from start to start + lengthAfter is
        // checked, so it must equal a code exactly; a run made of a code plus other characters is
        // not matched.
        if (lengthAfter > 0) {
            String emoji = text.toString().substring(start, start + lengthAfter);

            // Groups may not be loaded yet; then the text stays plain.
            List<EmojiGroup> groups = EmojiUtil.groups;
            if (groups == null) {
                return;
            }

            for (EmojiGroup group : groups) {
                List<EmojiInfo> emojiInfos = group.getEmojiList();
                if (emojiInfos == null) {
                    continue;
                }

                for (EmojiInfo emojiInfo : emojiInfos) {
                    if (TextUtils.isEmpty(emojiInfo.code)) {
                        continue;
                    }
                    if (emojiInfo.code.equals(emoji)) {
                        // 获取表情图片
                        Bitmap bitmap = ImageLoader.getInstance().loadImage(
                                getContext(), group.getPathByFileName(emojiInfo.fileName));
                        if (bitmap != null) {
                            //按比例缩放
                            Drawable drawable = new BitmapDrawable(bitmap);
                            // Keeps the aspect ratio: with textHeight 40 and an image 120 wide and
                            // 80 high, ratio is 0.5 and the width becomes 60.
                            float ratio = 1.0f * textHeight / drawable.getIntrinsicHeight();
                            int width = (int)(ratio * drawable.getIntrinsicWidth());
                            drawable.setBounds(0, 0, width, textHeight);
                            ImageSpan span = new ImageSpan(drawable);
                            // Exclusive-exclusive bounds keep characters typed right before or
                            // after the emoji outside the span.
                            getText().setSpan(span, start, start + lengthAfter,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // Font metrics change with the size, so the height is recomputed; spans already set keep
        // their old bounds.
        updateTextHeight();
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        updateTextHeight();
    }

    private void updateTextHeight() {
        Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
        // Full glyph extent from top to bottom, rounded up: top -30.2 and bottom 8.1 give
        // ceil(38.3) = 39.
        textHeight = (int) Math.ceil(fontMetrics.bottom - fontMetrics.top);
    }
}
