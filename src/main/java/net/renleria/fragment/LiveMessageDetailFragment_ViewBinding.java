/*
 * Connects LiveMessageDetailFragment to its layout by finding the list and empty-state views by
 * id, checking their types and storing them in the fragment's fields. unbind clears both fields
 * and throws if it has already run.
 */
package net.renleria.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class LiveMessageDetailFragment_ViewBinding implements Unbinder {
    private LiveMessageDetailFragment target;

    @UiThread
    public LiveMessageDetailFragment_ViewBinding(LiveMessageDetailFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.mLlEmpty, "field 'mLlEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveMessageDetailFragment target = this.target;
        // target is nulled on the first call, so this check catches a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mLlEmpty = null;
    }
}
