/*
 * Shows a centered XPopup dialog with a message, an optional title and a single button that only
 * dismisses it. The constructor stores the texts. onCreate runs once the library has inflated
 * dialog_common, and it binds the texts to the views.
 */
package net.renleria.framework.ui.page.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import net.renleria.R;

public class CommonPopup extends CenterPopupView {
    private String content;
    private String buttonText;
    private SpannableStringBuilder styledContent;
    private String title;

    public CommonPopup(@NonNull Context context, String content, String buttonText, SpannableStringBuilder styledContent, String title) {
        super(context);
        this.content = content;
        this.buttonText = buttonText;
        this.styledContent = styledContent;
        this.title = title;
    }

    private void onConfirmClick(View view) {
        dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Button btn = findViewById(R.id.btn);
        TextView contentText = findViewById(R.id.contentText);
        TextView titleText = findViewById(R.id.titleText);
        LinearLayout titleLayout = findViewById(R.id.titleLayout);
        btn.setOnClickListener(this::onConfirmClick);
        // Styled content takes priority, and plain content is used only when styledContent is
        // null. Callers therefore pass null for whichever of the two they don't use.
        if (styledContent != null) {
            contentText.setText(styledContent);
        } else {
            contentText.setText(content);
        }
        // Only a null title hides the whole title row. An empty string still shows the row, just
        // blank.
        if (title == null) {
            titleLayout.setVisibility(GONE);
        } else {
            titleText.setText(title);
            // When a title is present, the content view is reset to wrap its text and is centered
            // inside its LinearLayout parent. Without a title it keeps the layout's own params.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL;
            contentText.setLayoutParams(params);
        }
        btn.setText(buttonText);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_common;
    }
}
