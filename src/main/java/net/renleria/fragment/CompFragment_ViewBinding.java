/*
 * Connects the views of a fragment's layout to the fragment's fields and sends clicks on four
 * filter rows to the fragment's single onClick method, then undoes all of it in unbind. The
 * constructor looks up each view by id in the source hierarchy and casts it to the field's type.
 * The four clickable rows are also kept in private fields so that unbind can detach their
 * listeners. unbind must follow the constructor exactly once, because a second call finds target
 * already null and throws.
 */
package net.renleria.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import net.renleria.R;
import net.renleria.view.DefaultRefreshLayout;

public class CompFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled in; it is set to null in unbind, so its being non-null
     * marks the bindings as still live.
     */
    private CompFragment target;

    /**
     * Clickable rows kept only so unbind can remove their listeners after the fragment's own
     * references to them are cleared.
     */
    private View filterHotView;

    private View filterProjectView;

    private View filterTimeView;

    private View filterStatusView;

    /**
     * source must contain every id used below with the expected type; otherwise the Utils lookup
     * throws, and the quoted text names the field in the message.
     */
    @UiThread
    public CompFragment_ViewBinding(final CompFragment target, View source) {
        this.target = target;

        // Reused for each of the four rows that need both a typed field and a click listener.
        View view;
        target.mDefaultRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mDefaultRefreshLayout, "field 'mDefaultRefreshLayout'", DefaultRefreshLayout.class);
        target.mButtonRecyclerView = Utils.findRequiredViewAsType(source, R.id.mButtonRecyclerView, "field 'mButtonRecyclerView'", RecyclerView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mRelFilterTitle = Utils.findRequiredViewAsType(source, R.id.mRelFilterTitle, "field 'mRelFilterTitle'", RelativeLayout.class);
        target.mLlFilterBar = Utils.findRequiredViewAsType(source, R.id.mLlFilterBar, "field 'mLlFilterBar'", LinearLayout.class);
        // Finding the view and casting it as two steps leaves the plain View in hand, so the same
        // object can be stored and given a listener.
        view = Utils.findRequiredView(source, R.id.mLlFilterHot, "field 'mLlFilterHot' and method 'onClick'");
        target.mLlFilterHot = Utils.castView(view, R.id.mLlFilterHot, "field 'mLlFilterHot'", LinearLayout.class);
        filterHotView = view;
        // The debouncing listener ignores repeat clicks that come in quick succession, so a double
        // tap reaches onClick once. All four rows share that one onClick, which has to tell them
        // apart by p0's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvFilterHot = Utils.findRequiredViewAsType(source, R.id.mTvFilterHot, "field 'mTvFilterHot'", TextView.class);
        target.mIvFilterHot = Utils.findRequiredViewAsType(source, R.id.mIvFilterHot, "field 'mIvFilterHot'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.mLlFilterTime, "field 'mLlFilterTime' and method 'onClick'");
        target.mLlFilterTime = Utils.castView(view, R.id.mLlFilterTime, "field 'mLlFilterTime'", LinearLayout.class);
        filterTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvFilterTime = Utils.findRequiredViewAsType(source, R.id.mTvFilterTime, "field 'mTvFilterTime'", TextView.class);
        target.mIvFilterTime = Utils.findRequiredViewAsType(source, R.id.mIvFilterTime, "field 'mIvFilterTime'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.mLlFilterStatus, "field 'mLlFilterStatus' and method 'onClick'");
        target.mLlFilterStatus = Utils.castView(view, R.id.mLlFilterStatus, "field 'mLlFilterStatus'", LinearLayout.class);
        filterStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvFilterStatus = Utils.findRequiredViewAsType(source, R.id.mTvFilterStatus, "field 'mTvFilterStatus'", TextView.class);
        target.mIvFilterStatus = Utils.findRequiredViewAsType(source, R.id.mIvFilterStatus, "field 'mIvFilterStatus'", ImageView.class);
        // The project row is bound last although its field is declared second; the order does not
        // matter because each lookup stands alone.
        view = Utils.findRequiredView(source, R.id.mLlFilterProject, "field 'mLlFilterProject' and method 'onClick'");
        target.mLlFilterProject = Utils.castView(view, R.id.mLlFilterProject, "field 'mLlFilterProject'", LinearLayout.class);
        filterProjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvFilterProject = Utils.findRequiredViewAsType(source, R.id.mTvFilterProject, "field 'mTvFilterProject'", TextView.class);
        target.mIvFilterProject = Utils.findRequiredViewAsType(source, R.id.mIvFilterProject, "field 'mIvFilterProject'", ImageView.class);
    }

    /**
     * Reading and clearing this.target before anything else makes a repeated call fail at once
     * rather than touch views already released.
     */
    @Override
    @CallSuper
    public void unbind() {
        CompFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's fields drops its references to the views, so the view hierarchy
        // is not held through the fragment.
        target.mDefaultRefreshLayout = null;
        target.mButtonRecyclerView = null;
        target.mRecyclerView = null;
        target.mAppBarLayout = null;
        target.mRelFilterTitle = null;
        target.mLlFilterBar = null;
        target.mLlFilterHot = null;
        target.mTvFilterHot = null;
        target.mIvFilterHot = null;
        target.mLlFilterTime = null;
        target.mTvFilterTime = null;
        target.mIvFilterTime = null;
        target.mLlFilterStatus = null;
        target.mTvFilterStatus = null;
        target.mIvFilterStatus = null;
        target.mLlFilterProject = null;
        target.mTvFilterProject = null;
        target.mIvFilterProject = null;

        // Each anonymous listener refers to target, so removing the listeners stops the views from
        // keeping the fragment reachable.
        filterHotView.setOnClickListener(null);
        filterHotView = null;
        filterTimeView.setOnClickListener(null);
        filterTimeView = null;
        filterStatusView.setOnClickListener(null);
        filterStatusView = null;
        filterProjectView.setOnClickListener(null);
        filterProjectView = null;
    }
}
