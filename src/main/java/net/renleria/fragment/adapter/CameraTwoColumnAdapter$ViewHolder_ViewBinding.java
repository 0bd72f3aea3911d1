/*
 * Connects a CameraTwoColumnAdapter.ViewHolder to its row layout. The constructor looks up seven
 * child views by id, casts them to the field types, stores them on the holder, and reads two
 * colours from the row's context. unbind later nulls the view fields and the stored holder, so it
 * can run only once.
 */
package net.renleria.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.RoundImageView;

public class CameraTwoColumnAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled in. The constructor sets it and unbind clears it; unbind treats null here
   * as a sign of an earlier call.
   */
  public CameraTwoColumnAdapter.ViewHolder target;

  @UiThread
  public CameraTwoColumnAdapter$ViewHolder_ViewBinding(CameraTwoColumnAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id. It fails with a message naming the field when the
    // view is absent or of another type, so a layout missing any of these ids cannot leave a
    // half-filled holder.
    target.mPosterImageView = Utils.findRequiredViewAsType(source, R.id.premium_camera_item_video_bg_view, "field 'mPosterImageView'", RoundImageView.class);
    target.mPosterMaskView = Utils.findRequiredView(source, R.id.premium_camera_item_mask_view, "field 'mPosterMaskView'");
    target.mItemHasBuyLabelView = Utils.findRequiredViewAsType(source, R.id.premium_camera_item_has_buy_label_view, "field 'mItemHasBuyLabelView'", TextView.class);
    target.mPlayingFrameView = Utils.findRequiredViewAsType(source, R.id.premium_camera_item_playing_frame_view, "field 'mPlayingFrameView'", ImageView.class);
    target.mCameraTimeView = Utils.findRequiredViewAsType(source, R.id.premium_camera_item_time_view, "field 'mCameraTimeView'", TextView.class);
    target.mCameraActionTextView = Utils.findRequiredViewAsType(source, R.id.premium_camera_item_action_text_view, "field 'mCameraActionTextView'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.premium_camera_item_tv_status, "field 'mTvStatus'", TextView.class);

    // Colours are resolved once, at bind time, into plain ints. unbind leaves them in place
    // because they hold no view references.
    Context context = source.getContext();
    target.mCommonOrangeColor = ContextCompat.getColor(context, R.color.renleria_common_color_orange);
    target.mCommonBlackColor = ContextCompat.getColor(context, R.color.renleria_common_color_black);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraTwoColumnAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, because the field is cleared before
    // the views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPosterImageView = null;
    target.mPosterMaskView = null;
    target.mItemHasBuyLabelView = null;
    target.mPlayingFrameView = null;
    target.mCameraTimeView = null;
    target.mCameraActionTextView = null;
    target.mTvStatus = null;
  }
}
