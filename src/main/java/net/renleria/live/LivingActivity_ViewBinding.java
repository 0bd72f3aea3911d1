package net.renleria.live;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

/**
 * Binds the overflow and guide buttons. Both must exist in the layout or bind throws.
 */
public class LivingActivity_ViewBinding implements Unbinder {
    private LivingActivity target;

    @UiThread
    public LivingActivity_ViewBinding(LivingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LivingActivity_ViewBinding(final LivingActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ivOverflow, "field 'ivOverflow' and method 'overflow'");
        target.ivOverflow = Utils.castView(view, R.id.ivOverflow, "field 'ivOverflow'", ImageView.class);
        // Debounced, so fast repeat taps call overflow() once.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View view) {
                        target.overflow();
                    }
                });
        view = Utils.findRequiredView(source, R.id.guide_im, "field 'guideIm' and method 'guide'");
        target.guideIm = Utils.castView(view, R.id.guide_im, "field 'guideIm'", ImageView.class);
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View view) {
                        target.guide();
                    }
                });
    }

    /**
     * Clears the fields only; the click listeners stay attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        LivingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivOverflow = null;
        target.guideIm = null;
    }
}
