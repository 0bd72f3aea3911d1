// Working replacement for TSnackbar (com.trycatch.mysnackbar, not served): a message bar with an
// optional action shown at the top of the nearest frame; a negative duration keeps it until dismissed.
package com.trycatch.mysnackbar;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TSnackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    public static class SnackbarLayout extends LinearLayout {
        final TextView messageView;
        final TextView actionView;

        public SnackbarLayout(Context context) {
            super(context);
            setGravity(Gravity.CENTER_VERTICAL);
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            setPadding(pad, 0, pad, 0);
            messageView = new TextView(context);
            messageView.setTextColor(0xFFFFFFFF);
            actionView = new TextView(context);
            actionView.setTextColor(0xFFFFFFFF);
            actionView.setPadding(pad, pad, 0, pad);
            actionView.setVisibility(GONE);
            addView(messageView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            addView(actionView);
            setBackgroundColor(0xFF323232);
        }
    }

    private final ViewGroup parent;
    private final SnackbarLayout view;
    private final int duration;

    private TSnackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        view = new SnackbarLayout(parent.getContext());
        view.messageView.setText(text);
    }

    public static TSnackbar make(View view, CharSequence text, int duration, int appearDirection) {
        return new TSnackbar(findSuitableParent(view), text, duration);
    }

    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        View v = view;
        while (v != null) {
            if (v instanceof FrameLayout) {
                if (v.getId() == android.R.id.content) {
                    return (ViewGroup) v;
                }
                fallback = (ViewGroup) v;
            }
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return fallback != null ? fallback : (ViewGroup) view.getRootView();
    }

    public TSnackbar setAction(CharSequence text, View.OnClickListener listener) {
        view.actionView.setText(text);
        view.actionView.setVisibility(View.VISIBLE);
        view.actionView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dismiss();
        });
        return this;
    }

    public TSnackbar setMessageTextSize(int sp) {
        view.messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    public TSnackbar setActionTextSize(int sp) {
        view.actionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    public TSnackbar setMinHeight(int height, int padding) {
        view.setMinimumHeight(height);
        view.setPadding(padding, view.getPaddingTop(), padding, view.getPaddingBottom());
        return this;
    }

    public TSnackbar setPromptThemBackground(Prompt prompt) {
        view.setBackgroundColor(prompt.color);
        return this;
    }

    public View getView() {
        return view;
    }

    public void show() {
        if (view.getParent() == null) {
            ViewGroup.LayoutParams lp = parent instanceof FrameLayout
                    ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP)
                    : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            parent.addView(view, lp);
        }
        if (duration != LENGTH_INDEFINITE) {
            view.postDelayed(this::dismiss, duration == LENGTH_SHORT ? 1500 : 2750);
        }
    }

    public void dismiss() {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public boolean isShown() {
        return view.getParent() != null && view.isShown();
    }
}
