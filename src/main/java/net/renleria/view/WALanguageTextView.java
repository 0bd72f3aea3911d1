/*
 * TextView whose text passes through LanguageUtils.handleLanguageText, both for text set in a
 * layout and for text given to setLanguageText.
 */
package net.renleria.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import app.common.language.LanguageUtils;
import net.renleria.util.StringUtil;

@SuppressLint("AppCompatCustomView")
public class WALanguageTextView extends TextView {
    public WALanguageTextView(Context context) {
        super(context);
    }

    public WALanguageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this two-argument constructor, the one used for layout inflation, converts the XML
        // text; the three- and four-argument ones keep the text as written, and empty text is left
        // alone.
        if (TextUtils.isEmpty(getText().toString())){
            return;
        }
        setText(LanguageUtils.handleLanguageText(getText().toString()));
    }


    public WALanguageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WALanguageTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setLanguageText(CharSequence text){
        // Null or empty input is ignored and leaves the current text in place rather than clearing
        // it.
        if (!TextUtils.isEmpty(text)){
            setText(LanguageUtils.handleLanguageText(text.toString()));
        }
    }

    public void setLanguageText(int resId){
        // The resource id is resolved by StringUtil.getStringId and then goes through the same
        // path.
        setLanguageText(StringUtil.getStringId(resId));
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
    }
}
