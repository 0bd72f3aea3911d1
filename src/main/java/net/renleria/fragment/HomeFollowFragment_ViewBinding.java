/*
 * Connects HomeFollowFragment's annotated fields to views found in the inflated layout, and routes
 * taps on the retry view to onViewClicked through a debouncing listener. unbind reverses this by
 * clearing the fields and the listener, and it can run only once.
 */
package net.renleria.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.DefaultRefreshLayout;
import net.renleria.view.WALanguageTextView;

public class HomeFollowFragment_ViewBinding implements Unbinder {

    /**
     * Held so that unbind can clear the fragment's fields, and set to null afterwards to mark the
     * binding as spent.
     */
    private HomeFollowFragment t;

    /**
     * Kept only so unbind can remove the click listener from the retry view.
     */
    private View retryView;

    @UiThread
    public HomeFollowFragment_ViewBinding(final HomeFollowFragment t, View source) {
        this.t = t;
        t.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.mLlEmpty, "field 'mLlEmpty'", LinearLayout.class);
        // A single lookup serves both the mTvRetry field and the click handler. The description
        // string names both for the error thrown if the view is missing.
        View view = Utils.findRequiredView(source, R.id.mTvRetry, "field 'mTvRetry' and method 'onViewClicked'");
        t.mTvRetry = Utils.castView(view, R.id.mTvRetry, "field 'mTvRetry'", WALanguageTextView.class);
        retryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                t.onViewClicked(p0);
            }
        });
        t.mDefaultRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mDefaultRefreshLayout, "field 'mDefaultRefreshLayout'", DefaultRefreshLayout.class);
        t.mRelFollowDynamic = Utils.findRequiredViewAsType(source, R.id.mRelFollowDynamic, "field 'mRelFollowDynamic'", RelativeLayout.class);
        t.mFollowDynamicRecyclerView = Utils.findRequiredViewAsType(source, R.id.mFollowDynamicRecyclerView, "field 'mFollowDynamicRecyclerView'", RecyclerView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        // A second unbind throws, because t is null after the first.
        if (this.t == null) throw new IllegalStateException("Bindings already cleared.");
        t.mLlEmpty = null;
        t.mTvRetry = null;
        t.mDefaultRefreshLayout = null;
        t.mRelFollowDynamic = null;
        t.mFollowDynamicRecyclerView = null;


        // Removing the listener stops the retry view from keeping a reference to the fragment
        // after unbinding.
        retryView.setOnClickListener(null);
        retryView = null;

        this.t = null;
    }

}
