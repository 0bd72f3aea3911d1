package net.renleria.live;

import android.view.View;

import butterknife.ButterKnife;

import net.renleria.R;

/**
 * Binds the overflow and guide buttons. Both must exist in the layout or bind throws.
 */
public class LivingActivity$$ViewBinder<T extends net.renleria.live.LivingActivity>
                                                               implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ivOverflow, "field 'ivOverflow' and method 'overflow'");
        target.ivOverflow = finder.castView(view, R.id.ivOverflow, "field 'ivOverflow'");
        // Debounced, so fast repeat taps call overflow() once.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View view) {
                        target.overflow();
                    }
                });
        view = finder.findRequiredView(source, R.id.guide_im, "field 'guideIm' and method 'guide'");
        target.guideIm = finder.castView(view, R.id.guide_im, "field 'guideIm'");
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
    @Override public void unbind(T target) {
        target.ivOverflow = null;
        target.guideIm = null;
    }
}
