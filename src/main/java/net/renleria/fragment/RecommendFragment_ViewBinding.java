/*
 * Connects RecommendFragment's six @BindView fields to views. The constructor finds each id in the
 * source view and casts it to the field's type through Utils.findRequiredViewAsType; the "field
 * ..." text names the field in the error raised when a view is missing or of another type. unbind
 * nulls those fields and its own target reference, so the binding can be cleared only once.
 */
package net.renleria.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import net.renleria.R;
import net.renleria.view.NewRefreshLayout;
import net.renleria.view.WoaoEmptyView;

public class RecommendFragment_ViewBinding implements Unbinder {
    public RecommendFragment target;

    @UiThread
    public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
        this.target = target;

        target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
        target.moduleRecycler = Utils.findRequiredViewAsType(source, R.id.moduleRecycler, "field 'moduleRecycler'", RecyclerView.class);
        target.bodyRecycler = Utils.findRequiredViewAsType(source, R.id.bodyRecycler, "field 'bodyRecycler'", RecyclerView.class);
        target.findRefresh = Utils.findRequiredViewAsType(source, R.id.find_refresh, "field 'findRefresh'", NewRefreshLayout.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.manage_empty, "field 'mEmptyView'", WoaoEmptyView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendFragment target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeBanner = null;
        target.moduleRecycler = null;
        target.bodyRecycler = null;
        target.findRefresh = null;
        target.mEmptyView = null;
        target.scrollView = null;
    }
}
