/*
 * Connects a DetailPoster to its views. The constructor looks up each bound id in the source view,
 * checks its type, stores it in the target's public field, and then reads the throw format string
 * from the source context's resources. unbind reverses the view assignments and detaches the
 * target, and it may succeed only once per binding.
 */
package net.renleria.playerposter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.poster.CircleScaleView;

public class DetailPoster_ViewBinding implements Unbinder {
  /**
   * Set at construction and nulled by unbind, which treats null as the already-cleared marker.
   */
  public DetailPoster target;

  /**
   * Each findRequiredViewAsType call throws with the quoted field description when its id is
   * absent from source or the view has another type, so all 17 views must be present for binding
   * to succeed.
   */
  @UiThread
  public DetailPoster_ViewBinding(DetailPoster target, View source) {
    this.target = target;

    target.mScoreCircleView = Utils.findRequiredViewAsType(source, R.id.poster_detail_score_circle, "field 'mScoreCircleView'", CircleScaleView.class);
    target.mScoreTextView = Utils.findRequiredViewAsType(source, R.id.poster_detail_score_text_view, "field 'mScoreTextView'", TextView.class);
    target.mReboundTextView = Utils.findRequiredViewAsType(source, R.id.poster_detail_rebound_text, "field 'mReboundTextView'", TextView.class);
    target.mAssistantTextView = Utils.findRequiredViewAsType(source, R.id.poster_detail_assistant_text, "field 'mAssistantTextView'", TextView.class);
    target.mStealTextView = Utils.findRequiredViewAsType(source, R.id.poster_detail_steal_text, "field 'mStealTextView'", TextView.class);
    target.mBlocksShotTextView = Utils.findRequiredViewAsType(source, R.id.poster_detail_block_shot_text, "field 'mBlocksShotTextView'", TextView.class);
    target.mPosterTwoPointLabelTextView = Utils.findRequiredViewAsType(source, R.id.poster_two_pointer_label_text_view, "field 'mPosterTwoPointLabelTextView'", TextView.class);
    target.mTwoPointProgressBar = Utils.findRequiredViewAsType(source, R.id.poster_two_pointer_progress_bar, "field 'mTwoPointProgressBar'", ProgressBar.class);
    target.mTwoPointThrowTextView = Utils.findRequiredViewAsType(source, R.id.poster_two_pointer_throw_text, "field 'mTwoPointThrowTextView'", TextView.class);
    target.mTwoPointPercentTextView = Utils.findRequiredViewAsType(source, R.id.poster_two_pointer_percent_text, "field 'mTwoPointPercentTextView'", TextView.class);
    target.mPosterThreePointLabelTextView = Utils.findRequiredViewAsType(source, R.id.poster_three_pointer_label_text_view, "field 'mPosterThreePointLabelTextView'", TextView.class);
    target.mThreePointProgressBar = Utils.findRequiredViewAsType(source, R.id.poster_three_pointer_progress_bar, "field 'mThreePointProgressBar'", ProgressBar.class);
    target.mThreePointThrowTextView = Utils.findRequiredViewAsType(source, R.id.poster_three_pointer_throw_text, "field 'mThreePointThrowTextView'", TextView.class);
    target.mThreePointPercentTextView = Utils.findRequiredViewAsType(source, R.id.poster_three_pointer_percent_text, "field 'mThreePointPercentTextView'", TextView.class);
    target.mFreeThrowProgressBar = Utils.findRequiredViewAsType(source, R.id.poster_free_throw_pointer_progress_bar, "field 'mFreeThrowProgressBar'", ProgressBar.class);
    target.mFreeThrowTextView = Utils.findRequiredViewAsType(source, R.id.poster_free_throw_pointer_throw_text, "field 'mFreeThrowTextView'", TextView.class);
    target.mFreeThrowPercentTextView = Utils.findRequiredViewAsType(source, R.id.poster_free_throe_pointer_percent_text, "field 'mFreeThrowPercentTextView'", TextView.class);
    // The string is resolved once, from the source view's context at bind time, so later
    // configuration changes are not reflected in it.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mThrowFormatString = res.getString(R.string.renleria_common_throw_format_string);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailPoster target = this.target;
    // A second call finds target already null and throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding lets go of its target before the target's fields are cleared.
    this.target = null;

    // Only view references are cleared; mThrowFormatString keeps its value, and intiDetailData
    // would meet null views if called after this.
    target.mScoreCircleView = null;
    target.mScoreTextView = null;
    target.mReboundTextView = null;
    target.mAssistantTextView = null;
    target.mStealTextView = null;
    target.mBlocksShotTextView = null;
    target.mPosterTwoPointLabelTextView = null;
    target.mTwoPointProgressBar = null;
    target.mTwoPointThrowTextView = null;
    target.mTwoPointPercentTextView = null;
    target.mPosterThreePointLabelTextView = null;
    target.mThreePointProgressBar = null;
    target.mThreePointThrowTextView = null;
    target.mThreePointPercentTextView = null;
    target.mFreeThrowProgressBar = null;
    target.mFreeThrowTextView = null;
    target.mFreeThrowPercentTextView = null;
  }
}
