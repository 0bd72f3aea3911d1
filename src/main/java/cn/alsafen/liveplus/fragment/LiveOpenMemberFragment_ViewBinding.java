/*
 * ButterKnife binding for LiveOpenMemberFragment. The constructor finds tv_open_member, stores it
 * in the fragment's field and routes its clicks through a debouncing listener to onViewClicked.
 * unbind reverses both steps once.
 */
package cn.alsafen.liveplus.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

public class LiveOpenMemberFragment_ViewBinding implements Unbinder {
  private LiveOpenMemberFragment target;

  private View viewTvOpenMember;

  @UiThread
  public LiveOpenMemberFragment_ViewBinding(final LiveOpenMemberFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted description
    // names the field and method in that failure.
    view = Utils.findRequiredView(source, R.id.tv_open_member, "field 'tvOpenMember' and method 'onViewClicked'");
    target.tvOpenMember = Utils.castView(view, R.id.tv_open_member, "field 'tvOpenMember'", TextView.class);
    viewTvOpenMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveOpenMemberFragment target = this.target;
    // A second unbind call is rejected because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOpenMember = null;

    // Removing the listener stops the view from holding a reference back to the fragment.
    viewTvOpenMember.setOnClickListener(null);
    viewTvOpenMember = null;
  }
}
