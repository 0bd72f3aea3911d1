/*
 * Does the view lookup that the @BindView fields in SimplePoster ask for. The constructor finds
 * each of the eight ids in the source view, checks its type and stores it in the matching field of
 * the target. unbind later clears those fields. Create one binding per target and call unbind at
 * most once, since a second call throws.
 */
package net.renleria.playerposter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.poster.CircleScaleView;

public class SimplePoster_ViewBinding implements Unbinder {
  public SimplePoster target;

  /**
   * Must run on the main thread. findRequiredViewAsType throws if an id is absent or the view is
   * not of the given class. The quoted field name is used only in that error message.
   */
  @UiThread
  public SimplePoster_ViewBinding(SimplePoster target, View source) {
    this.target = target;

    target.mSimpleCircleView = Utils.findRequiredViewAsType(source, R.id.poster_simple_circle_view, "field 'mSimpleCircleView'", CircleScaleView.class);
    target.mSimpleScoreTextView = Utils.findRequiredViewAsType(source, R.id.poster_simple_score_text_view, "field 'mSimpleScoreTextView'", TextView.class);
    target.mSimpleTwoPointScoreTextView = Utils.findRequiredViewAsType(source, R.id.poster_simple_two_point_score_text, "field 'mSimpleTwoPointScoreTextView'", TextView.class);
    target.mSimpleTwoPointScoreLabel = Utils.findRequiredViewAsType(source, R.id.poster_simple_two_point_score_label, "field 'mSimpleTwoPointScoreLabel'", TextView.class);
    target.mSimpleThreePointScoreTextView = Utils.findRequiredViewAsType(source, R.id.poster_simple_three_point_score_text, "field 'mSimpleThreePointScoreTextView'", TextView.class);
    target.mSimpleThreePointScoreLabel = Utils.findRequiredViewAsType(source, R.id.poster_simple_three_point_score_label, "field 'mSimpleThreePointScoreLabel'", TextView.class);
    target.mSimpleFtPointScoreTextView = Utils.findRequiredViewAsType(source, R.id.poster_simple_ft_point_score_text, "field 'mSimpleFtPointScoreTextView'", TextView.class);
    target.mSimpleFoulScoreTextView = Utils.findRequiredViewAsType(source, R.id.poster_simple_foul_score_text, "field 'mSimpleFoulScoreTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimplePoster target = this.target;
    // After the first call target is null, so a second call ends here with IllegalStateException
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the target even
    // though the target's fields are reset afterwards.
    this.target = null;

    target.mSimpleCircleView = null;
    target.mSimpleScoreTextView = null;
    target.mSimpleTwoPointScoreTextView = null;
    target.mSimpleTwoPointScoreLabel = null;
    target.mSimpleThreePointScoreTextView = null;
    target.mSimpleThreePointScoreLabel = null;
    target.mSimpleFtPointScoreTextView = null;
    target.mSimpleFoulScoreTextView = null;
  }
}
