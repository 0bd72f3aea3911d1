/*
 * Connects a CommonPlayerViewHolder to its row views. The constructor looks up each id in the
 * source view and assigns it to the matching holder field, and unbind() drops those references.
 * ButterKnife.bind locates this class from the target's class name.
 */
package net.renleria.mvp.dataStatistics;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class CommonPlayerViewHolder_ViewBinding implements Unbinder {
  public CommonPlayerViewHolder target;

  @UiThread
  public CommonPlayerViewHolder_ViewBinding(CommonPlayerViewHolder target, View source) {
    this.target = target;

    target.mPlayerName = Utils.findRequiredViewAsType(source, R.id.tv_player_name, "field 'mPlayerName'", TextView.class);
    // The foul view must be a SemicircleTextView, or the typed lookup throws with this field name.
    target.mFoulNum = Utils.findRequiredViewAsType(source, R.id.foul_number, "field 'mFoulNum'", SemicircleTextView.class);
    target.mPlayNum = Utils.findRequiredViewAsType(source, R.id.play_number, "field 'mPlayNum'", TextView.class);
    target.mLineV = Utils.findRequiredView(source, R.id.home_line_v, "field 'mLineV'");
    target.mLineH = Utils.findRequiredView(source, R.id.home_line_h, "field 'mLineH'");
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonPlayerViewHolder target = this.target;
    // Calling unbind() twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayerName = null;
    target.mFoulNum = null;
    target.mPlayNum = null;
    target.mLineV = null;
    target.mLineH = null;
    target.mCardView = null;
  }
}
