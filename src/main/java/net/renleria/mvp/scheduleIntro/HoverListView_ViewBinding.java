/*
 * Binds HoverListView's child views and its button click, and releases them on unbind. The
 * one-argument constructor uses the view itself as the search root. The button is looked up once,
 * cast into mImageView and also kept in fabView so unbind can drop its listener.
 */
package net.renleria.mvp.scheduleIntro;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.renleria.R;
import net.renleria.view.MoveDeRecyclerView;
import net.renleria.view.WoaoEmptyView;

public class HoverListView_ViewBinding implements Unbinder {
    public HoverListView target;
    public View fabView;

    @UiThread
    public HoverListView_ViewBinding(HoverListView target) {
        this(target, target);
    }

    @UiThread
    public HoverListView_ViewBinding(HoverListView target, View view) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.schedule_intro_recycler, "field 'mRecyclerView'", MoveDeRecyclerView.class);
        target.mHoverTitle = Utils.findRequiredViewAsType(view, R.id.common_title, "field 'mHoverTitle'", TextView.class);
        target.mWoaoEmptyView = Utils.findRequiredViewAsType(view, R.id.schedule_intro_empty, "field 'mWoaoEmptyView'", WoaoEmptyView.class);
        target.mTitleLayout = Utils.findRequiredViewAsType(view, R.id.common_title_layout, "field 'mTitleLayout'", LinearLayout.class);
        // view now holds the button, so any lookup added after this line would search inside the
        // button instead of the whole layout.
        view = Utils.findRequiredView(view, R.id.schedule_intro_fab, "field 'mImageView' and method 'onClick'");
        target.mImageView = Utils.castView(view, R.id.schedule_intro_fab, "field 'mImageView'", FloatingActionButton.class);
        fabView = view;
        // DebouncingOnClickListener collapses rapid repeat taps before forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        HoverListView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields means a repeated call hits the check above and throws.
        this.target = null;


        target.mRecyclerView = null;
        target.mHoverTitle = null;
        target.mWoaoEmptyView = null;
        target.mTitleLayout = null;
        target.mImageView = null;

        // Removing the listener drops its captured reference to target.
        fabView.setOnClickListener(null);
        fabView = null;
    }
}
