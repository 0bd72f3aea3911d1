/*
 * Assigns each @BindView field of a PlayerViewHolder from the row view, and clears them on unbind.
 * The constructor looks up all ten ids with Utils.findRequiredViewAsType, which fails if a view is
 * missing or of the wrong type and names the field in its message. unbind drops the target
 * reference first and then nulls every field, so a second call throws IllegalStateException.
 */
package net.renleria.simulation;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;
import net.renleria.view.SwipeMenu;

public class PlayerViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what marks the bindings as cleared.
   */
  public PlayerViewHolder target;

  @UiThread
  public PlayerViewHolder_ViewBinding(PlayerViewHolder target, View source) {
    this.target = target;

    target.mTvDelet = Utils.findRequiredViewAsType(source, R.id.tvDelet, "field 'mTvDelet'", TextView.class);
    target.mIsPlay = Utils.findRequiredViewAsType(source, R.id.is_play, "field 'mIsPlay'", CheckBox.class);
    target.mCbIsFirst = Utils.findRequiredViewAsType(source, R.id.cb_is_first, "field 'mCbIsFirst'", CheckBox.class);
    target.mPortrait = Utils.findRequiredViewAsType(source, R.id.portrait, "field 'mPortrait'", CircleImageView.class);
    target.mEtPlayerName = Utils.findRequiredViewAsType(source, R.id.et_player_name, "field 'mEtPlayerName'", EditText.class);
    target.mEtJerseyNum = Utils.findRequiredViewAsType(source, R.id.et_jersey_num, "field 'mEtJerseyNum'", EditText.class);
    target.mIvGrabberLeft = Utils.findRequiredViewAsType(source, R.id.iv_grabber_left, "field 'mIvGrabberLeft'", ImageView.class);
    target.mIvGrabberRight = Utils.findRequiredViewAsType(source, R.id.iv_grabber_right, "field 'mIvGrabberRight'", ImageView.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SwipeMenu.class);
    target.mDiverLine = Utils.findRequiredViewAsType(source, R.id.diver_line, "field 'mDiverLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDelet = null;
    target.mIsPlay = null;
    target.mCbIsFirst = null;
    target.mPortrait = null;
    target.mEtPlayerName = null;
    target.mEtJerseyNum = null;
    target.mIvGrabberLeft = null;
    target.mIvGrabberRight = null;
    target.mSwipe = null;
    target.mDiverLine = null;
  }
}
