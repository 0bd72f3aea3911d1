/*
 * Assigns LivingFragment's three view fields from views found by id in the given layout, and sets
 * them back to null on unbind.
 */
package net.renleria.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.WoaoEmptyView;

public class LivingFragment_ViewBinding implements Unbinder {
    public LivingFragment target;

    @UiThread
    public LivingFragment_ViewBinding(LivingFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is missing or the view has another type.
        target.mLivingList = Utils.findRequiredViewAsType(source, R.id.living_list, "field 'mLivingList'", RecyclerView.class);
        target.mProgressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'mProgressBar1'", RelativeLayout.class);
        target.mLiveEmpty = Utils.findRequiredViewAsType(source, R.id.live_empty, "field 'mLiveEmpty'", WoaoEmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LivingFragment target = this.target;
        // target is cleared after the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLivingList = null;
        target.mProgressBar1 = null;
        target.mLiveEmpty = null;
    }
}
