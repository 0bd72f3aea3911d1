/*
 * Binds the tv and selectImage fields of a SelectPopAdapter.ContentViewHolder to views found by id
 * in a row, and nulls them again in unbind; the holder's constructor reaches it through
 * ButterKnife.bind.
 */
package net.renleria.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class SelectPopAdapter$ContentViewHolder_ViewBinding implements Unbinder {

    public SelectPopAdapter.ContentViewHolder target;

    @UiThread
    public SelectPopAdapter$ContentViewHolder_ViewBinding(SelectPopAdapter.ContentViewHolder target, View source) {
        this.target = target;
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        // A missing or mistyped select_image view throws after tv has already been set.
        target.selectImage = Utils.findRequiredViewAsType(source, R.id.select_image, "field 'selectImage'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SelectPopAdapter.ContentViewHolder target = this.target;
        // Reading and clearing target first makes a second unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv = null;
        target.selectImage = null;
    }
}
