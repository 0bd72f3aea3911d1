/*
 * Connects AccountCancelActivity's view fields to the views with matching ids under a root view,
 * and routes clicks on the next button to onViewClicked. The one-argument constructor uses the
 * window's decor view as the root. unbind reverses this by clearing the fields and the click
 * listener, and it may be called only once.
 */
package net.renleria.account.aty;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

public class AccountCancelActivity_ViewBinding implements Unbinder {

    public AccountCancelActivity       target;

    /**
     * Kept so unbind can remove the click listener after the activity's field has been cleared.
     */
    public View                        accountTvNextView;

    @UiThread
    public AccountCancelActivity_ViewBinding(AccountCancelActivity accountCancelActivity) {
        this(accountCancelActivity, accountCancelActivity.getWindow()
                .getDecorView());
    }

    @UiThread
    public AccountCancelActivity_ViewBinding(final AccountCancelActivity target, View view) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing or the view
        // has the wrong type.
        target.baseToolbarTitle = Utils.findRequiredViewAsType(view, R.id.base_toolbar_title,
                                                               "field 'baseToolbarTitle'",
                                                               TextView.class);
        target.baseToolbar = Utils.findRequiredViewAsType(view, R.id.base_toolbar, "field 'baseToolbar'",
                                                             Toolbar.class);
        target.accountTvContent = Utils.findRequiredViewAsType(view, R.id.account_tv_content,
                                                               "field 'accountTvContent'",
                                                               TextView.class);
        View view2 = Utils.findRequiredView(view, R.id.account_tv_next, "field 'accountTvNext' and method 'onViewClicked'");
        target.accountTvNext = Utils.castView(view2, R.id.account_tv_next, "field 'accountTvNext'", TextView.class);
        accountTvNextView = view2;
        // The debouncing listener ignores further clicks until it re-enables, so a quick double
        // tap calls onViewClicked once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountCancelActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.baseToolbarTitle = null;
        target.baseToolbar = null;
        target.accountTvContent = null;
        target.accountTvNext = null;

        accountTvNextView.setOnClickListener(null);
        accountTvNextView = null;
    }
}
