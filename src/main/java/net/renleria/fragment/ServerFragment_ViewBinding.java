/*
 * Connects a ServerFragment to its inflated layout. The constructor assigns each bound view field
 * from the root view and puts a click listener on the search bar that calls onViewClicked. unbind
 * clears those fields and detaches that listener. The search view is also kept in this object's
 * own field, so unbind can still reach it.
 */
package net.renleria.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.renleria.R;
import net.renleria.view.DefaultRefreshLayout;
import net.renleria.view.ProgressWebView;

public class ServerFragment_ViewBinding implements Unbinder {
    public ServerFragment target;

    /**
     * Held here so unbind can remove the click listener after target has been cleared.
     */
    public View searchView;

    @UiThread
    public ServerFragment_ViewBinding(ServerFragment target, View source) {
        this.target = target;

        target.serverLlNative = Utils.findRequiredViewAsType(source, R.id.server_ll_native, "field 'serverLlNative'", LinearLayout.class);
        // The search bar is looked up once and serves both as the serverLlSearch field and as the
        // click source; castView checks that it is a LinearLayout.
        View view = Utils.findRequiredView(source, R.id.server_ll_search, "field 'serverLlSearch' and method 'onViewClicked'");
        target.serverLlSearch = Utils.castView(view, R.id.server_ll_search, "field 'serverLlSearch'", LinearLayout.class);
        searchView = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable step has run on the
        // main thread, on top of the fragment's own quick-repeat check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mMagicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        target.serverLlH5 = Utils.findRequiredViewAsType(source, R.id.server_ll_h5, "field 'serverLlH5'", LinearLayout.class);
        target.serverTvTitle = Utils.findRequiredViewAsType(source, R.id.server_tv_title, "field 'serverTvTitle'", TextView.class);
        target.mDefaultRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mDefaultRefreshLayout, "field 'mDefaultRefreshLayout'", DefaultRefreshLayout.class);
        target.mProgressWebView = Utils.findRequiredViewAsType(source, R.id.mProgressWebView, "field 'mProgressWebView'", ProgressWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServerFragment target = this.target;
        // Unbinding twice throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.serverLlNative = null;
        target.serverLlSearch = null;
        target.mMagicIndicator = null;
        target.mViewPager = null;
        target.serverLlH5 = null;
        target.serverTvTitle = null;
        target.mDefaultRefreshLayout = null;
        target.mProgressWebView = null;

        // Detaching the listener drops the anonymous listener's reference to the fragment along
        // with the view.
        searchView.setOnClickListener(null);
        searchView = null;

    }
}
