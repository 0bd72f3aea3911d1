/*
 * Connects UserAttentionFragment's two view fields to views found by ID in a source view, and
 * clears them again on unbind.
 */
package net.renleria.account.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class UserAttentionFragment_ViewBinding implements Unbinder {

    private UserAttentionFragment target;

    @UiThread
    public UserAttentionFragment_ViewBinding(UserAttentionFragment target, View source) {
        this.target = target;

        // The quoted text names the field in the error raised when the view is absent or has
        // another type.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        UserAttentionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of clearing the fields twice.
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
