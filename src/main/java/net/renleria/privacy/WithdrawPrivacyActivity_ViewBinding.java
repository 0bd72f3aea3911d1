/*
 * Binds WithdrawPrivacyActivity's six views by id and sends taps on the confirm text to
 * onViewClicked, which takes no argument. Only the confirm view gets a listener, so it alone is
 * kept in the view field. unbind clears the target, the activity's fields and that listener in
 * that order, and throws if called twice.
 */
package net.renleria.privacy;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

public class WithdrawPrivacyActivity_ViewBinding implements Unbinder {

    public WithdrawPrivacyActivity target;
    /**
     * The confirm view, kept so its listener can still be cleared after the activity's field is
     * nulled.
     */
    public View view;

    @UiThread
    public WithdrawPrivacyActivity_ViewBinding(WithdrawPrivacyActivity target) {
        // Searches from the window's decor view, so every bound id must be in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawPrivacyActivity_ViewBinding(final WithdrawPrivacyActivity target, View source) {
        this.target = target;

        target.baseToolbarTitle = Utils.findRequiredViewAsType(source, R.id.base_toolbar_title, "field 'baseToolbarTitle'", TextView.class);
        target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", Toolbar.class);
        target.withdrawPrivacyTvTopTip = Utils.findRequiredViewAsType(source, R.id.withdraw_privacy_tv_top_tip, "field 'withdrawPrivacyTvTopTip'", TextView.class);
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.mCheckBox, "field 'mCheckBox'", CheckBox.class);
        target.withdrawPrivacyTvBottomTip = Utils.findRequiredViewAsType(source, R.id.withdraw_privacy_tv_bottom_tip, "field 'withdrawPrivacyTvBottomTip'", TextView.class);
        // An error for a missing view names both the field and onViewClicked.
        View view = Utils.findRequiredView(source, R.id.withdraw_privacy_tv_confirm, "field 'withdrawPrivacyTvConfirm' and method 'onViewClicked'");
        target.withdrawPrivacyTvConfirm = Utils.castView(view, R.id.withdraw_privacy_tv_confirm, "field 'withdrawPrivacyTvConfirm'", TextView.class);
        this.view = view;
        // Debounced listener; the activity's onViewClicked also runs its own fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawPrivacyActivity target = this.target;
        // A second unbind call finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseToolbarTitle = null;
        target.baseToolbar = null;
        target.withdrawPrivacyTvTopTip = null;
        target.mCheckBox = null;
        target.withdrawPrivacyTvBottomTip = null;
        target.withdrawPrivacyTvConfirm = null;

        // Cleared through the saved reference because target.withdrawPrivacyTvConfirm is already
        // null.
        view.setOnClickListener(null);
        view = null;
    }
}
