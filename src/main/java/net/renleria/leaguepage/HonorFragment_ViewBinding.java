package net.renleria.leaguepage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

/**
 * Sets the recycler view field from the inflated view. findRequiredView fails if its id is missing
 * from the layout.
 */
public class HonorFragment_ViewBinding implements Unbinder {
  private HonorFragment target;

  @UiThread
  public HonorFragment_ViewBinding(final HonorFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = Utils.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  /**
   * Clears the same field after the view is destroyed.
   */
  @Override
  @CallSuper
  public void unbind() {
    HonorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
