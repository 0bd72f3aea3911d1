/*
 * A description block that folds long text to two lines with a toggle label underneath. setDesc
 * sets the text, resets the state and requests a layout. onLayout then checks the line count once
 * per request and either hides the toggle or posts ToggleRunnable, which switches the line limit
 * and label. Clicking the label clears layoutDone and requests another layout, so each click
 * passes through onLayout to the runnable.
 */
package net.renleria.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.renleria.R;

/**
 * 可折叠的文本控件
 *
 */
public class CollapsibleTextView extends LinearLayout implements View.OnClickListener {
    /**
     * The default state: collapsed.
     */
    private static final int DEFAULT_STATE = CollapsibleTextView.STATE_COLLAPSED;
    private static final int STATE_NONE = 0;
    private static final int STATE_EXPANDED = 1;
    private static final int STATE_COLLAPSED = 2;
    /**
     * 设置文字内容的TextView
     */
    private TextView contentView;
    /**
     * 显示相关操作的TextView
     */
    private TextView toggleView;
    /**
     * 各个状态对应的文本内容
     */
    private String spreadText, shrinkText;
    /**
     * Decides which branch the next ToggleRunnable takes: COLLAPSED applies the two-line limit and
     * moves to EXPANDED, EXPANDED removes the limit and moves back to COLLAPSED, and NONE makes
     * the runnable do nothing.
     */
    private int state;
    /**
     * Limits onLayout to one check per requested layout, since the runnable's own changes trigger
     * further layouts.
     */
    private boolean layoutDone;

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        shrinkText = context.getString(R.string.desc_shrinkup);
        spreadText = context.getString(R.string.desc_spread);
        View v = LinearLayout.inflate(context, R.layout.collapsible_textview, this);
        // View.inflate with a root returns that root, so this sets this view's own top padding to
        // -1.
        v.setPadding(0, -1, 0, 0);
        contentView = v.findViewById(R.id.desc_tv);
        toggleView = v.findViewById(R.id.desc_op_tv);
        toggleView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        layoutDone = false;
        requestLayout();
    }

    public class ToggleRunnable implements Runnable {

        @Override
        public void run() {
            if (CollapsibleTextView.this.state == CollapsibleTextView.STATE_COLLAPSED) {
                contentView.setMaxLines(2);
                toggleView.setVisibility(VISIBLE);
                toggleView.setText(spreadText);
                state = CollapsibleTextView.STATE_EXPANDED;
            } else if (CollapsibleTextView.this.state == CollapsibleTextView.STATE_EXPANDED) {
                contentView.setMaxLines(Integer.MAX_VALUE);
                toggleView.setVisibility(VISIBLE);
                toggleView.setText(shrinkText);
                state = CollapsibleTextView.STATE_COLLAPSED;
            }
        }

    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!layoutDone) {
            layoutDone = true;
            //If line count of the content > 2, show toggle button, otherwise hide it.
            if (contentView.getLineCount() > 2) {
                // Posted so that the line limit and label change after the current layout pass
                // rather than inside it.
                post(new ToggleRunnable());
            } else {
                state = STATE_NONE;
                toggleView.setVisibility(GONE);
                // Text of at most two lines gets a three-line limit and no toggle.
                contentView.setMaxLines(3);
            }
        }
    }

    public final void setDesc(CharSequence charSequence, TextView.BufferType bufferType) {
        contentView.setText(charSequence, bufferType);
        // New text always starts from the two-line branch.
        state = DEFAULT_STATE;
        layoutDone = false;
        requestLayout();
    }
}
