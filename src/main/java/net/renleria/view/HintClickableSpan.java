package net.renleria.view;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import net.renleria.R;

/**
 * Clickable hint text: drawn in the app's orange without an underline, runs the given action when
 * tapped.
 */
public class HintClickableSpan extends ClickableSpan {
    private final Context context;
    private final Runnable onClick;

    public HintClickableSpan(Context context, Runnable onClick) {
        this.context = context;
        this.onClick = onClick;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(ContextCompat.getColor(context, R.color.renleria_orange));
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(@NonNull View widget) {
        onClick.run();
    }
}
