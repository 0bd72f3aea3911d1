/*
 * Wires the twelve views of a camera list row to the fields of
 * CameraItemAdapter.CameraItemViewHolder and later releases them. The constructor looks each view
 * up by id in the row's root view and stores it straight into the holder. unbind nulls the same
 * fields and drops the holder reference. The two are meant to run in that order, once each; a
 * second unbind throws.
 */
package net.renleria.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import net.renleria.R;

public class CameraItemAdapter$CameraItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as the marker that the bindings are
   * already cleared.
   */
  private CameraItemAdapter.CameraItemViewHolder holder;

  /**
   * Runs when ButterKnife.bind is called from the view holder's constructor. Every id must be
   * present in the row layout, because the required-view lookups fail rather than leave a field
   * null.
   */
  @UiThread
  public CameraItemAdapter$CameraItemViewHolder_ViewBinding(
      CameraItemAdapter.CameraItemViewHolder holder, View source) {
    this.holder = holder;

    // The quoted field name only feeds the error message raised when the id is missing from the
    // layout.
    holder.mListLabelContainerView = Utils.findRequiredView(source, R.id.premium_camera_item_label_view_container, "field 'mListLabelContainerView'");
    holder.mListLabelDateView = Utils.findRequiredViewAsType(source, R.id.premium_camera_item_label_date_view, "field 'mListLabelDateView'", TextView.class);
    holder.mPlayer = Utils.findRequiredViewAsType(source, R.id.premium_camera_item_video_view, "field 'mPlayer'", JCVideoPlayerStandard.class);
    holder.mPlayIconContainerView = Utils.findRequiredView(source, R.id.premium_camera_item_play_icon_container, "field 'mPlayIconContainerView'");
    holder.mPlayerCoverView = Utils.findRequiredViewAsType(source, R.id.premium_camera_item_cover_view, "field 'mPlayerCoverView'", ImageView.class);
    holder.mDescTextView = Utils.findRequiredViewAsType(source, R.id.premium_camera_item_desc_text_view, "field 'mDescTextView'", TextView.class);
    holder.mDownloadTextView = Utils.findRequiredViewAsType(source, R.id.premium_camera_item_download_text_view, "field 'mDownloadTextView'", TextView.class);
    holder.mDividerLineView = Utils.findRequiredView(source, R.id.premium_camera_item_top_divider, "field 'mDividerLineView'");
    holder.mDurationTextView = Utils.findRequiredViewAsType(source, R.id.premium_camera_item_duration_text_view, "field 'mDurationTextView'", TextView.class);
    holder.mPremiumCameraItemMoneyInfoTextView = Utils.findRequiredViewAsType(source, R.id.premium_camera_item_money_info_text_view, "field 'mPremiumCameraItemMoneyInfoTextView'", TextView.class);
    holder.mCameraCoverDescContainer = Utils.findRequiredView(source, R.id.premium_camera_item_cover_desc_container, "field 'mCameraCoverDescContainer'");
    holder.mCameraPlayIconView = Utils.findRequiredView(source, R.id.premium_camera_item_play_icon_view, "field 'mCameraPlayIconView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraItemAdapter.CameraItemViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call hits the check above instead of
    // touching the holder again.
    this.holder = null;

    holder.mListLabelContainerView = null;
    holder.mListLabelDateView = null;
    holder.mPlayer = null;
    holder.mPlayIconContainerView = null;
    holder.mPlayerCoverView = null;
    holder.mDescTextView = null;
    holder.mDownloadTextView = null;
    holder.mDividerLineView = null;
    holder.mDurationTextView = null;
    holder.mPremiumCameraItemMoneyInfoTextView = null;
    holder.mCameraCoverDescContainer = null;
    holder.mCameraPlayIconView = null;
  }
}
