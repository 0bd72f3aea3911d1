package net.renleria.leaguepage.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

/**
 * Binds the footer holder's views. findRequiredView throws if either id is missing from the
 * inflated layout.
 */
public class PlayerRankAdapter$RankBottomHolder_ViewBinding implements Unbinder {
  private PlayerRankAdapter.RankBottomHolder target;

  @UiThread
  public PlayerRankAdapter$RankBottomHolder_ViewBinding(final PlayerRankAdapter.RankBottomHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.more, "field 'more'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    target.bottomLayout = Utils.castView(view, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
  }

  /**
   * Clears the view references so the holder stops holding the layout.
   */
  @Override
  @CallSuper
  public void unbind() {
    PlayerRankAdapter.RankBottomHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.more = null;
    target.bottomLayout = null;
  }
}
