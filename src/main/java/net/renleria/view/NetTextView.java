/*
 * A LinearLayout that wraps one TextView, inflated from net_textview, for showing network,
 * load-failure and empty-data messages. Only the two-argument constructor inflates the layout and
 * assigns textView, and only outside edit mode. It also picks the first message by checking the
 * network once. The other constructors leave textView unset, yet every text method reads it, so
 * those methods need an instance built through the two-argument path.
 */
package net.renleria.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.renleria.R;
import net.renleria.util.NetWorkAvaliable;

public class NetTextView extends LinearLayout {
    /**
     * Assigned only in the two-argument constructor when not in edit mode; stays null otherwise.
     */
    public TextView textView;
    /**
     * A snapshot taken once at construction; nothing here refreshes it when connectivity changes
     * later.
     */
    public boolean networkAvailable;

    public NetTextView(Context context) {
        super(context);
    }

    public String getTextStr(){
        return textView.getText().toString();
    }

    /**
     * Builds a two-line message where only the second line, including its leading newline, gets a
     * normal style and the orange color. For example, str1 has 4 characters and str2 has 8
     * (newline plus 7), so the match spans offsets 4 to 12 of the 12-character text.
     */
    public void setTextClaim(Context context) {
        String str1 = "暂无数据";
        String str2 = "\n点这里认领数据";

        // 注意\n是回车另起一行！
        String textNoClames =  str1 + str2;

        // str1的匹配结果未被使用
        Pattern pattern1 = Pattern.compile(str1);

        // 匹配str2所在的子串
        Pattern pattern2 = Pattern.compile(str2);

        // 拿到textNoClames所有内容
        SpannableString spannableString = new SpannableString(textNoClames);

        // Matching runs on the plain string copy, whose offsets equal the spannable's, so
        // matcher.start() and end() can be used directly as span bounds.
        Matcher matcher = pattern2.matcher(spannableString.toString());

        // str2 appears once in textNoClames, so this loop sets the two spans exactly once.
        while (matcher.find()) {
            // 对str2所在的子串设置常规字体
            spannableString.setSpan(
                    new StyleSpan(Typeface.NORMAL),
                    matcher.start(),
                    matcher.end(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
            );
            // 对str2所在的子串标为橙色
            spannableString.setSpan(
                    new ForegroundColorSpan(
                            ContextCompat.getColor(context,R.color.cl_renleria_orange)),
                    matcher.start(),
                    matcher.end(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
            );
        }

        // Passing the SpannableString, not a String, keeps the color and style spans.
        textView.setText(spannableString);
    }

    public void setTextNoClaim(Context context) {
        textView.setText("暂无可认领数据\n如有问题\n请在「消息」中与小秘书联系");
    }

    public void setTextViewText(String text) {
        textView.setText(text);
    }

    public NetTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.net_textview,
                this, true);
        // In the layout editor the child lookup and network check are skipped, so textView stays
        // null there.
        if (!isInEditMode()) {
            textView = findViewById(R.id.custon_text);
            networkAvailable = NetWorkAvaliable.isNetworkAvailable(context);
            if (!networkAvailable) {
                // No network: the two network strings are shown on separate lines; with a
                // connection the load-failure text is shown instead.
                textView.setText(context.getString(R.string.tx_network1) + "\n" + context.getString(R.string.tx_network2));
            } else {
                textView.setText(context.getString(R.string.tx_loadfail));
            }
        }
    }

    /**
     * Like the one-argument constructor, this one does not inflate the layout or assign textView.
     */
    public NetTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
