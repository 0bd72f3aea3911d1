/*
 * Fills MyGameFragment's seven view fields from an inflated layout and clears them again. The
 * constructor looks up each id in source and requires it to exist with the stated type. unbind
 * sets the target and every field to null, and a second call throws. Binding must happen before
 * the fragment uses its views.
 */
package net.renleria.usermainpage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.renleria.R;
import net.renleria.view.DefaultRefreshLayout;
import net.renleria.view.WoaoEmptyView;

public class MyGameFragment_ViewBinding implements Unbinder {
    public MyGameFragment target;

    @UiThread
    public MyGameFragment_ViewBinding(MyGameFragment target, View source) {
        this.target = target;

        // The quoted field name appears in the error raised when the id is missing or has the
        // wrong type.
        target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
        target.mMatchTime = Utils.findRequiredViewAsType(source, R.id.match_time, "field 'mMatchTime'", TextView.class);
        target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", LinearLayout.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", DefaultRefreshLayout.class);
        target.mProgressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'mProgressBar1'", LinearLayout.class);
        target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", WoaoEmptyView.class);
        target.mFab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'mFab'", FloatingActionButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyGameFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first makes any later unbind fail the check above.
        this.target = null;

        target.mList = null;
        target.mMatchTime = null;
        target.mTitleLayout = null;
        target.mRefresh = null;
        target.mProgressBar1 = null;
        target.mEmpty = null;
        target.mFab = null;
    }
}
