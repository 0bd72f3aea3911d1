/*
 * Connects RealNameDataEchoActivity to its seven views, found from the window's decor view, and
 * routes submit-button clicks to onViewClicked. unbind clears every field and detaches the
 * button's listener. It may run only once per binding; a second call throws IllegalStateException.
 */
package net.renleria.high.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

public class RealNameDataEchoActivity_ViewBinding implements Unbinder {
    public RealNameDataEchoActivity target;

    /**
     * Keeps the submit button so unbind can detach its listener after target.echoSubmitBtn has
     * been set to null.
     */
    public View submitView;

    @UiThread
    public RealNameDataEchoActivity_ViewBinding(RealNameDataEchoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RealNameDataEchoActivity_ViewBinding(final RealNameDataEchoActivity target, View source) {
        this.target = target;

        View view;
        target.baseToolbarTitle = Utils.findRequiredViewAsType(source, R.id.base_toolbar_title, "field 'baseToolbarTitle'", TextView.class);
        target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", Toolbar.class);
        target.echoTvName = Utils.findRequiredViewAsType(source, R.id.echo_tv_name, "field 'echoTvName'", TextView.class);
        target.echoTvCardType = Utils.findRequiredViewAsType(source, R.id.echo_tv_cardType, "field 'echoTvCardType'", TextView.class);
        target.echoTvCardNum = Utils.findRequiredViewAsType(source, R.id.echo_tv_cardNum, "field 'echoTvCardNum'", TextView.class);
        target.echoTvProtocol = Utils.findRequiredViewAsType(source, R.id.echo_tv_protocol, "field 'echoTvProtocol'", TextView.class);
        // The description names both the field and the click method, so the error for a missing id
        // says what needed it.
        view = Utils.findRequiredView(source, R.id.echo_submit_btn, "field 'echoSubmitBtn' and method 'onViewClicked'");
        // castView throws if the view found for this id is not a Button.
        target.echoSubmitBtn = Utils.castView(view, R.id.echo_submit_btn, "field 'echoSubmitBtn'", Button.class);
        submitView = view;
        // The debouncing listener filters rapid repeat clicks; onViewClicked also runs its own
        // fast-double-click check before showing loading.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RealNameDataEchoActivity target = this.target;
        // Nulling this.target first makes any second unbind fail on this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseToolbarTitle = null;
        target.baseToolbar = null;
        target.echoTvName = null;
        target.echoTvCardType = null;
        target.echoTvCardNum = null;
        target.echoTvProtocol = null;
        target.echoSubmitBtn = null;

        // The anonymous listener holds the final target parameter, so removing it releases the
        // view's reference to the activity.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
