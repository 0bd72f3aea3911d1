/*
 * Connects HighTipActivity to its six views, found from the window's decor view, and routes taps
 * on the begin text to onViewClicked. unbind clears the fields and removes that listener. The
 * begin view is also kept in its own field, so its listener can still be detached after the
 * activity's field is nulled.
 */
package net.renleria.high.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;

import net.renleria.R;

public class HighTipActivity_ViewBinding implements Unbinder {
    public HighTipActivity target;

    /**
     * Holds the begin text separately from target.highTvBegin so unbind can remove its click
     * listener after the activity field is cleared.
     */
    public View beginView;

    @UiThread
    public HighTipActivity_ViewBinding(HighTipActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HighTipActivity_ViewBinding(final HighTipActivity target, View source) {
        this.target = target;

        View view;
        target.baseToolbarTitle = Utils.findRequiredViewAsType(source, R.id.base_toolbar_title, "field 'baseToolbarTitle'", TextView.class);
        target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", Toolbar.class);
        target.highSvgImageView = Utils.findRequiredViewAsType(source, R.id.high_svgImageView, "field 'highSvgImageView'", SVGAImageView.class);
        // Fetched as a plain View first so the same object serves both the typed field and the
        // click listener; the description names both users for the error message.
        view = Utils.findRequiredView(source, R.id.high_tv_begin, "field 'highTvBegin' and method 'onViewClicked'");
        target.highTvBegin = Utils.castView(view, R.id.high_tv_begin, "field 'highTvBegin'", TextView.class);
        beginView = view;
        // The debouncing listener filters rapid repeat clicks before doClick; onViewClicked
        // applies its own fast-double-click check on top of this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.highCheckBox = Utils.findRequiredViewAsType(source, R.id.high_checkBox, "field 'highCheckBox'", CheckBox.class);
        target.highTvAgreement = Utils.findRequiredViewAsType(source, R.id.high_tv_agreement, "field 'highTvAgreement'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HighTipActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseToolbarTitle = null;
        target.baseToolbar = null;
        target.highSvgImageView = null;
        target.highTvBegin = null;
        target.highCheckBox = null;
        target.highTvAgreement = null;

        // The anonymous listener captures target, so detaching it drops the view's last hold on
        // the activity.
        beginView.setOnClickListener(null);
        beginView = null;
    }
}
