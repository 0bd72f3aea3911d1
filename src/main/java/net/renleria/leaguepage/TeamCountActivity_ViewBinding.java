/*
 * Binds the team-count screen's layout views to the activity's fields and sends buy-button clicks
 * to its onClick method. Each lookup is required, so a missing or wrongly typed view fails during
 * construction, and the quoted field names appear in that error. unbind clears every field and the
 * click listener, and it throws if it is called a second time.
 */
package net.renleria.leaguepage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

public class TeamCountActivity_ViewBinding implements Unbinder {
    public TeamCountActivity target;

    public View toBuyView;

    @UiThread
    public TeamCountActivity_ViewBinding(TeamCountActivity target) {
        // Uses the window's decor view as the root for all of the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeamCountActivity_ViewBinding(final TeamCountActivity target, View source) {
        this.target = target;

        View view;
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mAmountAdd = Utils.findRequiredViewAsType(source, R.id.amount_add, "field 'mAmountAdd'", LinearLayout.class);
        target.mAmountText = Utils.findRequiredViewAsType(source, R.id.amount_text, "field 'mAmountText'", TextView.class);
        target.mAmountReduce = Utils.findRequiredViewAsType(source, R.id.amount_reduce, "field 'mAmountReduce'", LinearLayout.class);
        target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'mTotalPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.to_buy, "field 'mToBuy' and method 'onClick'");
        target.mToBuy = Utils.castView(view, R.id.to_buy, "field 'mToBuy'", TextView.class);
        // The button view is kept so that unbind can remove its listener.
        toBuyView = view;
        // The debouncing listener ignores a repeat click that arrives before it has re-enabled
        // itself on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mScheduleCount = Utils.findRequiredViewAsType(source, R.id.schedule_count, "field 'mScheduleCount'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamCountActivity target = this.target;
        // A second unbind is rejected because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarTitle = null;
        target.mToolbar = null;
        target.mAmountAdd = null;
        target.mAmountText = null;
        target.mAmountReduce = null;
        target.mTotalPrice = null;
        target.mToBuy = null;
        target.mScheduleCount = null;

        toBuyView.setOnClickListener(null);
        toBuyView = null;
    }
}
