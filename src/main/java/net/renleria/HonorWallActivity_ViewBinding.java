/*
 * Wires HonorWallActivity's back icon and recycler view fields to views under a root view, and
 * routes taps on the icon to onViewClicked. unbind clears both fields and detaches the listener.
 * It can run only once.
 */
package net.renleria;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HonorWallActivity_ViewBinding implements Unbinder {
  public HonorWallActivity target;

  public View backView;

  @UiThread
  public HonorWallActivity_ViewBinding(HonorWallActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HonorWallActivity_ViewBinding(final HonorWallActivity target, View source) {
    this.target = target;

    View view;
    // The view is kept in backView so unbind can remove its debouncing click listener.
    view = Utils.findRequiredView(source, R.id.honor_iv_back, "field 'honorIvBack' and method 'onViewClicked'");
    target.honorIvBack = Utils.castView(view, R.id.honor_iv_back, "field 'honorIvBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HonorWallActivity target = this.target;
    // Setting target to null on the first call makes any second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.honorIvBack = null;
    target.mRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
